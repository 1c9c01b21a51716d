/*
 * Builds the Italian text, fonts, icons, sizes and borders for the large reader toolbar and
 * command bars, and stores them in the inherited CONTENTS_DEFAULT table. Every size is given as a
 * float and passed through the inherited pixVal before it is stored. Fonts come from the FontCache
 * singleton, and icons come from classpath image paths through createImageIcon. All of this is
 * built in the constructor, so each font, icon and border exists before any key is looked up.
 */
package com.amazon.ebook.booklet.reader.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/** Italian resource bundle for large-label reader resources.
 */
public class ReaderResources_large_it extends KindleResourceBundle
{
    /**
     * Lookups depend on the table being assigned here, so the constructor must finish before the
     * bundle is read.
     */
    public ReaderResources_large_it()
    {
        // Each command-bar border is a black line of literal width 2, which pixVal does not scale,
        // wrapped around empty padding that pixVal does scale. The .ru variant narrows the
        // horizontal padding from 6.955 to 2.17, and the viewnote border keeps only vertical
        // padding. The left rigid area is 0 by 0, so it adds no space.
        CONTENTS_DEFAULT = new Object[][]{
            {"reader.progressbar.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
            {"goto.menu.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
            {"goto.menu.button.text", "VAI A"},
            {"reader.clock.label.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
            {"sharing.button.text", "Condividi"},
            {"sharing.button.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 5)},
            {"sharing.dialog.button.icon", createImageIcon("/com/amazon/ebook/reader/assets/share_large.png")},
            {"sharing.dialog.button.icon.disabled", createImageIcon("/com/amazon/ebook/reader/assets/share_disabled_large.png")},
            {"sharing.dialog.button.icon.xor", createImageIcon("/com/amazon/ebook/reader/assets/shareXOR_large.png")},
            {"font.button.text", "VISUALIZZAZIONE PAGINA "},
            {"font.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
            {"font.menu.img", createImageIcon("/com/amazon/ebook/reader/assets/viewOptions_large.png")},
            {"font.menu.img.xor", createImageIcon("/com/amazon/ebook/reader/assets/viewOptionsXOR_large.png")},
            {"font.menu.img.disabled", createImageIcon("/com/amazon/ebook/reader/assets/viewOptions_disabled_large.png")},
            {"toolbar.separator.size", new Dimension(pixVal(0.68F), pixVal(12.96F))},
            {"toolbar.leftpanel.horizontalstrut.width", new Integer(pixVal(7.80F))},
            {"toolbar.rightpanel.horizontalstrut.width", new Integer(pixVal(3.72F))},
            {"toolbar.panel.rigidarea.left", new Dimension(pixVal(0.00F), pixVal(0.00F))},
            {"toolbar.panel.rigidarea.right", new Dimension(pixVal(4.08F), pixVal(23.75F))},
            {"goto.menu.action.button.border", new CompoundBorder(new LineBorder(KindleColor.BLACK, 2), new EmptyBorder(pixVal(8.64F), pixVal(5.24F), pixVal(8.64F), pixVal(5.24F)))},
            {"reader.commandbar.button.border", new CompoundBorder(new LineBorder(KindleColor.BLACK, 2), new EmptyBorder(pixVal(6.955F), pixVal(6.955F), pixVal(6.955F), pixVal(6.955F)))},
            {"reader.commandbar.button.border.ru", new CompoundBorder(new LineBorder(KindleColor.BLACK, 2), new EmptyBorder(pixVal(6.955F), pixVal(2.17F), pixVal(6.955F), pixVal(2.17F)))},
            {"noteeditor.commandbar.button.border", new CompoundBorder(new LineBorder(KindleColor.BLACK, 2), new EmptyBorder(pixVal(6.955F), pixVal(4.055F), pixVal(6.955F), pixVal(4.055F)))},
            {"viewnote.commandbar.button.border", new CompoundBorder(new LineBorder(KindleColor.BLACK, 2), new EmptyBorder(pixVal(6.955F), pixVal(0.00F), pixVal(6.955F), pixVal(0.00F)))},
        };
    }
}
