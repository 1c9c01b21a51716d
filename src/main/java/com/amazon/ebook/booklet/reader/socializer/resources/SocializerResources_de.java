/*
 * German texts and layout values for sharing notes, highlights and finished-reading status: a
 * title and message pair for each failure case, plus button labels, sizes, margins, fonts and a
 * color. Most values are plain strings, but note.too.long and social.message.counter.format are
 * MessageFormat objects whose choice clauses pick their wording from argument {0}. In the counter
 * format, {0} only picks the wording and {1} is the count shown. For example, {0}=-1 with {1}=5
 * gives "5 Zeichen zu viel ", any {0} below 0 gives "zu viel", and any {0} of 0 or more gives
 * "übrig". In note.too.long, 1 gives the singular text, while 2 or more gives the plural text with
 * the number, so 3 ends in "Bitte löschen Sie 3 Zeichen.".
 */
package com.amazon.ebook.booklet.reader.socializer.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Resource bundle for the Socializer classes.
 *
 */
public class SocializerResources_de extends ListResourceBundle {

    /**
     * The contents of the resource bundle are defined here.
     */
    private Object[][] contents = {
        { "share.note.success", "Nachricht gesendet" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "share.note.processing", "" },
        { "share.highlight.success", "Nachricht gesendet" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "share.highlight.processing", "" },
        { "share.finished.reading.status.success", "Nachricht gesendet" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "share.finished.reading.status.processing", "" },
        { "first.time.sharing.title", "Soziale Netzwerke nicht registriert" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "first.time.sharing.message", "M\u00f6glicherweise sind Sie bei keinem sozialen Netzwerk angemeldet. W\u00e4hlen Sie \u201eAnmelden\u201c, um die Webseite zur Verwaltung Ihrer sozialen Netzwerke zu \u00f6ffnen. Hier k\u00f6nnen Sie Ihre Kontoinformationen eingeben. W\u00e4hlen Sie anschlie\u00dfend \u201eWeiterlesen\u201c, um zu diesem Inhalt zur\u00fcckzukehren." }, //$NON-NLS-1$ //$NON-NLS-2$
        { "no.external.accounts.title", "Soziale Netzwerke nicht registriert" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "no.external.accounts.message", "Ihr Kindle ist bei keinem sozialen Netzwerk angemeldet. W\u00e4hlen Sie \u201eAnmelden\u201c, um die Webseite zur Verwaltung Ihrer sozialen Netzwerke zu \u00f6ffnen. Hier k\u00f6nnen Sie Ihre Kontoinformationen eingeben. W\u00e4hlen Sie anschlie\u00dfend \u201eWeiterlesen\u201c, um zu diesem Inhalt zur\u00fcckzukehren." }, //$NON-NLS-1$ //$NON-NLS-2$
        { "authentication.error.title", "Ung\u00fcltige soziale Netzwerke" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "authentication.error.message", "Mindestens eines der f\u00fcr Ihren Kindle angemeldeten sozialen Netzwerke ist nicht ordnungsgem\u00e4\u00df eingerichtet. Durch Auswahl der nachstehenden Option \u201eKonten verwalten\u201c wird die Webseite zur Verwaltung Ihrer sozialen Netzwerke ge\u00f6ffnet, auf der Sie Ihre Kontoinformationen eingeben k\u00f6nnen. Wenn Sie die erforderlichen \u00c4nderungen vorgenommen haben, w\u00e4hlen Sie \u201eWeiterlesen\u201c, um zu diesem Inhalt zur\u00fcckzukehren." }, //$NON-NLS-1$ //$NON-NLS-2$
        { "server.unavailable.title", "Weiterempfehlen nicht m\u00f6glich, bitte sp\u00e4ter versuchen" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "server.unavailable.message", "Das Weiterempfehlen ist derzeit nicht verf\u00fcgbar. Bitte versuchen Sie es sp\u00e4ter erneut." }, //$NON-NLS-1$ //$NON-NLS-2$
        { "sharing.not.supported.title", "Weiterempfehlen wird nicht unterst\u00fctzt." }, //$NON-NLS-1$ //$NON-NLS-2$
        { "sharing.not.supported.message", "Dieser Inhalt unterst\u00fctzt kein Weiterempfehlen." }, //$NON-NLS-1$ //$NON-NLS-2$
        { "sharing.limit.reached.title", "Speicherlimit von \"Mein Clipboard\" erreicht" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "sharing.limit.reached.message", "Weiterempfehlen nicht m\u00f6glich. Sie haben die maximale Anzahl gespeicherter Eintr\u00e4ge f\u00fcr diesen Inhalt erreicht." }, //$NON-NLS-1$ //$NON-NLS-2$
        { "sharing.pdf.password.protected.title", "Passwortgesch\u00fctzte PDF-Datei" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "sharing.pdf.password.protected.message", "Weiterempfehlen nicht m\u00f6glich. Dies ist eine passwortgesch\u00fctzte PDF-Datei." }, //$NON-NLS-1$ //$NON-NLS-2$
        { "sharing.limit.by.publisher.reached.message.no.publisher.name", "Weiterempfehlen nicht m\u00f6glich. Sie haben die vom Herausgeber festgelegte maximale Anzahl gespeicherter Eintr\u00e4ge f\u00fcr diesen Inhalt erreicht." }, //$NON-NLS-1$ //$NON-NLS-2$
        { "sharing.limit.by.publisher.reached.message", "Weiterempfehlen nicht m\u00f6glich. Sie haben die vom Herausgeber festgelegte maximale Anzahl gespeicherter Eintr\u00e4ge f\u00fcr diesen Inhalt erreicht: {0}." }, //$NON-NLS-1$ //$NON-NLS-2$
        { "unknown.error.title", "Kommunikationsfehler, bitte sp\u00e4ter versuchen" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "unknown.error.message", "Beim Weiterempfehlen ist ein Kommunikationsfehler aufgetreten. Bitte versuchen Sie es sp\u00e4ter erneut." }, //$NON-NLS-1$ //$NON-NLS-2$
        { "failure.title", "Weiterempfehlen fehlgeschlagen" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "failure.message", "Beim Weiterempfehlen ist ein nicht behebbarer Fehler aufgetreten. Das Weiterempfehlen wurde abgebrochen." }, //$NON-NLS-1$ //$NON-NLS-2$
        { "empty.note.title", "Leere Nachricht" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "empty.note.message", "Leere Nachrichten oder Nachrichten, die ausschlie\u00dflich Leerzeichen enthalten, k\u00f6nnen nicht weiterempfohlen werden." }, //$NON-NLS-2$
        // Wireless unavailable
        { "wireless.unavailable.title", "WLAN nicht verf\u00fcgbar, bitte sp\u00e4ter versuchen" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "wireless.unavailable.message", "Eine WLAN-Verbindung ist derzeit nicht verf\u00fcgbar. Bitte versuchen Sie es sp\u00e4ter erneut." }, //$NON-NLS-1$ //$NON-NLS-2$
        // Too long
        { "note.too.long", new MessageFormat("{0,choice,1#Ihre Nachricht ist zum Weiterempfehlen zu lang. Bitte l\u00f6schen Sie ein Zeichen.|2#Ihre Nachricht ist zum Weiterempfehlen zu lang. Bitte l\u00f6schen Sie {0} Zeichen.}") }, //$NON-NLS-2$
        // Default text for buttons
        { "browser.return.menu.button.text", "Weiterlesen" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "register.button.text", "Anmelden" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "manage.accounts.button.text", "Konten verwalten" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "cancel.button.text", "Abbrechen" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "close.button.text", "Schlie\u00dfen" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "append.to.shortened.string", "..." }, //$NON-NLS-2$
        { "note.context.char.size", new Integer(200) }, //$NON-NLS-2$
        { "note.context.word.size", new Integer(20) }, //$NON-NLS-2$
        // Strings
        { "share.button.text", "Weiterempfehlen" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "social.message.button.width", new Integer(150) }, //$NON-NLS-2$
        { "social.message.input.line.num", new Integer(3) }, //$NON-NLS-2$
        { "social.message.title", "Nachricht eingeben" }, //$NON-NLS-1$ //$NON-NLS-2$
        { "social.message.subtitle.book.type", "Der Nachricht wird ein Link zum Buch hinzugef\u00fcgt." }, //$NON-NLS-1$ //$NON-NLS-2$
        { "social.message.subtitle.highlight.type", "Der Nachricht wird ein Link zur Markierung hinzugef\u00fcgt." }, //$NON-NLS-1$ //$NON-NLS-2$
        { "social.message.counter.format", new MessageFormat("{0,choice,-2#{1} Zeichen zu viel |-1#{1} Zeichen zu viel | 0#{1} Zeichen \u00fcbrig | 1#{1} Zeichen \u00fcbrig | 2#{1} Zeichen \u00fcbrig}") }, //$NON-NLS-2$
        { "title.subtitle.content.panel.default.font", FontProvider.getInstance().getFont(19) }, //$NON-NLS-2$
        { "title.subtitle.content.panel.title.subtitle.spacing", new Integer(7) }, //$NON-NLS-2$
        { "title.subtitle.content.panel.title.text.spacing", new Integer(13) }, //$NON-NLS-2$
        { "title.subtitle.content.panel.input.bottom.margin", new Integer(0) }, //$NON-NLS-2$
        { "left.corner.message.feature.panel.left.margin", new Integer(20) }, //$NON-NLS-2$
        { "left.corner.message.feature.panel.color", Colors.l }, //$NON-NLS-2$
        { "left.corner.message.feature.panel.font", FontProvider.getInstance().getFont(19) } //$NON-NLS-2$
    };


    /**
     * The contents of the resource bundle are return.
     */
    protected Object[][] getContents() {
        // Returns this object's own table. Because contents is an instance field, its FontProvider
        // fonts and MessageFormat objects are built anew for each bundle instance. Everything that
        // reads through one instance shares the same MessageFormat objects, so a change to one
        // format's pattern or locale is seen by all of them.
        return contents;
    }
}
