/*
 * Holds en_GB title text, a title-and-author line pattern and two ref tag patterns for a
 * customers-also-bought list.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class RecommendationsByPurchaseResources_en_GB extends ListResourceBundle {

    /**
     * recommendation.format puts argument 0 before " by " and argument 1 after it, so ("T", "A")
     * gives "T by A"; ref.tag with 7 gives "r_eap_7".
     */
    static final Object[][] contents = new Object[][] { { "title", "Customers who bought this book also bought" },
                                                        { "recommendation.format", new MessageFormat("{0} by {1}") },
                                                        { "ref.tag", new MessageFormat("r_eap_{0,number,integer}") },
                                                        { "ref.tag.feature.id", new MessageFormat("r_p_{0,number,integer}") }
    };

    public Object[][] getContents() {
        return contents;
    }
}
