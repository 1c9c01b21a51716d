/*
 * Builds the Russian resource tables for a hint dialog: a slider with "fewer hints" and "more
 * hints" labels, hide and show buttons, and an ftux panel with help text and a button. Lengths go
 * through pixVal, fonts come from the shared FontCache, and layout is given as grid-bag
 * constraints. Every key sits in the default table.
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
 * Declares only the constructor, which assigns the content tables inherited from
 * KindleResourceBundle.
 */
public class DifficultyControlResources_ru extends KindleResourceBundle
{
    /**
     * The contents of the bundles.
     */
    public DifficultyControlResources_ru()
    {
        // The ftux bounds are right-aligned with the dialog in both orientations, measured before
        // pixVal: in portrait 13.4 + 230.48 − 153.65 = 90.23, and in landscape 13.4 + 320.72 −
        // 153.65 = 180.47. The landscape dialog keeps the same x and height, but y moves from
        // 250.4 to 159.4 and the width grows from 230.48 to 320.72. Empty borders take top, left,
        // bottom and right, so buttons pad 4.8 on the sides and 2.4 vertically. The widget and
        // ftux text constraints differ from the slider's only in the second argument (1 instead of
        // 0). The ftux button uses zero weights, NORTHEAST and NONE, so it is not stretched past
        // its 18.2 square size.
        CONTENTS_DEFAULT = new Object[][] {
                { "dialog.content.border", BorderFactory.createEmptyBorder( pixVal( 3.4f ), pixVal( 0f ), pixVal( 6.8f ), pixVal( 0f ) ) },
                { "dialog.portrait.bounds", new Rectangle( pixVal( 13.4f ), pixVal( 250.4f ), pixVal( 230.48f ), pixVal( 80.2f ) ) },
                { "dialog.landscape.bounds", new Rectangle( pixVal( 13.4f ), pixVal( 159.4f ), pixVal( 320.72f ), pixVal( 80.2f ) ) },

                { "slider.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 9 ) },
                { "slider.border", BorderFactory.createEmptyBorder( pixVal( 0f ), pixVal( 7.2f ), pixVal( 0f ), pixVal( 7.2f ) ) },
                { "slider.fewer.label", "Меньше подсказок" },
                { "slider.more.label", "Больше подсказок" },
                
                // slider layout constraints
                { "slider.layout.constraints",
                    KindleSwingUtilities.createGridBagConstraints( 0, 0, 1, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                        new Insets( pixVal( 0f ), pixVal( 0f ), pixVal( 0f ), pixVal( 0f ) ), 0, 0 ) },
                
                // buttons
                { "widget.hide.label", "СКРЫТЬ" },
                { "widget.show.label", "ПОКАЗАТЬ" },
                { "widget.button.border", BorderFactory.createEmptyBorder( pixVal( 2.4f ), pixVal( 4.8f ), pixVal( 2.4f ), pixVal( 4.8f ) ) },
                { "widget.button.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 8 ) },
                { "widget.button.font.bold", FontCache.getInstance().getFont( "dialog", Font.BOLD, 8 ) },
        
                { "widget.layout.constraints",
                    KindleSwingUtilities.createGridBagConstraints( 0, 1, 1, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                        new Insets( pixVal( 0f ), pixVal( 0f ), pixVal( 0f ), pixVal( 0f ) ), 0, 0 ) },
        
                // ftux
                { "ftux.font", FontCache.getInstance().getFont( "dialog", Font.PLAIN, 9 ) },
                { "ftux.border", BorderFactory.createEmptyBorder( pixVal( 0f ), pixVal( 7.2f ), pixVal( 0f ), pixVal( 7.2f ) ) },
                { "ftux.portrait.bounds", new Rectangle( pixVal( 90.23f ), pixVal( 250.4f ), pixVal( 153.65f ), pixVal( 85.2f ) ) },
                { "ftux.landscape.bounds", new Rectangle( pixVal( 180.47f ), pixVal( 159.4f ), pixVal( 153.65f ), pixVal( 85.2f ) ) },
                { "ftux.text", "Коснитесь здесь и используйте ползунок, чтобы отрегулировать количество подсказок." },
                
                        // ftux layout constraints
                { "ftux.text.constraints",
                        KindleSwingUtilities.createGridBagConstraints( 0, 1, 1, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                            new Insets( pixVal( 0f ), pixVal( 0f ), pixVal( 0f ), pixVal( 0f ) ), 0, 0 ) },
                    
                { "ftux.button.size", new Dimension( pixVal( 18.2f ), pixVal( 18.2f ) ) },
                        
                { "ftux.button.constraints",
                        KindleSwingUtilities.createGridBagConstraints( 0, 0, 1, 1, 0, 0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE,
                            new Insets( pixVal( 0f ), pixVal( 0f ), pixVal( 0f ), pixVal( 0f ) ), 0, 0 ) },
        };

        // Left empty, as are the two tables below; all entries live in the default table.
        CONTENTS_1072x1448_300 = new Object[][] {};
        
        CONTENTS_758x1024_212 = new Object[][] {};
        
        CONTENTS_600x800_167 = new Object[][] {};
    }
}
