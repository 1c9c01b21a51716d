/*
 * Supplies the UK English text, header image, Bookerly fonts, layout sizes and borders for the
 * Bookerly prompt dialog as key-value rows in the inherited CONTENTS_DEFAULT table. Each row pairs
 * a key string with its value, so keys must match exactly as written, including the seondary
 * spelling of the line padding key. Layout sizes given as floats pass through the inherited pixVal
 * before being boxed as Integer.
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
 * UK English resources for the one-time prompt that offers the Bookerly font. Only the default
 * table is filled, so every screen gets these values.
 */
public class PromptDialogResources_en_GB extends KindleResourceBundle
{
    /**
     * The table is built in the constructor rather than as a static field because the entries call
     * the inherited pixVal and createImageIcon. Images and fonts are therefore loaded each time an
     * instance is made.
     */
    public PromptDialogResources_en_GB()
    {
        CONTENTS_DEFAULT = new Object[][]{
            {"new.font.prompt.dialog.bookerly.title", "Introducing Bookerly"},
            {"new.font.prompt.dialog.bookerly.header.secondary", "A new reading font from Amazon"},
            {"new.font.prompt.dialog.bookerly.message", new String("Bookerly was created exclusively for Kindle and designed for digital screens\u2014so reading is faster and easier with less eye strain.\n\n"
                                                                   + "Try reading with it. You can always change your font by tapping the Text button (Aa).")},
           {"new.font.prompt.dialog.bookerly.option.no", "NO THANKS"},
           {"new.font.prompt.dialog.bookerly.option.yes", "USE BOOKERLY"},
           {"new.font.prompt.dialog.bookerly.header.primary.image", createImageIcon("/com/amazon/ebook/reader/assets/bookerly.png")},
           {"new.font.prompt.dialog.bookerly.header.secondary.font", FontCache.getInstance().getFont("bookerly", Font.ITALIC, 8)},
           {"new.font.prompt.dialog.bookerly.message.font", FontCache.getInstance().getFont("bookerly", Font.PLAIN, 8)},
           {"new.font.prompt.dialog.bookerly.width.portrait", Integer.valueOf(pixVal(215.827f))},
           {"new.font.prompt.dialog.bookerly.width.landscape", Integer.valueOf(pixVal(291.607f))},
           {"new.font.prompt.dialog.bookerly.header.primary.padding.top", Integer.valueOf(pixVal(6.1f))},
           {"new.font.prompt.dialog.bookerly.header.primary.padding.bottom", Integer.valueOf(pixVal(4.8f))},
           {"new.font.prompt.dialog.bookerly.header.seondary.line.padding", Integer.valueOf(pixVal(2.4f))},
           {"new.font.prompt.dialog.bookerly.header.secondary.border", BorderFactory.createCompoundBorder(new MatteBorder(1, 0, 1, 0, KindleColor.BLACK), new EmptyBorder(10, 0, 10, 0)) },
           {"new.font.prompt.dialog.bookerly.message.width", Integer.valueOf(pixVal(196.18f))},
           {"new.font.prompt.dialog.bookerly.message.maxRows", Integer.valueOf(10)},
           {"new.font.prompt.dialog.bookerly.message.padding.top", Integer.valueOf(pixVal(5.76f))},
           {"new.font.prompt.dialog.bookerly.message.padding.bottom", Integer.valueOf(pixVal(5.76f))},
           {"new.font.prompt.dialog.bookerly.message.padding.side", Integer.valueOf(pixVal(10.08f))},
           {"new.font.prompt.dialog.commandbar.button.border", new FragmentBorder(Color.darkGray, FragmentBorder.TOP)},
        };
    }
}
