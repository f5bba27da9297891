package com.selbezo.versprog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Base class of a request/response exchange: it sends XML through a Conexion and parses the reply
 * with the shared SAX parser.
 */
public abstract class Transaccion implements Serializable {
	
	private static final long serialVersionUID = -9122375664635077787L;
	/**
	 * A single parser is created once and shared by all instances; procesaSAX sets a new content
	 * handler on it for each response.
	 */
	private static XMLReader parser;
	protected String direcBaseTrans;
	protected List<?> lista;
	protected ArrayList<Object> lis=new ArrayList<Object>();
	protected String XmlMandar;
	
	// Modelo, Ejercicio, Version
	protected static int MOD=0;
	/**
	 * Positions in the input Vector: modelo at 0, ejercicio at 1 and version at 2.
	 */
	protected static int EJE=1;
	protected static int VER=2;
	
	static final String JAXP_SCHEMA_LANGUAGE = "http://java.sun.com/xml/jaxp/properties/schemaLanguage";
	static final String W3C_XML_SCHEMA = "http://www.w3.org/2001/XMLSchema";
	static final String JAXP_SCHEMA_SOURCE = "http://java.sun.com/xml/jaxp/properties/schemaSource";
    // Errores posibles al llamar a execute!
	protected String result = null;
    protected Exception excep = null;
	protected Conexion conex = null;
    //Codigo de error
    protected int codError = 0;
    
    ArrayList<?> errores=new ArrayList<Object>();
    

    // Se crea el SAXParser estatico!!!
    
    static {
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            spf.setValidating(false);
            // Sin entidades externas en las respuestas del servidor
            spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            SAXParser sp = spf.newSAXParser();
            parser = sp.getXMLReader();
            
            // y se asigna el ErrorHandler 
            parser.setErrorHandler(new ErrParser());            
        }
        catch(SAXException e){
            // If creating the parser fails, the error is reported and parser is never assigned.
            Utilidades.ponError("Error al crear el parser",e);
        }
        catch (ParserConfigurationException pe) {
            Utilidades.ponError("Error en la configuraci\u00f3n del parser",pe);
        }  
    }

    public Transaccion(String direcBaseTrans){
    	this.direcBaseTrans=direcBaseTrans;
    	// This runs before the subclass field initializers, so addErrores must use only fields of
    	// this class, such as errores.
    	addErrores();
    }
    
    /**
     * Obtiene una cadena con el mensaje de error asociado al primer error 
     * existente en la lista de errores posibles para una determinada transaccion.
     * En caso de que el código de error no esté incluido devolverá 
     * "Error desconocido..".
     * @param codigo, Código del error del que se quiere obtener el mensaje.
     * @return Cadena con el mensaje de error correspondiente.
     */
    public String getError(int codigo){
        int size=errores.size();
        // Codes are compared in list order, so the first entry with a matching code wins.
        for(int i=0;i<size;i++){
        	ErrorTrans error=(ErrorTrans)errores.get(i);
            if(error.getCodError()==codigo)                                                                                                    
                return error.getCadError();
        }
        return "Error desconocido..";
    }
    
    protected abstract void addErrores();

    /**
     * Ejecuta la transaccion.
     * @param aux, la conexión por la que llega la transaccion
     * @param vec, información que se necesita para construir el XML a enviar
     * @exception Exception en caso de producirse algun error al realizar la transaccion.
     */
    protected abstract ArrayList<?> execute (Conexion aux, Vector<?> vec)throws Exception;
    
    
    /**
     * Procesa la respuesta mediante una interface SaxModelo.
     * @param modelo Manejador que procesa la respuesta.
     * @param http Inputstream al que se puede leer.
     * @exception Exception en caso de producirse algún error de excepción.
     */
    protected void procesaSAX(SaxModelo modelo, 
            InputStream http)
  
            throws Exception{
        
        try {
        	
          	parser.setContentHandler(modelo);
          
            parser.parse(new InputSource(http));           
            
        } catch (IOException ioe) {
        	ioe.printStackTrace();
            // An IOException is kept in excep and not rethrown, so callers must check excep or
            // call getResult.
            excep=ioe;
        } catch (SAXException e) {
            excep=e;
            
            // A SAXException is both recorded and rethrown.
            throw e;
        }
    }

    protected void descargaModulo() {
        
    }
    
    /**
     * Imprime por pantalla la respuesta de la transacción.
     */
    public void printRespuesta(){
        try{
            // This reads the connection's input stream to the end, so the stream cannot be read
            // again afterwards.
            BufferedReader   reader   =   new   BufferedReader(new   InputStreamReader   (conex.getElInputStream())); 
            String   line   =   null; 
            while   ((line   =   reader.readLine())   !=   null){ 
                System.err.println(line); 
            } 
        } catch (Exception e){ 
            excep=e;           
        }
    }   

    /**
     * Devuelve el código de vuelta de la transacción.
     * @return Código de vuelta de la transacción.
     * @throws Exception la excepción producida, si no hay resultado.
     */
    public String getResult () throws Exception {
        // A stored result takes precedence; failing that, the recorded exception is thrown; with
        // neither, null is returned.
        if (result != null)
            return result;
        else if (excep != null)
            throw excep;
        else return null;
    }

    /**
     * @return direcBaseTr
     */
    public String getDirecBaseTr() {
        return direcBaseTrans;
    }
}
