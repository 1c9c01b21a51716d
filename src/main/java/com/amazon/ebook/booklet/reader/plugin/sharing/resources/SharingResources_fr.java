/*
 * Supplies the French strings, fonts, message formats, borders and geometry for the sharing
 * message input dialog, the share menu and the sharing error dialogs. They are stored as key-value
 * rows built when an instance is constructed. The constructor fills the inherited default table
 * and sets the three resolution-named tables to empty arrays, so in this class every entry lives
 * in the default table. Sizes are passed through pixVal, except the plain 0 bottom edge of the
 * input dialog border, the row limit of 5 and the 60000 timeout.
 */
package com.amazon.ebook.booklet.reader.plugin.sharing.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Localized resources for Sharing GUI component.
 */
public class SharingResources_fr extends KindleResourceBundle {
    
    /**
     * Builds every table on each construction. The FontCache lookup and the new border, rectangle,
     * point and format objects are therefore created once per bundle instance rather than once per
     * class.
     */
    public SharingResources_fr() {
        // The counter pattern selects on argument 0 and nests a plural on argument 1. With left
        // and 0 it gives the explicit no-characters-remaining phrase, with left and 3 the plural
        // remaining phrase showing 3, and with over and 1 the singular too-many phrase. Any other
        // selector yields empty text. The publisher-limit message needs argument {0}, while its
        // no-publisher-name twin takes none, so the caller picks the key by whether a name is
        // available. Both input panels and the error panel start at (4.42, 25.47), and the
        // portrait input width 237.74 equals the error panel width.
        CONTENTS_DEFAULT = new Object[][] {
            {"annotation.share.request.title", "Saisissez votre message"},
            {"annotation.share.request.description", "Un lien vers le passage sera inclus dans votre message."},
            {"book.event.share.request.title","Saisissez votre message"},
            {"book.event.share.request.description", "Un lien vers le livre sera inclus dans votre message."},
            
            {"input.dialog.subtitle.font", FontCache.getInstance().getFont("dialog", 0, 8)},
            
            {"input.dialog.share.text", "Partager"},
            {"input.dialog.cancel.text", "Annuler"},
            
            {"input.dialog.counter.format", new MessageFormat(
            "{0,select, left {{1,plural, =0 {Aucun caract\u00e8re restant} one {{1} caract\u00e8re restant} other {{1} caract\u00e8res restants}}} over {{1,plural, one {{1} caract\u00e8re en trop} other {{1} caract\u00e8res en trop}}} other {}}")},
            
            {"input.dialog.message.max.rows", new Integer(5)},
            {"input.dialog.message.border", new LineBorder(KindleColor.BLACK, pixVal(0.68f), false)},
            
            // Sharing Menu Command
            {"share.menu.title","Partager"},
            
            {"spinner.timeout", new Integer(60000)}, // 1 minute timeout
            
            {"error.dialog.command.button.same_width", Boolean.TRUE},
            {"error.dialog.manage.accounts.button", "G\u00e9rer"},
            {"error.dialog.register.button", "Enregistrer"},
            {"error.dialog.close.button", "Fermer"},
            {"error.dialog.cancel.button", "Annuler"},
            {"error.dialog.success.title", "Message partag\u00e9"},
            {"error.dialog.success.message", ""},
            {"error.dialog.no.external.accounts.title", "R\u00e9seaux sociaux non enregistr\u00e9s"},
            {"error.dialog.no.external.accounts.message", "Votre Kindle n\u02bcest associ\u00e9 \u00e0 aucun r\u00e9seau social. En choisissant Enregistrer ci-dessous, vous ouvrirez la page Web de gestion des r\u00e9seaux sociaux, qui vous permettra de saisir vos informations de compte. Une fois l\u02bcenregistrement termin\u00e9, s\u00e9lectionnez Continuer la lecture pour revenir \u00e0 cet \u00e9l\u00e9ment."},
            {"error.dialog.authentication.error.title", "R\u00e9seaux sociaux non valides"},
            {"error.dialog.authentication.error.message", "Au moins un des r\u00e9seaux sociaux enregistr\u00e9s sur votre Kindle n\u02bcest pas configur\u00e9 correctement. En choisissant G\u00e9rer ci-dessous, vous ouvrirez la page Web de gestion des r\u00e9seaux sociaux qui vous permettra de saisir vos informations de compte. Une fois les changements effectu\u00e9s, s\u00e9lectionnez Continuer la lecture pour revenir \u00e0 cet \u00e9l\u00e9ment."},
            
            {"error.dialog.server.unavailable.title", "Partage non disponible"},
            {"error.dialog.server.unavailable.message", "Le service de partage n\u02bcest pas disponible actuellement. Veuillez r\u00e9essayer ult\u00e9rieurement."},
            {"error.dialog.sharing.not.supported.title", "Partage non pris en charge"},
            {"error.dialog.sharing.not.supported.message", "Ce contenu ne prend pas en charge le partage."},
            {"error.dialog.unknown.error.title", "Erreur de communication"},
            {"error.dialog.unknown.error.message", "Le service de partage a d\u00e9tect\u00e9 une erreur de communication. Veuillez r\u00e9essayer ult\u00e9rieurement."},
            {"error.dialog.failure.title", "\u00c9chec du partage"},
            {"error.dialog.failure.message", "Le service de partage a \u00e9t\u00e9 interrompu par une erreur fatale. Le partage est annul\u00e9."},
            {"error.dialog.sharing.limit.reached.title", "Erreur de d\u00e9coupage"},
            {"error.dialog.sharing.limit.reached.message", "Partage impossible. Vous avez atteint la limite maximale d\u02bcextraits pour cet \u00e9l\u00e9ment."},
            {"error.dialog.sharing.limit.by.publisher.reached.no.publisher.name.message", "Partage impossible. Vous avez atteint la limite maximale d\u02bcextraits d\u00e9finie par l\u02bc\u00e9diteur pour cet \u00e9l\u00e9ment."},
            {"error.dialog.sharing.limit.by.publisher.reached.message", "Partage impossible. Vous avez atteint la limite maximale d\u02bcextraits d\u00e9finie par l\u02bc\u00e9diteur pour cet \u00e9l\u00e9ment, {0}."},
            {"input.dialog.panel.gap", new Integer(pixVal(4.42f))},
            {"input.dialog.panel.portrait.size", new Rectangle(pixVal(4.42f), pixVal(25.47f), pixVal(237.74f), pixVal(152.83f))},
            {"input.dialog.panel.landscape.size", new Rectangle(pixVal(4.42f), pixVal(25.47f), pixVal(312.45f), pixVal(129.06f))},
            {"input.dialog.border", new EmptyBorder(pixVal(8.49f), pixVal(8.49f), 0, pixVal(8.49f))},
            {"error.dialog.panel.position", new Point(pixVal(4.42f), pixVal(25.47f))},
            {"error.dialog.panel.width", new Integer(pixVal(237.74f))},
            {"error.dialog.panel.maxheight", new Integer(pixVal(135.85f))},
            {"error.dialog.border", new EmptyBorder(pixVal(8.49f), pixVal(8.49f), pixVal(4.42f), pixVal(8.49f))}
        };
        
        // An empty array, so this resolution-named table holds no rows of its own.
        CONTENTS_600x800_167 = new Object[0][];
        
        // Empty in the same way as the table above.
        CONTENTS_758x1024_212 = new Object[0][];
        
        // Also empty; none of the three resolution tables adds or changes a key here.
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
