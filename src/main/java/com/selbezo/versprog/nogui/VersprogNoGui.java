package com.selbezo.versprog.nogui;

import com.selbezo.versprog.Conexion;
import com.selbezo.versprog.ControladorVersiones;
import com.selbezo.versprog.IModeloVersiones;
import com.selbezo.versprog.IVistaVersiones;
import com.selbezo.versprog.ModeloVersiones;
import com.selbezo.versprog.VistaVersiones;
import com.selbezo.versprog.gui.DialogoVersprog;
import com.selbezo.versprog.gui.IGui;

import java.awt.EventQueue;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.JFrame;

/**
 * Introduce en el descargador una ventana para ser mostrada en caso de
 * actualizarse el descargador.
 */
public class VersprogNoGui implements IGui {

    /*********************** Atributos de la clase **********************/
    private static String osId;
    private static Logger logger = Logger.getLogger(VersprogNoGui.class.getName());

    /************************ Atributos ********************************/
    private Map<Object, Object> action;
    private String modelo;
    private String version;
    private String ejercicio;
    private IModeloVersiones modeloV;
    private IVistaVersiones vistaV;

    /********************** Constantes **************************/
    private final JFrame padre;
    private final String ejercicioV;

    /**
     * Prepara el modelo, la vista y el controlador de versiones.
     *
     * @param padre el formulario al cual debe estar relacionado el
     * dialogo de nueva version
     * @param modelo
     * @param ejercicio
     * @param version
     * @param xmlCversionBaseURL
     * @param ejercicioV si se indica, ejercicio que sustituye al de la nueva version
     */
    public VersprogNoGui(JFrame padre, String modelo, String ejercicio, String version,
            String xmlCversionBaseURL, String... ejercicioV) {
        this.padre = padre;
        this.modelo = modelo;
        this.version = version;
        this.ejercicio = ejercicio;

        // Only the first optional argument is used. With none, ejercicioV stays null and the new
        // version's own exercise is kept.
        this.ejercicioV = (ejercicioV.length > 0) ? ejercicioV[0] : null;

        modeloV = new ModeloVersiones(new Conexion(), xmlCversionBaseURL);
        vistaV = new VistaVersiones(this, modeloV);
        // The controller is not stored. Its flag is true only on Windows, the same test as killApp
        // below.
        new ControladorVersiones(modeloV, vistaV, "W".equals(VersprogNoGui.getOSId()));
    }

    @Override
    public void addActions(Map<Object, Object> action) {
        this.action = action;
    }

    @Override
    public void bytesLeidos(int bytes) {
    }

    @Override
    public Object getDatosDescarga() {
        /* Los datos en el caso de un versprog son:
         * 0: modelo, 1: ejercicio, 2: version */
        Vector<String> vector = new Vector<String>();
        vector.add(modelo);
        vector.add(ejercicio);
        vector.add(version);
        return vector;
    }

    @Override
    public void ponEtiqueta(String etiqueta) {
    }

    @Override
    public void showDisplay(int tipo, Object datos) {
        switch (tipo) {
            case PANELNUEVAVERSION:
                // datos must be a mutable List. set replaces the exercise in place, so the
                // caller's list is changed too.
                @SuppressWarnings("unchecked")
                List<Object> dato = (List<Object>) datos;
                // la posicion 5 de los datos de la nueva version es el ejercicio
                if (ejercicioV != null)
                    dato.set(IModeloVersiones.EJERCICIO, ejercicioV);
                mostrarDialogoVersprog(dato);
                showReloj(false);
                break;

            case PANELERROR:
                logger.log(Level.WARNING, "Actualizar versión: Error al actualizar versión", datos);
                break;

            default:
                break;
        }
    }

    private void mostrarDialogoVersprog(List<?> datos) {
        boolean killApp = "W".equals(VersprogNoGui.getOSId());
        DialogoVersprog jdialogo = new DialogoVersprog(padre, modelo, ejercicio, version, killApp);
        jdialogo.addActions(action);

        // From here the view is given the dialog instead of this object. This happens before the
        // dialog gets its data and is shown.
        vistaV.setGui(jdialogo);
        jdialogo.setMVC(vistaV, modeloV);

        jdialogo.setNuevaVersion(datos);
        jdialogo.setVisible(true);
    }

    @Override
    public void showReloj(boolean visible) {
    }

    public void siguiente() {
        EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                // addActions must have been called first, with an Action stored under "Siguiente".
                // Otherwise this throws on the event thread. The action receives a null event.
                Action action = (Action) VersprogNoGui.this.action.get("Siguiente");
                action.actionPerformed(null);
            }
        });
    }

    /**
     * Devuelve el sistema operativo donde se está ejecutando.
     *
     * @return "W": windows, "M": mac, "L": linux, "O": otro
     */
    public static String getOSId() {
        // The value is computed once and cached. Concurrent first calls may each compute it, but
        // they get the same result.
        if (osId == null) {
            String opSys = System.getProperty("os.name");

            // This is a case-sensitive substring match, checked in this order. For example,
            // "Windows 10" gives "W" and "Mac OS X" gives "M".
            if (opSys.indexOf("Windows") != -1) {
                osId = "W";
            } else if (opSys.indexOf("Linux") != -1) {
                osId = "L";
            } else if (opSys.indexOf("Mac") != -1) {
                osId = "M";
            } else {
                osId = "O";
            }

        }
        return osId;
    }

    public static void main(String[] args) {
        // The proxy properties are set before the model and its connection are created.
        System.getProperties().put("https.proxySet", "true");
        System.getProperties().put("https.proxyHost", "proxy.example");
        System.getProperties().put("https.proxyPort", "8889");
        System.getProperties().put("http.proxySet", "true");
        System.getProperties().put("http.proxyHost", "proxy.example");
        System.getProperties().put("http.proxyPort", "8889");

        // The system property versprog.url overrides the default base URL.
        new VersprogNoGui(null, "200W", "2008", "0.07", System.getProperty("versprog.url", "https://descargas.example/sincertificados")).siguiente();
    }
}
