/*
 * Supplies en_GB values for the home header bar and the setup status header: height, clear colour,
 * arrow images and offsets, a body font, a status image and the Welcome, Wi-Fi and Registration
 * step labels.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Color;
import java.util.ListResourceBundle;

public class HeaderBarResources_en_GB extends ListResourceBundle {

	public Object[][] getContents() {
		return contents;
	}
	
    /**
     * The arrow offsets and image names repeat those in HeaderBarStateResources_en_GB with the
     * same values, so changing one bundle without the other lets them disagree.
     */
    static final Object[][] contents = {
		{"header.bar.height", new Integer(45)},
   		{"header.bar.clear.color", Color.white},
		{"header.bar.arrow.x.offset", new Integer(24)},
		{"header.bar.arrow.y.offset", new Integer(14)},
		{"header.bar.left.arrow", "Home_LeftSmArrow.gif"},
		{"header.bar.right.arrow", "Home_RightSmArrow.gif"},
		{"setup.body.font", FontProvider.getInstance().getFont(21)},
		{"setup.header.spacing", new Integer(40)},
		{"header.bar.setup.status.img", "02_WiFi.png"},
		{"setup.status.welcome", "Welcome"},
		{"setup.status.wifi", "Wi-Fi"},
		{"setup.status.registration", "Registration"}
    };
		    
}
