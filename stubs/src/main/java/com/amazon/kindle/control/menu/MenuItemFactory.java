// Stand-in for the device's booklet display-control toolkit.
package com.amazon.kindle.control.menu;

import com.amazon.kindle.control.DCBooklet;
import javax.swing.Action;

public class MenuItemFactory {
    /** The help menu item of a booklet; the stand-in has no help pages, so there is none (null). */
    public static Action Y(com.amazon.kindle.booklet.Booklet p0) { return null; }
    /** The menu item that goes home. */
    public static Action a(DCBooklet booklet) { return booklet.getActionManager().get("SWITCH_TO_HOME_ACTION"); }
}
