/*
 * SAX handler that reads the reply to a version query. startElement turns text capture on and
 * clears the buffer for URL, MODELO, EJERCICIO, VERSION and TAM; characters appends only while
 * capture is on; endElement stores the trimmed text and turns capture off. URL and TAM values are
 * appended to lists, so every repeated element is kept, while MODELO, EJERCICIO and VERSION keep
 * only the last value seen.
 */
package com.selbezo.versprog;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class SaxModeloConsultaModelos extends SaxModelo {
    
	public static final String COD_ERR = "COD_ERROR";
	public static final String ELEMENTO = "ACTVERSION";
	public static final String URL = "URL";
	public static final String CODIGO = "CODIGO";
	public static final String MODELO = "MODELO";
	public static final String EJERCICIO = "EJERCICIO";
	public static final String VERSION = "VERSION";
	public static final String TAMAÑO = "TAM";
	
	private String codVuelta;
	private ArrayList<String> urlVuelta;
	private String modelo;
	private String ejercicio;
	private String version;
	
	private int cod;
	
	/**
	 * True only between the start and end tags of a captured element, so whitespace and text
	 * belonging to other elements are dropped.
	 */
	private boolean tragaCaracteres;
	private StringBuffer sBuffer;
	private ArrayList<String> tamVuelta;
	
	public SaxModeloConsultaModelos() {
		cod = 0;
		
		urlVuelta = new ArrayList<String>();
		
		tragaCaracteres = false;
		sBuffer = new StringBuffer();
		
		tamVuelta = new ArrayList<String>();
	}
	
	// Acumula el texto del elemento actual
	public void characters(char[] chars, int start, int length) throws SAXException {
		
		if (tragaCaracteres) {
			// The parser may split one text node over several calls; appending joins the pieces,
			// so "ab" followed by "c" gives "abc".
			sBuffer.append(chars, start, length);
		}
		
	}

	// Eventos SAX al terminar el documento
	public void endDocument() throws SAXException {
		
	}

	// Eventos SAX al cerrar los elementos
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
			
		if (qName.equals(URL)) {
			setUrlVuelta(sBuffer.toString().trim());
			tragaCaracteres = false;
		}
		else if (qName.equals(MODELO)) {
			setModelo(sBuffer.toString().trim());
			tragaCaracteres = false;
		}
		else if (qName.equals(EJERCICIO)) {
			setEjercicio(sBuffer.toString().trim());
			tragaCaracteres = false;
		}
		else if (qName.equals(VERSION)) {
			setVersion(sBuffer.toString().trim());
			tragaCaracteres = false;
		}
		else if (qName.equals(TAMAÑO)) {
			setTamModelo(sBuffer.toString().trim());
			tragaCaracteres = false;			
		}
	}

	
	// Eventos SAX al empezar el documento
	public void startDocument() throws SAXException {
		
	}

	// Eventos SAX al empezar los elementos
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
		
		// The return code comes from the first attribute of ACTVERSION, and only when that
		// attribute is named CODIGO; for example <ACTVERSION CODIGO="1"> makes getResult return
		// "1".
		if (qName.equals(ELEMENTO) && atts.getQName(0).equals(CODIGO)) {
			codVuelta = atts.getValue(0);
		}
		else if (qName.equals(URL)) {
			tragaCaracteres = true;
			sBuffer.setLength(0);
		}
		else if (qName.equals(MODELO)) {
			tragaCaracteres = true;
			sBuffer.setLength(0);
		}
		else if (qName.equals(EJERCICIO)) {
			tragaCaracteres = true;
			sBuffer.setLength(0);
		}
		else if (qName.equals(VERSION)) {
			tragaCaracteres = true;
			sBuffer.setLength(0);
		}
		else if (qName.equals(TAMAÑO)) {
			tragaCaracteres = true;
			sBuffer.setLength(0);
		}
	}
	
	public String getResult() {
		return codVuelta;
	}
	
	public int getCodError() {
		return cod;
	}
	
	/**
	 * Returns the URL list, one entry per URL element in document order.
	 */
	public ArrayList<?> getModelos() {
		return urlVuelta;
	}
	
	public void setUrlVuelta(String urlv) {
		urlVuelta.add(urlv);
	}
	
	public void setModelo(String m) {
		this.modelo=m;
	}
	
	public void setEjercicio(String e) {
		this.ejercicio=e;
		}
	
	public void setVersion(String v) {
		this.version=v;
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
	
	/**
	 * One entry per TAM element, in document order, kept as text.
	 */
	public ArrayList<String> getTamModelos() {
		return tamVuelta;
	}
	
	private void setTamModelo(String tam) {
		tamVuelta.add(tam);
	}
}
