/*
 * Supplies the Spanish entries of the PDF reader's resource bundle as key/value tables that the
 * constructor assigns to inherited fields. The default table holds interface text, some with {0}
 * and {1} placeholders, plus numeric layout settings, a percent formatter and pixel sizes passed
 * through pixVal. Three further tables each give only the native memory limit, in bytes, at a
 * different size.
 */
package com.amazon.ebook.booklet.pdfreader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Rectangle;
import java.text.NumberFormat;

public class PDFReaderImplResources_es extends KindleResourceBundle
{
    /**
     * Every table is built here on each construction, so the pixVal results and the percent
     * formatter are produced at that point.
     */
    public PDFReaderImplResources_es()
    {
        // Values mix strings, a NumberFormat, boxed Integer and Float objects and a Rectangle, so
        // whoever reads a key must cast to the type stored under it.
        CONTENTS_DEFAULT = new Object[][]
        {
            {"pdfreader.pdfnavigator.startReadng.pageOne", "1"},

            // these strings are used in pdf search dialog
            {"pdfreader.pdfsearch.previous", "ANTERIOR"},
            {"pdfreader.pdfsearch.next", "SIGUIENTE"},
            {"pdfreader.pdfsearch.done", "LISTO"},
            {"pdfreader.pdfsearch.stop", "DETENER"},
            {"pdfreader.pdfsearch.search", "Buscar"},
            {"pdfreader.pdfsearch.stringnotfound", "No se ha encontrado \u02bc{0}\u02bc."},
            {"pdfreader.pdfsearch.nomorestringsfound", "No se encontraron m\u00e1s casos de \u02bc{0}\u02bc."},
            {"pdfreader.pdfsearch.dialog.ok", "ACEPTAR"},

            {"pdfreader.pdfopenbook.openmessage", "Abriendo p\u00e1gina {0} de {1} ..."},

            {"page.label.message.format", new String("P\u00e1gina {0}")},
            {"page.label.short.max.message.format", new String("P\u00e1gina {0} de {1}") },

            {"passworddialog.panel.title.isprotected", "Protegido con contrase\u00f1a"},
            {"passworddialog.panel.title.incorrectpassword", "Contrase\u00f1a incorrecta"},

            {"passworddialog.prompt.isprotected", "Este PDF requiere una contrase\u00f1a."},
            {"passworddialog.prompt.incorrectpassword", "Contrase\u00f1a incorrecta. Vuelve a intentarlo."},

            {"pdfreader.progressbar.percentage", NumberFormat.getPercentInstance()},
            {"pdfreader.progressbar.pagename", "P\u00e1gina {0}"},

            {"pdfreader.page.elementlimit", new Integer(7500)},

            {"pdfreader.reflow.notext", "No hay texto en esta p\u00e1gina."},
            {"pdfreader.reflow.paragraph.indent", new Float(4.0f)},
            {"pdfreader.reflow.justification.maximumGapSize", new Float(3.0f)},
            {"pdfreader.reflow.justification.minimumSpaceCount", new Integer(3)},

            // the search dialog height is used for both Portrait and Landscape mode
            {"pdfreader.pdfsearch.dialogHeight", new Integer(pixVal(40.75f))},
            {"pdfreader.pdfsearch.landscape.width", new Integer(pixVal(291.607f))},
            {"pdfreader.pdfsearch.portrait.width", new Integer(pixVal(215.827f))},

            {"pdfreader.native.halftonelimit", new Integer(0)},

            {"pdfreader.preview.rectangle",
                    new Rectangle(pixVal(3.4f), pixVal(3.4f), pixVal(51.6f), pixVal(68.6f))},
            {"pdfreader.preview.borderwidth", new Integer(pixVal(0.68f))},
        };

        // 25*1024*1024 gives 26,214,400 bytes; the product stays well inside int range.
        CONTENTS_600x800_167 = new Object[][]
        {
            {"pdfreader.native.memorylimit", new Integer(25*1024*1024)},
        };
        // 35*1024*1024 gives 36,700,160 bytes.
        CONTENTS_758x1024_212 = new Object[][]
        {
            {"pdfreader.native.memorylimit", new Integer(35*1024*1024)},
        };
        // 55*1024*1024 gives 57,671,680 bytes, the largest of the three limits.
        CONTENTS_1072x1448_300 = new Object[][]
        {
            {"pdfreader.native.memorylimit", new Integer(55*1024*1024)},
        };
    }
}
