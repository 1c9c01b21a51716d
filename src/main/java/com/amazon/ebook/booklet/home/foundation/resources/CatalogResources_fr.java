/*
 * Holds the French texts and settings for the home catalog entries as one static key/value table
 * read through ListResourceBundle. Most values are Strings, and each filter.format entry is a
 * ChoiceFormat pattern kept as text, so the caller must build a ChoiceFormat or MessageFormat from
 * it; backissues.filter.format then gives "Numéro précédent : 1" for a count of 1 and "Numéros
 * précédents : 3" for 3. The back issue date range comes both as pattern strings and as two ready
 * MessageFormat objects. The group catalog item generation and version numbers are Integers set to
 * 0, and one Font is created from FontProvider at class initialization.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * French catalog entries. Each catalog item has a first line and a second line, and an empty
 * second line means it shows only one line.
 */
public class CatalogResources_fr extends ListResourceBundle {
    /**
     * Returns the shared static array itself, not a copy.
     */
    public Object[][] getContents () {
        // The three date pattern strings are identical, so the long, medium and short keys all
        // give the same medium-style range. The two MessageFormat objects take the default locale
        // when the class initializes, and their date subformats use the JVM default time zone, not
        // the backissues.default.timezone entry, unless a caller changes them. That entry is a
        // time zone ID held as a String, while the generation and version numbers are Integers, so
        // getString on either number throws ClassCastException. A key absent from this table is
        // looked up in the parent bundle, and MissingResourceException is thrown if no bundle has
        // it.
        return contents;
    }
    
    /**
     * Both MessageFormat objects are built once and shared by every caller. MessageFormat is not
     * synchronized, so concurrent format calls on them can interfere. The long form prints
     * day/month/year for both dates, for example 3/4/11 - 5/6/11. The medium form drops the year
     * from the first date, for example 3/4 - 5/6/11. The backissues.filter.format entry must match
     * the one in BackIssuesResources_fr if both are read.
     */
    static final Object[][] contents = {

                        // Catalog item text (first line + optional second line)
                        {"apps.citem.text.1", "Applications"}, 
                        {"apps.citem.text.2", ""}, 
                        {"apps.filter.format", "0#Showing {0,number,integer} Applications|" + 
                                                 "1#Showing {0,number,integer} Application|" + 
                                                 "2#Showing {0,number,integer} Applications"}, 

                        {"archiveditems.citem.text.1", "Archives"}, 
                        {"archiveditems.citem.text.2", ""},
                        
                        {"dictionaries.citem.text.1", "Dictionnaires"}, 
                        {"dictionaries.citem.text.2", ""}, 

                        {"collectionsitem.citem.text.1", "Collections"}, 
                        {"collectionsitem.citem.text.2", ""}, 
                        
                        {"backissues.citem.text.1", "Périodiques : Numéros précédents"}, 
                        {"backissues.citem.text.2", ""},
                        {"backissues.filter.format", "0#Numéros précédents : {0,number,integer}|" +
                                                    "1#Numéro précédent : {0,number,integer}|" + 
                                                    "2#Numéros précédents : {0,number,integer}"}, 
        
                        {"backissues.citem.date.string.none", "(aucun)"}, 
                        {"backissues.citem.date.long.pattern", "{0,date,medium} - {1,date,medium}"},
                        {"backissues.citem.date.medium.pattern", "{0,date,medium} - {1,date,medium}"}, 
                        {"backissues.citem.date.short.pattern", "{0,date,medium} - {1,date,medium}"}, 
                        {"backissues.citem.date.long.message.format", new MessageFormat("{0,date,d/M/yy} - {1,date,d/M/yy}")}, 
                        {"backissues.citem.date.medium.message.format", new MessageFormat("{0,date,d/M} - {1,date,d/M/yy}")}, 
                        
                        {"blogs.citem.text.1", "Blogs"}, 
                        {"blogs.citem.text.2", ""}, 
                        {"blogs.filter.format", "0#Showing {0,number,integer} Blogs|" + 
                                                "1#Showing {0,number,integer} Blog|" + 
                                                "2#Showing {0,number,integer} Blogs"},

                        {"books.citem.text.1", "Books"}, 
                        {"books.citem.text.2", ""},
                        {"books.filter.format", "0#Showing {0,number,integer} Books|" + 
                                                "1#Showing {0,number,integer} Book|" +
                                                "2#Showing {0,number,integer} Books"}, 

                        {"collections.hiw.font", FontProvider.getInstance().getFontWithFlags(791, true, true)}, 
                        
                        {"collections.citem.text.2", ""}, 
                        {"collections.action.set.default.dictionary.path", "/opt/amazon/dict"},

                        {"currentissues.citem.text.1", "Periodicals: Current Issues"}, 
                        {"currentissues.citem.text.2", ""}, 
                        {"currentissues.filter.format", "0#Showing {0,number,integer} Current Issues|" + 
                                                        "1#Showing {0,number,integer} Current Issue|" + 
                                                        "2#Showing {0,number,integer} Current Issues"}, 

                        {"pdocs.citem.text.1", "Personal Docs"}, 
                        {"pdocs.citem.text.2", ""}, 
                        {"pdocs.filter.format", "0#Showing {0,number,integer} Personal Docs|" + 
                                                "1#Showing {0,number,integer} Personal Doc|" + 
                                                "2#Showing {0,number,integer} Personal Docs"}, 

                        {"unassigneditems.citem.text.1", "Unassigned Items"}, 
                        {"unassigneditems.citem.text.2", ""}, 
                
                        {"backissues.monthdayyear.template", ""}, 
                        {"backissues.default.timezone", "UTC"}, 

                        
                        {"group.catalog.item.file.path", ""},
                        {"group.catalog.item.generation.number", new Integer(0)},
                        {"group.catalog.item.version.number", new Integer(0)},
                        
                        {"archiveditems.device.unregistered.title", "Aucune archive"}, 
                        {"archiveditems.device.unregistered.message", "Vous devez enregistrer votre Kindle pour afficher et télécharger vos Archives."}, 
                        {"archiveditems.device.unregistered.close", "annuler"}, 
                        {"archiveditems.device.unregistered.register", "s’enregistrer"}, 
                    };
    
}
