/*
 * Provides en_GB strings and layout fractions for a section list view.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import java.util.ListResourceBundle;

/**
 * The speaking-suffix string is in ChoiceFormat pattern form: 0 maps to articles, 1 to article,
 * and 2 or more to articles. The speak format joins count and word, as in "3 articles", and the
 * plain count format gives "(3)". The margin and width entries are Doubles between 0 and 1.
 */
public class SectionListViewResources_en_GB extends ListResourceBundle
{

    /**
     * UI resources for section list container component.
     */
    private Object[][] contents = {
            { "section.list.view.title", "Sections List"},
            { "section.list.header.str1", "view section"},
            { "section.list.header.str2", "view articles"},
            { "section.list.article.count.speaking.suffixes", new String("0#articles|1#article|2#articles")},
            { "section.list.article.count.speak.format", new String("{0} {1}")},
            { "section.list.article.count.format", new String("({0})")},
            { "section.name.left.margin.fraction", new Double(0.065) },
            { "toc.menu.item.left.margin.fraction", new Double( 0.035 ) },
            { "toc.menu.item.width.fraction", new Double( 0.4 ) },
            { "column.2.cursor.width.fraction", new Double(0.05) },
            { "gap.between.cursors.fraction", new Double(0.03) }
    };

    protected Object[][] getContents()
    {
        return contents;
    }

}
