package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * The {@link ResourceBundle} for RecommendationsByPurchase class.
 */
public class RecommendationsByPurchaseResources_de extends  ListResourceBundle {

    /**
     * "recommendation.format" places the title as {0} and the author as {1}. The ref tags format
     * the position as an integer, so 2 gives "r_eap_2".
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * The array of key-value pairs for the RecommendationsByPurchaseResources resource bundle.
     */
    static final Object[][] contents =
    {
        { "title", "Kunden, die dieses Buch gekauft haben, kauften auch" },
        { "recommendation.format",
                new MessageFormat("{0} von {1}") },
        { "ref.tag",
                new MessageFormat("r_eap_{0,number,integer}") },
        { "ref.tag.feature.id",
                new MessageFormat("r_p_{0,number,integer}") }
    };
}
