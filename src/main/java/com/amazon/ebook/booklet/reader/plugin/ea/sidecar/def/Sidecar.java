/*
 * Bundles a parsed sidecar: its common data, a string-keyed data map, a list of layouts, and
 * widget definitions keyed by widget ID. The constructor checks at run time the element types the
 * raw collections cannot declare, and throws IllegalArgumentException on the first bad entry. The
 * collections are stored as given rather than copied, so a later change by the caller is visible
 * through the getters. getMetadata, getData and getWidgets are aliases for the three main getters.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def;

import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.layouts.LayoutDef;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.widgets.WidgetDef;
import com.amazon.ebook.booklet.reader.utils.Validate;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Sidecar {
    private final CommonData commonData;
    private final Map dataMap;
    private final List layouts;
    private final Map widgetIdToDef;

    public Sidecar(CommonData commonData,
                   Map dataMap,
                   List layouts,
                   Map widgetIdToDef) {
        // check parameters
        Validate.notNull(commonData);
        // Null checks come first because the loops below iterate each collection.
        Validate.notNull(dataMap);
        Validate.notNull(layouts);
        Validate.notNull(widgetIdToDef);

        // check dataMap
        for (Iterator iter = dataMap.keySet().iterator(); iter.hasNext();) {
            // Every key must be a String and every value non-null; an empty map passes.
            Object key = iter.next();
            if (!(key instanceof String)) {
                throw new IllegalArgumentException("dataMap key must be String");
            }
            if (dataMap.get(key) == null) {
                throw new IllegalArgumentException("dataMap value must be non-null");
            }
        }

        // check layouts
        for (int i = 0; i < layouts.size(); i++) {
            // Each element must be a LayoutDef; null fails instanceof and is rejected.
            if (!(layouts.get(i) instanceof LayoutDef)) {
                throw new IllegalArgumentException("layout must be LayoutDef");
            }
        }

        // check widgetIDToDef
        for (Iterator iter = widgetIdToDef.keySet().iterator(); iter.hasNext();) {
            // Keys must be Strings and values WidgetDef instances; a null value fails instanceof
            // and is rejected.
            Object key = iter.next();
            if (!(key instanceof String)) {
                throw new IllegalArgumentException("widgetIDToDef key must be String");
            }
            Object value = widgetIdToDef.get(key);
            if (!(value instanceof WidgetDef)) {
                throw new IllegalArgumentException("widgetIDToDef value must be WidgetDef");
            }
        }

        // Fields are assigned only after every check passes, so a thrown exception leaves no
        // half-built Sidecar.
        this.commonData = commonData;
        this.dataMap = dataMap;
        this.layouts = layouts;
        this.widgetIdToDef = widgetIdToDef;
    }

    public CommonData getCommonData() {
        return commonData;
    }

    public Map getDataMap() {
        return dataMap;
    }

    public List getLayouts() {
        return layouts;
    }

    public Map getWidgetIdToDef() {
        return widgetIdToDef;
    }

    public CommonData getMetadata() {
        return getCommonData();
    }

    public Map getData() {
        return getDataMap();
    }

    public Map getWidgets() {
        return getWidgetIdToDef();
    }
}
