/*
 * Tests the windowless version check against a local Prueba server. Each test sets the server's
 * answer, builds a VersprogNoGui on the EDT for 200W, 2008 and version 0.07, and calls
 * siguiente(). A newer version must open a DialogoVersprog showing the new values, while CODIGO 2
 * must only log a WARNING and open no dialog.
 */
package com.selbezo.versprog.nogui;

import static com.selbezo.versprog.Prueba.*;
import static org.junit.jupiter.api.Assertions.*;

import com.selbezo.versprog.Prueba;
import com.selbezo.versprog.gui.DialogoVersprog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * La comprobación sin ventana, como la arranca un programa anfitrión.
 */
class VersprogNoGuiTest {

	private final Prueba servidor;

	/**
	 * JUnit builds a new instance per test, so each test gets its own server, which cierra closes.
	 */
	VersprogNoGuiTest() throws Exception {
		servidor = new Prueba();
	}

	@AfterEach
	void cierra() throws Exception {
		// Windows are closed before the server so that no dialog from one test is found by the
		// next.
		cierraVentanas();
		servidor.close();
	}

	private void comprueba() throws Exception {
		enEdt(() -> new VersprogNoGui(null, "200W", "2008", "0.07", servidor.url())).siguiente();
	}

	@Test
	void nuevaVersionAbreElWizard() throws Exception {
		servidor.nuevaVersion("200W", "2008", "0.08", "/ficheros/app.sh", FICHERO.length);
		comprueba();
		espera("wizard visible", () -> ventana(DialogoVersprog.class) != null);
		String textos = textos(ventana(DialogoVersprog.class));
		assertTrue(textos.contains("\n200W\n") && textos.contains("\n2008\n") && textos.contains("\n0.08\n"), textos);
	}

	@Test
	void errorSeRegistraComoAvisoSinVentana() throws Exception {
		// A CopyOnWriteArrayList is used because records may be published from another thread
		// while espera polls.
		List<LogRecord> registros = new CopyOnWriteArrayList<LogRecord>();
		Handler handler = new Handler() {
			public void publish(LogRecord r) {
				registros.add(r);
			}
			public void flush() {
			}
			public void close() {
			}
		};
		Logger logger = Logger.getLogger(VersprogNoGui.class.getName());
		logger.addHandler(handler);
		try {
			servidor.respuesta = "<ACTVERSION CODIGO=\"2\"/>";
			comprueba();
			espera("aviso registrado", () -> !registros.isEmpty());
			assertEquals(Level.WARNING, registros.get(0).getLevel());
			assertNull(ventana(DialogoVersprog.class));
		} finally {
			logger.removeHandler(handler);
		}
	}
}
