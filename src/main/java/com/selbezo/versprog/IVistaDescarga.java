package com.selbezo.versprog;

/**
 * Interface con la que la descarga informa a la vista de su progreso.
 */
public interface IVistaDescarga {

	/**
	 * Indica el número de bytes leidos hasta el momento.
	 * @param bytes Número de bytes leidos.
	 */
	public void bytesLeidos(int bytes);

	/**
	 * Indica que la descarga ha finalizado.
	 */
	public void finDescarga();
}
