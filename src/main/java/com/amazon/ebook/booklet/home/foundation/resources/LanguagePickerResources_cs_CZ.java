package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * The Language Picker resources
 * 
 * 
 */
public class LanguagePickerResources_cs_CZ extends ListResourceBundle {

    /*
     * @see java.util.ListResourceBundle#getContents()
     */
    protected Object[][] getContents ( ) {
        // This is the only getContents shown here that is declared protected. Callers still read
        // the strings through getString or getObject.
        return contents;
    }

    /**
     * The fonts are built by calls on the FontProvider singleton while this class is being initialised, so FontProvider
     * must be usable before this bundle loads. An empty sound string turns off speech for list
     * items. In the overlay patterns, {0} is the language name, and the line breaks split it from
     * the text around it.
     */
    static final Object[][] contents = {

            // display labels to be used in the UI
            { "language.picker.view.header.text", "Nastavení" },
            { "language.picker.view.footer.button.text", "zrušit" },
            { "language.picker.view.title.text", "Jazyk zařízení" },
            { "language.picker.view.title.font", FontProvider.getInstance ( ).getFontWithFlags (
                    281, true, false ) },
            { "language.picker.view.title.x.offset", new Integer ( 40 ) },
            { "language.picker.view.widget.y.offset", new Integer ( 10 ) },

            { "language.picker.widget.label.draw.color", Colors.f },
            { "language.picker.widget.dotted.line.draw.color", Colors.f },
            { "language.picker.widget.height", new Integer ( 64 ) },
            { "language.picker.widget.action.select", "vybrat" },
            { "language.picker.widget.action.current", "stávající" },
            { "language.picker.widget.action.font", FontProvider.getInstance ( ).getFont (
                    274 ) },
            
           // empty sound suppresses audio
            { "language.picker.list.item.sound", "" },

            { "language.picker.overlay.new.language.pattern",
              "Vybrali jste:\n{0}\nZvolte OK pro restart svého Kindlu v tomto jazyce." },
            { "language.picker.overlay.same.language.pattern",
              "Jazyk {0}\nje již nastaven jako jazyk vašeho zařízení." } };

}
