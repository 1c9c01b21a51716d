/*
 * Supplies Portuguese values for the header bar and its setup screen: sizes, offsets, a color,
 * arrow and status image file names, a body font and three status labels, all held in one static
 * table that ListResourceBundle serves by key.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Color;
import java.util.ListResourceBundle;

/**
 * Defines the Portuguese resources for HeaderBar class.
 *
 * <p><b>Concurrency:</b> All instances of this class are not safe for 
 * multithreading.
 * 
 */
public class HeaderBarResources_pt extends ListResourceBundle {

    /**
     * Returns the shared static array itself, so callers must not modify its rows.
     */
    public Object[][] getContents() { return CONTENTS; }

    /**
     * Only the three setup.status entries are translated text; the rest are numbers, file names, a
     * color or a font.
     */
    static final Object[][] CONTENTS = {
            { "header.bar.height", new Integer(45) },
            { "header.bar.clear.color", Color.white },
            
            { "header.bar.arrow.x.offset", new Integer(24) },
            { "header.bar.arrow.y.offset", new Integer(14) },

            { "header.bar.left.arrow", "Home_LeftSmArrow.gif" },
            { "header.bar.right.arrow", "Home_RightSmArrow.gif" },
            
            
            //setup related entries
            { "setup.body.font",        FontProvider.getInstance().getFont(21) },
            { "setup.header.spacing",   new Integer(40) },
            { "header.bar.setup.status.img",
                                        "02_WiFi.png" },
            { "setup.status.welcome","Bem-vindo" },
            { "setup.status.wifi","Wi-Fi" },
            { "setup.status.registration","Registro" },
    };

}
