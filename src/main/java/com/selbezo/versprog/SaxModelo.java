package com.selbezo.versprog;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Lee la respuesta del servidor de actualizaciones: el código de vuelta
 * (atributo CODIGO de ACTVERSION), la URL y el tamaño del fichero de la
 * nueva versión (el primero, si hay varios), el modelo, el ejercicio,
 * la versión, la URL de descarga del usuario y la de las novedades.
 */
public class SaxModelo extends DefaultHandler {

	private String codVuelta;
	private String urlVuelta;
	private String tamañoVuelta;
	private String modelo;
	private String ejercicio;
	private String version;
	private String urlDesUsuario;
	private String novedades;

	/**
	 * Holds only the text read since the latest start tag.
	 */
	private StringBuffer sBuffer = new StringBuffer();

	// Acumula el texto del elemento actual
	public void characters(char[] chars, int start, int length) throws SAXException {
		// The parser may split one element's text across several calls, so the text is appended
		// rather than replaced.
		sBuffer.append(chars, start, length);
	}

	// Eventos SAX al empezar los elementos
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
		if (qName.equals("ACTVERSION")) {
			codVuelta = atts.getValue("CODIGO");
		}
		// Cleared at every start tag, so text a parent had before a child is dropped.
		sBuffer.setLength(0);
	}

	// Eventos SAX al cerrar los elementos
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
		String texto = sBuffer.toString().trim();
		switch (qName) {
			case "URL":
				// Only the first URL and the first TAM are kept. With a.sh then b.sh, urlVuelta is
				// a.sh.
				if (urlVuelta == null) urlVuelta = texto;
				break;
			case "TAM":
				if (tamañoVuelta == null) tamañoVuelta = texto;
				break;
			case "MODELO":
				modelo = texto;
				break;
			case "EJERCICIO":
				ejercicio = texto;
				break;
			case "VERSION":
				version = texto;
				break;
			case "URLDESUSUARIO":
				urlDesUsuario = texto;
				break;
			case "NOVEDADES":
				novedades = texto;
				break;
		}
	}

	/**
	 * The CODIGO attribute, or null if no ACTVERSION element was seen.
	 */
	public String getResult() {
		return codVuelta;
	}

	public String getUrlVuelta() {
		return urlVuelta;
	}

	public String getTamañoVuelta() {
		return tamañoVuelta;
	}

	public String getModelo() {
		return modelo;
	}

	public String getEjercicio() {
		return ejercicio;
	}

	public String getVersion() {
		return version;
	}

	public String getUrlDesUsuario() {
		return urlDesUsuario;
	}

	public String getNovedades() {
		return novedades;
	}
}
