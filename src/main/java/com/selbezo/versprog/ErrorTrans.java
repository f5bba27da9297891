package com.selbezo.versprog;

/**
 * Un error posible de una transacción: su código y su mensaje.
 */
public class ErrorTrans {

	/**
	 * Both fields are set once in the constructor and have no setters.
	 */
	private final int codError;
	private final String cadError;

	/**
	 * Constructor.
	 * @param codError Código del error.
	 * @param cadError Mensaje asociado al error.
	 */
	public ErrorTrans(int codError, String cadError) {
		this.codError = codError;
		this.cadError = cadError;
	}

	public int getCodError() {
		return codError;
	}

	public String getCadError() {
		return cadError;
	}
}
