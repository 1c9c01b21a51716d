/*
 * Fills a key-to-value table with the Italian strings, fonts, borders, sizes, gaps and images for
 * a screen that offers to download free samples, join Goodreads or skip with "Non ora". Most
 * numbers that size the layout pass through the inherited pixVal. The exceptions are widths taken
 * straight from KindleSwingUtilities.DEFAULT_KINDLE_SCREEN_SIZE. The table holds no logic, and a
 * value is matched by the exact text of its key, so a key can only be renamed together with the
 * code that asks for it.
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

/**
 * Subclasses KindleResourceBundle and adds no members of its own; all content goes into the
 * inherited CONTENTS_DEFAULT field, which the constructor sets.
 */
public class ActivateResources_it extends KindleResourceBundle
{

    /**
     * Builds every value once, when the bundle is constructed, so the fonts, borders, fillers and
     * both icons are created eagerly rather than on first lookup.
     */
    public ActivateResources_it()
    {
        // Each row pairs a key with its value. The same horizontal amount, pixVal(22.56F), is the
        // left pad of activate.border and the right pad of the samples and text panels, and it is
        // subtracted from the screen width in activate.text_panel.dim, so these should change
        // together. activate.button.preferred.dim halves the screen width with integer division,
        // so a width of 600 gives 300 and 601 also gives 300. Both Box.Filler rows have a zero
        // minimum height and equal preferred and maximum heights, so each acts as a fixed vertical
        // gap that a layout may shrink to nothing.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "activate.link.font", FontCache.getInstance().getFont("dialog", 0, 10)
            }, {
                "activate.link.border", new EmptyBorder(pixVal(1.0F), pixVal(1.0F), pixVal(1.0F), pixVal(1.0F))
            }, {
                "activate.dimensions", new Dimension(KindleSwingUtilities.DEFAULT_KINDLE_SCREEN_SIZE.width, pixVal(291.6F))
            }, {
                "activate.border", new EmptyBorder(0, pixVal(22.56F), 0, 0)
            }, {
                "activate.samples_panel.border", new EmptyBorder(0, 0, 0, pixVal(22.56F))
            }, {
                "activate.samples_panel.icon_text.hgap", new Integer(pixVal(7.92F))
            }, {
                "activate.samples_panel.top_text.vgap", new Integer(pixVal(9.6F))
            }, {
                "activate.samples_panel.text_link.vgap", new Integer(pixVal(8.6F))
            }, {
                "activate.samples.text.template", "{0,choice,0#{0,plural,one {Downlodad estratto gratuito} other {Download dei tuoi {0,number,integer} estratti gratuiti}}}"
            }, {
                "activate.samples.text.font", FontCache.getInstance().getFont("dialog", 0, 11)
            }, {
                "activate.samples.button.text", "Inizia subito a leggere \uf83d"
            }, {
                "activate.text_panel.font", FontCache.getInstance().getFont("dialog", 0, 13)
            }, {
                "activate.text_panel.display", "Ottieni altri consigli e scopri cosa leggono i tuoi amici."
            }, {
                "activate.text_panel.border", BorderFactory.createEmptyBorder(pixVal(4.8F), 0, 0, pixVal(22.56F))
            }, {
                "activate.text_panel.dim", new Dimension(KindleSwingUtilities.DEFAULT_KINDLE_SCREEN_SIZE.width - pixVal(22.56F), pixVal(56.16F))
            }, {
                "activate.gr.icon", createImageIcon("/com/amazon/kindle/control/resources/assets/goodreads_logo.png")
            }, {
                "activate.icon_link.vgap", new Integer(pixVal(6.6F))
            }, {
                "activate.link.text", "Sei gi\340 membro?"
            }, {
                "activate.fanned_book.icon", createImageIcon("/com/amazon/kindle/control/resources/assets/fanned_book.png")
            }, {
                "activate.button.preferred.dim", new Dimension(KindleSwingUtilities.DEFAULT_KINDLE_SCREEN_SIZE.width / 2, pixVal(28.3F))
            }, {
                "activate_join.button.text", "Unisciti a Goodreads"
            }, {
                "activate_not_now.button.text", "Non ora"
            }, {
                "activate.cascadingbooks.panel.size", new Dimension(pixVal(57.6F), pixVal(57.6F))
            }, {
                "activate.cascadingbooks.single.book.panel.size", new Dimension(pixVal(40.8F), pixVal(57.6F))
            }, {
                "activate.cascadingbooks.base.book.size", new Dimension(pixVal(28.08F), pixVal(41.28F))
            }, {
                "activate.cascadingbooks.book.border", new LineBorder(KindleColor.BLACK, pixVal(0.24F))
            }, {
                "activate.cascadingbooks.width.incremenet", new Integer(pixVal(4.8F))
            }, {
                "activate.cascadingbooks.height.incremenet", new Integer(pixVal(7.68F))
            }, {
                "activate.cascadingbooks.bottom.filler", new Box.Filler(new Dimension(0, 0), new Dimension(0, pixVal(12.96F)), new Dimension(0, pixVal(12.96F)))
            }, {
                "activate.text_panel.header.filler", new Box.Filler(new Dimension(0, 0), new Dimension(0, pixVal(7.32F)), new Dimension(0, pixVal(7.32F)))
            }
        });
    }
}
