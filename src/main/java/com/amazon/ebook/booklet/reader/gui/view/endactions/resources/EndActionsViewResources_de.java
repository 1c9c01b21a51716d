/*
 * German settings for the end actions view, combining integer spacing and margin values, a Colors
 * constant and the German hint telling the reader to use the page-turn keys to return to the book.
 * The entries sit in one flat array with several on a source line, yet each inner array is still a
 * single key-value pair. getContents returns that static table as it is.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * The {@link ResourceBundle} for EndActionsView class.
 */
public class EndActionsViewResources_de extends ListResourceBundle {

        public Object[][] getContents() {
                return contents;
        }

        /**
         * The array of key-value pairs for the EndActionsViewResources resource bundle.
         */
        static final Object[][] contents = {

        { "spacing.between.widgets", new Integer(20) }, { "view.top.margin",
                new Integer(40) }, { "view.bottom.margin", new Integer(40) },
                { "view.left.margin", new Integer(37) },
                { "view.right.margin", new Integer(20) },

                { "back.to.book.hint.color", Colors.l },
                { "back.to.book.hint.text", "Verwenden Sie die Umbl\u00e4ttertasten, um zum Buch zur\u00fcckzukehren" },
                { "back.to.book.font.style",
                        new Integer(531) },
                { "back.to.book.horizontal.justification",
                        new Integer(1) },

        };
}
