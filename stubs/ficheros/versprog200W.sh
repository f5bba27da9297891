#!/bin/sh
# Nueva versión del programa 200W (fichero de prueba del sustituto del servidor).
echo "Se ha ejecutado la nueva versión de 200W"
date > "$(dirname "$0")/versprog200W.ejecutado"
