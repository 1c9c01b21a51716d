/*
 * Supplies the German resources for the dictionary selection view: header, title and description
 * patterns with their fonts, colors and offsets, the footer button label, and the label of the
 * default list item. The fonts come from FontProvider when the class is initialized.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Resources associated with the Select Dictionary View.
 *
 */

public class SelectDictionaryResources_de extends ListResourceBundle 
{
    /**
     * The title and description patterns each take one argument in {0}; formatting the description
     * with a value X gives Wählen Sie ein Standardwörterbuch für X aus. The sound entry, listed
     * under accessibility, is separate from the displayed header and title texts.
     */
    static final Object[][] contents = 
    {
        /*
         * Accessibility
         */
        { "selectdict.view.sound",                          "select dictionary" },
        /*
         * View-Specific Resources
         */
        { "selectdict.view.header.text",                    "Einstellungen"       },
        { "selectdict.view.title.text.pattern",             "W\u00F6rterb\u00FCcher f\u00FCr {0}"                   },
        { "selectdict.view.title.font",                     FontProvider.getInstance().getFontWithFlags(281, true, false)},
        { "selectdict.view.draw.color",                     Colors.f           },
        { "selectdict.view.x.offset",                       new Integer( 40 ) },
        { "selectdict.view.desc.font",                      FontProvider.getInstance().getFont(18)},
        { "selectdict.view.desc.text.pattern",              
		"W\u00E4hlen Sie ein Standardw\u00F6rterbuch f\u00FCr {0} aus." },
        { "selectdict.view.content.y.offset",               new Integer( 40 ) },
        /*
         * Footer Button Text Resource
         */
        {"selectdict.view.footer.button.text",              "Fertig" },
        /*
         * Dictionary View-Specific Resources
         */
        { "selectdict.widget.default.item.text",            "Standard" },
        { "selectdict.widget.title.draw.color",             Colors.f },
        { "selectdict.widget.dotted.line.draw.color",       Colors.f }
	
    };

    /**
     * Returns contents of this class.
     * <p>
     * @return          contents of this class.
     */
    public Object[][] getContents()
    {
        return contents;
    }
}
