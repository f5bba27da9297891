package com.selbezo.versprog;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Utilidades comunes de versprog.
 */
public class Utilidades {

	private static Logger logger = Logger.getLogger(Utilidades.class.getName());

	/**
	 * Registra un error en el log.
	 * @param msg Mensaje del error.
	 * @param e Excepción producida.
	 */
	public static void ponError(String msg, Exception e) {
		// Logged at WARNING with its stack trace. The caller then carries on.
		logger.log(Level.WARNING, msg, e);
	}
}
