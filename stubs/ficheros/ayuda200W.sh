#!/bin/sh
# Ayuda del programa 200W (segundo fichero del modelo en el sustituto del servidor).
echo "Ayuda de 200W"
