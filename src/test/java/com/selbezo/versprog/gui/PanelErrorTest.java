/*
 * Checks the message PanelError shows for a list holding the code as its third element and for an
 * UnknownHostException, read from the third JLabel in the panel.
 */
package com.selbezo.versprog.gui;

import static com.selbezo.versprog.Prueba.componentes;
import static org.junit.jupiter.api.Assertions.*;

import java.net.UnknownHostException;
import java.util.Arrays;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

/**
 * Los mensajes del panel de error según el código o la excepción.
 */
class PanelErrorTest {

	private static String mensaje(Object datos) {
		PanelError panel = new PanelError();
		panel.setDatos(datos);
		// Index 2 follows the depth-first order that componentes returns.
		return componentes(panel, JLabel.class).get(2).getText();
	}

	@Test
	void mensajeSegunCodigoOExcepcion() {
		assertEquals("Error genérico en el servidor, inténtelo más tarde. Código: 8",
			mensaje(Arrays.asList(null, "", "8")));
		assertEquals("Error desconocido. Código: 99", mensaje(Arrays.asList(null, "", "99")));
		assertEquals("Host desconocido: servidor.example", mensaje(new UnknownHostException("servidor.example")));
	}
}
