/*
 * Builds a fixed table of keys and values for the activation screen's Chinese layout: fonts,
 * borders, sizes, gaps, images and display strings. The constructor fills a 25-row array by index,
 * writes five more rows as an array literal, joins both into one 30-row table, and stores it in
 * the inherited CONTENTS_DEFAULT field. The table is therefore complete once the constructor
 * returns. Each row is a two-element array holding a key and then its value, and any code that
 * reads the bundle must use these keys exactly as spelled.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class ActivateResources_zh extends KindleResourceBundle {

    public ActivateResources_zh() {
        super();
        // Each slot from 0 to 24 is overwritten below with a fresh two-element row, so the inner
        // arrays created here are discarded. Adding a row means raising this length to match, or
        // the extra assignment throws ArrayIndexOutOfBoundsException.
        Object firstContents[][] = new Object[25][2];
        firstContents[0] = (new Object[] {
            "activate.link.font", FontCache.getInstance().getFont("dialog", 0, 10)
        });
        firstContents[1] = (new Object[] {
            "activate.link.border", new EmptyBorder(pixVal(1.0F), pixVal(1.0F), pixVal(1.0F), pixVal(1.0F))
        });
        // Pixel measurements pass through pixVal before becoming insets, gaps or Dimension sizes.
        // Font arguments are handed to the font cache as written.
        firstContents[2] = (new Object[] {
            "activate.dimensions", new Dimension(
                KindleSwingUtilities.DEFAULT_KINDLE_SCREEN_SIZE.width, pixVal(291.6F))
        });
        // The left inset here and the right insets of the samples panel and text panel all use the
        // same 22.56 measure, so changing only one of them makes the sides uneven.
        firstContents[3] = (new Object[] {
            "activate.border", new EmptyBorder(0, pixVal(22.56F), 0, 0)
        });
        firstContents[4] = (new Object[] {
            "activate.samples_panel.border", new EmptyBorder(0, 0, 0, pixVal(22.56F))
        });
        firstContents[5] = (new Object[] {
            "activate.samples_panel.icon_text.hgap", new Integer(pixVal(7.92F))
        });
        firstContents[6] = (new Object[] {
            "activate.samples_panel.top_text.vgap", new Integer(pixVal(9.6F))
        });
        firstContents[7] = (new Object[] {
            "activate.samples_panel.text_link.vgap", new Integer(pixVal(8.6F))
        });
        // The count is argument 0. It selects the phrase form and is also printed as a whole
        // number.
        firstContents[8] = (new Object[] {
            "activate.samples.text.template", "{0,choice,0#{0,plural,one {正在下载免费样章} other {正在下载 {0,number,integer} 个免费样章}}}"
        });
        firstContents[9] = (new Object[] {
            "activate.samples.text.font", FontCache.getInstance().getFont("dialog", 0, 11)
        });
        firstContents[10] = (new Object[] {
            "activate.samples.button.text", "\u7ACB\u5373\u5F00\u59CB\u9605\u8BFB\uF83D"
        });
        firstContents[11] = (new Object[] {
            "activate.text_panel.font", FontCache.getInstance().getFont("dialog", 0, 13)
        });
        firstContents[12] = (new Object[] {
            "activate.text_panel.display", "\u83B7\u53D6\u66F4\u591A\u63A8\u8350\uFF0C\u67E5\u770B\u597D\u53CB\u5728\u8BFB\u4EC0\u4E48\u4E66\u3002"
        });
        firstContents[13] = (new Object[] {
            "activate.text_panel.border", BorderFactory.createEmptyBorder(pixVal(4.8F), 0, 0, pixVal(22.56F))
        });
        // The width is the default screen width minus the 22.56 left inset of activate.border, so
        // this panel's width matches the space left inside that margin.
        firstContents[14] = (new Object[] {
            "activate.text_panel.dim", new Dimension(
                KindleSwingUtilities.DEFAULT_KINDLE_SCREEN_SIZE.width - pixVal(22.56F), pixVal(56.16F))
        });
        firstContents[15] = (new Object[] {
            "activate.gr.icon", createImageIcon("/com/amazon/kindle/control/resources/assets/goodreads_logo.png")
        });
        firstContents[16] = (new Object[] {
            "activate.icon_link.vgap", new Integer(pixVal(6.6F))
        });
        firstContents[17] = (new Object[] {
            "activate.link.text", "\u5DF2\u7ECF\u52A0\u5165\uFF1F"
        });
        firstContents[18] = (new Object[] {
            "activate.fanned_book.icon", createImageIcon("/com/amazon/kindle/control/resources/assets/fanned_book.png")
        });
        // The width is half the default screen width. Integer division drops any remainder, so a
        // width of 601 gives 300.
        firstContents[19] = (new Object[] {
            "activate.button.preferred.dim", new Dimension(
                KindleSwingUtilities.DEFAULT_KINDLE_SCREEN_SIZE.width / 2, pixVal(28.3F))
        });
        firstContents[20] = (new Object[] {
            "activate_join.button.text", "\u52A0\u5165 Goodreads"}
        );
        firstContents[21] = (new Object[] {
            "activate_not_now.button.text", "\u4ee5\u540e\u518d\u8bf4"
        });
        firstContents[22] = (new Object[] {
            "activate.cascadingbooks.panel.size", new Dimension(pixVal(57.6F), pixVal(57.6F))
        });
        firstContents[23] = (new Object[] {
            "activate.cascadingbooks.single.book.panel.size", new Dimension(pixVal(40.8F), pixVal(57.6F))
        });
        firstContents[24] = (new Object[] {
            "activate.cascadingbooks.base.book.size", new Dimension(pixVal(28.08F), pixVal(41.28F))
        });
        // These rows, written as a literal grid, become rows 25 to 29 of the joined table.
        Object moreContents[][] = {
            {
                "activate.cascadingbooks.book.border", new LineBorder(KindleColor.BLACK, pixVal(0.24F))
            }, {
                "activate.cascadingbooks.width.incremenet", new Integer(pixVal(4.8F))
            }, {
                "activate.cascadingbooks.height.incremenet", new Integer(pixVal(7.68F))
            }, {
                "activate.cascadingbooks.bottom.filler", new Box.Filler(new Dimension(0, 0),
                    new Dimension(0, pixVal(12.96F)), new Dimension(0, pixVal(12.96F)))
            }, {
                "activate.text_panel.header.filler", new Box.Filler(new Dimension(0, 0),
                    new Dimension(0, pixVal(7.32F)), new Dimension(0, pixVal(7.32F)))
            }
        };
        // System.arraycopy copies references, so the joined table holds the same row arrays as the
        // two source arrays rather than copies of them.
        Object contents[][] = new Object[firstContents.length + moreContents.length][];
        System.arraycopy(firstContents, 0, contents, 0, firstContents.length);
        System.arraycopy(moreContents, 0, contents, firstContents.length, moreContents.length);
        // The field is assigned last, so it only ever receives the full 30-row table.
        CONTENTS_DEFAULT = contents;
    }
}
