/*
 * Holds the request data vector and the server's answer list, and runs downloads. getDatosDescarga
 * must run before descargaModulo, because the download reads its size and source from that list;
 * the view given to addVistaListener is passed to the downloader and receives its failures.
 */
package com.selbezo.versprog;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

public class ModeloVersiones implements IModeloVersiones {
	
	protected Vector<?> vectorModeloDatos=new Vector<Object>();
	private Conexion lnkConexion;
	private String url;	
	private List<Object> list;
	private Thread hilo;
	private Descarga descarga = new Descarga();
	private IVistaVersiones vista;
	private Runnable descargaRunnable;  
	
	
	public ModeloVersiones(Conexion lnkConexion, String url) {
		this.lnkConexion=lnkConexion;
		this.url = url;
	}

	public void addVistaListener(IVistaVersiones vista) {
		this.vista=vista;
	}

	/**
	 * Needs list already filled by getDatosDescarga; the TAMAÑO slot must parse as an int, or
	 * NumberFormatException is thrown before any thread starts.
	 */
	public void descargaModulo(String s) {
        int tam=Integer.parseInt(list.get(IModeloVersiones.TAMAÑO).toString());
	        
		descargaRunnable = new DescargaRunnable ( s,  tam );
        hilo = new Thread(descargaRunnable);
            
        // A daemon thread does not keep the JVM alive if the rest of the program ends during the
        // download.
        hilo.setDaemon(true);
        hilo.start();
	}

	class DescargaRunnable implements Runnable {
        private final String patUsu;
        private final int tam;
        
        public DescargaRunnable( String patUsu, int tam ) {
            this.tam = tam;
            this.patUsu = patUsu;
        }
        
        public void run() {
            try{
                // Runs on the background thread, so IOException and InterruptedException are
                // reported through the view instead of being thrown to the caller.
                descarga.descargaDesdeServidor(list.get(PATH_RED).toString(), patUsu, tam, vista);
            } catch( IOException ioe ) {
            	vista.errorEnConexion(ioe);
            } catch( InterruptedException ie ) {
            	vista.errorEnConexion(ie);
            }
        }
    }
	
	public void getDatosDescarga() throws Exception {
		// A new transaction is built on each call, so its result list starts empty; the returned
		// list replaces the previous one.
		setList(new TransaccionImpl(url).execute(lnkConexion, vectorModeloDatos));
	}

	public Vector<?> getModeloDatos() {
		return vectorModeloDatos;
	}
	
	public void setModeloDatos(Vector<?> dato) {
		vectorModeloDatos=dato;
	}

	public List<Object> getList() {
		return list;
	}

	public void setList(List<Object>list) {
		this.list = list;
	}
	
	public void cancelarDescarga() {
		descarga.cancelarDescarga();		
	}
}
