/*
 * Supplies the Japanese values for the Goodreads activation screen (fonts, borders, sizes, gaps,
 * icons, fillers and display strings), each stored under a string key. The constructor builds
 * everything once per instance by assigning the inherited CONTENTS_DEFAULT table. Sizes go through
 * the inherited pixVal, which turns each float figure into the int that the Dimension, EmptyBorder
 * and LineBorder constructors take.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * ActivateResources - Japanese
 */
public class ActivateResources_ja extends KindleResourceBundle {
    /**
     * The annotation only silences boxing-related compiler warnings for this constructor; it
     * changes no value in the table.
     */
    @SuppressWarnings("boxing")
    public ActivateResources_ja() {

        // Each row pairs a key with a value whose type differs from row to row (Font, Border,
        // Dimension, Integer, String, icon, Box.Filler), so a reader of a key must expect that
        // key's type. The figure 22.56 recurs as the left inset of activate.border and the right
        // inset of the samples and text panels, and activate.text_panel.dim subtracts it from the
        // default screen width, so change them together. The samples template wraps a plural with
        // one and other branches inside a choice whose only limit is 0#; the other branch inserts
        // the count as an integer. Each Box.Filler has a zero minimum and equal preferred and
        // maximum heights, so it can shrink but not grow. Being one Swing component, it sits in
        // one container at a time.
        CONTENTS_DEFAULT = new Object[][] {
                { "activate.link.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10) },
                { "activate.link.border", new EmptyBorder(pixVal(1.0f), pixVal(1.0f), pixVal(1.0f),
                        pixVal(1.0f)) },

                { "activate.dimensions", new Dimension(KindleSwingUtilities.DEFAULT_KINDLE_SCREEN_SIZE.width, pixVal(291.6f)) },
                { "activate.border", new EmptyBorder(0, pixVal(22.56f), 0, 0) },

                { "activate.samples_panel.border", new EmptyBorder(0, 0, 0, pixVal(22.56f)) },
                { "activate.samples_panel.icon_text.hgap", new Integer(pixVal(7.92f)) },
                { "activate.samples_panel.top_text.vgap", new Integer(pixVal(9.6f)) },
                { "activate.samples_panel.text_link.vgap", new Integer(pixVal(8.6f)) },
                { "activate.samples.text.template",
                        "{0,choice,0#{0,plural,one {無料サンプルをダウンロードしています} other {無料サンプルを{0,number,integer}冊ダウンロードしています}}}" },
                { "activate.samples.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 11) },
                { "activate.samples.button.text", "今すぐ読む \uf83d" },

                { "activate.text_panel.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 13) },
                { "activate.text_panel.display",
                        "本のおすすめがさらに充実するだけでなく、友達が読んでいる本をチェックすることもできます。" },

                { "activate.text_panel.border", BorderFactory.createEmptyBorder(pixVal(4.8f), 0, 0,
                        pixVal(22.56f)) },

                { "activate.text_panel.dim",
                        new Dimension(KindleSwingUtilities.DEFAULT_KINDLE_SCREEN_SIZE.width - pixVal(22.56f), pixVal(56.16f)) },

                { "activate.gr.icon", createImageIcon("/com/amazon/kindle/control/resources/assets/goodreads_logo.png") },
                { "activate.icon_link.vgap", new Integer(pixVal(6.6f)) },
                { "activate.link.text", "すでにご利用の場合" },

                { "activate.fanned_book.icon", createImageIcon("/com/amazon/kindle/control/resources/assets/fanned_book.png") },

                { "activate.button.preferred.dim",
                        new Dimension(KindleSwingUtilities.DEFAULT_KINDLE_SCREEN_SIZE.width / 2, pixVal(28.3f)) },

                { "activate_join.button.text", "Goodreadsを開始" },
                { "activate_not_now.button.text", "今は利用しない" },

                { "activate.cascadingbooks.panel.size", new Dimension(pixVal(57.6f), pixVal(57.6f)) },
                { "activate.cascadingbooks.single.book.panel.size", new Dimension(pixVal(40.8f), pixVal(57.6f)) },
                { "activate.cascadingbooks.base.book.size", new Dimension(pixVal(28.08f), pixVal(41.28f)) },
                { "activate.cascadingbooks.book.border", new LineBorder(KindleColor.BLACK, pixVal(.24f)) },
                { "activate.cascadingbooks.width.incremenet", new Integer(pixVal(4.8f)) },
                { "activate.cascadingbooks.height.incremenet", new Integer(pixVal(7.68f)) },                
                { "activate.cascadingbooks.bottom.filler", new Box.Filler(new Dimension(0, 0), new Dimension(0, pixVal(12.96f)),
                        new Dimension(0, pixVal(12.96f))) },

                { "activate.text_panel.header.filler", new Box.Filler(new Dimension(0, 0), new Dimension(0, pixVal(7.32f)),
                        new Dimension(0, pixVal(7.32f))) } };
    }
}
