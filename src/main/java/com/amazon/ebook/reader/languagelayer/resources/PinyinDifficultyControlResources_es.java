/*
 * Gives the Spanish labels, fonts, bounds and grid constraints for a Pinyin slider dialog and for
 * its first-run hint box, each with separate portrait and landscape rectangles. The dialog stacks
 * the slider in row 0 above the hide/show button in row 1. The hint stacks a button in row 0 above
 * the hint text in row 1. That button is anchored north-east with zero weight and no fill, so it
 * stays at its 18.2 square size instead of stretching.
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
 * Spanish layout and text for the Pinyin difficulty slider and its first-run hint.
 */
public class PinyinDifficultyControlResources_es extends KindleResourceBundle
{
    /**
     * Fills the tables on construction, scaling every size through pixVal.
     */
    public PinyinDifficultyControlResources_es()
    {
        // The hint's right edge matches the dialog's. In portrait, 90.23 + 153.65 = 243.88 = 13.4
        // + 230.48; in landscape, 180.47 + 153.65 = 334.12 = 13.4 + 320.72. Both boxes share their
        // top y (250.4 or 159.4), and the hint is 85.2 tall, 5 more than the 80.2 dialog. Moving
        // or resizing either rectangle therefore needs the other changed to keep them aligned.
        CONTENTS_DEFAULT = new Object[][] {
            { "dialog.content.border",
                BorderFactory.createEmptyBorder( pixVal( 3.4f ), pixVal( 0.0f ), pixVal( 6.8f ), pixVal( 0.0f ) ) },
            { "dialog.portrait.bounds", new Rectangle( pixVal( 13.4f ), pixVal( 250.4f ), pixVal( 230.48f ), pixVal( 80.2f ) ) },
            { "dialog.landscape.bounds", new Rectangle( pixVal( 13.4f ), pixVal( 159.4f ), pixVal( 320.72f ), pixVal( 80.2f ) ) },
            { "slider.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 9 ) },
            { "slider.border", BorderFactory.createEmptyBorder( pixVal( 0.0f ), pixVal( 7.2f ), pixVal( 0.0f ), pixVal( 7.2f ) ) },
            { "slider.fewer.label", "Menos Pinyin" },
            { "slider.more.label", "M\u00E1s Pinyin" },
            { "slider.layout.constraints", KindleSwingUtilities.createGridBagConstraints( 0, 0, 1, 1, 1.0f, 1.0f, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets( pixVal( 0.0f ), pixVal( 0.0f ), pixVal( 0.0f ), pixVal( 0.0f ) ), 0, 0 ) },
            { "widget.hide.label", "Ocultar" },
            { "widget.show.label", "Mostrar" },
            { "widget.button.border", BorderFactory.createEmptyBorder( pixVal( 2.4f ), pixVal( 4.8f ), pixVal( 2.4f ), pixVal( 4.8f ) ) },
            { "widget.button.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 8 ) },
            { "widget.button.font.bold", FontCache.getInstance().getFont( "dialog", Font.BOLD, 8 ) },
            { "widget.layout.constraints", KindleSwingUtilities.createGridBagConstraints( 0, 1, 1, 1, 1.0f, 1.0f, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets( pixVal( 0.0f ), pixVal( 0.0f ), pixVal( 0.0f ), pixVal( 0.0f ) ), 0, 0 ) },
            { "ftux.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 9 ) },
            { "ftux.border", BorderFactory.createEmptyBorder( pixVal( 0.0f ), pixVal( 7.2f ), pixVal( 0.0f ), pixVal( 7.2f ) ) },
            { "ftux.portrait.bounds", new Rectangle( pixVal( 90.23f ), pixVal( 250.4f ), pixVal( 153.65f ), pixVal( 85.2f ) ) },
            { "ftux.landscape.bounds", new Rectangle( pixVal( 180.47f ), pixVal( 159.4f ), pixVal( 153.65f ), pixVal( 85.2f ) ) },
            { "ftux.text", "Pulsa en Pinyin y usa el control deslizante para ajustar el n\u00FAmero de explicaciones que quieres ver." },
            { "ftux.text.constraints", KindleSwingUtilities.createGridBagConstraints( 0, 1, 1, 1, 1.0f, 1.0f, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets( pixVal( 0.0f ), pixVal( 0.0f ), pixVal( 0.0f ), pixVal( 0.0f ) ), 0, 0 ) },
            { "ftux.button.size", new Dimension( pixVal( 18.2f ), pixVal( 18.2f ) ) },
            { "ftux.button.constraints", KindleSwingUtilities.createGridBagConstraints( 0, 0, 1, 1, 0.0f, 0.0f, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets( pixVal( 0.0f ), pixVal( 0.0f ), pixVal( 0.0f ), pixVal( 0.0f ) ), 0, 0 ) },
        };

        // No overrides for the 1072x1448 screen at 300, so the aligned rectangles above apply
        // there unchanged.
        CONTENTS_1072x1448_300 = new Object[][] {
        };

        // Empty for the 758x1024 screen at 212.
        CONTENTS_758x1024_212 = new Object[][] {
        };

        // Empty for the 600x800 screen at 167.
        CONTENTS_600x800_167 = new Object[][] {
        };
    }
}
