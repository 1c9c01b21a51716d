/*
 * Supplies Czech text for the home catalog entries as key and value pairs that ListResourceBundle
 * turns into a lookup map. Each catalog item has a text.1 label and an empty text.2 line. The
 * filter formats are stored as plain ChoiceFormat pattern strings, so whoever formats them has to
 * build the ChoiceFormat from the pattern. With 3 items, the third range (above 1, up to 4) gives
 * "Zobrazeny 3 knihy", and with 5 items the last range gives "Zobrazeno 5 knih". The font and the
 * two MessageFormat objects are created once while the class initializes, so the font factory must
 * be ready before the bundle loads, and both formats use the default locale.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Czech names and filter formats for the home catalog items.
 */
public class CatalogResources_cs_CZ extends ListResourceBundle {
    
    /**
     * Each filter format uses four ChoiceFormat ranges, 0, 1, more than 1 up to 4, and more than
     * 4, matching the three Czech plural forms. The text for 0 repeats the form used above 4.
     */
    static final Object[][] CONTENTS = {
            
        {"apps.citem.text.1", "Aplikace"},
        {"apps.citem.text.2", ""},

        {"apps.filter.format", ""
            + "0#Zobrazeno {0,number,integer} aplikac\u00ed"
            + "|1#Zobrazena {0,number,integer} aplikace"
            + "|1<Zobrazeny {0,number,integer} aplikace"
            + "|4<Zobrazeno {0,number,integer} aplikac\u00ed"
        },
            
        {"archiveditems.citem.text.1", "Archivovan\u00e9 polo\u017eky"},
        {"archiveditems.citem.text.2", ""},

        {"dictionaries.citem.text.1", "Slovn\u00edky"},
        {"dictionaries.citem.text.2", ""},
            
        {"collectionsitem.citem.text.1", "Kolekce"},
        {"collectionsitem.citem.text.2", ""},
            
        {"backissues.citem.text.1", "P\u0159edplatn\u00e9: P\u0159edchoz\u00ed vyd\u00e1n\u00ed"},
        {"backissues.citem.text.2", ""},

        {"backissues.filter.format", ""
            + "0#Zobrazeno {0,number,integer} p\u0159edchoz\u00edch vyd\u00e1n\u00ed"
            + "|1#Zobrazeno {0,number,integer} p\u0159edchoz\u00ed vyd\u00e1n\u00ed"
            + "|1<Zobrazeny {0,number,integer} p\u0159edchoz\u00ed vyd\u00e1n\u00ed"
            + "|4<Zobrazeno {0,number,integer} p\u0159edchoz\u00edch vyd\u00e1n\u00ed"
        },

        {"backissues.citem.date.string.none", "(\u017e\u00e1dn\u00e9)"},
        {"backissues.citem.date.long.pattern", "{0,date,medium} - {1,date,medium}"},
        {"backissues.citem.date.medium.pattern", "{0,date,medium} - {1,date,medium}"},
        {"backissues.citem.date.short.pattern", "{0,date,medium} - {1,date,medium}"},
        {"backissues.citem.date.long.message.format", new MessageFormat("{0,date,d/M/yy} - {1,date,d/M/yy}")},
        {"backissues.citem.date.medium.message.format", new MessageFormat("{0,date,d/M} - {1,date,d/M/yy}")},


        {"blogs.citem.text.1", "Blogy"},
        {"blogs.citem.text.2", ""},

        {"blogs.filter.format", ""
            + "0#Zobrazeno {0,number,integer} blog\u016f"
            + "|1#Zobrazen {0,number,integer} blog"
            + "|1<Zobrazeny {0,number,integer} blogy"
            + "|4<Zobrazeno {0,number,integer} blog\u016f"
        },

        {"books.citem.text.1", "Knihy"},
        {"books.citem.text.2", ""},

        {"books.filter.format", ""
            + "0#Zobrazeno {0,number,integer} knih"
            + "|1#Zobrazena {0,number,integer} kniha"
            + "|1<Zobrazeny {0,number,integer} knihy"
            + "|4<Zobrazeno {0,number,integer} knih"
        },

        {"collections.hiw.font", FontProvider.getInstance().getFontWithFlags(791, true, true)},
        {"collections.citem.text.2", ""},
            
        {"collections.action.set.default.dictionary.path", "/opt/amazon/dict"},
       
        {"currentissues.citem.text.1", "P\u0159edplatn\u00e9: Aktu\u00e1ln\u00ed vyd\u00e1n\u00ed"},
        {"currentissues.citem.text.2", ""},

        {"currentissues.filter.format", ""
            + "0#Zobrazeno {0,number,integer} aktu\u00e1ln\u00edch vyd\u00e1n\u00ed"
            + "|1#Zobrazeno {0,number,integer} aktu\u00e1ln\u00ed vyd\u00e1n\u00ed"
            + "|1<Zobrazeny {0,number,integer} aktu\u00e1ln\u00ed vyd\u00e1n\u00ed"
            + "|4<Zobrazeno {0,number,integer} aktu\u00e1ln\u00edch vyd\u00e1n\u00ed"
        },
            
        {"pdocs.citem.text.1", "Osobn\u00ed dokumenty"},
        {"pdocs.citem.text.2", ""},

        {"pdocs.filter.format", ""
            + "0#Zobrazeno {0,number,integer} u\u017eivatelsk\u00fdch dokument\u016f"
            + "|1#Zobrazen {0,number,integer} u\u017eivatelsk\u00fd dokument"
            + "|1<Zobrazeny {0,number,integer} u\u017eivatelsk\u00e9 dokumenty"
            + "|4<Zobrazeno {0,number,integer} u\u017eivatelsk\u00fdch dokument\u016f"
        },
            
        {"unassigneditems.citem.text.1", "Nep\u0159i\u0159azen\u00e9 polo\u017eky"},
        {"unassigneditems.citem.text.2", ""},
            
        {"backissues.monthdayyear.template", ""},
        {"backissues.default.timezone", "UTC"},


       
        {"group.catalog.item.file.path", ""},
        {"group.catalog.item.generation.number", new Integer(0)},
        {"group.catalog.item.version.number", new Integer(0)},
        
        /* Strings for Archived Items Catalog Item Views */
        {"archiveditems.device.unregistered.title", "\u017d\u00e1dn\u00e9 archivovan\u00e9 polo\u017eky"},
        {"archiveditems.device.unregistered.message", "Pro zobrazen\u00ed a sta\u017een\u00ed archivovan\u00fdch polo\u017eek mus\u00edte nejprve sv\u016fj Kindle zaregistrovat."},
        {"archiveditems.device.unregistered.close", "zru\u0161it"},
        {"archiveditems.device.unregistered.register", "registrovat"}
        
    };
        
        

    /**
     * Returns the shared static array itself.
     */
    public Object[][] getContents() {
        // ListResourceBundle reads this array when the bundle is first searched and copies the
        // pairs into its own map. A repeated key therefore keeps only its last value, and a null
        // key or value makes loading fail with NullPointerException. The values are of mixed
        // types. getString works for the text and pattern entries, but the MessageFormat and
        // Integer entries must be fetched with getObject, because getString on them throws
        // ClassCastException. A negative count falls into the first range of each filter format,
        // so it prints with the same wording as zero.
        return CONTENTS;
    }

}
