/*
 * Builds the header bar resources for the Italian locale by combining a table shared by both
 * layouts with one of two small layout tables. Which layout is used depends on d.qrC() at the
 * moment getContents runs. The pair of tables is handed to d.mpC, and its result becomes the
 * bundle's contents. Image heights and sizes are read through UIImageFactory while the class
 * initialises, so the header height follows whatever hdr_bkgd_middle.gif measures.
 */
package com.amazon.ebook.booklet.browser.resources;

import com.amazon.ebook.booklet.browser.a.d;
import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.UIImageFactory;

import java.awt.Color;
import java.awt.Insets;
import java.util.ListResourceBundle;

/**
 * UI resources used for the header bar at the top of the screen
 * by the browser application.
 */
public class UIHeaderResources_it extends ListResourceBundle {

	/**
	 * ListResourceBundle calls this when it first builds the lookup for an instance and keeps that
	 * result, so a later change in d.qrC() does not switch the layout of a bundle that is already
	 * loaded.
	 */
	public Object[][] getContents() {

		// Both branches assign this, so the null start value is never passed on.
		Object[][] layoutProperties = null; 
		// Both layout tables define the same three keys, insets, lock.icon.margin.left and
		// address_bar.margin.left, so either choice yields a full set. The alternate table widens
		// the side insets from 15 to 50, moves the lock icon margin from 7 to 9 and moves the
		// address bar margin from 82 to 84.
		if (d.qrC()) {
			layoutProperties = alternateLayout;
		} else {
			layoutProperties = defaultLayout;
		}

		// merge the shared header resources with the chosen layout
		return d.mpC(headerContents, layoutProperties);
	}
	
	/**
	 * Header resources shared by both layouts.
	 */				
	static final Object[][] headerContents = {
		{ "height", new Integer(UIImageFactory.getInstance().getImageSize("hdr_bkgd_middle.gif").height) },
		{ "back.button.margin.top", new Integer(6) },
		{ "forward.button.margin.top", new Integer(6) },
		{ "forward.button.margin.left", new Integer(5) },
		{ "address_bar.right.arrow.margin.right", new Integer(10) },
		{ "goto.button.margin.right", new Integer(5) },
		{ "url.text.field.font", FontProvider.getInstance().getFontWithAntialias(277, false) },
		{ "url.text.field.height", new Integer(26) },
		{ "url.text.field.margin.left", new Integer(23) },
		{ "url.text.field.margin.right", new Integer(2) },
		{ "url.text.field.margin.top", new Integer(5) },
		{ "url.text.field.widget.margin.top", new Integer(2) },
		{ "url.text.field.widget.margin.bottom", new Integer(0) },
		{ "address_bar.height", new Integer(UIImageFactory.getInstance().getImageSize("addressBar_middle.gif").height) },
		{ "address_bar.tile.left.img", "addressBar_left.gif" },
		{ "address_bar.tile.left.img.dim", UIImageFactory.getInstance().getImageSize("addressBar_left.gif") },
		{ "address_bar.tile.middle.img", "addressBar_middle.gif" },
		{ "address_bar.tile.right.img", "addressBar_right.gif" },
		{ "address_bar.tile.left.black.img", "addressBar_left_black.gif" },
		{ "address_bar.tile.left.black.img.dim", UIImageFactory.getInstance().getImageSize("addressBar_left_black.gif") },
		{ "background.tile.left.img", "hdr_bkgd_left.gif" },
		{ "background.tile.middle.img", "hdr_bkgd_middle.gif" },
		{ "background.tile.right.img", "hdr_bkgd_right.gif" },
		{ "back.button.focus.img", "btn_back.gif"},
		{ "back.button.enabled.img", "btn_back_black.gif"},
		{ "back.button.disabled.img", "btn_back_grey.gif"},
		{ "forward.button.focus.img", "btn_forward.gif"},
		{ "forward.button.enabled.img", "btn_forward_black.gif"},
		{ "forward.button.disabled.img", "btn_forward_grey.gif"},
		{ "goto.button.label", "vai a" },
		{ "google.button.label", "google" },
		{ "wiki.button.label", "wikipedia" },
		{ "stop.button.label", "interrompi" },
		{ "reload.button.label", "ricarica" },
		{ "urlbar.buttons.font", FontProvider.getInstance().getFontWithFlags(17, true, true) },
		{ "urlbar.buttons.fixed.width", new Integer(90) },
	
		{ "address_bar.right.arrow.img", "Home_RightSmArrow.gif" },
		{ "lock.icon.img", "WBA-02.gif" },
		{ "progress.xor_mode.color", Color.WHITE },
		{ "progress.color", Color.BLACK },
		{ "progress.insets", new Insets(2, 0, 2, 2) },
	};

	/**
	 * Alternate Header layout resources.
	 */				
	static final Object[][] alternateLayout = {
		{ "insets", new Insets(10, 50, 10, 50) },
		{ "lock.icon.margin.left", new Integer(9) },			
		{ "address_bar.margin.left", new Integer(84) },
	};

	/**
	 * Default Header layout resources.
	 */				
	static final Object[][] defaultLayout = {
		{ "insets", new Insets(10, 15, 10, 15) },
		{ "lock.icon.margin.left", new Integer(7) },			
		{ "address_bar.margin.left", new Integer(82) },
	};
}
