/*
 * Italian header-bar layout settings plus the text for the setup status steps, served by
 * getContents from one static table.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Color;
import java.util.ListResourceBundle;

public class HeaderBarResources_it  extends ListResourceBundle {
	/**
	 * Image values are file names, not loaded images. The arrow offsets and images match the same
	 * keys in HeaderBarStateResources_it, but each bundle is looked up on its own, so editing one
	 * leaves the other unchanged.
	 */
	static final Object[][] CONTENTS = {
			{ "header.bar.height", new Integer(45) },
			{ "header.bar.clear.color",  Color.white},
			{ "header.bar.arrow.x.offset", new Integer(24) },
			{ "header.bar.arrow.y.offset", new Integer(14) },
            { "header.bar.left.arrow", "Home_LeftSmArrow.gif" },
            { "header.bar.right.arrow", "Home_RightSmArrow.gif" },
            { "setup.body.font", FontProvider.getInstance().getFont(21) },
            { "setup.header.spacing", new Integer(40) },
            { "header.bar.setup.status.img", "02_WiFi.png" },
            { "setup.status.welcome", "Benvenuto" },
            { "setup.status.wifi", "Wi-Fi" },
            { "setup.status.registration", "Registrazione" },
    };
	
	public Object[][] getContents() {
		return CONTENTS;
	}	
}
