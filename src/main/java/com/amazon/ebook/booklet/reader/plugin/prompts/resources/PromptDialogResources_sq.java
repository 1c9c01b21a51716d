/*
 * Builds the resources for a prompt dialog that introduces the Bookerly font. The text entries are
 * a title, a two-part header, a message of two paragraphs joined by a blank line, and yes and no
 * option labels. The remaining entries are the header image, fonts, widths, paddings, a row limit
 * and borders that lay the dialog out. Every value is created when the bundle is constructed, so
 * the image load, the font lookups and the pixVal calls all run once per instance.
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
 * Uses three members inherited from KindleResourceBundle: the CONTENTS_DEFAULT table it fills, and
 * the createImageIcon and pixVal helpers.
 */
public class PromptDialogResources_sq extends KindleResourceBundle {
    /**
     * Only the default table is assigned, and the resolution-specific tables that the PDF and
     * search bundles set are left alone here. Sizes are fractional values passed through pixVal
     * and boxed as Integer, for example 215.827 for the portrait width and 291.607 for landscape.
     * Both fonts come from the FontCache singleton at size 8, italic for the secondary header and
     * plain for the message.
     */
    public PromptDialogResources_sq() {
        // The secondary header border puts an EmptyBorder inside a one-pixel black MatteBorder
        // that draws only on the top and bottom. The header therefore gets a rule above and below,
        // with 10 pixels between each rule and the content, which makes 11 pixels of inset per
        // side and none on the left or right. The message is capped at 10 rows, with equal top and
        // bottom padding of 5.76 before pixVal, and command bar buttons get a dark gray
        // FragmentBorder on the top edge.
        CONTENTS_DEFAULT = new Object[][] {
                {
                        "new.font.prompt.dialog.bookerly.title", "07844\u300c\u00ccntr\u00f2d\u00f9c\u00ecng B\u00f3\u00f4k\u00e8rly\u300d"
                },
                {
                        "new.font.prompt.dialog.bookerly.header.secondary",
                        "47124\u300c\u00c0 n\u00e9w r\u00ea\u00e0d\u00edng f\u00f5nt fr\u00f6m \u00c1m\u00e1z\u00f8n\u2014\u2014\u2014\u300d"
                },
                {
                        "new.font.prompt.dialog.bookerly.message",
                        new String(
                                "16864\u300cB\u00f2\u00f3k\u00ebrly w\u00e2s cr\u00e8\u00e3t\u00e9d \u00eaxcl\u00fas\u00eev\u00ebly f\u00f4r K\u00efndl\u00e8, \u00e4nd d\u00e9s\u00ecgn\u00ead f\u00f5r d\u00edg\u00eet\u00e5l scr\u00eb\u00e8ns\u2014s\u00f6 r\u00e9\u00e0d\u00efng \u00ecs f\u00e1st\u00ear \u00e2nd \u00eb\u00e3s\u00ed\u00e8r w\u00eeth l\u00e9ss \u00eay\u00eb str\u00e4\u00efn."
                        + "\n\n" + "Try r\u00e8\u00e5d\u00ecng w\u00edth \u00eet. Y\u00f8\u00fb c\u00e0n \u00e1lw\u00e2ys ch\u00e3ng\u00e9 y\u00f2\u00fbr f\u00f3nt by t\u00e4pp\u00efng th\u00ea T\u00ebxt b\u00f9tt\u00f4n (\u00c2\u00e5).\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d")
                },
                {
                        "new.font.prompt.dialog.bookerly.option.no", "28365\u300cN\u00d2 TH\u00c3NKS\u300d"
                },
                {
                        "new.font.prompt.dialog.bookerly.option.yes", "26953\u300c\u00d9S\u00c8 B\u00d3\u00d4K\u00c9RLY\u300d"
                },
                {
                        "new.font.prompt.dialog.bookerly.header.primary.image",
                        createImageIcon("/com/amazon/ebook/reader/assets/bookerly.png")
                },
                {
                        "new.font.prompt.dialog.bookerly.header.secondary.font",
                        FontCache.getInstance().getFont("12950\u300cb\u00f5\u00f6k\u00e8rly\u300d", Font.ITALIC, 8)
                },
                {
                        "new.font.prompt.dialog.bookerly.message.font",
                        FontCache.getInstance().getFont("40942\u300cb\u00f8\u00f2k\u00e9rly\u300d", Font.PLAIN, 8)
                },
                {
                        "new.font.prompt.dialog.bookerly.width.portrait", new Integer(pixVal(215.827f))
                },
                {
                        "new.font.prompt.dialog.bookerly.width.landscape", new Integer(pixVal(291.607f))
                },
                {

                        "new.font.prompt.dialog.bookerly.header.primary.padding.top", new Integer(pixVal(6.1f))
                },
                {

                        "new.font.prompt.dialog.bookerly.header.primary.padding.bottom", new Integer(pixVal(4.8f))
                },
                {
                        "new.font.prompt.dialog.bookerly.header.seondary.line.padding", new Integer(pixVal(2.4f))
                },
                {
                        "new.font.prompt.dialog.bookerly.header.secondary.border",
                        BorderFactory.createCompoundBorder(new javax.swing.border.MatteBorder(1, 0, 1, 0, KindleColor.BLACK),
                                new javax.swing.border.EmptyBorder(10, 0, 10, 0))},
                {

                        "new.font.prompt.dialog.bookerly.message.width", new Integer(pixVal(196.18f))
                },
                {
                        "new.font.prompt.dialog.bookerly.message.maxRows", new Integer(10)
                },
                {
                        "new.font.prompt.dialog.bookerly.message.padding.top", new Integer(pixVal(5.76f))
                },
                {
                        "new.font.prompt.dialog.bookerly.message.padding.bottom", new Integer(pixVal(5.76f))
                },
                {
                        "new.font.prompt.dialog.bookerly.message.padding.side", new Integer(pixVal(10.08f))
                },
                {
                        "new.font.prompt.dialog.commandbar.button.border",
                        new FragmentBorder(Color.darkGray, FragmentBorder.TOP)
                }
        };
    }
}
