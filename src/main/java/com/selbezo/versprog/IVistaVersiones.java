package com.selbezo.versprog;

import com.selbezo.versprog.gui.IGui;

/**
 * Interface Vista.
 * 
 */
public interface IVistaVersiones extends IVistaDescarga{
	
	/**
	 * Añade un controlador asociado a una vista. 
	 * @param listener El controlador que se asociará a la vista.
	 */
	public void addControlador(IControladorVersiones listener);
	
	/**
	 * Invoca al servidor y actualiza los datos.
	 * @param listener El controlador que se asociará a la vista.
	 */
	public void cargaDatos(IControladorVersiones listener);
	
	/**
	 * Muestra una ventana específica de la aplicación.
	 * @param idVentana Identificador numérico de la ventana a visualizar.
	 * @param objetoAsociado Parámetros a utilizar en la visualización de la pantalla.
	 */
	public void showDisplay(int idVentana, Object objetoAsociado);
	
	/**
	 * Muestra un aviso de error.
	 * @param msg mensaje de error a mostrar.
	 */
	public void showPopUpError(String msg);
	
	/**
	 * Al aparecer un error de conexión se invoca éste método.
	 * @param e Excepción producida.
	 */
	public void errorEnConexion(Exception e);
	
	/**
	 * Asigna el objeto que implementa IGui.
	 * @param gui El objeto que implementa IGui.
	 */
	public void setGui(IGui gui);
	
	/**
	 * Indica si se debe mostrar el reloj de espera.
	 * @param visible Valor booleano para mostrar o no el reloj de espera.
	 */
	public void showReloj(boolean visible);
}
