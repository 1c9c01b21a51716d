/*
 * Portuguese, large-size reader interface resources: fonts, button text, share icons, toolbar
 * spacing and button borders. Every value is built in the constructor, so each new instance
 * creates its own fonts, icons, dimensions and borders. Sizes pass through pixVal, and images come
 * from createImageIcon with asset paths.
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

public class ReaderResources_large_pt extends KindleResourceBundle {

    /**
     * Unlike the ListResourceBundle classes beside it, this class fills CONTENTS_DEFAULT when it
     * is constructed rather than in a static initializer, so the table exists only after an
     * instance is made.
     */
    public ReaderResources_large_pt() {

        // Each border wraps EmptyBorder padding, given as top, left, bottom and right, inside a
        // two-pixel black LineBorder. Side padding is 6.955 for the command bar, 2.17 for its ru
        // variant and 0 for the view-note bar. The left rigid area is zero in both directions. The
        // fonts come from FontCache as dialog fonts at sizes 5 to 9.
        CONTENTS_DEFAULT = new Object[][] {

                {"reader.progressbar.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},   
                {"goto.menu.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
                {"goto.menu.button.text", "IR PARA"},
                {"reader.clock.label.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
                {"sharing.button.text", "Compartilhar"},
                {"sharing.button.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 5)},
                {"sharing.dialog.button.icon", createImageIcon("/com/amazon/ebook/reader/assets/share_large.png")},
                {"sharing.dialog.button.icon.disabled", createImageIcon("/com/amazon/ebook/reader/assets/share_disabled_large.png")},
                {"sharing.dialog.button.icon.xor", createImageIcon("/com/amazon/ebook/reader/assets/shareXOR_large.png")},
                {"toolbar.separator.size", new Dimension(pixVal(.68f), pixVal(12.96f))},                
                {"toolbar.leftpanel.horizontalstrut.width", new Integer(pixVal(7.8f))},
                {"toolbar.rightpanel.horizontalstrut.width", new Integer(pixVal(3.72f))},
                {"toolbar.panel.rigidarea.left", new Dimension(pixVal(0), pixVal(0))},
                {"toolbar.panel.rigidarea.right", new Dimension(pixVal(4.08f), pixVal(23.75f))},
                {"goto.menu.action.button.border",new CompoundBorder(new LineBorder(KindleColor.BLACK, 2), new EmptyBorder(pixVal(8.64f),pixVal(5.24f),pixVal(8.64f),pixVal(5.24f)))},
                {"reader.commandbar.button.border", new CompoundBorder(new LineBorder(KindleColor.BLACK, 2), new EmptyBorder(pixVal(6.955f),pixVal(6.955f),pixVal(6.955f),pixVal(6.955f)))},
                {"reader.commandbar.button.border.ru",new CompoundBorder(new LineBorder(KindleColor.BLACK, 2), new EmptyBorder(pixVal(6.955f),pixVal(2.17f),pixVal(6.955f),pixVal(2.17f)))},
                {"noteeditor.commandbar.button.border",new CompoundBorder(new LineBorder(KindleColor.BLACK, 2), new EmptyBorder(pixVal(6.955f),pixVal(4.055f),pixVal(6.955f),pixVal(4.055f)))},
                {"viewnote.commandbar.button.border", new CompoundBorder(new LineBorder(KindleColor.BLACK, 2), new EmptyBorder(pixVal(6.955f),pixVal(0),pixVal(6.955f),pixVal(0)))},

        };
    }
}
