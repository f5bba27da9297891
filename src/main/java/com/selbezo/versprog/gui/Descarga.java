package com.selbezo.versprog.gui;

import com.selbezo.versprog.IModeloVersiones;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * Panel mostrado por pantalla durante la descarga de la nueva versión:
 * el directorio de destino y una barra de progreso.
 */
public class Descarga extends JPanel {

	private static final long serialVersionUID = 6423071297316588146L;

	private JLabel labelDirectorio;
	private JProgressBar jProgressBar = null;

	public Descarga() {
		initialize();
	}

	/**
	 * Configuración del panel
	 */
	private void initialize() {

		final GridBagConstraints constraints = new GridBagConstraints();
		labelDirectorio = new JLabel();
		labelDirectorio.setForeground(Color.red);

		setLayout(new GridBagLayout());
		// gridx 0 with gridy RELATIVE stacks every component in one column, one per row.
		constraints.gridx = 0;
		constraints.anchor = GridBagConstraints.WEST;
		// HORIZONTAL with weightx 1 stretches each component, the bar included, to the panel's
		// width.
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.weightx = 1.0;
		constraints.insets = new Insets(5, 5, 5, 5);

		add(new JLabel(Messages.getString("Descarga.0")), constraints); //$NON-NLS-1$
		add(labelDirectorio, constraints);
		add(getJProgressBar(), constraints);
		add(new JLabel(Messages.getString("Descarga.1")), constraints); //$NON-NLS-1$

	}

	private JProgressBar getJProgressBar() {
		// Created lazily so that initialize and setDatos share the same bar.
		if (jProgressBar == null) {
			jProgressBar = new JProgressBar();
			jProgressBar.setStringPainted(true);
		}
		return jProgressBar;
	}

	/**
	 * Muestra el directorio de destino y prepara la barra hasta el tamaño
	 * del fichero.
	 *
	 * @param datos Lista con los datos de la nueva versión.
	 */
	public void setDatos(final List<?> datos) {
		labelDirectorio.setText(String.valueOf(datos.get(IModeloVersiones.PATH_USUARIO)));
		// TAM must be a decimal int, otherwise parseInt throws. The maximum is in bytes, so 116
		// read of 116 fills the bar.
		getJProgressBar().setMaximum(Integer.parseInt(datos.get(IModeloVersiones.TAMAÑO).toString()));
		getJProgressBar().setValue(0);
	}

	/**
	 * Avanza la barra hasta los bytes leidos.
	 *
	 * @param bytes Bytes leidos hasta el momento.
	 */
	public void actualizaBytes(final int bytes) {
		getJProgressBar().setValue(bytes);
	}

}
