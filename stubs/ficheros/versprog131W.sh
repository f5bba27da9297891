#!/bin/sh
# Nueva versión del programa 131W (fichero de prueba del sustituto del servidor).
echo "Se ha ejecutado la nueva versión de 131W"
date > "$(dirname "$0")/versprog131W.ejecutado"
