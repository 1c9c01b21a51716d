/*
 * German values for the fixed-layout view: a footer offset, a background color and four cursor
 * hints. ResourceBundle.getBundle picks this class for a German locale and calls getContents to
 * build its key lookup, so callers cast each value to the stored type.
 */
package com.amazon.ebook.booklet.reader.gui.view.fixedlayoutview.resources;

import com.amazon.ebook.booklet.reader.gui.infobox.CursorHint;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class FixedLayoutViewResources_de extends ListResourceBundle
{
	/**
	 * The panelview hints list the back icon first and the imageview hints list the five-way icon
	 * first, in each case matching the order of {0} and {1} in the text.
	 */
	static final Object[][] contents =
	{
			{ "footer.y.offset", new Integer( 30 ) },
			{ "color.background", Colors.C },
			{ "hint.fixed.layout.comic.imageview", new CursorHint( "Drücken Sie {0} , um zur Kindle Panel View zu wechseln.\n Drücken Sie {1} , um die Panel View zu verlassen.", 
                new String[] { "5way_icon.gif", "back_icon.gif" }, 0
            )},
            { "hint.fixed.layout.comic.panelview", new CursorHint( "Drücken Sie {0} , um die Panel View zu verlassen.\n Drücken Sie {1} , um zur Kindle Panel View zurückzukehren.", 
                new String[] { "back_icon.gif", "5way_icon.gif" }, 0
            )},
            { "hint.fixed.layout.children.imageview", new CursorHint( "Drücken Sie {0} , um Kindle-Text-Pop-up zu öffnen.\nDrücken Sie {1} , um Text-Pop-up zu verlassen.", 
                new String[] { "5way_icon.gif", "back_icon.gif" }, 0
            )},
            { "hint.fixed.layout.children.panelview", new CursorHint( "Drücken Sie {0} , um Text-Pop-up zu verlassen.\nDrücken Sie {1} , um zu Kindle-Text-Pop-up zurückzukehren.", 
                new String[] { "back_icon.gif", "5way_icon.gif" }, 0
            )}
	};

	public Object[][] getContents() {
		return contents;
	}
}
