/*
 * Provides the French browser header layout: image names and sizes for the background, address bar
 * and buttons, along with margins, button labels, fonts and progress bar colors. getContents
 * passes a base table and one of two small override tables, chosen by the result of d.qrC(), to
 * d.mpC and returns what that call gives. Image sizes and fonts are computed through
 * UIImageFactory and FontProvider when the class initializes, so the header height follows the
 * size of its background image file.
 */
package com.amazon.ebook.booklet.browser.resources;

import com.amazon.ebook.booklet.browser.a.d;
import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.UIImageFactory;

import java.awt.Color;
import java.awt.Insets;
import java.util.ListResourceBundle;

/**
 * Common Historical Browser UI Format Strings and Values
 */
public class UIHeaderResources_fr extends ListResourceBundle 
{

	/**
	 * @see ListResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents()
	{
		// The override table is chosen each time this method runs: wideOverrides when d.qrC() is
		// true, and narrowOverrides otherwise. The override keys (insets, lock.icon.margin.left
		// and address_bar.margin.left) do not appear in baseContents, so their values depend
		// entirely on which table was passed.
		return d.mpC(baseContents, d.qrC() ? wideOverrides : narrowOverrides  );
	}
	
	/**
	 * The header and address bar heights come from the heights of their middle tile images, so
	 * replacing those image files changes the layout without any edit here.
	 * urlbar.buttons.fixed.width gives every URL bar button a width of 90 whatever its label
	 * length. progress.insets follows the Insets order of top, left, bottom and right, giving 2,
	 * 0, 2, 2. A failure in the image or font calls raises ExceptionInInitializerError on first
	 * use of the class.
	 */
	static final Object[][] baseContents = 
	{
			{ "height",
			    new Integer(UIImageFactory.getInstance().getImageSize("hdr_bkgd_middle.gif").height) },
            
            { "back.button.margin.top",
                    new Integer(6) },
            { "forward.button.margin.top",
                            new Integer(6) },
            { "forward.button.margin.left",
                            new Integer(5) },
            { "address_bar.right.arrow.margin.right",
                    new Integer(10) }, 
            { "goto.button.margin.right",
                    new Integer(5) }, 
            
            // Values below are specific to the URL text field.
            { "url.text.field.font", 
                  FontProvider.getInstance().getFontWithAntialias(277, false) },
            { "url.text.field.height",
                new Integer(26) },
            { "url.text.field.margin.left",
                new Integer(23) },             
            { "url.text.field.margin.right",
                new Integer(2) },
            { "url.text.field.margin.top",
                new Integer(5) },
            
            // Values below are specific to "URL Text Field Widget".
            { "url.text.field.widget.margin.top",
              new Integer(2) },
            { "url.text.field.widget.margin.bottom",
              new Integer(0) }, 

            { "address_bar.height",
                new Integer(UIImageFactory.getInstance().getImageSize("addressBar_middle.gif").height) },
            { "address_bar.tile.left.img", "addressBar_left.gif" },
            { "address_bar.tile.left.img.dim", UIImageFactory.getInstance().getImageSize("addressBar_left.gif") },
            { "address_bar.tile.middle.img", "addressBar_middle.gif" },
            { "address_bar.tile.right.img", "addressBar_right.gif" },
            { "address_bar.tile.left.black.img", "addressBar_left_black.gif" },
            { "address_bar.tile.left.black.img.dim", UIImageFactory.getInstance().getImageSize("addressBar_left_black.gif") },
            { "background.tile.left.img", "hdr_bkgd_left.gif" },
            { "background.tile.middle.img", "hdr_bkgd_middle.gif" },
            { "background.tile.right.img", "hdr_bkgd_right.gif" },
            { "back.button.focus.img", "btn_back.gif" },
            { "back.button.enabled.img", "btn_back_black.gif" },
            { "back.button.disabled.img", "btn_back_grey.gif" },
            { "forward.button.focus.img", "btn_forward.gif" },
            { "forward.button.enabled.img", "btn_forward_black.gif" },
            { "forward.button.disabled.img", "btn_forward_grey.gif" },
            { "goto.button.label",
                    "aller à" },
            { "google.button.label",
                    "google" },
            { "wiki.button.label",
                    "wikipédia" },
            { "stop.button.label",
                "arrêter" },
            { "reload.button.label",
                "recharger" },
            // Value below is the font used for the text on URL bar buttons
            { "urlbar.buttons.font",
                  FontProvider.getInstance().getFontWithFlags(17, true, true) },
            // Value below is the fixed width for all of the URL bar buttons
            { "urlbar.buttons.fixed.width",
               new Integer(90) },
            { "address_bar.right.arrow.img", "Home_RightSmArrow.gif" },
            { "lock.icon.img", "WBA-02.gif" },
            
            // Values below are specific to the "Progress Bar".
            { "progress.xor_mode.color",
            	  Color.WHITE },
            { "progress.color",
                Color.BLACK },
            { "progress.insets",
                new Insets(2, 0, 2, 2) },
    };

    /**
     * Wider layout values: insets of 50 on the left and right, lock icon margin 9 and address bar
     * margin 84, against 15, 7 and 82 in narrowOverrides.
     */
    static final  Object[][]  wideOverrides = 
        {
    		{ "insets",
  			      new Insets(10, 50, 10, 50) },
    		{ "lock.icon.margin.left",
    		   new Integer(9) },
    		{ "address_bar.margin.left",
    				new Integer(84) }
    	};
    
    /**
     * Defines the same three keys as wideOverrides, so either choice leaves the header with a
     * value for each key, and a lookup of those keys does not end in MissingResourceException.
     */
    static final  Object[][]  narrowOverrides = 
        {
    		{ "insets",
  			      new Insets(10, 15, 10, 15) },
    		{ "lock.icon.margin.left",
  			  new Integer(7) },
	    	{ "address_bar.margin.left",
				new Integer(82) }
    	};
}
