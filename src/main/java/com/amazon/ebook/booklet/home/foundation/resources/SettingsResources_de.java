/*
 * Supplies German text and layout values for the settings screens through ListResourceBundle,
 * which reads the single static table through getContents. Every value in that table is built
 * once, when the class is initialised, so the FontProvider.getInstance() calls and the formatter
 * constructors all run then. If one of them throws, class initialisation fails and the bundle
 * cannot load. The MessageFormat and DateFormat values take the JVM default locale at that moment,
 * except the "settings.711.date.formatter.dnt" formatter, which is fixed to Locale.US. Keys not
 * found here are looked up in the parent bundle that ResourceBundle chains in.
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
 * German settings bundle. ResourceBundle picks it for a Locale whose language is "de" and falls
 * back to the base SettingsResources bundle for any key not listed here. Besides text, it holds
 * layout numbers, fonts, colours and ready-built formatters, so callers read many entries with
 * getObject and cast them. An entry's value type must stay what callers cast it to. getString on
 * an entry whose value is not a String throws ClassCastException, so a key holding an Integer,
 * Rectangle, Insets, Boolean or MessageFormat can't be read as text.
 */
public class SettingsResources_de extends ListResourceBundle {

	/**
	 * ListResourceBundle calls this once, the first time a key is looked up, and copies the pairs
	 * into its own lookup table. It returns the shared static array itself, so a caller that
	 * changes a row changes it for every later load in this class loader. Each key must be a
	 * non-null String and each value non-null; ListResourceBundle throws NullPointerException on a
	 * null in either position.
	 */
	public Object[][] getContents() {
		// No copy is made, so the Rectangle, Insets, MessageFormat and DateFormat objects inside
		// the rows are the same instances every caller gets from getObject. For example, calling
		// setBounds on the Rectangle read from "settings.611.bounds" changes what later reads of
		// that key return.
		return CONTENTS;
	}
	
	/**
	 * Each row is a key and value pair, and ListResourceBundle stores them in a map, so a repeated
	 * key keeps only the value from its last row. Plain template strings such as "{0}, {1}" must
	 * be formatted by the caller, while MessageFormat values format directly. For example, "Seite
	 * {0,number,integer} von {1,number,integer}" given 3 and 12 yields "Seite 3 von 12", and it
	 * throws IllegalArgumentException if an argument is not a Number. In "settings.411.info.dnt",
	 * argument 7 goes through a choice: 0 gives "OTA Current", 1 or more gives "OTA Update
	 * Available", and a negative value also falls to the first choice. The "settings.611.bounds"
	 * Rectangle (25, 45, 550, 700) repeats the four separate "settings.411" x, y, width and height
	 * Integers, so changing one set leaves the other as it was.
	 */
	final static Object[][] CONTENTS =
	{  
        { "settings.header.text", "Einstellungen" },
        { "settings.view.footer.buffer",  new Integer(30) }, 
		{ "settings.view.x.offset", new Integer(0) },
		{ "settings.view.y.offset", new Integer(0) },
		{ "settings.view.sound", "settings" },
		{ "settings.view.411.x.margin", new Integer(30) },
        
        { "settings.footer.version.format", "Version: {0}" },
        { "settings.footer.page.format", "Page {0,number,integer} of {1,number,integer}" },
        { "settings.footer.version.message.format", new MessageFormat("Version: {0}") },
        { "settings.footer.page.message.format", new MessageFormat("Seite {0,number,integer} von {1,number,integer}") },
        { "settings.footer.bar.date.format", DateFormat.getDateInstance(DateFormat.FULL) },
        { "settings.footer.bar.x", new Integer(0) },
        { "settings.footer.bar.right.margin.of.date", new Integer(40) },
		{ "settings.footer.font", FontProvider.getInstance().getFont( 275 )},
		{ "settings.footer.right.text.background.color", Colors.K },
        { "settings.footer.right.text.foreground.color", Colors.f },

        
		{ "settings.widget.spacing", new Integer(80) },
		{ "settings.page.default.height", new Integer(0) },
        { "settings.left.x.margin", new Integer(61) }, 
        { "settings.right.x.margin", new Integer(40) }, 
        { "settings.widget.offset", new Integer(26) },
        { "settings.widget.header.offset", new Integer(30) },
        { "settings.widget.footer.ext.buffer", new Integer(5) },
        { "settings.widget.header.spacing", new Integer(30) },
        { "settings.widget.header.desc.spacing", new Integer(30) },
        { "settings.widget.desc.spacing",  new Integer(20) },
        { "settings.widget.desc.footer.spacing", new Integer(30) },
        { "settings.widget.max.num.desc.lines", new Integer(4) }, 
        { "settings.widget.footer.init.spacing", new Integer(30) },
        { "settings.widget.footer.spacing", new Integer(20) },
        { "settings.widget.link.x.spacing", new Integer(10) },
        { "settings.widget.header.font", FontProvider.getInstance().getFontWithFlags(279,true,false)},
        { "settings.widget.desc.font", FontProvider.getInstance().getFontWithFlags( 19,true,true ) },
        { "settings.widget.footer.font", FontProvider.getInstance().getFontWithFlags(275,true,false) },
        { "settings.widget.link.font", FontProvider.getInstance().getFontWithFlags(275,true,true) },
		{ "settings.widget.link.disabled.color", Colors.L },
        { "settings.widget.header.draw.color", Colors.f },
        { "settings.widget.desc.draw.color", Colors.f },
        { "settings.widget.footer.draw.color", Colors.f },
        { "settings.widget.prompt.with.cursor.text", "{0}, {1}" },
        { "settings.widget.prompt.without.cursor.text", "{0}" },
        { "settings.widget.header.default.text", "" },
        { "settings.widget.cursor.height", new Integer(5) },

		{ "settings.list.item.widget.link.x.spacing", new Integer(10) },
        { "settings.list.item.widget.link.x.margin", new Integer(40) }, 
        { "settings.list.item.widget.link.line.offset", new Integer(6) }, 
        { "settings.list.item.widget.link.font", FontProvider.getInstance().getFontWithFlags(275,true,true) },
        { "settings.list.item.draw.color", Colors.f },
		{ "settings.list.item.erase.color", Colors.K },

        { "settings.desc.body", "Auf den folgenden Seiten k\u00f6nnen Sie die Einstellungen f\u00fcr Ihren Kindle vornehmen. Dr\u00fccken Sie die Tasten f\u00fcr die n\u00e4chste und die vorherige Seite, um alle Einstellungen angezeigt zu bekommen." },
        { "settings.desc.body.registered", "The following pages contain settings to personalize your Kindle experience. Press the Next and Previous page buttons to see all the settings." },
		{ "settings.desc.body.not.registered", "This page contains settings to personalize your Kindle experience." },
        { "settings.desc.cursor.text", "" },
		
        { "settings.wifi.header", "WLAN-Netzwerke" },
        { "settings.wifi.subheader.not.connected", "Nicht verbunden" },
        { "settings.wifi.body", "Verbinden Sie sich mit einem WLAN-Netzwerk, um B\u00fccher zu kaufen und andere Kindle-Funktionen zu nutzen." },
        { "settings.wifi.footer.template", "Available Wi-Fi Networks ({0})\nNetwork: {1}" },
        { "settings.wifi.footer.message.format", new MessageFormat( "Verf\u00fcgbare WLAN-Netzwerke ({0,number,integer})\nNetzwerk: {1}" ) },
        { "settings.wifi.cursor", "Anzeige" },
        { "settings.wifi.height", new Integer(100) },
        { "settings.wifi.max.num.footer.lines", new Integer(2) }, 
	 	{ "settings.wifi.subheader.font", FontProvider.getInstance().getFontWithFlags(531, true, true) },

        { "settings.reg.height", new Integer(120) },
        { "settings.reg.link.offset", new Integer(96) },
		{ "settings.reg.header", "Anmeldung" },
		{ "settings.reg.body", "Dieses Ger\u00e4t und s\u00e4mtliche im Kindle-Shop erworbenen Inhalte sind auf den unten angezeigten Amazon-Benutzer angemeldet." },
		{ "settings.dereg.body", "not registered" },
        { "settings.reg.cursor", "Anmelden" },
        { "settings.dereg.cursor", "Abmelden" },
		{ "settings.reg.max.num.desc.lines", new Integer(3) },
		{ "settings.reg.max.num.footer.lines", new Integer(1) },
		{ "settings.reg.footer.date.template", "Registered on {0}" },
		{ "settings.reg.footer.date.format", DateFormat.getDateInstance(DateFormat.FULL)},
		{ "settings.reg.footer.format.with.name", "Registered User: {0}" },
		{ "settings.reg.footer.format.with.name.message.format", new MessageFormat( "Angemeldeter Benutzer: {0}" ) },
		{ "settings.reg.footer.format.without.name", "Registered User: " },
		
		{ "settings.device.info.header", "Ger\u00e4teinfo" },
        { "settings.device.info.footer.wifi.mac.address.message.format", new MessageFormat( "WLAN-MAC-Adresse: {0}" ) },
        { "settings.device.info.footer.serial.number.message.format", new MessageFormat( "Seriennummer: {0}" ) },
        { "settings.device.info.footer.network.capability.message.format", new MessageFormat( "Netzwerkf\u00e4higkeit: {0}" ) },
        { "settings.device.info.footer.system.tag.message.format", new MessageFormat( "System-Tag: {0}" ) },
        { "settings.device.info.footer.managed.device.message.format", new MessageFormat( "Richtlinien-ID: {0}" ) },
        { "settings.device.info.sn.default", "Nicht verf\u00fcgbar" },
        { "settings.device.info.wifi.mac.address.default",  "Nicht verf\u00fcgbar" },
        { "settings.device.info.network.capability.wifi",  "WLAN" },
        { "settings.device.info.network.capability.3g", "3G" },
        { "settings.device.info.network.capability.wifiand3g", "WLAN und 3G" },
        { "settings.device.info.cursor.text", "" },
				
        { "settings.device.name.header", "Ger\u00e4tename" },
        { "settings.device.name.body", "Personalisieren Sie Ihren Kindle mit einem Namen, der auf der Startseite angezeigt wird." },
        { "settings.device.name.footer.template", "Name: {0}" },
        { "settings.device.name.footer.message.format", new MessageFormat( "Name: {0}" ) },
        { "settings.device.name.cursor.text", "Bearbeiten" },
		{ "settings.device.name.max.num.footer.lines", new Integer(2) },
		{ "settings.device.text.font", FontProvider.getInstance().getFontWithFlags(275, true, false)  },
		{ "device.name.button.submit.unsel",  "Butn_Submit1.gif" }, 
		{ "device.name.button.submit",  "Butn_Submit2.gif" }, 
		
		{ "settings.device.time.header", "Ger\u00e4tezeit" },
		{ "settings.device.time.body", "Stellen Sie die Zeit auf Ihrem Kindle ein." },
		{ "settings.device.time.cursor.edit", "Bearbeiten" },
		{ "settings.device.time.cursor.set", "Einstellen" },
		{ "settings.device.time.cursor.set.manually", "Manuell einstellen" },
		{ "settings.device.time.cursor.set.automatically", "Automatisch einstellen" },
        { "settings.device.time.max.num.footer.lines", new Integer(1) },
				
        { "settings.pwd.header", "Ger\u00e4tepasswort" },
        { "settings.pwd.body", "Beschr\u00e4nken Sie den Zugriff auf Ihren Kindle, indem Sie ein Passwort erstellen." },
        { "settings.pwd.text.on", "On" },
        { "settings.pwd.text.off", "Off" },
		{ "settings.pwd.cursor.on", "Einschalten" },
		{ "settings.pwd.cursor.off", "Ausschalten" },
		{ "settings.pwd.cursor.edit", "Bearbeiten" },
        { "settings.pwd.title.text.buffer", new Integer(10) },
        { "settings.pwd.hint.template", "Password hint: {0}" },
        { "settings.pwd.hint.message.format", new MessageFormat( "Passwort-Hinweis: {0}" ) },
        { "settings.pwd.max.num.footer.lines", new Integer(1) },
        { "settings.pwd.text.font", FontProvider.getInstance().getFontWithFlags(19, true, false) },

        { "settings.phl.header", "Beliebte Markierungen" },
        { "settings.phl.body", "Passagen anzeigen, die von anderen Kindle-Benutzern am h\u00e4ufigsten markiert wurden." },
        { "settings.phl.text.on", "Show" },
        { "settings.phl.text.off", "Hide" },
		{ "settings.phl.cursor.on", "Einschalten" },
		{ "settings.phl.cursor.off", "Ausschalten" },
        { "settings.phl.title.text.buffer", new Integer(10) },
        { "settings.phl.text.font", FontProvider.getInstance().getFontWithFlags(19, true, false) },		
		
		{ "settings.phl.highlighters.cursor.on", "show" },
		{ "settings.phl.highlighters.cursor.off", "hide" },
		{ "settings.phl.highlighters.spoken.header", "Popular Highlights" },		

        { "settings.sa.header", "\u00d6ffentliche Notizen" },
		{ "settings.sa.text.on", "Einschalten" },
		{ "settings.sa.text.off", "Ausschalten" },
        { "settings.sa.body", "Show highlights and notes from other people that you follow on kindle.amazon.com." },
        { "settings.sa.body.message.format", new MessageFormat( "Markierungen und Notizen von Personen anzeigen, denen Sie auf {0} folgen." ) },
		{ "settings.sa.default.kindle.home.site.dnt", "kindle.amazon.com" },

        { "settings.accessibility.header", "Voice Guide" },
        { "settings.accessibility.body", "Navigieren Sie mithilfe von gesprochenen Men\u00fcs, Elementen und Beschreibungen durch Ihren Kindle." },
		{ "settings.accessibility.cursor.enable", "Einschalten" },
		{ "settings.accessibility.cursor.disable", "Ausschalten" },

		{ "settings.email.header", "Kindle-E-Mail-Adresse" },
		{ "settings.email.body.message.format", new MessageFormat("Sie k\u00f6nnen Dokumente an Ihren Kindle \u00fcber die nachfolgende E-Mail-Adresse senden. Gehen Sie zu {0}, um Ihre Einstellungen zu \u00e4ndern.") },
		{ "settings.email.body.no.myk.url", "Sie k\u00f6nnen Dokumente an Ihren Kindle \u00fcber die nachfolgende E-Mail-Adresse senden." },
        { "settings.email.cursor.text", "" },
		{ "settings.email.max.num.footer.lines", new Integer(-1) },
		{ "settings.email.max.num.desc.lines",  new Integer(6) },

		{ "settings.pi.header", "Pers\u00f6nliche Info" },
        { "settings.pi.default.font", FontProvider.getInstance().getFontWithFlags(787,true,true)  },
        { "settings.pi.default.text", "- keine pers\u00f6nliche Info -" },
        { "settings.pi.cursor", "Bearbeiten" },
		{ "settings.pi.max.num.footer.lines", new Integer(4) },

        { "settings.sharing.cursor", "Verwalten" },
        { "settings.sharing.header", "Soziale Netzwerke" },
        { "settings.sharing.body", "Empfehlen Sie Notizen und Markierungen \u00fcber Ihre sozialen Netzwerke (z. B. Twitter oder Facebook) an Freunde weiter." },

		{ "settings.annotations.enable.cursor", "Einschalten" },
		{ "settings.annotations.disable.cursor", "Ausschalten" },
        { "settings.annotations.header", "Sicherung der Anmerkungen" },
        { "settings.annotations.body", "Anmerkungen, zuletzt gelesenen Seite und Sammlungen automatisch bei Amazon sichern." },
        { "settings.annotations.disabled.body", "Speichert automatisch Ihre Ger\u00e4teanmerkungen, zuletzt gelesene Seite und Sammlungen bei Amazon. Anmerkungen, die fr\u00fcher nicht gespeichert wurden, sind m\u00f6glicherweise verloren." },
		
        { "settings.menu.default.item", new Integer(0) },        
        { "settings.menu.update", "Kindle aktualisieren" },
        { "settings.menu.dictionary", "Prim\u00e4res W\u00f6rterbuch \u00e4ndern"},

		{ "settings.menu.enable.annotations", "Enable Annotations Backup" },
		{ "settings.menu.disable.annotations", "Disable Annotations Backup" },
		{ "settings.menu.enable.accessibility", "Voice Guide: Turn on/off" },
		{ "settings.menu.disable.accessibility", "Turn off Accessible Mode" },
		{ "settings.menu.enable.popular.highlights", "Enable Popular Highlights" },
		{ "settings.menu.disable.popular.highlights", "Disable Popular Highlights" },
		
        { "settings.menu.restart", "Neustart" },		
        { "settings.menu.legal", "Rechtliche Hinweise" },
		
        { "settings.deregister.handler.clear.pi.text", "" },
		{ "settings.deregistration.server.error.text", "Beim Abmelden Ihres Ger\u00e4ts ist ein Fehler aufgetreten. Bitte versuchen Sie es sp\u00e4ter erneut." },
		
		{ "settings.legal.header", "Infos zu Kindle" },
		{ "settings.legal.page.format", "{0} of {1}" },
		{ "settings.legal.page.message.format", new MessageFormat( "{0} von {1}" ) },
		{ "settings.legal.page.sound.format", "Page {0} of {1}" },
		{ "settings.legal.sound.format", "{0}, Seite {1,number,integer} von {2,number,integer}, {3}" },
		{ "settings.legal.y.margin", new Integer(200) },
        { "settings.legal.cp.line.height", new Integer(14) },
		{ "settings.legal.cp.line.spacing", new Integer(20) },
        { "settings.legal.cp.x.margin", new Integer(20) }, 
		{ "settings.legal.cp.y.margin", new Integer(20) },
        { "settings.legal.java.height", new Integer(300) },
        { "settings.legal.java.imgheight", new Integer(200) },
        { "settings.legal.cp.header.font",  FontProvider.getInstance().getFont(279) },
        { "settings.legal.cp.body.font", FontProvider.getInstance().getFont(14) },
		{ "settings.legal.draw.color", Colors.f },
		{ "settings.legal.cp.image.x.offset", new Integer(230) },
		{ "settings.legal.space.sound", " " },
		{ "settings.legal.java.img.y.padding", new Integer(30) },
		{ "settings.legal.cp.line.spacing.padding", new Integer(6) },
		{ "settings.legal.overlay.x.margin", new Integer(30) }, 
		{ "settings.legal.overlay.y.margin", new Integer(120) }, 
	
		{ "settings.pwd.enter", "Passwort eingeben: "},
		{ "settings.pwd.confirm", "Confirm Password: "},
		{ "settings.pwd.set", "Set Password" },
		{ "settings.pwd.edit", "Edit Password" },			
		{ "settings.pwd.didntmatch", "Passwords did not match. Please try again." },			
		
		{ "settings.pwd.incorrect", "Falsches Passwort. Bitte versuchen Sie es erneut." },
		{ "settings.pwd.incorrect.sound", "Incorrect password.  Please try again. Enter Password: " },
		{ "settings.pwd.x.buffer", new Integer(15) },
		{ "settings.pwd.y.buffer", new Integer(28) },
		{ "settings.pwd.line.spacing", new Integer(30) },
		{ "settings.pwd.overlay.height", new Integer(42) },
		{ "settings.pwd.incorrect.height", new Integer(70) },
		{ "settings.pwd.font", FontProvider.getInstance().getFont(279) },
		{ "settings.pwd.text.draw.color", Colors.f },
		{ "settings.pwd.textfield.y.offset", new Integer(-2) },
        { "settings.pwd.textfield.y.padding", new Integer(6) },
		
		{ "settings.pwd.2.set.body", "Erstellen Sie ein Passwort, um Ihren Kindle zu sch\u00fctzen. Wenn Sie Ihr Passwort vergessen, k\u00f6nnen Sie Ihren Kindle zur\u00fccksetzen. Dadurch werden alle Inhalte gel\u00f6scht, um zu verhindern, dass unbefugte Personen darauf zugreifen." },
		{ "settings.pwd.2.y.body", new Integer(10) },
		{ "settings.pwd.2.set.title", "Passwort einrichten" },
		{ "settings.pwd.2.edit.title", "Passwort bearbeiten" },	
		{ "settings.pwd.2.didnt.match", "Passw\u00f6rter stimmen nicht \u00fcberein" },
		{ "settings.pwd.2.enter", "Passwort eingeben: "},
		{ "settings.pwd.2.confirm", "Passwort best\u00e4tigen: "},
		{ "settings.pwd.2.enter.new", "Neues Passwort: "},
		{ "settings.pwd.2.hint", "Hinweis eingeben: "},
		{ "settings.pwd.2.hint.x", new Integer(22) },
		{ "settings.pwd.2.hint.helper", "Dieser Hinweis hilft Ihnen, sich an das Passwort zu erinnern."},
		{ "settings.pwd.2.x.buffer", new Integer(15) },
		{ "settings.pwd.2.y.margin", new Integer(5) },
		{ "settings.pwd.2.ui.component.y.spacing", new Integer(5) },
		{ "settings.pwd.2.enter.x", new Integer(270) },
		{ "settings.pwd.2.height", new Integer(300) },
		{ "settings.pwd.2.font", FontProvider.getInstance().getFont(279) },
		{ "settings.pwd.2.main.font", FontProvider.getInstance().getFont(21) },
		{ "settings.pwd.2.hint.max.chars", new Integer(24) },
		{ "settings.pwd.2.hint.helper.font", FontProvider.getInstance().getFont(529) },
		{ "settings.pwd.2.min.chars", new Integer(1) },
		{ "settings.pwd.2.text.draw.color", Colors.f },
		{ "settings.pwd.2.hint.prompt", "{0}, {1}" },		
		{ "settings.pwd.2.length.error.format", new MessageFormat( "Ihr Passwort muss mindestens {0, number, integer} Zeichen umfassen. Bitte versuchen Sie es erneut." ) },

		{ "settings.oobe.wifi.header", "Mit einem WLAN-Netzwerk verbinden" },
		{ "settings.oobe.wifi.body", "Zum Anmelden Ihres Kindle, zum Einkaufen oder Suchen nach Inhalten im Kindle-Shop sowie zum Anzeigen von " +
			"Websites m\u00fcssen Sie zuerst eine Verbindung zu einem WLAN-Netzwerk herstellen.\n\nUnter \u201eEinstellungen\u201c  k\u00f6nnen Sie " +
			"jederzeit eine WLAN-Verbindung einrichten." },
		{ "settings.oobe.wifi.set.up.button", "Netzwerk verbinden" },
		{ "settings.oobe.wifi.remind.me.later.button", "Sp\u00e4ter erinnern" },
		{ "settings.oobe.wifi.overlay.width", new Integer(540) },
		
    { "settings.611.x.margin", new Integer(30) },
    { "settings.diags.overlay.page.number.pattern.dnt", "{0,number,integer} von {1,number,integer}" },
    { "settings.diags.overlay.close.button.label.dnt", "Schlie\u00dfen" },
        { "settings.611.y.margin", new Integer(140) }, 
        { "settings.611.empty.string", "" },
        { "settings.611.border", new Integer(10) },
        { "settings.611.refresh.rate", new Integer(2000) },
        { "settings.611.inner.margin", new Integer(5) },				
        { "settings.611.line.spacing", new Integer(20) },
        { "settings.611.bounds", new Rectangle( 25, 45, 550, 700 ) },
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
        { "settings.611.page.number.font", FontProvider.getInstance().getFontWithFlags( 17, true, true ) },
        { "settings.611.data.area.font", FontProvider.getInstance().getFontWithFlags( 17, true, true )},
        { "settings.611.content.background.color", Colors.K }, 
        { "settings.611.content.foreground.color", Colors.f }, 
		{ "settings.611.title", "611 Page" },
        { "settings.611.refresh.time", new Integer(2000) }, 
        { "settings.611.label.font",  FontProvider.getInstance().getFontWithFlags( 281, true, true ) },
        { "settings.611.wirelessdatacp.data.default.str", "" },
		{ "settings.611.diagnostic.data.search.arg.format", "   {0}: " },
		{ "settings.711.title", "711 Page" },
        { "settings.711.label.font",  FontProvider.getInstance().getFontWithFlags( 281, true, true ) },
        { "settings.711.refresh.time", new Integer(10000) }, 
		{ "settings.711.nowifi.str", "The device does not have WiFi" },
        { "settings.711.wirelessdatacp.data.default.str", "" },
        { "settings.711.cert.path.dnt", "certs/client.p12" },
        { "settings.711.registered", "Yes(1)" }, 
        { "settings.711.not.registered", "No(0)" },
        { "settings.711.has.cert", "Yes(1)" }, 
        { "settings.711.does.not.have.cert", "No(0)" }, 
        { "settings.711.info.pattern", "********* 1- Device *********\n" +
                "1.1 DSN: {0}\n" +
                "1.2 Version: {1}\n" +
                "1.3 Registration: {2}\n" +
                "1.4 Certificate: {3}\n" +
                "1.5 Time: {4}\n\n" +
                "{5}" }, 
        { "settings.711.date.formatter.dnt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.US) }, 
        { "settings.711.info.message.format.dnt", new MessageFormat("{0}\n\n{1}") }, 
  		{ "settings.711.title.dnt", "711 Page" },
    	{ "settings.711.nowifi.str.dnt", "The device does not have WiFi" },

 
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
		{ "settings.411.cert.path", "certs/client.p12" },
		{ "settings.411.margin", new Integer(5) }, 
		{ "settings.411.line.spacing", new Integer(20) },
		{ "settings.411.x", new Integer(25) },
		{ "settings.411.y", new Integer(45) },
		{ "settings.411.width", new Integer(550) },
		{ "settings.411.height", new Integer(700) },
		{ "settings.411.y.margin", new Integer(160) }, 
		{ "settings.411.draw.color", Colors.f },
		{ "settings.411.pause.sound", ", " }, 
		{ "settings.411.line.y.padding", new Integer(3) }, 
		{ "settings.411.label.font",  FontProvider.getInstance().getFontWithFlags( 281, true, true ) }, 
		{ "settings.411.info.dnt",  
				"{0}\n\n" +
				"********* 2- Device Status *********\n" +
				"2.1 Server info: The FIRS, WEBSITE, TODO, CDE server is {1}, {2}, {3}, {4}\n" +
				"2.2 Waveform Version: {5}\n" +
				"2.3 Kindle Store Website: {6}\n" +
				"2.4 OTA State: {7, choice, 0#OTA Current|1#OTA Update Available}\n" +
				"2.5 OTA Software Version: {8}\n" +
				"2.6 Available OTA Version: {9}" },
        { "settings.411.up.down.format.dnt", "0#DOWN|1#UP" },
		{ "settings.411.title.dnt", "411 Page" },
		{ "settings.411.data.retrieved.message.dnt", "Retrieving data..."  },
		
        { "settings.device.title", "Ger\u00e4tenamen festlegen" },
    	{ "settings.device.title.font",  FontProvider.getInstance().getFont(277) },
        { "settings.device.textbox.font",   FontProvider.getInstance().getFontWithAntialias(277, false) },
        { "settings.device.numlines", new Integer(2) },
        { "settings.device.name.max.characters", new Integer(50) },
        { "settings.device.overlay.height", new Integer(154) },
        { "settings.device.x.offset", new Integer(8) },
        { "settings.device.textbox.x.offset", new Integer(55) },
        { "settings.device.textbox.y.buffer", new Integer(6) },
        { "settings.device.textbox.y.offset", new Integer(30) },
    	{ "settings.device.y.offset", new Integer(30) },
    	{ "settings.device.title.y.offset", new Integer(30) },
    	{ "settings.device.max.chars", new Integer(50) },
    	{ "settings.device.save.button.label", "Speichern" },
    	{ "settings.device.textbox.font.draw.color", Colors.f },
    	{ "settings.device.name.overlay.font.draw.color", Colors.f },

    	{ "settings.deregistration.header", "Kindle abmelden" },
        { "settings.deregistration.body", "Ihr Kindle wird von Ihrem Amazon-Konto abgemeldet. Dadurch stehen Ihnen viel Funktionen nicht l\u00e4nger zur Verf\u00fcgung. Nach der Abmeldung k\u00f6nnen Sie Ihr Ger\u00e4t auf einem anderen Amazon-Konto anmelden." },
    	{ "settings.deregistration.button.text", "Abmelden" },

		{ "switch.wireless.provider.overlay.label", "Switching Wireless Providers" },
		{ "switch.wireless.provider.overlay.body", "Your current provider is {0}.\n" +
        		"Your Kindle will lose its connection during this process. Manually switching " +
        		"wireless providers may take serveral minutes to complete, and your Kindle " +
        		"may not successfully reconnect to the Amazon Whispernet network. " +
        		"Do you wish to continue?" },

	    { "set_time_and_date.content_panel.title.text", "Ger\u00e4tezeit" },
	    { "set_time_and_date.content_panel.auto_sync.text", "set automatically" },
	    { "set_time_and_date.content_panel.title.font",  FontProvider.getInstance().getFont(277) },
	    { "set_time_and_date.content_panel.seperators.font",  FontProvider.getInstance().getFont(277) },
	    { "set_time_and_date.content_panel.seperators.insets",  new Insets(1, 2, 0, 2) },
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
	    
	    {"time.date.change.warning.overlay.message", "Sie sind im Begriff, das Datum auf Ihrem Kindle um mehr als einen Tag zu \u00e4ndern. Ein falsches Datum kann dazu f\u00fchren, dass Ihr Kindle nicht mehr korrekt funktioniert. M\u00f6chten Sie wirklich fortfahren?" },

	  	{ "settings.pause.sound", ", " },
		{ "settings.longpause.sound", ". " },
		{ "selectdict.view.sound", "select dictionary" },
		
       	{ "settings.registration.body", "An Amazon account is required to register your Kindle. If you do not have an account, go to www.amazon.com/sign-in to create one. For UK customers, go to www.amazon.co.uk/sign-in.\n\nBy registering your Kindle, you agree to the Kindle License Agreement and Terms of Use, which can be found in the Appendix of the Kindle User's Guide.\n\nEnter the e-mail address and password associated with your Amazon account. To enter \"@\" symbol, press the \"SYM\" key." },

        { "settings.language.header", "Ger\u00e4tesprache" },
        { "settings.language.body", "Stellen Sie die Sprache f\u00fcr Ihren Kindle ein." },
        { "settings.language.cursor", "Einstellen" },
        
        { "settings.dictionaries.header", "W\u00f6rterb\u00fccher" },
        { "settings.dictionaries.body", "W\u00e4hlen Sie die Standard-W\u00f6rterb\u00fccher f\u00fcr Ihren Kindle aus." },
        { "settings.dictionaries.cursor", "Bearbeiten" },
        
        { "settings.flashing.page.turn.enable.cursor", "Einschalten" },
        { "settings.flashing.page.turn.disable.cursor", "Ausschalten" },
        { "settings.flashing.page.turn.header", "Seite aktualisieren" },
        { "settings.flashing.page.turn.body", "Die E Ink-Anzeige mit jedem Umbl\u00e4ttern aktualisieren." },
        
        { "settings.airplane.page.turn.enable.cursor", "Einschalten" },
        { "settings.airplane.page.turn.disable.cursor", "Ausschalten" },
        { "settings.airplane.page.turn.header", "Flugmodus" },
        { "settings.airplane.body.when.on", "Schalten Sie den Flugmodus aus, um sich mit einem WLAN-Netzwerk zu verbinden." },
        { "settings.airplane.body.when.off", "Zum Deaktivieren der drahtlosen Verbindung Flugmodus einschalten." }
	};
}
