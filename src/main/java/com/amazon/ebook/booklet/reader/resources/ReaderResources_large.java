/*
 * Supplies fonts, icons, sizes and button borders for the reader toolbar, go-to menu and command
 * bars as a KindleResourceBundle. Its table is built in the constructor rather than held in a
 * static array. Lengths are written as fractional values and passed through the inherited pixVal,
 * which yields the int each AWT constructor needs. Font point sizes and border line widths are
 * literal and are not passed through pixVal.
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

public class ReaderResources_large extends KindleResourceBundle
{

    /**
     * Each instance builds its own table in the inherited CONTENTS_DEFAULT field, so the FontCache
     * calls, createImageIcon calls and border objects run again every time one is constructed.
     */
    public ReaderResources_large()
    {
        // Each border pairs a 2-pixel black line, not scaled by pixVal, with an EmptyBorder whose
        // insets run top, left, bottom, right. The command-bar variants differ only in horizontal
        // padding: 6.955 on each side by default, 4.055 for the note editor, 2.17 for the .ru key
        // and 0.0 for the view-note key.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "reader.progressbar.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)
            }, {
                "goto.menu.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)
            }, {
                "goto.menu.button.text", "GO TO"
            }, {
                "reader.clock.label.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)
            }, {
                "sharing.button.text", "Share"
            }, {
                "sharing.button.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 5)
            }, {
                "sharing.dialog.button.icon", createImageIcon("/com/amazon/ebook/reader/assets/share_large.png")
            }, {
                "sharing.dialog.button.icon.disabled", createImageIcon("/com/amazon/ebook/reader/assets/share_disabled_large.png")
            }, {
                "sharing.dialog.button.icon.xor", createImageIcon("/com/amazon/ebook/reader/assets/shareXOR_large.png")
            }, {
                "toolbar.separator.size", new Dimension(pixVal(0.68F), pixVal(12.96F))
            }, {
                "toolbar.leftpanel.horizontalstrut.width", new Integer(pixVal(7.8F))
            }, {
                "toolbar.rightpanel.horizontalstrut.width", new Integer(pixVal(3.72F))
            }, {
                "toolbar.panel.rigidarea.left", new Dimension(pixVal(0.0F), pixVal(0.0F))
            }, {
                "toolbar.panel.rigidarea.right", new Dimension(pixVal(4.08F), pixVal(23.75F))
            }, {
                "goto.menu.action.button.border", 
                new CompoundBorder(new LineBorder(KindleColor.BLACK, 2), new EmptyBorder(pixVal(8.64F), pixVal(5.24F), pixVal(8.64F), pixVal(5.24F))) 
            }, {
                "reader.commandbar.button.border", new CompoundBorder(new LineBorder(KindleColor.BLACK, 2), new EmptyBorder(pixVal(6.955F), pixVal(6.955F), pixVal(6.955F), pixVal(6.955F)))
            }, {
                "reader.commandbar.button.border.ru", new CompoundBorder(new LineBorder(KindleColor.BLACK, 2), new EmptyBorder(pixVal(6.955F), pixVal(2.17F), pixVal(6.955F), pixVal(2.17F)))
            }, {
                "noteeditor.commandbar.button.border", new CompoundBorder(new LineBorder(KindleColor.BLACK, 2), new EmptyBorder(pixVal(6.955F), pixVal(4.055F), pixVal(6.955F), pixVal(4.055F)))
            }, {
                "viewnote.commandbar.button.border", new CompoundBorder(new LineBorder(KindleColor.BLACK, 2), new EmptyBorder(pixVal(6.955F), pixVal(0.0F), pixVal(6.955F), pixVal(0.0F)))
            }
        });
    }
}
