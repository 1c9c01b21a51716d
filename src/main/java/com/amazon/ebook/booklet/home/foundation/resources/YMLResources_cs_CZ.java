package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

/**
 * Czech variant of the archived-items and dictionary view bundle. Strings and Integers are read by
 * key, and keys missing here come from the parent bundle. The two filter formats are choice
 * patterns for Czech plural forms. "1<" and "4<" mean strictly greater than 1 and 4. For example,
 * 1 uses the 1# branch, 2 to 4 use 1<, 5 and above use 4<, and 0 or any value below 0 uses the
 * first branch. A fractional count such as 1.5 also lands in 1<. The branches must stay in
 * ascending order of their limits, which the choice format requires. In
 * yml.download.error.notenoughspace the double quotes are escaped only for Java. A single quote
 * added to a MessageFormat pattern would have to be doubled. The position template takes the item
 * index as {0} and the total as {1}.
 */
public class YMLResources_cs_CZ extends ListResourceBundle 
{
    /**
     * Called once by ListResourceBundle to fill its lookup map. Duplicate keys keep the last
     * entry, and a null key or value makes that first lookup throw.
     */
    @Override
    public Object [][] getContents()
    {
        // Returns the shared static array, not a copy. Integer entries such as
        // yml.page.header.height (45) and yml.list.item.cursor.height (7) are pixel sizes, and
        // yml.menu.initial.focus (0) is an item index. Callers read them as Integer, so replacing
        // one with a String breaks at the caller's cast.
        return CONTENTS;
    }

    /**
     *   KEY                               C TYPE  DESCRIPTION
     *   ---                               ------  -----------
     *   yml.view.header                   String	 Text to display in the page's header area (upper-left)
     *   yml.view.filter.format            String	 Text to display on the info line (second row)
     *   yml.sort.title.label              String  Text to display for Sort by Title
     *   yml.sort.author.label             String  Text to display for Sort by Author
     *   yml.sort.title                    String  Sort string for Title
     *   yml.sort.author                   String  Sort string for Author
     *   yml.default.download.error.msg     String  Default download error message
     *   yml.download.error.notenoughspace   String Download error message for not enough storage space
     *   yml.wifi.required.overlay.title   String  Title for Wi-Fi required overlay menu
     *   yml.wifi.required.overlay.body    String  Main text for Wi-Fi required overlay menu
     *   yml.wifi.required.overlay.viewall.button String Text for the view-all-networks button in Wi-Fi required overlay menu 
     *   yml.view.sound                     String  Sound to play when switching to the view
     *   yml.dictionary.view.sound           String  Sound to play when switching to dictionary view 
     *   yml.list.item.pause.sound           String  Sound to play when changing item in the view
     *   yml.list.item.position.sound.template String  Template for speaking an item's position in the view
     *   yml.additem.sound                  String  Sound to play when adding an item to home
     *   yml.menu.initial.focus             int		Initial item keyboard focus on menu
     *   yml.page.header.height             int		Total height of the title area
     *   yml.list.item.cursor.height        int		How high above first item should the cursor be displayed
     *   yml.dictionary.view.header           String	 Text to display in the page's header area (upper-left)
     *   yml.dictionary.view.filter.format    String	 Text to display on the info line (second row)
     */
    static final Object[][] CONTENTS =
    {
         /* LOCALIZABLE */
        { "yml.view.header",                   "Archivovan\u00E9 polo\u017Eky" },
        { "yml.view.filter.format",            "0#Zobrazeno {0,number,integer} archivovan\u00FDch polo\u017Eek|1#Zobrazena {0,number,integer} archivovan\u00E1 polo\u017Eka|1<Zobrazeny {0,number,integer} archivovan\u00E9 polo\u017Eky|4<Zobrazeno {0,number,integer} archivovan\u00FDch polo\u017Eek" },
        { "yml.sort.title.label",              "Podle n\u00E1zvu" },
        { "yml.sort.author.label",             "Podle autora" },
        { "yml.sort.title",                    "N\u00E1zev"},
        { "yml.sort.author",                   "Autor"},
        { "yml.default.download.error.msg",	   "Sta\u017Een\u00ED se nezda\u0159ilo. Zkuste to pros\u00EDm znovu." },
        { "yml.download.error.notenoughspace", "\"{0}\" nem\u016F\u017Ee b\u00FDt sta\u017Eeno z d\u016Fvodu nedostatku voln\u00E9ho m\u00EDsta. Uvoln\u011Bte pros\u00EDm m\u00EDsto smaz\u00E1n\u00EDm \u010D\u00E1sti obsahu domovsk\u00E9 str\u00E1nky." },
        { "yml.wifi.required.overlay.title",   "Po\u017Eadov\u00E1no Wi-Fi p\u0159ipojen\u00ED" },
        { "yml.wifi.required.overlay.body",    "Pro dokon\u010Den\u00ED operace je vy\u017Eadov\u00E1no Wi-Fi p\u0159ipojen\u00ED. Pros\u00EDm, p\u0159ipojte se k Wi-Fi." },
        { "yml.wifi.required.overlay.viewall.button", "zobrazit v\u0161echny s\u00EDt\u011B" },
        { "yml.view.sound",                    "archived items" }, 
        { "yml.dictionary.view.sound",          "slovn\u00EDky"  },
        { "yml.list.item.pause.sound",          ", " },
        { "yml.list.item.position.sound.template", "polo\u017Eka {0} z {1}" },
        { "yml.additem.sound",                 "add to home" },
        { "yml.menu.initial.focus",   new Integer(0) },
        { "yml.page.header.height",   new Integer(45) },
        { "yml.list.item.cursor.height",   new Integer(7) },
        { "yml.dictionary.view.header",     "Slovn\u00EDky" }, 
        { "yml.dictionary.view.filter.format", "0#Zobrazeno {0,number,integer} slovn\u00EDk\u016F |1#Zobrazen {0,number,integer} slovn\u00EDk|1<Zobrazeny {0,number,integer} slovn\u00EDky|4<Zobrazeno {0,number,integer} slovn\u00EDk\u016F" },
    };
    
}
