// Sustituto del servidor de actualizaciones de versprog, para probar aquí el
// wizard y la comprobación sin ventana: no es el servidor real.
// Uso, desde la raíz del proyecto: java stubs/ServidorVersiones.java [puerto]  (8080 por defecto)
// Responde a cada POST de una transacción con un documento ACTVERSION calculado
// a partir del catálogo stubs/versiones.properties, y sirve por GET los
// ficheros de stubs/ficheros/.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ServidorVersiones {

	private static final Path CARPETA = Path.of("stubs");
	private static final Path FICHEROS = CARPETA.resolve("ficheros");

	public static void main(String[] args) throws IOException {
		int puerto = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		HttpServer servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), puerto), 0);
		servidor.createContext("/", ServidorVersiones::atiende);
		servidor.start();
		System.out.println("Servidor de versiones en http://localhost:" + puerto + "/versiones");
	}

	private static void atiende(HttpExchange peticion) throws IOException {
		try (peticion) {
			if ("POST".equals(peticion.getRequestMethod())) {
				String xml = new String(peticion.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
				String base = "http://" + peticion.getRequestHeaders().getFirst("Host") + "/ficheros/";
				responde(peticion, 200, "text/xml; charset=UTF-8", respuesta(xml, base).getBytes(StandardCharsets.UTF_8));
				return;
			}
			String nombre = peticion.getRequestURI().getPath().replaceFirst("^/ficheros/", "");
			Path fichero = FICHEROS.resolve(nombre).normalize();
			if (!nombre.isEmpty() && fichero.startsWith(FICHEROS) && Files.isRegularFile(fichero)) {
				String tipo = nombre.endsWith(".html") ? "text/html; charset=UTF-8" : "application/octet-stream";
				responde(peticion, 200, tipo, Files.readAllBytes(fichero));
			} else {
				responde(peticion, 404, "text/plain", ("No existe: " + nombre).getBytes(StandardCharsets.UTF_8));
			}
		}
	}

	/**
	 * Calcula la respuesta a la transacción: CODIGO 1 si el catálogo tiene una
	 * versión más nueva, 0 si no, 2 si no conoce el modelo y el ejercicio.
	 */
	static String respuesta(String xml, String base) throws IOException {
		String modelo = elemento(xml, "MODELO");
		String ejercicio = elemento(xml, "EJERCICIO");
		String version = elemento(xml, "VERSION");
		Properties catalogo = new Properties();
		try (InputStream entrada = Files.newInputStream(CARPETA.resolve("versiones.properties"))) {
			catalogo.load(entrada);
		}
		String linea = catalogo.getProperty(modelo + "." + ejercicio);
		if (linea == null) {
			return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ACTVERSION CODIGO=\"2\"/>";
		}
		// versión;fichero[,fichero...];novedades
		String[] partes = linea.split(";");
		String nueva = partes[0].trim();
		if (compara(nueva, version) <= 0) {
			return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ACTVERSION CODIGO=\"0\"/>";
		}
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><ACTVERSION CODIGO=\"1\">");
		for (String fichero : partes[1].split(",")) {
			fichero = fichero.trim();
			sb.append("<URL>").append(base).append(fichero).append("</URL>");
			sb.append("<TAM>").append(Files.size(FICHEROS.resolve(fichero))).append("</TAM>");
		}
		sb.append("<MODELO>").append(modelo).append("</MODELO>");
		sb.append("<EJERCICIO>").append(ejercicio).append("</EJERCICIO>");
		sb.append("<VERSION>").append(nueva).append("</VERSION>");
		sb.append("<NOVEDADES>").append(base).append(partes[2].trim()).append("</NOVEDADES>");
		return sb.append("</ACTVERSION>").toString();
	}

	/** Compara dos versiones como números separados por puntos. */
	static int compara(String a, String b) {
		String[] pa = a.split("\\.");
		String[] pb = b.split("\\.");
		for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
			int na = i < pa.length ? Integer.parseInt(pa[i]) : 0;
			int nb = i < pb.length ? Integer.parseInt(pb[i]) : 0;
			if (na != nb) {
				return Integer.compare(na, nb);
			}
		}
		return 0;
	}

	private static String elemento(String xml, String nombre) {
		Matcher m = Pattern.compile("<" + nombre + ">(.*?)</" + nombre + ">", Pattern.DOTALL).matcher(xml);
		return m.find() ? m.group(1).trim() : "";
	}

	private static void responde(HttpExchange peticion, int estado, String tipo, byte[] cuerpo) throws IOException {
		peticion.getResponseHeaders().set("Content-Type", tipo);
		peticion.sendResponseHeaders(estado, cuerpo.length);
		try (OutputStream salida = peticion.getResponseBody()) {
			salida.write(cuerpo);
		}
	}
}
