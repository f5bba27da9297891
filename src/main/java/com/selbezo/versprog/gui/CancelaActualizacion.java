package com.selbezo.versprog.gui;

import com.selbezo.versprog.IModeloVersiones;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel mostrado por pantalla cuando el usuario cancela la actualización:
 * la versión y el directorio que se habían elegido.
 */
public class CancelaActualizacion extends JPanel {

	private static final long serialVersionUID = -2201718335212640953L;

	private JLabel labelVersion;
	private JLabel labelDirectorio;

	public CancelaActualizacion() {
		initialize();
	}

	/**
	 * Configuración del panel
	 */
	private void initialize() {

		final GridBagConstraints constraints = new GridBagConstraints();
		labelVersion = new JLabel();
		labelDirectorio = new JLabel();
		labelVersion.setForeground(Color.red);
		labelDirectorio.setForeground(Color.red);

		setLayout(new GridBagLayout());
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(5, 5, 5, 5);

		// The heading spans both columns. Each row below pairs a caption with its value.
		constraints.gridwidth = 2;
		add(new JLabel(Messages.getString("CancelaActualizacion.0")), constraints); //$NON-NLS-1$
		// gridx stays RELATIVE, so each add with the same gridy goes into the next column.
		constraints.gridwidth = 1;
		constraints.gridy = 1;
		add(new JLabel(Messages.getString("CancelaActualizacion.1")), constraints); //$NON-NLS-1$
		add(labelVersion, constraints);
		constraints.gridy = 2;
		add(new JLabel(Messages.getString("CancelaActualizacion.2")), constraints); //$NON-NLS-1$
		add(labelDirectorio, constraints);

	}

	/**
	 * Muestra la versión y el directorio elegidos.
	 *
	 * @param datos Lista con los datos de la nueva versión.
	 */
	public void setDatos(final List<?> datos) {
		// String.valueOf shows a null entry as "null" rather than throwing.
		labelVersion.setText(String.valueOf(datos.get(IModeloVersiones.VERSION)));
		labelDirectorio.setText(String.valueOf(datos.get(IModeloVersiones.PATH_USUARIO)));
	}

}
