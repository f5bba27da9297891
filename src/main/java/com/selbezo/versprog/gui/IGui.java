package com.selbezo.versprog.gui;

import java.util.Map;

/**
 * Interfaz que deben implementar las clases que representan la
 * interfaz gráfica.
 */
public interface IGui {

	/** Valores numéricos que indicarán los diferentes display a mostrar */
	public static final int PANELBIENVENIDA = 0;
	/**
	 * showDisplay in DialogoVersprog switches on these codes, so they must stay distinct. A code
	 * outside the set leaves the shown panel unchanged.
	 */
	public static final int PANELNUEVAVERSION = 1;
	public static final int PANELNOVERSION = 2;
	public static final int PANELCANCELA = 3;
	public static final int PANELDESCARGA = 4;
	public static final int PANELFINDESCARGA = 5;
	public static final int PANELERROR = 6;
	/**
	 * Closes the dialog instead of showing a panel. The datos argument is ignored.
	 */
	public static final int CLOSE = 7;

	/**
	 * Establece la etiqueta para el componente Label.
	 *
	 * @param etiqueta String con la etiqueta,
	 */
	public void ponEtiqueta(String etiqueta);

	/**
	 * Método en el cual la vista nos muestra un display u otro,
	 * según los tratamientos que hayamos ejecutado.
	 *
	 * @param tipo Valor entero que contiene el código del tipo de diálogo.
	 * @param datos Objeto que contiene los datos asociados al display.
	 */
	public void showDisplay(int tipo, Object datos);

	/**
	 * Muestra el reloj que indica que la aplicación está realizando determinada
	 * tarea en background.
	 *
	 * @param mostrar Valor booleano indicador de si se debe mostrar o ocultar el reloj.
	 */
	public void showReloj(boolean mostrar);

	/**
	 * Método con el que añadimos los objetos Action al panel que contiene los
	 * botones de la parte inferior del JDialog.
	 *
	 * @param acciones Mapa de objetos Action con los que se configuran los
	 *                 botones.
	 */
	public void addActions(Map<Object, Object> acciones);

	/**
	 * Método mediante el cual obtenemos los datos necesarios para la descarga,
	 * como el directorio seleccionado por el usuario para almacenar la nueva
	 * versión descargada.
	 *
	 * @return Objeto con los datos de la descarga.
	 */
	public Object getDatosDescarga();

	/**
	 * Método mediante el cual se indica el número de bytes leidos de la
	 * conexión.
	 *
	 * @param bytes Número de bytes leidos hasta el momento.
	 */
	public void bytesLeidos(int bytes);

}
