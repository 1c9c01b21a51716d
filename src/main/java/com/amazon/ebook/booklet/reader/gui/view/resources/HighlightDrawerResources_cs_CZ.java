package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.awt.Font;
import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * The class used to initialize resources for the HighlightDrawer class.  These
 * resources have been separated from the UIResources for testability.
 *
 */
public class HighlightDrawerResources_cs_CZ extends ListResourceBundle {
    /**
     * {@inheritDoc}
     */
    public Object[][] getContents() {
        // This method is public, not protected as in the superclass, so callers outside the
        // package can read the raw array directly.
        return contents;
    }

    /**
     * The dash-width arrays are int[] objects shared through the static array, so a caller that
     * writes into one changes it for every later lookup. The entry that marks both popular and
     * subscribed highlights has two widths { 3, 3 }, while each single kind has one.
     * num.others.format only defines choices for 1 and for 2 or more, so a count of 0 or less
     * falls to the first choice and prints "1 další". For example, (3, "Vy") formats as "Vy, 3
     * dalších". The minimum font size of 14 and the divisor of 8 are used together to work out the
     * label size.
     */
    static final Object[][] contents = new Object[][] {

            /**
             * How much space, in pixels, to place between the head and leg of a
             * user's highlight. The head and leg rooms will exist as one
             * space so they are the same in both directions. So if you have a
             * steady highlight and a highlight that carries over one end of the
             * line and onto another the highlights for each should all start at
             * the same position and end at the same position.
             */
            { "highlight.head.and.leg.room", new Integer(2) },

            /**
             * How big, in pixels, we should draw the user highlights.
             */
            { "user.highlight.height", new Integer(2) },

            /**
             * How big, in pixels, we should draw the popular or subscribed
             * highlights.
             */
            { "popular.and.subscribed.highlight.height", new Integer(1) },

            /**
             * The dash size to be used for popular highlights.
             */
            { "popular.highlight.dash.widths", new int[] { 3 } },
            { "popular.highlight.space.width", new Integer(3) },

            /**
             * The dash size to be used for subscribed highlights.
             */
            { "subscribed.highlight.dash.widths", new int[] { 3 } },
            { "subscribed.highlight.space.width", new Integer(3) },

            /**
             * The dash size to be used for popular AND subscribed highlights.
             */
            { "popular.and.subscribed.highlight.dash.widths", new int[] { 3, 3 } },
            { "popular.and.subscribed.highlight.space.width", new Integer(3) },

            /**
             * The font face and style to use for the text to the right of the
             * highlight.
             */
            { "font.name", "SansSerif-aa" }, { "font.style", new Integer(Font.BOLD) },

            /**
             * The minimum font size for the text label and the divisor used to
             * compute it.
             */
            { "font.size.minimum", new Integer(14) }, { "font.size.divisor", new Integer(8) },

            /**
             * The color to draw the popular and subscribed highlights with.
             */
            { "popular.and.subscribed.highlight.color", Colors.l },

            /**
             * The color of the user's highlight.
             */
            { "user.highlight.color", Colors.L },

            /**
             * The color of the user's highlight when it is currently in focus.
             */
            { "user.highlight.focus.color", Colors.I },

            /**
             * The whiteout color to be used to cover the region behind the text.
             */
            { "whiteout.color", Colors.C },

            /**
             * Format string to be used to display the number of highlighters.
             * Parameters: {@code {0}} the number of highlighters
             */
            { "num.highlighters.format", new MessageFormat("{0} zvýrazňujících") },

            /**
             * Format string to be used to display who else is also highlighting
             * the text. Parameters: {@code {0}} the number of other people
             * {@code {1}} a string with the other references
             */
            { "num.others.format",
                    new MessageFormat("{1}, {0,choice,1#1 další|2#{0} dalších}") },

            /**
             * String to represent the user of the reader.
             */
            { "self.reference", "Vy" },

            /**
             * Separator string between fragments of contributor names in the text.
             */
            { "text.separator", ", " },

            /**
             * Number of pixels of space to give the highlight label text to the
             * right of the highlight.
             */
            { "text.padding", new Integer(2) },

            /**
             * The color of the text of the highlight label.
             */
            { "text.color", Colors.l }

    // end of contents
    };
}
