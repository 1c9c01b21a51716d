/*
 * Supplies the browser header and address bar with layout values, image file names, fonts, colors
 * and German button labels. getContents builds its table from one common table plus one of two
 * screen-size tables chosen by d.qrC(), and returns what d.mpC makes of the two. Some values are
 * computed when the class is initialized, from image sizes read through UIImageFactory and fonts
 * from FontProvider, so both factories must be usable at that point.
 */
package com.amazon.ebook.booklet.browser.resources;

import com.amazon.ebook.booklet.browser.a.d;
import com.amazon.ebook.framework.gui.UIImageFactory;

import java.awt.Color;
import java.awt.Insets;
import java.util.ListResourceBundle;

/**
 * German text appears only in the button labels; every other value is a layout size, image name,
 * font or color.
 */
public class UIHeaderResources_de extends ListResourceBundle {
	
	/**
	 * Unlike the other bundles, the table is assembled on each call; ListResourceBundle calls this
	 * when it first builds its lookup table, so the screen-size choice then stays fixed for that
	 * bundle instance.
	 */
	public Object[][] getContents() {
		// common entries merged with the screen-size specific ones
		Object[][] contents = (d.qrC()) ? largeScreenContents : smallScreenContents;
		// When d.qrC() is true the large table is passed, otherwise the small one; both hold the
		// same three keys, so each of those keys is supplied whichever table is chosen.
		return d.mpC(commonContents, contents);
	}

	/**
	 * "height" is the height that getImageSize reports for hdr_bkgd_middle.gif, and
	 * "address_bar.height" is the one for addressBar_middle.gif, so replacing those images changes
	 * the header and address bar heights without editing this table. The .dim entries hold the
	 * size objects themselves.
	 */
	static final Object[][] commonContents = {
			{"height", new Integer(UIImageFactory.getInstance().getImageSize("hdr_bkgd_middle.gif").height)},
			{"back.button.margin.top", new Integer(6)},
			{"forward.button.margin.top", new Integer(6)},
			{"forward.button.margin.left", new Integer(5)},
			{"address_bar.right.arrow.margin.right", new Integer(10)},
			{"goto.button.margin.right", new Integer(5)},
			{"url.text.field.font", com.amazon.ebook.framework.font.FontProvider.getInstance().getFontWithAntialias(277, false)},
			{"url.text.field.height", new Integer(26)},
			{"url.text.field.margin.left", new Integer(23)},
			{"url.text.field.margin.right", new Integer(2)},
			{"url.text.field.margin.top", new Integer(5)},
			{"url.text.field.widget.margin.top", new Integer(2)},
			{"url.text.field.widget.margin.bottom", new Integer(0)},
			{"address_bar.height", new Integer(UIImageFactory.getInstance().getImageSize("addressBar_middle.gif").height)},
			{"address_bar.tile.left.img", "addressBar_left.gif"},
			{"address_bar.tile.left.img.dim", UIImageFactory.getInstance().getImageSize("addressBar_left.gif")},
			{"address_bar.tile.middle.img", "addressBar_middle.gif"},
			{"address_bar.tile.right.img", "addressBar_right.gif"},
			{"address_bar.tile.left.black.img", "addressBar_left_black.gif"},
			{"address_bar.tile.left.black.img.dim", UIImageFactory.getInstance().getImageSize("addressBar_left_black.gif")},
			{"background.tile.left.img", "hdr_bkgd_left.gif"},
			{"background.tile.middle.img", "hdr_bkgd_middle.gif"},
			{"background.tile.right.img", "hdr_bkgd_right.gif"},
			{"back.button.focus.img", "btn_back.gif"},
			{"back.button.enabled.img", "btn_back_black.gif"},
			{"back.button.disabled.img", "btn_back_grey.gif"},
			{"forward.button.focus.img", "btn_forward.gif"},
			{"forward.button.enabled.img", "btn_forward_black.gif"},
			{"forward.button.disabled.img", "btn_forward_grey.gif"},
			{"goto.button.label", "Gehe zu"},
			{"google.button.label", "Google"},
			{"wiki.button.label", "Wikipedia"},
			{"stop.button.label", "Stopp"},
			{"reload.button.label", "Erneut laden"},
			{"urlbar.buttons.font", com.amazon.ebook.framework.font.FontProvider.getInstance().getFontWithFlags(17, true, true)},
			{"urlbar.buttons.fixed.width", new Integer(115)},
			{"address_bar.right.arrow.img", "Home_RightSmArrow.gif"},
			{"lock.icon.img", "WBA-02.gif"},
			{"progress.xor_mode.color", Color.WHITE},
			{"progress.color", Color.BLACK},
			{"progress.insets", new Insets(2, 0, 2, 2)}
	};	

	/**
	 * Insets take top, left, bottom, right, so the large screen leaves 50 on each side against 15
	 * on the small screen, with 10 above and below on both.
	 */
	static final Object[][] largeScreenContents = {	
            {"insets", new Insets(10, 50, 10,  50)},
            {"lock.icon.margin.left", new Integer(9)},
            {"address_bar.margin.left", new Integer(84)},
	};


	/**
	 * Keeps the same keys as largeScreenContents with smaller values, for example 82 instead of 84
	 * for address_bar.margin.left.
	 */
	static final Object[][] smallScreenContents = {	
            {"insets", new Insets(10, 15, 10,  15)},
            {"lock.icon.margin.left", new Integer(7)},
            {"address_bar.margin.left", new Integer(82)},
	};

}
