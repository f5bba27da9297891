/*
 * Sends a version query built from the MODELO, EJERCICIO and VERSION values, parses the reply with
 * a SaxModelo and returns the fields as a list laid out by the IModeloVersiones indices.
 */
package com.selbezo.versprog;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Vector;

public class TransaccionImpl extends Transaccion {

	private static final long serialVersionUID = 1629253103342620932L;
	
	public TransaccionImpl(String direcBaseTrans) {
		super(direcBaseTrans);
	}

	/**
	 * Appends to the inherited lis, so calling it twice on one instance extends the same list;
	 * ModeloVersiones creates a new instance for each query.
	 */
	protected ArrayList<Object> execute(Conexion aux, Vector<?> vec) throws Exception {

		conex = aux;
				
		// Se crea el XMl con la informacion necesaria en funcion de los parametros de entrada
		creaXml(vec);
		
		SaxModelo modelo = new SaxModelo();
		
        try {

        	if (XmlMandar != null) {

        		// Se manda la transaccion
        		String s = conex.mandaTransac(XmlMandar,direcBaseTrans);
        
        		// The reply is turned into bytes with the platform default charset before parsing.
        		byte[] cad	= s.getBytes();
    
                // Se procesa la respuesta
                procesaSAX(modelo, new ByteArrayInputStream(cad));
                                
              	// Order matters: positions 0 to 8 match PATH_RED, PATH_USUARIO, CODIGO_RETORNO,
              	// TAMAÑO, MODELO, EJERCICIO, VERSION, URLDESUSUARIO and NOVEDADES.
              	lis.add(modelo.getUrlVuelta());
            	// Empty placeholder at PATH_USUARIO, which the controller later overwrites with
            	// the chosen directory.
            	lis.add("");
            	lis.add(modelo.getResult());
            	lis.add(modelo.getTamañoVuelta()); 	
            	lis.add(modelo.getModelo());
            	lis.add(modelo.getEjercicio());
            	lis.add(modelo.getVersion());
            	lis.add(modelo.getUrlDesUsuario());
            	lis.add(modelo.getNovedades());
        	}
        	else {
        		// Error al realizar la transaccion!!!
        		excep = new Exception("XML no generado.");
        		lis.add("XML no generado.");
        	}
        }
        catch (Exception e) {
            throw e;
        }
        
		return lis;
	}
	
	protected void creaXml(Vector<?> entrada) {
		
		// The vector needs at least three String elements at MOD, EJE and VER; for example
		// {"A","B","C"} yields
		// <CONVERSION><MODELO>A</MODELO><EJERCICIO>B</EJERCICIO><VERSION>C</VERSION></CONVERSION>.
		String modelo = (String)entrada.get(MOD);
		String ejercicio = (String)entrada.get(EJE);
		String version = (String)entrada.get(VER);
		
		
		final StringBuffer buffer = new StringBuffer(150);
		
		buffer.append("<CONVERSION>");
			buffer.append("<MODELO>").append(modelo).append("</MODELO>");
	        buffer.append("<EJERCICIO>").append(ejercicio).append("</EJERCICIO>");
	        buffer.append("<VERSION>").append(version).append("</VERSION>"); 
	    buffer.append("</CONVERSION>");
	    
	    XmlMandar = buffer.toString();
	}
	
	protected void addErrores() {
	}
}
