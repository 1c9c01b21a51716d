/*
 * Turns a parsed layout definition into a Layout; only VerticalListLayoutDef is recognised.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.layouts;

import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.layouts.LayoutDef;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.layouts.VerticalListLayoutDef;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.util.log.Log;

import java.util.Map;

public class LayoutFactory
{
    private static final Log LOG = Log.getLogger("LayoutFactory");

    public LayoutFactory()
    {
    }

    /**
     * Returns null in two cases, so callers must check for it. The first is a definition type
     * other than VerticalListLayoutDef. The second is when createVerticalList rejects the
     * definition because a required widget is missing.
     */
    public static Layout createLayout(Context ct, LayoutDef def, Map widgets, String layoutName)
    {
        Layout layout;
        if (def instanceof VerticalListLayoutDef)
        {
            layout = VerticalListLayout.createVerticalList(ct, (VerticalListLayoutDef) def, widgets, layoutName);
        } else
        {
            layout = null;
            if (Log.isDebugEnabled())
            {
                LOG.debug((new StringBuilder()).append("Unknown layout definition: ").append(def.getClass()).toString());
            }
        }
        return layout;
    }
}
