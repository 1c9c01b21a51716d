package com.amazon.ebook.booklet.oobe.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Setup resources for German.
 */
public class OOBEResources_de extends ListResourceBundle
{
    /**
     * Entries mix strings, Integer layout values, colors and fonts, so callers fetch them with
     * getObject and cast to the type stored here. Keys must be unique; ListResourceBundle keeps
     * only one value per key. Keys missing here are looked up in the parent bundle. The font
     * entries call FontProvider.getInstance() while this class is being initialized, so loading the bundle
     * depends on that call succeeding. Strings containing {0} and {1} are patterns whose
     * placeholders the caller fills with the network name or key labels. The order of the
     * placeholders can change between languages, but their numbers must stay the same.
     */
    static final Object [][] contents =
    {
        { "setup.draw.color", Colors.f },
        { "setup.clear.color", Colors.K },
        { "setup.gray.color", Colors.l },

        { "setup.header.font", FontProvider.getInstance().getFontWithFlags( 279, true, true ) },
        { "setup.body.font",  FontProvider.getInstance().getFont( 21 ) },
        
        { "setup.wifi.img", "01_LANGUAGE.png" },
        { "setup.registration.img", "02_WiFi.png" },
        { "setup.complete.img", "03_REGISTRATION.png" },
        
        { "setup.line.width", new Integer(520) },   
        { "setup.line.spacing", new Integer( 42 ) },
        { "setup.line.spacing.offset", new Integer( 3 ) },
        { "setup.line.left.margin", new Integer( 40 ) },
        { "setup.button.spacing", new Integer( 10 ) },
        { "setup.header.spacing", new Integer( 50 ) },
        { "setup.button.fixed.width", new Integer( -1 ) },
        
        /* German Strings Here */
        { "setup.title",                 "Ihren Kindle einrichten"},
        
        // Wi-Fi setup strings
        { "setup.wifi.header",           "Willkommen bei Kindle"},
        { "setup.wifi.body",             "Um B\u00fccher kaufen und weitere Funktionen nutzen zu k\u00f6nnen, m\u00fcssen Sie eine Verbindung mit einem WLAN-Netzwerk herstellen und Ihren Kindle anmelden. Dies erfordert nur wenige einfache Schritte." + "\n" },
        { "setup.wifi.button.connect",   "Mit WLAN verbinden" },
        { "setup.wifi.button.skip",      "Sp\u00e4ter einrichten" },
        
        // Skipping Wi-Fi setup strings
        { "setup.wifi.skipped.header",      "Sp\u00e4ter einrichten" },
        { "setup.wifi.skipped.skip.button", "Sp\u00e4ter einrichten" },
        { "setup.wifi.skipped.body",        "Sie k\u00f6nnen das Einrichten sp\u00e4ter abschlie\u00dfen, indem Sie auf der Startseite \u201eIhren Kindle einrichten\u201c w\u00e4hlen." + "\n" +
                                            "M\u00f6chten Sie das Einrichten \u00fcberspringen?" },
        { "setup.wifi.skipped.cancel",      "Abbrechen" },
        
        // Wi-Fi setup complete strings
        { "setup.wifi.complete.header",    "WLAN-Verbindung" },
        { "setup.wifi.complete.body",      "Sie haben die WLAN-Verbindung erfolgreich eingerichtet und sind nun mit {0} verbunden.\n\n Klicken Sie auf \u201eIhren Kindle anmelden\u201c, um mit dem Einrichten des Kindle fortzufahren." },
        { "setup.wifi.complete.button.next", "Ihren Kindle anmelden" },
        
        // Wi-Fi setup complete error strings
        { "setup.wifi.error.title",        "Verbindung mit Amazon nicht m\u00f6glich" },
        { "setup.wifi.error.body",         "Sie k\u00f6nnen Ihr Ger\u00e4t sp\u00e4ter anmelden, indem Sie auf der Startseite \u201eIhren Kindle einrichten\u201c oder \u201eEinstellungen\u201c w\u00e4hlen." },
        
        // Registration setup complete strings
        { "setup.complete.header",         "Einrichten abgeschlossen" },
        { "setup.complete.body",           "Sie haben das Einrichten erfolgreich abgeschlossen.\n\nSt\u00f6bern Sie gleich im Kindle-Shop oder lesen Sie das Kindle-Benutzerhandbuch, um sich mit den Funktionen des Kindle vertraut zu machen. Dr\u00fccken Sie auf \uF810 , um zur Startseite zur\u00fcckzukehren und auf Ihr Archiv zuzugreifen." },
        { "setup.complete.button.viewguide", "Mehr dazu" },
        { "setup.complete.button.shop",      "Kindle-Shop" },
        
        // Registration an already complete setup
        { "setup.complete.already.body",   "Das Einrichten ist abgeschlossen. Sie k\u00f6nnen Ihre WLAN-Netzwerke oder die Anmeldung \u00fcber die Einstellungen \u00e4ndern. Dr\u00fccken Sie hierzu {0}, anschlie\u00dfend {1} und w\u00e4hlen Sie \u201eEinstellungen\u201c." },
        { "setup.complete.already.button",   "Zur\u00fcck zur Startseite" },
        
        // Status Bar Strings
        { "setup.status.welcome",             "Willkommen" },
        { "setup.status.wifi",                "WLAN" },
        { "setup.status.registration",        "Anmeldung" },
        
        // Userguide Opening Error Strings
        { "setup.userguide.error.title",   "Benutzerhandbuch wurde nicht gefunden" },
        { "setup.userguide.error.body",    "Das Kindle-Benutzerhandbuch konnte nicht ge\u00f6ffnet werden, da es von Ihrem Kindle gel\u00f6scht wurde. Um das Handbuch zu lesen, laden Sie es bitte aus dem Archiv herunter." },
        { "setup.userguide.error.button",  "Zur Startseite" },
        
        // Wireless off strings
        { "setup.wifi.off.title",          "WLAN-Verbindung erforderlich" },
        { "setup.wifi.off.message",        "Ihr Kindle befindet sich im Flugmodus. Um den Flugmodus auszuschalten und mit einem Wireless-Netzwerk zu Verbinden, w\u00e4hlen Sie verbinden." },
        { "setup.wifi.off.cancel",         "Schlie\u00dfen" },
        { "setup.wifi.off.connect",        "Verbinden" },  
        
        // Setup loading message
        { "setup.loading.message",         "\u201EKindle einrichten\u201c wird ge\u00f6ffnet. Bitte einen Moment warten\u2026" },
        { "setup.loading.margin",          new Integer( 40 ) },
        { "setup.loading.font",            FontProvider.getInstance().getFontWithFlags( 791, true, true ) }


    };
    
    /**
     * ListResourceBundle calls this once and copies the pairs into its own lookup table the first
     * time a key is requested. Later changes to the array are therefore not seen by an
     * already-loaded bundle.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array rather than a copy, so all instances of this bundle see
        // the same entries.
        return contents;
    }
}
