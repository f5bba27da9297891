package com.selbezo.versprog.gui;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel mostrado por pantalla indicando al usuario de que no hay actualizaciones
 * disponibles.
 */
public class NoVersion extends JPanel {

	private static final long serialVersionUID = 2344953847879910485L;

	/** JPanel que contendrá al resto de componentes visuales */
	private JPanel jPanel1 = null;

	/**
	 * Retorna el JPanel que contiene el resto de elementos visuales
	 * (JLabels).
	 *
	 * @return JPanel
	 */
	private JPanel getJPanel1() {

		if (jPanel1 == null) {

			final JLabel jLabel = new JLabel();
			final JLabel jLabel2 = new JLabel();

			jPanel1 = new JPanel();
			// With no layout manager, every label needs an explicit location and size. Text that
			// does not fit its bounds is cut off.
			jPanel1.setLayout(null);
			jPanel1.setPreferredSize(new Dimension(250, 100));
			// Disabling the container does not disable the labels inside it. They are still drawn
			// normally.
			jPanel1.setEnabled(false);
			jPanel1.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

			jLabel.setText(Messages.getString("NoVersion.0")); //$NON-NLS-1$
			jLabel.setLocation(41, 46);
			jLabel.setSize(336, 33);
			jLabel.setIconTextGap(2);

			jLabel2.setText(Messages.getString("NoVersion.1")); //$NON-NLS-1$
			jLabel2.setLocation(41, 91);
			jLabel2.setSize(337, 61);

			jPanel1.add(jLabel, null);
			jPanel1.add(jLabel2, null);

		}
		return jPanel1;

	}

	/**
	 * Constructor. Inicializa el panel
	 */
	public NoVersion() {
		initialize();
	}

	/**
	 * Configuración del JPanel
	 *
	 */
	private void initialize() {

		setLayout(new BorderLayout());
		// Once added as a card, the parent CardLayout sets the real size.
		setSize(565, 374);
		add(getJPanel1(), BorderLayout.CENTER);

	}

}
