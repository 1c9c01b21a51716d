package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Italian bundle for the device-language picker screen.
 */
public class LanguagePickerResources_it
    extends ListResourceBundle
{

    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * Font entries are built once, when the class is initialised, through FontProvider.getInstance(), so that
     * singleton must be usable before this bundle loads. The new-language pattern puts the chosen
     * language name at {0} between line breaks.
     */
    static final Object contents[][] = {
        {"language.picker.view.header.text", "Impostazioni"},
        {"language.picker.view.footer.button.text", "annulla"},
        {"language.picker.view.title.text", "Lingua dispositivo"},
        {"language.picker.view.title.font", FontProvider.getInstance().getFontWithFlags(281, true, false)},
        {"language.picker.view.title.x.offset", new Integer(40)},
        {"language.picker.view.widget.y.offset", new Integer(10)},
        {"language.picker.widget.label.draw.color", Colors.f},
        {"language.picker.widget.dotted.line.draw.color", Colors.f},
        {"language.picker.widget.height", new Integer(64)},
        {"language.picker.widget.action.select", "seleziona"},
        {"language.picker.widget.action.current", "corrente"},
        {"language.picker.widget.action.font", FontProvider.getInstance().getFont(274)},
        {"language.picker.list.item.sound", ""},
        {"language.picker.overlay.new.language.pattern", "È stato selezionato:\n{0}\nSelezionare ok per riavviare il Kindle in questa lingua."},
        {"language.picker.overlay.same.language.pattern", "{0}\ngià selezionato come lingua del dispositivo."}
    };

}
