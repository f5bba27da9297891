package com.selbezo.versprog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Descarga desde el servidor el fichero de la nueva versión.
 */
public class Descarga {

	/** Indica si se ha cancelado la descarga en curso */
	private volatile boolean cancelada;

	/**
	 * Descarga la url en el directorio indicado, con el nombre del último
	 * segmento de la url, informando a la vista de los bytes leidos y del
	 * final de la descarga. Si termina antes de tam bytes sin haberse
	 * cancelado, se borra el fichero y se lanza IOException.
	 * @param url Dirección del fichero.
	 * @param directorio Directorio de destino.
	 * @param tam Tamaño del fichero.
	 * @param vista Vista a la que se informa del progreso.
	 * @throws IOException Si falla la conexión o la escritura, o el fichero llega incompleto.
	 * @throws InterruptedException Si se interrumpe la descarga.
	 */
	public void descargaDesdeServidor(String url, String directorio, int tam, IVistaVersiones vista)
			throws IOException, InterruptedException {
		// Reset on every call so that a cancel from an earlier download does not stop this one.
		cancelada = false;
		// The name is the last URL segment: .../ficheros/app.sh becomes directorio/app.sh.
		File fichero = new File(directorio, url.substring(url.lastIndexOf("/") + 1));
		int total = 0;
		try (InputStream entrada = new URL(url).openStream();
				OutputStream salida = new FileOutputStream(fichero)) {
			byte[] buffer = new byte[4096];
			int leidos;
			// The flag is checked before each read of up to 4096 bytes, so a cancel takes effect
			// within one more block.
			while (!cancelada && (leidos = entrada.read(buffer)) != -1) {
				salida.write(buffer, 0, leidos);
				total += leidos;
				// total is the running sum, not the size of this block.
				vista.bytesLeidos(total);
			}
		}
		// Both streams are already closed here, so the file can be deleted.
		if (cancelada) {
			fichero.delete();
		} else if (total < tam) {
			fichero.delete();
			throw new IOException("Descarga incompleta: " + total + " de " + tam + " bytes");
		} else {
			fichero.setExecutable(true);
			vista.finDescarga();
		}
	}

	/**
	 * Cancela la descarga en curso: se borra el fichero a medio descargar.
	 */
	public void cancelarDescarga() {
		cancelada = true;
	}
}
