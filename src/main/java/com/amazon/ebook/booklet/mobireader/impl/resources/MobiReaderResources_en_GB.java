/*
 * Holds en_GB reader texts and one number: a replacement title, menu labels written as
 * ChoiceFormat patterns, dictionary error messages with a {0} slot, and a minimum definition
 * length.
 */
package com.amazon.ebook.booklet.mobireader.impl.resources;

import java.util.ListResourceBundle;

public class MobiReaderResources_en_GB extends ListResourceBundle
{


    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * In the menu patterns, a count below 2 picks the first text and 2 or more picks the second.
     * For example, 3 gives "Zoom Image 3" once a MessageFormat fills the {0,number,integer} slot.
     */
    static final Object[][] contents = {
        {"unavailable.document.title.replacement", "Server inserted empty string as updated title"},
        {"gui.menu.image.default.choice.pattern", "1#Zoom Image|2#Zoom Image {0,number,integer}"},
        {"gui.menu.link.default.choice.pattern", "1#Follow Link|2#Follow Link {0,number,integer}"},
        {"fail.retrieve.words.msg", "Unable to retrieve the definition from the default {0} dictionary. Please go to Settings and choose a different dictionary."},
        {"minimum.definition.length", new Integer(40)},
        {"dictionary.open.failed", "Unable to open the default dictionary. Please go to Settings and choose a different dictionary."}
    };
}
