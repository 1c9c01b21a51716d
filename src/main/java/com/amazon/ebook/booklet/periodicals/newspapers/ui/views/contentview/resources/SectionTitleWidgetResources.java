/*
 * Provides the section title widget's colors, gesture name, fonts and sizes as one default table
 * plus three empty screen tables. SectionPaneSource loads this class by its full name through
 * ResourceBundle.getBundle and reads widget.height from it on each reset.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Font;

/**
 * A collection of resources for the <code>SectionTitleWidget</code>.
 *
 */
public class SectionTitleWidgetResources 
extends KindleResourceBundle {
    
    public SectionTitleWidgetResources() {
        // Unselected and selected titles share Futura 9 and differ only in weight, plain versus
        // bold. widget.height must stay an Integer because SectionPaneSource.reset casts it. The
        // top and bottom margins are 0, and the left margin, 13.58, is twice the right, 6.79.
        CONTENTS_DEFAULT = new Object[][] {
                { "color.background", Color.white },
                { "property.opaque", new Boolean(false) },
                { "event.gesture.tap", "tap" },
                { "separator.horizontal.color", KindleColor.black },
                { "section.title.font", FontCache.getInstance().getFont("Futura", Font.PLAIN, 9) },
                { "section.title.selected.font", FontCache.getInstance().getFont("Futura", Font.BOLD, 9) },

                { "widget.height", new Integer(pixVal(27.51f)) },

                { "margin.left", new Integer(pixVal(13.58f)) },
                { "margin.right", new Integer(pixVal(6.79f)) },
                { "margin.bottom", new Integer(0) },
                { "margin.top", new Integer(0) },
                { "separator.selected.border.thickness", new Integer(pixVal(0.68f)) },
        };

        // 600x800 screen, 167ppi
        CONTENTS_600x800_167 = new Object[][] { 
        };

        // 758x1024 screen, 212ppi
        CONTENTS_758x1024_212 = new Object[][] { 
        };

        // 1072x1448 screen, 300ppi
        CONTENTS_1072x1448_300 = new Object[][] { 
        };
    }
}
