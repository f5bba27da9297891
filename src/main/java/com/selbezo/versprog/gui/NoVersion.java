package com.selbezo.versprog.gui;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;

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
			final java.awt.GridBagConstraints gridBagConstraints = new GridBagConstraints();
			final java.awt.GridBagConstraints constraints1 = new GridBagConstraints();
			final java.awt.GridBagConstraints unused = new GridBagConstraints();
			final java.awt.GridBagConstraints constraints = new GridBagConstraints();

			jPanel1 = new JPanel();
			jPanel1.setLayout(null);
			jPanel1.setPreferredSize(new Dimension(250, 100));
			jPanel1.setEnabled(false);
			jPanel1.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

			constraints.gridx = 0;
			constraints.gridy = 0;
			constraints.ipadx = -15;
			constraints.ipady = 3;
			constraints.insets = new Insets(46, 41, 1, 6);

			unused.gridx = 0;
			unused.gridy = 1;
			unused.ipadx = 40;
			unused.insets = new java.awt.Insets(2, 69, 136, 254);

			constraints1.gridx = 0;
			constraints1.gridy = 0;
			constraints1.ipadx = 32;
			constraints1.ipady = -3;

			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.ipadx = 363;
			gridBagConstraints.ipady = -3;
			gridBagConstraints.insets = new Insets(1, 0, 209, 0);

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
		setSize(565, 374);
		add(getJPanel1(), BorderLayout.CENTER);

	}

}
