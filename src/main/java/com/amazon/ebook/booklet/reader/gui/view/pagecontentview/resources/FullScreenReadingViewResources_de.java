package com.amazon.ebook.booklet.reader.gui.view.pagecontentview.resources;

import com.amazon.ebook.booklet.reader.gui.infobox.CursorHint;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * GUI resources for the fullscreen reading view.
 * 
 */
public class FullScreenReadingViewResources_de extends ListResourceBundle
{

	/**
	 * @see java.util.ListResourceBundle#getContents()
	 */
	public Object[][] getContents()
	{
		// The nudge hint's {0} is the keyboard icon and {1} is the 5-way icon, in array order.
		return contents;
	}

	/**
	 * colors and messages
	 */
	static final Object[][] contents =
	{
        { "gui.reader.pdf.hint.nudge", new CursorHint( "Halten Sie {0} gedrückt und verwenden Sie {1} , um den\nBildausschnitt zu verschieben.", 
            new String[] { "keyboard_icon.gif", "5way_icon.gif" }, 0 )},
		{ "footer.y.offset", new Integer( 20 ) },
		{ "color.background", Colors.C },

		/* size of the side margin on the right and left side */
		{ "long.edge.margin", new Integer(20) },
		{ "short.edge.margin", new Integer(20) },

		{ "progress.bar.reserved.spacing", new Integer( 55 ) }
	};

}
