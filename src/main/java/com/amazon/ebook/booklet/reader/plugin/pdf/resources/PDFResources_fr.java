/*
 * Holds the French labels for the PDF reader plugin, along with one Boolean setting. The labels
 * cover the Go To dialog and menu entries, the reflow view toggle and the font dialog actions. All
 * of it goes into the default table in the constructor, and the other three inherited tables are
 * left empty.
 */
package com.amazon.ebook.booklet.reader.plugin.pdf.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * PDF Plugin Resources.
 */
public class PDFResources_fr extends KindleResourceBundle
{
    public PDFResources_fr() { 
        // Values are of mixed types: pdf.reflow.enabled maps to a Boolean set to false, not to a
        // String, so code reading that key has to cast to Boolean.
        CONTENTS_DEFAULT = new Object[][] {
                { "pdf.reflow.enabled",                new Boolean( false ) },
                { "font.toggle.contrast",              "Contraste" },

                { "goto.dialog.title",                 "Aller à" },
                { "goto.dialog.toc.title",             "Table des matières" },
                { "goto.menu.text",                    "Aller à..." },
                { "goto.menu.toc.text",                "Table des matières..." },

                { "pdf.reflow.on",                     "Affichage texte uniquement" },
                { "pdf.reflow.off",                    "Affichage d\u02bcorigine" },
                
                { "font.action.cancel",                "Annuler" },
                { "font.action.ok",                    "OK" },
        };
        
        CONTENTS_600x800_167 = new Object[][] {
        };
        CONTENTS_758x1024_212 = new Object[][] {
        };
        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
