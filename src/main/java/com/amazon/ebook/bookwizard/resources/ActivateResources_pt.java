/*
 * Supplies the Portuguese strings and the scaled layout values for a screen that invites the user
 * to join a reading community, reports how many free samples are downloading, and stacks book
 * covers in a cascade. The constructor fills the inherited CONTENTS_DEFAULT table with key and
 * value rows. Every size, gap and border passes through pixVal, which must return an int because
 * its results feed int parameters of EmptyBorder, Dimension and Integer. Fonts come from the
 * shared FontCache and icons from createImageIcon while the table is built, so constructing the
 * bundle loads them.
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

public class ActivateResources_pt extends KindleResourceBundle {

    /**
     * All content is created here, when the bundle is constructed, rather than on first lookup.
     */
    public ActivateResources_pt() {
        // Widths are derived from the default screen width. The text panel is that width minus the
        // same 22.56 inset that activate.border puts on the left. Each button gets half the width
        // by integer division, so 600 gives 300 and an odd width drops the remainder. The sample
        // template's outer choice has one limit, so every count takes the same branch, which then
        // splits into singular and plural wording. Each Box.Filler can shrink to zero height but
        // stops at its preferred height, and it is a single component instance, which Swing lets
        // have only one parent at a time.
        CONTENTS_DEFAULT = new Object[][] {
            {"activate.link.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},
            {"activate.link.border", new EmptyBorder(pixVal(1.0f), pixVal(1.0f), pixVal(1.0f), pixVal(1.0f))},


            {"activate.dimensions",new Dimension(KindleSwingUtilities.DEFAULT_KINDLE_SCREEN_SIZE.width,pixVal(291.6f))},
            {"activate.border", new EmptyBorder(0,pixVal(22.56f),0,0)},
            {"activate.samples_panel.border", new EmptyBorder(0,0,0,pixVal(22.56f))},
            {"activate.samples_panel.icon_text.hgap", new Integer(pixVal(7.92f))},
            {"activate.samples_panel.top_text.vgap", new Integer(pixVal(9.6f))},
            {"activate.samples_panel.text_link.vgap",new Integer(pixVal(8.6f))},
            {"activate.samples.text.template", "{0,choice,0#{0,plural,one {A amostra grátis está sendo baixada} other {As {0,number,integer} amostras grátis estão sendo baixadas}}}"},
            {"activate.samples.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 11)},
            {"activate.samples.button.text", "Começar a ler agora \uF83D"},

            {"activate.text_panel.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 13)},
            {"activate.text_panel.display", "Obtenha recomendações e veja o que seus amigos estão lendo."},
            {"activate.text_panel.border", BorderFactory.createEmptyBorder(pixVal(4.8f),0,0,pixVal(22.56f))},
            {"activate.text_panel.dim", new Dimension(KindleSwingUtilities.DEFAULT_KINDLE_SCREEN_SIZE.width-pixVal(22.56f),pixVal(56.16f))},
            {"activate.gr.icon", createImageIcon("/com/amazon/kindle/control/resources/assets/goodreads_logo.png")},
            {"activate.icon_link.vgap", new Integer(pixVal(6.60f))},
            {"activate.link.text", "Já é membro?"},
            {"activate.fanned_book.icon", createImageIcon("/com/amazon/kindle/control/resources/assets/fanned_book.png")},
            {"activate.button.preferred.dim", new Dimension(KindleSwingUtilities.DEFAULT_KINDLE_SCREEN_SIZE.width/2,pixVal(28.3f))},
            {"activate_join.button.text", "Entre para o Goodreads"},
            {"activate_not_now.button.text", "No momento não"},

            {"activate.cascadingbooks.panel.size", new Dimension(pixVal(57.6f),pixVal(57.6f))},
            {"activate.cascadingbooks.single.book.panel.size", new Dimension(pixVal(40.8f),pixVal(57.6f))},
            {"activate.cascadingbooks.base.book.size", new Dimension(pixVal(28.08f),pixVal(41.28f))},
            {"activate.cascadingbooks.book.border", new LineBorder(KindleColor.BLACK, pixVal(0.24f))},
            {"activate.cascadingbooks.width.incremenet", new Integer(pixVal(4.8f))},
            {"activate.cascadingbooks.height.incremenet", new Integer(pixVal(7.68f))},
            {"activate.cascadingbooks.bottom.filler",new Box.Filler(new Dimension(0,0),new Dimension(0,pixVal(12.96f)),new Dimension(0,pixVal(12.96f)))},
            {"activate.text_panel.header.filler",new Box.Filler(new Dimension(0,0),new Dimension(0,pixVal(7.32f)),new Dimension(0,pixVal(7.32f)))},

        };
    }
}
