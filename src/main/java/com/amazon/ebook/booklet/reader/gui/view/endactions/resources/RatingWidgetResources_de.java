/*
 * German rating strings, including two MessageFormat patterns that choose singular or plural by
 * star count through a choice subformat. A count of 1 gives "Ihre Bewertung: 1 Stern", and 3 gives
 * "Ihre Bewertung: 3 Sterne", since 3 falls under the highest limit not above it, which is 2.
 * Counts below 1, such as 0, fall back to the first choice, the singular form.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * The {@link ResourceBundle} for RatingWidget class.
 */
public class RatingWidgetResources_de extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }

    /**
     * The array of key-value pairs for the RatingWidgetResources resource bundle.
     */
    static final Object[][] contents = {

        { "rating.text", "Ihre Bewertung: " },
        { "font.style", new Integer(1) },
        { "steps.away.from.current.font.size", new Integer(
                1) },
        { "padding.between.stars.and.underline", new Integer(4) },
        {
                "spoken.description",
                new MessageFormat(
                        "{0,choice,"
                        + "1#Ihre Bewertung: {0} Stern|"
                        + "2#Ihre Bewertung: {0} Sterne}") },
        {
                "spoken.description.short",
                new MessageFormat(
                        "{0,choice,1#{0} Stern|2#{0} Sterne}") }};

}
