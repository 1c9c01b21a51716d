/*
 * Supplies Japanese layout values for the Word Wise difficulty dialog, its slider, the show/hide
 * widget and a first-run (FTUX) panel as key/value rows in the default table, with every size
 * passed through the inherited pixVal. The three resolution tables are left empty, so each key's
 * only value here is the default one. The FTUX bounds are placed against the dialog bounds, and
 * the grid-bag constraints set where the slider, widget, text and button sit.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;

/**
 * Japanese layout resources for difficulty controls in Word Wise.
 */
public class DifficultyControlResources_ja extends KindleResourceBundle
{
    /**
     * Builds every table when the bundle is created, and fonts are fetched from the shared
     * FontCache instance at that moment.
     */
    public DifficultyControlResources_ja()
    {
        // Portrait and landscape dialogs share x and height and differ in y and width. Each FTUX
        // box shares its dialog's y, and its x is chosen so both right edges match before pixVal:
        // portrait 90.23 + 153.65 = 13.4 + 230.48 = 243.88, landscape 180.47 + 153.65 = 13.4 +
        // 320.72 = 334.12. The slider and widget constraints differ only in the second argument (0
        // versus 1). The FTUX button uses zero weights, NORTHEAST and NONE, so it is not
        // stretched, while the FTUX text fills with BOTH.
        CONTENTS_DEFAULT = new Object[][] {
            // Dialog
            { "dialog.content.border", BorderFactory.createEmptyBorder(pixVal(3.4f), pixVal(0.0f), pixVal(6.8f), pixVal(0.0f)) },
            { "dialog.portrait.bounds", new Rectangle(pixVal(13.4f), pixVal(250.4f), pixVal(230.48f), pixVal(80.2f)) },
            { "dialog.landscape.bounds", new Rectangle(pixVal(13.4f), pixVal(159.4f), pixVal(320.72f), pixVal(80.2f)) },

            // Slider
            { "slider.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
            { "slider.border", BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(7.2f), pixVal(0.0f), pixVal(7.2f)) },
            { "slider.fewer.label", "\u5c11\u306a\u304f\u8868\u793a" },
            { "slider.more.label", "\u3082\u3063\u3068\u8868\u793a" },
            { "slider.layout.constraints",KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 1.0d, 1.0d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(0.0f)), 0, 0) },

            // Word Wise widget
            { "widget.hide.label", "\u975e\u8868\u793a" },
            { "widget.show.label", "\u8868\u793a" },
            { "widget.button.border", BorderFactory.createEmptyBorder(pixVal(2.4f), pixVal(4.8f), pixVal(2.4f), pixVal(4.8f)) },
            { "widget.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "widget.button.font.bold", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },
            { "widget.layout.constraints",KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0d, 1.0d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(0.0f)), 0, 0) },

            // FTUX
            { "ftux.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
            { "ftux.border", BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(7.2f), pixVal(0.0f), pixVal(7.2f)) },
            { "ftux.portrait.bounds", new Rectangle(pixVal(90.23f), pixVal(250.4f), pixVal(153.65f), pixVal(85.2f)) },
            { "ftux.landscape.bounds", new Rectangle(pixVal(180.47f), pixVal(159.4f), pixVal(153.65f), pixVal(85.2f)) },
            { "ftux.text", "\u300cWord Wise\u300d\u3092\u30bf\u30c3\u30d7\u3057\u3066\u30d2\u30f3\u30c8\u306e\u8868\u793a\u983b\u5ea6\u3092\u8abf\u7bc0\u3067\u304d\u307e\u3059\u3002" },
            { "ftux.text.constraints",KindleSwingUtilities.createGridBagConstraints(0, 1, 1, 1, 1.0d, 1.0d, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(0.0f)), 0, 0) },
            { "ftux.button.size", new Dimension(pixVal(18.2f), pixVal(18.2f)) },
            { "ftux.button.constraints",KindleSwingUtilities.createGridBagConstraints(0, 0, 1, 1, 0.0d, 0.0d, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(0.0f)), 0, 0) },
        };

        // The empty resolution-specific tables add no values of their own for these keys.
        CONTENTS_1072x1448_300 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {
        };

        CONTENTS_600x800_167 = new Object[][] {
        };
    }
}
