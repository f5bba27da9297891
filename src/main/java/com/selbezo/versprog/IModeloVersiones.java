package com.selbezo.versprog;

import java.util.List;
import java.util.Vector;

/**
 * These constants are positions in the list returned by getList. TransaccionImpl adds its entries
 * in exactly this order. Position PATH_USUARIO starts as an empty string, and the controller later
 * replaces it with the directory the user chose. Changing any index means changing the order in
 * TransaccionImpl.execute and every reader of the list.
 */
public interface IModeloVersiones {
	
	/**
	 * Índice que señala la posición del parámetro donde se encuentra la ruta 
	 * sobre la red o internet donde probablemente se encuentra la versión 
	 * actual/nueva del fichero.
	 */
	public static final int PATH_RED 		= 0;
	
	/**
	 * Índice que señala la posición del parámetro donde se encuentra la ruta 
	 * en el local del usuario donde se descargará el posible fichero de 
	 * actualización.
	 */
	public static final int PATH_USUARIO 	= 1;
	
	/**
	 * Índice que señala la posición del parámetro donde se encuentra el código 
	 * de retorno de la operación.
	 */
	public static final int CODIGO_RETORNO 	= 2;

	/**
	 * Índice que señala la posición del parámetro donde se encuentra el 
	 * tamaño del fichero.
	 */
	public static final int TAMAÑO 			= 3;
	
	/**
	 * Índice que señala la posición del parámetro donde se encuentra el modelo 
	 * utilizado.
	 */
	public static final int MODELO 			= 4;

	/**
	 * Índice que señala la posición del parámetro donde se encuentra el año 
	 * que se está usando.
	 */
	public static final int EJERCICIO 		= 5;

	/**
	 * Índice que señala la posición del parámetro donde se encuentra la versión.
	 */
	public static final int VERSION 		= 6;

	/**
	 * Índice que señala la posición del parámetro donde se encuentra la URL 
	 * al EXE de descarga para los casos en donde la descarga se haga a través 
	 * de un EXE.
	 */
	public static final int URLDESUSUARIO 		= 7;
	
	// Índice que señala la posición donde se encuentra el valor de las Novedades...
	public static final int NOVEDADES = 8;
    
	/**
	 * Registro de la vista asociada al modelo.
	 * @param vista Asociada a dicho modelo.
	 */
	public void addVistaListener(IVistaVersiones vista);
	
	/**
	 * Obtiene el aviso de actualización de versión.
	 * @throws Exception Lanza una excepción genérica.
	 */
	public void getDatosDescarga() throws Exception;
	
	/**
	 * Asigna el modelo de datos asociado a la clase.
	 * @param datosModelo El modelo de datos asociado a la clase.
	 */
	public void setModeloDatos(Vector<?> datosModelo);
	
	/**
	 * Obtiene un listado con las informacion de la actualizacion.
	 * @return Listado de informacion de la actualizacion.
	 */
	public List<Object> getList();
	
	/**
	 * Realiza la descarga de una actualización desde el servidor.
	 * @param s Directorio de destino de la descarga.
	 */
	public void descargaModulo(String s);
	
	/**
	 * Cancelar la descarga.
	 */
	public void cancelarDescarga();
}
