package com.amazon.ebook.booklet.pdfreader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Rectangle;
import java.text.NumberFormat;

/**
 * Brazilian Portuguese Implementation resources.
 *
 */
public class PDFReaderImplResources_pt extends KindleResourceBundle
{
    /**
     * Fills the default table plus per-configuration tables. Keys in the default table are shared.
     * The later tables hold only the native memory limit.
     */
    public PDFReaderImplResources_pt()
    {
        // Values mix strings, numbers, a Rectangle and a NumberFormat, so callers must cast to the
        // type each key stores. Text uses {0}/{1} MessageFormat placeholders. The quote marks
        // around {0} are U+02BC rather than an ASCII apostrophe, because a plain apostrophe would
        // act as MessageFormat's quoting character and hide the placeholder. Non-ASCII letters are
        // written as Unicode escapes.
        CONTENTS_DEFAULT = new Object[][]
        {
                {"pdfreader.pdfnavigator.startReadng.pageOne" , "1" },

                { "pdfreader.pdfsearch.previous", "ANTERIOR" },
                { "pdfreader.pdfsearch.next", "AVAN\u00c7AR" },
                { "pdfreader.pdfsearch.done", "CONCLU\u00cdDO" },
                { "pdfreader.pdfsearch.stop", "PARAR" },
                { "pdfreader.pdfsearch.search", "Pesquisar" },
                { "pdfreader.pdfsearch.stringnotfound", "N\u00e3o foi poss\u00edvel encontrar \u02bc{0}\u02bc." },
                { "pdfreader.pdfsearch.nomorestringsfound", "Nenhuma inst\u00e2ncia de \u02bc{0}\u02bc encontrada." },
                { "pdfreader.pdfsearch.dialog.ok", "OK" },

                { "pdfreader.pdfopenbook.openmessage" , "Abrindo p\u00e1gina {0} de {1}..." },

                { "page.label.message.format", new String( "P\u00e1gina {0}" ) },
                { "page.label.short.max.message.format", new String( "P\u00e1gina {0} de {1}" ) },

                { "passworddialog.panel.title.isprotected", "Protegido por senha" },
                { "passworddialog.panel.title.incorrectpassword", "Senha incorreta" },
        
                { "passworddialog.prompt.isprotected", "Esse PDF exige uma senha." },
                { "passworddialog.prompt.incorrectpassword", "Senha incorreta. Tente novamente." },

                { "pdfreader.progressbar.percentage", NumberFormat.getPercentInstance() },
                { "pdfreader.progressbar.pagename", "P\u00e1gina {0}" },

                { "pdfreader.page.elementlimit" , new Integer(7500) },

                { "pdfreader.reflow.notext", "N\u00e3o h\u00e1 texto nessa p\u00e1gina." },
                { "pdfreader.reflow.paragraph.indent", new Float(4.0f) },
                { "pdfreader.reflow.justification.maximumGapSize", new Float(3.0f) },
                { "pdfreader.reflow.justification.minimumSpaceCount", new Integer(3) },

                /**
                 * Following resources are used for searching text in the book
                 */
                /** Height of search text field */
                { "pdfreader.pdfsearch.dialogHeight" , new Integer( pixVal(40.75f) )},
                /** In landscape mode, search text field width in pixels  */
                { "pdfreader.pdfsearch.landscape.width" , new Integer( pixVal(291.607f) ) },
                /** In portrait mode, search text field width in pixels  */
                { "pdfreader.pdfsearch.portrait.width" , new Integer( pixVal(215.827f) ) },

                { "pdfreader.native.halftonelimit",  new Integer(0) },
                /**
                 * Following resources are used when previewing a PDF book.
                 */
                /**
                 * This rectangle represent the region where the PDF book will be
                 * rendered when previewed.
                 */
                { "pdfreader.preview.rectangle",  new Rectangle(pixVal(3.4f), pixVal(3.4f), pixVal(51.6f), pixVal(68.6f)) },
                /**
                 * Width ( in pixels ) of the left, right, top, bottom borders.
                 */
                { "pdfreader.preview.borderwidth", new Integer(pixVal(0.68f)) }
        };

        // Memory limits are in bytes. For example, 25 * MEGA_BYTE = 25 * 1048576 = 26214400.
        CONTENTS_600x800_167 = new Object[][]
        {
                {"pdfreader.native.memorylimit", new Integer( 25 * MEGA_BYTE ) }
        };

        // 35 * 1048576 = 36700160 bytes. This is well within int range.
        CONTENTS_758x1024_212 = new Object[][]
        {
                {"pdfreader.native.memorylimit", new Integer( 35 * MEGA_BYTE ) }
        };

        // 55 * 1048576 = 57671680 bytes. An int overflows only beyond 2047 megabytes, so larger
        // limits would need a long.
        CONTENTS_1072x1448_300 = new Object[][]
        {
                {"pdfreader.native.memorylimit", new Integer( 55 * MEGA_BYTE ) }
        };
    }

    /** Multiplication factor to change megabyte to byte */
    private static final int MEGA_BYTE = 1024 * 1024;
}
