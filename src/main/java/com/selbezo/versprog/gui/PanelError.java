/*
 * Builds a Swing panel that reports why a version check failed. setDatos accepts either a result
 * list carrying a numeric return code or an exception. It puts a short red message in the code
 * label, with the same text as tooltip. For some exception types it also replaces the explanatory
 * text below with a more specific message.
 */
package com.selbezo.versprog.gui;

import com.selbezo.versprog.IModeloVersiones;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.net.UnknownHostException;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.xml.sax.SAXParseException;

public class PanelError extends JPanel {

	private static final long serialVersionUID = -8360611907179028927L;
	private JLabel labelCodError;
	private JLabel jLabel2;
	
	public PanelError() {
		super();

		initialize();
	}
	
	/**
	 * Grid: row 0 holds a full-width heading, row 1 a caption and the red error text, and row 2
	 * the explanatory label filling the remaining space.
	 */
	private void initialize(){

		GridBagConstraints constraintsJLabel2 = new GridBagConstraints();
		jLabel2 = new JLabel();
		GridBagConstraints constraintValor = new GridBagConstraints();
		GridBagConstraints constraintsTexto0 = new GridBagConstraints();
		GridBagConstraints constraintsValor = new GridBagConstraints();

		labelCodError = new JLabel();

		JLabel labelTexto1 = new JLabel();
		JLabel labelTexto0 = new JLabel();

		this.setLayout(new GridBagLayout());
		this.setSize(313, 164);

		
		labelTexto0.setText(Messages.getString("PanelError.0")); //$NON-NLS-1$
		labelTexto1.setText(Messages.getString("PanelError.1")); //$NON-NLS-1$
		// Empty until setDatos writes a message.
		this.labelCodError.setText(""); //$NON-NLS-1$
		this.labelCodError.setForeground(Color.red);
		this.labelCodError.setFont(new java.awt.Font("MS Sans Serif",
				java.awt.Font.BOLD, 12));

		constraintValor.gridx = 0;
		constraintValor.gridy = 1;
		constraintValor.ipadx = 0;
		constraintValor.ipady = 5;
		constraintValor.insets = new java.awt.Insets(0, 0, 0, 0);
		constraintValor.fill = GridBagConstraints.BOTH;

		constraintsTexto0.gridx = 0;
		constraintsTexto0.gridy = 0;
		constraintsTexto0.gridwidth = GridBagConstraints.REMAINDER;
		constraintsTexto0.ipadx = 32;
		constraintsTexto0.ipady = 1;
		constraintsTexto0.insets = new java.awt.Insets(5, 0, 5, 5);
		constraintsTexto0.anchor = GridBagConstraints.WEST;

		constraintsValor.gridx = 1;
		constraintsValor.gridy = 1;
		constraintsValor.ipadx = 96;
		constraintsValor.ipady = 17;
		constraintsValor.insets = new java.awt.Insets(0, 5, 0, 0);
		constraintsValor.anchor = GridBagConstraints.WEST;
		constraintsValor.gridwidth = GridBagConstraints.REMAINDER;
		constraintsValor.fill = GridBagConstraints.BOTH;
		constraintsValor.weightx = 1.0D;

		constraintsJLabel2.gridx = 0;
		constraintsJLabel2.gridy = 2;
		constraintsJLabel2.gridheight = GridBagConstraints.REMAINDER;
		constraintsJLabel2.gridwidth = GridBagConstraints.REMAINDER;
		constraintsJLabel2.fill = GridBagConstraints.BOTH;
		constraintsJLabel2.weightx = 1D;
		constraintsJLabel2.weighty = 1D;
		constraintsJLabel2.anchor = GridBagConstraints.NORTH;

		constraintsJLabel2.insets = new java.awt.Insets(10, 0, 0, 0);

		jLabel2.setText(Messages.getString("PanelError.4")); //$NON-NLS-1$
		jLabel2.setHorizontalTextPosition(SwingConstants.LEFT);
		jLabel2.setVerticalTextPosition(SwingConstants.TOP);
		jLabel2.setVerticalAlignment(SwingConstants.TOP);
		this.add(labelTexto1, constraintValor);
		this.add(labelTexto0, constraintsTexto0);
		this.add(labelCodError, constraintsValor);
		this.add(jLabel2, constraintsJLabel2);
	}

	/**
	 * Any argument that is neither a List nor an Exception, including null, leaves the panel
	 * unchanged.
	 */
	public void setDatos(Object datos) {
		String msg = "";

		if (datos instanceof List<?>) {
			List<?> lista = (List<?>) datos;
			// The return-code entry is parsed from its string form, so a non-numeric value throws
			// NumberFormatException.
			int codError = Integer.parseInt(lista.get(IModeloVersiones.CODIGO_RETORNO).toString());
			
			// Codes 2, 4, 5, 6, 7, 10 and 12 are transaction errors, and 3, 8, 9 and 11 are server
			// errors. Any other code, such as 0 or 1, is reported as unknown. For example, code 9
			// yields the server message ending "Código: 9".
			switch (codError) {
			case 2:
			case 4:
			case 5:
			case 6:
			case 7:
			case 10:
			case 12:
				msg = "Error en la transacción. Código: " + codError;
				break;
			case 3:
			case 8:
			case 9:
			case 11:
				msg = "Error genérico en el servidor, inténtelo más tarde. Código: " + codError;
				break;

			default:
				msg = "Error desconocido. Código: " + codError;
				break;
			}

			this.labelCodError.setText(msg);
			// The tooltip repeats the text so a message cut off by the label width can still be
			// read.
			this.labelCodError.setToolTipText(msg);
		}else if (datos instanceof Exception){
			if (datos instanceof UnknownHostException){
				// Only this branch uses the exception message rather than its class name.
				msg = "Host desconocido: " + ((Exception) datos).getMessage();
				this.labelCodError.setText(msg);	
				this.labelCodError.setToolTipText(msg);
			}
			else if(datos instanceof SSLHandshakeException){
				msg = "Host desconocido: " + ((Exception) datos).getClass().getSimpleName();
				this.labelCodError.setText(msg);
				this.labelCodError.setToolTipText(msg);
				// Only the SSL and XML-parse branches replace the explanatory label; other
				// branches leave whatever text it held before.
				this.jLabel2.setText(Messages.getString("PanelError.5"));
			}
			else if(datos instanceof SAXParseException){
				msg = "Rechazo Host : " + ((Exception) datos).getClass().getSimpleName();
				this.labelCodError.setText(msg);
				this.labelCodError.setToolTipText(msg);
				this.jLabel2.setText(Messages.getString("PanelError.6"));
			}else{
				msg = "Host desconocido: " + ((Exception) datos).getClass().getSimpleName();
				this.labelCodError.setText(msg);
				this.labelCodError.setToolTipText(msg);
			}
		}

	}

}
