/*
 * Supplies Russian labels for the PDF reader's contrast toggle, go-to dialog and menu entries,
 * text-reflow switch and OK/Cancel buttons, all in the default table. The per-screen tables are
 * left empty.
 */
package com.amazon.ebook.booklet.reader.plugin.pdf.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class PDFResources_ru extends KindleResourceBundle {

    public PDFResources_ru() {
        // pdf.reflow.enabled holds a Boolean false instead of a string, so any code reading it
        // must expect that type. The reflow labels form an on/off pair. Each NON-NLS marker tells
        // Eclipse not to flag the literal with that index on its line for externalization.
        CONTENTS_DEFAULT = new Object[][] {
            {"pdf.reflow.enabled", new Boolean(false)}, //$NON-NLS-1$

            {"font.toggle.contrast", "Контрастность"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"goto.dialog.title", "Перейти"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"goto.dialog.toc.title", "Содержание"},//$NON-NLS-1$ //$NON-NLS-2$
            {"goto.menu.text", "Перейти..."},//$NON-NLS-1$ //$NON-NLS-2$
            {"goto.menu.toc.text", "Содержание..."},//$NON-NLS-1$ //$NON-NLS-2$

            {"pdf.reflow.on", "Отображать только текст"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"pdf.reflow.off", "Отображать исходную версию"}, //$NON-NLS-1$ //$NON-NLS-2$
            
            {"font.action.cancel", "Отмена"}, //$NON-NLS-1$ //$NON-NLS-2$
            {"font.action.ok", "OK"}, //$NON-NLS-1$ //$NON-NLS-2$
        };

        /**
         * 600x800@167
         */
        CONTENTS_600x800_167 = new Object[][] {

        };

        /**
         * 758x1024@212
         */
        CONTENTS_758x1024_212 = new Object[][] {

        };

        /**
         * 1072x1448@300
         */
        CONTENTS_1072x1448_300 = new Object[][] {

        };
    }

}
