/*
 * Supplies the en_GB strings, fonts, colours, sizes and prebuilt formats for the experimental
 * items screen and its web browser, MP3 and text-to-speech widgets as one key/value table. It also
 * keeps a set of one-row tables that carry alternative feedback addresses. getDefaultContents
 * hands back the full table, and each other getter returns one override table that holds only the
 * feedback.email key. All tables are static and built when the class first loads, so the
 * FontProvider lookups run at that moment.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.device.util.DeviceResourceBundle;
import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;

public class ExperimentalResources_en_GB extends DeviceResourceBundle {

	/**
	 * Values are of mixed types (String, MessageFormat, font objects, Integer and colour
	 * constants), so each lookup must cast to the type stored under its key. exp.text has a {0}
	 * slot for a caller to fill, while the MessageFormat under exp.text.message.format has no
	 * argument slots and formats to its text unchanged. That single MessageFormat instance is
	 * shared by every reader of the bundle. experimental.list.item.prompt.format joins two
	 * arguments with a comma, so Play MP3 and play music give "Play MP3, play music".
	 */
	static final Object[][] contents = {
		{"exp.label", "Experimental"},
		{"exp.text", "We are working on these experimental prototypes. Do you find them useful? Should we continue working on them? We would love to hear what you think, so please send your comments to {0}"},
		{"exp.text.message.format", new MessageFormat("We are working on these experimental prototypes. Do you find them useful? Should we continue working on them? We would love to hear from you, so please go to www.vendor.example/help and tell us what you think.")},
		{"exp.font", FontProvider.getInstance().getFontWithFlags(21, true, true)},
		{"exp.text.x", new Integer(50)},
		{"exp.text.margin", new Integer(30)},
		{"exp.text.spacing", new Integer(24)},
		{"exp.text.offset", new Integer(54)},
		{"exp.widget.label.font", FontProvider.getInstance().getFontWithFlags(279, true, false)},
		{"exp.widget.desc.font", FontProvider.getInstance().getFontWithFlags(19, true, true)},
		{"exp.widget.link.font", FontProvider.getInstance().getFontWithFlags(275, true, true)},
		{"exp.widget.desc.y", new Integer(34)},
		{"exp.widget.desc.spacing", new Integer(20)},
		{"exp.widget.base.buffer", new Integer(55)},
		{"exp.widget.left.margin", new Integer(65)},
		{"exp.widget.right.margin", new Integer(40)},
		{"exp.widget.offset", new Integer(174)},
		{"exp.link.line.offset", new Integer(0)},
		{"feedback.email", "contact@vendor.example"},
		{"exp.cursor.disabled.color", Colors.l},
		{"bw.widget.label","Web Browser"},
		{"bw.widget.cursor.label","launch browser"},
		{"bw.widget.desc", "Select this item to launch Web Browser and browse, choose a bookmark, or enter a URL."},
		{"bw.widget.desc.pattern","We are working on an experimental Web Browser. Do you find it useful? Should we continue working on it? We would love to hear from you, so please go to www.vendor.example/help and tell us what you think."},
		{"mp3.widget.label", "Play MP3"},
		{"mp3.widget.cursor.label.play", "play music"},
		{"mp3.widget.cursor.label.pause", "pause music"},
		{"mp3.widget.desc", "Select this item to listen to music or podcasts while you read. Hold down the ALT key and press the spacebar " +
				"to stop or play, or the F key to skip to the next track. You must copy MP3 files from your computer to your Kindle's \"music\" folder to use this feature."},
		{"mp3.not.found.alert.text", "No MP3 Files Found\n\nTo play MP3 files, you must first copy them from your computer to your Kindle's \"music\" folder."},
		{"t2s.widget.label","Text-to-Speech" },
		{"t2s.widget.cursor.label","" },
		{"t2s.widget.desc","Start Text-to-Speech in the Text menu whilst reading and your Kindle will start reading to you (where allowed by the rights holder). Hold down the Shift key and press the SYM key to stop or play."},
		{"exp.view.sound", "Experimental Items"},
		{"exp.pause.sound", ", "},
		{"exp.menu.initial.focus", new Integer(0)},
		{"exp.widget.height.default", new Integer(0)},
		{"exp.widget.cursor.height", new Integer(5)},
		{"exp.widget.cursor.draw.color", Colors.f},
		{"exp.widget.cursor.erase.color",Colors.K},
		{"experimental.list.item.prompt.format", "{0}, {1}"}
	};

    /**
     * Returns the static array itself rather than a copy, so writing into it would change the
     * defaults seen by every later lookup.
     */
    public Object[][] getDefaultContents() {
    	return contents;
    }
    
    // Device-specific overrides of the feedback address
    static final Object[][] dxEmail = { { "feedback.email", "contact-alt@vendor.example" } };
    static final Object[][] dxEmailSecond = { { "feedback.email", "contact-alt@vendor.example" } };
    static final Object[][] dxEmailThird = { { "feedback.email", "contact-alt@vendor.example" } };
    
    /**
     * These four tables hold the same two-address string for feedback.email, but each is a
     * separate array, so no two getters share an instance.
     */
    static final Object[][] comUkEmail = { { "feedback.email", "contact@vendor.example or contact@vendor-region.example" } };
    static final Object[][] comUkEmailSecond = { { "feedback.email", "contact@vendor.example or contact@vendor-region.example" } };
    static final Object[][] comUkEmailThird = { { "feedback.email", "contact@vendor.example or contact@vendor-region.example" } };
    static final Object[][] comUkEmailFourth = { { "feedback.email", "contact@vendor.example or contact@vendor-region.example" } };
    
    /**
     * These carry the same value as the default feedback.email entry in contents, so returning one
     * leaves that key's text as it already was.
     */
    static final Object[][] comEmail = { { "feedback.email", "contact@vendor.example" } };
    static final Object[][] comEmailSecond = { { "feedback.email", "contact@vendor.example" } };
    static final Object[][] comEmailThird = { { "feedback.email", "contact@vendor.example" } };

	/**
	 * Each getter returns a one-row table. The three dx tables go to the general, navigation and
	 * dialog getters, the four combined-address tables go to the error, menu, toolbar and status
	 * getters, and two com tables go to the label and tooltip getters.
	 */
	public Object[][] getGeneralContents()
	{
		return dxEmail;
	}
	
	public Object[][] getNavigationContents()
	{
		return dxEmailSecond;
	}
	
	public Object[][] getDialogContents()
	{
		return dxEmailThird;
	}
	
	public Object[][] getErrorContents()
	{
		return comUkEmail;
	}
	
	public Object[][] getMenuContents()
	{
		return comUkEmailSecond;
	}
	
	public Object[][] getToolbarContents()
	{
		return comUkEmailThird;
	}
	
	public Object[][] getStatusContents()
	{
		return comUkEmailFourth;
	}

	public Object[][] getLabelContents()
	{
		return comEmailSecond;
	}
	
	public Object[][] getTooltipContents()
	{
		return comEmailThird;
	}

}
