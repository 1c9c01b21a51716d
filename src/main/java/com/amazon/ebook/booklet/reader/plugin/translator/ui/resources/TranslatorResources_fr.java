/*
 * Supplies the French text, language lists, fonts, colors, borders, sizes and icons that the
 * translator plugin's dialog and menus look up by key. The constructor fills CONTENTS_DEFAULT with
 * a single table of key and value rows, then sets the three size-named tables to empty arrays.
 * Text entries put a non-breaking space before colons and question marks and use a modifier-letter
 * apostrophe in elisions, as French typography expects. Layout sizes pass through the inherited
 * pixVal, while font point sizes and the one-pixel underline are given as literal numbers.
 */
package com.amazon.ebook.booklet.reader.plugin.translator.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;

/**
 * French resource bundle for the translator plugin. Entries pair a key with a value that may be a
 * string, a string array, a font, a color, a border, a dimension, an integer or an icon, so
 * callers must cast to the type each key holds.
 */
public class TranslatorResources_fr extends KindleResourceBundle {

    /**
     * All values are built once per instance in the constructor, and pixVal is applied to the
     * layout sizes here. Because the conversion happens at construction, these values follow
     * whatever pixVal returns at that moment.
     */
    public TranslatorResources_fr() {
        // Each row is a two-element array holding a key and then its value. The four tag arrays
        // differ in two ways: the withrtl ones start with ar, the only right-to-left tag listed,
        // and the et ones append af, ca, is, sw, sv and cy, giving 17, 16, 23 and 22 tags. Every
        // tag in them has a matching language.<tag> display name. The dropdown pattern puts a name
        // in {0} and follows it with two non-breaking spaces and a small down-pointing triangle,
        // so Anglais is shown with the arrow after it. Keys such as unknown.source.langugage and
        // seperator must be used exactly as spelled.
        CONTENTS_DEFAULT = new Object[][] {
            {"selection.action.name", "Traduction"}, 
            {"dialog.title", "Traduction"}, 
            {"options.from", "De\u00A0:"}, 
            {"options.to", "En\u00A0:"}, 
            {"supported.language.tags.dnt.withrtl", new String[] { "ar", "zh-cn", "zh-tw", "da", "nl", "en", "fi", "fr", "de", "hi", "it", "ja", "ko", "no", "pt", "ru", "es" } }, 
            {"supported.language.tags.dnt", new String[] { "zh-cn", "zh-tw", "da", "nl", "en", "fi", "fr", "de", "hi", "it", "ja", "ko", "no", "pt", "ru", "es" } }, 
            {"supported.language.tags.dnt.withrtl.et", new String[] { "ar", "zh-cn", "zh-tw", "da", "nl", "en", "fi", "fr", "de", "hi", "it", "ja", "ko", "no", "pt", "ru", "es", "af", "ca", "is", "sw", "sv", "cy" } }, 
            {"supported.language.tags.dnt.et", new String[] { "zh-cn", "zh-tw", "da", "nl", "en", "fi", "fr", "de", "hi", "it", "ja", "ko", "no", "pt", "ru", "es", "af", "ca", "is", "sw", "sv", "cy" } }, 
            {"default.device.language", "fr"}, 
            {"language.en", "Anglais"}, 
            {"language.ar", "Arabe"}, 
            {"language.zh-cn", "Chinois simplifi\u00E9"}, 
            {"language.zh-tw", "Chinois traditionnel"}, 
            {"language.nl", "N\u00E9erlandais"}, 
            {"language.fr", "Fran\u00E7ais"}, 
            {"language.de", "Allemand"}, 
            {"language.it", "Italien"}, 
            {"language.ja", "Japonais"}, 
            {"language.ko", "Cor\u00E9en"}, 
            {"language.pt", "Portugais"}, 
            {"language.ru", "Russe"}, 
            {"language.es", "Espagnol"}, 
            {"language.fi", "Finnois"}, 
            {"language.no", "Norv\u00E9gien"}, 
            {"language.hi", "Hindi"}, 
            {"language.da", "Danois"}, 
            {"language.af", "Afrikaans"}, 
            {"language.ca", "Catalan"}, 
            {"language.is", "Islandais"}, 
            {"language.sw", "Swahili"}, 
            {"language.sv", "Su\u00E9dois"}, 
            {"language.cy", "Gallois"}, 
            {"unknown.source.langugage", "Inconnu(e)"}, 
            {"language.dropdown.arrow", "{0}\u00A0\u00A0\u25be"}, 
            {"detecting.message", "D\u00E9tection en cours..."}, 
            {"translating.message", "Traduction de votre s\u00E9lection en cours\u2026"}, 
            {"translation.no.text.selected", "Aucun texte n\u02BCa \u00E9t\u00E9 s\u00E9lectionn\u00E9 pour la traduction."}, 
            {"network.disable.airplane.mode.message", "Le mode avion doit \u00EAtre d\u00E9sactiv\u00E9 pour utiliser cette fonctionnalit\u00E9."}, 
            {"network.disable.airplane.mode.button", "D\u00E9sactiver le mode avion"}, 
            {"network.turn.on.wireless.message", "La connexion sans fil doit \u00EAtre activ\u00E9e pour utiliser cette fonctionnalit\u00E9."}, 
            {"network.turn.on.wireless.button", "Activer la connexion sans fil"}, 
            {"network.waiting.for.connection", "Attente de la connexion..."}, 
            {"network.not.detected", "Aucun r\u00E9seau d\u00E9tect\u00E9. Veuillez v\u00E9rifier votre connexion et r\u00E9essayer."}, 
            {"about.message.forwardlink", "\u00C0 propos de la traduction"}, 
            {"about.message.backlink", "Retour \u00E0 la traduction"}, 
            {"user.registration.message", "Votre appareil doit \u00EAtre enregistr\u00E9 pour utiliser cette fonctionnalit\u00E9. Voulez-vous vous enregistrer maintenant\u00A0?"}, 
            {"user.registration.link.message", "Enregistrer"}, 
            {"user.registration.link.text.color", KindleColor.BLACK}, 
            {"response.cannot.contact.server", "Connexion au serveur impossible. Veuillez r\u00E9essayer ult\u00E9rieurement."}, 
            {"response.generic.error", "Une erreur s\u02BCest produite. Veuillez r\u00E9essayer."}, 
            {"response.unsupported.language", "Langue non prise en charge.  La mise \u00E0 jour de votre Kindle peut r\u00E9soudre ce probl\u00E8me."}, 
            {"translator.button.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)}, 
            {"translator.language.button.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)}, 
            {"translator.text.panel.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)}, 
            {"translator.registration.text.panel.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)}, 
            {"translator.registration.button.text.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)}, 
            {"translator.provider.text.panel.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)}, 
            {"translator.provider.button.text.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)}, 
            {"translator.language.menu.size", new Integer(4)}, 
            {"registration.dialog.border", BorderFactory.createEmptyBorder(pixVal(10.00F), pixVal(10.00F), pixVal(10.00F), pixVal(10.00F))}, 
            {"about.translation.border.padding", BorderFactory.createEmptyBorder(pixVal(5.00F), 0, pixVal(5.00F), 0)}, 
            {"translation.text.warning.border.padding", BorderFactory.createEmptyBorder(pixVal(5.00F), 0, pixVal(5.00F), 0)}, 
            {"translation.text.warning.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 5)}, 
            {"about.translation.underline.border", BorderFactory.createMatteBorder(0, 0, 1, 0, KindleColor.BLACK)}, 
            {"dialog.textarea.dimension.portrait", new Dimension(pixVal(216.00F), pixVal(200.00F))}, 
            {"dialog.textarea.dimension.landscape", new Dimension(pixVal(310.00F), pixVal(100.00F))}, 
            {"dialog.textarea.textdisplay.border.padding", BorderFactory.createEmptyBorder(0, pixVal(5.00F), 0, pixVal(5.00F))}, 
            {"dialog.textarea.viewBorder.padding", new Integer(pixVal(8.00F))}, 
            {"dialog.textarea.panel.border", BorderFactory.createEmptyBorder(pixVal(5.00F), 0, pixVal(5.00F), 0)}, 
            {"dialog.textarea.displayContainer.border", BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(10.00F), pixVal(10.00F), pixVal(5.00F), pixVal(10.00F)), BorderFactory.createLineBorder(KindleColor.BLACK))}, 
            {"dialog.language.label.paddingright", new Integer(pixVal(5.00F))}, 
            {"translator.language.panel.label.border", BorderFactory.createEmptyBorder(0, 0, 0, pixVal(1.00F))}, 
            {"translator.language.panel.border", BorderFactory.createEmptyBorder(pixVal(10.00F), pixVal(10.00F), 0, 0)}, 
            {"translator.language.panel.horizontalGap", new Integer(pixVal(3.396F))}, 
            {"translator.language.panel.verticalGap", new Integer(pixVal(0.00F))}, 
            {"translator.register.button.size", new Dimension(pixVal(30.00F), pixVal(30.00F))}, 
            {"translation.kindle.menu.cell.height", new Integer(pixVal(27.85F))}, 
            {"translation.kindle.menu.seperator.thickness", new Integer(pixVal(0.64F))}, 
            {"translation.kindle.menu.bottom.margin", new Integer(pixVal(6.79F))}, 
            {"translator.register.button.size", new Dimension(pixVal(30.00F), pixVal(30.00F))}, 
            {"provider.dialog.textarea.border", BorderFactory.createEmptyBorder(pixVal(10.00F), pixVal(10.00F), pixVal(10.00F), pixVal(10.00F))}, 
            {"provider.back.text.border", BorderFactory.createEmptyBorder(pixVal(7.00F), pixVal(10.00F), pixVal(5.00F), pixVal(10.00F))}, 
            {"back.to.translation.padding", new Integer(pixVal(20.00F))}, 
            {
                "translator.menuItem.selected.image", createImageIcon("/com/amazon/ebook/reader/assets/check_mark.png")
            }, {
                "translator.menuItem.selected.image.xored", createImageIcon("/com/amazon/ebook/reader/assets/check_mark_xor.png")
            }
        };
        // The resolution-specific tables are empty, so every screen size uses the default values
        // above, with scaling coming only from pixVal.
        CONTENTS_600x800_167 = new Object[0][];
        // Like the default table, this is an array of rows, but with zero rows it supplies no
        // keys, and it is an empty array rather than null. Sizes such as the 216 by 200 portrait
        // and 310 by 100 landscape text areas therefore come only from the default table, after
        // pixVal has converted them.
        CONTENTS_758x1024_212 = new Object[0][];
        // With this table also empty, nothing here replaces translator.register.button.size, which
        // the default table lists in two rows built from the same pixVal(30.00F) calls. The fonts,
        // such as the 5-point warning text and the 10-point bold buttons, are passed to FontCache
        // as fixed sizes rather than through pixVal.
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
