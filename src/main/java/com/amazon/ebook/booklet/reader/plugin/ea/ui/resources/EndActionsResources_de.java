/*
 * Builds the German lookup tables for the start-actions and end-actions UI as rows of key and
 * value pairs, stored in four Object[][] fields that are assigned here but not declared in this
 * class. The constructor fills CONTENTS_DEFAULT with translated text, message patterns, fonts,
 * sizes passed through pixVal, borders and icons. It then fills three tables, one per screen size,
 * whose values are icon path strings that differ only by directory. Nothing in this class decides
 * which table answers a lookup, and the constructor is its only method.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

/**
 * German resource bundle for the end-actions and start-actions dialogs. The _de suffix follows the
 * ResourceBundle naming rule, so lookups for a German locale resolve here. Keys must match the
 * ones the UI code asks for, since a key missing here is not filled in by this class. Translators
 * should change only the string values. Sizes, fonts and icon paths are layout data that sit next
 * to the text.
 */
public class EndActionsResources_de extends KindleResourceBundle
{
    /**
     * All tables are built once in the constructor. Every font is fetched from FontCache and every
     * createImageIcon call runs here, when the bundle is created, not when a key is first read. A
     * failing icon load or font lookup therefore shows up at construction.
     */
    public EndActionsResources_de() {

        // Each row is a key followed by its value, and the value type depends on the key: String,
        // Integer, Font, Dimension, Rectangle, Insets, Border, or whatever createImageIcon
        // returns, so a caller's cast must match the type stored here. Placeholders such as {0}
        // and {1} must survive translation: with "({0})", a value of 12 gives "(12)", and in
        // "rating.speech" the pattern 0.# prints 4.0 as 4 and 4.5 with one decimal. Numbers
        // wrapped in pixVal go through it, but raw values such as the divider height 1, the xor
        // insets of 1 and the matte border of 2 do not. Both dialog rectangles use width 183 and
        // differ only in x and height.
        CONTENTS_DEFAULT = new Object[][] {

                { "startactions.menuitem.name", "Infos zum Buch" },
                { "startactions.dialog.title", "Infos zum Buch" },

                { "startactions.header.title.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 10  ) },
                { "startactions.header.subtitle.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 7 ) },

                { "startactions.header.border.thickness", new Integer( pixVal(  1.02f ) ) },
                { "startactions.header.inset.top", new Integer( pixVal(  6.50f ) ) },

                { "dialogitem.star.size", new Integer( pixVal( 5.0f ) ) },
                { "dialogitem.star.gap.size", new Integer( pixVal( 0.25f ) ) },
                { "dialogitem.star.line.thickness", new Integer( pixVal( 0.25f ) ) },

                { "startactions.dialog.seeall.images.size", new Dimension( pixVal(  24.38f ), pixVal(  37.06f ) ) },
                { "startactions.dialog.bounds.portrait", new Rectangle( pixVal(  60.00f ),  pixVal(   0.00f ),  pixVal( 183.00f ), pixVal( 303.00f ) ) },
                { "startactions.dialog.bounds.landscape", new Rectangle( pixVal( 150.00f ),  pixVal(   0.00f ),  pixVal( 183.00f ), pixVal( 235.00f ) ) },

                { "startactions.dialog.content.padding.vert", new Integer( pixVal( 2.00f ) ) },

                // --------------------------------------------------------------------------------
                // Dialog titles
                // --------------------------------------------------------------------------------

                { "dialog.title", "Bevor du gehst..." },
                { "dialog.title.sample", "Gefiel dir die Leseprobe?" },
                { "dialog.updatingrating.title", "Wird aktualisiert..." },

                { "dialog.updatingshelf.title", "Dein Profil wird aktualisiert..." },
                { "dialog.updatingshelf.spinner.delay", new Integer( 750 ) },
                { "dialog.updatingshelf.spinner.ring.height", new Integer( pixVal( 1.30f ) ) },
                { "dialog.updatingshelf.spinner.size", new Dimension( pixVal(  9.50f ), pixVal(  9.50f ) ) },
                { "dialog.updatingshelf.spinner.padding.right", new Integer( pixVal( 3.10f ) ) },
                { "dialog.updatingshelf.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 9 ) },


                // --------------------------------------------------------------------------------
                // Dialog content / widget layout
                // --------------------------------------------------------------------------------

                { "dialog.selectshelf.button.update", "AKTUALISIEREN" },

                { "dialog.selectshelf.checkmark", createImageIcon( "/com/amazon/ebook/reader/assets/check_mark.png" ) },
                { "dialog.selectshelf.checkmark_xor", createImageIcon( "/com/amazon/ebook/reader/assets/check_mark_xor.png" ) },

                { "dialog.selectshelf.options.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 9  ) },
                { "dialog.selectshelf.options.height", new Integer( pixVal(  27.00f ) ) },
                { "dialog.selectshelf.options.padding.horizontal", new Integer( pixVal(  4.80f ) ) },

                { "dialog.error.goodreads.updateshelf.title", "Fehler beim Aktualisieren des Profils" },
                { "dialog.error.goodreads.updateshelf.message", "Beim Aktualisieren deines Goodreads-Profils ist ein Fehler aufgetreten. Versuche es bitte erneut oder geh für diese Änderung auf die Goodreads-Webseite oder App." },

                { "dialog.error.goodreads.rating.title", "Fehler bei Bewertung" },
                { "dialog.error.goodreads.rating.message", "Beim Posten deiner Bewertung ist ein Fehler aufgetreten. Bitte versuche es erneut." },

                { "dialog.error.goodreads.unlinked.title", "Fehler beim Aktualisieren des Profils" },
                { "dialog.error.goodreads.unlinked.message", "Beim Aktualisieren deines Goodreads-Profils ist ein Fehler aufgetreten. Bitte verknüpfe dein Goodreads-Konto in den Kindle-Einstellungen." },

                { "dialog.error.goodreads.warning.title", "Bist du sicher?" },
                { "dialog.error.goodreads.warning.custom.message", "Durch das Verschieben dieses Buches wird es von seinem derzeitigen Regal entfernt. Möchtest du es wirklich entfernen?" },
                { "dialog.error.goodreads.warning.custom.positive", "JA" },
                { "dialog.error.goodreads.warning.custom.negative", "ABBRECHEN" },
                { "dialog.error.goodreads.warning.remove.message", "Durch Entfernen des Buchs werden alle Aktivitäten für das Buch aus deinem Goodreads-Profil gelöscht („Gefällt mir“-Markierungen, Kommentare, Bewertungen, Rezensionen, Zitate etc.)." },
                { "dialog.error.goodreads.warning.remove.positive", "ENTFERNEN" },
                { "dialog.error.goodreads.warning.remove.negative", "ABBRECHEN" },

                // --------------------------------------------------------------------------------
                // Shared elements
                // --------------------------------------------------------------------------------

                { "general.checkmark", "\u2713" },
                { "general.arrow", "\u25B6" },

                { "general.space.nonbreaking", "\u00A0" },

                { "general.star.filled", "\u2605" },
                { "general.star.empty", "\u2606" },

                { "general.num.reviews.format", "({0})" },
                { "general.arrow.withspace", "\u00A0\u25B6" },

                { "general.divider.height", new Integer( 1 ) },

                { "general.seeinstorelink.text", "Im Shop anschauen" },

                { "general.arrow.padding.left", new Integer( pixVal(  1.00f ) ) },

                { "general.detail.item.skinny.threshold", new Integer( pixVal(  200.00f ) ) },

                { "font.dialog.plain.five", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 5 ) },
                { "font.dialog.plain.six", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 6 ) },
                { "font.dialog.plain.seven", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 7 ) },
                { "font.dialog.plain.eight", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 8 ) },

                { "font.dialog.bold.seven", FontCache.getInstance().getFont( "dialog", Font.BOLD, 7 ) },
                { "font.dialog.bold.eight", FontCache.getInstance().getFont( "dialog", Font.BOLD, 8 ) },
                { "font.dialog.bold.nine", FontCache.getInstance().getFont( "dialog", Font.BOLD, 9 ) },
                { "font.dialog.bold.ten", FontCache.getInstance().getFont( "dialog", Font.BOLD, 10 ) },

                // --------------------------------------------------------------------------------
                // Composite content key-value pairs
                // --------------------------------------------------------------------------------

                { "rowitem.link.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 7 ) },
                { "rowitem.link.padding.top", new Integer( pixVal(  2.00f ) ) },
                { "rowitem.link.padding.bottom", new Integer( pixVal(  2.00f ) ) },

                { "widgets.inset", new Integer( pixVal(  6.80f ) ) },
                { "widgets.inset.less", new Integer( pixVal(  4.40f ) ) },
                { "widgets.inset.less.difference", new Integer( pixVal(  2.40f ) ) },
                { "widgets.inset.more", new Integer( pixVal(  12.00f ) ) },
                { "widgets.xor.inset", new Insets( 1, 1, 1, 1 ) },

                { "grouplayout.widget.inset", new Integer( pixVal(  3.40f ) ) },
                { "grouplayout.title.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 8 ) },

                { "authorbio.author.image.size", new Dimension( pixVal( 33.76f ), pixVal( 33.76f ) ) },
                { "authorbio.author.image.border.thickness", new Integer( pixVal(  1.00f ) ) },
                { "authorbio.author.image.border.radius", new Integer( pixVal(  1.50f ) ) },

                { "authorbio.bio.text.name.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 8 ) },
                { "authorbio.bio.text.bio.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 8 ) },

                { "authorbio.subscription.padding.vert", new Integer( pixVal(  4.40f ) ) },
                { "authorbio.subscription.text.subscribed", "\u2713 Du hast E-Mails abonniert." },
                { "authorbio.subscription.text.unsubscribed", "Du hast E-Mails nicht mehr abonniert." },
                { "authorbio.subscription.text.subscribing", "Wird abonniert..." },
                { "authorbio.subscription.text.unsubscribing", "Wird verarbeitet..." },
                { "authorbio.subscription.text.error", "Es ist ein Fehler aufgetreten. Bitte versuche es erneut." },

                { "authorbio.subscription.link.subscribe", "E-Mails über Neuerscheinungen dieses Autors erhalten" },
                { "authorbio.subscription.link.unsubscribe", "Abbestellen" },
                { "authorbio.subscription.link.resubscribe", "Erneut abonnieren" },

                { "authorbio.seeauthor.gap.right", new Integer( pixVal( 15.0f ) ) },

                { "authorbio.speech", "Autorenbiografie" },

                { "configuration.author.image.size", new Dimension( pixVal( 60.90f ), pixVal( 60.90f ) ) },
                { "configuration.author.header.inset.top", new Integer( pixVal( 3.40f ) ) },

                { "bookgrid.images.size", new Dimension( pixVal( 55.00f ), pixVal( 85.00f ) ) },
                { "bookgrid.images.default.text.inset.left", new Integer( pixVal( 3.4f ) ) },
                { "bookgrid.images.default.text.inset.top", new Integer( pixVal( 10.72f ) ) },
                { "bookgrid.images.default.text.inset.bottom", new Integer( pixVal( 60.64f ) ) },

                { "booklist.icon.ltr", "\u25B6" },
                { "booklist.icon.rtl", "\u25C0" },
                { "booklist.icon.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 7 ) },

                { "booklist.title.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 7 ) },
                { "booklist.header.height", new Integer( pixVal( 16.00f ) ) },

                { "booklist.listitem.height", new Integer( pixVal( 36.00f ) ) },
                { "booklist.listitem.title.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 8 ) },
                { "booklist.listitem.subtitle.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 6 ) },
                { "booklist.images.size", new Dimension( pixVal( 21.48f ), pixVal( 33.92f ) ) },

                { "contentingress.button.height", new Integer( pixVal( 20.0f ) ) },
                { "contentingress.button.width", new Integer( pixVal( 93.0f ) ) },
                { "contentingress.infopanel.height", new Integer( pixVal( 10.0f ) ) },
                { "contentingress.panel.strut", new Integer( pixVal( 12.0f ) ) },
                { "contentingress.panel.additional.height", new Integer( pixVal( 3.30f ) ) },

                { "contentingress.warningpanel.height", new Integer( pixVal( 12.0f ) ) },

                { "buybook.button.text.buynow", "Jetzt kaufen" },
                { "buybook.button.text.buynow.price", "Für {0} kaufen" },

                { "buybook.button.text.seeinstore", "Im Shop anschauen" },

                { "description.configuration.title", "Buchbeschreibung" },

                { "detail.button.text.description", "Buchbeschreibung" },

                { "detail.header.speech", "{0} von {1}" },

        {"share.button.text",  "Teilen"},
        { "share.button.padding.left", new Integer( pixVal( 3.0f ) ) },
        { "share.button.icon.gap", new Integer( pixVal( 3.0f ) ) },

                { "followauthor.header.height", new Integer( pixVal( 16.0f ) ) },
                { "followauthor.content.height", new Integer( pixVal( 32.0f ) ) },

                { "followauthor.button.inset", new Integer( pixVal( 9.0f ) ) },
                { "followauthor.button.inset.vertical", new Integer( pixVal( 4.0f ) ) },
                { "followauthor.button.height", new Integer( pixVal( 20.0f ) ) },
                { "followauthor.button.width", new Integer( pixVal( 66.0f ) ) },
                { "followauthor.button.icon.gap", new Integer( pixVal( 9.0f ) ) },

                { "followauthor.row.height", new Integer( pixVal( 16.0f ) ) },
                { "followauthor.row.padding.vertical", new Integer( pixVal( 6.0f ) ) },
                { "followauthor.row.padding.left", new Integer( pixVal( 7.0f ) ) },
                { "followauthor.row.padding.internal", new Integer( pixVal( 4.0f ) ) },

                { "followauthor.hint.padding", new Integer( pixVal( 47.36f ) ) },

                { "followauthor.title.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 7  ) },
                { "followauthor.intro.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 6  ) },

                { "followauthor.intro.text.subscribe", "E-Mails über Neuerscheinungen von {0} erhalten" },
                { "followauthor.intro.text.unsubscribe", "Du erhältst bei Neuerscheinungen von {0} E-Mail-Benachrichtigungen" },
                { "followauthor.button.text.processing", "Bearbeitung läuft" },
                { "followauthor.intro.text.numlines", new Integer( 2 ) },

                { "followauthor.button.text.follow", "Folgen" },
                { "followauthor.button.text.following", "Wird gefolgt" },
                { "followauthor.button.text.subscribe", "Abonnieren" },
                { "followauthor.button.text.unsubscribe", "Abbestellen" },
                { "followauthor.hint.default", "Erhalte Informationen über Neuerscheinungen, verbesserte Empfehlungen und weitere künftige Neuerungen" },

                { "goodreadsteaser.text.main", "Schau dir an, was deine Freunde gerade lesen, und entdecke neue Bücher" },

                { "markasreading.button.width", new Integer( pixVal( 133.0f ) ) },
                { "markasreading.button.text.mark", "Als „Aktuelle Lektüre“ markieren" },
                { "markasreading.button.text.marked", "\u2713" + " Als „Aktuelle Lektüre“ markiert" },

                // --------------------------------------------------------------------------------
                // -- Goodreads auto-shelving
                // --------------------------------------------------------------------------------

                { "autoshelving.header.top.padding", new Integer( pixVal( 7.60f ) ) },
                { "autoshelving.widget.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 8 ) },
                { "autoshelving.label.text.width", new Integer( pixVal( 98.00f ) ) },

                { "autoshelving.title", "Goodreads" },

                { "autoshelving.SA.autoshelf.bottom.padding", new Integer( pixVal( 5.30f ) ) },
                { "autoshelving.SA.manualshelf.bottom.padding", new Integer( pixVal( 5.30f ) ) },
                { "autoshelving.EA.autoshelf.top.padding", new Integer( pixVal( 3.50f ) ) },
                { "autoshelving.EA.autoshelf.right.padding", new Integer( pixVal( 2.50f ) ) },
                { "autoshelving.EA.autoshelf.bottom.padding", new Integer( pixVal( 11.00f ) ) },

                { "autoshelving.startactions.label.text", "Als „Aktuelle Lektüre“ markieren" },
                { "autoshelving.endactions.label.text", "Auf Goodreads als „Gelesen“ markieren" },
                { "autoshelving.startactions.manual.label.text", "In meinem Profil als:" },
                { "autoshelving.endactions.manual.label.text", "In meinem Goodreads-Profil als:" },

                { "autoshelving.auto.toggle.button.width", new Integer( pixVal( 72.50f ) ) },

                { "autoshelving.manual.spinner.delay", new Integer( 750 ) },
                { "autoshelving.manual.spinner.ring.height", new Integer( pixVal( 1.30f ) ) },
                { "autoshelving.manual.spinner.size", new Dimension( pixVal(  9.50f ), pixVal(  9.50f ) ) },
                { "autoshelving.manual.spinner.padding.right", new Integer( pixVal( 3.10f ) ) },
                { "autoshelving.manual.button.vertical.padding", new Integer( pixVal( 2.90f ) ) },
                { "autoshelving.manual.row.bottom.padding", new Integer( pixVal( 4.7f ) ) },

                { "autoshelving.auto.toggle.on.hint", "Umschaltfläche an. Zum Ein-/Ausschalten doppeltippen." },
                { "autoshelving.auto.toggle.off.hint", "Umschaltfläche aus. Zum Ein-/Ausschalten doppeltippen." },

                { "autoshelving.tutorial.startactions.title", "Goodreads automatisch aktualisieren" },
                { "autoshelving.tutorial.startactions.text", "Neu! Deine Freunde können automatisch sehen, welche Bücher du liest. Schalte diese Funktion für Bücher, die privat bleiben sollen, einfach aus." },
                { "autoshelving.tutorial.startactions.text.separation", pixVal( 9.0f ) },
                { "autoshelving.tutorial.startactions.vertical.offset.bottom", pixVal( 4.0f ) },
                { "autoshelving.tutorial.startactions.vertical.offset.top", pixVal( 8.0f ) },
                { "autoshelving.tutorial.startactions.panel.padding.bottom", pixVal( 0.0f ) },
                { "autoshelving.tutorial.startactions.commandbar.padding.top", pixVal( 5.0f ) },
                { "autoshelving.tutorial.startactions.width", pixVal( 282.0f ) },

                { "autoshelving.tutorial.action.positive", "OK" },
                { "autoshelving.tutorial.action.negative", "NICHT JETZT" },

                { "autoshelving.tutorial.endactions.text", "Neu! Du kannst deine Freunde und Follower automatisch informieren, wenn du fertig bist." },
                { "autoshelving.tutorial.endactions.inset", pixVal( 4.0f ) },

                { "jit.subtle.header.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 7 ) },
                { "jit.subtle.content.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 7 ) },
                { "jit.subtle.margin.inset.vertical", new Integer( pixVal( 2.50f ) ) },
                { "jit.subtle.SA.left.padding", new Integer( pixVal( 6.8f ) ) },
                { "jit.subtle.SA.right.padding", new Integer( pixVal( 8f ) ) },
                { "jit.subtle.EA.vertical.strut", new Integer( pixVal( 3.5f ) ) },
                { "jit.subtle.EA.left.padding", new Integer( pixVal( 6.8f ) ) },
                { "jit.subtle.EA.right.padding", new Integer( pixVal( 6.0f ) ) },
                { "jit.subtle.padding.inset", pixVal( 3.02f ) },
                { "jit.subtle.border", BorderFactory.createMatteBorder( 2, 2, 2, 2, KindleColor.lightGray ) },

                { "jit.subtle.header.tip", "Tipp: " },
                { "jit.subtle.header.default", "" },
                { "jit.subtle.content.default", "Lesen macht mit Freunden mehr Spaß. Lass diese Funktion eingeschaltet, damit deine Freunde und Follower sehen, welche Bücher du liest." },
                { "jit.subtle.content.toggle.disabled", "Lesen macht mit Freunden mehr Spaß. Schalte diese Funktion ein, damit deine Freunde und Follower sehen, welche Bücher du liest." },
                { "jit.subtle.content.error", "Beim Aktualisieren deines Goodreads-Profils für dieses Buch ist ein Fehler aufgetreten. Bitte versuche erneut zu aktualisieren." },
                { "jit.subtle.content.offline", "Du scheinst offline zu sein. Bewertungen, Rezensionen und Leseaktivitäten werden aktualisiert, wenn du wieder online bist." },

                { "goodreads.shelf.to-read", "Lesewunschliste" },
                { "goodreads.shelf.currently-reading", "Aktuelle Lektüre" },
                { "goodreads.shelf.read", "Gelesen" },
                { "goodreads.shelf.none", "Nicht im Profil" },
                { "goodreads.shelf.remove", "Vom Profil entfernen" },

                // --------------------------------------------------------------------------------
                // -- Star ratings
                // --------------------------------------------------------------------------------

                { "rating.row.height", new Integer( pixVal( 16.0f ) ) },
                { "rating.row.padding.vertical", new Integer( pixVal( 6.0f ) ) },
                { "rating.row.padding.internal", new Integer( pixVal( 4.0f ) ) },

                { "rating.star.size", new Integer( pixVal( 15.0f ) ) },
                { "rating.star.gap.size", new Integer( pixVal( 3.50f ) ) },
                { "rating.stars.inset", new Integer( pixVal( 11.0f ) ) },

                { "rating.clear.size", new Integer( pixVal( 10.0f ) ) },

                { "rating.title.none", "Buch bewerten" },
                { "rating.title.amazon", "Deine Bewertung auf Amazon" },
                { "rating.title.generic", "Deine Bewertung" },

                { "rating.name.default", "Kindle-Kunde" },

                { "rating.subtext.numlines", new Integer( 2 ) },

                { "rating.subtext.update.both.present", "Auf Amazon (als {0}) und Goodreads aktualisieren" },
                { "rating.subtext.update.both.past", "Auf Amazon (als {0}) und Goodreads aktualisiert" },
                { "rating.subtext.update.amazon.present", "Auf Amazon aktualisieren (als {0})" },
                { "rating.subtext.update.amazon.past", "Auf Amazon aktualisiert (als {0})" },
                { "rating.subtext.post.both.present", "Auf Amazon (als {0}) und Goodreads posten" },
                { "rating.subtext.post.both.past", "Auf Amazon (als {0}) und Goodreads gepostet" },
                { "rating.subtext.post.amazon.present", "Auf Amazon posten (als {0})" },
                { "rating.subtext.post.amazon.past", "Auf Amazon gepostet (als {0})" },

                { "rating.title.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 7 ) },
                { "rating.subtext.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 6 ) },

                { "rating.speech", "Bewertet mit {0,number,0.#} von {1,number,integer} Sternen" },

                { "rating.accessibility.clear", "Bewertung löschen" },

                // --------------------------------------------------------------------------------
                // Menu items / Main menu actions
                // --------------------------------------------------------------------------------

                { "readersettings.title", "Einstellungen" },
                { "aa.menu.moved.info", "Wenn „Infos zum Buch“ nicht angezeigt werden soll, ruf das Menü „Aa“ innerhalb des Buchs auf, um es auszuschalten." },

                // ------------ Goodreads "See All" panel
                // Configuring images
                { "shoveler.images.size", new Dimension( pixVal( 30.48f ), pixVal( 46.32f ) ) },
                { "shoveler.images.border.thickness", new Integer( 1 ) },
                { "shoveler.images.border.thickness.selected", new Integer( pixVal( 2.0f ) ) },
                { "shoveler.images.default.inset.horizontal", new Integer( pixVal( 3.60f ) ) },
                { "shoveler.images.default.inset.vertical", new Integer( pixVal( 14.30f ) ) },
                { "shoveler.images.default.inset.vertical.more", new Integer( pixVal( 17.70f ) ) },
                { "shoveler.images.gap.size", new Integer( pixVal( 1.50f ) ) },
                { "shoveler.images.border.radius", new Integer( 0 ) },
                { "shoveler.seeall.text", "Mehr dazu" },
                { "shoveler.seeall.font", FontCache.getInstance().getFont( "dialog", Font.BOLD, 7 ) },
                { "shoveler.seeall.height", new Integer( pixVal( 22.10f ) ) },

                // ----------------- Send Feedback dialog
                { "sendfeedback.title", "Feedback abgeben" },
                { "sendfeedback.dialog.padding", new Integer( pixVal( 10.2f ) ) },
                { "sendfeedback.dialog.item.padding.portrait", new Integer( pixVal( 10.2f ) ) },
                { "sendfeedback.dialog.item.padding.landscape", new Integer( pixVal( 5.1f ) ) },
                { "sendfeedback.dialog.title", "Sende uns dein Feedback" },
                { "sendfeedback.dialog.prompt.text", "Findest du diese Funktion nützlich?" },
                { "sendfeedback.dialog.check.text.yes", "Ja" },
                { "sendfeedback.dialog.check.text.no", "Nein" },
                { "sendfeedback.dialog.button.cancel.text", "Abbrechen" },
                { "sendfeedback.dialog.button.submit.text", "Senden" },
                { "sendfeedback.dialog.check.gap", new Integer( pixVal( 13.6f ) ) },
                { "sendfeedback.dialog.text.height.portrait", new Integer( pixVal( 43.5f ) ) },
                { "sendfeedback.dialog.text.height.landscape", new Integer( pixVal( 29.0f ) ) },
                { "sendfeedback.dialog.text.inset", new Insets( pixVal( 4.0f ), pixVal( 2.0f ), pixVal( 4.0f ), pixVal( 2.0f ) ) },
                { "sendfeedback.dialog.text.default", "Bitte beachte, dass wir Feedback nicht direkt beantworten können, das über dieses Formular gesendet wird" },
                { "sendfeedback.dialog.width.portrait", new Integer( pixVal( 232.6f ) ) },
                { "sendfeedback.dialog.width.landscape", new Integer( pixVal( 328.6f ) ) },

                // ----------------- Time to read formatters
                { "timetoread.pages", "{0,plural,=0 {Keine Seiten} one {{0,number,integer} Seite} other {{0,number,integer} Seiten}}" },
                { "timetoread.speech", "{0} um {1} zu lesen" },

                // ----------------- XRay -------------------------------------
                { "xrayteaser.images.padding", new Integer( pixVal( 8.1f ) ) },
                { "xrayteaser.images.border", BorderFactory.createEmptyBorder(  1,  1, 1, 1 ) },

                // ------------------------------------------------------------
                // Accessibility
                // ------------------------------------------------------------
                { "accessibility.button.selected", "Ausgewählt" },
                { "accessibility.button.not_selected", "Nicht ausgewählt" },

                // ------------- Detail Dialog---------------------------------
                { "detaildialog.description.padding.right", new Integer( pixVal( 8.87f ) ) },
                { "detailitem.stuct.reduction.factor", new Integer( 20 ) },


                // ------------ Detail Panel ----------------------
                { "addtolibrary.button.border.factor", new Integer ( 10 ) },

                { "seeinstore.link.border.factor", new Integer ( 10 ) },

                // ------------- OneTap Dialog---------------------------------
                { "onetap.dialog.height.factor", new Integer ( 40 ) },

                { "detaildialog.opening.label", "Wird geöffnet\u00A0..." },

                //downloadbutton labels
                { "detaildialog.button.readNow.label", "Jetzt lesen" },
                { "detaildialog.button.readNowForFree.label", "Kostenlos lesen" },
                { "detaildialog.button.readNowForFree.ku.label", "mit Kindle Unlimited" },
                { "detaildialog.button.readNowForFree.prime.label", "mit Prime Reading" },

                { "detailDialog.downloading.queued", "In der Warteschlange" },
                { "detailDialog.downloading.percent.messageformat","{0} - Download läuft" },
                { "detailDialog.download.paused.label","Angehalten" },
                { "detailDialog.downloading.complete","Download abgeschlossen" },
                { "detailDialog.readNow.supplementry.message", "Diese Buch gehört dir." },
                { "detailDialog.wifi.disconnected.message", "Internetverbindung erforderlich" },
                { "detailDialog.borrow.warning", "Ein Fehler ist aufgetreten. Bitte versuche es erneut." },
                { "detailDialog.additionalInfo.font", FontCache.getInstance().getFont("AmazonEmber-Regular",Font.PLAIN, 8) },
                { "detailDialog.warning.font", FontCache.getInstance().getFont("AmazonEmber-Regular",Font.PLAIN, 7) },
                { "detailDialog.borrow.processing", "Wird verarbeitet\u00A0..."  },
                { "detailDialog.borrow.addtolibrary", "Zu Bibliothek hinzufügen" },
                { "detailDialog.borrow.inyourlibrary", "In meiner Bibliothek" },
                { "detailDialog.borrow.alreadyownedbook", "Du hast diesen Titel ausgeliehen." },
        };


        // --------------------------------------------------------------------------
        // Resolution-specific icon paths
        // --------------------------------------------------------------------------

        CONTENTS_600x800_167 = new Object[][] {

                { "endactions.clear.rating.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/clear_x.gif" },
                { "endactions.clear.rating.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/clear_x_black.gif" },

                { "sharebutton.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/cab_share.png" },
                { "sharebutton.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/cab_share_active.png" },
                { "sharebutton.icon.disabled", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/cab_share_disabled.png" },

                { "authorbio.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_author_default.png" },

                { "configuration.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_author_default_lg.png" },

                { "bookgrid.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ea_bookgrid_default_cover.png" },
                { "buybook.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ea_buybook_default_cover.png" },

                { "goodreads.logo.image", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_goodreads_logo.png" },

                { "shoveler.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_book_default.png" },
                { "shoveler.seeall.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_list_view_book_default.png" },

                { "followauthor.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ic-amazon-smile.png" },
                { "followauthor.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ic-following-check.png" },

                { "autoshelving.down_caret", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/down_caret.png" },
                { "autoshelving.down_caret_xor", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/down_caret_xor.png" },

                { "warning.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/error_icon.png" },
        };

        // Icon paths for the 758x1024 table. They point into the "normal" directory. The key set
        // matches the 600x800 table ("small") and the 1072x1448 table ("large"), so each icon key
        // resolves whichever resolution table is chosen. A key added to one table must be added to
        // all three with the same name. Values here are path strings, not loaded images, so a
        // wrong path only fails when the icon is loaded. The file names are the same across the
        // directories, and only the directory differs.
        CONTENTS_758x1024_212 = new Object[][] {

                { "endactions.clear.rating.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/clear_x.gif" },
                { "endactions.clear.rating.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/clear_x_black.gif" },

                { "sharebutton.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/cab_share.png" },
                { "sharebutton.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/cab_share_active.png" },
                { "sharebutton.icon.disabled", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/cab_share_disabled.png" },

                { "authorbio.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_author_default.png" },

                { "configuration.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_author_default_lg.png" },

                { "bookgrid.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ea_bookgrid_default_cover.png" },
                { "buybook.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ea_buybook_default_cover.png" },

                { "goodreads.logo.image", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_goodreads_logo.png" },

                { "shoveler.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_book_default.png" },
                { "shoveler.seeall.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_list_view_book_default.png" },

                { "followauthor.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ic-amazon-smile.png" },
                { "followauthor.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ic-following-check.png" },

                { "autoshelving.down_caret", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/down_caret.png" },
                { "autoshelving.down_caret_xor", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/down_caret_xor.png" },

                { "warning.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/error_icon.png" },
        };

        // Icon paths for the 1072x1448 table. They point into the "large" directory, with the same
        // keys and file names as the other two resolution tables. Any new icon needs a file in
        // each of small, normal and large.
        CONTENTS_1072x1448_300 = new Object[][] {

                { "endactions.clear.rating.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/clear_x.gif" },
                { "endactions.clear.rating.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/clear_x_black.gif" },

                { "sharebutton.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/cab_share.png" },
                { "sharebutton.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/cab_share_active.png" },
                { "sharebutton.icon.disabled", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/cab_share_disabled.png" },

                { "authorbio.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_author_default.png" },

                { "configuration.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_author_default_lg.png" },

                { "bookgrid.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ea_bookgrid_default_cover.png" },
                { "buybook.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ea_buybook_default_cover.png" },

                { "goodreads.logo.image", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_goodreads_logo.png" },

                { "shoveler.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_book_default.png" },
                { "shoveler.seeall.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_list_view_book_default.png" },

                { "followauthor.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ic-amazon-smile.png" },
                { "followauthor.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ic-following-check.png" },

                { "autoshelving.down_caret", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/down_caret.png" },
                { "autoshelving.down_caret_xor", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/down_caret_xor.png" },

                { "warning.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/error_icon.png" },
        };

    }
}
