/*
 * Drives the update wizard through its buttons against a loopback test server, as a user would.
 * Each test gets a fresh server whose default response offers version 1.10 of 131W 2011, and a
 * fresh temporary folder. The helpers chain: abre shows the wizard for 1.00, busca also clicks
 * Siguiente and waits for a screen, and descarga also fills the directory and clicks Siguiente
 * again. Checks poll the visible texts with espera, since the buttons act on other threads.
 */
package com.selbezo.versprog.gui;

import static com.selbezo.versprog.Prueba.*;
import static org.junit.jupiter.api.Assertions.*;

import com.selbezo.versprog.Prueba;

import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JProgressBar;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * El wizard, tal como lo usa el usuario, contra el servidor de las pruebas.
 */
class DialogoVersprogTest {

	private Prueba servidor;
	private DialogoVersprog dialogo;

	@TempDir
	Path carpeta;

	@BeforeEach
	void arranca() throws Exception {
		servidor = new Prueba();
		// The TAM equals the file length, so the download completes; tests needing a short or slow
		// download replace the response before opening the wizard.
		servidor.nuevaVersion("131W", "2011", "1.10", "/ficheros/app.sh", FICHERO.length);
	}

	@AfterEach
	void cierra() throws Exception {
		cierraVentanas();
		servidor.close();
	}

	/** Abre el wizard de 131W 2011 1.00 contra la url, sin cerrar la aplicación */
	private void abre(String url, String idioma) throws Exception {
		dialogo = enEdt(() -> new DialogoVersprog(null, "131W", "2011", "1.00", url, false, idioma));
		// invokeLater keeps the test thread out of setVisible; it polls isShowing instead.
		EventQueue.invokeLater(() -> dialogo.setVisible(true));
		espera("wizard visible", dialogo::isShowing);
	}

	/** Pulsa Siguiente en la bienvenida y espera la pantalla que contiene el texto */
	private void busca(String texto) throws Exception {
		abre(servidor.url(), DialogoVersprog.CASTELLANO);
		pulsa(dialogo, "Siguiente");
		espera("pantalla con " + texto, () -> textosDe().contains(texto));
	}

	/**
	 * Wraps the checked exception of textos in an AssertionError so the call fits the
	 * BooleanSupplier that espera takes.
	 */
	private String textosDe() {
		try {
			return textos(dialogo);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Desde la nueva versión, descarga en la carpeta */
	private void descarga(String directorio) throws Exception {
		busca("1.10");
		enEdt(() -> {
			componentes(dialogo, NuevaVersion.class).get(0).jTextField.setText(directorio);
			return null;
		});
		pulsa(dialogo, "Siguiente");
	}

	@Test
	void bienvenidaYCancelarCierra() throws Exception {
		abre(servidor.url(), DialogoVersprog.CASTELLANO);
		String textos = textos(dialogo);
		assertTrue(textos.contains("buscará en el servidor"), textos);
		assertTrue(textos.contains("Siguiente\n") && textos.contains("Cancelar\n"), textos);
		pulsa(dialogo, "Cancelar");
		espera("wizard cerrado", () -> !dialogo.isShowing());
	}

	@Test
	void nuevaVersionMuestraModeloEjercicioVersionYNovedades() throws Exception {
		busca("1.10");
		String textos = textos(dialogo);
		// With a newline on both sides, each value has to be a whole label text, not part of a
		// longer one.
		assertTrue(textos.contains("\n131W\n") && textos.contains("\n2011\n") && textos.contains("\n1.10\n"), textos);
		// Novedades abre en el navegador la dirección de NOVEDADES
		NuevaVersion nueva = componentes(dialogo, NuevaVersion.class).get(0);
		// Index 1 depends on the depth-first order of componentes: the panel's second button
		// carries the URL as a client property.
		assertEquals(servidor.base() + "/novedades.html",
			componentes(nueva, JButton.class).get(1).getClientProperty("NOVEDADES"));
	}

	@Test
	void descargaGuardaElFicheroConLaBarraCompleta() throws Exception {
		descarga(carpeta.toString());
		espera("fin de la descarga", () -> textosDe().contains("descargado correctamente"));
		assertArrayEquals(FICHERO, Files.readAllBytes(carpeta.resolve("app.sh")));
		JProgressBar barra = componentes(dialogo, JProgressBar.class).get(0);
		assertEquals(FICHERO.length, barra.getMaximum());
		// The maximum comes from TAM and the value from the last count of bytes read, so both
		// equal the file length.
		assertEquals(FICHERO.length, barra.getValue());
	}

	@Test
	void descargaMasCortaQueTamMuestraElErrorYNoDejaFichero() throws Exception {
		// A TAM 1000 bytes above what is served makes the download end short, so the file is
		// deleted and an IOException is thrown, which the error screen names.
		servidor.nuevaVersion("131W", "2011", "1.10", "/ficheros/app.sh", FICHERO.length + 1000);
		descarga(carpeta.toString());
		espera("pantalla de error", () -> textosDe().contains("IOException"));
		assertFalse(textos(dialogo).contains("descargado correctamente"));
		assertFalse(Files.exists(carpeta.resolve("app.sh")));
	}

	@Test
	void finalizarEjecutaLaNuevaVersion() throws Exception {
		descarga(carpeta.toString());
		espera("fin de la descarga", () -> textosDe().contains("descargado correctamente"));
		pulsa(dialogo, "Finalizar");
		// The served script creates ejecutado beside itself, so that file appearing proves
		// Finalizar ran the download.
		espera("fichero ejecutado", () -> Files.exists(carpeta.resolve("ejecutado")));
		espera("wizard cerrado", () -> !dialogo.isShowing());
	}

	@Test
	void cancelarDuranteLaDescargaBorraElFichero() throws Exception {
		// The slow route sends 200 blocks of 1000 bytes with 20 ms pauses, about 4 seconds,
		// leaving time to cancel mid-download.
		servidor.nuevaVersion("131W", "2011", "1.10", "/lento/app.sh", TAM_LENTO);
		descarga(carpeta.toString());
		File fichero = carpeta.resolve("app.sh").toFile();
		JProgressBar barra = componentes(dialogo, JProgressBar.class).get(0);
		// Waiting for bytes on disk and a moved bar makes the cancel land inside the copy loop.
		espera("descarga empezada", () -> fichero.length() > 0 && barra.getValue() > 0);
		pulsa(dialogo, "Cancelar");
		espera("pantalla de cancelación", () -> textosDe().contains("Se ha cancelado"));
		espera("fichero borrado", () -> !fichero.exists());
		// After a pause the cancellation screen must still be shown, so no late end-of-download or
		// error screen replaced it.
		Thread.sleep(500);
		assertTrue(textos(dialogo).contains("Se ha cancelado"));
		pulsa(dialogo, "Finalizar");
		espera("wizard cerrado", () -> !dialogo.isShowing());
	}

	@Test
	void directorioInexistenteAvisaYNoDescarga() throws Exception {
		descarga(carpeta.resolve("no-existe").toString());
		espera("aviso", () -> aviso() != null);
		JDialog aviso = aviso();
		assertTrue(textos(aviso).contains("Directorio no existe"));
		enEdt(() -> {
			aviso.dispose();
			return null;
		});
		assertTrue(textos(dialogo).contains("1.10"));
		assertEquals(0, servidor.descargas.get());
	}

	/** El diálogo visible que no es el wizard: el del JOptionPane */
	private static JDialog aviso() {
		for (Window w : Window.getWindows()) {
			if (w instanceof JDialog && w.isShowing() && !(w instanceof DialogoVersprog)) return (JDialog) w;
		}
		return null;
	}

	@Test
	void catalan() throws Exception {
		abre(servidor.url(), DialogoVersprog.CATALAN);
		String textos = textos(dialogo);
		assertTrue(textos.contains("Aquest assistent cercarà"), textos);
		assertTrue(textos.contains("Següent\n") && textos.contains("Cancel·lar\n"), textos);
		assertEquals("Actualització de versió", dialogo.getTitle());
	}

	@Test
	void sinVersionNueva() throws Exception {
		servidor.respuesta = "<ACTVERSION CODIGO=\"0\"/>";
		busca("No hay ninguna versión nueva");
	}

	@Test
	void codigoDeErrorDelServidor() throws Exception {
		servidor.respuesta = "<ACTVERSION CODIGO=\"2\"/>";
		busca("Error en la transacción. Código: 2");
	}

	@Test
	void errorDeConexionYRespuestaMalformada() throws Exception {
		// A truncated document is not well-formed, so parsing fails with SAXParseException, whose
		// class name the error screen shows.
		servidor.respuesta = "<ACTVERSION CODIGO=\"1\"><URL>";
		busca("Rechazo Host : SAXParseException");
		cierraVentanas();

		int puerto;
		// Binding port 0 gets a free port that is released at once, so nothing listens there and
		// the connection is refused.
		try (ServerSocket libre = new ServerSocket(0)) {
			puerto = libre.getLocalPort();
		}
		abre("http://localhost:" + puerto + "/versiones", DialogoVersprog.CASTELLANO);
		pulsa(dialogo, "Siguiente");
		espera("error de conexión", () -> textosDe().contains("ConnectException"));
	}
}
