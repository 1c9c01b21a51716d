/*
 * Czech values for the fixed-layout view: a footer offset, a background colour, and four
 * CursorHint objects that tell the reader how to enter and leave panel view in comics and bubble
 * view in children's books.
 */
package com.amazon.ebook.booklet.reader.gui.view.fixedlayoutview.resources;

import com.amazon.ebook.booklet.reader.gui.infobox.CursorHint;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Each hint text has the placeholders {0} and {1} and a newline that splits it over two lines. The
 * image-view and panel-view hints list the same two icon names in swapped order, which matches the
 * swapped order of the actions in their text.
 */
public class FixedLayoutViewResources_cs_CZ extends ListResourceBundle
{
	/*contents is the actual data for the resource class.*/
    static final Object[][] contents  = new Object[][]
    {
        { "footer.y.offset", new Integer( 30 ) },
        { "color.background", Colors.C },
        { "hint.fixed.layout.comic.imageview", new CursorHint( "Stiskněte {0} pro panelový pohled.\n Stiskněte {1} pro jeho opuštění.", new String[] { "5way_icon.gif", "back_icon.gif" }, 0 ) },
        { "hint.fixed.layout.comic.panelview", new CursorHint( "Stiskněte {0} pro opuštění panelového pohledu.\n Stiskněte {1} pro návrat.", new String[] { "back_icon.gif", "5way_icon.gif" }, 0 ) },
        { "hint.fixed.layout.children.imageview", new CursorHint( "Stiskněte {0} pro přechod do bubliny.\n Stiskněte {1} pro její opuštění.", new String[] { "5way_icon.gif", "back_icon.gif" }, 0 ) },
        { "hint.fixed.layout.children.panelview", new CursorHint( "Stiskněte {0} pro opuštění bubliny.\n Stiskněte {1} pro návrat.", new String[] { "back_icon.gif", "5way_icon.gif" }, 0 ) }
    };
    
    public Object[][] getContents()
	{
		return contents;
	}
}
