/*
 * Holds the Czech header bar height, clear color, arrow offsets and arrow images, plus the font,
 * spacing, status image and step labels used by the setup header.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Color;
import java.util.ListResourceBundle;

// Header Bar Resources
public class HeaderBarResources_cs_CZ extends ListResourceBundle
{

    /**
     * Returns the shared static table, which ListResourceBundle turns into its lookup map on first
     * use.
     */
    public Object[][] getContents()
    { return contents; }

    /**
     * The arrow and status image entries hold file names, not loaded images, so the reader of each
     * key loads the file. setup.body.font calls FontProvider when the class initializes.
     */
    static final Object[][] contents = {

        { "header.bar.height",													new Integer(45) },

        { "header.bar.clear.color",												Color.white },

		{ "header.bar.arrow.x.offset",      									new Integer(24) },

		{ "header.bar.arrow.y.offset",      									new Integer(14) },

		{ "header.bar.left.arrow",				  					            	"Home_LeftSmArrow.gif" },

		{ "header.bar.right.arrow",				  								"Home_RightSmArrow.gif" },

	    {"setup.body.font",                                                 FontProvider.getInstance().getFont(21)},
	    
	    {"setup.header.spacing",														new Integer(40)},
	    
	    { "header.bar.setup.status.img",                               		    "02_WiFi.png" },
	    
	    {"setup.status.welcome",                                                                         "Vítejte"},
	    {"setup.status.wifi",                                                                          "Wi-Fi"},
	    {"setup.status.registration",															"Registrace"},
	    

    };
}
