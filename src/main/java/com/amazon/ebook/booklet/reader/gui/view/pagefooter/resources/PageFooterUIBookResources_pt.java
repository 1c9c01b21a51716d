/*
 * Supplies Portuguese book footer text as parallel arrays: three choice limits, and three format
 * strings for each footer kind.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagefooter.resources;

import java.util.ListResourceBundle;

/**
 * Resource file for <code>PageFooterUIBook</code>.
 */
public class PageFooterUIBookResources_pt extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Each limit pairs by index with one string in each formats array, so all arrays must keep
     * three elements. Read as ChoiceFormat limits, a value of 3 falls in [2, 4) and selects the
     * second string.
     */
    static final Object[][] contents = {
        // footer page format
        {"footer.choice.limits",
                new double[] {0.0d, 2.0d, 4.0d}},

        {"footer.choice.formats.location",
                new String[] {
                        "",
                        "Posição {1}",
                        "Posições {1}"
                    }
        },

        {"footer.choice.formats.page",
            new String[] {
                "",
                "Página {1}",
                "Páginas {1}-{2}"
            }
        },

        {"footer.choice.format",
            new String[] {
                "",
                "Posição {3} de {4}",
                "Página {1} da {2} • Posição {3} de {4}"
            }
        }

    };
}
