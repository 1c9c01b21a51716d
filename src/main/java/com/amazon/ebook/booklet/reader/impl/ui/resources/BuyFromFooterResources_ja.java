/*
 * Fills, in the constructor, the Japanese lookup table for the purchase and download footer. Each
 * CONTENTS_DEFAULT row pairs a String key with one value: a String, a FontCache font, an Integer,
 * a createImageIcon result, a Border or a GridBagConstraints, so a reader casts to the type its
 * key holds. Two height inputs are sums of others: 29.87 + 49.79 = 79.66 for the combined panel
 * and 29.87 + 14.79 = 44.66 for the bfs panel, so changing the button height means changing both
 * totals. Read in the order of the full GridBagConstraints constructor, header, title and author
 * take rows 0 to 2 of column 0, as do the upper separator, middle panel and bottom separator.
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
 * Japanese strings and layout values for the buy and download footer. Fonts, the icon, borders and
 * constraints are created when the constructor runs and are shared by every component that reads
 * them from this instance.
 */
public class BuyFromFooterResources_ja extends KindleResourceBundle
{
    /**
     * Borders and Insets take (top, left, bottom, right). The start border pads only the left edge
     * and the end border only the right. The link and cancel borders pad bottom and right by the
     * same amounts, and the title border pads left and right equally.
     */
    public BuyFromFooterResources_ja()
    {
        // The {0} placeholders are MessageFormat arguments. download.pattern formats its argument
        // as a percentage: 0.42 shows as 42%, while a value already scaled, such as 42, would show
        // as 4,200%. The middle panel insets keep 0.33 top and bottom and 8.33 left and right,
        // symmetric on each axis.
        CONTENTS_DEFAULT = new Object[][]
        {
             { "buyfromfooter.buy.price.text", "{0}\u3067\u8cfc\u5165" },
             { "buyfromfooter.buy.now.text", "\u4eca\u3059\u3050\u8cfc\u5165" },
             { "buyfromfooter.details.text", "\u30b9\u30c8\u30a2\u3067\u898b\u308b" },
             { "buyfromfooter.learnmore.text", "\u8a73\u7d30" },
             { "buyfromfooter.processing", "\u8cfc\u5165\u51e6\u7406\u4e2d..." },
             { "buyfromfooter.cancelling", "\u8cfc\u5165\u3092\u30ad\u30e3\u30f3\u30bb\u30eb\u3057\u3066\u3044\u307e\u3059..." },
             { "buyfromfooter.wait.to.repurchase", "\u3053\u306e\u30bf\u30a4\u30c8\u30eb\u306f\u3001\u6570\u5206\u5f8c\u306b\u518d\u5ea6\u8cfc\u5165\u53ef\u80fd\u306b\u306a\u308a\u307e\u3059\u3002" },
             { "buyfromfooter.label.cancel.text", "\u9593\u9055\u3063\u3066\u8cfc\u5165\u3057\u307e\u3057\u305f\u304b? <ul>\u6ce8\u6587\u3092\u30ad\u30e3\u30f3\u30bb\u30eb</ul>" },
             { "buyfromfooter.download.thankyou", "\u3054\u8cfc\u5165\u3042\u308a\u304c\u3068\u3046\u3054\u3056\u3044\u307e\u3059" },
             { "buyfromfooter.downloading", "\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u4e2d" },
             { "buyfromfooter.download.pattern", "\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u4e2d - {0,number,percent}" },
             { "buyfromfooter.download.error", "\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u30a8\u30e9\u30fc" },
             { "buyfromfooter.connection.required.tap.to.connect", "\u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u3078\u306e\u63a5\u7d9a\u304c\u5fc5\u8981\u3067\u3059\u3002\u63a5\u7d9a\u3059\u308b\u306b\u306f\u3053\u3053\u3092\u30bf\u30c3\u30d7\u3057\u3066\u304f\u3060\u3055\u3044\u3002" },
             { "buyfromfooter.open.text", "\u958b\u304f" },
             { "buyfromfooter.download.text", "\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9" },
             { "buyfromfooter.next.in.series.label", "\u7d9a\u7de8" },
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
             { "buyfromfooter.label.link.border", BorderFactory.createEmptyBorder(0, 0, pixVal(3.4f), pixVal(10.19f)) },
             { "buyfromfooter.label.cancel.border", BorderFactory.createEmptyBorder(0, 0, pixVal(3.4f), pixVal(10.19f)) },
             { "buyfromfooter.label.connection.border", BorderFactory.createEmptyBorder(0, pixVal(10.19f), pixVal(3.4f), 0) },
             { "buyfromfooter.panel.title.border", BorderFactory.createEmptyBorder(0, pixVal(10.19f), 0, pixVal(10.19f)) },
             { "buyfromfooter.bfs.message.panel.border", BorderFactory.createEmptyBorder(pixVal(4.32f), pixVal(10.80f), pixVal(4.32f), pixVal(10.80f)) },
             { "buyfromfooter.nis.message.panel.border", BorderFactory.createEmptyBorder(pixVal(4.32f), 0, pixVal(4.32f), 0) },
             { "buyfromfooter.header.layout", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 0.5d, 0.3d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0) },
             { "buyfromfooter.title.layout", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0d, 0.3d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0) },
             { "buyfromfooter.author.layout", KindleSwingUtilities.createGridBagConstraints(0, 2, 1, 1, 1.0d, 0.3d, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0) },
             { "buyfromfooter.upperseparator.layout", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0d, 0.5d, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0) },
             { "buyfromfooter.middlepanel.layout", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0d, 0.5d, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(pixVal(0.33f), pixVal(8.33f), pixVal(0.33f), pixVal(8.33f)), 0, 0) },
             { "buyfromfooter.bottomseparator.layout", KindleSwingUtilities.createGridBagConstraints(0, 2, 1, 1, 1.0d, 0.5d, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0) }
        };
        
        // These screen-variant tables are left empty and add no entries beyond CONTENTS_DEFAULT.
        CONTENTS_600x800_167 = new Object[0][0];
        // new Object[0][0] gives an outer array of length 0, so the second dimension allocates
        // nothing. A loop over this table's rows runs zero times, and the field holds an array
        // rather than null. A row added here would take the same {String key, value} shape as the
        // CONTENTS_DEFAULT rows.
        CONTENTS_758x1024_212 = new Object[0][0];
        // Each of the three assignments allocates its own zero-length array, so the variant tables
        // share no instance. Only CONTENTS_DEFAULT, with its 47 rows, carries values in this
        // bundle. These assignments come last in the constructor, after every font, border and
        // constraint above has been built.
        CONTENTS_1072x1448_300 = new Object[0][0];
    }
}
