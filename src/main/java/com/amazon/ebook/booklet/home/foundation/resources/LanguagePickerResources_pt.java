/*
 * Holds the Portuguese text, fonts, colors and sizes for the device-language picker list and for
 * the overlay shown after a language is chosen, handed to ListResourceBundle through getContents.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class LanguagePickerResources_pt extends ListResourceBundle
{
    /**
     * Both overlay texts are MessageFormat patterns. With {0} as Espanhol, the new-language text
     * spans three lines with the name alone on the middle one. The same-language text puts the
     * name on the first line.
     */
    @Override
    protected Object[][] getContents()
    {
        // ListResourceBundle reads this array on the first key lookup and caches the pairs, so
        // every later lookup shares the same two font objects.
        return CONTENTS;
    }
    
    /**
     * Font entries call FontProvider.getInstance() while this static array is initialized, so that instance
     * must already be usable when the class loads. An empty string is stored for the list-item
     * sound key.
     */
    static final Object[][] CONTENTS = {
        {"language.picker.view.header.text", "Configura\u00E7\u00F5es"},
        {"language.picker.view.footer.button.text", "cancelar"},
        {"language.picker.view.title.text", "Idioma do dispositivo"},
        {"language.picker.view.title.font",FontProvider.getInstance().getFontWithFlags(
            281, true, false)},
        {"language.picker.view.title.x.offset", new Integer(40)},
        {"language.picker.view.widget.y.offset", new Integer(10)},
        {"language.picker.widget.label.draw.color", Colors.f},
        {"language.picker.widget.dotted.line.draw.color", Colors.f},
        {"language.picker.widget.height", new Integer(64)},
        {"language.picker.widget.action.select", "selecionar"},
        {"language.picker.widget.action.current", "atual"},
        {"language.picker.widget.action.font", 
            FontProvider.getInstance().getFont(
                274)},
        {"language.picker.list.item.sound", ""},
        {"language.picker.overlay.new.language.pattern", 
            "Voc\u00EA selecionou:\n{0}\nSelecione ok para reiniciar seu Kindle neste idioma."},
        {"language.picker.overlay.same.language.pattern", 
            "{0}\nEste idioma j\u00e1 est\u00e1 selecionado como o idioma do dispositivo." },
    };
}
