/*
 * Supplies German strings and layout values for the book-rating step of the wizard. It covers the
 * header, the bottom panel with the rated-book counter and show-more button, each rating cell's
 * stars, cover and want-to-read button, and a confirmation dialog whose message is about having
 * rated fewer than ten books. Everything is built in the constructor into the CONTENTS_DEFAULT
 * key/value table inherited from KindleResourceBundle. Measurements go through pixVal, whose int
 * result is what the Dimension, border and Integer values receive.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;

/**
 * Specialized UI resources (colors, fonts,etc) for Ratings screen for German
 * locale.
 *
 */
public class RatingsResources_de extends KindleResourceBundle
{
    /**
     * Border, Dimension and Integer objects are created anew on each construction, while fonts are
     * requested from FontCache.getInstance().
     */
    public RatingsResources_de ()
    {
        // Keys are the lookup strings and must stay spelled as written, including mixed case such
        // as wantToReadbutton. The zero-width filler Dimensions carry only a height, for example
        // the 7.68 gap under the cover image. The books_rated text takes one integer argument, so
        // 12 renders as "Bewertete Bücher: 12". The star label uses plural selection, giving "1
        // Stern" for one and "3 Sterne" for three. The show-more border nests a black pixVal(1.1f)
        // line around 5/6 padding, whereas the want-to-read button has only the line.
        CONTENTS_DEFAULT = new Object[][]{
                //top header
               {"RatingsScreen.header.description.dim", new Dimension(pixVal(257.28f), pixVal(45.12f))},
               { "RatingsScreen.header.description.text.border", new EmptyBorder(pixVal(7.68f), pixVal(11.04f), 0, pixVal(11.04f))},
               { "RatingsScreen.header.step.text", "Schritt 2 von 2"},
               { "RatingsScreen.top.header.text", "Bewerten Sie jetzt einige B\u00fccher, die Sie gelesen haben, oder markieren Sie B\u00fccher, die Sie lesen m\u00f6chten, f\u00fcr die \u201eLesewunschliste\u201c. "
                       + "Bewerten Sie mindestens 10 B\u00fccher, um optimale Empfehlungen zu erhalten."},

               //bottom panel
               { "RatingsBottomPanel.dim", new Dimension(pixVal(257.28f), pixVal(64.4f))},
               { "RatingsBottomPanel.topPanel.dim", new Dimension(pixVal(257.28f), pixVal(23.76f))},
               { "RatingsBottomPanel.topPanel.border", new EmptyBorder(0, pixVal(11.04f), 0, pixVal(11.04f))},
               { "RatingsBottomPanel.books_rated.text", "Bewertete B\u00fccher: {0, number, integer}"},
               { "RatingsBottomPanel.books_rated.text.font",  FontCache.getInstance().getFont("dialog", 0,8)},
               { "RatingsBottomPanel.component.padding", new Integer(pixVal(14.4f))},
               { "RatingsBottomPanel.showMoreBooks.text", "NOCH 3 WEITERE B\u00dcCHER ANZEIGEN"},
               { "RatingsBottomPanel.showMoreBooks.text.font", FontCache.getInstance().getFont("dialog", 0, 6)},
               { "RatingsBottomPanel.showMoreBooks.icon_text.space", new Integer(pixVal(4.8f))},
               { "RatingsBottomPanel.showMoreBooks.border", BorderFactory.createCompoundBorder(
                        BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(1.1f)),
                        BorderFactory.createEmptyBorder(pixVal(5f), pixVal(6f), pixVal(5f), pixVal(6f)))},

               /*
                * Rating widgets
                */
               { "RatingsCell.starRating.dim", new Dimension(pixVal(82.0f), pixVal(14.98f))},
               { "RatingsCell.coverImage.vfiller.dim", new Dimension(0, pixVal(7.68f))},
               { "RatingsCell.starRating.vfiller.dim", new Dimension(0, pixVal(10.08f))},

               { "RatingsCell.wantToReadbutton.dim", new Dimension(pixVal(72f), pixVal(21.12f))},
               { "RatingsCell.wantToReadbutton.border", BorderFactory.createLineBorder(KindleColor.BLACK, pixVal(1.1f))},
               { "RatingsCell.wantToReadbutton.label.font", FontCache.getInstance().getFont("dialog", 0, 6), },
               { "RatingsCell.wantToReadbutton.text", "LESEWUNSCHLISTE"},

               /*
                * Confirmation dialog box
                */
               { "RatingsNextAction.ConfirmationDialog.title", "Sind Sie mit Durchsuchen fertig?"},
               { "RatingsNextAction.ConfirmationDialog.message", "Sie haben weniger als 10 B\u00fccher bewertet. "
                       + "Bewerten Sie mehr B\u00fccher, um bessere Empfehlungen zu erhalten."},
               { "RatingsNextAction.ConfirmationDialog.yes.text", "Ich bin fertig"},
               { "RatingsNextAction.ConfirmationDialog.no.text", "Mehr bewerten"},

               { "coverImage.dim", new Dimension(pixVal(72f), pixVal(120.0f))},
               { "RatingsCell.coverImage.accessibility.label", "{0} von {1}"},
               { "star.widget.accessibility.label", "{0,plural,=0 {{0, number,integer} Stern} one {{0, number,integer} Stern} other {{0, number,integer} Sterne}}"}
                };

    }
}
