package com.selbezo.versprog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Cliente HTTP con el que se mandan las transacciones al servidor de
 * actualizaciones.
 */
public class Conexion {

	/** La última respuesta recibida */
	private byte[] respuesta = new byte[0];

	/**
	 * Manda por POST el XML de la transacción y devuelve la respuesta.
	 * @param xml XML de la transacción.
	 * @param url Dirección del servidor.
	 * @return El texto de la respuesta.
	 * @throws IOException Si no se puede conectar o el servidor responde con error.
	 */
	public String mandaTransac(String xml, String url) throws IOException {
		// openConnection does not connect yet, so the method, output flag and header must all be
		// set before the body is written.
		HttpURLConnection conexion = (HttpURLConnection) new URL(url).openConnection();
		conexion.setRequestMethod("POST");
		conexion.setDoOutput(true);
		conexion.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
		try (OutputStream salida = conexion.getOutputStream()) {
			salida.write(xml.getBytes(StandardCharsets.UTF_8));
		}
		// getInputStream throws IOException on an HTTP error status, so an error body never
		// reaches respuesta.
		try (InputStream entrada = conexion.getInputStream()) {
			respuesta = entrada.readAllBytes();
		}
		// The bytes are kept so getElInputStream can replay this same response.
		return new String(respuesta, StandardCharsets.UTF_8);
	}

	/**
	 * Devuelve de nuevo la última respuesta, como un InputStream.
	 * @return InputStream de la última respuesta.
	 */
	public InputStream getElInputStream() {
		return new ByteArrayInputStream(respuesta);
	}
}
