/*
 * Supplies the German values for the activation screen as key/value rows. Fonts come from the
 * shared FontCache, and borders, gaps and sizes are converted through pixVal. Image icons are
 * loaded from classpath asset paths, and the rest are German strings and message templates. The
 * constructor builds every value eagerly and assigns the table to the inherited CONTENTS_DEFAULT.
 * A key renamed here no longer matches any lookup that still uses the old name.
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
 * Only the constructor is declared here; all lookup behaviour is inherited from
 * KindleResourceBundle.
 */
public class ActivateResources_de extends KindleResourceBundle {
    /**
     * Each call runs pixVal, the FontCache lookups and createImageIcon, so the fonts, icons and
     * geometry exist as soon as the bundle is constructed.
     */
    public ActivateResources_de() {
        // Widths use DEFAULT_KINDLE_SCREEN_SIZE cast to int. activate.text_panel.dim subtracts
        // pixVal(22.56f), the same right inset used by both panel borders.
        // activate.button.preferred.dim halves the width with integer division, so a width of 600
        // gives 300. The samples template's outer choice has only a 0# limit, so every count
        // reaches the plural branch: 1 gives "Ihre kostenlose Leseprobe wird heruntergeladen" and
        // 3 gives "Ihre 3 kostenlosen Leseproben werden heruntergeladen". Each Box.Filler has zero
        // minimum and equal preferred and maximum height, giving fixed vertical space.
        CONTENTS_DEFAULT = new Object[][] {
            /******************************************************************
             * Activate Panel Resources
             ******************************************************************/
            { "activate.link.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10) },
            { "activate.link.border", new EmptyBorder(pixVal(1.0f), pixVal(1.0f), pixVal(1.0f), pixVal(1.0f)) },
            { "activate.dimensions", new Dimension((int)KindleSwingUtilities.DEFAULT_KINDLE_SCREEN_SIZE.getWidth(), pixVal(291.60f)) },
            { "activate.border", new EmptyBorder(0, pixVal(22.56f), 0, 0) },
          
            // Go to download panel
            { "activate.samples_panel.border", new EmptyBorder(0, 0, 0, pixVal(22.56f)) },
            { "activate.samples_panel.icon_text.hgap", new Integer(pixVal(7.92f)) },
            { "activate.samples_panel.top_text.vgap", new Integer(pixVal(9.6f)) },
            { "activate.samples_panel.text_link.vgap", new Integer(pixVal(8.6f)) },
            { "activate.samples.text.template", "{0,choice,0#{0,plural,one {Ihre kostenlose Leseprobe wird heruntergeladen} other {Ihre {0,number,integer} kostenlosen Leseproben werden heruntergeladen}}}" },
            { "activate.samples.text.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 11) },
            { "activate.samples.button.text", "Beginnen Sie jetzt mit dem Lesen \uf83d"},

            
            
            // Goodreads
            { "activate.text_panel.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 13 ) },
            { "activate.text_panel.display", "Erhalten Sie mehr Empfehlungen und sehen Sie, was Ihre Freunde lesen." },
            { "activate.text_panel.border", BorderFactory.createEmptyBorder(pixVal(4.8f), 0, 0, pixVal(22.56f) ) },
            { "activate.text_panel.dim", new Dimension( (int)KindleSwingUtilities.DEFAULT_KINDLE_SCREEN_SIZE.getWidth() - pixVal(22.56f), pixVal(56.16f) ) },
            { "activate.gr.icon", createImageIcon( "/com/amazon/kindle/control/resources/assets/goodreads_logo.png" ) },
            { "activate.icon_link.vgap", new Integer(pixVal(6.6f)) },
            { "activate.link.text", "Bereits Mitglied?" },
            { "activate.fanned_book.icon", createImageIcon( "/com/amazon/kindle/control/resources/assets/fanned_book.png" ) },
            { "activate.button.preferred.dim", new Dimension((int)KindleSwingUtilities.DEFAULT_KINDLE_SCREEN_SIZE.getWidth() / 2, pixVal(28.3f) ) },
            { "activate_join.button.text", "Bei Goodreads anmelden" },
            { "activate_not_now.button.text", "Nicht jetzt" },

            { "activate.cascadingbooks.panel.size", new Dimension( pixVal(57.6f), pixVal(57.6f) ) }, 
            { "activate.cascadingbooks.single.book.panel.size", new Dimension( pixVal(40.8f), pixVal(57.6f) ) }, 
            { "activate.cascadingbooks.base.book.size", new Dimension( pixVal(28.08f), pixVal(41.28f) ) }, 
            { "activate.cascadingbooks.book.border", new LineBorder( KindleColor.BLACK, pixVal(0.24f) ) },
            { "activate.cascadingbooks.width.incremenet", new Integer( pixVal(4.8f) ) },
            { "activate.cascadingbooks.height.incremenet", new Integer( pixVal(7.68f) ) },
            { "activate.cascadingbooks.bottom.filler", new Box.Filler( new Dimension( 0, 0), new Dimension(  0, pixVal(12.96f)), new Dimension(  0, pixVal(12.96f)) ) },
            { "activate.text_panel.header.filler", new Box.Filler( new Dimension( 0, 0), new Dimension(  0, pixVal(7.32f)), new Dimension(  0, pixVal(7.32f)) ) }
            
        };
    }
}
