/*
 * Fills only the default table of the magazine home view: grid sizes, colours, gestures, the
 * footer message and every size. Sizes are not split into per-DPI tables; each is passed as a
 * float to pixVal, whose int result goes into an Integer or Insets, so one table serves every
 * screen.
 */
package com.amazon.ebook.booklet.periodicals.magazines.ui.views.home.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Color;
import java.awt.Insets;

/**
 * Resources of the magazine home view and its widgets, for every screen (the base bundle).
 */
public class MagazineHomeResources extends KindleResourceBundle
{
	public MagazineHomeResources()
	{
		// Portrait is a 2 × 2 grid and landscape 1 × 2. The footer counts sections, not articles:
		// arguments (2, 1, 2, 4) give "Sections 1 - 2 of 4". The side margins, 13.58, are twice
		// the 6.79 used for all widget padding.
		CONTENTS_DEFAULT = new Object[][] {
			{ "color.background", Color.white },
			{ "portrait.rows", new Integer( 2 ) },
			{ "portrait.columns", new Integer( 2 ) },
			{ "landscape.rows", new Integer( 1 ) },
			{ "landscape.columns", new Integer( 2 ) },
			{ "separator.vertical.color", KindleColor.black },
			{ "event.gesture.previous", "east" },
			{ "event.gesture.next", "west" },
			{ "event.gesture.previous.vertical", "south" },
			{ "event.gesture.next.vertical", "north" },
			{ "event.gesture.tap", "tap" },
			{ "footer.sectionInfo.text", new MessageFormat( "{0,plural,=0 {} one {Section {1,number,integer} of {3,number,integer}} other {Sections {1,number,integer} - {2,number,integer} of {3,number,integer}}}" ) },
			{ "pause.long", ". " },
			{ "margin.left", new Integer( pixVal( 13.58f ) ) },
			{ "margin.right", new Integer( pixVal( 13.58f ) ) },
			{ "footer.height", new Integer( pixVal( 16.98f ) ) },
			{ "masthead.height", new Integer( pixVal( 42.45f ) ) },
			{ "masthead.image.height", new Integer( pixVal( 23.77f ) ) },
			{ "masthead.span.column", new Integer( pixVal( 0.68f ) ) },
			{ "separator.vertical.thickness", new Integer( pixVal( 0.34f ) ) },
			{ "separator.vertical.padding.horizontal", new Integer( pixVal( 6.79f ) ) },
			{ "separator.vertical.padding.vertical", new Integer( pixVal( 6.79f ) ) },
			{ "widget.internal.padding", new Integer( pixVal( 6.79f ) ) },
			{ "widget.right.padding.insets", new Insets( 0, pixVal( 6.79f ), pixVal( 6.79f ), 0 ) },
			{ "widget.left.padding.insets", new Insets( 0, 0, pixVal( 6.79f ), pixVal( 6.79f ) ) },
		};
	}
}
