// Stand-in for the device's booklet display-control toolkit.
package com.amazon.kindle.control.menu;

import com.amazon.ebook.reader.plugins.searchreference.booklet.SearchReferenceBooklet;
import com.amazon.kindle.control.DCBooklet;
import javax.swing.Action;

public class MenuItemFactory {
    public static Action Y(SearchReferenceBooklet p0) { return null; }
    public static Object a(DCBooklet p0) { return null; } // TODO ?ARG actions.add(MenuItemFactory.a(this.booklet));
}
