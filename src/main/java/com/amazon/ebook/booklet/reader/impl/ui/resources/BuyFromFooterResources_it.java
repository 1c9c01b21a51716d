/*
 * Provides the Italian strings and layout resources for a footer panel that offers buying,
 * downloading or opening a title: prompts and status messages, fonts, separator thicknesses, panel
 * heights, a logo icon, empty borders and GridBag constraints. Everything is built once in the
 * constructor into the default table, and the three per-resolution tables are assigned empty
 * arrays. Text entries containing {0} are patterns with a slot for a price or a download fraction.
 * The other entries are ready-made AWT and Swing objects that callers cast to their own types.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;

// Localized resources for the buyfrom footer panel
public class BuyFromFooterResources_it extends KindleResourceBundle
{
    /**
     * The download pattern uses the percent style, which multiplies by 100, so 0.42 prints as
     * "Download - 42%". Separator thicknesses are raw 2 and 1, while panel heights pass through
     * pixVal. Each empty border takes top, left, bottom, right, so the start border pads only the
     * left by pixVal(10.19f) and the end border pads only the right. The GridBag constraints form
     * two stacks of three that differ in their second argument, 0, 1 and 2. Header, title and
     * author use weight 0.3, with the header alone at 0.5 across. The separators and middle panel
     * use 0.5 and are anchored north, center and south.
     */
    public BuyFromFooterResources_it()
    {
        // Resources at default resolution
        CONTENTS_DEFAULT = new Object[][] {            

            { "buyfromfooter.buy.price.text", "Acquista per {0}" },
            { "buyfromfooter.buy.now.text", "Acquista ora" },
            { "buyfromfooter.details.text", "Visualizza nel negozio" },
            { "buyfromfooter.learnmore.text", "Maggiori informazioni" },
            { "buyfromfooter.processing", "Elaborazione acquisto..." },
            { "buyfromfooter.cancelling", "Cancellazione ordine..." },
            { "buyfromfooter.wait.to.repurchase", "Potrai riacquistare questo titolo tra qualche minuto." },
            { "buyfromfooter.label.cancel.text", "Hai acquistato per errore? <ul>Cancella l\u02BCordine</ul>"},
            { "buyfromfooter.download.thankyou", "Grazie per il tuo acquisto" },
            { "buyfromfooter.downloading", "Download in corso" },
            { "buyfromfooter.download.pattern", "Download - {0,number,percent}" },
            { "buyfromfooter.download.error", "Errore di download" },
            { "buyfromfooter.connection.required.tap.to.connect", "Connessione alla rete necessaria. Tocca qui per connetterti." },
            { "buyfromfooter.open.text", "Apri" },
            { "buyfromfooter.download.text", "Download" },
            { "buyfromfooter.next.in.series.label", "Prossimo volume della serie" },
            
            { "ku_panel.title.aria_label.accessibility", "Kindle Unlimited" },

            { "buyfromfooter.label.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
            { "buyfromfooter.label.connection.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
            { "buyfromfooter.label.link.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
            { "buyfromfooter.label.header.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
            { "buyfromfooter.label.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },
            { "buyfromfooter.label.author.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
            { "buyfromfooter.message.panel.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },

            { "buyfromfooter.separator.thickness", new Integer(2) },
            { "buyfromfooter.inner.separator.thickness", new Integer(1) },
            { "buyfromfooter.panel.button.height", new Integer(pixVal(29.87f)) },
            { "buyfromfooter.panel.nextinseries.info.height", new Integer(pixVal(49.79f)) },
            { "buyfromfooter.panel.bfs.height", new Integer(pixVal(44.66f)) },
            { "buyfromfooter.panel.bfs.info.height", new Integer(pixVal(14.79f)) },
            { "buyfromfooter.panel.combined.height", new Integer(pixVal(79.66f)) },
            
            { "kindle.unlimited.logo", createImageIcon("/com/amazon/ebook/reader/assets/kindle_unlimited.png") },
            
            { "buyfromfooter.label.empty.border", BorderFactory.createEmptyBorder(0, 0, 0, 0) },
            { "buyfromfooter.label.start.border", BorderFactory.createEmptyBorder(0, pixVal(10.19f), 0, 0) },
            { "buyfromfooter.label.end.border", BorderFactory.createEmptyBorder(0, 0, 0, pixVal(10.19f)) },
            { "buyfromfooter.label.link.border", BorderFactory.createEmptyBorder(0, 0, pixVal(3.40f), pixVal(10.19f)) },
            { "buyfromfooter.label.cancel.border", BorderFactory.createEmptyBorder(0, 0, pixVal(3.40f), pixVal(10.19f)) },
            { "buyfromfooter.label.connection.border", BorderFactory.createEmptyBorder(0, pixVal(10.19f), pixVal(3.40f), 0) },
            { "buyfromfooter.panel.title.border", BorderFactory.createEmptyBorder(0, pixVal(10.19f), 0, pixVal(10.19f)) },
            { "buyfromfooter.bfs.message.panel.border", BorderFactory.createEmptyBorder(pixVal(4.32f), pixVal(10.80f), pixVal(4.32f), pixVal(10.80f)) },
            { "buyfromfooter.nis.message.panel.border", BorderFactory.createEmptyBorder(pixVal(4.32f), 0, pixVal(4.32f), 0) },
            
            { "buyfromfooter.header.layout", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 0.5, 0.3, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0) },
            { "buyfromfooter.title.layout", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0, 0.3, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0) },
            { "buyfromfooter.author.layout", KindleSwingUtilities.createGridBagConstraints(0, 2, 1, 1, 1.0, 0.3, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0) },
            { "buyfromfooter.upperseparator.layout", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0, 0.5, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0) },
            { "buyfromfooter.middlepanel.layout", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0, 0.5, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(pixVal(0.33f), pixVal(8.33f), pixVal(0.33f), pixVal(8.33f)), 0, 0) },
            { "buyfromfooter.bottomseparator.layout", KindleSwingUtilities.createGridBagConstraints(0, 2, 1, 1, 1.0, 0.5, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0) },
            
        };

        // Resources at this resolution - 600x800, 167 ppi
        CONTENTS_600x800_167 = new Object[][] {
        };
        
        // Resources at this resolution - 758x1024, 212 ppi
        CONTENTS_758x1024_212 = new Object[][] {
        };
        
        // Resources at this resolution - 1072x1448, 300 ppi
        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
