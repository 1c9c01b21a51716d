/*
 * Holds the German texts, layout integers, fonts and colors of the WLAN network popup, which
 * callers fetch by key through ResourceBundle. The static contents array is built when the class
 * initializes, calling the FontProvider singleton once for each font entry. ListResourceBundle
 * copies it into a key map on the first lookup. Portrait and landscape values sit side by side
 * under the dim. and margin. prefixes, and connection failures sit under text.error. followed by a
 * numeric code. Several texts are MessageFormat patterns whose braces take caller arguments. Keys
 * absent here resolve through the parent bundle chain.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.GuiColors;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle matches the _de suffix of the class name against a German locale and
 * creates the class reflectively through its implicit public no-argument constructor. Keys such as
 * dim.width, margin.left and font.title also appear in WifiStaticNetworkResources_de with
 * different values. Each bundle keeps its own map, so a lookup sees only the values of the bundle
 * family it was loaded from.
 */
public class WifiPopupResources_de extends ListResourceBundle {
    /**
     * Returns the static array itself, so every instance shares one table. ListResourceBundle
     * reads it into its map only once, on the first lookup, and a null key or value makes that
     * lookup throw NullPointerException. Later lookups use the map, so a change to an array
     * element after that point is not seen by a bundle that is already loaded.
     */
    public Object[][] getContents() { return contents; }

    /**
     * message.enterPassword and message.unableToConnect take the network name as {0}, and the
     * latter wraps it in German low and high quotation marks. message.availableNetworks and
     * message.pageNumber give no integer style, so the caller's MessageFormat locale formats the
     * counts; the arguments 2 and 5 give "Seite 2 von 5". message.unableToConnectHeader ends in
     * two line breaks and each text.error. entry in one, so text placed after them starts on a new
     * line. A code with no text.error. entry, such as 108, fails with MissingResourceException
     * unless a parent bundle supplies it. captive.msg and the longer error texts are joined with +
     * into single constants at compile time.
     */
    static final Object[][] contents = {

        { "dim.width", new Integer(550) },
        { "dim.height", new Integer(624) },
        { "dim.x", new Integer(25) },
        { "dim.y", new Integer(88) },

        { "dim.landscape.height", new Integer(496) },
        { "dim.landscape.x", new Integer(125) },
        { "dim.landscape.y", new Integer(38) },
        
        { "dim.net.height", new Integer(64) },
        { "dim.net.effectiveHeight", new Integer(36) },
        
        { "dim.overlay.width", new Integer(570) },
        

        { "action.item.cursor.height", new Integer(4) },

        { "margin.left", new Integer(20) },
        { "margin.right", new Integer(22) },
        { "margin.top", new Integer(36) },
        { "margin.body.top", new Integer(80) },
        { "margin.line.top", new Integer(10) },
        { "margin.lock", new Integer(23) },
        { "margin.name", new Integer(60) },
        { "margin.requireWifiText", new Integer(13)},
        { "margin.landscape.newNetworkPromptBottomMargin", new Integer(145) },
        { "margin.landscape.PasswordPromptBottomMargin", new Integer(155) },
        { "margin.landscape.wpsPasswordPromptBottomMargin", new Integer(80)},
        { "margin.landscape.wpsPasswordPromptBottom", new Integer(40)},        
        
        { "text.connect", "Verbinden" },
        { "text.disconnect", "Verwerfen" },
        { "text.connecting", "Wird verbunden..." },
        { "text.newNetwork", "Anderes WLAN-Netzwerk einrichten" },
        { "text.rescanning", "Wird gescannt..." },
        { "text.rescanLink", "Aktualisieren" },
        { "text.secureNetwork.accessible", "Sicher" },
        { "text.openNetwork.accessible", "\u00d6ffnen" },
        { "text.connectionRequired", "F\u00fcr diese Aufgabe ist eine WLAN-Verbindung erforderlich. Bitte stellen Sie eine Verbindung her oder versuchen Sie es sp\u00e4ter erneut." },
        { "text.button.advanced", "Erweitert"},

        { "message.enterPassword", "WLAN-Passwort f\u00fcr {0} eingeben:" },
        { "message.hidePassword", "Ausblenden" },
        { "message.showPassword", "Anzeigen" },
        { "message.password", "Passwort:" },
        { "message.unableToConnectHeader", "Verbindung mit WLAN-Netzwerk nicht m\u00f6glich\n\n" },
        { "message.unableToConnect", "Die Verbindung mit folgendem WLAN-Netzwerk kann nicht hergestellt werden: \u201e{0}\u201c. " },
        { "message.manuallyEnterSettingsUnsecure", "M\u00f6chten Sie es erneut versuchen oder dieses Netzwerk manuell einrichten?" },
        { "message.manuallyEnterSettingsSecure", "M\u00f6chten Sie das Passwort erneut eingeben oder dieses Netzwerk manuell einrichten?" },
        { "message.availableNetworks", "WLAN-Netzwerke : {0}" },
        { "message.pageNumber", "Seite {0} von {1}" },

        { "font.title", FontProvider.getInstance().getStyledFont(277, true, true) },
        { "font.wifiRequiredText", FontProvider.getInstance().getFont(19) },
        { "font.networkName", FontProvider.getInstance().getStyledFont(277, true, true) },
        { "font.action", FontProvider.getInstance().getStyledFont(273, true, true) },
        { "font.newNetworkLinkFont", FontProvider.getInstance().getStyledFont(273, true, true) },        
        { "font.hidePassword", FontProvider.getInstance().getStyledFont(17, true, true) },
        { "font.action.connecting", FontProvider.getInstance().getStyledFont(785,true,true) },
        
        { "font.pageNumber", FontProvider.getInstance().getFont(17) },
        { "color.connecting", GuiColors.HINT_COLOR },
            
        { "enter.new.wifi.network.overlay.header", "Anderes WLAN-Netzwerk einrichten" },
        { "enter.new.wifi.network.overlay.ssid.label", "Netzwerkname:" },
        { "enter.new.wifi.network.overlay.password.label", "Passwort:" },
        { "enter.new.wifi.network.overlay.left.margin",               new Integer(20)},
        { "enter.new.wifi.network.overlay.right.margin",              new Integer(20)},
        { "enter.new.wifi.network.overlay.top.margin",               new Integer(20)},
        { "enter.new.wifi.network.overlay.line.spacing",              new Integer(20)},
        { "enter.new.wifi.network.overlay.height", new Integer(150) },
        { "enter.new.wifi.network.label.font", FontProvider.getInstance().getFont(275) },
        { "enter.new.wifi.network.header.font", FontProvider.getInstance().getFont(277) },
        { "enter.new.wifi.network.field.font", FontProvider.getInstance().getFont(275) },
        { "text.field.y.offset.from.lable.y", new Integer(5) },
        { "button.enter.network.info.text", "Netzwerk einrichten" },
        { "button.enter.password.again.text", "Neu eingeben" },
        { "button.enter.try.again.text", "Erneut versuchen" },

        { "captive.title", "Anmeldung erforderlich" },
        { "captive.msg", "Bei dem WLAN-Netzwerk, mit dem Sie eine Verbindung herstellen m\u00f6chten, ist eine Anmeldung f\u00fcr den Internetzugriff erforderlich.\n\n" +
          "M\u00f6chten Sie den Webbrowser aufrufen und sich anmelden?" },
        { "captive.button.text", "Browser aufrufen" },

        // new Network Widget Action Popup
        { "new.network.widget.action.overlay.width", new Integer(538)}, 

        // WiFi status Error Messages
        { "text.error.101", "Das eingegebene Passwort ist falsch oder ung\u00fcltig.\n" },
        { "text.error.102", "F\u00fcr dieses Netzwerk ist kein WLAN-Profil eingerichtet.\n" },
        { "text.error.103", "Verbindung mit WLAN-Netzwerk fehlgeschlagen.\n" },
        { "text.error.104", "WLAN ist derzeit nicht verf\u00fcgbar. Wenn das Problem weiterhin besteht, starten Sie Ihr Ger\u00e4t bitte neu.\n" },
        { "text.error.105", "WLAN ist derzeit nicht verf\u00fcgbar. Wenn das Problem weiterhin besteht, starten Sie Ihr Ger\u00e4t bitte neu.\n" },
        { "text.error.106", "Lokale Netzwerkverbindung fehlgeschlagen.\n" },
        { "text.error.107", "Internetverbindung fehlgeschlagen.\n" },
        { "text.error.109", "WPS-Verbindung fehlgeschlagen.\n" },
        { "text.error.110", "WPS-Verbindung fehlgeschlagen. Bitte geben Sie das Passwort erneut ein.\n" },
        { "text.error.111", "Ung\u00fcltige Konfiguration.\n" },
        { "text.error.112", "Der von Ihnen angegebene Sicherheitstyp stimmt nicht mit dem Sicherheitstyp des WLAN-Netzwerkes \u00fcberein, \u00fcber das Sie sich anmelden wollen.\n" },
        { "text.error.113", "Verbindungsanfrage von Zugangspunkt abgelehnt. Der MAC-Filter ist m\u00f6glicherweise eingeschaltet.\n" },

        // New Error Messages
        { "text.error.201", "Der Name des WLAN-Netzwerks ist zu lang.\n" },
        { "text.error.202", "Das eingegebene Passwort ist falsch oder ung\u00fcltig.\n" },
        { "text.error.203", "WLAN-Netzwerke von Unternehmen werden von Kindle nicht unterst\u00fctzt. Bitte versuchen Sie eine Verbindung \u00fcber ein anderes Netzwerk. " +
          "Falls Sie bei der Verbindung Ihres Kindle mit WLAN Probleme haben, k\u00f6nnen Sie sich an www.reader-help.example/support\n wenden.", },
        { "text.error.204", "Das von Ihnen eingegebene Passwort ist l\u00e4nger als von dem WLAN-Netzwerk zugelassen. Bitte versuchen Sie, das Passwort erneut einzugeben. " + 
          "Falls Sie bei der Verbindung Ihres Kindle mit WLAN Probleme haben, k\u00f6nnen Sie sich an www.reader-help.example/support\n wenden."},
        { "text.error.205", "Bei dem von Ihnen eingegebenen Passwort fehlen ein oder mehrere Zeichen. Bitte versuchen Sie, das Passwort erneut einzugeben. " +
          "Falls Sie bei der Verbindung Ihres Kindle mit WLAN Probleme haben, k\u00f6nnen Sie sich an www.reader-help.example/support\n wenden."},
        { "text.error.206", "Der von Ihnen eingegebene Sicherheitstyp stimmt nicht mit dem Sicherheitstyp des WLAN-Netzwerks \u00fcberein, mit dem Sie versuchen, eine Verbindung herzustellen. " + 
          "Falls Sie bei der Verbindung Ihres Kindle mit WLAN Probleme haben, k\u00f6nnen Sie sich an www.reader-help.example/support\n wenden."},
        { "text.error.207", "Peer-to-Peer-Netzwerke werden von Kindle nicht unterst\u00fctzt. Bitte versuchen Sie eine Verbindung \u00fcber ein anderes Netzwerk. " +
          "Weitere Informationen \u00fcber unterst\u00fctzte WLAN-Netzwerke finden Sie unter www.reader-help.example/support\n"},

        { "text.msg.unsupportedNetwork", "WLAN-Netzwerk nicht unterst\u00fctzt\n\nFirmen- oder Peer-to-Peer-WLAN-Netzwerke werden nicht unterst\u00fctzt. Bitte versuchen Sie, eine Verbindung mit einem anderen Netzwerk herzustellen." },

        { "text.msg.managewifi.disabled.message", "Dieser Kindle ist ein verwaltetes Ger\u00e4t, dessen WLAN-Einstellungen nicht ver\u00e4ndert werden k\u00f6nnen. Bei Fragen wenden Sie sich bitte an den System-Administrator." },

        {"wps.footer.spacing", new Integer(20)},
        {"wps.footer.additionalSpacing", new Integer(15)},
        {"wps.font.footer",  FontProvider.getInstance().getFont(18)},
        {"wps.message.connection",  "Sie k\u00f6nnen auch eine Verbindung herstellen, ohne ein Passwort einzugeben. Dr\u00fccken Sie zuerst die WPS-Taste auf Ihrem WLAN-Router und w\u00e4hlen Sie anschlie\u00dfend die obige Schaltfl\u00e4che f\u00fcr die WPS-Einrichtung."},
        {"wps.footer.bg.color", GuiColors.BACKGROUND_COLOR},
        {"wps.footer.fg.color", GuiColors.FOREGROUND_COLOR},
    };

}
