/*
 * Supplies the Spanish text, header image, Bookerly fonts, layout sizes and borders for the dialog
 * that offers the Bookerly reading font, as one key-value table held by the KindleResourceBundle
 * base class. The constructor builds every value up front and then stores the table, so callers
 * fetch ready-made objects by key. Layout numbers come in three kinds: plain counts such as the
 * ten-row message limit, raw pixel widths such as the 1-pixel black lines and 10-pixel padding of
 * the secondary header border, and sizes scaled through pixVal.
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
 * Values of different types share one table (strings, an image, Font objects, Integer sizes and
 * Border objects), so a caller must cast each value to the type stored under its key.
 */
public class PromptDialogResources_es extends KindleResourceBundle
{

    /**
     * Sizes go through pixVal, so the stored pixel values depend on the screen the bundle is built
     * on.
     */
    public PromptDialogResources_es()
    {
        // Image, font and border objects are created once here, at construction; keys must match
        // the caller's exact spelling, including "seondary".
        final Object[][] contents = {
            { "new.font.prompt.dialog.bookerly.title", "Presentamos Bookerly" },
            { "new.font.prompt.dialog.bookerly.header.secondary", "Una nueva fuente de lectura de Amazon" }, {
                "new.font.prompt.dialog.bookerly.message", new String(
                    "Bookerly se ha creado exclusivamente para Kindle y diseñado para pantallas digitales—para que "
                    + "leas más rápida y fácilmente sin que se te canse la vista.\n\n"
                    + "Pruébala ya. Siempre puedes cambiar la fuente pulsando el botón Texto (Aa)." )
            },
            // buttons
            { "new.font.prompt.dialog.bookerly.option.no", "NO, GRACIAS" },
            { "new.font.prompt.dialog.bookerly.option.yes", "USAR BOOKERLY" },
            // image
            { "new.font.prompt.dialog.bookerly.header.primary.image",
                createImageIcon("/com/amazon/ebook/reader/assets/bookerly.png") },
            // fontCache
            { "new.font.prompt.dialog.bookerly.header.secondary.font",
                FontCache.getInstance().getFont("bookerly", Font.ITALIC, 8) },
            { "new.font.prompt.dialog.bookerly.message.font",
                FontCache.getInstance().getFont("bookerly", Font.PLAIN, 8) },
            // dialog
            { "new.font.prompt.dialog.bookerly.width.portrait", new Integer(pixVal(215.827f)) },
            { "new.font.prompt.dialog.bookerly.width.landscape", new Integer(pixVal(291.607f)) },
            // content
            { "new.font.prompt.dialog.bookerly.header.primary.padding.top", new Integer(pixVal(6.10f)) },
            { "new.font.prompt.dialog.bookerly.header.primary.padding.bottom", new Integer(pixVal(4.8f)) },
            { "new.font.prompt.dialog.bookerly.header.seondary.line.padding", new Integer(pixVal(2.4f)) },
            { "new.font.prompt.dialog.bookerly.header.secondary.border",
                BorderFactory.createCompoundBorder(new MatteBorder(1, 0, 1, 0, KindleColor.BLACK),
                    new EmptyBorder(10, 0, 10, 0)) },
            { "new.font.prompt.dialog.bookerly.message.width", new Integer(pixVal(196.18f)) },
            { "new.font.prompt.dialog.bookerly.message.maxRows", new Integer(10) },
            { "new.font.prompt.dialog.bookerly.message.padding.top", new Integer(pixVal(5.76f)) },
            { "new.font.prompt.dialog.bookerly.message.padding.bottom", new Integer(pixVal(5.76f)) },
            { "new.font.prompt.dialog.bookerly.message.padding.side", new Integer(pixVal(10.08f)) },
            { "new.font.prompt.dialog.commandbar.button.border",
                new FragmentBorder(Color.darkGray, FragmentBorder.TOP) } };
        // Only the default table is assigned here; unlike the JIT and search bundles, this
        // constructor sets none of the per-resolution tables.
        CONTENTS_DEFAULT = contents;
    }
}
