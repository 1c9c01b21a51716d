/*
 * Builds the Russian labels, fonts, icons, toolbar sizes and button borders for the reader's large
 * layout. The constructor fills CONTENTS_DEFAULT, which is not declared here, so it is a field
 * inherited from KindleResourceBundle. Unlike the static tables in the other bundles, this table
 * is assigned inside the constructor. As a result, each new instance evaluates every entry again,
 * calling FontCache, createImageIcon and pixVal once per entry.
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

public class ReaderResources_large_ru extends KindleResourceBundle {

    /**
     * The table is assigned only here, so any lookup depends on this constructor having completed.
     */
    public ReaderResources_large_ru() {
        // Sizes are passed through pixVal with fractional arguments. For example, the toolbar
        // separator Dimension is pixVal(0.68f) wide and pixVal(12.96f) high, and the left rigid
        // area is pixVal(0.0f) in both directions. Each button border is a CompoundBorder: an
        // outer black LineBorder two pixels thick around an EmptyBorder. EmptyBorder takes its
        // insets in the order top, left, bottom, right, so the goto menu border pads
        // pixVal(8.640f) above and below and pixVal(5.24f) at each side. The viewnote border has
        // zero side padding. The reader.commandbar.button.border row and its .ru variant carry
        // identical insets. Icons come as normal, disabled and XOR images loaded from classpath
        // paths.
        CONTENTS_DEFAULT = new Object[][] { { "reader.progressbar.font",
                FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },
                { "goto.menu.button.font",
                FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
                { "goto.menu.button.text", "ПЕРЕЙТИ" },
                { "reader.clock.label.font",
                FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },
                { "sharing.button.text", "Поделиться" },
                { "sharing.button.font",
                FontCache.getInstance().getFont("dialog", Font.BOLD, 5) },
                { "sharing.dialog.button.icon",
                createImageIcon("/com/amazon/ebook/reader/assets/share_large.png") },
                { "sharing.dialog.button.icon.disabled",
                createImageIcon("/com/amazon/ebook/reader/assets/share_disabled_large.png") },
                { "sharing.dialog.button.icon.xor",
                createImageIcon("/com/amazon/ebook/reader/assets/shareXOR_large.png") },
                { "font.button.text",
                "ОТОБРАЖЕНИЕ СТРАНИЦЫ" }, // localizable
                { "font.button.font",
                FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
                { "font.menu.img",
                createImageIcon("/com/amazon/ebook/reader/assets/viewOptions_large.png") },
                { "font.menu.img.xor",
                createImageIcon("/com/amazon/ebook/reader/assets/viewOptionsXOR_large.png") },
                { "font.menu.img.disabled",
                createImageIcon("/com/amazon/ebook/reader/assets/viewOptions_disabled_large.png") },

                /* reader constants */

                { "toolbar.separator.size",
                new Dimension(pixVal(0.68f), pixVal(12.96f)) },
                { "toolbar.leftpanel.horizontalstrut.width", new Integer(pixVal(7.80f)) },
                { "toolbar.rightpanel.horizontalstrut.width", new Integer(pixVal(3.72f)) },
                { "toolbar.panel.rigidarea.left",
                new Dimension(pixVal(0.0f), pixVal(0.0f)) },
                { "toolbar.panel.rigidarea.right",
                new Dimension(pixVal(4.08f), pixVal(23.75f)) },

                /* note editor constants */
                { "noteeditor.commandbar.button.border",
                new CompoundBorder(new LineBorder(KindleColor.BLACK, 2), new EmptyBorder(
                        pixVal(6.955f), pixVal(4.055f), pixVal(6.955f), pixVal(4.055f))) },

                /* goto menu constants */
                { "goto.menu.action.button.border",
                new CompoundBorder(new LineBorder(KindleColor.BLACK, 2), new EmptyBorder(
                        pixVal(8.640f), pixVal(5.24f), pixVal(8.640f), pixVal(5.24f))) },

                /* view note constants */
                { "viewnote.commandbar.button.border",
                new CompoundBorder(new LineBorder(KindleColor.BLACK, 2), new EmptyBorder(
                        pixVal(6.955f), pixVal(0.0f), pixVal(6.955f), pixVal(0.0f))) },

                /* command bar constants */
                { "reader.commandbar.button.border",
                new CompoundBorder(new LineBorder(KindleColor.BLACK, 2), new EmptyBorder(
                        pixVal(6.955f), pixVal(2.17f), pixVal(6.955f), pixVal(2.17f))) },
                { "reader.commandbar.button.border.ru",
                new CompoundBorder(new LineBorder(KindleColor.BLACK, 2), new EmptyBorder(
                        pixVal(6.955f), pixVal(2.17f), pixVal(6.955f), pixVal(2.17f))) },

        };
    }

}
