package com.selbezo.versprog.gui;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Panel de bienvenida: primera pantalla del wizard, que indica al usuario
 * que se va a buscar una nueva versión del programa.
 */
public class Bienvenida extends JPanel {

	private static final long serialVersionUID = 3052712830265539618L;

	public Bienvenida() {
		initialize();
	}

	/**
	 * Configuración del panel
	 */
	private void initialize() {

		final JLabel label = new JLabel();
		setLayout(new BorderLayout());

		label.setText(Messages.getString("Bienvenida.0")); //$NON-NLS-1$
		// TOP keeps the text at the top instead of centred vertically in the BorderLayout centre.
		label.setVerticalAlignment(SwingConstants.TOP);

		add(label, BorderLayout.CENTER);

	}

}
