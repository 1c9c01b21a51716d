/*
 * Gives French labels for the setup status steps, plus image names, offsets, colors and a font for
 * the header bar, as a ResourceBundle keyed by string.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Color;
import java.util.ListResourceBundle;

public class HeaderBarResources_fr extends ListResourceBundle {

	public Object[][] getContents() { 
		return contents; 
	}
   
    /**
     * Image entries are file names, not loaded images, and the font is fetched once, when the
     * class initializes. Integer values must be read with getObject, since getString would throw
     * ClassCastException.
     */
    static final Object[][] contents = {
        { "header.bar.height", new Integer(45) },
        { "header.bar.clear.color", Color.white },
        { "header.bar.arrow.x.offset", new Integer(24) },
        { "header.bar.arrow.y.offset", new Integer(14) },
        { "header.bar.left.arrow", "Home_LeftSmArrow.gif" }, 
        { "header.bar.right.arrow", "Home_RightSmArrow.gif" }, 
        { "setup.body.font", FontProvider.getInstance().getFont(21) },
        { "setup.header.spacing", new Integer(40) },
        { "header.bar.setup.status.img", "02_WiFi.png" }, 
        { "setup.status.welcome", "Bienvenue" }, 
        { "setup.status.wifi", "Wi-Fi" }, 
        { "setup.status.registration", "Enregistrement" }, 
    };
}
