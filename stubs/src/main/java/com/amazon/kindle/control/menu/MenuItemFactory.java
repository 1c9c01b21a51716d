// Stand-in for the device's booklet display-control toolkit.
package com.amazon.kindle.control.menu;

import com.amazon.ebook.reader.plugins.searchreference.booklet.SearchReferenceBooklet;
import com.amazon.kindle.control.DCBooklet;
import javax.swing.Action;

public class MenuItemFactory {
    public static Action Y(SearchReferenceBooklet p0) { return null; }
    /** The menu item that goes home. */
    public static Action a(DCBooklet booklet) { return booklet.getActionManager().get("SWITCH_TO_HOME_ACTION"); }
}
