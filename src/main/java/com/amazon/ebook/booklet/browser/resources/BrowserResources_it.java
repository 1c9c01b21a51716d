/*
 * Holds the Italian text of the browser's prompts, error messages, dialogs and search address
 * templates as key and string pairs that ListResourceBundle serves by key. Keys absent here are
 * looked up in a parent bundle when ResourceBundle.getBundle has chained one. Several values carry
 * {0} or {1} slots that must be filled before display; the two search entries take the query in
 * {0}. The two out-of-memory keys map to the same sentence, so either key shows identical text.
 */
package com.amazon.ebook.booklet.browser.resources;

import java.util.ListResourceBundle;

/**
 * Strings used by the browser application.
 */
public class BrowserResources_it extends ListResourceBundle {
	
	/**
	 * ListResourceBundle calls this once per bundle instance to build its lookup table, and the
	 * same static array is returned on every call. Every key must be a non-null string and every
	 * value non-null, or loading throws NullPointerException. The contents field declared below is
	 * already set here, because static initialisation finishes before any instance method runs.
	 */
	public Object[][] getContents() {
	    return contents;
	}

	/** 
	 * Translated strings.
	 */
	static final Object[][] contents = {
		{ "bookmark.overwrite.prompt.msg", "Un’altra pagina con lo stesso titolo è già stata contrassegnata. Sovrascriverla?" },
		{ "bookmark.remove_oldest.prompt.msg", "È stato raggiunto il limite massimo di segnalibri. Eliminare i meno recenti per salvare quello corrente?" },
		{ "messages.error.communication_error", "In questo momento non è possibile connettere il Kindle. Riprovare più tardi." },
		{ "messages.error.bad_download_type", "Il Web Browser non è in grado di scaricare questo tipo di file. Kindle può contenere solo file con estensione .AZW, .PRC, .MOBI o .TXT." },
		{ "messages.error.bad_protocol", "Il Web Browser non è in grado di scaricare file utilizzando questo protocollo. Sono supportati solo i protocolli HTTP e HTTPS." },
		{ "messages.error.new_window_suppressed", "Il Web Browser non è in grado di aprire questo collegamento perché l’apertura di più finestre non è supportata." },
		{ "messages.error.ssl_failed", "Il Web Browser non è in grado di stabilire una connessione protetta con questo sito Web." },
		{ "messages.error.out_of_memory1", "Web Browser riavviato - memoria insufficiente." },
		{ "messages.error.out_of_memory2", "Web Browser riavviato - memoria insufficiente." },
		{ "messages.error.other", "Kindle non è in grado di caricare la pagina richiesta." },
		{ "messages.error.wireless_off", "Connessione wireless disattivata. Attivare la connessione wireless dal menu e riprovare." },
		{ "am.messages.error.wireless_off", "La Modalità Aeroplano è attiva. Disattiva la Modalità Aeroplano dalle Impostazioni e riprova." },
		{ "messages.error.upload_declined", "Il Web Browser non permette di caricare file." },
		{ "messages.error.print_declined", "Stampa non disponibile con il Web Browser." },
		{ "registration.dialog.title", "Prima è necessario registrare il Kindle." },
		{ "not_registered.dialog.title", "Registrazione necessaria" },
		{ "not_registered.dialog.body", "Per usare la connessione wireless 3G è necessario registrare Kindle nel proprio account Amazon. Per effettuare la registrazione, accedere a Impostazioni." },
		{ "search.internet.url.pattern", "http://www.google.it/search?q={0}" },
		{ "search.wiki.url.pattern", "http://it.wikipedia.org/wiki?search={0}" },
		{ "internet.amazon.social.pattern", "https://kindle.amazon.com/social" },
		{ "download.dialog.title", "Scarica file" },
		{ "download.dialog.body", "Sicuri di voler scaricare {0}? Al termine del download, il file verrà visualizzato nella Homepage. Continuare?" },
		{ "download.complete.alert.body", "Web Browser scaricato correttamente {0}." },
		{ "download.error.alert.body", "Non è possibile scaricare il Web Browser {0}. Riprovare più tardi." },
		{ "http_authentication.dialog.title", "Richiesta autenticazione" },
		{ "http_authentication.dialog.description", "Per il sito {0} in {1} sono necessari nome utente e password." },
		{ "ssl_exception.dialog.title", "Certificato non valido" },
		{ "ssl_exception.dialog.body", "Il Web Browser non è in grado di stabilire una connessione protetta con il sito Web {0}. Continuare?" },
	};
}
