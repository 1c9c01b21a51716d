package com.amazon.ebook.booklet.reader.gui.view.resources;

import java.util.ListResourceBundle;

/**
 * The resource bundle that contains all internationalizable strings and types
 * that the section list view uses for rendering the UI.
 *
 */
public class SectionListViewResources_cs_CZ extends ListResourceBundle {

    /**
     * <p>
     * {@inheritDoc}
     */
    protected Object[][] getContents() {
        // Each instance builds its own copy of the array, because the field is not static.
        return contents;
    }

    /**
     * Several entries are plain Strings and not MessageFormats. The speaking suffixes form a
     * ChoiceFormat pattern: 0 gives "článků", 1 gives "článek", and 2 or more gives "články". The
     * fraction entries are shares of the view width. At 600 pixels, for example, 0.065 gives a
     * section-name offset of 39.
     */
    private Object[][] contents = new Object[][] {

            /** Used as the title of the section list. */
            { "section.list.view.title", "Seznam sekcí" },

            /** First header string. */
            { "section.list.header.str1", "zobrazit sekci" },

            /** Second header string. */
            { "section.list.header.str2", "zobrazit články" },

            /** Format used when speaking the article count. */
            { "section.list.article.count.speak.format", new String("{0} {1}") },

            /** Format of the displayed article count. */
            { "section.list.article.count.format", new String("({0})") },

            /**
             * Choice suffixes for the spoken article count, selected by the
             * number of articles.
             */
            { "section.list.article.count.speaking.suffixes", new String(
                    "0#článků|1#článek|2#články") },

            /**
             * The fraction of the view's width from the left margin to place the
             * section name.
             */
            { "section.name.left.margin.fraction", new Double(0.065) },

            /**
             * The fraction of the view's width from the left margin to place the
             * toc name.
             */
            { "toc.menu.item.left.margin.fraction", new Double(0.035) },

            /**
             * The fraction of the view's width to give the textual toc items.
             */
            { "toc.menu.item.width.fraction", new Double(0.40) },

            /**
             * The fraction of the view's width to give the slot that holds the
             * cursors for the section titles.
             */
            { "column.2.cursor.width.fraction", new Double(0.05) },

            /**
             * The fraction of the view's width to give to the gap between the
             * cursors.
             */
            { "gap.between.cursors.fraction", new Double(0.03) }

    // end of data
    };
}
