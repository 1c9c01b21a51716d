/*
 * Supplies the German texts of the browser as key/value rows that ListResourceBundle looks up by
 * key: dialog prompts, error messages, registration, download, authentication and certificate
 * dialogs, and the search URL patterns. ResourceBundle.getBundle picks this class for a German
 * locale because of the _de suffix on the base name. A lookup of a key that is absent here
 * continues in the parent bundle, if one is set.
 */
package com.amazon.ebook.booklet.browser.resources;

import java.util.ListResourceBundle;

/**
 * Keys are the lookup names, so a key spelled differently from the one requested is not found
 * here; the lookup then goes on to the parent bundle or ends in a MissingResourceException.
 */
public class BrowserResources_de extends ListResourceBundle {

	/**
	 * Widens the protected base method to public, so code outside the package can also read the
	 * raw table; ListResourceBundle itself calls it when it first builds its lookup table.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the static array itself, so every caller gets the same rows.
		return contents;
	}

	/**
	 * Each row pairs a key with its value. Texts containing {0} or {1} are MessageFormat-style
	 * patterns, such as the search URL with {0} where the query goes, so keep the placeholders and
	 * their numbers intact when editing a text.
	 */
	static final Object[][] contents = new Object[][] { 

		//
		// dialog resources
		//
		{"bookmark.overwrite.prompt.msg", "Es gibt bereits ein Lesezeichen für eine andere Seite mit demselben Titel. Möchten Sie es überschreiben?"},
        {"bookmark.remove_oldest.prompt.msg", "Sie haben die maximale Anzahl an Lesezeichen erreicht. Möchten Sie das älteste Lesezeichen löschen, um dieses speichern zu können?"},
        
		{"messages.error.communication_error", "Eine Verbindung ist derzeit nicht möglich. Bitte versuchen Sie es später erneut."},
		{"messages.error.bad_download_type", "Der Webbrowser kann diese Datei nicht herunterladen. Nur Dateien mit der Erweiterung .AZW, .PRC, .MOBI oder .TXT können auf Ihren Kindle heruntergeladen werden."},
		{"messages.error.bad_protocol", "Der Webbrowser kann keine Dateien dieses Protokolls herunterladen. Es werden nur die Protokolle HTTP und HTTPS unterstützt."},
		{"messages.error.new_window_suppressed", "Der Webbrowser kann diesen Link nicht öffnen, da das Öffnen mehrerer Fenster nicht unterstützt wird."},
		{"messages.error.ssl_failed", "Der Webbrowser kann keine sichere Verbindung zu dieser Website herstellen."},
		{"messages.error.out_of_memory1", "Der Webbrowser wurde neu gestartet, weil kein Speicherplatz mehr verfügbar war."},
		{"messages.error.out_of_memory2", "Der Webbrowser wurde neu gestartet, weil kein Speicherplatz mehr verfügbar war."},
		{"messages.error.other", "Ihr Kindle kann die angeforderte Seite nicht laden."},
		{"messages.error.wireless_off", "WLAN ist deaktiviert. Bitte aktivieren Sie WLAN über das Menü und versuchen Sie es erneut."},
        {"am.messages.error.wireless_off", "Flugmodus ist eingeschaltet. Bitte schalten Sie unter \"Einstellungen\" den Flugmodus aus und versuchen Sie es erneut."},
		{"messages.error.upload_declined", "Der Webbrowser unterstützt das Hochladen von Dateien nicht."},
		{"messages.error.print_declined", "Der Webbrowser unterstützt das Drucken nicht."},
		
		{"registration.dialog.title", "Sie müssen Ihren Kindle erst anmelden."},

		{"not_registered.dialog.title", "Anmeldung erforderlich"},
        {"not_registered.dialog.body", "Zum Browsen mithilfe von 3G Wireless müssen Sie Ihren Kindle zuerst bei Ihrem Amazon-Benutzerkonto anmelden. Wechseln Sie hierzu zu „Einstellungen“."},

		{"search.internet.url.pattern", "http://www.google.de/search?q={0}"},
		{"search.wiki.url.pattern", "http://de.wikipedia.org/wiki?search={0}"},
		{"internet.amazon.social.pattern", "https://kindle.amazon.com/social"},

		{"download.dialog.title", "Datei herunterladen"},
		{"download.dialog.body", "Möchten Sie {0} herunterladen? Nach dem Download wird die Datei auf der Startseite angezeigt. Möchten Sie fortfahren?"},
		{"download.complete.alert.body", "Webbrowser hat {0} erfolgreich heruntergeladen."},
		{"download.error.alert.body", "Der Webbrowser konnte {0} nicht herunterladen. Bitte versuchen Sie es später erneut."},
		
		{"http_authentication.dialog.title", "Authentifizierung erforderlich"},
		{"http_authentication.dialog.description", "Für die Site {0} unter {1} sind ein Benutzername und ein Passwort erforderlich."},
		{"ssl_exception.dialog.title", "Ungültiges Zertifikat"},
		{"ssl_exception.dialog.body", "Der Webbrowser kann keine sichere Verbindung zur Website {0} herstellen. Möchten Sie dennoch fortfahren?"},
	};

}
