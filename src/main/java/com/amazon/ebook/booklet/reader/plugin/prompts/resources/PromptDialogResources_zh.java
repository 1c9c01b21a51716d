/*
 * Builds the Chinese lookup table that the Bookerly font prompt dialog reads by key. The table
 * holds the title, the header text, the message, the two option labels, the header image, the
 * Bookerly fonts, and the widths, paddings and borders of the layout. The whole table is assigned
 * to CONTENTS_DEFAULT in the constructor of a KindleResourceBundle subclass, so every value exists
 * only once an instance has been built. This class sets no screen-specific tables.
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
 * Chinese resources for the Bookerly font prompt. Besides strings, the table holds fonts, an icon,
 * borders and sizes.
 */
public class PromptDialogResources_zh extends KindleResourceBundle
{

    /**
     * Widths, paddings and line spacing pass through pixVal, but the secondary header border stays
     * in raw pixels and does not scale with the screen. It is a one-pixel black line above and
     * below, wrapped around ten pixels of empty space. The message row limit of 10 is a count, not
     * a size, so it is also left unscaled. The two Bookerly fonts share size 8 and differ only in
     * the second getFont argument: 2 for the secondary header and 0 for the message. The message
     * text contains two newlines, which split it into two paragraphs.
     */
    public PromptDialogResources_zh()
    {
        // Values are built when the constructor runs, so pixVal scaling, image loading and
        // FontCache lookups happen at that point.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "new.font.prompt.dialog.bookerly.title", "Bookerly \u7B80\u4ECB"
            }, {
                "new.font.prompt.dialog.bookerly.header.secondary", "\u5168\u65B0\u9605\u8BFB\u5B57\u4F53\uFF0C\u4E9A\u9A6C\u900A\u51FA\u54C1"
            }, {
                "new.font.prompt.dialog.bookerly.message", new String("Bookerly \u4E13\u4E3A Kindle \u6253\u9020\uFF0C\u975E\u5E38\u9002\u5408\u7535\u5B50\u5C4F\u5E55\u2014\u9605\u8BFB\u65F6\u901F\u5EA6\u66F4\u5FEB\u3001\u66F4\u8F7B\u677E\uFF0C\u773C\u775B\u4E0D\u6613\u75B2\u52B3\u3002\n\n\u8BD5\u8BD5\u7528\u5B83\u6765\u9605\u8BFB\u5427\u3002\u60A8\u53EF\u4EE5\u70B9\u51FB\u3010\u6587\u672C\u3011(Aa) \u968F\u65F6\u66F4\u6539\u5B57\u4F53\u3002")
            }, {
                "new.font.prompt.dialog.bookerly.option.no", "\u4E0D\u4E86\uFF0C\u8C22\u8C22"
            }, {
                "new.font.prompt.dialog.bookerly.option.yes", "\u4F7F\u7528 BOOKERLY"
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
