package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/** Contient les chaînes localisées qui seront utilisées dans
  * l'écran de sélection de dictionnnaire par défaut
  *
  */
public class SelectDictionaryResources_fr extends ListResourceBundle {
    /**
     * The title and description patterns each take the language name as {0}. The font and color
     * objects are created once, when the class loads. The x offset and the content y offset are
     * both 40 pixels.
     */
    static final Object[][] contents = {

        // sound header text
        {"selectdict.view.sound", "select dictionary"},

        // header text
        {"selectdict.view.header.text", "Param\u00E8tres"},

        // i18n: page title pattern, {0} is language
        {"selectdict.view.title.text.pattern", "Dictionnaires {0}"},

        // fontes à utiliser pour le texte du titre.
        {"selectdict.view.title.font", FontProvider.getInstance().getFontWithFlags(281, true, false)},

        // Les couleurs de dessins où le titre sera dessiné
        {"selectdict.view.draw.color", Colors.f},
        
        // le décalage gauche où le titre sera dessiné
        {"selectdict.view.x.offset", new Integer(40)},

        // i18n: description font and text pattern, {0} is language
        {"selectdict.view.desc.font", FontProvider.getInstance().getFont(18)},
        {"selectdict.view.desc.text.pattern", "S\u00E9lectionnez un dictionnaire par d\u00E9faut pour {0}."},

        // vertical offset of the content
        {"selectdict.view.content.y.offset", new Integer(40)},

        // i18n: done button text
        {"selectdict.view.footer.button.text", "terminer"},

        // i18n: Default Item Text
        {"selectdict.widget.default.item.text", "Par d\u00E9faut"},
        {"selectdict.widget.title.draw.color", Colors.f},
        {"selectdict.widget.dotted.line.draw.color", Colors.f},

    };

    /**
     * Returns the shared static table to ListResourceBundle.
     */
    public Object[][] getContents() {
        return contents;
    }
}
