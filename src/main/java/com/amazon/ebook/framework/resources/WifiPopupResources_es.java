/*
 * Holds the Spanish texts, fonts, colours and pixel geometry for the wifi network pop-up and its
 * related overlays. This covers the network list layout with separate portrait and landscape
 * sizes, password prompts, connection-failure and captive-portal messages, and error texts under
 * text.error. followed by a code number. It also covers the entry form for another network and the
 * WPS footer. Like the other bundles in this package, it exposes one static key/value table
 * through getContents, and ListResourceBundle builds its key map from that table on first lookup.
 * Its twelve font entries call FontManager during class initialization, so loading this bundle
 * also obtains those fonts.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontManager;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle resolves this class for Spanish locales through the _es suffix. Its
 * keys, such as dim.width or margin.left, form their own namespace, so another bundle with the
 * same key names keeps separate values. Changing a size here affects only lookups made against
 * this bundle. Strings are read through getString, while Integer, font and colour entries need
 * getObject and a cast, since getString on them throws ClassCastException.
 */
public class WifiPopupResources_es extends ListResourceBundle {
	/**
	 * Texts with {0} or {1}, such as message.enterPassword or message.pageNumber, follow
	 * MessageFormat syntax. Formatting message.pageNumber with 2 and 5 gives Página 2 de 5, and
	 * any apostrophe added to these texts would start a quoted section unless doubled. Trailing
	 * newlines are part of the values, so text placed after such an entry starts on a new line.
	 * Rows built with + are compile-time constants. The trailing commas inside some rows are legal
	 * in Java array initializers, so each row still holds exactly one key and one value. Codes 104
	 * and 105 carry the same text.
	 */
	static final Object [][] CONTENTS = {
		//dimension info
		{"dim.width", new Integer(550)},
		{"dim.height", new Integer(624)},
		{"dim.x", new Integer(25)},
		{"dim.y", new Integer(88)},
		{"dim.landscape.height", new Integer(496)},
		{"dim.landscape.x", new Integer(125)},
		{"dim.landscape.y", new Integer(48)},
		{"dim.net.height", new Integer(64)},
		{"dim.net.effectiveHeight", new Integer(36)},
		{"dim.overlay.width", new Integer(538)},
		{"action.item.cursor.height", new Integer(4)},
		
		//margins info
		{"margin.left", new Integer(20)},
		{"margin.right", new Integer(22)},
		{"margin.top", new Integer(36)},
		{"margin.body.top", new Integer(80)},
		{"margin.line.top", new Integer(10)},
		{"margin.lock", new Integer(23)},
		{"margin.name", new Integer(60)},
		{"margin.requireWifiText", new Integer(13)},
		{"margin.landscape.newNetworkPromptBottomMargin", new Integer(145)},
		{"margin.landscape.PasswordPromptBottomMargin", new Integer(205)},
		{"margin.landscape.wpsPasswordPromptBottomMargin", new Integer(80)},
		{"margin.landscape.wpsPasswordPromptBottom", new Integer(40)},

		//text info
		{"text.connect", "conectar"},
		{"text.disconnect", "olvidar"},
		{"text.connecting", "conectando..."},
		{"text.newNetwork", "introduce otra red wifi"},
		{"text.rescanning", "detectando..."},
		{"text.rescanLink", "volver a detectar"},
		{"text.secureNetwork.accessible", "segura"},
		{"text.openNetwork.accessible", "abrir"},
		{"text.connectionRequired", "Se necesita una conexi\u00f3n wifi para completar esta tarea. Con\u00e9ctate a una red wifi o vuelve a intentarlo m\u00e1s tarde."},

		//button info
		{"text.button.advanced", "avanzado"},
		
		//message info
		{"message.enterPassword", "Introduce la contrase\u00f1a wifi para {0}:"},
		{"message.hidePassword", "ocultar"},
		{"message.showPassword", "mostrar"},
		{"message.password", "Contrase\u00f1a:"},
		{"message.unableToConnectHeader", "No se puede conectar con la red wifi\n\n"},
		{"message.unableToConnect", "El Kindle no puede conectarse a la red wifi \"{0}\". "},
		{"message.manuallyEnterSettingsUnsecure", "\u00bfDeseas volver a intentarlo o configurar esta red manualmente?"},
		{"message.manuallyEnterSettingsSecure", "\u00bfDeseas volver a introducir la contrase\u00f1a o configurar esta red manualmente?"},
		{"message.availableNetworks", "Redes wifi : {0}"},
		{"message.pageNumber", "P\u00e1gina {0} de {1}"},

		//font info
		{"font.title", FontManager.getInstance().getFont(277, true, true)},
		{"font.wifiRequiredText", FontManager.getInstance().getFont(19)},
		{"font.networkName", FontManager.getInstance().getFont(277, true, true)},
		{"font.action", FontManager.getInstance().getFont(273, true, true)},
		{"font.newNetworkLinkFont", FontManager.getInstance().getFont(273, true, true)},
		{"font.hidePassword", FontManager.getInstance().getFont(17, true, true)},
		{"font.action.connecting", FontManager.getInstance().getFont(785, true, true)},
		{"font.pageNumber", FontManager.getInstance().getFont(17)},

		//color info
		{"color.connecting", Colors.SECONDARY_COLOR},

		//table info
		{"enter.new.wifi.network.overlay.header", "Introduce otra red wifi"},
		{"enter.new.wifi.network.overlay.ssid.label", "Nombre de la red:"},
		{"enter.new.wifi.network.overlay.password.label", "Contrase\u00f1a:"},
		{"enter.new.wifi.network.overlay.left.margin", new Integer(20)},
		{"enter.new.wifi.network.overlay.right.margin", new Integer(20)},
		{"enter.new.wifi.network.overlay.top.margin", new Integer(20)},
		{"enter.new.wifi.network.overlay.line.spacing", new Integer(20)},
		{"enter.new.wifi.network.overlay.height", new Integer(150)},
		
		{"enter.new.wifi.network.label.font", FontManager.getInstance().getFont(275)},
		{"enter.new.wifi.network.header.font", FontManager.getInstance().getFont(277)},
		{"enter.new.wifi.network.field.font", FontManager.getInstance().getFont(275)},

		{"text.field.y.offset.from.lable.y", new Integer(5)},

		// buttons
		{"button.enter.network.info.text", "configurar red" },
		{"button.enter.password.again.text", "volver a introducir" },
		{"button.enter.try.again.text", "vuelve a intentarlo" },

		//captive portal info
		{"captive.title", "Identificaci\u00f3n obligatoria"},
		{"captive.msg", "La red wifi a la que te est\u00e1s conectando exige que te identifiques antes de acceder a Internet.\n\n"
			+ "\u00bfDeseas ir al navegador web para identificarte?"},
		{"captive.button.text", "ir al navegador"},
		
		//new network widget action overlay
		{ "new.network.widget.action.overlay.width", new Integer(538) },
        //new network popup errors
        { "text.error.101" , "La contrase\u00f1a introducida es incorrecta o no v\u00e1lida.\n" },
        { "text.error.102" , "No hay ning\u00fan perfil wifi configurado para esta red.\n" },
        { "text.error.103" , "Error al conectarse a la red wifi.\n" },
        { "text.error.104" , "La red wifi no est\u00e1 disponible en este momento. Si el problema persiste, reinicia el dispositivo.\n" },
        { "text.error.105" , "La red wifi no est\u00e1 disponible en este momento. Si el problema persiste, reinicia el dispositivo.\n" },
		{ "text.error.106" , "Error al conectar con la red local.\n" },
        { "text.error.107" , "Error al conectar con Internet.\n" },
        { "text.error.109" , "Error en la conexi\u00f3n WPS.\n" },
        { "text.error.110" , "Error al conectarse a WPS. Intenta introducir la contrase\u00f1a de nuevo.\n" },
        { "text.error.111" , "Configuraci\u00f3n no v\u00e1lida.\n" },
        { "text.error.112" , "El tipo de seguridad ingresado no corresponde al tipo de seguridad de la red wifi a la cual intentas conectarte.\n" },
        { "text.error.113" , "El punto de acceso rechaz\u00f3 la solicitud de conexi\u00f3n. El filtro de direcciones del MAC podr\u00eda estar encendido.\n" },
        { "text.error.201" , "El nombre de la red wifi es demasiado largo.\n" },
        { "text.error.202" , "La contrase\u00f1a introducida es incorrecta o no v\u00e1lida.\n" },
        { "text.error.203" , "Las redes wifi  de empresa no son compatibles con el Kindle. Intenta conectarte a otra red."
                            + " Si tienes problemas para conectar tu Kindle a la red wifi, consulta www.device-help.example/support\n.",
                            },
        { "text.error.204" , "La contrase\u00f1a introducida es m\u00e1s larga de lo permitido por la red wifi. Intenta introducir la contrase\u00f1a nuevamente."
                            + " Si tienes problemas para conectar tu Kindle a la red wifi, encontrar\u00e1s ayuda en www.device-help.example/support\n.",
                            },
        { "text.error.205" , "Falta uno o m\u00e1s caracteres en la contrase\u00f1a introducida. Vuelve a introducir la contrase\u00f1a."
                            + " Si tienes problemas para conectar tu Kindle a la red wifi, encontrar\u00e1s ayuda en www.device-help.example/support\n.",
                            },
        { "text.error.206" , "El tipo de seguridad introducido no coincide con el tipo de seguridad de la red wifi a la que intentas conectarte."
                            + " Si tienes problemas para conectar tu Kindle a la red wifi, encontrar\u00e1s ayuda en www.device-help.example/support\n.",
                            },
        { "text.error.207" , "Las redes wifi P2P no son compatibles con Kindle. Intenta conectarte a otra red. "
                            + "Para obtener informaci\u00f3n sobre las redes wifi compatibles visita www.device-help.example/support\n."
                            },
        { "text.msg.unsupportedNetwork" ,
           "Red wifi no compatible\n\nLas redes wifi corporativas o peer-to-peer no son compatibles. Intenta conectarte a otra red."
        },

		{"text.msg.managewifi.disabled.message", "Este Kindle es un dispositivo gestionado por lo que no es posible modificar la configuraci\u00f3n del wifi. Contacta con tu administrador de sistema si tienes alguna duda." },
		//wps
		{ "wps.footer.spacing", new Integer(20) },
		{ "wps.footer.additionalSpacing", new Integer(15) },
		{ "wps.font.footer", FontManager.getInstance().getFont(18) },
		{ "wps.message.connection", "Tambi\u00e9n puedes conectarte sin introducir una contrase\u00f1a. Pulsa el bot\u00f3n WPS del router inal\u00e1mbrico y luego selecciona el bot\u00f3n de configuraci\u00f3n de WPS (arriba)." },
		{ "wps.footer.bg.color", Colors.BACKGROUND_COLOR },
		{ "wps.footer.fg.color", Colors.FOREGROUND_COLOR }
		
		

};	
	
	/**
	 * Returns the shared static table itself, which class initialization has fully built before
	 * any instance method runs. ListResourceBundle reads it once while loading its map. There, a
	 * row whose key is not a String fails with ClassCastException, and a null key or value fails
	 * with NullPointerException.
	 */
	public Object[][] getContents() {
		return CONTENTS;
	}
}
