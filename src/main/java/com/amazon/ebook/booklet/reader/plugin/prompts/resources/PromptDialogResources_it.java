/*
 * Supplies the Italian strings, header image, Bookerly fonts, borders and layout sizes that the
 * Bookerly font prompt dialog reads by key. All entries sit in one default table built by the
 * constructor, and no per-resolution tables are set, so screen size changes only the values that
 * pass through pixVal. Values differ in type (String, icon, Font, Integer, Border), so code
 * reading a key must expect the type stored under it.
 */
package com.amazon.ebook.booklet.reader.plugin.prompts.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

/**
 * Italian bundle for the Bookerly font prompt; besides text it holds fonts, borders and pixel
 * sizes for the dialog layout.
 */
public class PromptDialogResources_it extends KindleResourceBundle {

    /**
     * Each row is a two-element key and value pair. The message uses a blank line (\n\n) to split
     * its two paragraphs. Not every number is scaled. maxRows is a plain count of 10. The
     * secondary header border puts a 1-pixel black line above and below (MatteBorder 1,0,1,0) and
     * then 10 pixels of empty space on each of those sides, all in raw pixels. Both Bookerly fonts
     * are requested at size 8: italic for the secondary header and plain for the message. The
     * message width of 196.18 units is narrower than the portrait dialog width of 215.827.
     */
    public PromptDialogResources_it() {
        // Sizes go through pixVal, so each value is in a unit scaled to the device screen and not
        // in raw pixels.
        CONTENTS_DEFAULT = new Object[][]{
            {"new.font.prompt.dialog.bookerly.title",
                "Presentazione di Bookerly"},
            {"new.font.prompt.dialog.bookerly.header.secondary",
                "Un nuovo carattere per la lettura da Amazon"},
            {"new.font.prompt.dialog.bookerly.message",
                new String(
                "Bookerly è stato creato esclusivamente per Kindle"
                + " e progettato per gli schermi digitali—in modo che la lettura sia"
                + " più facile e veloce senza sforzare gli occhi.\n\n"
                + "Prova a leggere con questo carattere. "
                + "Puoi cambiare carattere in qualsiasi momento toccando il pulsante Testo (Aa).")
            },
            {"new.font.prompt.dialog.bookerly.option.no", "NO GRAZIE"},
            {"new.font.prompt.dialog.bookerly.option.yes", "USA BOOKERLY"},
            {"new.font.prompt.dialog.bookerly.header.primary.image",
                createImageIcon("/com/amazon/ebook/reader/assets/bookerly.png")},
            {"new.font.prompt.dialog.bookerly.header.secondary.font",
                FontCache.getInstance().getFont("bookerly", Font.ITALIC, 8)
            },
            {"new.font.prompt.dialog.bookerly.message.font",
                FontCache.getInstance().getFont("bookerly", Font.PLAIN, 8)
            },
            {"new.font.prompt.dialog.bookerly.width.portrait", new Integer(pixVal(215.827f))},
            {"new.font.prompt.dialog.bookerly.width.landscape", new Integer(pixVal(291.607f))},
            {"new.font.prompt.dialog.bookerly.header.primary.padding.top", new Integer(pixVal(6.1f))},
            {"new.font.prompt.dialog.bookerly.header.primary.padding.bottom", new Integer(pixVal(4.8f))},
            {"new.font.prompt.dialog.bookerly.header.seondary.line.padding", new Integer(pixVal(2.4f))},
            {"new.font.prompt.dialog.bookerly.header.secondary.border",
                BorderFactory.createCompoundBorder(
                new MatteBorder(1, 0, 1, 0, KindleColor.BLACK),
                new EmptyBorder(10, 0, 10, 0))
            },
            {"new.font.prompt.dialog.bookerly.message.width", new Integer(pixVal(196.18f))},
            {"new.font.prompt.dialog.bookerly.message.maxRows", new Integer(10)},
            {"new.font.prompt.dialog.bookerly.message.padding.top", new Integer(pixVal(5.76f))},
            {"new.font.prompt.dialog.bookerly.message.padding.bottom", new Integer(pixVal(5.76f))},
            {"new.font.prompt.dialog.bookerly.message.padding.side", new Integer(pixVal(10.08f))},
            {"new.font.prompt.dialog.commandbar.button.border",
                new FragmentBorder(Color.darkGray, FragmentBorder.TOP)}
        };
    }
}
