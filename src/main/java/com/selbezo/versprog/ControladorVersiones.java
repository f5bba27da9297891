package com.selbezo.versprog;

import com.selbezo.versprog.gui.IGui;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 *  
 * <p>Clase que implementa la interface IControladorVersiones.</p>
 *
 */
public class ControladorVersiones implements IControladorVersiones {

	/**
	 * El objeto que implementa IModeloVersiones, generalmente un modelo.
	 */
	private IModeloVersiones modelo;
	
	/**
	 * El objeto que implementa IVistaVersiones, generalmente una vista.
	 */
	private IVistaVersiones vista;
	
	/**
	 * Mapa que va a mantener en su interior los diferentes estados.
	 */
	private HashMap<String , IEstado>estados=new HashMap<String , IEstado>();
	
	/**
	 * El estado en el que se encuentra.
	 */
	private IEstado estadoActual;
	
	/**
	 * Indica si el programa se debe cerrar.
	 */
	private final boolean killApp;
	
    /**
     * Constructor 
     * @param modelo El objeto que implementa IModeloVersiones, generalmente un modelo.
     * @param vista El objeto que implementa IVistaVersiones, generalmente una vista.
     * @param killApp indica si hay que cerrar el programa en ciertos momentos.
     */
    public ControladorVersiones(IModeloVersiones modelo,
            IVistaVersiones vista, boolean killApp) {
    	
        // The controller registers itself with the view before its states exist, so no view
        // callback that reaches a state may run until the constructor has finished.
        this.modelo = modelo;
        this.vista = vista;
        this.killApp=killApp; 
        this.vista.addControlador(this);
        
        // These keys must match the strings passed to estados.get in every state; an unknown key
        // makes get return null, and the next call on estadoActual then fails.
        estados.put( "EstadoBienvenida" , new EstadoBienvenida() );
        estados.put( "EstadoBuscar" , new EstadoBuscar() );
        estados.put( "EstadoNoVersion" , new EstadoNoVersion() );
        estados.put( "EstadoCancelado" , new EstadoCancelado() );
        estados.put( "EstadoConfirmarDescarga" , new EstadoConfirmarDescarga() );
        estados.put( "EstadoDescargar" , new EstadoDescargar() );
        
        estados.put( "EstadoError" , new EstadoError() );
        estados.put( "EstadoFinalDescarga" , new EstadoFinalDescarga() );
        
        // Each run starts in EstadoBienvenida, which only accepts the initial Vector of data or a
        // cancel.
        estadoActual = estados.get("EstadoBienvenida");
    }
    
    
	/**
	 * Actualiza los datos que haya cambiado el usuario.
	 */
	public void actualizaDatos() {
		
	}
	
    /**
     * Pasa al siguiente estado.
     * @param dato Datos necesarios para desenvolver el nuevo estado.
     */
	public void siguiente(Object dato) {
		estadoActual.siguiente( dato);
	}
	  
    /**
     * Finaliza el estado actual.
     */
	public void finalizar() {
		estadoActual.finalizar();
	}
	/**
	* Cancela el estado actual.
	*/        
	public void cancelar() {
		estadoActual.cancelar();
	}
	
	/**
	* Si se produce un error de conexión.
	* @param e Excepción producida.
	*/ 
	public void errorEnConexion(Exception e) {
		// The state changes before the error panel is shown, so the view's next finalizar reaches
		// EstadoError and closes the display.
		this.estadoActual=estados.get("EstadoError");
		vista.showDisplay(IGui.PANELERROR, e);
	}
	
    class EstadoError extends AdaptadorDeEstado {
        public void finalizar() {
    		//Mostrar el display Fin
        	vista.showDisplay(IGui.CLOSE, null);
        }
    }

    class EstadoFinalDescarga extends AdaptadorDeEstado {
        public void cancelar() {
    		//Mostrar el display Fin
        	vista.showDisplay(IGui.CLOSE, null);
        }
        
    	/**
    	 * Ejecuta la aplicación descargada.
    	 */
    	public void finalizar() {
    		try {
    			String rutaDescarga = (String)modelo.getList().get(IModeloVersiones.PATH_RED);
    			// Takes the text after the last "/" of the network path. For example,
    			// ".../dir/setup.exe" gives "setup.exe". With no "/", lastIndexOf returns -1, so
    			// the whole string is used.
    			String nombreFichero = rutaDescarga.substring(rutaDescarga.lastIndexOf("/") + 1);
    			String directorio = (String)modelo.getList().get(IModeloVersiones.PATH_USUARIO);
    			// PATH_USUARIO holds the directory chosen in EstadoConfirmarDescarga. A separator
    			// is added only when it is missing, so the path never gets a doubled separator.
    			if(!directorio.endsWith(File.separator)) directorio += File.separator;
    			String rutaCompleta = directorio + nombreFichero;
    	    
    			// The array form of exec passes the path as a single argument, so spaces in the
    			// directory do not split it.
    			Runtime.getRuntime().exec(new String[] { rutaCompleta });
    			// With killApp the whole JVM exits; otherwise only the display is closed.
    			if(killApp) System.exit(0);
    			else vista.showDisplay(IGui.CLOSE, null);
    		}
    		catch (Exception e) {
    			// On failure the state stays EstadoFinalDescarga, so the user can try running the
    			// file again.
    			e.printStackTrace();
    			vista.showPopUpError("Error al ejecutar : " + e.getMessage());
    		} 
    	}
    }

    
    class EstadoDescargar extends AdaptadorDeEstado {
    /**
     * Muestra el final de la descarga.
     */
    	public void siguiente(Object dato) {
    		vista.showDisplay(IGui.PANELFINDESCARGA, dato);
    		estadoActual=estados.get("EstadoFinalDescarga");
    	}

    /**
     * Cancela la descarga de un fichero.
     */
    	public void cancelar() {
    		// The model's download is cancelled before the cancel panel is shown with the current
    		// list.
    		modelo.cancelarDescarga();
    		vista.showDisplay(IGui.PANELCANCELA, modelo.getList());
    		estadoActual=estados.get("EstadoCancelado");
    	}
    }

    
    class EstadoConfirmarDescarga extends AdaptadorDeEstado {
        /**
         * Confirma la descarga y la inicia.
         */
        public void siguiente(Object dato) {
            File directorio = new File(dato.toString());
            // The download starts only when dato names an existing directory that this process can
            // write to.
            if(directorio.isDirectory() && directorio.canWrite()) {
                // The state changes before the download starts, so a siguiente triggered by the
                // download is handled by EstadoDescargar.
                estadoActual = estados.get("EstadoDescargar");
                List list=modelo.getList();
                // This overwrites the PATH_USUARIO slot, which starts empty, so that
                // EstadoFinalDescarga can build the path of the downloaded file.
                list.set(IModeloVersiones.PATH_USUARIO, dato);
                vista.showDisplay(IGui.PANELDESCARGA, list);
                modelo.descargaModulo((String)dato);
            } else {
                JOptionPane.showMessageDialog(null, "Directorio no existe o no tiene permiso de escritura");
                // The state does not change here, so another directory can be chosen; only the
                // wait clock is hidden.
                vista.showReloj(false);
            }
       }

    	/**
    	 * No realiza la descarga y avisa del cambio de página.
    	 */
    		public void cancelar() {
    			estadoActual=estados.get("EstadoCancelado");
    			vista.showDisplay(IGui.PANELCANCELA,modelo.getList());
    		}
    	}

    
    class EstadoCancelado extends AdaptadorDeEstado {
        public void finalizar() {
    		//Mostrar el display Fin
        	vista.showDisplay(IGui.CLOSE, null);
        }
    }

    class EstadoNoVersion extends AdaptadorDeEstado {
    	/**
    	 * Finaliza sin nueva versión.
    	 */
    	public void finalizar() {
    		//Mostrar el display Fin
            vista.showDisplay(IGui.CLOSE, null);
    	}

    }

    
    class EstadoBuscar extends AdaptadorDeEstado {

    	/**
    	 * Consulta los datos de descarga y pasa al estado correspondiente.
    	 */        
    	public void siguiente(Object dato) {
        		
    		try {
    			// This replaces the model's list, so the list must be read again after this call.
    			modelo.getDatosDescarga();
    			List list=modelo.getList();
    			// In the return code, "0" means no new version and "1" means a new version. Any
    			// other value goes to the error panel. A null code throws here and is handled by
    			// errorEnConexion.
    			if(list.get(IModeloVersiones.CODIGO_RETORNO).equals("0")){
    				// No hay nueva versión
    				estadoActual=estados.get("EstadoNoVersion");
    				vista.showDisplay(IGui.PANELNOVERSION, null);
    			}
    			else if(list.get(IModeloVersiones.CODIGO_RETORNO).equals("1")){
    				estadoActual=estados.get("EstadoConfirmarDescarga");
    				vista.showDisplay(IGui.PANELNUEVAVERSION, list);

    			}
    			else {
    				estadoActual=estados.get("EstadoError");
    				vista.showDisplay(IGui.PANELERROR, list);

    			}
    		}
    		catch (Exception e) {
    			// Any failure while fetching or reading the data sends the controller to
    			// EstadoError.
    			errorEnConexion(e);
    		} 

    	}
    }

    class EstadoBienvenida extends AdaptadorDeEstado {
    /**
     * Asigna los datos del modelo y pasa a la búsqueda.
     */
        public void siguiente(Object dato) {
            // dato must be a Vector with modelo, ejercicio and version at positions 0, 1 and 2
            // (Transaccion.MOD, EJE, VER).
            if (!(dato instanceof Vector)) {
                throw new IllegalArgumentException("Se requiere un objeto Vector");
            }
            modelo.setModeloDatos((Vector) dato);
            // The state is set first, so the recursive call below runs EstadoBuscar immediately
            // with null data.
            estadoActual = estados.get("EstadoBuscar");
            ControladorVersiones.this.siguiente(null);
        }

    /**
     * Muestra el display Fin.
     */
    	public void cancelar(){
    		vista.showDisplay(IGui.CLOSE, null);
    	}
    }
}
