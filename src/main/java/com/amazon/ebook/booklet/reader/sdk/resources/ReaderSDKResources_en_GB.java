/*
 * Supplies British English resource entries for the reader as key/value rows. The default table
 * holds location text patterns and the link panel button font, and two density tables fill the
 * same two link panel border keys. The constructor only assigns the three inherited tables.
 */
package com.amazon.ebook.booklet.reader.sdk.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;

import javax.swing.border.EmptyBorder;

public class ReaderSDKResources_en_GB extends KindleResourceBundle
{
    /**
     * Insets are top, left, bottom, right. Each 212 value is about 212/167 of its 167 counterpart,
     * so 16 becomes 20 and 10 becomes 13.
     */
    static final private EmptyBorder LINK_PANEL_BORDER_DPI_167         = new EmptyBorder(10, 16, 0, 16);
    static final private EmptyBorder LINK_PANEL_BUTTON_BORDER_DPI_167  = new EmptyBorder(16, 0, 16, 0);
    static final private EmptyBorder LINK_PANEL_BORDER_DPI_212         = new EmptyBorder(13, 20, 0, 20);
    static final private EmptyBorder LINK_PANEL_BUTTON_BORDER_DPI_212  = new EmptyBorder(20, 0, 20, 0);
    
    public ReaderSDKResources_en_GB()
    {
        CONTENTS_DEFAULT = new Object[][] {
            { "position.label.message.format.pattern", new String("Location {0}") },
            { "position.short.label.message.format.pattern", new String("Loc {0}") },
            { "link.panel.button.font",  FontCache.getInstance().getFont("dialog",  Font.BOLD, 10) },
                    };        
                
        CONTENTS_DPI_167 = new Object[][] {
            { "link.panel.border", LINK_PANEL_BORDER_DPI_167 }, 
            { "link.panel.button.border", LINK_PANEL_BUTTON_BORDER_DPI_167 }, 
        };

        CONTENTS_DPI_212 = new Object[][] {
            { "link.panel.border", LINK_PANEL_BORDER_DPI_212 }, 
            { "link.panel.button.border", LINK_PANEL_BUTTON_BORDER_DPI_212 }, 
        };
    } 
}
