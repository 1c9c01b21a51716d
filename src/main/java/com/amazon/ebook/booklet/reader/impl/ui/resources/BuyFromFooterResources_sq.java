/*
 * Supplies the buy-from footer's strings, fonts, logo icon, pixel heights, empty borders and
 * grid-bag constraints by filling the inherited CONTENTS_DEFAULT table in the constructor; the
 * three per-resolution tables stay empty. Values are stored as Font, Integer, Border or
 * GridBagConstraints objects, so a caller casting to the wrong type fails. The layout entries form
 * two groups of three whose second argument steps 0, 1, 2: header, title and author in one group,
 * and upper separator, middle panel and bottom separator in the other. Only the middle panel has
 * non-zero insets.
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
 * Formatted resources for the buy-from footer.
 */
public class BuyFromFooterResources_sq extends KindleResourceBundle
{
  /**
   * Everything is built eagerly here: font lookups, the image load and every border and constraint
   * object run once per bundle instance, and an exception from FontCache or createImageIcon
   * propagates out of construction. Of the text patterns, buy.price takes one argument, and
   * download.pattern formats argument 0 with the percent style. Under java.text.MessageFormat that
   * style expects a fraction, so 0.42 would show as 42%.
   */
  public BuyFromFooterResources_sq()
  {
    // Heights are composed from parts: combined 79.66 equals button 29.87 plus next-in-series info
    // 49.79, and bfs 44.66 equals button 29.87 plus bfs info 14.79. Because each value goes
    // through pixVal on its own, the int results need not add up exactly, so edit the parts and
    // the sum together. Empty borders take top, left, bottom and right: the link and cancel
    // borders are identical, the bfs message border pads all four sides, and the nis one pads only
    // top and bottom. Both separator thicknesses are raw ints that skip pixVal.
    CONTENTS_DEFAULT = new Object[][] {
        {"buyfromfooter.buy.price.text", "33392\u300cB\u00fay f\u00f4r {0}\u300d"},
        {"buyfromfooter.buy.now.text", "49174\u300cB\u00fby N\u00f5w\u300d"},
        {"buyfromfooter.details.text", "15111\u300cV\u00ed\u00e8w \u00een St\u00f6r\u00e9\u300d"},
        {"buyfromfooter.learnmore.text", "40238\u300cL\u00ea\u00e2rn M\u00f8r\u00eb\u300d"},
        {"buyfromfooter.processing", "20524\u300cPr\u00f2c\u00e8ss\u00efng p\u00fbrch\u00e3s\u00e9...\u2014\u300d" },
        {"buyfromfooter.cancelling", "20988\u300cC\u00e4nc\u00eal\u00ecng p\u00f9rch\u00e5s\u00eb...\u2014\u300d" },
        { "buyfromfooter.wait.to.repurchase", "22953\u300cY\u00f3\u00fa c\u00e0n r\u00e8p\u00fbrch\u00e1s\u00e9 th\u00eds t\u00eetl\u00ea \u00efn \u00e2 f\u00ebw m\u00ecn\u00fbt\u00e8s.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
        { "buyfromfooter.label.cancel.text", "64347\u300cP\u00f9rch\u00e3s\u00e9d by \u00e4cc\u00edd\u00eant? <\u00fal>C\u00e5nc\u00ebl \u00f4rd\u00e8r</\u00fbl>\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
        { "buyfromfooter.download.thankyou", "28674\u300cTh\u00e0nk y\u00f5\u00fb f\u00f6r y\u00f8\u00f9r p\u00farch\u00e1s\u00e9\u2014\u2014\u2014\u300d" },
        { "buyfromfooter.downloading", "29751\u300cD\u00f2wnl\u00f3\u00e2d\u00eeng\u300d" },
        { "buyfromfooter.download.pattern", "56842\u300cD\u00f4wnl\u00f5\u00e3d\u00efng - {0,number,percent}\u300d" },
        { "buyfromfooter.download.error", "10735\u300cD\u00f6wnl\u00f8\u00e4d \u00c8rr\u00f2r\u300d" },
        { "buyfromfooter.connection.required.tap.to.connect", "10889\u300cN\u00eatw\u00f3rk c\u00f4nn\u00ebct\u00ec\u00f5n r\u00e8q\u00fb\u00edr\u00e9d. T\u00e5p h\u00ear\u00eb t\u00f6 c\u00f8nn\u00e8ct.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },
        {"buyfromfooter.open.text", "13662\u300c\u00d2p\u00e9n\u300d"},
        {"buyfromfooter.download.text", "13890\u300cD\u00f2wnl\u00f3\u00e0d\u300d"},
        {"buyfromfooter.next.in.series.label", "01809\u300cN\u00eaxt \u00ccn S\u00ebr\u00ee\u00e8s\u300d"},
        {"ku_panel.title.aria_label.accessibility", "24807\u300cK\u00efndl\u00e9 \u00d9nl\u00ecm\u00edt\u00ead\u300d"},
        // Fonts
        {"buyfromfooter.label.font", FontCache.getInstance().getFont("09278\u300cd\u00ee\u00e1l\u00f4g\u300d", Font.PLAIN, 9) },
        {"buyfromfooter.label.connection.font", FontCache.getInstance().getFont("26544\u300cd\u00ef\u00e2l\u00f5g\u300d", Font.PLAIN, 6) },
        {"buyfromfooter.label.link.font", FontCache.getInstance().getFont("48916\u300cd\u00ec\u00e3l\u00f6g\u300d", Font.PLAIN, 6) },
        {"buyfromfooter.label.header.font", FontCache.getInstance().getFont("11617\u300cd\u00ed\u00e4l\u00f8g\u300d", Font.PLAIN, 6) },
        {"buyfromfooter.label.title.font", FontCache.getInstance().getFont("56624\u300cd\u00ee\u00e5l\u00f2g\u300d", Font.BOLD, 8) },
        {"buyfromfooter.label.author.font", FontCache.getInstance().getFont("34567\u300cd\u00ef\u00e0l\u00f3g\u300d", Font.PLAIN, 7) },
        {"buyfromfooter.message.panel.font", FontCache.getInstance().getFont("30737\u300cd\u00ec\u00e1l\u00f4g\u300d", Font.PLAIN, 8) },
        { "buyfromfooter.separator.thickness", new Integer(2)},
        { "buyfromfooter.inner.separator.thickness", new Integer(1)},
        {"buyfromfooter.panel.button.height", new Integer(pixVal(29.87f))},
        {"buyfromfooter.panel.nextinseries.info.height", new Integer(pixVal(49.79f))},
        {"buyfromfooter.panel.bfs.height", new Integer(pixVal(44.66f))},
        {"buyfromfooter.panel.bfs.info.height", new Integer(pixVal(14.79f))},
        {"buyfromfooter.panel.combined.height", new Integer(pixVal(79.66f))},
        {"kindle.unlimited.logo", createImageIcon("/com/amazon/ebook/reader/assets/kindle_unlimited.png")},
        // Borders
        {"buyfromfooter.label.empty.border", BorderFactory.createEmptyBorder(0, 0, 0, 0)},
        {"buyfromfooter.label.start.border", BorderFactory.createEmptyBorder(0, pixVal(10.19f), 0, 0)},
        {"buyfromfooter.label.end.border", BorderFactory.createEmptyBorder(0, 0, 0, pixVal(10.19f))},
        {"buyfromfooter.label.link.border", BorderFactory.createEmptyBorder(0, 0, pixVal(3.4f), pixVal(10.19f))},
        {"buyfromfooter.label.cancel.border", BorderFactory.createEmptyBorder(0, 0, pixVal(3.4f), pixVal(10.19f))},
        {"buyfromfooter.label.connection.border", BorderFactory.createEmptyBorder(0, pixVal(10.19f), pixVal(3.4f), 0)},
        {"buyfromfooter.panel.title.border", BorderFactory.createEmptyBorder(0, pixVal(10.19f), 0, pixVal(10.19f))},
        {"buyfromfooter.bfs.message.panel.border", BorderFactory.createEmptyBorder(pixVal(4.32f), pixVal(10.8f), pixVal(4.32f), pixVal(10.8f))},
        {"buyfromfooter.nis.message.panel.border", BorderFactory.createEmptyBorder(pixVal(4.32f), 0, pixVal(4.32f), 0)},
        // Layouts
        {"buyfromfooter.header.layout",
            KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 0.5D, 0.3D, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0)},
        {"buyfromfooter.title.layout",
            KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1D, 0.3D, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0)},
        {"buyfromfooter.author.layout",
            KindleSwingUtilities.createGridBagConstraints(0, 2, 1, 1, 1D, 0.3D, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0)},
        {"buyfromfooter.upperseparator.layout",
            KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1D, 0.5D, GridBagConstraints.NORTH,
            GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0)},
        {"buyfromfooter.middlepanel.layout",
            KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1D, 0.5D, GridBagConstraints.CENTER,
            GridBagConstraints.HORIZONTAL, new Insets(pixVal(0.33f), pixVal(8.33f), pixVal(0.33f), pixVal(8.33f)), 0, 0)},
        {"buyfromfooter.bottomseparator.layout",
            KindleSwingUtilities.createGridBagConstraints(0, 2, 1, 1, 1D, 0.5D, GridBagConstraints.SOUTH,
            GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0)},
    };

    // Left empty, like the two tables below, so every key in this class, each pixVal-derived size
    // included, is defined only in CONTENTS_DEFAULT.
    CONTENTS_600x800_167 = new Object[][] {
    };

    CONTENTS_758x1024_212 = new Object[][] {
    };

    CONTENTS_1072x1448_300 = new Object[][] {
    };
  }

}
