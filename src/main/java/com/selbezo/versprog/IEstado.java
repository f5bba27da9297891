package com.selbezo.versprog;

/**
 * Interface de los estados por los que pasa el controlador.
 */
public interface IEstado {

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
}
