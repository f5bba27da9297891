package com.selbezo.versprog;

import com.selbezo.versprog.gui.IGui;
import com.selbezo.versprog.gui.Messages;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

/**
 * Vista: une la interfaz gráfica (IGui) con el controlador y recibe del
 * modelo el progreso de la descarga.
 */
public class VistaVersiones implements IVistaVersiones {

	/** La interfaz gráfica actual */
	private IGui gui;

	/** El controlador asociado a la vista */
	private IControladorVersiones controlador;

	/**
	 * Constructor. Se registra como vista del modelo.
	 * @param gui La interfaz gráfica.
	 * @param modelo El modelo de versiones.
	 */
	public VistaVersiones(IGui gui, IModeloVersiones modelo) {
		this.gui = gui;
		modelo.addVistaListener(this);
	}

	/**
	 * Guarda el controlador y entrega a la interfaz gráfica las acciones
	 * Siguiente, Cancelar y Finalizar.
	 * @param listener El controlador que se asociará a la vista.
	 */
	public void addControlador(IControladorVersiones listener) {
		// The actions and the event-thread callbacks below all reach this controlador.
		controlador = listener;
		Map<Object, Object> acciones = new HashMap<Object, Object>();
		acciones.put("Siguiente", new AbstractAction(Messages.getString("VistaVersiones.0")) { //$NON-NLS-1$
			public void actionPerformed(ActionEvent e) {
				// The clock shows first. The controlador then gets whatever the gui holds at that
				// moment.
				gui.showReloj(true);
				cargaDatos(controlador);
			}
		});
		acciones.put("Cancelar", new AbstractAction(Messages.getString("VistaVersiones.1")) { //$NON-NLS-1$
			public void actionPerformed(ActionEvent e) {
				controlador.cancelar();
			}
		});
		acciones.put("Finalizar", new AbstractAction(Messages.getString("VistaVersiones.2")) { //$NON-NLS-1$
			public void actionPerformed(ActionEvent e) {
				controlador.finalizar();
			}
		});
		gui.addActions(acciones);
	}

	public void cargaDatos(IControladorVersiones listener) {
		listener.siguiente(gui.getDatosDescarga());
	}

	public void showDisplay(int idVentana, Object objetoAsociado) {
		gui.showDisplay(idVentana, objetoAsociado);
	}

	public void showPopUpError(String msg) {
		JOptionPane.showMessageDialog(null, msg, "Error", JOptionPane.ERROR_MESSAGE); //$NON-NLS-1$
	}

	/**
	 * The actions were given only to the previous gui. The new one gets none unless addControlador
	 * runs again.
	 */
	public void setGui(IGui gui) {
		this.gui = gui;
	}

	public void showReloj(boolean visible) {
		gui.showReloj(visible);
	}

	/**
	 * Llega desde el hilo de la descarga: se pasa al hilo de eventos.
	 */
	public void errorEnConexion(final Exception e) {
		// This call comes from the download thread, and Swing may only be touched on the event
		// thread.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				controlador.errorEnConexion(e);
			}
		});
	}

	/**
	 * Llega desde el hilo de la descarga: se pasa al hilo de eventos.
	 */
	public void bytesLeidos(final int bytes) {
		// Each block read queues one update. bytes is final so the Runnable sees the value from
		// this call.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				gui.bytesLeidos(bytes);
			}
		});
	}

	/**
	 * Llega desde el hilo de la descarga: se pasa al hilo de eventos, donde
	 * el controlador muestra el final de la descarga.
	 */
	public void finDescarga() {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				// null, because the end of the download carries no data to the next state.
				controlador.siguiente(null);
			}
		});
	}
}
