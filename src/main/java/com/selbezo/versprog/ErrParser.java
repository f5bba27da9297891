package com.selbezo.versprog;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Manejador de errores del parser de las respuestas del servidor. Los avisos
 * y errores se registran; un error fatal se lanza.
 */
public class ErrParser implements ErrorHandler {

	public void warning(SAXParseException e) {
		Utilidades.ponError("Aviso del parser", e);
	}

	public void error(SAXParseException e) {
		Utilidades.ponError("Error del parser", e);
	}

	/**
	 * Rethrowing ends the parse, and the caller receives this same exception.
	 */
	public void fatalError(SAXParseException e) throws SAXException {
		throw e;
	}
}
