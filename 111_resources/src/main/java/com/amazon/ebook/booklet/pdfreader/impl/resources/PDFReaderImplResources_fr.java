package com.amazon.ebook.booklet.pdfreader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Rectangle;
import java.text.NumberFormat;

/**
 * PDF Reader FR resources.
 */
public class PDFReaderImplResources_fr extends KindleResourceBundle
{
    /**
     * Fills the default table first, then one table per screen size; only the memory limit differs
     * between screens. Sizes that come from pixVal are given in points and turned into pixels for
     * the screen, so edit the point values, not pixel counts. The search messages put non-breaking
     * spaces inside the French quote marks so the searched term in {0} never wraps away from them.
     * The percent format is built here with the JVM's default locale, not French.
     */
    public PDFReaderImplResources_fr()
    {
        // Setup the RB with DEFAULT values
        CONTENTS_DEFAULT = new Object[][] {
            // Strings
            
            /* PDF Navigator */ 
            { "pdfreader.pdfnavigator.startReadng.pageOne", "1" },
            
            /* PDF Search */
            { "pdfreader.pdfsearch.previous",                  "Pr\u00e9c\u00e9dent" },
            { "pdfreader.pdfsearch.next",                      "Suivant" },
            { "pdfreader.pdfsearch.done",                      "Termin\u00e9" },
            { "pdfreader.pdfsearch.stop",                      "Arr\u00eater" },            
            { "pdfreader.pdfsearch.search",                    "Rechercher" },
            { "pdfreader.pdfsearch.stringnotfound",            "\u00ab\u00a0{0}\u00a0\u00bb non trouv\u00e9." }, 
            { "pdfreader.pdfsearch.nomorestringsfound",        "Aucune autre instance de \u00ab\u00a0{0}\u00a0\u00bb n\u02bca \u00e9t\u00e9 trouv\u00e9e." },
            { "pdfreader.pdfsearch.dialog.ok",                 "OK" },
            
            /* Open Book  */
            { "pdfreader.pdfopenbook.openmessage", "Ouverture de la page {0} sur {1}…" },

            /* PDF Util */
            { "page.label.message.format", new String( "Page {0}" ) },
            { "page.label.short.max.message.format", new String( "Page {0} sur {1}" ) },

            /* PDF Password Dialog */
            { "passworddialog.panel.title.isprotected",        "Protégé par un mot de passe" },
            { "passworddialog.panel.title.incorrectpassword",  "Mot de passe incorrect" },
            { "passworddialog.prompt.isprotected",             "Un mot de passe est requis pour ce PDF." },
            { "passworddialog.prompt.incorrectpassword",       "Mot de passe incorrect. Veuillez réessayer." },
            
            // Formats
            { "pdfreader.progressbar.percentage", NumberFormat.getPercentInstance() },
            { "pdfreader.progressbar.pagename",   "Page {0}" },
            // Maximum number of elements on a page
            { "pdfreader.page.elementlimit", new Integer( 7500 ) },            

            { "pdfreader.reflow.notext", "Aucun texte sur cette page." },            
            { "pdfreader.reflow.paragraph.indent", new Float( 4.0f ) },
            { "pdfreader.reflow.justification.maximumGapSize", new Float( 3.0f ) },
            { "pdfreader.reflow.justification.minimumSpaceCount", new Integer( 3 ) },
            { "pdfreader.pdfsearch.dialogHeight", new Integer( pixVal( 40.75f ) ) },
            { "pdfreader.pdfsearch.landscape.width", new Integer( pixVal( 291.607f ) ) },
            { "pdfreader.pdfsearch.portrait.width", new Integer( pixVal( 215.827f ) ) }, 
            { "pdfreader.native.halftonelimit", new Integer( 0 ) },
            
            /* The preview of the PDF is offset by 3.4pt, 51.6pt wide and 68.6pt high.  We specify
            the values in points and convert to pixels. */
            { "pdfreader.preview.rectangle",
                new Rectangle( 
                        pixVal( 3.4f  ), 
                        pixVal( 3.4f ), 
                        pixVal( 51.6f  ), 
                        pixVal( 68.6f ) ) },
            { "pdfreader.preview.borderwidth", new Integer( pixVal( 0.68f ) )},
        };
       
        // Now we have Screen specific objects for
        // 600 x 800 @ 167 ppi
        // 758 x 1024 @ 212 ppi
        // 1072 x 1448 @ 300 ppi
        //
        CONTENTS_600x800_167 = new Object[][] { 
                // max 25Mb of bitmap heap data
            { "pdfreader.native.memorylimit", new Integer( 0x1900000 ) }
        };
        // The memory limits are byte counts written in hex as multiples of 1 MiB (0x100000):
        // 0x1900000 is 25 × 1,048,576 = 26,214,400 bytes. Keep the hex and the "max NNMb" notes in
        // step when changing either.
        CONTENTS_758x1024_212 = new Object[][] { 
                // max 35Mb of bitmap heap data
            { "pdfreader.native.memorylimit", new Integer( 0x2300000 ) }
        };
        // 0x2300000 above is 35 MiB (36,700,160 bytes), and 0x3700000 here is 55 MiB (57,671,680
        // bytes), so the limit grows with screen size. This key appears only in the screen tables,
        // so every screen table needs its own entry.
        CONTENTS_1072x1448_300 = new Object[][] { 
                // max 55Mb of bitmap heap data
            { "pdfreader.native.memorylimit", new Integer( 0x3700000 ) }
        };
    }        
}
