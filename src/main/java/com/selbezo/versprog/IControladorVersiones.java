package com.selbezo.versprog;

/**
 * Interface Controlador: los eventos que la vista comunica al controlador.
 */
public interface IControladorVersiones {

	/**
	 * Pasa al siguiente estado.
	 * @param dato Datos necesarios para desenvolver el nuevo estado.
	 */
	public void siguiente(Object dato);

	/**
	 * Finaliza el estado actual.
	 */
	public void finalizar();

	/**
	 * Cancela el estado actual.
	 */
	public void cancelar();

	/**
	 * Si se produce un error de conexión.
	 * @param e Excepción producida.
	 */
	public void errorEnConexion(Exception e);
}
