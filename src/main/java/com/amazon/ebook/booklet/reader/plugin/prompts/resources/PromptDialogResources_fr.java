/*
 * Provides the French content and layout of the dialog that offers the Bookerly font. This covers
 * the title, header and message text, the two button labels, a header image, fonts, sizes,
 * paddings and borders. All values are built once in the constructor and stored in the inherited
 * default table, so the image, font and border objects exist as soon as the bundle is
 * instantiated. Only the default table is assigned; this constructor does not touch the other
 * inherited tables.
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
 * Resource bundles for prompt dialogs.
 */
public class PromptDialogResources_fr extends KindleResourceBundle
{
    /**
     * Hardcoded resources locale to load it into the resource bundle.
     */
    public PromptDialogResources_fr()
    {
        // Text rows come first, then rendering objects. The secondary header uses Bookerly italic
        // at size 8 and the message uses Bookerly plain at size 8, both taken from the shared
        // FontCache instance. Dimension values are passed through pixVal and boxed as Integer,
        // while message.maxRows is a fixed count of 10 and the border widths are fixed pixels. The
        // compound border's outer part draws a 1-pixel black line above and below the secondary
        // header, with 10 pixels of empty space inside each line. The command bar buttons get a
        // dark gray FragmentBorder on the TOP side.
        CONTENTS_DEFAULT = new Object[][] {
                // Bookerly font prompt
                {"new.font.prompt.dialog.bookerly.title", "Découvrez Bookerly"},
                {"new.font.prompt.dialog.bookerly.header.secondary", "Nouvelle police de lecture par Amazon"},
                {"new.font.prompt.dialog.bookerly.message", new String("La police Bookerly a été créée exclusivement pour Kindle et conçue pour les écrans numériques—pour une meilleure lisibilité et moins de fatigue oculaire.\n\nEssayez-la. Vous pouvez toujours changer votre police en touchant le bouton Texte (Aa).")},
                {"new.font.prompt.dialog.bookerly.option.no", "NON MERCI"},
                {"new.font.prompt.dialog.bookerly.option.yes", "UTILISER BOOKERLY"},
                
                {"new.font.prompt.dialog.bookerly.header.primary.image", createImageIcon("/com/amazon/ebook/reader/assets/bookerly.png")},
                
                {"new.font.prompt.dialog.bookerly.header.secondary.font", FontCache.getInstance().getFont("bookerly", Font.ITALIC, 8)},
                {"new.font.prompt.dialog.bookerly.message.font", FontCache.getInstance().getFont("bookerly", Font.PLAIN, 8)},

                {"new.font.prompt.dialog.bookerly.width.portrait",                      new Integer(pixVal(215.827f))},
                {"new.font.prompt.dialog.bookerly.width.landscape",                     new Integer(pixVal(291.607f))},
                {"new.font.prompt.dialog.bookerly.header.primary.padding.top",          new Integer(pixVal(6.1f))},
                {"new.font.prompt.dialog.bookerly.header.primary.padding.bottom",       new Integer(pixVal(4.8f))},
                {"new.font.prompt.dialog.bookerly.header.seondary.line.padding",        new Integer(pixVal(2.4f))},
                {"new.font.prompt.dialog.bookerly.header.secondary.border",             BorderFactory.createCompoundBorder(
                                                                                     new MatteBorder(1, 0, 1, 0, KindleColor.BLACK),
                                                                                     new EmptyBorder(10, 0, 10, 0))},
                {"new.font.prompt.dialog.bookerly.message.width",                       new Integer(pixVal(196.18f))},
                {"new.font.prompt.dialog.bookerly.message.maxRows",                     new Integer(10)},
                {"new.font.prompt.dialog.bookerly.message.padding.top",                 new Integer(pixVal(5.76f))},
                {"new.font.prompt.dialog.bookerly.message.padding.bottom",              new Integer(pixVal(5.76f))},
                {"new.font.prompt.dialog.bookerly.message.padding.side",                new Integer(pixVal(10.08f))},

                {"new.font.prompt.dialog.commandbar.button.border", new FragmentBorder(Color.darkGray, FragmentBorder.TOP)},
                };
    }
}
