/*
 * Supplies the German text, fonts, sizes, empty borders, an icon and grid-bag constraints for the
 * buy-from footer, all as key/value rows in the inherited CONTENTS_DEFAULT table. The constructor
 * builds every value at once, so each FontCache lookup, the createImageIcon call and every pixVal
 * conversion runs whenever a new instance is made. The three resolution-named tables are set to
 * empty arrays, so every entry comes from the default table.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Declares no fields or methods of its own; its state is the inherited CONTENTS tables, which only
 * the constructor assigns.
 */
public class BuyFromFooterResources_de extends KindleResourceBundle
{
    /**
     * Builds every table as a new array. The separator thicknesses 2 and 1 are plain Integers,
     * while every other size passes a float through pixVal and stores the int result in an
     * Integer, Border, Insets or constraint object. Fonts use getFont's second argument 1 only for
     * the title; the other labels use 0 with sizes 6 to 9.
     */
    public BuyFromFooterResources_de()
    {
        // Each row is a {key, value} pair. The height floats add up: button 29.87 plus
        // next-in-series info 49.79 gives the combined 79.66, and button 29.87 plus bfs info 14.79
        // gives the bfs 44.66, so keep these sums matching when changing one. createEmptyBorder
        // takes top, left, bottom, right, so the start border pads the left by 10.19 and the end
        // border pads the right. The link and cancel borders are identical. The header, title and
        // author constraints differ only in row 0, 1, 2 and the header's 0.5 weight. The separator
        // rows pair rows 0, 1, 2 with NORTH, CENTER and SOUTH.
        CONTENTS_DEFAULT = new Object  []  []   {
            
            { "buyfromfooter.buy.price.text" ,"Für {0} kaufen" },
            { "buyfromfooter.buy.now.text", "Jetzt kaufen" },
            { "buyfromfooter.details.text", "Zum Shop" },  
            { "buyfromfooter.learnmore.text", "Mehr dazu" },   
            { "buyfromfooter.processing", "Kauf wird verarbeitet..." },   
            { "buyfromfooter.cancelling", "Bestellung wird storniert..." }, 
            { "buyfromfooter.wait.to.repurchase", "In ein paar Minuten kannst du diesen Titel erneut kaufen." },   
            { "buyfromfooter.label.cancel.text", "Versehentlich gekauft? <ul>Bestellung stornieren</ul>" },
                                              
            { "buyfromfooter.download.thankyou", "Vielen Dank für deinen Einkauf" },   
            { "buyfromfooter.downloading", "Wird heruntergeladen" },
            { "buyfromfooter.download.pattern", "Download läuft - {0,number,percent}" },   
            { "buyfromfooter.download.error", "Download-Fehler" },
            { "buyfromfooter.connection.required.tap.to.connect", "Netzwerkverbindung erforderlich. Hier tippen, um Verbindung herzustellen." },  
            { "buyfromfooter.open.text", "Öffnen" },   
            { "buyfromfooter.download.text", "Herunterladen" },
            { "buyfromfooter.next.in.series.label","Nächstes Buch der Serie" },
            { "ku_panel.title.aria_label.accessibility","Kindle Unlimited" }, 
        
            { "buyfromfooter.label.font", FontCache.getInstance().getFont("dialog", 0, 9)},
            { "buyfromfooter.label.connection.font", FontCache.getInstance().getFont("dialog", 0, 6)},
            { "buyfromfooter.label.link.font", FontCache.getInstance().getFont("dialog", 0, 6)},
            { "buyfromfooter.label.header.font", FontCache.getInstance().getFont("dialog", 0, 6)},
            { "buyfromfooter.label.title.font", FontCache.getInstance().getFont("dialog", 1, 8)},
            { "buyfromfooter.label.author.font", FontCache.getInstance().getFont("dialog", 0, 7)},
            { "buyfromfooter.message.panel.font", FontCache.getInstance().getFont("dialog", 0, 8)},
            
            { "buyfromfooter.separator.thickness", Integer.valueOf(2) },  
            { "buyfromfooter.inner.separator.thickness", Integer.valueOf(1) },  
        
            { "buyfromfooter.panel.button.height", Integer.valueOf(pixVal(29.87F)) },
            { "buyfromfooter.panel.nextinseries.info.height", Integer.valueOf(pixVal(49.79F)) },
            { "buyfromfooter.panel.bfs.height", Integer.valueOf(pixVal(44.66F)) },
            { "buyfromfooter.panel.bfs.info.height", Integer.valueOf(pixVal(14.79F)) },
            { "buyfromfooter.panel.combined.height", Integer.valueOf(pixVal(79.66F)) },
            
            { "kindle.unlimited.logo", 
                createImageIcon( "/com/amazon/ebook/reader/assets/kindle_unlimited.png" ) }, 
            
            { "buyfromfooter.label.empty.border", BorderFactory.createEmptyBorder( 0, 0, 0, 0 ) },
            { "buyfromfooter.label.start.border", BorderFactory.createEmptyBorder( 0, pixVal(10.19F) , 0, 0 ) },
            { "buyfromfooter.label.end.border", BorderFactory.createEmptyBorder( 0, 0, 0, pixVal(10.19F) ) },
            { "buyfromfooter.label.link.border", 
                BorderFactory.createEmptyBorder(0, 0, pixVal(3.4F), pixVal(10.19F) ) },
            { "buyfromfooter.label.cancel.border", 
                BorderFactory.createEmptyBorder(0, 0, pixVal(3.4F), pixVal(10.19F) ) },
            { "buyfromfooter.label.connection.border", 
                BorderFactory.createEmptyBorder(0, pixVal(10.19F), pixVal(3.4F), 0 ) },      
            { "buyfromfooter.panel.title.border", 
                BorderFactory.createEmptyBorder(0, pixVal(10.19F), 0, pixVal(10.19F)) },
            { "buyfromfooter.bfs.message.panel.border",
                    BorderFactory.createEmptyBorder(pixVal(4.32F), pixVal(10.8F), pixVal(4.32F), pixVal(10.8F)) },
            { "buyfromfooter.nis.message.panel.border",
                    BorderFactory.createEmptyBorder(pixVal(4.32F),0,pixVal(4.32F), 0 ) },
            
            { "buyfromfooter.header.layout", KindleSwingUtilities.createGridBagConstraints( 
                0, 0, 1, 1, 0.5, 0.3, GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0 ), 0, 0 ) },
            { "buyfromfooter.title.layout", KindleSwingUtilities.createGridBagConstraints( 
                0, 1, 1, 1, 1.0, 0.3, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0 ), 0, 0 ) },
            { "buyfromfooter.author.layout", KindleSwingUtilities.createGridBagConstraints( 
                0, 2, 1, 1, 1.0, 0.3, GridBagConstraints.WEST, 
                GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0 ), 0, 0 ) },
            
            { "buyfromfooter.upperseparator.layout", KindleSwingUtilities.createGridBagConstraints( 
                0, 0, 1, 1, 1.0, 0.5, GridBagConstraints.NORTH, 
                GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0 ), 0, 0 ) },
            { "buyfromfooter.middlepanel.layout", KindleSwingUtilities.createGridBagConstraints( 
                0, 1, 1, 1, 1.0, 0.5, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, 
                new Insets( pixVal(0.33F), pixVal(8.33F), pixVal(0.33F), pixVal(8.33F)), 0, 0 ) },
            { "buyfromfooter.bottomseparator.layout", KindleSwingUtilities.createGridBagConstraints( 
                0, 2, 1, 1, 1.0, 0.5, GridBagConstraints.SOUTH, 
                GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0 ), 0, 0 ) },


        };
    
        // Empty, like the two tables after it, so every buy-from-footer key here appears only in
        // CONTENTS_DEFAULT.
        CONTENTS_600x800_167 = new Object[][]{
        
            
        };
        
        // Left empty as well.
        CONTENTS_758x1024_212 = new Object[][]{
            
        };
        
        // Also empty; a row added here must keep the same {key, value} shape as the default table.
        CONTENTS_1072x1448_300 = new Object[][]{
            
        };
            
    }  
      
}
