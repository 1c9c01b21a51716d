/*
 * Builds the French text and layout values for the activation screen: fonts, borders, gaps, panel
 * and button sizes, icons, labels and a downloading message that depends on a count. The
 * constructor fills the inherited CONTENTS_DEFAULT table, so each pixVal result and each icon is
 * computed once, when the bundle is created.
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
 * Each row pairs a key with its value, and code that reads this table must use the key exactly as
 * it is spelled here.
 */
public class ActivateResources_fr extends KindleResourceBundle {
    /**
     * Sizes are fractional measures passed through pixVal, whose int result feeds the Dimension,
     * Integer and border constructors; font style 0 is the value of Font.PLAIN.
     */
    public ActivateResources_fr() {
        // The text panel width is the default screen width minus pixVal(22.56f), the same amount
        // as the left inset of activate.border. The samples template's outer choice has only the
        // limit 0, so every count reaches the plural part: 1 gives the singular sentence, and 4
        // gives "Vos 4 extraits gratuits sont en cours de téléchargement". Each Box.Filler has
        // zero width, zero minimum height and equal preferred and maximum heights, so it can
        // shrink but never grow.
        this.CONTENTS_DEFAULT = new Object[][]{{"activate.link.font", FontCache.getInstance().getFont("dialog", 0, 10)}, {"activate.link.border", new EmptyBorder(this.pixVal(1.0f), this.pixVal(1.0f), this.pixVal(1.0f), this.pixVal(1.0f))}, {"activate.dimensions", new Dimension(KindleSwingUtilities.DEFAULT_KINDLE_SCREEN_SIZE.width, this.pixVal(291.6f))}, {"activate.border", new EmptyBorder(0, this.pixVal(22.56f), 0, 0)}, {"activate.samples_panel.border", new EmptyBorder(0, 0, 0, this.pixVal(22.56f))}, {"activate.samples_panel.icon_text.hgap", new Integer(this.pixVal(7.92f))}, {"activate.samples_panel.top_text.vgap", new Integer(this.pixVal(9.6f))}, {"activate.samples_panel.text_link.vgap", new Integer(this.pixVal(8.6f))}, {"activate.samples.text.template", "{0,choice,0#{0,plural,one {Votre extrait gratuit est en cours de téléchargement} other {Vos {0,number,integer} extraits gratuits sont en cours de téléchargement}}}"}, {"activate.samples.text.font", FontCache.getInstance().getFont("dialog", 0, 11)}, {"activate.samples.button.text", "Commencer à lire \uf83d"}, {"activate.text_panel.font", FontCache.getInstance().getFont("dialog", 0, 13)}, {"activate.text_panel.display", "Obtenez plus de recommandations et découvrez ce que lisent vos amis."}, {"activate.text_panel.border", BorderFactory.createEmptyBorder(this.pixVal(4.8f), 0, 0, this.pixVal(22.56f))}, {"activate.text_panel.dim", new Dimension(KindleSwingUtilities.DEFAULT_KINDLE_SCREEN_SIZE.width - this.pixVal(22.56f), this.pixVal(56.16f))}, {"activate.gr.icon", this.createImageIcon("/com/amazon/kindle/control/resources/assets/goodreads_logo.png")}, {"activate.icon_link.vgap", new Integer(this.pixVal(6.6f))}, {"activate.link.text", "Vous êtes déjà membre ?"}, {"activate.fanned_book.icon", this.createImageIcon("/com/amazon/kindle/control/resources/assets/fanned_book.png")}, {"activate.button.preferred.dim", new Dimension(KindleSwingUtilities.DEFAULT_KINDLE_SCREEN_SIZE.width / 2, this.pixVal(28.3f))}, {"activate_join.button.text", "Rejoindre Goodreads"}, {"activate_not_now.button.text", "Pas maintenant"}, {"activate.cascadingbooks.panel.size", new Dimension(this.pixVal(57.6f), this.pixVal(57.6f))}, {"activate.cascadingbooks.single.book.panel.size", new Dimension(this.pixVal(40.8f), this.pixVal(57.6f))}, {"activate.cascadingbooks.base.book.size", new Dimension(this.pixVal(28.08f), this.pixVal(41.28f))}, {"activate.cascadingbooks.book.border", new LineBorder(KindleColor.BLACK, this.pixVal(0.24f))}, {"activate.cascadingbooks.width.incremenet", new Integer(this.pixVal(4.8f))}, {"activate.cascadingbooks.height.incremenet", new Integer(this.pixVal(7.68f))}, {"activate.cascadingbooks.bottom.filler", new Box.Filler(new Dimension(0, 0), new Dimension(0, this.pixVal(12.96f)), new Dimension(0, this.pixVal(12.96f)))}, {"activate.text_panel.header.filler", new Box.Filler(new Dimension(0, 0), new Dimension(0, this.pixVal(7.32f)), new Dimension(0, this.pixVal(7.32f)))}};
    }
}
