/*
 * Supplies the French text and the numeric, geometric and formatting values that the PDF reader
 * looks up by key, covering navigation, search, password prompts, progress display and reflow. The
 * constructor fills inherited tables of key-value pairs: one default table with every other entry,
 * and three variant tables that each hold only a native memory limit. Values are not all strings:
 * some are Integer, Float, Rectangle or NumberFormat objects, so code that reads a key must cast
 * to the type stored here.
 */
package com.amazon.ebook.booklet.pdfreader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Rectangle;
import java.text.NumberFormat;

/**
 * Entries live in tables inherited from KindleResourceBundle, so this class declares no fields of
 * its own.
 */
public class PDFReaderImplResources_fr extends KindleResourceBundle {

    /**
     * Tables are built per instance, so each new instance calls NumberFormat.getPercentInstance()
     * and every pixVal call again.
     */
    public PDFReaderImplResources_fr() {
        // Each row is a two-element array with the key first and the value second. Strings
        // containing {0} and {1} have indexed placeholders for arguments given at lookup, such as
        // a page number and a page total. Sizes for the search dialog, the preview rectangle and
        // the border width pass through pixVal, whose int result is then boxed. The Rectangle
        // arguments are x, y, width and height, in that order.
        CONTENTS_DEFAULT = new Object[][] {
                { "pdfreader.pdfnavigator.startReadng.pageOne", "1" },
                { "pdfreader.pdfsearch.previous", "PR\u00C9C\u00C9DENT" },
                { "pdfreader.pdfsearch.next", "SUIVANT" },
                { "pdfreader.pdfsearch.done", "TERMIN\u00C9" },
                { "pdfreader.pdfsearch.stop", "ARR\u00CATER" },
                { "pdfreader.pdfsearch.search", "Rechercher" },
                {
                    "pdfreader.pdfsearch.stringnotfound", "\u00AB\u00A0{0}\u00A0\u00BB non trouv\u00E9."
                },
                {
                    "pdfreader.pdfsearch.nomorestringsfound",
                    "Aucune autre instance de \u00AB\u00A0{0}\u00A0\u00BB n\u02BCa \u00E9t\u00E9 trouv\u00E9e."
                },
                { "pdfreader.pdfsearch.dialog.ok", "OK" },
                {
                    "pdfreader.pdfopenbook.openmessage", "Ouverture de la page {0} sur {1} en cours..."
                },
                {
                    "page.label.message.format",
                    new String("Page {0}")
                },
                {
                    "page.label.short.max.message.format",
                    new String("Page {0} sur {1}")
                },

                { "passworddialog.panel.title.isprotected", "Prot\u00e9g\u00e9 par un mot de passe" },
                { "passworddialog.panel.title.incorrectpassword", "Mot de passe incorrect" },
                { "passworddialog.prompt.isprotected", "Un mot de passe est requis pour ce PDF." },
                {
                    "passworddialog.prompt.incorrectpassword",
                    "Mot de passe incorrect. Veuillez r\u00e9essayer."
                },
                {
                    "pdfreader.progressbar.percentage", NumberFormat.getPercentInstance()
                },
                {
                    "pdfreader.progressbar.pagename", "Page {0}"
                },
                {
                    "pdfreader.page.elementlimit", new Integer(7500)
                },
                {
                    "pdfreader.reflow.notext", "Aucun texte sur cette page."
                },
                {
                    "pdfreader.reflow.paragraph.indent", new Float(4.0F)
                },
                {
                    "pdfreader.reflow.justification.maximumGapSize", new Float(3.0F)
                },
                {
                    "pdfreader.reflow.justification.minimumSpaceCount", new Integer(3)
                },
                {
                    "pdfreader.pdfsearch.dialogHeight", new Integer(pixVal(40.75F))
                },
                {
                    "pdfreader.pdfsearch.landscape.width", new Integer(pixVal(291.607F))
                },
                {
                    "pdfreader.pdfsearch.portrait.width", new Integer(pixVal(215.827F))
                },
                {
                    "pdfreader.native.halftonelimit", new Integer(0)
                },
                {
                    "pdfreader.preview.rectangle",
                    new Rectangle(
                            pixVal(3.4F), pixVal(3.4F),
                            pixVal(51.6F), pixVal(68.6F))
                },
                {
                    "pdfreader.preview.borderwidth", new Integer(pixVal(0.68F))
                }
        };

        // The limit is written as a multiple of 1024: 25600 * 1024 is 26,214,400, and this int
        // product is far below Integer.MAX_VALUE.
        CONTENTS_600x800_167 = new Object[][] {
                { "pdfreader.native.memorylimit", new Integer(25600 * 1024)
                }
        };

        // Same key as the other variant tables with a larger limit: 35840 * 1024 is 36,700,160.
        CONTENTS_758x1024_212 = new Object[][] {
                { "pdfreader.native.memorylimit", new Integer(35840 * 1024)
                }
        };

        // Largest of the three limits: 56320 * 1024 is 57,671,680, which still fits in an int.
        CONTENTS_1072x1448_300 = new Object[][] {
                { "pdfreader.native.memorylimit", new Integer(56320 * 1024)
                }
        };
    }

}
