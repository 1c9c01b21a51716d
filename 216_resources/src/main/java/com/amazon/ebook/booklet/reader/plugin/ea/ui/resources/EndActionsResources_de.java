/*
 * Fills the German-language text and the layout values for the start-actions and end-actions
 * screens of the reader into four key/value tables inherited from KindleResourceBundle. The
 * constructor is the class's only code. It builds a default table of text, message patterns,
 * fonts, sizes, borders and two values made by createImageIcon. It then builds three tables that
 * map the same image keys to classpath path strings under small, normal and large folders. No
 * lookup happens here. Most sizes go through pixVal, so an edit changes the float input, not the
 * stored result.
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
 * The rows hold keys that differ only in case, the "detaildialog.*" rows and the "detailDialog.*"
 * rows, so they are separate entries and each must be requested exactly as spelled. Several values
 * are patterns with numbered arguments. "detail.header.speech" with 3 and 10 yields "3 von 10". In
 * "rating.speech" the {0,number,0.#} part prints at most one fraction digit, so 4.5 keeps one
 * digit and 4.0 prints as 4, while {1,number,integer} prints 5 as 5. Arguments are picked by their
 * numbers, not by their position in the sentence, so a translation may reorder {0} and {1}.
 */
public class EndActionsResources_de extends KindleResourceBundle {

    /**
     * Every table is built afresh on each construction, all while the constructor runs. Each font
     * row calls FontCache.bfr().s with a family name, a java.awt.Font style and a size, and each
     * scaled row calls pixVal on its float. The two checkmark rows call createImageIcon with a
     * classpath path. Some values skip pixVal and stay fixed whatever it returns: both spinner
     * delays of 750, the divider height of 1, the two line counts of 2, the shoveler border
     * thickness of 1 and radius of 0, the Insets(1, 1, 1, 1) for keyboard xor'ing, and the 2-pixel
     * matte and 1-pixel empty borders.
     */
    public EndActionsResources_de() {
        // Some inputs are derived from others by hand. "widgets.inset.less.difference" takes 2.4,
        // which is "widgets.inset" 6.8 minus "widgets.inset.less" 4.4. Each goes through its own
        // pixVal call, so editing one of the three means rechecking the other two. The dialog
        // bounds are Rectangle(x, y, width, height): portrait and landscape share width 183 and y
        // 0, and differ in x, 60 against 150, and in height, 303 against 235. "timetoread.pages"
        // uses ICU-style plural syntax: 0 gives "Keine Seiten", 1 gives "1 Seite" and 12 gives "12
        // Seiten". "general.arrow.withspace" puts U+00A0 before the arrow so a line break cannot
        // separate them.
        CONTENTS_DEFAULT = new Object[][] { 

        // start actions
        {"startactions.menuitem.name", "Infos zum Buch"},

        {"startactions.dialog.title", "Infos zum Buch"},

        {"startactions.header.title.font", FontCache.bfr().s("dialog", Font.BOLD, 10)},
        {"startactions.header.subtitle.font", FontCache.bfr().s("dialog", Font.PLAIN, 7)},

        {"startactions.header.border.thickness", new Integer((pixVal(1.02f)))},

        // space between startactions header and rows
        {"startactions.header.inset.top", new Integer((pixVal(6.5F)))},

        // single star rendering sizes
        {"dialogitem.star.size", new Integer((pixVal(5f)))},
        {"dialogitem.star.gap.size", new Integer((pixVal(0.25F)))},	
        {"dialogitem.star.line.thickness", new Integer((pixVal(0.25F)))},	

        // book grid (startactions see all)
        {"startactions.dialog.seeall.images.size", new Dimension(pixVal(24.38f), pixVal(37.06f))},
        {"startactions.dialog.bounds.portrait", new Rectangle(pixVal(60f), pixVal(0f), pixVal(183f), pixVal(303f))},
        {"startactions.dialog.bounds.landscape", new Rectangle(pixVal(150f), pixVal(0f), pixVal(183f), pixVal(235f))},
        {"startactions.dialog.content.padding.vert", new Integer((pixVal(2f)))},

        // dialog and command alert
        {"dialog.title", "Bevor Sie gehen..."},
        {"dialog.title.sample", "Gefiel Ihnen die Leseprobe?"},
        {"dialog.updatingrating.title", "Wird aktualisiert..."},
        {"dialog.updatingshelf.title", "Ihr Profil wird aktualisiert..."},
        {"dialog.updatingshelf.spinner.delay", new Integer((750))},
        {"dialog.updatingshelf.spinner.ring.height", new Integer((pixVal(1.3F)))},	
        {"dialog.updatingshelf.spinner.size", new Dimension(pixVal(9.5F), pixVal(9.5F))},	
        {"dialog.updatingshelf.spinner.padding.right", new Integer((pixVal(3.1F)))},	
        {"dialog.updatingshelf.font", FontCache.bfr().s("dialog", Font.PLAIN, 9)},

        // goodreads shelf selection
        {"dialog.selectshelf.button.update", "AKTUALISIEREN"},
        {"dialog.selectshelf.checkmark", createImageIcon("/com/amazon/ebook/reader/assets/check_mark.png")},
        {"dialog.selectshelf.checkmark_xor", createImageIcon("/com/amazon/ebook/reader/assets/check_mark_xor.png")},
        {"dialog.selectshelf.options.font", FontCache.bfr().s("dialog", Font.PLAIN, 9)},
        {"dialog.selectshelf.options.height", new Integer((pixVal(27F)))},	
        {"dialog.selectshelf.options.padding.horizontal", new Integer((pixVal(4.8F)))},	

        // error messages
        {"dialog.error.goodreads.updateshelf.title", "Fehler beim Aktualisieren des Profils"},
        {"dialog.error.goodreads.updateshelf.message", "Beim Aktualisieren Ihres Goodreads-Profils ist ein Fehler aufgetreten. Versuchen Sie es bitte erneut oder gehen Sie für diese Änderung auf die Goodreads-Webseite oder App."},
        {"dialog.error.goodreads.rating.title", "Fehler bei Bewertung"},
        {"dialog.error.goodreads.rating.message", "Beim Posten Ihrer Bewertung ist ein Fehler aufgetreten. Bitte versuchen Sie es erneut."},
        {"dialog.error.goodreads.unlinked.title", "Fehler beim Aktualisieren des Profils"},
        {"dialog.error.goodreads.unlinked.message", "Beim Aktualisieren Ihres Goodreads-Profils ist ein Fehler aufgetreten. Bitte verknüpfen Sie Ihr Goodreads-Konto in den Kindle-Einstellungen."},
        {"dialog.error.goodreads.warning.title", "Sind Sie sicher?"},
        {"dialog.error.goodreads.warning.custom.message", "Durch das Verschieben dieses Buches wird es von seinem derzeitigen Regal entfernt. Möchten Sie es wirklich entfernen?"},
        {"dialog.error.goodreads.warning.custom.positive", "JA"},
        {"dialog.error.goodreads.warning.custom.negative", "ABBRECHEN"},
        {"dialog.error.goodreads.warning.remove.message", "Durch Entfernen des Buchs werden alle Aktivitäten für das Buch aus Ihrem Goodreads-Profil gelöscht (\u201eGefällt mir\u201c-Markierungen, Kommentare, Bewertungen, Rezensionen, Zitate etc.)."},
        {"dialog.error.goodreads.warning.remove.positive", "ENTFERNEN"},
        {"dialog.error.goodreads.warning.remove.negative", "ABBRECHEN"},

        // Various symbols
        {"general.checkmark", "\u2713"},
        {"general.arrow", "\u25B6"},
        {"general.space.nonbreaking", "\u00A0"},
        {"general.star.filled", "\u2605"},
        {"general.star.empty", "\u2606"},
        {"general.num.reviews.format", "({0})"},
        {"general.arrow.withspace", "\u00A0\u25B6"},
        {"general.divider.height", new Integer((1))},
        {"general.seeinstorelink.text", "Im Shop anschauen"},	
        {"general.arrow.padding.left", new Integer((pixVal(1F)))},

        {"general.detail.item.skinny.threshold", new Integer((pixVal(200F)))},	

        // Fonts to be used by endactions
        {"font.dialog.plain.five", FontCache.bfr().s("dialog", Font.PLAIN, 5)},
        {"font.dialog.plain.six", FontCache.bfr().s("dialog", Font.PLAIN, 6)},
        {"font.dialog.plain.seven", FontCache.bfr().s("dialog", Font.PLAIN, 7)},
        {"font.dialog.plain.eight", FontCache.bfr().s("dialog", Font.PLAIN, 8)},
        {"font.dialog.bold.seven", FontCache.bfr().s("dialog", Font.BOLD, 7)},
        {"font.dialog.bold.eight", FontCache.bfr().s("dialog", Font.BOLD, 8)},
        {"font.dialog.bold.nine", FontCache.bfr().s("dialog", Font.BOLD, 9)},
        {"font.dialog.bold.ten", FontCache.bfr().s("dialog", Font.BOLD, 10)},

        // Link widgets
        {"rowitem.link.font", FontCache.bfr().s("dialog", Font.PLAIN, 7)},
        {"rowitem.link.padding.top", new Integer((pixVal(2F)))},
        {"rowitem.link.padding.bottom", new Integer((pixVal(2F)))},

        {"widgets.inset", new Integer((pixVal(6.8F)))},

        {"widgets.inset.less", new Integer((pixVal(4.4F)))},

        {"widgets.inset.less.difference", new Integer((pixVal(2.4F)))},

        {"widgets.inset.more", new Integer((pixVal(12F)))},

        // insets for keyboard xor'ing
        {"widgets.xor.inset", new Insets(1, 1, 1, 1)},

        // Group layout widget
        {"grouplayout.widget.inset", new Integer((pixVal(3.4F)))},	
        {"grouplayout.title.font", FontCache.bfr().s("dialog", Font.BOLD, 8)},

        // Author bio area
        {"authorbio.author.image.size", new Dimension (pixVal(33.76f), pixVal(33.76f))},	
        {"authorbio.author.image.border.thickness", new Integer((pixVal(1f)))},	
        {"authorbio.author.image.border.radius", new Integer((pixVal(1.5F)))},	

        {"authorbio.bio.text.name.font", FontCache.bfr().s("dialog", Font.BOLD, 8)},
        {"authorbio.bio.text.bio.font", FontCache.bfr().s("dialog", Font.PLAIN, 8)},	

        // author e-mail subscription
        {"authorbio.subscription.padding.vert", new Integer((pixVal(4.4F)))},	
        {"authorbio.subscription.text.subscribed", "\u2713 Sie haben E-Mails abonniert."},
        {"authorbio.subscription.text.unsubscribed", "Sie haben E-Mails nicht mehr abonniert."},
        {"authorbio.subscription.text.subscribing", "Wird abonniert..."},
        {"authorbio.subscription.text.unsubscribing", "Wird verarbeitet..."},
        {"authorbio.subscription.text.error", "Es ist ein Fehler aufgetreten. Bitte versuchen Sie es erneut."},
        {"authorbio.subscription.link.subscribe", "E-Mails über Neuerscheinungen dieses Autors erhalten"},
        {"authorbio.subscription.link.unsubscribe", "Abbestellen"},
        {"authorbio.subscription.link.resubscribe", "Erneut abonnieren"},

        {"authorbio.seeauthor.gap.right", new Integer((pixVal(15F)))},	

        // Speech
        {"authorbio.speech", "Autorenbiografie"},

        // configurations
        {"configuration.author.image.size", new Dimension (pixVal(60.9F), pixVal(60.9F))},	
        {"configuration.author.header.inset.top", new Integer((pixVal(3.4F)))},	

        // book grid
        {"bookgrid.images.size", new Dimension (pixVal(55f), pixVal(85f))},		
        {"bookgrid.images.default.text.inset.left", new Integer((pixVal(3.4F)))},	
        {"bookgrid.images.default.text.inset.top", new Integer((pixVal(10.72F)))},	
        {"bookgrid.images.default.text.inset.bottom", new Integer((pixVal(60.64F)))},	

        // booklist widget
        {"booklist.icon.ltr", "\u25B6"},
        {"booklist.icon.rtl", "\u25C0"},
        {"booklist.icon.font", FontCache.bfr().s("dialog", Font.PLAIN, 7)},
        {"booklist.title.font",  FontCache.bfr().s("dialog", Font.BOLD, 7)}, 
        {"booklist.header.height", new Integer((pixVal(16F)))},	
        {"booklist.listitem.height", new Integer((pixVal(36F)))},	
        {"booklist.listitem.title.font",  FontCache.bfr().s("dialog", Font.PLAIN, 8)}, 
        {"booklist.listitem.subtitle.font",  FontCache.bfr().s("dialog", Font.PLAIN, 6)}, 
        {"booklist.images.size", new Dimension (pixVal(21.48f), pixVal(33.92f))},		

        // content ingress
        {"contentingress.button.height", new Integer((pixVal(20F)))},	
        {"contentingress.button.width", new Integer((pixVal(93F)))},	
        {"contentingress.infopanel.height", new Integer((pixVal(10F)))},	
        {"contentingress.panel.strut", new Integer((pixVal(12F)))},	

        {"contentingress.panel.additional.height", new Integer((pixVal(3.3F)))},	

        {"contentingress.warningpanel.height", new Integer((pixVal(12F)))},	

        // buy book
        {"buybook.button.text.buynow", "Jetzt kaufen"},
        {"buybook.button.text.buynow.price", "Für {0} kaufen"},
        {"buybook.button.text.seeinstore", "Im Shop anschauen"},

        // description dialog
        {"description.configuration.title", "Buchbeschreibung"},
        {"detail.button.text.description", "Buchbeschreibung"},

        // 'Item x of y' speech
        {"detail.header.speech", "{0} von {1}"},

        // share to friends button
        {"share.button.text", "Teilen"},
        {"share.button.padding.left", new Integer((pixVal(3F)))},	
        {"share.button.icon.gap", new Integer((pixVal(3F)))},	

        // follow author
        {"followauthor.header.height", new Integer((pixVal(16F)))},	
        {"followauthor.content.height", new Integer((pixVal(32F)))},	
        {"followauthor.button.inset", new Integer((pixVal(9F)))},	
        {"followauthor.button.inset.vertical", new Integer((pixVal(4F)))},	
        {"followauthor.button.height", new Integer((pixVal(20F)))},	
        {"followauthor.button.width", new Integer((pixVal(66F)))},	
        {"followauthor.button.icon.gap", new Integer((pixVal(9F)))},	
        {"followauthor.row.height", new Integer((pixVal(16F)))},	
        {"followauthor.row.padding.vertical", new Integer((pixVal(6F)))},	
        {"followauthor.row.padding.left", new Integer((pixVal(7F)))},	
        {"followauthor.row.padding.internal", new Integer((pixVal(4F)))},	
        {"followauthor.hint.padding", new Integer((pixVal(47.36F)))},	
        {"followauthor.title.font",  FontCache.bfr().s("dialog", Font.BOLD, 7)}, 	
        {"followauthor.intro.font",  FontCache.bfr().s("dialog", Font.PLAIN, 6)}, 
        {"followauthor.intro.text.subscribe", "E-Mails über Neuerscheinungen von {0} erhalten"},
        {"followauthor.intro.text.unsubscribe", "Sie erhalten bei Neuerscheinungen von {0} E-Mail-Benachrichtigungen"},
        {"followauthor.button.text.processing", "Bearbeitung läuft"},
        {"followauthor.intro.text.numlines", new Integer((2))},	
        {"followauthor.button.text.follow", "Folgen"},
        {"followauthor.button.text.following", "Wird gefolgt"},
        {"followauthor.button.text.subscribe", "Abonnieren"},
        {"followauthor.button.text.unsubscribe", "Abbestellen"},
        {"followauthor.hint.default", "Erhalten Sie Informationen über Neuerscheinungen, verbesserte Empfehlungen und weitere künftige Neuerungen"},

        // goodreads teaser
        {"goodreadsteaser.text.main", "Sehen Sie, was Ihre Freunde lesen, und entdecken Sie neue Bücher"},

        // mark as reading
        {"markasreading.button.width", new Integer((pixVal(133F)))},
        {"markasreading.button.text.mark", "Als \u201eAktuelle Lektüre\u201c markieren"},
        {"markasreading.button.text.marked", "\u2713 Als \u201eAktuelle Lektüre\u201c markiert"},

        // auto shelving
        {"autoshelving.header.top.padding", new Integer((pixVal(7.6F)))},
        {"autoshelving.widget.font",  FontCache.bfr().s("dialog", Font.PLAIN, 8)}, 
        {"autoshelving.label.text.width", new Integer((pixVal(98F)))},
        {"autoshelving.title", "Goodreads"},
        {"autoshelving.SA.autoshelf.bottom.padding", new Integer((pixVal(5.3F)))},
        {"autoshelving.SA.manualshelf.bottom.padding", new Integer((pixVal(5.3F)))},
        {"autoshelving.EA.autoshelf.top.padding", new Integer((pixVal(3.5F)))},
        {"autoshelving.EA.autoshelf.right.padding", new Integer((pixVal(2.5F)))},
        {"autoshelving.EA.autoshelf.bottom.padding", new Integer((pixVal(11F)))},
        {"autoshelving.startactions.label.text", "Als \u201eAktuelle Lektüre\u201c markieren"},
        {"autoshelving.endactions.label.text", "Auf Goodreads als \u201eGelesen\u201c markieren"},
        {"autoshelving.startactions.manual.label.text", "In meinem Profil als:"},
        {"autoshelving.endactions.manual.label.text", "In meinem Goodreads-Profil als:"},
        {"autoshelving.auto.toggle.button.width", new Integer((pixVal(72.5F)))},

        // manual shelving options
        {"autoshelving.manual.spinner.delay", new Integer((750))},
        {"autoshelving.manual.spinner.ring.height", new Integer((pixVal(1.3F)))},	
        {"autoshelving.manual.spinner.size", new Dimension(pixVal(9.5F), pixVal(9.5F))},	
        {"autoshelving.manual.spinner.padding.right", new Integer((pixVal(3.1F)))},	
        {"autoshelving.manual.button.vertical.padding", new Integer((pixVal(2.9F)))},	
        {"autoshelving.manual.row.bottom.padding", new Integer((pixVal(4.7F)))},	

        // auto shelving tutorials
        {"autoshelving.auto.toggle.on.hint", "Umschaltfläche an. Zum Ein-/Ausschalten doppeltippen."},
        {"autoshelving.auto.toggle.off.hint", "Umschaltfläche aus. Zum Ein-/Ausschalten doppeltippen."},
        {"autoshelving.tutorial.startactions.title", "Goodreads automatisch aktualisieren"},
        {"autoshelving.tutorial.startactions.text", "Neu! Ihre Freunde können automatisch sehen, welche Bücher Sie lesen. Schalten Sie diese Funktion für Bücher, die privat bleiben sollen, einfach aus."},
        {"autoshelving.tutorial.startactions.text.separation", pixVal(9F)},
        {"autoshelving.tutorial.startactions.vertical.offset.bottom", pixVal(4F)},
        {"autoshelving.tutorial.startactions.vertical.offset.top", pixVal(8F)},
        {"autoshelving.tutorial.startactions.panel.padding.bottom", pixVal(0F)},
        {"autoshelving.tutorial.startactions.commandbar.padding.top", pixVal(5F)},
        {"autoshelving.tutorial.startactions.width", pixVal(282F)},
        {"autoshelving.tutorial.action.positive", "OK"},
        {"autoshelving.tutorial.action.negative", "NICHT JETZT"},
        {"autoshelving.tutorial.endactions.text", "Neu! Sie können Ihre Freunde und Follower automatisch informieren, wenn Sie fertig sind."},
        {"autoshelving.tutorial.endactions.inset", pixVal(4F)},

        // jit subtle
        {"jit.subtle.header.font",  FontCache.bfr().s("dialog", Font.BOLD, 7)},
        {"jit.subtle.content.font",  FontCache.bfr().s("dialog", Font.PLAIN, 7)},
        {"jit.subtle.margin.inset.vertical", new Integer((pixVal(2.5F)))},	
        {"jit.subtle.SA.left.padding", new Integer((pixVal(6.8F)))},	
        {"jit.subtle.SA.right.padding", new Integer((pixVal(8F)))},	
        {"jit.subtle.EA.vertical.strut", new Integer((pixVal(3.5F)))},	
        {"jit.subtle.EA.left.padding", new Integer((pixVal(6.8F)))},	
        {"jit.subtle.EA.right.padding", new Integer((pixVal(6F)))},	
        {"jit.subtle.padding.inset", pixVal(3.02F)},
        {"jit.subtle.border", BorderFactory.createMatteBorder(2, 2, 2, 2, KindleColor.lightGray)},
        {"jit.subtle.header.tip", "Tipp: "},
        {"jit.subtle.header.default", ""},
        {"jit.subtle.content.default", "Lesen macht mit Freunden mehr Spaß. Lassen Sie diese Funktion eingeschaltet, damit Ihre Freunde und Follower sehen, welche Bücher Sie lesen."},
        {"jit.subtle.content.toggle.disabled", "Lesen macht mit Freunden mehr Spaß. Schalten Sie diese Funktion ein, damit Ihre Freunde und Follower sehen, welche Bücher Sie lesen."},
        {"jit.subtle.content.error", "Beim Aktualisieren Ihres Goodreads-Profils für dieses Buch ist ein Fehler aufgetreten. Bitte versuchen Sie erneut zu aktualisieren."},
        {"jit.subtle.content.offline", "Sie scheinen offline zu sein. Bewertungen, Rezensionen und Leseaktivitäten werden aktualisiert, wenn Sie wieder online sind."},

        // goodreads shelves
        {"goodreads.shelf.to-read", "Lesewunschliste"},
        {"goodreads.shelf.currently-reading", "Aktuelle Lektüre"},
        {"goodreads.shelf.read", "Gelesen"},
        {"goodreads.shelf.none", "Nicht im Profil"},
        {"goodreads.shelf.remove", "Vom Profil entfernen"},

        // rating widget
        {"rating.row.height", new Integer((pixVal(16F)))},	
        {"rating.row.padding.vertical", new Integer((pixVal(6F)))},	
        {"rating.row.padding.internal", new Integer((pixVal(4F)))},	
        {"rating.star.size", new Integer((pixVal(15F)))},	
        {"rating.star.gap.size", new Integer((pixVal(3.5F)))},	
        {"rating.stars.inset", new Integer((pixVal(11F)))},	
        {"rating.clear.size", new Integer((pixVal(10f)))},	
        {"rating.title.none", "Buch bewerten"},
        {"rating.title.amazon", "Ihre Bewertung auf Amazon"},
        {"rating.title.generic", "Ihre Bewertung"},
        {"rating.name.default", "Kindle-Kunde"},
        {"rating.subtext.numlines", new Integer((2))},
        {"rating.subtext.update.both.present", "Auf Amazon (als {0}) und Goodreads aktualisieren"},   
        {"rating.subtext.update.both.past", "Auf Amazon (als {0}) und Goodreads aktualisiert"},   
        {"rating.subtext.update.amazon.present", "Auf Amazon aktualisieren (als {0})"},   
        {"rating.subtext.update.amazon.past", "Auf Amazon aktualisiert (als {0})"},   
        {"rating.subtext.post.both.present", "Auf Amazon (als {0}) und Goodreads posten"},   
        {"rating.subtext.post.both.past", "Auf Amazon (als {0}) und Goodreads gepostet"},   
        {"rating.subtext.post.amazon.present", "Auf Amazon posten (als {0})"},   
        {"rating.subtext.post.amazon.past", "Auf Amazon gepostet (als {0})"},   
        {"rating.title.font",  FontCache.bfr().s("dialog", Font.BOLD, 7)}, 	
        {"rating.subtext.font",  FontCache.bfr().s("dialog", Font.PLAIN, 6)}, 
        {"rating.speech", "Bewertet mit {0,number,0.#} von {1,number,integer} Sternen"},

        {"rating.accessibility.clear", "Bewertung löschen" },	
        // reader settings
        {"readersettings.title", "Einstellungen"},

        {"aa.menu.moved.info", "Wenn \u201eInfos zum Buch\u201c nicht angezeigt werden soll, rufen Sie das Menü \u201eAa\u201c innerhalb des Buchs auf, um es auszuschalten."},

        // shoveler
        {"shoveler.images.size", new Dimension (pixVal(30.48f), pixVal(46.32f))},	
        {"shoveler.images.border.thickness", new Integer((1))},	
        {"shoveler.images.border.thickness.selected", new Integer((pixVal(2F)))},	
        {"shoveler.images.default.inset.horizontal", new Integer((pixVal(3.6F)))},	
        {"shoveler.images.default.inset.vertical", new Integer((pixVal(14.3F)))},	
        {"shoveler.images.default.inset.vertical.more", new Integer((pixVal(17.7F)))},	
        {"shoveler.images.gap.size", new Integer((pixVal(1.5F)))},	
        {"shoveler.images.border.radius", new Integer((0))},	
        {"shoveler.seeall.text", "Mehr dazu"},	
        {"shoveler.seeall.font",  FontCache.bfr().s("dialog", Font.BOLD, 7)},
        {"shoveler.seeall.height", new Integer((pixVal(22.1F)))},	
        // feedback dialog
        {"sendfeedback.title", "Feedback abgeben"},
        {"sendfeedback.dialog.padding", new Integer((pixVal(10.2F)))},	
        {"sendfeedback.dialog.item.padding.portrait", new Integer((pixVal(10.2F)))},	
        {"sendfeedback.dialog.item.padding.landscape", new Integer((pixVal(5.1F)))},	
        {"sendfeedback.dialog.title", "Senden Sie uns Ihr Feedback"},
        {"sendfeedback.dialog.prompt.text", "Finden Sie diese Funktion nützlich?"},
        {"sendfeedback.dialog.check.text.yes", "Ja"},
        {"sendfeedback.dialog.check.text.no", "Nein"},
        {"sendfeedback.dialog.button.cancel.text", "Abbrechen"},
        {"sendfeedback.dialog.button.submit.text", "Senden"},
        {"sendfeedback.dialog.check.gap", new Integer((pixVal(13.6F)))},	
        {"sendfeedback.dialog.text.height.portrait", new Integer((pixVal(43.5F)))},	
        {"sendfeedback.dialog.text.height.landscape", new Integer((pixVal(29F)))},	
        {"sendfeedback.dialog.text.inset", new Insets(pixVal(4F), pixVal(2F), pixVal(4F), pixVal(2F))},
        {"sendfeedback.dialog.text.default", "Bitte beachten Sie, dass wir Feedback nicht direkt beantworten können, das über dieses Formular gesendet wird"},
        {"sendfeedback.dialog.width.portrait", new Integer((pixVal(232.6F)))},	
        {"sendfeedback.dialog.width.landscape", new Integer((pixVal(328.6F)))},	

        // page time message
        {"timetoread.pages", "{0,plural,=0 {Keine Seiten} one {{0,number,integer} Seite} other {{0,number,integer} Seiten}}"}, 	
        {"timetoread.speech", "{0} um {1} zu lesen"}, 	

        // x ray teaser border and padding
        {"xrayteaser.images.padding", new Integer((pixVal(8.1F)))},	
        {"xrayteaser.images.border", BorderFactory.createEmptyBorder(1, 1, 1, 1)},

        // accessibility speech
        {"accessibility.button.selected", "Ausgewählt"},
        {"accessibility.button.not_selected", "Nicht ausgewählt"},

        {"detaildialog.description.padding.right", new Integer((pixVal(8.87F)))},	

        {"detaildialog.opening.label", "Wird geöffnet\u202F\u202F\u2026"},
        {"detaildialog.button.readNow.label", "Jetzt lesen"},
        {"detaildialog.button.readNowForFree.label", "Kostenlos lesen"},
        {"detaildialog.button.readNowForFree.ku.label", "mit Kindle Unlimited"},
        {"detaildialog.button.readNowForFree.prime.label", "mit Prime Reading"},
        {"detailDialog.downloading.queued", "In der Warteschlange"},
        {"detailDialog.downloading.percent.messageformat", "{0} - Download läuft"},
        // paused
        {"detailDialog.download.paused.label", "Angehalten"},
        {"detailDialog.downloading.complete", "Download abgeschlossen"},					
        {"detailDialog.readNow.supplementry.message", "Diese Buch gehört Ihnen."},
        {"detailDialog.wifi.disconnected.message", "Internetverbindung erforderlich"},
        {"detailDialog.borrow.warning", "Ein Fehler ist aufgetreten. Bitte versuchen Sie es erneut."},
        // Additional Information
        {"detailDialog.additionalInfo.font", FontCache.bfr().s("AmazonEmber-Regular", Font.PLAIN, 8)},
        {"detailDialog.warning.font", FontCache.bfr().s("AmazonEmber-Regular", Font.PLAIN, 7)},


        }; // end defaults

        // Holds the image rows for CONTENTS_600x800_167: seventeen keys, each mapped to a
        // classpath path string under the small folder. The two checkmark rows of the default
        // table are built through createImageIcon while the constructor runs, but these values are
        // plain String paths, so a reader of these keys receives a path and has to load the image
        // itself. The same seventeen keys appear in the normal and large tables with identical
        // file names, so adding, renaming or removing an image key here needs the same change in
        // both of those tables.
        CONTENTS_600x800_167 = new Object[][] {{"endactions.clear.rating.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/clear_x.gif"},
        {"endactions.clear.rating.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/clear_x_black.gif"},
        {"sharebutton.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/cab_share.png"},
        {"sharebutton.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/cab_share_active.png"},
        {"sharebutton.icon.disabled", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/cab_share_disabled.png"},
        {"authorbio.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_author_default.png"},
        {"configuration.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_author_default_lg.png"},

        // Book images
        {"bookgrid.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ea_bookgrid_default_cover.png"},
        {"buybook.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ea_buybook_default_cover.png"},

        {"goodreads.logo.image", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_goodreads_logo.png"},

        // shoveler icons
        {"shoveler.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_book_default.png"},
        {"shoveler.seeall.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/sa_list_view_book_default.png"}, 

        // follow author icons
        {"followauthor.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ic-amazon-smile.png"},
        {"followauthor.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/ic-following-check.png"},

        // auto shelving drop down caret
        {"autoshelving.down_caret", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/down_caret.png"},
        {"autoshelving.down_caret_xor", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/down_caret_xor.png"},

        // warning icon
        {"warning.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/small/error_icon.png"},
        };

        // Same seventeen keys and file names as the small table, with every path pointing into the
        // normal folder. Only the folder segment differs, so a new image needs a file of the same
        // name under the normal folder, as well as under the small and large folders, for the path
        // stored here to point at an existing resource.
        CONTENTS_758x1024_212= new Object[][] {{"endactions.clear.rating.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/clear_x.gif"},
        {"endactions.clear.rating.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/clear_x_black.gif"},
        {"sharebutton.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/cab_share.png"},
        {"sharebutton.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/cab_share_active.png"},
        {"sharebutton.icon.disabled", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/cab_share_disabled.png"},

        {"authorbio.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_author_default.png"},
        {"configuration.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_author_default_lg.png"},

        // Book images
        {"bookgrid.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ea_bookgrid_default_cover.png"},
        {"buybook.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ea_buybook_default_cover.png"},

        {"goodreads.logo.image", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_goodreads_logo.png"},

        // shoveler icons
        {"shoveler.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_book_default.png"},
        {"shoveler.seeall.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/sa_list_view_book_default.png"}, 

        // follow author icons
        {"followauthor.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ic-amazon-smile.png"},
        {"followauthor.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/ic-following-check.png"},

        // auto shelving drop down caret
        {"autoshelving.down_caret", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/down_caret.png"},
        {"autoshelving.down_caret_xor", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/down_caret_xor.png"},

        // warning icon
        {"warning.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/normal/error_icon.png"},
        };

        // Same seventeen keys and file names again, with every path under the large folder. This
        // table keeps the same row order as the small and normal tables, so checking that all
        // three still carry matching keys is a row-by-row comparison of the three blocks.
        CONTENTS_1072x1448_300= new Object[][] {{"endactions.clear.rating.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/clear_x.gif"},
        {"endactions.clear.rating.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/clear_x_black.gif"},
        {"sharebutton.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/cab_share.png"},
        {"sharebutton.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/cab_share_active.png"},
        {"sharebutton.icon.disabled", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/cab_share_disabled.png"},

        {"authorbio.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_author_default.png"},
        {"configuration.author.image.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_author_default_lg.png"},

        // Book images
        {"bookgrid.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ea_bookgrid_default_cover.png"},
        {"buybook.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ea_buybook_default_cover.png"},

        {"goodreads.logo.image", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_goodreads_logo.png"},

        // shoveler icons
        {"shoveler.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_book_default.png"},
        {"shoveler.seeall.images.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/sa_list_view_book_default.png"}, 

        // follow author icons
        {"followauthor.icon.default", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ic-amazon-smile.png"},
        {"followauthor.icon.pressed", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/ic-following-check.png"},

        // auto shelving drop down caret
        {"autoshelving.down_caret", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/down_caret.png"},
        {"autoshelving.down_caret_xor", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/down_caret_xor.png"},

        // warning icon
        {"warning.icon", "/com/amazon/ebook/booklet/reader/plugin/ea/ui/resources/large/error_icon.png"},
        };
    }
}
