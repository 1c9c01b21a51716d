/*
 * Provides the Spanish strings and layout values for the PDF reader as key/value pairs that the
 * constructor stores in tables inherited from KindleResourceBundle. The default table holds UI
 * text, message patterns with {0} and {1} placeholders, a percent formatter, numeric tuning values
 * and sizes converted through pixVal. Three further tables each hold one key, the native memory
 * limit, under names that read as screen size and density.
 */
package com.amazon.ebook.booklet.pdfreader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Rectangle;
import java.text.NumberFormat;

public class PDFReaderImplResources_es extends KindleResourceBundle
{

    /**
     * Every table is assigned here, so each new instance builds fresh arrays and a new percent
     * formatter and Integer and Float objects.
     */
    public PDFReaderImplResources_es()
    {
        // Each row is a two-element array of key then value, and values mix String, Number,
        // NumberFormat and Rectangle, so readers must cast by key. Sizes go through pixVal before
        // boxing, and the preview Rectangle's x, y, width and height are each converted
        // separately.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "pdfreader.pdfnavigator.startReadng.pageOne", "1"
            }, {
                "pdfreader.pdfsearch.previous", "Anterior"
            }, {
                "pdfreader.pdfsearch.next", "Siguiente"
            }, {
                "pdfreader.pdfsearch.done", "Listo"
            }, {
                "pdfreader.pdfsearch.stop", "Detener"
            }, {
                "pdfreader.pdfsearch.search", "Buscar"
            }, {
                "pdfreader.pdfsearch.stringnotfound", "No se ha encontrado \u201C{0}\u201D."
            }, {
                "pdfreader.pdfsearch.nomorestringsfound", "No se encontraron m\u00E1s casos de \u02BC{0}\u02BC."
            }, {
                "pdfreader.pdfsearch.dialog.ok", "ACEPTAR"
            }, {
                "pdfreader.pdfopenbook.openmessage", "Abriendo p\u00E1gina {0} de {1} ..."
            }, {
                "page.label.message.format", new String("P\u00E1gina {0}")
            }, {
                "page.label.short.max.message.format", new String("P\u00E1gina {0} de {1}")
            }, {
                "passworddialog.panel.title.isprotected", "Protegido con contrase\u00F1a"
            }, {
                "passworddialog.panel.title.incorrectpassword", "Contrase\u00F1a incorrecta"
            }, {
                "passworddialog.prompt.isprotected", "Este PDF requiere una contrase\u00F1a."
            }, {
                "passworddialog.prompt.incorrectpassword", "Contrase\u00F1a incorrecta. Vuelve a intentarlo."
            }, {
                "pdfreader.progressbar.percentage", NumberFormat.getPercentInstance()
            }, {
                "pdfreader.progressbar.pagename", "P\u00E1gina {0}"
            }, {
                "pdfreader.page.elementlimit", new Integer(7500)
            }, {
                "pdfreader.reflow.notext", "No hay texto en esta p\u00E1gina."
            }, {
                "pdfreader.reflow.paragraph.indent", new Float(4F)
            }, {
                "pdfreader.reflow.justification.maximumGapSize", new Float(3F)
            }, {
                "pdfreader.reflow.justification.minimumSpaceCount", new Integer(3)
            }, {
                "pdfreader.pdfsearch.dialogHeight", new Integer(pixVal(40.75F))
            }, {
                "pdfreader.pdfsearch.landscape.width", new Integer(pixVal(291.607F))
            }, {
                "pdfreader.pdfsearch.portrait.width", new Integer(pixVal(215.827F))
            }, {
                "pdfreader.native.halftonelimit", new Integer(0)
            }, {
                "pdfreader.preview.rectangle", new Rectangle(pixVal(3.4F), pixVal(3.4F), pixVal(51.6F), pixVal(68.6F))
            }, {
                "pdfreader.preview.borderwidth", new Integer(pixVal(0.68F))
            }
        });
        // 0x1900000 is 25 × 2^20 = 26,214,400, stored as the only entry of this table.
        CONTENTS_600x800_167 = (new Object[][] {
            {
                "pdfreader.native.memorylimit", new Integer(0x1900000)
            }
        });
        // 0x2300000 is 35 × 2^20 = 36,700,160.
        CONTENTS_758x1024_212 = (new Object[][] {
            {
                "pdfreader.native.memorylimit", new Integer(0x2300000)
            }
        });
        // 0x3700000 is 55 × 2^20 = 57,671,680, the largest of the three limits.
        CONTENTS_1072x1448_300 = (new Object[][] {
            {
                "pdfreader.native.memorylimit", new Integer(0x3700000)
            }
        });
    }
}
