/*
 * Builds one lookup table of German text and layout values for a prompt dialog that introduces the
 * Bookerly font. The table holds the title, the headers, the message, the two option labels, a
 * header image, two fonts from FontCache, widths and paddings passed through pixVal, and two
 * borders. Every key shares the new.font.prompt.dialog prefix. Each value is stored as a plain
 * Object, so code reading a key must cast it to the type placed here.
 */
package com.amazon.ebook.booklet.reader.plugin.prompts.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

/**
 * German text, fonts, sizes and borders for the Bookerly prompt dialog.
 */
public class PromptDialogResources_de
    extends KindleResourceBundle
{

    /**
     * Every value is created once, in this constructor, so the image load, the FontCache lookups
     * and the pixVal conversions all run when the bundle is built. The two fonts differ only in
     * the second argument to getFont. The secondary header border draws one-pixel black lines
     * above and below, outside a fixed 10-pixel top and bottom gap that does not go through
     * pixVal. The message text splits into two paragraphs with a blank line between them, and its
     * maxRows entry is 10.
     */
    public PromptDialogResources_de()
    {
        // Only CONTENTS_DEFAULT is set here; the resolution-specific tables are left as the base
        // class initialises them.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "new.font.prompt.dialog.bookerly.title", "Jetzt neu: Bookerly"
            }, {
                "new.font.prompt.dialog.bookerly.header.secondary", "Eine neue Schriftart von Amazon"
            }, {
                "new.font.prompt.dialog.bookerly.message", new String("Bookerly wurde exklusiv für Kindle erstellt und ist für digitale Bildschirme ausgelegt—Lesen wird schneller und leichter, ihre Augen werden weniger belastet.\n\nVersuchen Sie damit zu lesen. Sie können jederzeit Ihre Schriftart wechseln, indem Sie die Text-Taste (Aa) tippen.")
            }, {
                "new.font.prompt.dialog.bookerly.option.no", "NEIN DANKE"
            }, {
                "new.font.prompt.dialog.bookerly.option.yes", "BOOKERLY VERWENDEN"
            }, {
                "new.font.prompt.dialog.bookerly.header.primary.image", createImageIcon("/com/amazon/ebook/reader/assets/bookerly.png")
            }, {
                "new.font.prompt.dialog.bookerly.header.secondary.font", FontCache.getInstance().getFont("bookerly", 2, 8)
            }, {
                "new.font.prompt.dialog.bookerly.message.font", FontCache.getInstance().getFont("bookerly", 0, 8)
            }, {
                "new.font.prompt.dialog.bookerly.width.portrait", new Integer(pixVal(215.827F))
            }, {
                "new.font.prompt.dialog.bookerly.width.landscape", new Integer(pixVal(291.607F))
            }, {
                "new.font.prompt.dialog.bookerly.header.primary.padding.top", new Integer(pixVal(6.1F))
            }, {
                "new.font.prompt.dialog.bookerly.header.primary.padding.bottom", new Integer(pixVal(4.8F))
            }, {
                "new.font.prompt.dialog.bookerly.header.seondary.line.padding", new Integer(pixVal(2.4F))
            }, {
                "new.font.prompt.dialog.bookerly.header.secondary.border", BorderFactory.createCompoundBorder(new MatteBorder(1, 0, 1, 0, KindleColor.BLACK), new EmptyBorder(10, 0, 10, 0))
            }, {
                "new.font.prompt.dialog.bookerly.message.width", new Integer(pixVal(196.18F))
            }, {
                "new.font.prompt.dialog.bookerly.message.maxRows", new Integer(10)
            }, {
                "new.font.prompt.dialog.bookerly.message.padding.top", new Integer(pixVal(5.76F))
            }, {
                "new.font.prompt.dialog.bookerly.message.padding.bottom", new Integer(pixVal(5.76F))
            }, {
                "new.font.prompt.dialog.bookerly.message.padding.side", new Integer(pixVal(10.08F))
            }, {
                "new.font.prompt.dialog.commandbar.button.border", new FragmentBorder(Color.darkGray, FragmentBorder.TOP)
            }
        });
    }
}
