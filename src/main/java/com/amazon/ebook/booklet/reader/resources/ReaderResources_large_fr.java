/*
 * Supplies French label text, fonts, share button icons, toolbar spacing and padded button borders
 * for the reader's toolbar, go-to menu and command bars. The table is built by the constructor.
 * Only the inherited default table is filled here; no resolution-specific table is assigned. Icons
 * are loaded through createImageIcon from paths inside the reader assets package.
 */
package com.amazon.ebook.booklet.reader.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Localized resources for Reader component.
 * <p>
 * These resources are used only for <strong>LARGE</strong> fonts.
 */
public class ReaderResources_large_fr extends KindleResourceBundle
{
    /**
     * Runs the FontCache and createImageIcon calls at construction, so the three share icons are
     * loaded when the bundle is instantiated rather than on first lookup.
     */
    public ReaderResources_large_fr()
    {
        // Each of the five button borders wraps a black line border of width 2 around an empty
        // border whose padding comes through pixVal. The width 2 is a literal and is not passed
        // through pixVal. Top and bottom padding is 6.955 everywhere except the go-to button's
        // 8.64. Horizontal padding varies: 5.24 for the go-to button, 6.955 and 2.17 for the two
        // command bar variants, 4.055 for the note editor and 0 for view note. The left toolbar
        // rigid area is zero in both directions.
        CONTENTS_DEFAULT = new Object[][] {
            // Progress bar, clock and goto menu font and text

            {"reader.progressbar.font"     , FontCache.getInstance().getFont("dialog", 1, 7)},
            {"goto.menu.button.font", FontCache.getInstance().getFont("dialog", 0, 9)},
            {"goto.menu.button.text", "Aller \u00e0"},
            {"reader.clock.label.font"     , FontCache.getInstance().getFont("dialog", 1, 7)},

            // Sharing Font and Text

            {"sharing.button.text", "Partager"},
            {"sharing.button.font", FontCache.getInstance().getFont("dialog", 1, 5)},
            {"sharing.dialog.button.icon", createImageIcon("/com/amazon/ebook/reader/assets/share_large.png")},
            {"sharing.dialog.button.icon.disabled", createImageIcon("/com/amazon/ebook/reader/assets/share_disabled_large.png")},
            {"sharing.dialog.button.icon.xor", createImageIcon("/com/amazon/ebook/reader/assets/shareXOR_large.png")},
            // ToolBar
            {"toolbar.separator.size",         new Dimension(pixVal(0.68f), pixVal(12.96f))},

            {"toolbar.leftpanel.horizontalstrut.width", new Integer(pixVal(7.8f))},
            {"toolbar.rightpanel.horizontalstrut.width", new Integer(pixVal(3.72f))},
            {"toolbar.panel.rigidarea.left", new Dimension(pixVal(0.0f), pixVal(0.0f))},
            {"toolbar.panel.rigidarea.right", new Dimension(pixVal(4.08f), pixVal(23.75f))},

            // Goto menu Border
            {"goto.menu.action.button.border",         new CompoundBorder(
                    new LineBorder(KindleColor.BLACK,2),
                        new EmptyBorder(pixVal(8.64f), pixVal(5.24f), pixVal(8.64f),pixVal(5.24f ) ))},

            // Command bar borders
            {"reader.commandbar.button.border",              new CompoundBorder(
                    new LineBorder(KindleColor.BLACK,2),
                        new EmptyBorder(pixVal(6.955f), pixVal(6.955f), pixVal(6.955f), pixVal(6.955f) ))},
            {"reader.commandbar.button.border.ru",           new CompoundBorder(
                    new LineBorder(KindleColor.BLACK,2),
                        new EmptyBorder(pixVal(6.955f), pixVal(2.17f), pixVal(6.955f), pixVal(2.17f) ))},
            
            //Note commandbar 
            {"noteeditor.commandbar.button.border",    new CompoundBorder(
                    new LineBorder(KindleColor.BLACK,2),
                        new EmptyBorder(pixVal(6.955f), pixVal(4.055f), pixVal(6.955f), pixVal(4.055f) ))},
            
            //Viewnote commandbar
            {"viewnote.commandbar.button.border", new CompoundBorder(
                    new LineBorder(KindleColor.BLACK,2),
                        new EmptyBorder(pixVal(6.955f), pixVal(0f), pixVal(6.955f), pixVal(0f) ))}
        };
    }
}
