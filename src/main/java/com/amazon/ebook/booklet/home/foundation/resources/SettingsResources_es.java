/*
 * Supplies the Spanish values for the settings screens as one fixed table of key and value rows,
 * which getContents hands to ListResourceBundle. The table is built once, when the class is
 * initialised. At that moment every font is fetched from FontProvider and every MessageFormat,
 * DateFormat and SimpleDateFormat is constructed, and each later lookup of a key returns that same
 * object. Several keys come in pairs: a plain pattern string under a .template or .format key sits
 * next to a prebuilt MessageFormat under a .message.format key. Callers choose between them by the
 * type they cast to.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.awt.Insets;
import java.awt.Rectangle;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ListResourceBundle;
import java.util.Locale;

/**
 * Spanish resource bundle for the settings screens, picked by ResourceBundle.getBundle for Spanish
 * locales through the _es suffix on the class name. If this bundle lacks a key, the lookup falls
 * back to the parent bundle in the family, if there is one. Values are not only strings: they
 * include Integer layout sizes, fonts from FontProvider, colours from Colors, Rectangle, Insets, Boolean, and
 * prebuilt MessageFormat and DateFormat objects. Callers fetch them with getObject and cast, so
 * changing a value's type here makes the cast at the lookup site throw ClassCastException.
 */
public class SettingsResources_es extends ListResourceBundle{

	/**
	 * ResourceBundle.getBundle creates the bundle through this public no-argument constructor, so
	 * it must stay public and take no parameters.
	 */
	public SettingsResources_es() {}
	
	/**
	 * @return the contents
	 */
	public Object[][] getContents() {
		
		// This returns the shared static array itself, not a copy. ListResourceBundle reads it
		// once to build its key lookup. Every row must be a two-element {String key, value} pair.
		// A null key or value makes loading throw NullPointerException, and if a key appears
		// twice, the later row wins.
		return contents;
	}


	/**
	 * Pattern strings follow MessageFormat syntax. For example, formatting "Página
	 * {0,number,integer} de {1,number,integer}" with 3 and 12 gives "Página 3 de 12", and the
	 * choice argument in settings.411.info.dnt turns 0 into "OTA Current" and 1 into "OTA Update
	 * Available". The one-argument MessageFormat constructor and
	 * DateFormat.getDateInstance(DateFormat.FULL) both take the JVM default locale that is in
	 * force when this array is built, while settings.711.date.formatter.dnt is fixed to Locale.US.
	 * Accented letters are written as Unicode escapes, which keeps the source file ASCII-only and
	 * still yields the accented text at run time.
	 */
	static final Object[][] contents =
	{
		// ===========================================================================
		// General strings
		// ===========================================================================
		{ "settings.header.text", "Configuraci\u00f3n" },
		{ "settings.view.footer.buffer", new Integer(30) },
		{ "settings.view.x.offset", new Integer(0)},
		{ "settings.view.y.offset", new Integer(0) },
		{ "settings.view.sound", "settings"},
		{ "settings.view.411.x.margin" , new Integer(30)},
		{ "settings.footer.version.format", "Version: {0}" },
		{ "settings.footer.page.format", "Page {0,number,integer} of {1,number,integer}"},
		{ "settings.footer.version.message.format", new MessageFormat(
				"Version: {0}") },
	 	{ "settings.footer.page.message.format", new MessageFormat(
				"P\u00e1gina {0,number,integer} de {1,number,integer}") },
		{ "settings.footer.bar.date.format", DateFormat
				.getDateInstance(DateFormat.FULL) },
	    
        { "settings.footer.bar.x",                          new Integer(0)},
        { "settings.footer.bar.right.margin.of.date",       new Integer(40)},
        { "settings.footer.font",                           FontProvider.getInstance().getFont(275) },

        { "settings.footer.right.text.background.color", Colors.K },
        { "settings.footer.right.text.foreground.color", Colors.f },

		{ "settings.widget.spacing", new Integer(80) },
		{ "settings.page.default.height", new Integer(0)},
		{ "settings.left.x.margin", new Integer(61) },
		{ "settings.right.x.margin", new Integer(40)   },
		
		{ "settings.widget.offset", new Integer(26) },
		{ "settings.widget.header.offset", new Integer(30) },
		{ "settings.widget.footer.ext.buffer", new Integer(5) },
		{ "settings.widget.header.spacing", new Integer(30) },
		{ "settings.widget.header.desc.spacing", new Integer(30) },
		{ "settings.widget.desc.spacing",  new Integer(20)},
		{ "settings.widget.desc.footer.spacing", new Integer(30) },
		{ "settings.widget.max.num.desc.lines",	new Integer(4) },

		{ "settings.widget.footer.init.spacing",	new Integer(30) },
		{ "settings.widget.footer.spacing", new Integer(20) },
		{ "settings.widget.link.x.spacing", new Integer(10) },

		{ "settings.widget.header.font", FontProvider.getInstance().getFontWithFlags(279, true, false) },
		{ "settings.widget.desc.font",   FontProvider.getInstance().getFontWithFlags(19,  true, true)  },
		{ "settings.widget.footer.font", FontProvider.getInstance().getFontWithFlags(275, true, false) },
        { "settings.widget.link.font",   FontProvider.getInstance().getFontWithFlags(275, true, true)  },

        { "settings.widget.link.disabled.color", Colors.L },

		{ "settings.widget.header.draw.color", Colors.f },
        { "settings.widget.desc.draw.color",   Colors.f },
        { "settings.widget.footer.draw.color", Colors.f },
		
		{ "settings.widget.prompt.with.cursor.text", "{0}, {1}"},
        { "settings.widget.prompt.without.cursor.text", "{0}"},
        
        // used if no default text is provided for header
        { "settings.widget.header.default.text", ""},

		// ===========================================================================
		// Widget Cursor related strings....
		// ===========================================================================
		{ "settings.widget.cursor.height", new Integer(5) },
		{ "settings.list.item.widget.link.x.spacing", new Integer(10) },
		{ "settings.list.item.widget.link.x.margin", new Integer(40) },
		{ "settings.list.item.widget.link.line.offset", new Integer(6) },
		{ "settings.list.item.widget.link.font", FontProvider.getInstance().getFontWithFlags(275, true, true)},
		{ "settings.list.item.draw.color", Colors.f },
		{ "settings.list.item.erase.color", Colors.K },

		// ===========================================================================
		// Main Settings View Strings
		// ===========================================================================
		{ "settings.desc.body",             "Las siguientes p\u00e1ginas contienen ajustes para personalizar tu uso del Kindle. Pulsa los botones de p\u00e1gina Siguiente y Anterior para ver todos los ajustes."},
		{ "settings.desc.body.registered",	     "The following pages contain settings to personalize your Kindle experience. Press the Next and Previous page buttons to see all the settings."},
		{ "settings.desc.body.not.registered",   "This page contains settings to personalize your Kindle experience." },
        { "settings.desc.cursor.text",      "" },

        //================================================================================
        // wifi
        //================================================================================
        { "settings.wifi.header",                "Redes wifi" },
        { "settings.wifi.subheader.not.connected","no conectado" },
        { "settings.wifi.body",                  "Con\u00e9ctate a una red wifi para comprar libros y usar otras funciones de Kindle." },
        { "settings.wifi.footer.template",       "Available Wi-Fi Networks ({0})\nNetwork: {1}" },
        { "settings.wifi.footer.message.format", new MessageFormat(
                "Redes wifi disponibles ({0,number,integer})\nRed: {1}") },

        { "settings.wifi.cursor", "ver" },

        { "settings.wifi.height",                new Integer(100) },
        { "settings.wifi.max.num.footer.lines",  new Integer(2) },
        { "settings.wifi.subheader.font",        FontProvider.getInstance().getFontWithFlags(531, true, true) },

        //================================================================================
        // Registration
        //================================================================================
        { "settings.reg.height", new Integer(120) },
        { "settings.reg.link.offset", new Integer(96) },
    	{ "settings.reg.header", "Registro" },
        { "settings.reg.body", "Este dispositivo y cualquier contenido comprado en la "
         		+ "Tienda Kindle est\u00e1n registrados a nombre del usuario de Amazon abajo indicado."},
        { "settings.dereg.body", "not registered" },
        { "settings.reg.cursor", "registrar" },
        { "settings.dereg.cursor", "cancelar registro" },
        { "settings.reg.max.num.desc.lines", new Integer(3) },
        { "settings.reg.max.num.footer.lines", new Integer(1) },

        { "settings.reg.footer.date.template", "Registered on {0}" },

        { "settings.reg.footer.date.format", DateFormat.getDateInstance(DateFormat.FULL) },
        { "settings.reg.footer.format.with.name", "Registered User: {0}" },
        {
                "settings.reg.footer.format.with.name.message.format",
                new MessageFormat("Usuario registrado: {0}") },
        { "settings.reg.footer.format.without.name", "Registered User: " },
        
        //================================================================================
        // Device Information
        //================================================================================
        { "settings.device.info.header",    "Informaci\u00f3n del dispositivo" },
        { "settings.device.info.footer.wifi.mac.address.message.format", 
                new MessageFormat("Direcci\u00f3n MAC de wifi: {0}")},
        { "settings.device.info.footer.serial.number.message.format",
                        new MessageFormat("N\u00famero de serie: {0}")},
        { "settings.device.info.footer.network.capability.message.format",
                        new MessageFormat("Funcionalidad de red: {0}")},
        { "settings.device.info.footer.system.tag.message.format",
                        new MessageFormat("Etiqueta del sistema: {0}")},
        { "settings.device.info.footer.managed.device.message.format", 
                        new MessageFormat("Identificador de pol\u00edtica: {0}")},

        { "settings.device.info.sn.default",           "No disponible" },
        { "settings.device.info.wifi.mac.address.default", "No disponible" },
        { "settings.device.info.network.capability.wifi",  "wifi" },
        { "settings.device.info.network.capability.3g",    "3G" },
        { "settings.device.info.network.capability.wifiand3g", "Wifi y 3G" },

        { "settings.device.info.cursor.text",           "" },

        //================================================================================
        // Device Name
        //================================================================================
        {"settings.device.name.header", "Nombre del dispositivo" },
        { "settings.device.name.body", "Personaliza tu Kindle d\u00e1ndole un nombre que aparecer\u00e1 en la p\u00e1gina de Inicio." },
        { "settings.device.name.footer.template", "Name: {0}" },
        { "settings.device.name.footer.message.format", new MessageFormat("Nombre: {0}") },
        { "settings.device.name.cursor.text", "editar" },
        { "settings.device.name.max.num.footer.lines", new Integer(2) },

		{ "settings.device.text.font", FontProvider.getInstance().getFontWithFlags(275, true, false) },

        // button images
        { "device.name.button.submit.unsel", "Butn_Submit1.gif" },
        { "device.name.button.submit", "Butn_Submit2.gif" },
        
        { "settings.device.time.header", "Hora del dispositivo" },
        { "settings.device.time.body", "Define la hora en el Kindle." },
        { "settings.device.time.cursor.edit", "editar" },
        { "settings.device.time.cursor.set", "establecer" },
        { "settings.device.time.cursor.set.manually", "establecer manualmente" },
        { "settings.device.time.cursor.set.automatically", "establecer autom\u00e1ticamente" },
        { "settings.device.time.max.num.footer.lines", new Integer(1) },
        
        
        //================================================================================
        // Password
        //================================================================================
        { "settings.pwd.header",                     "Contrase\u00f1a" },
        { "settings.pwd.body", "Limita el acceso al Kindle creando una contrase\u00f1a." },
        { "settings.pwd.text.on", "On" },
        { "settings.pwd.text.off", "Off" },
        { "settings.pwd.cursor.on", "activar" },
        { "settings.pwd.cursor.off", "desactivar" },
        { "settings.pwd.cursor.edit", "editar" },

        { "settings.pwd.title.text.buffer", new Integer(10) },
        { "settings.pwd.hint.template", "Password hint: {0}" },
        { "settings.pwd.hint.message.format", new MessageFormat("Pista: {0}") },
        { "settings.pwd.max.num.footer.lines", new Integer(1) },

		{ "settings.pwd.text.font", FontProvider.getInstance().getFontWithFlags(19, true, false) },

        //================================================================================
        // Popular Highlights
        //================================================================================
        { "settings.phl.header", "Subrayados populares" },
        { "settings.phl.body", "Mostrar los pasajes m\u00e1s subrayados por otros usuarios de Kindle."},
        { "settings.phl.text.on", "Show" },
        { "settings.phl.text.off", "Hide" },
        { "settings.phl.cursor.on", "activar" },
        { "settings.phl.cursor.off", "desactivar" },

        { "settings.phl.title.text.buffer", new Integer(10) },

		{ "settings.phl.text.font", FontProvider.getInstance().getFontWithFlags(19, true, false) },

        { "settings.phl.highlighters.cursor.on", "show" },
        { "settings.phl.highlighters.cursor.off", "hide" },
        { "settings.phl.highlighters.spoken.header", "Popular Highlights" },
        
        //================================================================================
        // Public Notes
        //================================================================================
        { "settings.sa.header", "Notas p\u00fablicas" },
        { "settings.sa.text.on", "activar" },
        { "settings.sa.text.off", "desactivar" },
        { "settings.sa.body", "Show highlights and notes from other people that you follow on " +
        		              "kindle.amazon.com." },
        { "settings.sa.body.message.format", new MessageFormat( "Mostrar los textos subrayados y las notas de las personas que sigas en {0}." ) },
        { "settings.sa.default.kindle.home.site.dnt", "kindle.amazon.com" },
        //================================================================================
        // MenuAccessibility
        //================================================================================
        { "settings.accessibility.header", "Gu\u00eda de voz" },
        { "settings.accessibility.body", "Navega por el Kindle con men\u00fas, objetos seleccionables y descripciones de audio." },
        { "settings.accessibility.cursor.enable", "activar" },
        { "settings.accessibility.cursor.disable", "desactivar"},
        
        //================================================================================
        // PII
        //================================================================================
        { "settings.email.header",                "Enviar al e-mail Kindle" },
        { "settings.email.body.message.format", new MessageFormat("Puedes enviar documentos a " +
        		"tu Kindle a trav\u00e9s de la direcci\u00f3n de e-mail que aparece abajo. "+
        		"Ve a {0} para cambiar tu configuraci\u00f3n." ) },
        { "settings.email.body.no.myk.url",        "Puedes enviar documentos a tu Kindle a " +
                "trav\u00e9s de la direcci\u00f3n de e-mail que aparece abajo." },
        { "settings.email.cursor.text",           "" },
        { "settings.email.max.num.footer.lines", new Integer(-1) },
        { "settings.email.max.num.desc.lines",   new Integer(6) },
        { "settings.pi.header",                "Informaci\u00f3n personal" },
        { "settings.pi.default.font",  FontProvider.getInstance().getFontWithFlags(787, true, true ) },
        { "settings.pi.default.text",          "- no hay informaci\u00f3n personal -" },
        { "settings.pi.cursor",                "editar" },
        { "settings.pi.max.num.footer.lines",  new Integer(4) },
        { "settings.sharing.cursor", "gestionar" },
        { "settings.sharing.header", "Redes sociales" },
        { "settings.sharing.body", "Comparte notas y textos subrayados con tus amigos mediante "
        		+ "tus cuentas en redes sociales (como Twitter o Facebook)." },
        
        //================================================================================
        // Annotations backup
        //================================================================================
        { "settings.annotations.enable.cursor",   "activar" },
        { "settings.annotations.disable.cursor",  "desactivar" },
        { "settings.annotations.header",          "Copia de seguridad" },
        { "settings.annotations.body",            "Guarda copias de seguridad autom\u00e1ticas de las anotaciones, \u00faltimas p\u00e1ginas le" +
        		"\u00eddas y colecciones del dispositivo en Amazon." },
        { "settings.annotations.disabled.body",   "Realiza una copia de seguridad autom\u00e1tica de tus notas, " +
        		"\u00faltima p\u00e1gina le\u00edda y colecciones en Amazon. Podr\u00edas perder las " +
        		"notas de las que no se haya hecho una copia de seguridad anterior." },
        
        //================================================================================
        // Menu
        //================================================================================
        { "settings.menu.default.item",          new Integer(0) },
        { "settings.menu.update",                "Actualizar el Kindle" },
        { "settings.menu.dictionary",            "Cambiar diccionario principal" },
        { "settings.menu.enable.annotations",    "Enable Annotations Backup" },
        { "settings.menu.disable.annotations",   "Disable Annotations Backup" },
        { "settings.menu.enable.accessibility","Voice Guide: Turn on/off"},
        { "settings.menu.disable.accessibility","Turn off Accessible Mode"},
        { "settings.menu.enable.popular.highlights", "Enable Popular Highlights" },
        { "settings.menu.disable.popular.highlights", "Disable Popular Highlights" },
        { "settings.menu.restart",               "Reiniciar" },
        { "settings.menu.legal",                 "Texto legal" },
        
        { "settings.deregister.handler.clear.pi.text", ""},
        { "settings.deregistration.server.error.text", "Error al anular el registro del " +
        		"dispositivo. Vuelve a intentarlo m\u00e1s tarde." },

        //================================================================================
        // Legal
        //================================================================================
        { "settings.legal.header",  "Acerca del Kindle" },
        { "settings.legal.page.format",  "{0} of {1}" },
        { "settings.legal.page.message.format", new MessageFormat("{0} de {1}") },
        { "settings.legal.page.sound.format", "Page {0} of {1}" },
        { "settings.legal.sound.format", "{0}, P\u00e1gina {1,number,integer} de {2,number,integer}, {3}" },
        { "settings.legal.y.margin",  new Integer(200) }, 
        { "settings.legal.cp.line.height", new Integer(14) }, 
        { "settings.legal.cp.line.spacing", new Integer(20) }, 
        { "settings.legal.cp.x.margin",  new Integer(20) }, 
        { "settings.legal.cp.y.margin",  new Integer(20) }, 
        { "settings.legal.java.height",  new Integer(300) },
        { "settings.legal.java.imgheight",new Integer(200) },
        { "settings.legal.cp.header.font",  FontProvider.getInstance().getFont(277) }, 
        { "settings.legal.cp.body.font",  FontProvider.getInstance().getFont(14) }, 

        { "settings.legal.draw.color",  Colors.f }, 
        { "settings.legal.cp.image.x.offset",  new Integer(230)}, 
        { "settings.legal.space.sound",  " "},  
        { "settings.legal.java.img.y.padding", new Integer(30)},
        { "settings.legal.cp.line.spacing.padding",  new Integer(6)},
        { "settings.legal.overlay.x.margin",  new Integer( 30 ) },
        { "settings.legal.overlay.y.margin",  new Integer( 120 ) },
        
        //================================================================================
        // Password
        //================================================================================
        { "settings.pwd.enter", "Introduce la contrase\u00f1a: " },
        { "settings.pwd.confirm", "Confirm Password: " },
        { "settings.pwd.set", "Set Password" },
        { "settings.pwd.edit", "Edit Password" },
        { "settings.pwd.didntmatch", "Passwords did not match. Please try again." },
        { "settings.pwd.incorrect", "Contrase\u00f1a incorrecta. Vuelve a intentarlo." },
        { "settings.pwd.incorrect.sound", "Incorrect password.  Please try again. Enter Password: " },
        { "settings.pwd.x.buffer", new Integer(15) },
        { "settings.pwd.y.buffer", new Integer(28) },
        { "settings.pwd.line.spacing", new Integer(30) },
        { "settings.pwd.overlay.height", new Integer(42) },
        { "settings.pwd.incorrect.height", new Integer(70) },
 		{ "settings.pwd.font", FontProvider.getInstance().getFont(277)  }, 
        { "settings.pwd.text.draw.color", Colors.f },
        { "settings.pwd.textfield.y.offset", new Integer(-2)},
		{ "settings.pwd.textfield.y.padding", new Integer(6)},
        
      //================================================================================
        // Password 2
        //================================================================================
        { "settings.pwd.2.set.body", "Crea una contrase\u00f1a para proteger el Kindle. Si se "+
                "te olvida la contrase\u00f1a puedes restablecer el Kindle, lo que tambi\u00e9n "+
                "eliminar\u00e1 todo su contenido para impedir que otras personas accedan a \u00e9l." },
        { "settings.pwd.2.y.body", new Integer(10) },
        { "settings.pwd.2.set.title","Define la contrase\u00f1a" },
        { "settings.pwd.2.edit.title","Modificar contrase\u00f1a" },
        { "settings.pwd.2.didnt.match", "Las contrase\u00f1as no coinciden. Vuelve a intentarlo." },
        { "settings.pwd.2.enter", "Contrase\u00f1a actual: " },
        { "settings.pwd.2.confirm", "Confirmar contrase\u00f1a:" },
        { "settings.pwd.2.enter.new", "Nueva contrase\u00f1a: " },
        { "settings.pwd.2.hint", "Introduce una pista: " },
        { "settings.pwd.2.hint.x", new Integer(22) },
        { "settings.pwd.2.hint.helper", "" +
                "Introduce una frase que te recuerde la contrase\u00f1a" },
        { "settings.pwd.2.x.buffer", new Integer(15) },
        { "settings.pwd.2.y.margin", new Integer(5) },
        { "settings.pwd.2.ui.component.y.spacing", new Integer(5) },
        { "settings.pwd.2.enter.x", new Integer(230) },
        { "settings.pwd.2.height", new Integer(280) },
        { "settings.pwd.2.font", FontProvider.getInstance().getFont(277)  },
        { "settings.pwd.2.main.font", FontProvider.getInstance().getFont(21)  },
        { "settings.pwd.2.hint.max.chars", new Integer( 24 ) },
        { "settings.pwd.2.hint.helper.font", FontProvider.getInstance().getFont( 529 )  },
        { "settings.pwd.2.min.chars", new Integer( 1 ) },
        { "settings.pwd.2.text.draw.color", Colors.f },
        { "settings.pwd.2.hint.prompt", "{0}, {1}"},
        { "settings.pwd.2.length.error.format", new MessageFormat(
                "La contrase\u00f1a debe contener al menos {0, number, integer} "+
                "caracteres. Vuelve a intentarlo.") },
                
        //================================================================================
        // Out of Box Experience - WiFi Screen
        //================================================================================
        { "settings.oobe.wifi.header", "Con\u00e9ctate a una red wifi" }, 
        { "settings.oobe.wifi.body", "Para registrar tu Kindle, explorar o leer contenido en la "
        		+ "Tienda Kindle, o visitar p\u00e1ginas web, primero debes conectarte a una red wifi.\n\n"
        		+ "Siempre podr\u00e1s configurar una conexi\u00f3n wifi m\u00e1s adelante en la p\u00e1gina "
        		+ "Configuraci\u00f3n." }, 
        { "settings.oobe.wifi.set.up.button", "conectarse" }, 
        { "settings.oobe.wifi.remind.me.later.button", "record\u00e1rmelo m\u00e1s tarde" }, 
        
        { "settings.oobe.wifi.overlay.width", new Integer(540) },
        
        
        //================================================================================
        // Diagnostic Pages: 611, 711, 411
        //================================================================================
        { "settings.611.x.margin", new Integer( 30 ) },
        { "settings.diags.overlay.page.number.pattern.dnt", "{0,number,integer} de {1,number,integer}"} ,
        { "settings.diags.overlay.close.button.label.dnt", "cerrar"},

        { "settings.611.y.margin", new Integer( 140) },
        { "settings.611.empty.string", ""},
        { "settings.611.border", new Integer( 10 ) },
        { "settings.611.refresh.rate", new Integer( 2000 ) },
        { "settings.611.inner.margin", new Integer( 5 ) },
        { "settings.611.line.spacing", new Integer(20) },
        { "settings.611.bounds", new Rectangle(25, 45, 550, 700) },

        // 611 SPECIFIC
        { "settings.611.data.area.x", new Integer(0) },
        { "settings.611.data.area.y", new Integer(50) },
        { "settings.611.data.area.line.height", new Integer(25) },
        { "settings.611.data.area.left.margin", new Integer(0) },
        { "settings.611.data.area.right.margin", new Integer(0) },
        { "settings.611.data.area.top.margin", new Integer(0) },
        { "settings.611.data.area.bottom.margin", new Integer(0) },
        { "settings.611.label.x", new Integer(0) },
        { "settings.611.label.y", new Integer(0) },
        { "settings.611.label.height", new Integer(30) },
        { "settings.611.page.number.x", new Integer(0) },
        { "settings.611.page.number.height", new Integer(20) },
        { "settings.611.page.number.font",  FontProvider.getInstance().getFontWithFlags(17, true, true) },
        { "settings.611.data.area.font",  FontProvider.getInstance().getFontWithFlags(17, true, true) },
        { "settings.611.content.background.color", Colors.K },
        { "settings.611.content.foreground.color", Colors.f },
        { "settings.611.title",  "611 Page" },
        { "settings.611.refresh.time", new Integer( 2000 ) },
        { "settings.611.label.font",  FontProvider.getInstance().getFontWithFlags(281, true, true) },
        { "settings.611.wirelessdatacp.data.default.str", "" },
        
        { "settings.611.diagnostic.data.search.arg.format","   {0}: " },

        // 711 SPECIFIC
        { "settings.711.title",  "711 Page" },
        { "settings.711.label.font",  FontProvider.getInstance().getFontWithFlags(281, true, true) },
        { "settings.711.refresh.time", new Integer( 10000 ) },
        { "settings.711.nowifi.str", "The device does not have WiFi" },
        { "settings.711.wirelessdatacp.data.default.str", "" },
        { "settings.711.cert.path.dnt", "certs/client.p12"},
        { "settings.711.registered", "Yes(1)"},
        { "settings.711.not.registered", "No(0)"},
        { "settings.711.has.cert", "Yes(1)"},
        { "settings.711.does.not.have.cert", "No(0)"},
        { "settings.711.info.pattern", "********* 1- Device *********" +
            "\n1.1 DSN: {0}\n1.2 Version: {1}\n1.3 Registration: {2}" +
            "\n1.4 Certificate: {3}" +
            "\n1.5 Time: {4}" +
            "\n\n{5}"},
        { "settings.711.date.formatter.dnt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.US)},
        { "settings.711.info.message.format.dnt", new MessageFormat("{0}\n\n{1}" ) },
        { "settings.711.title.dnt",  "711 Page" },
        { "settings.711.nowifi.str.dnt", "The device does not have WiFi" },
        
        // 411 SPECIFIC
        { "settings.411.server.up.string", "UP" },
        { "settings.411.server.down.string", "DOWN" },
        { "settings.411.title", "411 Page" },
        
        { "settings.411.msid.template", "IMSI: {0}" },
        { "settings.411.esn.template", "Radio Serial Number: {0}" },
        { "settings.411.mac.template", "MAC Address: {0}" },
        { "settings.411.prl.version.template", "Roaming Version Number: {0}" },

        { "settings.411.waveform.version.template", "Waveform Version: {0}" },
        { "settings.411.ota.current.update.version.template", "OTA Current / Update Version: {0} / {1}" },
        
        { "settings.411.unknown.return", "(unknown)" },
        { "settings.411.certificate.found", "Certificate: FOUND" },
        { "settings.411.certificate.missing", "Certificate: MISSING" },
        { "settings.411.data.retrieved.message", "Retrieving data..." },
        { "settings.411.serial.number.template", "Serial Number: {0}" },
        
        
        { "settings.411.server.up.template", "The {0} server is {1}" },
        { "settings.411.device.registered.yes", "Device Registered? YES" },
        { "settings.411.device.registered.no", "Device Registered? NO" },
        
        
        { "settings.411.cert.path", "certs/client.p12"},
        { "settings.411.margin", new Integer( 5 ) },
        { "settings.411.line.spacing", new Integer(20) },
        { "settings.411.x", new Integer( 25 ) },
        { "settings.411.y", new Integer( 45 ) },
        { "settings.411.width", new Integer( 550 ) },
        { "settings.411.height", new Integer(700) },
        { "settings.411.y.margin", new Integer( 160 ) },
        { "settings.411.draw.color", Colors.f },
        { "settings.411.pause.sound", ", "},
        { "settings.411.line.y.padding", new Integer( 3 ) },
        { "settings.411.label.font",  FontProvider.getInstance().getFontWithFlags(281, true, true) },
        { "settings.411.info.dnt",
            "{0}"                   // 1.1 thru 1.5
            + "\n\n********* 2- Device Status *********"
            + "\n2.1 Server info: The FIRS, WEBSITE, TODO, CDE server is {1}, {2}, {3}, {4}"
            + "\n2.2 Waveform Version: {5}"
            + "\n2.3 Kindle Store Website: {6}"
            + "\n2.4 OTA State: {7, choice, 0#OTA Current|1#OTA Update Available}"
            + "\n2.5 OTA Software Version: {8}"
            + "\n2.6 Available OTA Version: {9}"
        },
        
        { "settings.411.up.down.format.dnt", "0#DOWN|1#UP" },
        { "settings.411.title.dnt", "411 Page" },
        { "settings.411.data.retrieved.message.dnt", "Retrieving data..."},
        
        
        // device.name.overlay
        { "settings.device.title", "Establecer el nombre del dispositivo" },
		{ "settings.device.title.font", FontProvider.getInstance().getFont(277)  },
		{ "settings.device.textbox.font", FontProvider.getInstance().getFontWithAntialias(277, false ) }, 
        { "settings.device.numlines", new Integer(2) },
        { "settings.device.name.max.characters", new Integer(50) },
        { "settings.device.overlay.height", new Integer(154) },
        { "settings.device.x.offset", new Integer(20) },
        { "settings.device.textbox.x.offset", new Integer(55) },
        { "settings.device.textbox.y.buffer", new Integer(6) },
        { "settings.device.textbox.y.offset", new Integer(30) },
        { "settings.device.y.offset", new Integer(30) },
        { "settings.device.title.y.offset", new Integer(30) },
        { "settings.device.max.chars", new Integer(50) },       
		{ "settings.device.save.button.label", "guardar" },
		{ "settings.device.textbox.font.draw.color", Colors.f },
		{ "settings.device.name.overlay.font.draw.color", Colors.f },
		
        // Amazon De-Registration
        { "settings.deregistration.header","Anular registro del Kindle" },
        { "settings.deregistration.body","Se anular\u00e1 el registro del Kindle en tu cuenta de "
        		+ "Amazon y muchas funciones se desactivar\u00e1n. Tras la anulaci\u00f3n, podr\u00e1s "
        		+ "registrar el dispositivo en otra cuenta Amazon." },
        { "settings.deregistration.button.text", "cancelar registro" },

        // Switch wireless provider
        { "switch.wireless.provider.overlay.label", "Switching Wireless Providers" },
        { "switch.wireless.provider.overlay.body", "Your current provider is {0}.\n" +
        		"Your Kindle will lose its connection during this process. Manually switching " +
        		"wireless providers may take serveral minutes to complete, " +
        		"and your Kindle may not successfully reconnect to the Amazon " +
        		"Whispernet network. Do you wish to continue?" },

        // Time Configuration
        { "set_time_and_date.content_panel.title.text", "Hora del dispositivo" },
        { "set_time_and_date.content_panel.auto_sync.text", "set automatically" },
        { "set_time_and_date.content_panel.title.font", FontProvider.getInstance().getFont(277) },
        { "set_time_and_date.content_panel.seperators.font", FontProvider.getInstance().getFont(277) },
        { "set_time_and_date.content_panel.seperators.insets", new Insets(1, 2, 0, 2) },
        { "set_time_and_date.content_panel.content.insets", new Insets(9, 0, 10, 0) },
        { "set_time_and_date.content_panel.field.spacing", new Integer(2) },
        { "set_time_and_date.content_panel.field.wide.spacing", new Integer(12) },
        { "set_time_and_date.content_panel.margin.left", new Integer(14) },
        { "set_time_and_date.content_panel.margin.right", new Integer(15) },
        { "set_time_and_date.content_panel.margin.bottom", new Integer(5) },
        { "set_time_and_date.content_panel.ampm.lowercase", new Boolean(true) },
        { "set_time_and_date.content_panel.separator.day_and_year", "," },
        { "set_time_and_date.content_panel.auto_sync.label.offset.y", new Integer(9) },
        { "set_time_and_date.content_panel.auto_sync.spacing", new Integer(10) },
        { "set_time_and_date.content_panel.draw.color", Colors.f },
        { "set_time_and_date.content_panel.string.for.spinner.content.width", "00" },

        // Date change Warning Overlay
        { "time.date.change.warning.overlay.message", "Vas a cambiar la fecha del Kindle en m\u00e1s de un d\u00eda. Si la fecha es incorrecta, puede que el " +
                "Kindle no funcione bien. \u00bfEst\u00e1s seguro de que quieres continuar?" },

        { "settings.pause.sound",                ", " },
        { "settings.longpause.sound",            ". "},

        { "selectdict.view.sound",        "select dictionary"},
        
        // OOBE registration
        { "settings.registration.body", "An Amazon account is required to register your Kindle. If you do not have an account, go to "
            + "www.amazon.com/sign-in to create one. For UK customers, go to www.amazon.co.uk/sign-in.\n\nBy registering your Kindle, you agree to the "
            + "Kindle License Agreement and Terms of Use, which can be found in the Appendix of the Kindle User's Guide.\n\n"
            + "Enter the e-mail address and password associated with your Amazon account. To enter \"@\" symbol, press the \"SYM\" key." },

        
        //================================================================================
        // Language
        //================================================================================
        { "settings.language.header", "Idioma del dispositivo" },
        { "settings.language.body", "Indica el idioma del Kindle." },
        { "settings.language.cursor", "establecer" },
       
        //================================================================================
        // Dictionary Selector
        //================================================================================
        { "settings.dictionaries.header", "Diccionarios" },
        { "settings.dictionaries.body", "Selecciona los diccionarios predeterminados del Kindle." },
        { "settings.dictionaries.cursor", "editar" },
        
        
		//================================================================================
		// Flashing Page Turn
		//================================================================================
		{"settings.flashing.page.turn.enable.cursor","activar"},
		{"settings.flashing.page.turn.disable.cursor","desactivar"},
		{"settings.flashing.page.turn.header", "Recargar p\u00e1gina"},
		{"settings.flashing.page.turn.body","Recargar la pantalla E Ink en cada cambio de p\u00e1gina."},

       
		//================================================================================
		// AirplanePageTurn
		//================================================================================
		{"settings.airplane.page.turn.enable.cursor","activar"},
		{"settings.airplane.page.turn.disable.cursor","desactivar"},
		{"settings.airplane.page.turn.header", "Modo vuelo"},
		{"settings.airplane.body.when.on", "Desactiva el Modo vuelo para permitir la conexi\u00f3n inal\u00e1mbrica."},
		{"settings.airplane.body.when.off","Activa el Modo vuelo para desactivar la conectividad inal\u00e1mbrica."}
};
}
