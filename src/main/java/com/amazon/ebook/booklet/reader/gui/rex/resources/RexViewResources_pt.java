/*
 * Lists five Integer layout offsets for the pt locale, read by key and unboxed by callers. The
 * left and right margins are both 30, and the top margin is 10 more than the bottom.
 */
package com.amazon.ebook.booklet.reader.gui.rex.resources;

import java.util.ListResourceBundle;

public class RexViewResources_pt extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents =
    {
        {"view.top.margin",    new Integer(30)},
        {"view.bottom.margin", new Integer(20)},
        {"view.left.margin",   new Integer(30)},
        {"view.right.margin",  new Integer(30)},
        {"footer.y.offset",    new Integer(20)}
    };
}
