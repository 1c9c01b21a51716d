package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * The {@link ResourceBundle} for RecommendationsByAuthor class.
 */
public class RecommendationsByAuthorResources_de extends ListResourceBundle {

    /**
     * Both ref tags format {0} as an integer. For example, 3 gives "r_eaa_3" and "r_a_3".
     */
    public Object[][] getContents() {
            return contents;
        }

    /**
     * The array of key-value pairs for the RecommendationsByAuthorResources resource bundle.
     */
    static final Object[][] contents =
    {
        { "title", "Mehr von diesem Autor" },
        { "ref.tag",
                new MessageFormat("r_eaa_{0,number,integer}") },
        { "ref.tag.feature.id",
                new MessageFormat("r_a_{0,number,integer}") }
    };
}
