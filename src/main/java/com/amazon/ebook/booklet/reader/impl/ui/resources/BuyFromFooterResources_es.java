/*
 * Spanish-language resource bundle for a purchase footer panel: button and status texts,
 * MessageFormat patterns, fonts, separator thicknesses, panel heights, an icon, empty borders and
 * GridBagConstraints. Everything is built eagerly in the constructor, so the fonts, icon and
 * pixVal-scaled values exist before any lookup. The heights fit together in unscaled units: the
 * button height 29.87 plus the info height 14.79 gives the 44.66 panel height, and 29.87 plus the
 * next-in-series info height 49.79 gives the combined height 79.66. The layout entries form two
 * separate three-row column stacks, rows 0 to 2. One stack holds the header, title and author; the
 * other holds the upper separator, middle panel and bottom separator.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Spanish resources for the booklet buy-from-footer panel.
 */
public class BuyFromFooterResources_es extends KindleResourceBundle
{
    /**
     * Fills the key/value tables in the constructor, so every pixVal, FontCache and
     * createImageIcon call runs once each time an instance is built.
     */
    public BuyFromFooterResources_es()
    {
        // Each row is a {key, value} pair. Values mix plain strings, MessageFormat patterns and
        // ready-built Swing objects such as fonts, borders and GridBagConstraints. Callers get
        // each one through the getter for its type.
        CONTENTS_DEFAULT = new Object[][]
        {
            {"buyfromfooter.buy.price.text", "Cómpralo por {0}"},
            {"buyfromfooter.buy.now.text", "Cómpralo ya"},
            {"buyfromfooter.details.text", "Ver en la Tienda"},
            {"buyfromfooter.learnmore.text", "Más información"},
            {"buyfromfooter.processing", "Procesando compra..."},
            {"buyfromfooter.cancelling", "Cancelando compra..."},
            {"buyfromfooter.wait.to.repurchase", "Puedes volver a intentarlo en unos minutos."},
            {"buyfromfooter.label.cancel.text", "¿Lo has comprado sin querer? <ul>Cancelar pedido</ul>"},
            {"buyfromfooter.download.thankyou", "Gracias por la compra"},
            {"buyfromfooter.downloading", "Descargando"},
            {"buyfromfooter.download.pattern", "Descargando - {0,number,percent}"},
            {"buyfromfooter.download.error", "Error en la descarga"},
            {"buyfromfooter.connection.required.tap.to.connect", 
                "Se requiere conexión de red. Pulsa aquí para conectarte."},
            {"buyfromfooter.open.text", "Abrir"},
            {"buyfromfooter.download.text", "Descargar"},
            {"buyfromfooter.next.in.series.label", "Siguiente de la serie"},
            {"ku_panel.title.aria_label.accessibility", "Kindle Unlimited"},
            {"buyfromfooter.label.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
            {"buyfromfooter.label.connection.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
            {"buyfromfooter.label.link.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
            {"buyfromfooter.label.header.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
            {"buyfromfooter.label.title.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
            {"buyfromfooter.label.author.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
            {"buyfromfooter.message.panel.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"buyfromfooter.separator.thickness", new Integer(2)},
            {"buyfromfooter.inner.separator.thickness", new Integer(1)},
            {"buyfromfooter.panel.button.height", 
                new Integer(pixVal(29.87F))},
            {"buyfromfooter.panel.nextinseries.info.height", 
                new Integer(pixVal(49.7900F))},
            {"buyfromfooter.panel.bfs.height", 
                new Integer(pixVal(44.6600F))},
            {"buyfromfooter.panel.bfs.info.height", 
                new Integer(pixVal(14.7900F))},
            {"buyfromfooter.panel.combined.height", 
                new Integer(pixVal(79.66F))},
            {"kindle.unlimited.logo", createImageIcon("/com/amazon/ebook/reader/assets/kindle_unlimited.png")},
            {"buyfromfooter.label.empty.border", 
                BorderFactory.createEmptyBorder(0, 0, 0, 0)},
            {"buyfromfooter.label.start.border", 
                BorderFactory.createEmptyBorder(0, 
                        pixVal(10.19F), 0, 0)},
            {"buyfromfooter.label.end.border", 
                BorderFactory.createEmptyBorder(0, 0, 0, 
                        pixVal(10.19F))},
            {"buyfromfooter.label.link.border", 
                BorderFactory.createEmptyBorder(0, 0, pixVal(3.400F), 
                        pixVal(10.19F))},
            {"buyfromfooter.label.cancel.border", 
                BorderFactory.createEmptyBorder(0, 0, pixVal(3.400F), 
                        pixVal(10.19F))},
            {"buyfromfooter.label.connection.border", 
                BorderFactory.createEmptyBorder(0, pixVal(10.19F), pixVal(3.400F), 0)},
            {"buyfromfooter.panel.title.border", 
                BorderFactory.createEmptyBorder(0, pixVal(10.19F), 0, pixVal(10.19F))},
            {"buyfromfooter.bfs.message.panel.border", 
                BorderFactory.createEmptyBorder(pixVal(4.32F), pixVal(10.80F), pixVal(4.320F), pixVal(10.80F))},
            {"buyfromfooter.nis.message.panel.border", 
                BorderFactory.createEmptyBorder(pixVal(4.320F), 0, pixVal(4.320F), 0)},
            {"buyfromfooter.header.layout", 
                KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 0.5d, 0.3d, 
                        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0),
                        0, 0)},
            {"buyfromfooter.title.layout", 
                KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0d, 0.3d, 
                        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0),
                        0, 0)},
            {"buyfromfooter.author.layout", 
                KindleSwingUtilities.createGridBagConstraints(0, 2, 1, 1, 1.0d, 0.3d, 
                        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0),
                        0, 0)},
            {"buyfromfooter.upperseparator.layout", 
                KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1d, 0.5d, 
                        GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0),
                        0, 0)},
            {"buyfromfooter.middlepanel.layout", 
                KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0d, 0.5d, 
                        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, 
                        new Insets(pixVal(0.33F), pixVal(8.33F), pixVal(0.33F), pixVal(8.33F)),
                        0, 0)},
            {"buyfromfooter.bottomseparator.layout", 
                KindleSwingUtilities.createGridBagConstraints(0, 2, 1, 1, 1.0d, 0.5d, 
                        GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0),
                        0, 0)},
        };
        // The three resolution-specific tables are empty, so every screen size uses
        // CONTENTS_DEFAULT. Any per-resolution difference comes only from what pixVal returns at
        // run time.
        CONTENTS_600x800_167 = new Object[0][];
        // Like the table above it, this one has zero rows but is not null, so a loop over its rows
        // ends at once and a length check reads zero instead of throwing a NullPointerException.
        CONTENTS_758x1024_212 = new Object[0][];
        // The three per-resolution tables are assigned after CONTENTS_DEFAULT in the same
        // constructor. That way all four arrays are set once the constructor returns, before the
        // bundle can serve any key.
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
