/*
 * Supplies the Portuguese entries for the home catalog items: two text lines per item, per-item
 * filter formats, back-issue date-range formats, a font, a dictionary path, defaults for group
 * items and the alert for archived items on an unregistered device. All values sit in one static
 * table that ListResourceBundle reads through getContents and indexes by key on the first lookup.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class CatalogResources_pt extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

/**
 * Empty strings stand in for absent second lines and templates because ListResourceBundle rejects
 * null values with a NullPointerException. The two MessageFormat objects are built at class load
 * with the default locale. The long one prints both ends as day/month/two-digit year. The medium
 * one leaves the year off the start, so the start shows only d/M. The plain pattern strings
 * instead use MessageFormat's medium date style for both arguments. Each filter format picks its
 * 0#, 1# or 2# branch by count.
 */
static final Object contents[][] = {
    {"apps.citem.text.1", "Applications"},
    {"apps.citem.text.2", ""},
    {"apps.filter.format", "0#Showing {0,number,integer} Applications|1#Showing {0,number,integer} Application|2#Showing {0,number,integer} Applications"},

    {"archiveditems.citem.text.1", "Itens arquivados"},
    {"archiveditems.citem.text.2", ""},

    {"dictionaries.citem.text.1", "Dicionários"},
    {"dictionaries.citem.text.2", ""},

    {"collectionsitem.citem.text.1", "Coleções"},
    {"collectionsitem.citem.text.2", ""},

    {"backissues.citem.text.1", "Periódicos: Edições passadas"},
    {"backissues.citem.text.2", ""},
    {"backissues.filter.format", "0#Exibindo {0,number,integer} Edições passadas|1#Exibindo {0,number,integer} Edição passada|2#Exibindo {0,number,integer} Edições passadas"},
    {"backissues.citem.date.string.none", "(nenhum)"},
    {"backissues.citem.date.long.pattern", "{0,date,medium} - {1,date,medium}"},
    {"backissues.citem.date.medium.pattern", "{0,date,medium} - {1,date,medium}"},
    {"backissues.citem.date.short.pattern", "{0,date,medium} - {1,date,medium}"},
    {"backissues.citem.date.long.message.format", new MessageFormat("{0,date,d/M/yy} - {1,date,d/M/yy}")},
    {"backissues.citem.date.medium.message.format", new MessageFormat("{0,date,d/M} - {1,date,d/M/yy}")},

    {"blogs.citem.text.1", "Blogs"},
    {"blogs.citem.text.2", ""},
    {"blogs.filter.format", "0#Showing {0,number,integer} Blogs|1#Showing {0,number,integer} Blog|2#Showing {0,number,integer} Blogs"},

    {"books.citem.text.1", "Books"},
    {"books.citem.text.2", ""},
    {"books.filter.format", "0#Showing {0,number,integer} Books|1#Showing {0,number,integer} Book|2#Showing {0,number,integer} Books"},

    {"collections.hiw.font", FontProvider.getInstance().getFontWithFlags(791, true, true)},
    {"collections.citem.text.2", ""},
    {"collections.action.set.default.dictionary.path", "/opt/amazon/dict"},

    {"currentissues.citem.text.1", "Periodicals: Current Issues"},
    {"currentissues.citem.text.2", ""},
    {"currentissues.filter.format", "0#Showing {0,number,integer} Current Issues|1#Showing {0,number,integer} Current Issue|2#Showing {0,number,integer} Current Issues"},

    {"pdocs.citem.text.1", "Personal Docs"},
    {"pdocs.citem.text.2", ""},
    {"pdocs.filter.format", "0#Showing {0,number,integer} Personal Docs|1#Showing {0,number,integer} Personal Doc|2#Showing {0,number,integer} Personal Docs"},

    {"unassigneditems.citem.text.1", "Unassigned Items"},
    {"unassigneditems.citem.text.2", ""},

    // Catalog defaults for Subscriptions behavior
    {"backissues.monthdayyear.template", ""},
    {"backissues.default.timezone", "UTC"},

    // Default values for group catalog items
    {"group.catalog.item.file.path", ""},
    {"group.catalog.item.generation.number", new Integer(0)},
    {"group.catalog.item.version.number", new Integer(0)},

    // Unregistered device - ArchivedItems catalog item alert
    {"archiveditems.device.unregistered.title", "Não há itens arquivados"},
    {"archiveditems.device.unregistered.message", "É preciso registrar o seu Kindle para visualizar ou fazer o download de itens arquivados."},
    {"archiveditems.device.unregistered.close", "cancelar"},
    {"archiveditems.device.unregistered.register", "registrar"}
};

}
