package com.selbezo.versprog.gui;

import com.selbezo.versprog.Conexion;
import com.selbezo.versprog.ControladorVersiones;
import com.selbezo.versprog.IModeloVersiones;
import com.selbezo.versprog.IVistaVersiones;
import com.selbezo.versprog.ModeloVersiones;
import com.selbezo.versprog.VistaVersiones;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.ComponentOrientation;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.plaf.FontUIResource;

/**
 * Dialogo que se encarga de interactuar con el usuario. Se trata de un
 * JDialog con un layout de tipo CardLayout, ya que las pantallas se
 * suceden en un orden lógico similar al de un wizard. <br/>
 * La parte inferior está formada por dos botones (Cancelar y
 * Siguiente/Finalizar), comunes a todas las pantallas
 */
public class DialogoVersprog extends JDialog implements IGui {

	private static final long serialVersionUID = 8448337829708181376L;

	/** URL del servidor de descargas */
	public static final String URL_PRODUCCION = "https://aeat.es/sincertificados";

	/** Constantes para el idioma */
	public static final String CATALAN = "ca";
	public static final String CASTELLANO = "es";

	/** Objeto modelo */
	private IModeloVersiones modeloV;

	/** Objeto Vista */
	private IVistaVersiones vistaV;

	/** Clave identificadora del modelo */
	private String modelo;

	/** Año del ejercicio liquidable */
	private String ejercicio;

	/** Clave identificadora del programa */
	private String version;

	/** JPanel contenedor del JDialog */
	private JPanel jContentPane = null;

	/** JPanel propio de la imagen, que se sitúa a la izquierda del JDialog */
	private JPanel jPanel = null;

	/** JPanel central sobre el que se irán apilando los CardLayout y donde se
	    mostrarán las pantallas */
	private JPanel jPanelCentral = null;

	/** JPanel de la parte inferior, contiene los botones Cancelar y
	    Siguiente/Finalizar */
	private JPanel jPanel2 = null;
	/**
	 * Secondary button, usually carrying Cancelar. Panels that offer a single choice hide it.
	 */
	private JButton jButton = null;
	/**
	 * Main button. Depending on the panel it carries the Siguiente, Finalizar or Cancelar action.
	 */
	public JButton jButton1 = null;

	/** Etiquetas para poder mostrar el cursor como 'reloj' cuando sea necesario */
	private Cursor cursorBeg;
	private Cursor cursorEnd;

	/** Propiedades para los botones Siguiente y Cancelar */
	private Map<Object, Object> actions;

	/** Objetos para mostar los diferentes JPanels */
	private final Bienvenida bienvenida;
	private final CancelaActualizacion cancelaActualizacion;
	private final Descarga descarga;
	private final FinDescarga finDescarga;
	private final NoVersion noVersion;
	private final NuevaVersion nuevaVersion;
	private final PanelError panelError;

	/** Booleano indicador de si la aplicación debe finalizar
	    tras su ejecución */
	private final boolean killApp;

	/** Ejercicio opcional que sustituye al recibido con la nueva versión */
	private final String ejercicioV;

	/**
	 * Constructor de la clase.
	 */
	public DialogoVersprog(
		final JFrame frame,
		final String modelo,
		final String ejercicio,
		final String version) {

		// Delegates with the production server, killApp set to true and the Castilian locale.
		this(frame, modelo, ejercicio, version, URL_PRODUCCION, true, CASTELLANO);
	}

	/**
	 * Constructor de la clase.
	 *
	 * @killApp Booleano indicador de si al cerrar el Wizard debe de
	 *          finalizarse también la aplicación.
	 */
	public DialogoVersprog(
		final JFrame frame,
		final String modelo,
		final String ejercicio,
		final String version,
		final boolean killApp) {

		this(frame, modelo, ejercicio, version, URL_PRODUCCION, killApp, CASTELLANO);
	}

	/**
	 * Constructor de la clase.
	 *
	 * @url Cadena que contiene la URL de destino, servidor al que
	 *      se conectará la aplicación para realizar las diferentes
	 *      peticiones.
	 *
	 * @killApp Booleano indicador de si al cerrar el Wizard debe de
	 *          finalizarse también la aplicación.
	 */
	public DialogoVersprog(
		final JFrame frame,
		final String modelo,
		final String ejercicio,
		final String version,
		final String url,
		final boolean killApp) {

		this(frame, modelo, ejercicio, version, url, killApp, CASTELLANO);
	}

	/**
	 * Main constructor. Only the first element of parametros is used: it overrides the ejercicio
	 * of a new version. Any further elements are ignored.
	 */
	public DialogoVersprog(
		final JFrame frame,
		final String modelo,
		final String ejercicio,
		final String version,
		final String url,
		final boolean killApp,
		final String locale,
		final String... parametros) {

		// Modal dialog: setVisible(true) blocks the caller until the dialog is disposed.
		super(frame, true);

		// Runs before any component is built, so the labels created below pick up the Tahoma 11
		// Label.font.
		inicializaFuente();

		/* Variable que indica si debe finalizar la aplicación al cerrar
		 * el Wizard */
		this.killApp = killApp;

		ejercicioV = parametros.length > 0 ? parametros[0] : null;

		/* Indicamos el idioma */
		Messages.setLocale(locale);
		bienvenida = new Bienvenida();
		cancelaActualizacion = new CancelaActualizacion();
		descarga = new Descarga();
		finDescarga = new FinDescarga();
		noVersion = new NoVersion();
		nuevaVersion = new NuevaVersion();
		panelError = new PanelError();

		// Needs the panels already assigned: getJPanelCentral adds them as cards, and jLabel1 is
		// attached to bienvenida.
		initialize();
		// These are read only by getDatosDescarga, so assigning them after initialize is enough.
		this.modelo = modelo;
		this.version = version;
		this.ejercicio = ejercicio;

		// Creación de los objetos MVC
		modeloV = new ModeloVersiones(new Conexion(), url);
		vistaV = new VistaVersiones(this, modeloV);

		// addActions must be called before any showDisplay call. Every mostrarPanel method reads
		// the actions map, which is null until then.
		new ControladorVersiones(modeloV, vistaV, this.killApp);

		/* Centramos el wizard con respecto a la pantalla */
		final Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Runs after pack, so this is the packed size. For example, a 600-wide dialog on a
		// 1920-wide screen gets x = 660. A dialog larger than the screen gets a negative
		// coordinate.
		final Dimension frameSize = getSize();
		setLocation(
			(screenSize.width - frameSize.width) / 2,
			(screenSize.height - frameSize.height) / 2);

	}

	/**
	 * This method initializes jPanel
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel() {

		// The image must be on the classpath. Otherwise getResource returns null and building the
		// ImageIcon fails, so the dialog cannot be constructed.
		if (jPanel == null) {

			final CardLayout cardLayout1 = new CardLayout();
			final JLabel jLabel = new JLabel();
			jPanel = new JPanel();
			jPanel.setLayout(cardLayout1);
			jPanel.setPreferredSize(new Dimension(150, 300));

			jLabel.setName("jLabel");
			jLabel.setText("");
			jLabel.setIcon(new ImageIcon(getClass().getClassLoader().
				getResource("com/selbezo/versprog/gui/imagenes/Version.gif")));

			// These gaps leave a 10-pixel margin around the single image card.
			cardLayout1.setHgap(10);
			cardLayout1.setVgap(10);

			jPanel.add(jLabel, jLabel.getName());

		}

		return jPanel;

	}

	/**
	 * This method initializes jPanel2
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel2() {

		if (jPanel2 == null) {

			FlowLayout flowLayout1 = new FlowLayout();
			jPanel2 = new JPanel();
			jPanel2.setLayout(flowLayout1);
			jPanel2.setPreferredSize(new Dimension(600, 50));
			jPanel2.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));

			flowLayout1.setAlignment(FlowLayout.RIGHT);

			// The layout is right-aligned and the main button is added first, so it sits to the
			// left of Cancelar.
			jPanel2.add(getJButton1(), null);
			jPanel2.add(getJButton(), null);

		}

		return jPanel2;
	}

	/**
	 * This method initializes jPanelCentral
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelCentral() {

		if (jPanelCentral == null) {

			jPanelCentral = new JPanel();
			jPanelCentral.setLayout(new CardLayout());
			jPanelCentral.setPreferredSize(new Dimension(250, 100));

			// Card names must match the strings passed to mostrarPanel. CardLayout ignores an
			// unknown name. The first card added, Bienvenida, is the one shown initially.
			jPanelCentral.add(bienvenida, "Bienvenida");
			jPanelCentral.add(cancelaActualizacion, "CancelaActualizacion");
			jPanelCentral.add(descarga, "Descarga");
			jPanelCentral.add(finDescarga, "FinDescarga");
			jPanelCentral.add(noVersion, "NoVersion");
			jPanelCentral.add(nuevaVersion, "NuevaVersion");
			jPanelCentral.add(panelError, "PanelError");

		}

		return jPanelCentral;

	}

	/**
	 * This method initializes jButton
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getJButton() {

		if (jButton == null) {

			jButton = new JButton();
			// The text and icon set here hold only until setAction installs an Action. Installing
			// an Action reconfigures the button from the Action's properties.
			jButton.setText(Messages.getString("DialogoVersprog.11")); //$NON-NLS-1$
			jButton.setHorizontalAlignment(SwingConstants.CENTER);
			jButton.setHorizontalTextPosition(SwingConstants.TRAILING);
			jButton.setComponentOrientation(ComponentOrientation.UNKNOWN);
			jButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
			jButton.setIcon(new ImageIcon(getClass().getResource(
				"/com/selbezo/versprog/gui/imagenes/cancelar.gif"))); //$NON-NLS-1$
		}

		return jButton;

	}

	/**
	 * This method initializes jButton1
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getJButton1() {

		if (jButton1 == null) {

			jButton1 = new JButton();

			jButton1.setText(Messages.getString("DialogoVersprog.13")); //$NON-NLS-1$
			jButton1.setCursor(new Cursor(Cursor.HAND_CURSOR));
			jButton1.setIcon(new ImageIcon(getClass().getResource(
				"/com/selbezo/versprog/gui/imagenes/adelante.gif"))); //$NON-NLS-1$

		}

		return jButton1;

	}

	/**
	 * Método auxiliar empleado por el APP sin certificado
	 *
	 * @param args No se emplea el argumento
	 *
	 */
	public static void main(final String[] args) {

		// If the system look and feel cannot be set, the default one is kept.
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch (final Exception e) {
		}

		// The proxy properties are set before the dialog opens any connection.
		System.getProperties().put("https.proxySet", "true");
		System.getProperties().put("https.proxyHost", "proxy.example");
		System.getProperties().put("https.proxyPort", "8889");

		System.getProperties().put("http.proxySet", "true");
		System.getProperties().put("http.proxyHost", "proxy.example");
		System.getProperties().put("http.proxyPort", "8889");

		final JFrame padre = new JFrame();
		// The server can be overridden with the versprog.url system property.
		final DialogoVersprog dialogo = new DialogoVersprog(
			padre,
			"131W",
			"2011",
			"1.00", System.getProperty("versprog.url", URL_PRODUCCION), true);
		dialogo.setVisible(true);
		// Only reached after the modal dialog closes. It disposes the hidden parent frame.
		padre.dispose();

	}

	/** Etiqueta situada en la parte inferior del panel de bienvenida */
	JLabel jLabel1;
	/**
	 * Label.font as it was before this dialog replaced it. Null means there is nothing to restore.
	 */
	private FontUIResource fuenteAnterior = null;

	/**
	 * Creación del contenedor
	 *
	 */
	private void initialize() {

		jLabel1 = new JLabel();
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		setSize(565, 313);
		setTitle(Messages.getString("DialogoVersprog.30")); //$NON-NLS-1$
		// Closing the window therefore goes through dispose(), which also restores the font.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setContentPane(getJContentPane());

		jLabel1.setText("");
		jLabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
		jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);

		// ponEtiqueta writes into this label, so its text is visible only on the welcome panel.
		bienvenida.add(jLabel1, BorderLayout.SOUTH);

		// pack resizes the dialog to the components' preferred sizes, so it replaces the setSize
		// call above.
		pack();
	}

	/**
	 * This method initializes jContentPane
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {

		if (jContentPane == null) {

			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.add(getJPanel(), BorderLayout.WEST);
			jContentPane.add(getJPanelCentral(), BorderLayout.CENTER);
			jContentPane.add(getJPanel2(), BorderLayout.SOUTH);

		}

		return jContentPane;

	}

	/**
	 * Método heredado de la interfaz IGui. Muestra por pantalla
	 * uno de los paneles contenidos dentro del CardLayout.
	 *
	 * @param tipo Tipo de panel que hay que mostrar.
	 * @param datos Datos asociados al tipo de panel.
	 */
	public void showDisplay(
		final int tipo,
		final Object datos) {

		// A code not listed here changes nothing except revalidating the buttons.
		switch (tipo) {

			case PANELBIENVENIDA:
				mostrarPanelBienvenida();
				break;
			case PANELNUEVAVERSION:
				// datos must be a modifiable List. When ejercicioV is present, the EJERCICIO
				// element is replaced in the caller's own list.
				final List versionNueva = (List) datos;
				if (ejercicioV != null) {
					versionNueva.set(IModeloVersiones.EJERCICIO, ejercicioV);
				}
				mostrarPanelNuevaVersion(versionNueva);
				showReloj(false);
				break;
			case PANELNOVERSION:
				mostrarPanelNoVersion();
				break;
			case PANELCANCELA:
				mostrarPanelCancela((List<?>) datos);
				break;
			case PANELDESCARGA:
				mostrarPanelDescarga((List<?>) datos);
				break;
			case PANELFINDESCARGA:
				mostrarPanelFinDescarga();
				break;
			case PANELERROR:
				mostrarPanelError(datos);
				break;
			case CLOSE:
				dispose();
		}

		// Actions and visibility of the buttons may have changed, so the bottom panel is laid out
		// again.
		getJPanel2().validate();

	}

	/**
	 * Método que destruye el dialogo
	 */
	@Override
	public void dispose() {
		//si existia anteriormente, se restaura la fuente
		//anterior del UIDefaults
		restauraFuente();
		// The font is restored first, while this dialog is still alive. restauraFuente also
		// refreshes this dialog's component tree.
		super.dispose();
	}

	/**
	 * Muestra el panel correspondiente al tipo, dentro del CardLayout
	 * inicializado con todos los paneles
	 *
	 * @param tipoPanel Tipo de panel que hay que mostrar.
	 */
	private void mostrarPanel(final String tipoPanel) {
		final CardLayout cardLayout = (CardLayout) getJPanelCentral().getLayout();
		cardLayout.show(getJPanelCentral(), tipoPanel);
	}

	/**
	 * Muestra el cursor como una espera, indicando al usuario que la aplicación
	 * está trabajando.
	 */
	public void comienzaReloj() {

		cursorBeg = new Cursor(java.awt.Cursor.WAIT_CURSOR);
		setCursor(cursorBeg);

	}

	/**
	 * Vuelve a mostrar el cursor como habitualmente.
	 */
	public void finalizaReloj() {

		cursorEnd = new Cursor(java.awt.Cursor.DEFAULT_CURSOR);
		setCursor(cursorEnd);

	}

	/**
	 * Método que restaura la fuente definida por
	 * el sistema.
	 */
	private void restauraFuente() {

		// Exceptions are only printed, so dispose always goes on to close the dialog.
		try {
			if (fuenteAnterior != null) {
				final UIDefaults d = UIManager.getLookAndFeelDefaults();
				d.put("Label.font", fuenteAnterior);
				SwingUtilities.updateComponentTreeUI(this);
			}
		}
		catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Método que inicializa la fuente de la aplicación.
	 * Esta fuente es Tahoma, con un tamaño de 11.
	 */
	private void inicializaFuente() {

		// This changes the look-and-feel defaults for the whole application. Components created
		// elsewhere before dispose also get Tahoma 11.
		try {

			final UIDefaults d = UIManager.getLookAndFeelDefaults();
			final FontUIResource f = new FontUIResource("Tahoma", Font.PLAIN, 11);
			// The old value is read and cast before anything is written. If the cast fails, the
			// defaults are left untouched and there is nothing to restore.
			fuenteAnterior = (FontUIResource) d.get("Label.font");
			d.put("Label.font", f);
			SwingUtilities.updateComponentTreeUI(this);
		}
		catch (final Exception e) {
			fuenteAnterior = null;
			e.printStackTrace();
		}
	}

	/**
	 * Muestra por pantalla el panel de error, en el que se indica
	 * al usuario que no se ha podido realizar la actualización de
	 * la versión
	 *
	 * @param datos Datos asociados al error producido.
	 */
	private void mostrarPanelError(Object datos) {

		// The error panel offers only Finalizar, so the secondary button is hidden.
		showReloj(false);
		panelError.setDatos(datos);
		mostrarPanel("PanelError");
		final Action finalizar = (Action) actions.get("Finalizar");
		getJButton1().setAction(finalizar);
		getJButton().setVisible(false);

	}

	/**
	 * Muestra el panel en el que se informa al usuario de que existe
	 * una nueva versión de la aplicación.
	 *
	 * @param datos Lista que contiene los datos correspondientes
	 *              a la nueva versión de la aplicación.
	 */
	private void mostrarPanelNuevaVersion(final List<?> datos) {

		// The secondary button's visibility is left as it was. Only mostrarPanelFinDescarga makes
		// it visible again.
		nuevaVersion.setDatos(datos);
		mostrarPanel("NuevaVersion");
		final Action accion = (Action) actions.get("Siguiente");
		getJButton1().setAction(accion);
		final Action cancel = (Action) actions.get("Cancelar");
		getJButton().setAction(cancel);

	}

	/**
	 * Muestra el panel en el que se informa al usuario de la no existencia
	 * de una nueva versión de la aplicación.
	 */
	private void mostrarPanelNoVersion() {

		showReloj(false);
		mostrarPanel("NoVersion");
		final Action finalizar = (Action) actions.get("Finalizar");
		getJButton1().setAction(finalizar);
		getJButton().setVisible(false);

	}

	/**
	 * Muestra el panel en el que avisamos al usuario de que ha finalizado la
	 * descarga de la nueva versión
	 */
	private void mostrarPanelFinDescarga() {

		showReloj(false);
		mostrarPanel("FinDescarga");
		//  Invocamos las acciones en el EventQueue.
		EventQueue.invokeLater(new Runnable() {

			// This runs later on the event thread, after the current event has been handled. It
			// therefore overrides button changes made afterwards by the handler that showed this
			// panel.
			public void run() {

				final Action acc = (Action) actions.get("Finalizar");
				getJButton1().setAction(acc);
				final Action cancel = (Action) actions.get("Cancelar");

				getJButton().setAction(cancel);

				// The only place where the secondary button becomes visible again after being
				// hidden.
				getJButton().setVisible(true);

			}

		});

	}

	/**
	 * Muestra el panel en el que se informa al usuario de la descarga de la nueva
	 * versión
	 *
	 * @param datos Directorio y barra de progreso relativos a la descarga.
	 */
	private void mostrarPanelDescarga(final List<?> datos) {

		descarga.setDatos(datos);
		mostrarPanel("Descarga");
		final Action a = (Action) actions.get("Cancelar");
		// While downloading, the main button carries Cancelar and the secondary button is hidden.
		getJButton1().setAction(a);
		getJButton().setVisible(false);

	}

	/**
	 * Muestra el panel en el que se informa al usuario de la cancelación
	 * del proceso por parte de aquel.
	 *
	 * @param datos Lista que contiene el número de versión seleccionado por
	 *              el usuario y el directorio donde tratar de guardarlo.
	 */
	private void mostrarPanelCancela(final List<?> datos) {

		showReloj(false);
		cancelaActualizacion.setDatos(datos);
		mostrarPanel("CancelaActualizacion");
		final Action acc = (Action) actions.get("Finalizar");
		getJButton1().setAction(acc);
		getJButton().setVisible(false);

	}

	/**
	 * Muestra el panel de bienvenida al usuario a través del cual
	 * se inicializa el Wizard.
	 */
	private void mostrarPanelBienvenida() {

		mostrarPanel("Bienvenida");
		final Action sig = (Action) actions.get("Siguiente");
		getJButton1().setAction(sig);
		final Action cancel = (Action) actions.get("Cancelar");
		getJButton().setAction(cancel);

	}

	/**
	 * Método heredado de la interfaz IGui. Se agregan dos botones
	 * mediante los cuales el usuario puede realizar la interacción
	 * con la aplicación.
	 *
	 * @param actions Mapa que contiene las acciones
	 *                correspondientes a los botones de la aplicación.
	 */
	public void addActions(final Map<Object, Object> actions) {

		// The map is stored before it is checked, so a call that throws still replaces it.
		// Finalizar is not checked here. It is cast only when a panel uses it.
		this.actions = actions;

		if (actions.get("Siguiente") instanceof Action) {
			final Action sig = (Action) actions.get("Siguiente");
			getJButton1().setAction(sig);
		}
		else {
			throw new IllegalArgumentException("Se requiere un objeto Action");
		}

		if (actions.get("Cancelar") instanceof Action) {
			final Action cancel = (Action) actions.get("Cancelar");
			getJButton().setAction(cancel);
		}
		else {
			throw new IllegalArgumentException("Se requiere un objeto Action");
		}

		getJPanel2().validate();

	}

	/**
	 * Método heredado de la interfaz IGui. En el panel de bienvenida devuelve
	 * el modelo, el ejercicio y la versión; en el de nueva versión, el
	 * directorio seleccionado por el usuario en el cual almacenarla.
	 *
	 * @return Los datos de la descarga, o null en otro caso.
	 */
	public Object getDatosDescarga() {

		// isShowing is false while the dialog is not on screen, and then this returns null. The
		// order modelo, ejercicio, version is what callers receive.
		if (bienvenida.isShowing()) {
			final Vector<String> vector = new Vector<String>();
			vector.add(modelo);
			vector.add(ejercicio);
			vector.add(version);
			return vector;
		}
		else if (nuevaVersion.isShowing()) {
			return nuevaVersion.getPath();
		}
		return null;

	}

	/**
	 * Método heredado de la interfaz IGui. Permite indicar el número de
	 * bytes leidos por cada lectura del inputStream.
	 *
	 * @param bytes Número de bytes leidos.
	 */
	public void bytesLeidos(final int bytes) {
		descarga.actualizaBytes(bytes);
	}

	/**
	 * Método heredado de la interfaz IGui. Muestra el reloj que indica al
	 * usuario que la aplicación está realizando diferentes tareas en
	 * background.
	 *
	 * @param mostrar Valor booleano que indica si debe o no mostrarse
	 *                el reloj.
	 */
	public void showReloj(final boolean mostrar) {
		if (mostrar) {
			comienzaReloj();
		}
		else {
			finalizaReloj();
		}
	}

	/**
	 * Método heredado de la interfaz IGui. Establece la etiqueta
	 * de cada uno de los diálogos, para comunicar al usuario las
	 * tareas que realiza la aplicación de forma transparente.
	 *
	 * @param etiqueta Etiqueta asociada al diálogo.
	 */
	public void ponEtiqueta(final String etiqueta) {
		jLabel1.setText(etiqueta);
	}

	/**
	 * Unlike showDisplay, this neither applies ejercicioV nor resets the cursor.
	 */
	public void setNuevaVersion(final List<?> nuevaVersion) {
		mostrarPanelNuevaVersion(nuevaVersion);
	}

	public void setMVC(
		final IVistaVersiones vista,
		final IModeloVersiones modelo) {

		this.modeloV = modelo;
		this.vistaV = vista;

	}

}
