package com.amazon.ebook.booklet.reader.gui.view.pagefooter.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Resource file for <code>PageFooterUIPDFBook</code>.
 */
public class PageFooterUIPDFBookResources_pt extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }

    /**
     * This has the same layout as the book footer, but its limits are 0, 1 and 2 rather than 0, 2
     * and 4. Each format array still needs one entry per limit.
     */
    static final Object[][] contents = {
        // footer choice format for limits
        {"footer.choice.limits",
                new double[] {0.0d, 1.0d, 2.0d}},

         // footer for location format
        {"footer.choice.formats.location",
            new String[] {
                "",
                "Posição {1}",
                "Posições {1}"
            }
        },

        // footer for page format
        {"footer.choice.formats.page",
            new String[] {
                "",
                "Página {1}",
                "Páginas {1}-{2}"
            }
        },

        // format string of the pdf's last location.
        {"footer.last_location", "({0})"},

        // color
        {"color.foreground", Colors.f}

    };
}
