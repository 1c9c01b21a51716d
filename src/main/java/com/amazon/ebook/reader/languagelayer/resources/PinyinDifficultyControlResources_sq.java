/*
 * Supplies the layout values, labels and fonts for a slider dialog, its show/hide widget and a
 * first-use popup, as a resource bundle whose constructor fills a key-to-object table. The values
 * are ready-made AWT and Swing objects, such as empty borders, rectangles, a dimension, cached
 * fonts and grid bag constraints, and callers fetch them by key. Only the default table has
 * entries, and every object in it is created when the bundle is constructed.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

/**
 * Keys are plain strings grouped by the prefixes dialog, slider, widget and ftux, and any lookup
 * that still uses an old key name stops finding its value once that key is renamed here.
 */
public class PinyinDifficultyControlResources_sq extends KindleResourceBundle
{

    /**
     * The ftux popup lines up with the dialog's right edge: in portrait 90.23 + 153.65 = 243.88 =
     * 13.4 + 230.48, and in landscape 180.47 + 153.65 = 334.12 = 13.4 + 320.72. It shares the
     * dialog's top (250.4 or 159.4) and is 5 units taller (85.2 against 80.2), so a change to a
     * dialog's x or width means moving the popup's x as well. The slider and widget constraints
     * differ only in their second argument (0 against 1), ftux.text.constraints repeats the widget
     * arguments, and ftux.button.constraints is the only one with zero weights. The two widget
     * button fonts differ only in style, 0 against 1.
     */
    public PinyinDifficultyControlResources_sq()
    {
        // Bounds, borders and insets go through pixVal, so the numbers here are in scaled units
        // rather than raw pixels.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "dialog.content.border", BorderFactory.createEmptyBorder(pixVal(3.4F), pixVal(0.0F),
                pixVal(6.8F), pixVal(0.0F))
            }, {
                "dialog.portrait.bounds", new Rectangle(pixVal(13.4F), pixVal(250.4F), pixVal(230.48F),
                pixVal(80.2F))
            }, {
                "dialog.landscape.bounds", new Rectangle(pixVal(13.4F), pixVal(159.4F), pixVal(320.72F),
                pixVal(80.2F))
            }, {
                "slider.font", FontCache.getInstance().getFont("59768\u300cd\u00ef\u00e2l\u00f8g\u300d", 0, 9)
            }, {
                "slider.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(7.2F),
                pixVal(0.0F), pixVal(7.2F))
            }, {
                "slider.fewer.label", "21590\u300cF\u00eaw\u00ebr P\u00ecny\u00edn\u300d"
            }, {
                "slider.more.label", "29552\u300cM\u00f2r\u00e8 P\u00eeny\u00efn\u300d"
            }, {
                "slider.layout.constraints", KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0D,
                1.0D, 10, 1, new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F),
                pixVal(0.0F)), 0, 0)
            }, {
                "widget.hide.label", "24988\u300cH\u00ecd\u00e9\u300d"
            }, {
                "widget.show.label", "44764\u300cSh\u00f3w\u300d"
            }, {
                "widget.button.border", BorderFactory.createEmptyBorder(pixVal(2.4F), pixVal(4.8F),
                pixVal(2.4F), pixVal(4.8F))
            }, {
                "widget.button.font", FontCache.getInstance().getFont("09605\u300cd\u00ed\u00e3l\u00f4g\u300d", 0, 8)
            }, {
                "widget.button.font.bold", FontCache.getInstance().getFont("17526\u300cd\u00ee\u00e4l\u00f5g\u300d", 1, 8)
            }, {
                "widget.layout.constraints", KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0D,
                1.0D, 10, 1, new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F),
                pixVal(0.0F)), 0, 0)
            }, {
                "ftux.font", FontCache.getInstance().getFont("54248\u300cd\u00ef\u00e5l\u00f6g\u300d", 0, 9)
            }, {
                "ftux.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(7.2F),
                pixVal(0.0F), pixVal(7.2F))
            }, {
                "ftux.portrait.bounds", (new Rectangle(pixVal(90.23F), pixVal(250.4F), pixVal(153.65F),
                pixVal(85.2F)))
            }, {
                "ftux.landscape.bounds", (new Rectangle(pixVal(180.47F), pixVal(159.4F), pixVal(153.65F),
                pixVal(85.2F)))
            }, {
                "ftux.text", "33404\u300cT\u00e0p \u00f8n P\u00ecny\u00edn \u00e1nd \u00fas\u00ea th\u00eb sl\u00eed\u00e8r t\u00f2 \u00e2dj\u00fbst h\u00f3w m\u00e3ny h\u00efnts y\u00f4\u00fb s\u00e9\u00ea.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
            }, {
                "ftux.text.constraints",
                KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0D, 1.0D, 10, 1,
                new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0)
            }, {
                "ftux.button.size", new Dimension(pixVal(18.2F), pixVal(18.2F))
            }, {
                "ftux.button.constraints",
                KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, 12, 0,
                new Insets(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F)), 0, 0)
            }
        });
        // These tables are empty, so every screen uses the defaults above.
        CONTENTS_1072x1448_300 = (new Object[0][0]);
        // Each screen-size field gets its own zero-length array rather than sharing one array
        // object.
        CONTENTS_758x1024_212 = (new Object[0][0]);
        CONTENTS_600x800_167 = (new Object[0][0]);
    }
}
