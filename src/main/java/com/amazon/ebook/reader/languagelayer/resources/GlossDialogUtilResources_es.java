/*
 * Holds the Spanish strings and layout for a yes/no toggle and for the back, more, other-meanings
 * and use-this-meaning buttons of the gloss dialog. The toggle is one grid row of three columns:
 * the yes label, a thin separator and the no label. Each has its own constraints, and the two
 * labels also have their own border.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Spanish resources for the gloss dialog's yes/no widget and its navigation buttons.
 */
public class GlossDialogUtilResources_es extends KindleResourceBundle
{
    /**
     * Builds all four tables when the bundle is created, with every size computed at that point
     * through pixVal.
     */
    public GlossDialogUtilResources_es()
    {
        // The toggle is 32.48 wide and 16.24 tall, exactly twice as wide as high. Column weights
        // of .9, .1 and .9 split spare width as 0.9/1.9, about 47 percent to each label, and
        // 0.1/1.9, about 5 percent, to the separator. The separator's 2.52 top and bottom insets
        // keep it shorter than the labels it divides.
        CONTENTS_DEFAULT = new Object[][] {
            { "widget.height", new Integer( pixVal( 16.24f ) ) },
            { "widget.width", new Integer( pixVal( 32.48f ) ) },
            { "widget.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 7 ) },
            { "widget.border", BorderFactory.createEmptyBorder( pixVal( 6.67f ), pixVal( 0.0f ), pixVal( 6.67f ), pixVal( 0.0f ) ) },
            { "widget.yes.label", "S\u00ED" },
            { "widget.yes.label.border", BorderFactory.createEmptyBorder( pixVal( 0.0f ), pixVal( 4.52f ), pixVal( 0.0f ), pixVal( 4.52f ) ) },
            { "widget.no.label", "No" },
            { "widget.no.label.border", BorderFactory.createEmptyBorder( pixVal( 0.0f ), pixVal( 4.52f ), pixVal( 0.0f ), pixVal( 4.52f ) ) },
            { "widget.separator.thickness", new Integer( pixVal( 0.96f ) ) },
            { "widget.yes.label.constraints", KindleSwingUtilities.createGridBagConstraints( 0, 0, 1, 1, .9, 1.0f, GridBagConstraints.EAST, GridBagConstraints.BOTH, new Insets( pixVal( 0.0f ), pixVal( 0.0f ), pixVal( 0.0f ), pixVal( 0.0f ) ), 0, 0 ) },
            { "widget.separator.constraints", KindleSwingUtilities.createGridBagConstraints( 1, 0, 1, 1, .1, 1.0f, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets( pixVal( 2.52f ), pixVal( 0.0f ), pixVal( 2.52f ), pixVal( 0.0f ) ), 0, 0 ) },
            { "widget.no.label.constraints", KindleSwingUtilities.createGridBagConstraints( 2, 0, 1, 1, .9, 1.0f, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets( pixVal( 0.0f ), pixVal( 0.0f ), pixVal( 0.0f ), pixVal( 0.0f ) ), 0, 0 ) },
            { "button.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 8 ) },
            { "button.option.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 8 ) },
            { "button.option.font.bold", FontCache.getInstance().getFont( "dialog", Font.BOLD, 8 ) },
            { "button.height", new Integer( pixVal( 21.22f ) ) },
            { "button.icon.size", new Integer( pixVal( 5.24f ) ) },
            { "button.back.label", "\u25C0 Atr\u00E1s" },
            { "button.more.label", "M\u00E1s \u25B6" },
            { "button.other.label", "Otros significados \u25B6" },
            { "button.use.label", "Utilizar este significado" },
            { "button.xor.insets", new Insets( pixVal( 0.0f ), pixVal( 6.8f ), pixVal( 0.0f ), pixVal( 6.8f ) ) },
        };

        // No rows for the 1072x1448 screen at 300, so that screen uses the default sizes above.
        CONTENTS_1072x1448_300 = new Object[][] {
        };

        // Empty for the 758x1024 screen at 212 as well.
        CONTENTS_758x1024_212 = new Object[][] {
        };

        // Empty for the 600x800 screen at 167, so every screen shares one toggle layout.
        CONTENTS_600x800_167 = new Object[][] {
        };
    }
}
