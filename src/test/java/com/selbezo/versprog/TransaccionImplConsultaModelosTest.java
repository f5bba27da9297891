/*
 * Checks a model query against the loopback test server when the response lists two URL and TAM
 * pairs: the result list must hold the code, model, year and version, then the URLs and the sizes
 * in their order, and printRespuesta must write the raw response to standard error.
 */
package com.selbezo.versprog;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;

class TransaccionImplConsultaModelosTest {

	@Test
	void consultaDeModeloConDosFicheros() throws Exception {
		try (Prueba servidor = new Prueba()) {
			String b = servidor.base();
			servidor.respuesta = "<ACTVERSION CODIGO=\"1\"><URL>" + b + "/a.sh</URL><TAM>190</TAM><URL>" + b
				+ "/b.sh</URL><TAM>116</TAM><MODELO>200W</MODELO><EJERCICIO>2008</EJERCICIO>"
				+ "<VERSION>0.08</VERSION></ACTVERSION>";
			TransaccionImplConsultaModelos consulta = new TransaccionImplConsultaModelos(servidor.url());
			// Otra consulta con otra dirección no cambia la de la primera
			new TransaccionImplConsultaModelos(b + "/otra");

			List<?> lista = consulta.execute(new Conexion(), new Vector<String>(Arrays.asList("200W", "2008", "0.07")));

			assertEquals(Arrays.asList("1", "200W", "2008", "0.08", Arrays.asList(b + "/a.sh", b + "/b.sh"),
				Arrays.asList("190", "116")), lista);
			// System.err is swapped for a UTF-8 buffer and put back in finally, so later tests
			// keep the real stream even if printing throws.
			PrintStream err = System.err;
			ByteArrayOutputStream salida = new ByteArrayOutputStream();
			System.setErr(new PrintStream(salida, true, "UTF-8"));
			try {
				consulta.printRespuesta();
			} finally {
				System.setErr(err);
			}
			// trim drops any line break the printing adds after the text.
			assertEquals(servidor.respuesta, salida.toString("UTF-8").trim());
		}
	}
}
