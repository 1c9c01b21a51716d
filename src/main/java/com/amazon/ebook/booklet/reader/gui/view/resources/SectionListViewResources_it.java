/*
 * Italian title, header strings and spoken article-count forms for the section list, plus layout
 * values stored as Double fractions that must be read as Double, not Integer.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import java.util.ListResourceBundle;

public class SectionListViewResources_it extends ListResourceBundle
{
    /**
     * Formatted with ChoiceFormat, the suffix entry picks articoli for a count of 0 or a count of
     * 2 and above, and articolo for 1. Filled into the {0} {1} pattern, a count of 1 gives 1
     * articolo.
     */
    private Object[][] contents = new Object[][] {
        { "section.list.view.title", "Elenco sezioni" },
        { "section.list.header.str1", "visualizza sezione" },
        { "section.list.header.str2", "visualizza articoli" },
        { "section.list.article.count.speaking.suffixes", new String( "0#articoli|1#articolo|2#articoli" ) },
        { "section.list.article.count.speak.format", new String( "{0} {1}" ) },
        { "section.list.article.count.format", new String( "({0})" ) },
        { "section.name.left.margin.fraction", new Double( 0.065 ) },
        { "toc.menu.item.left.margin.fraction", new Double( 0.035 ) },
        { "toc.menu.item.width.fraction", new Double( 0.4 ) },
        { "column.2.cursor.width.fraction", new Double( 0.05 ) },
        { "gap.between.cursors.fraction", new Double( 0.03 ) },
    };

    protected Object[][] getContents()
    {
        return contents;
    }
}
