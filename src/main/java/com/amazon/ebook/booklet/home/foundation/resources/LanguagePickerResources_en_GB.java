package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * British English strings for the language picker view; the _en_GB suffix makes ResourceBundle
 * pick this class for the en_GB locale before falling back to en or the base bundle.
 */
public class LanguagePickerResources_en_GB extends ListResourceBundle
{
    /**
     * Font and colour entries are built once, when the class initialises, so FontProvider.getInstance() must
     * be usable before this bundle is first loaded.
     */
    static final Object[][] CONTENTS = new Object[][] {
            // header configuration
            {"language.picker.view.header.text", "Settings"},
            {"language.picker.view.footer.button.text", "cancel"},
            // label configuration
            {"language.picker.view.title.text", "Device Language"}, 
            {"language.picker.view.title.font", FontProvider.getInstance().getFontWithFlags(281, true, false)},
            {"language.picker.view.title.x.offset", new Integer(40)},            
            {"language.picker.view.widget.y.offset", new Integer(10)},
            {"language.picker.widget.label.draw.color", Colors.f},
            {"language.picker.widget.dotted.line.draw.color", Colors.f},
            {"language.picker.widget.height", new Integer(64)},
            // voice directed action menu text
            {"language.picker.widget.action.select", "select"},
            {"language.picker.widget.action.current", "current"},
            {"language.picker.widget.action.font", FontProvider.getInstance().getFont(274)},
            // sound configuration
            {"language.picker.list.item.sound", ""},

            // overlay messages
            // {0} message parameter is the string representation of the new customer selected language
            {"language.picker.overlay.new.language.pattern", "You have selected:\n{0}\nSelect OK to restart your Kindle in this language."},
            // {0} message parameter is the string representation of the customer selected language
            {"language.picker.overlay.same.language.pattern", "{0}\nis already selected as your device language."},
            };

    /**
     * ListResourceBundle reads this array once and indexes it by key, so a duplicated key here
     * keeps only one of its values.
     */
    protected Object[][] getContents()
    {
        return CONTENTS;
    }
}
