package com.selbezo.versprog.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Panel mostrado por pantalla una vez ha finalizado la descarga completa
 * de la nueva versión, indicando por ello al usuario que debe reiniciar
 * la aplicación para que tenga efecto la nueva versión
 */
public class FinDescarga extends JPanel {

	private static final long serialVersionUID = -7140733909861436572L;

	public FinDescarga() {
		initialize();
	}

	/**
	 * Configuración del panel
	 */
	private void initialize() {

		final GridBagConstraints constraints = new GridBagConstraints();
		final JLabel label = new JLabel();
		setLayout(new GridBagLayout());
		// The CardLayout of the parent panel decides the final size, so this size does not hold
		// once the panel is a card.
		setSize(461, 257);
		constraints.gridx = 0;
		constraints.gridy = 0;
		// Taking all remaining cells, with weights and fill BOTH, makes the label cover the whole
		// panel. Top-left alignment then starts the text in the corner.
		constraints.gridheight = GridBagConstraints.REMAINDER;
		constraints.gridwidth = GridBagConstraints.REMAINDER;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.weighty = 1.0;
		constraints.weightx = 1.0;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.insets = new Insets(0, 0, 0, 0);

		add(label, constraints);

		label.setText(Messages.getString("FinDescarga.0")); //$NON-NLS-1$
		label.setHorizontalAlignment(SwingConstants.LEFT);
		label.setHorizontalTextPosition(SwingConstants.LEFT);
		label.setVerticalTextPosition(SwingConstants.TOP);
		label.setVerticalAlignment(SwingConstants.TOP);

	}

}
