/*
 * Supplies the Japanese text and layout values for a dialog that offers the Bookerly font. These
 * cover a title, two headers, a message, yes and no options, a header image, fonts, widths,
 * paddings and borders. Every value is built once in the constructor into the CONTENTS_DEFAULT
 * table, whose rows each pair a string key with its value.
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
 * Only the default table is filled here; no table for a particular screen size is set. Fractional
 * sizes go through pixVal and are boxed as Integer, while message.maxRows stays a plain 10.
 */
public class PromptDialogResources_ja extends KindleResourceBundle {
    /**
     * Both fonts come from the shared FontCache when the bundle is built, and both are Bookerly at
     * size 8: italic for the secondary header and plain for the message. The header image is
     * loaded here through createImageIcon from a classpath path.
     */
    public PromptDialogResources_ja()
    {
        // The secondary header's compound border draws a one-pixel black line above and below,
        // with 10 pixels of empty space inside each line, so the text sits 11 pixels from the
        // outer top and bottom edges; the command bar border instead draws a dark gray fragment
        // along the top only.
        super();

        // Besides text, this table holds images, fonts, borders and sizes, so a caller must cast
        // each value to the type stored under its key.
        CONTENTS_DEFAULT = new Object[][] {
                {"new.font.prompt.dialog.bookerly.title", "Bookerly新登場"},
                {"new.font.prompt.dialog.bookerly.header.secondary", "Amazonの新しい読書用フォント"},
                {"new.font.prompt.dialog.bookerly.message",
                new String("Bookerlyは、デジタル画面での読みやすさを考慮して設計されたKindle独自のフォントです。—そのため、文章をより速く読むことができ、目も疲れません。\n\nぜひお試しください。文字ボタン（Aa）をタップしていつでもフォントを変更できます。")},
                {"new.font.prompt.dialog.bookerly.option.no", "いいえ"},
                {"new.font.prompt.dialog.bookerly.option.yes", "BOOKERLYを使用"},
                {"new.font.prompt.dialog.bookerly.header.primary.image", createImageIcon("/com/amazon/ebook/reader/assets/bookerly.png")},
                {"new.font.prompt.dialog.bookerly.header.secondary.font", FontCache.getInstance().getFont("bookerly", Font.ITALIC, 8)},
                {"new.font.prompt.dialog.bookerly.message.font", FontCache.getInstance().getFont("bookerly", Font.PLAIN, 8)},
                {"new.font.prompt.dialog.bookerly.width.portrait", new Integer(pixVal(215.827f))},
                {"new.font.prompt.dialog.bookerly.width.landscape", new Integer(pixVal(291.607f))},
                {"new.font.prompt.dialog.bookerly.header.primary.padding.top", new Integer(pixVal(6.1f))},
                {"new.font.prompt.dialog.bookerly.header.primary.padding.bottom", new Integer(pixVal(4.8f))},
                {"new.font.prompt.dialog.bookerly.header.seondary.line.padding", new Integer(pixVal(2.4f))},
                {"new.font.prompt.dialog.bookerly.header.secondary.border", BorderFactory.createCompoundBorder(
                        new MatteBorder(1,0,1,0, KindleColor.BLACK), new EmptyBorder(10,0,10,0))},
                {"new.font.prompt.dialog.bookerly.message.width", new Integer(pixVal(196.18f))},
                {"new.font.prompt.dialog.bookerly.message.maxRows", new Integer(10)},
                {"new.font.prompt.dialog.bookerly.message.padding.top", new Integer(pixVal(5.76f))},
                {"new.font.prompt.dialog.bookerly.message.padding.bottom", new Integer(pixVal(5.76f))},
                {"new.font.prompt.dialog.bookerly.message.padding.side", new Integer(pixVal(10.08f))},
                {"new.font.prompt.dialog.commandbar.button.border", new FragmentBorder(Color.darkGray, FragmentBorder.TOP)},
        };
    }
}
