/*
 * Supplies the PDF plugin's resource values through the table fields inherited from
 * KindleResourceBundle. The constructor fills the default table with one Boolean switch and the
 * labels for the contrast toggle, the Go To and table-of-contents menus, the reflow choices and
 * the dialog buttons. It then assigns empty tables for three screen configurations, so no key gets
 * a per-screen value.
 */
package com.amazon.ebook.booklet.reader.plugin.pdf.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/** Resource bundle for the PDF Plugin */
public class PDFResources extends KindleResourceBundle {
    public PDFResources()
    {

        // Each row is a key followed by its value. The values are mostly display strings, plus one
        // Boolean under the system-property section.
        CONTENTS_DEFAULT = new Object [] [] {

                /*------------------------
                  SYSTEM PROPERTY KEYS
                  ------------------------*/

                { "pdf.reflow.enabled", new Boolean( false ) },


                /*--------------------
                  FONT ACTION MENU
                  --------------------*/

                { "font.toggle.contrast", "Contrast" },

                /*-------------------
                  GO TO MENU
                  -------------------*/

                { "goto.dialog.title", "Go To" },
                { "goto.dialog.toc.title", "Table of Contents" },
                { "goto.menu.text", "Go to..." },
                { "goto.menu.toc.text", "Table of Contents..." },

                /*-------------------
                  REFLOW MENU
                  -------------------*/

                { "pdf.reflow.on", "Text-Only Display" },
                { "pdf.reflow.off", "Original Display" },

                /*---------------------
                  GENERAL DIALOGS
                  ---------------------*/

                { "font.action.cancel", "Cancel" },
                { "font.action.ok",     "OK"     },

        };

        // These three tables are empty arrays, not null. The field names pair a screen size with a
        // density figure.
        CONTENTS_600x800_167 = new Object [] [] {
        };

        CONTENTS_758x1024_212 = new Object [] [] {
        };

        CONTENTS_1072x1448_300 = new Object [] [] {
        };

    }

}
