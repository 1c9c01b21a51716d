/*
 * Resource bundle for the dialog that offers the reader a new reading font. Its constructor fills
 * the inherited CONTENTS_DEFAULT table with key/value pairs: strings for the title, header,
 * message and two buttons, plus the header image, fonts, borders and layout sizes. Most sizes are
 * passed through pixVal and boxed as Integer, so callers read them back as Integer objects by key.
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

public class PromptDialogResources extends KindleResourceBundle {

    /**
     * Creates a new instance of PromptDialogResources
     */
    public PromptDialogResources() {

        // The table is rebuilt on every construction, so each new bundle loads the header image
        // and looks up its fonts again. Values are of mixed types, so readers must cast each one
        // to the type stored under its key.
        CONTENTS_DEFAULT = new Object[][] {

            { "new.font.prompt.dialog.bookerly.title", "Introducing Bookerly" },
            { "new.font.prompt.dialog.bookerly.header.secondary", "A new reading font from Northwind" },
            { "new.font.prompt.dialog.bookerly.message", new String("Bookerly was created exclusively for Kindle, and designed for digital screens\u2014so reading is faster and easier with less eye strain.\n\nTry reading with it. You can always change your font by tapping the Text button (Aa).") },
            { "new.font.prompt.dialog.bookerly.option.no", "NO THANKS" },
            { "new.font.prompt.dialog.bookerly.option.yes", "USE BOOKERLY" },
            { "new.font.prompt.dialog.bookerly.header.primary.image", createImageIcon("/com/amazon/ebook/reader/assets/bookerly.png") },
            { "new.font.prompt.dialog.bookerly.header.secondary.font", FontCache.getInstance().getFont( "bookerly", 2, 8 ) },
            { "new.font.prompt.dialog.bookerly.message.font", FontCache.getInstance().getFont( "bookerly", 0, 8 ) },

            { "new.font.prompt.dialog.bookerly.width.portrait", new Integer(pixVal(215.827F)) },
            { "new.font.prompt.dialog.bookerly.width.landscape", new Integer(pixVal(291.607F)) },
            { "new.font.prompt.dialog.bookerly.header.primary.padding.top", new Integer(pixVal(6.1F)) },
            { "new.font.prompt.dialog.bookerly.header.primary.padding.bottom", new Integer(pixVal(4.8F)) },
            { "new.font.prompt.dialog.bookerly.header.seondary.line.padding", new Integer(pixVal(2.4F)) },
            { "new.font.prompt.dialog.bookerly.header.secondary.border", BorderFactory.createCompoundBorder(new MatteBorder(1, 0, 1, 0, KindleColor.BLACK), new EmptyBorder(10, 0, 10 ,0)) },
            { "new.font.prompt.dialog.bookerly.message.width", new Integer(pixVal(196.18F)) },
            { "new.font.prompt.dialog.bookerly.message.maxRows", new Integer(10) },
            { "new.font.prompt.dialog.bookerly.message.padding.top", new Integer(pixVal(5.76F)) },
            { "new.font.prompt.dialog.bookerly.message.padding.bottom", new Integer(pixVal(5.76F)) },
            { "new.font.prompt.dialog.bookerly.message.padding.side", new Integer(pixVal(10.08F)) },
            { "new.font.prompt.dialog.commandbar.button.border", new FragmentBorder(Color.darkGray, FragmentBorder.TOP) },
        };
    }
}
