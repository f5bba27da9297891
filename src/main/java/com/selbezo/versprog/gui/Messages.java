package com.selbezo.versprog.gui;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Textos de la interfaz gráfica, en el idioma indicado.
 */
public class Messages {

	private static final String BUNDLE_NAME = "com.selbezo.versprog.gui.messages"; //$NON-NLS-1$

	/**
	 * Not final, because setLocale replaces it and later getString calls use the new language.
	 */
	private static ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	/**
	 * Indica el idioma de los textos.
	 * @param locale Idioma: "es" (castellano, el de por defecto) o "ca" (catalán).
	 */
	public static void setLocale(String locale) {
		// The no-fallback control never falls to the default locale. A key that is missing still
		// comes from the base bundle.
		RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME, new Locale(locale),
			ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES));
	}

	/**
	 * Devuelve el texto de la clave; si no existe, la clave entre '!'.
	 * @param key Clave del texto.
	 * @return El texto.
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		}
		catch (MissingResourceException e) {
			// A missing key shows as !key! in the window instead of throwing.
			return '!' + key + '!';
		}
	}
}
