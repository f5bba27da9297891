package com.selbezo.versprog;

/**
 * Adaptador de IEstado: ningún evento hace nada, de modo que cada estado
 * sobrescribe sólo los eventos a los que responde.
 */
public abstract class AdaptadorDeEstado implements IEstado {

	/**
	 * Empty on purpose: a state that ignores this event stays in place and nothing changes.
	 */
	public void siguiente(Object dato) {
	}

	public void finalizar() {
	}

	public void cancelar() {
	}
}
