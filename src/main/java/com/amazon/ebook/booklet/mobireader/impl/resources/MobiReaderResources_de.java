package com.amazon.ebook.booklet.mobireader.impl.resources;

import java.util.ListResourceBundle;

public class MobiReaderResources_de extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }
    
    /**
     * The image and link patterns use ChoiceFormat limits. A value of 1, or anything below it,
     * selects the first text. A value of 2 or more selects the second text, which carries the
     * number. As an example of the length rule, a 25-character definition falls under the limit of
     * 40 and is appended to the word.
     */
    static final Object[][] contents = {
            
        /*
         *  This string replaces an empty string for a document title retrieved from the server.
         */
        { "unavailable.document.title.replacement", "Server hat leere Zeichenfolge als " +
                "aktualisierten Titel eingef\u00fcgt" },
        
        /*
         *  The default click expansion menu choices for image objects
         */
        { "gui.menu.image.default.choice.pattern", "1#Bild vergr\u00f6\u00dfern" +
                "|2#Bild {0,number,integer} vergr\u00f6\u00dfern" },

        /*
         *  The default click expansion menu choices for hyperlinks
         */
        { "gui.menu.link.default.choice.pattern", "1#Link folgen" +
                "|2#Link {0,number,integer} folgen" },
        
        /*
         *  This message is displayed when information for the selected word cannot be retrieved.
         */
        { "fail.retrieve.words.msg", "Definition kann nicht aus dem Standard-W\u00f6rterbuch f\u00fcr {0} abgerufen werden, " +
                "bitte wechseln Sie zu \u201eEinstellungen\u201c und w\u00e4hlen Sie ein anderes W\u00f6rterbuch aus." },
        
        /*
         * If the definition is shorter than this length, it is appended to the word
         * and emphasized in a paragraph. Otherwise a single word is emphasized in the style
         * indicated by a emphasis.definition.style attribute.
         */
        { "minimum.definition.length", new Integer(40)},
        
        { "dictionary.open.failed",
            "Standard-W\u00f6rterbuch kann nicht ge\u00f6ffnet werden, bitte wechseln Sie zu \u201eEinstellungen\u201c und w\u00e4hlen Sie ein anderes W\u00f6rterbuch aus." },
    };
    
}
