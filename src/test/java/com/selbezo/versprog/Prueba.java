package com.selbezo.versprog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

/**
 * Servidor de actualizaciones de las pruebas, en un puerto libre de loopback,
 * y utilidades para manejar las ventanas desde las pruebas.
 */
public class Prueba implements AutoCloseable {

	/** Fichero de la nueva versión: deja un fichero "ejecutado" a su lado */
	public static final byte[] FICHERO = "#!/bin/sh\ntouch \"$(dirname \"$0\")/ejecutado\"\n"
		.getBytes(StandardCharsets.UTF_8);

	/** Tamaño del fichero que se sirve despacio */
	public static final int TAM_LENTO = 200 * 1000;

	private final HttpServer servidor;

	/** Respuesta a las transacciones */
	public volatile String respuesta;

	/** Número de descargas pedidas */
	public final AtomicInteger descargas = new AtomicInteger();

	public Prueba() throws IOException {
		// Port 0 lets the system pick a free port. The second 0 asks for the default backlog.
		servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		// respuesta is read on every request, so a test can change it between transactions.
		servidor.createContext("/versiones", p -> responde(p, respuesta.getBytes(StandardCharsets.UTF_8)));
		servidor.createContext("/ficheros/app.sh", p -> {
			descargas.incrementAndGet();
			responde(p, FICHERO);
		});
		servidor.createContext("/lento/app.sh", p -> {
			descargas.incrementAndGet();
			// The length is announced up front: 200 blocks of 1000 bytes give TAM_LENTO, 200000.
			p.sendResponseHeaders(200, TAM_LENTO);
			try (OutputStream salida = p.getResponseBody()) {
				for (int i = 0; i < 200; i++) {
					salida.write(new byte[1000]);
					salida.flush();
					// 20 ms per block makes the download last about 4 s, long enough to cancel it
					// midway.
					Thread.sleep(20);
				}
			} catch (InterruptedException e) {
				// Restores the interrupt flag. The body is then shorter than announced.
				Thread.currentThread().interrupt();
			}
		});
		// Worker threads let a slow download and other requests be served at the same time.
		servidor.setExecutor(Executors.newCachedThreadPool());
		servidor.start();
	}

	private static void responde(HttpExchange p, byte[] cuerpo) throws IOException {
		p.sendResponseHeaders(200, cuerpo.length);
		try (OutputStream salida = p.getResponseBody()) {
			salida.write(cuerpo);
		}
	}

	public String base() {
		return "http://localhost:" + servidor.getAddress().getPort();
	}

	public String url() {
		return base() + "/versiones";
	}

	/** Responde con una nueva versión cuyo fichero está en la ruta indicada */
	public void nuevaVersion(String modelo, String ejercicio, String version, String ruta, int tam) {
		// There is no URLDESUSUARIO element, so that field stays null in SaxModelo.
		respuesta = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ACTVERSION CODIGO=\"1\"><URL>" + base() + ruta
			+ "</URL><TAM>" + tam + "</TAM><MODELO>" + modelo + "</MODELO><EJERCICIO>" + ejercicio
			+ "</EJERCICIO><VERSION>" + version + "</VERSION><NOVEDADES>" + base()
			+ "/novedades.html</NOVEDADES></ACTVERSION>";
	}

	public void close() {
		servidor.stop(0);
	}

	/** Ejecuta en el hilo de eventos y espera su resultado */
	public static <T> T enEdt(Callable<T> tarea) throws Exception {
		FutureTask<T> futura = new FutureTask<T>(tarea);
		// FutureTask catches the task's exception, and get then rethrows it wrapped in
		// ExecutionException.
		EventQueue.invokeAndWait(futura);
		return futura.get();
	}

	/** Espera hasta que se cumpla la condición, como mucho 10 segundos */
	public static void espera(String que, BooleanSupplier condicion) throws InterruptedException {
		// Polls every 50 ms. The deadline is checked only after a failed check, so a condition
		// that holds never fails.
		for (long fin = System.currentTimeMillis() + 10000; !condicion.getAsBoolean(); Thread.sleep(50)) {
			if (System.currentTimeMillis() > fin) throw new AssertionError("No se cumple: " + que);
		}
	}

	/** La ventana visible de la clase indicada, o null */
	public static <T extends Window> T ventana(Class<T> clase) {
		for (Window w : Window.getWindows()) {
			if (clase.isInstance(w) && w.isShowing()) return clase.cast(w);
		}
		return null;
	}

	/** Los componentes de la clase indicada dentro del contenedor */
	public static <T> List<T> componentes(Container c, Class<T> clase) {
		List<T> lista = new ArrayList<T>();
		for (Component hijo : c.getComponents()) {
			if (clase.isInstance(hijo)) lista.add(clase.cast(hijo));
			// A matching Container is both added and searched, depth first.
			if (hijo instanceof Container) lista.addAll(componentes((Container) hijo, clase));
		}
		return lista;
	}

	/** Los textos de las etiquetas y botones visibles */
	public static String textos(Container c) throws Exception {
		return enEdt(() -> {
			StringBuilder sb = new StringBuilder();
			for (Component comp : componentes(c, Component.class)) {
				// Only components on screen count, so only the current screen's texts are
				// collected.
				if (!comp.isShowing()) continue;
				if (comp instanceof JLabel) sb.append(((JLabel) comp).getText()).append('\n');
				if (comp instanceof AbstractButton) sb.append(((AbstractButton) comp).getText()).append('\n');
			}
			return sb.toString();
		});
	}

	/** Pulsa el botón visible con ese texto, sin esperar a lo que haga */
	public static void pulsa(Container c, String texto) throws Exception {
		AbstractButton boton = enEdt(() -> {
			for (AbstractButton b : componentes(c, AbstractButton.class)) {
				if (b.isShowing() && texto.equals(b.getText())) return b;
			}
			throw new AssertionError("No hay botón " + texto);
		});
		// Queued with invokeLater so a modal dialog opened by the click cannot block the test
		// thread.
		EventQueue.invokeLater(boton::doClick);
	}

	/** Cierra todas las ventanas */
	public static void cierraVentanas() throws Exception {
		enEdt(() -> {
			for (Window w : Window.getWindows()) w.dispose();
			return null;
		});
	}
}
