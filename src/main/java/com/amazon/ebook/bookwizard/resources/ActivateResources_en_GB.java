/*
 * Builds the key-to-value table for the activation screen: fonts, borders, sizes, gap amounts, two
 * icons, button labels and a message pattern, all created when the bundle is constructed. Every
 * size goes through the inherited pixVal, whose int result feeds each EmptyBorder, Dimension,
 * LineBorder and Integer. Full widths come from KindleSwingUtilities.DEFAULT_KINDLE_SCREEN_SIZE
 * rather than the live screen. The class adds no methods and only fills the inherited
 * CONTENTS_DEFAULT field.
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
 * Holds no state of its own; its whole content is the table assigned in the constructor, so adding
 * or changing an entry means editing that one array literal.
 */
public class ActivateResources_en_GB extends KindleResourceBundle {

    /**
     * Each construction rebuilds every entry, so two instances hold separate border, Dimension and
     * filler objects; createImageIcon is given classpath-style asset paths for the two images.
     */
    public ActivateResources_en_GB() {
        // Each row pairs a string key with its value. The 22.56 left padding of activate.border is
        // subtracted from the screen width in activate.text_panel.dim and reappears as right
        // padding of the samples and text panels, so these four move together.
        // activate.button.preferred.dim takes half the screen width, e.g. 600 becomes 300. Each
        // Box.Filler has a zero minimum and equal preferred and maximum heights, so it can shrink
        // but never grows past its value. The samples template's choice has only a 0# limit, so
        // every count reaches the plural part: 1 gives the singular sentence, 3 gives "Your 3 free
        // samples are downloading".
        CONTENTS_DEFAULT = new Object[][] {
                {"activate.link.font",                                  FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},
                {"activate.link.border",                                new EmptyBorder(pixVal(1.0f), pixVal(1.0f), pixVal(1.0f), pixVal(1.0f))},
                {"activate.dimensions",                                 new Dimension(KindleSwingUtilities.DEFAULT_KINDLE_SCREEN_SIZE.width, pixVal(291.6f))},
                {"activate.border",                                     new EmptyBorder(0, pixVal(22.56f), 0, 0)},
                {"activate.samples_panel.border",                       new EmptyBorder(0, 0, 0, pixVal(22.56f))},
                {"activate.samples_panel.icon_text.hgap",               new Integer(pixVal(7.92f))},
                {"activate.samples_panel.top_text.vgap",                new Integer(pixVal(9.6f))},
                {"activate.samples_panel.text_link.vgap",               new Integer(pixVal(8.6f))},
                {"activate.samples.text.template",                      "{0,choice,0#{0,plural,one {Your free sample is downloading} other {Your {0,number,integer} free samples are downloading}}}"},
                {"activate.samples.text.font",                          FontCache.getInstance().getFont("dialog", Font.PLAIN, 11)},
                {"activate.samples.button.text",                        "Start reading now \uf83d"},
                {"activate.text_panel.font",                            FontCache.getInstance().getFont("dialog", Font.PLAIN, 13)},
                {"activate.text_panel.display",                         "Get more recommendations and see what your friends are reading."},
                {"activate.text_panel.border",                          BorderFactory.createEmptyBorder(pixVal(4.8f), 0, 0, pixVal(22.56f))},
                {"activate.text_panel.dim",                             new Dimension(KindleSwingUtilities.DEFAULT_KINDLE_SCREEN_SIZE.width - pixVal(22.56f), pixVal(56.16f))},
                {"activate.gr.icon",                                    createImageIcon("/com/amazon/kindle/control/resources/assets/goodreads_logo.png")},
                {"activate.icon_link.vgap",                             new Integer(pixVal(6.6f))},
                {"activate.link.text",                                  "Already a member?"},
                {"activate.fanned_book.icon",                           createImageIcon("/com/amazon/kindle/control/resources/assets/fanned_book.png")},
                {"activate.button.preferred.dim",                       new Dimension(KindleSwingUtilities.DEFAULT_KINDLE_SCREEN_SIZE.width / 2, pixVal(28.3f))},
                {"activate_join.button.text",                           "Join Goodreads"},
                {"activate_not_now.button.text",                        "Not Right Now"},
                {"activate.cascadingbooks.panel.size",                  new Dimension(pixVal(57.6f), pixVal(57.6f))},
                {"activate.cascadingbooks.single.book.panel.size",      new Dimension(pixVal(40.8f), pixVal(57.6f))},
                {"activate.cascadingbooks.base.book.size",              new Dimension(pixVal(28.08f), pixVal(41.28f))},
                {"activate.cascadingbooks.book.border",                 new LineBorder(KindleColor.BLACK, pixVal(0.24f))},
                {"activate.cascadingbooks.width.incremenet",            new Integer(pixVal(4.8f))},
                {"activate.cascadingbooks.height.incremenet",           new Integer(pixVal(7.68f))},
                {"activate.cascadingbooks.bottom.filler",               new Box.Filler(new Dimension(0, 0), new Dimension(0, pixVal(12.96f)), new Dimension(0, pixVal(12.96f)))},
                {"activate.text_panel.header.filler",                   new Box.Filler(new Dimension(0, 0), new Dimension(0, pixVal(7.32f)), new Dimension(0, pixVal(7.32f)))}
        };
    }

}
