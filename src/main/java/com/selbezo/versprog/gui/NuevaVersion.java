/*
 * Builds a Swing panel that shows the model, year and version of a new release and lets the user
 * pick a destination directory. The value labels start as red "xxxxx" placeholders. setDatos fills
 * them from a list read by IModeloVersiones indexes, and stores the release-notes address on the
 * third button. The path field starts at the user's home directory and is overwritten by the
 * directory chooser. getPath returns whatever the field holds at that moment. The release-notes
 * button opens that stored address in the desktop browser.
 */
package com.selbezo.versprog.gui;

import com.selbezo.versprog.IModeloVersiones;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class NuevaVersion extends JPanel {

	private static final long serialVersionUID = 8347044555365231299L;
	private JButton jButton2 = null;
	/**
	 * Public and created lazily by getJTextField. The chooser listener writes the chosen directory
	 * into it and getPath reads it back, so any text the user types is also returned.
	 */
	public JTextField jTextField = null;
	private JButton jButton3 = null;
	/**
	 * One chooser instance serves every click, so each new dialog starts in the directory last
	 * visited.
	 */
	private JFileChooser fc = new JFileChooser();
	
	/**
	 * Created in initialize with placeholder text; setDatos later replaces their text without
	 * rebuilding the layout.
	 */
	private JLabel labelModelo;
	private JLabel labelEjercicio;
	private JLabel labelVersion;

	public NuevaVersion() {
		
		initialize();

	}


	/**
	 * Lays the panel out on a grid. Row 0 holds a full-width heading. Rows 1 to 3 pair a caption
	 * in column 0 with a red value in column 1. Row 4 holds a full-width caption. Row 5 holds the
	 * path field and the browse button. Row 6 holds the release-notes button, and a final caption
	 * goes below.
	 */
	private void initialize() {
		JLabel labelTexto3 = new JLabel();
		JLabel labelTexto2 = new JLabel();
		JLabel labelTexto1 = new JLabel();
		JLabel labelTexto0 = new JLabel();

		JLabel labelTexto7 = new JLabel();
		JLabel labelTexto8 = new JLabel();

		labelModelo = new JLabel();
		labelVersion = new JLabel();
		labelEjercicio = new JLabel();
		
		GridBagConstraints constraintsTexto0 = new GridBagConstraints();
		GridBagConstraints constraintsTexto1 = new GridBagConstraints();
		GridBagConstraints constraintsTexto2 = new GridBagConstraints();
		GridBagConstraints constraintsTexto3 = new GridBagConstraints();
		GridBagConstraints constraintsTexto7 = new GridBagConstraints();
		GridBagConstraints constraintsTexto8 = new GridBagConstraints();

		GridBagConstraints constraintsModelo = new GridBagConstraints();
		GridBagConstraints constraintsEjercicio = new GridBagConstraints();
		GridBagConstraints constraintsVersion = new GridBagConstraints();

		GridBagConstraints constraintsRuta = new GridBagConstraints();
		GridBagConstraints constraintsBuscar = new GridBagConstraints();
		GridBagConstraints constraintsNovedades = new GridBagConstraints();

		this.setLayout(new GridBagLayout());
		this.setSize(565, 294);

		constraintsTexto0.gridx = 0;
		constraintsTexto0.gridy = 0;
		constraintsTexto0.gridwidth = GridBagConstraints.REMAINDER;
		constraintsTexto0.ipadx = 0;
		constraintsTexto0.ipady = 0;
		constraintsTexto0.insets = new java.awt.Insets(0, 2, 0, 0);
		constraintsTexto0.anchor = GridBagConstraints.NORTHWEST;
		constraintsTexto0.fill = GridBagConstraints.BOTH;
		// The weighty values (.25 here, .1 on the caption rows, 1.0 on the last caption) decide
		// how extra vertical height is shared among rows when the panel is taller than needed.
		constraintsTexto0.weighty = .25;

		constraintsTexto1.gridx = 0;
		constraintsTexto1.gridy = 1;
		constraintsTexto1.gridheight = 1;
		constraintsTexto1.ipadx = 0;
		constraintsTexto1.ipady = 0;
		constraintsTexto1.insets = new java.awt.Insets(0, 5, 0, 0);
		constraintsTexto1.anchor = GridBagConstraints.WEST;
		constraintsTexto1.weightx = 0;
		constraintsTexto1.weighty = .1;
		constraintsTexto1.fill = GridBagConstraints.HORIZONTAL;

		constraintsTexto2.gridx = 0;
		constraintsTexto2.gridy = 2;
		constraintsTexto2.gridwidth = 1;
		constraintsTexto2.gridheight = 1;
		constraintsTexto2.ipadx = 0;
		constraintsTexto2.ipady = 0;
		constraintsTexto2.insets = new java.awt.Insets(0, 5, 0, 0);
		constraintsTexto2.anchor = GridBagConstraints.WEST;
		constraintsTexto2.weightx = 0;
		constraintsTexto2.weighty = .1;
		constraintsTexto2.fill = GridBagConstraints.HORIZONTAL;

		constraintsTexto3.gridx = 0;
		constraintsTexto3.gridy = 3;
		constraintsTexto3.ipadx = 0;
		constraintsTexto3.ipady = 0;
		constraintsTexto3.insets = new java.awt.Insets(0, 5, 0, 0);
		constraintsTexto3.anchor = GridBagConstraints.WEST;
		constraintsTexto3.weightx = 0;
		constraintsTexto3.weighty = .1;
		constraintsTexto3.fill = GridBagConstraints.HORIZONTAL;

		constraintsModelo.gridx = 1;
		constraintsModelo.gridy = 1;
		constraintsModelo.gridwidth = GridBagConstraints.REMAINDER;
		constraintsModelo.ipadx = 0;
		constraintsModelo.ipady = 0;
		constraintsModelo.insets = new java.awt.Insets(0, 5, 0, 0);
		constraintsModelo.anchor = GridBagConstraints.CENTER;
		// weightx 1 on the value column, against 0 on the captions, gives all extra width to the
		// values.
		constraintsModelo.weightx = 1;
		constraintsModelo.fill = GridBagConstraints.HORIZONTAL;

		constraintsEjercicio.gridx = 1;
		constraintsEjercicio.gridy = 2;
		constraintsEjercicio.gridwidth = GridBagConstraints.REMAINDER;
		constraintsEjercicio.ipadx = 0;
		constraintsEjercicio.ipady = 0;
		constraintsEjercicio.insets = new java.awt.Insets(0, 5, 0, 0);
		constraintsEjercicio.anchor = GridBagConstraints.WEST;
		constraintsEjercicio.weightx = 1;
		constraintsEjercicio.fill = GridBagConstraints.HORIZONTAL;

		constraintsVersion.gridx = 1;
		constraintsVersion.gridy = 3;
		constraintsVersion.gridwidth = GridBagConstraints.REMAINDER;
		constraintsVersion.ipadx = 0;
		constraintsVersion.ipady = 0;
		constraintsVersion.insets = new java.awt.Insets(0, 5, 0, 0);
		constraintsVersion.anchor = GridBagConstraints.WEST;
		constraintsVersion.weightx = 1;
		constraintsVersion.fill = GridBagConstraints.HORIZONTAL;

		
		constraintsTexto7.gridx = 0;
		constraintsTexto7.gridy = 4;
		constraintsTexto7.gridwidth = GridBagConstraints.REMAINDER;
		constraintsTexto7.ipadx = 0;
		constraintsTexto7.ipady = 0;
		constraintsTexto7.insets = new java.awt.Insets(0, 2, 0, 0);
		constraintsTexto7.fill = GridBagConstraints.BOTH;
		constraintsTexto7.weighty = .1;
		constraintsTexto7.anchor = GridBagConstraints.EAST;

		constraintsBuscar.gridx = 2;
		constraintsBuscar.gridy = 5;
		constraintsBuscar.gridwidth = GridBagConstraints.REMAINDER;
		constraintsBuscar.ipadx = 0;
		constraintsBuscar.ipady = 0;
		constraintsBuscar.insets = new java.awt.Insets(0, 5, 0, 0);
		constraintsBuscar.weightx = 1D;
		constraintsBuscar.anchor = GridBagConstraints.WEST;

		// Row 5: the path field covers columns 0 and 1 and stretches horizontally, and the browse
		// button takes column 2 onward.
		constraintsRuta.gridx = 0;
		constraintsRuta.gridy = 5;
		constraintsRuta.gridwidth = 2;
		constraintsRuta.weightx = 1D;
		constraintsRuta.fill = GridBagConstraints.HORIZONTAL;
		constraintsRuta.ipadx = 0;
		constraintsRuta.insets = new java.awt.Insets(0, 10, 0, 0);
		constraintsRuta.weighty = .1;
		constraintsRuta.anchor = GridBagConstraints.EAST;

		constraintsNovedades.gridx = 0;
		constraintsNovedades.gridy = 6;
		constraintsNovedades.gridwidth = GridBagConstraints.REMAINDER;
		// ipadx 112 widens the button by 112 pixels beyond its preferred width; it is not filled,
		// so it stays centred.
		constraintsNovedades.ipadx = 112;
		constraintsNovedades.ipady = 2;
		constraintsNovedades.insets = new java.awt.Insets(0, 0, 0, 0);
		constraintsNovedades.weighty = .25;

		constraintsTexto8.gridx = 0;
		// RELATIVE places this caption after the previously added component; weighty 1.0 makes it
		// absorb most leftover height, keeping the upper rows packed at the top.
		constraintsTexto8.gridy = GridBagConstraints.RELATIVE;
		constraintsTexto8.gridwidth = GridBagConstraints.REMAINDER;
		constraintsTexto8.ipadx = 0;
		constraintsTexto8.ipady = 0;
		constraintsTexto8.insets = new java.awt.Insets(0, 0, 0, 0);
		constraintsTexto8.weighty = 1.0D;
		constraintsTexto8.anchor = GridBagConstraints.NORTHWEST;
		constraintsTexto8.fill = GridBagConstraints.HORIZONTAL;
		
		labelTexto0.setText(Messages.getString("NuevaVersion.0")); //$NON-NLS-1$
		labelTexto1.setText(Messages.getString("NuevaVersion.1")); //$NON-NLS-1$
		labelTexto2.setText(Messages.getString("NuevaVersion.2")); //$NON-NLS-1$
		labelTexto3.setText(Messages.getString("NuevaVersion.3")); //$NON-NLS-1$

		// Placeholder text shown until setDatos supplies real values.
		this.labelModelo.setText("xxxxx"); //$NON-NLS-1$
		this.labelModelo.setForeground(Color.red);
		this.labelModelo.setHorizontalTextPosition(SwingConstants.LEFT);
		this.labelModelo.setHorizontalAlignment(SwingConstants.LEFT);

		this.labelEjercicio.setText("xxxxx");
		this.labelEjercicio.setForeground(Color.red);
		this.labelEjercicio.setHorizontalAlignment(SwingConstants.LEFT);


		this.labelVersion.setText("xxxxx");
		this.labelVersion.setForeground(Color.red);
		this.labelVersion.setHorizontalTextPosition(SwingConstants.LEFT);
		this.labelVersion.setHorizontalAlignment(SwingConstants.LEFT);

		
		labelTexto7.setText(Messages.getString("NuevaVersion.7")); //$NON-NLS-1$

		labelTexto8.setText(Messages.getString("NuevaVersion.8")); //$NON-NLS-1$
		
		this.add(labelTexto0, constraintsTexto0);
		this.add(labelTexto1, constraintsTexto1);
		this.add(labelModelo, constraintsModelo);
		this.add(labelTexto2, constraintsTexto2);
		this.add(labelTexto3, constraintsTexto3);
		this.add(labelEjercicio, constraintsEjercicio);
		this.add(labelVersion, constraintsVersion);

		this.add(labelTexto7, constraintsTexto7);

		// The getters create each component on first call; the browse listener reaches jTextField
		// only when clicked, by which time this call has created it.
		this.add(getJTextField(), constraintsRuta);
		this.add(getJButton2(), constraintsBuscar);
		this.add(getJButton3(), constraintsNovedades);		

		this.add(labelTexto8, constraintsTexto8);
		

	}


	/**
	 * Lazily builds the browse button. Its listener opens the shared chooser in directory-only
	 * mode, modal over this panel.
	 */
	private JButton getJButton2() {
		if (jButton2 == null) {
			jButton2 = new JButton();
			jButton2.setActionCommand(""); //$NON-NLS-1$
			jButton2.setName(""); //$NON-NLS-1$
			jButton2.setMaximumSize(new java.awt.Dimension(85, 26));
			jButton2.setMinimumSize(new java.awt.Dimension(85, 26));
			jButton2.setText(Messages.getString("NuevaVersion.11")); //$NON-NLS-1$
			jButton2.setPreferredSize(new java.awt.Dimension(99, 26));
			jButton2.setCursor(new Cursor(Cursor.HAND_CURSOR));
			jButton2.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {

					int returnVal;
					// The mode is set again on every click, so the shared chooser always returns
					// directories here.
					fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

					returnVal = fc.showOpenDialog(NuevaVersion.this);

					// On cancel or a dialog error the field keeps its current text; only an
					// approved choice replaces it with the directory's path.
					if (returnVal == JFileChooser.APPROVE_OPTION) {
						File file = fc.getSelectedFile();
						String path = file.getPath();
						jTextField.setText(path);
					}
				}
			});
		}
		return jButton2;
	}


	private JTextField getJTextField() {
		if (jTextField == null) {
			jTextField = new JTextField();
			jTextField.setEditable(true);
			jTextField.setText(System.getProperty("user.home"));
			jTextField.setHorizontalAlignment(JTextField.LEFT);
			jTextField.setFont(new Font("Dialog", Font.BOLD, 12));
			jTextField.setForeground(Color.blue);
			jTextField.setBackground(Color.lightGray);
			jTextField.setColumns(20);
		}
		return jTextField;
	}


	/**
	 * Lazily builds the release-notes button; its click delegates to mostrarNovedades.
	 */
	private JButton getJButton3() {
		if (jButton3 == null) {
			jButton3 = new JButton();
			jButton3.setText(Messages.getString("NuevaVersion.14")); //$NON-NLS-1$
			jButton3.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
			jButton3.setCursor(new Cursor(Cursor.HAND_CURSOR));
			jButton3
					.addActionListener(new java.awt.event.ActionListener() {
						public void actionPerformed(java.awt.event.ActionEvent e) {
							mostrarNovedades();
						}
					});
		}
		return jButton3;
	}
	/**
	 * Opens the address stored by setDatos in the system browser. setDatos must run first; without
	 * that client property the toString call fails. A malformed address or a browser launch
	 * failure is only printed as a stack trace.
	 */
	protected void mostrarNovedades() {
		try {
			Desktop.getDesktop().browse(new URI(getJButton3().getClientProperty("NOVEDADES").toString()));
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (URISyntaxException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Returns the field text exactly as it stands, which may be user-typed, empty or not a
	 * directory.
	 */
	public String getPath(){
		return getJTextField().getText();
		
	}

	/**
	 * The list must hold, at the IModeloVersiones indexes, String values for model, year and
	 * version; the casts fail on other types.
	 */
	public void setDatos(List<?> lista) {
		labelModelo.setText((String) lista.get(IModeloVersiones.MODELO));
		labelEjercicio.setText((String) lista.get(IModeloVersiones.EJERCICIO));
		labelVersion.setText((String) lista.get(IModeloVersiones.VERSION));
			// The release-notes value is stored raw on the button and converted to text and a URI
			// only when the button is clicked.
			getJButton3().putClientProperty("NOVEDADES", lista.get(IModeloVersiones.NOVEDADES));
		
	}
}
