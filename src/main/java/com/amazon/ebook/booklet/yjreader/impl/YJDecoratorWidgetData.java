/*
 * Packages a decorator element as UI-test widget data: the id and type go to the parent
 * constructor, then the flags, the element's position at index 0 and the given attributes are set.
 */
package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;

import java.util.HashMap;

public class YJDecoratorWidgetData
        extends ReaderUIWidgetData
{

    protected YJDecoratorWidgetData(YJElement element, String widgetId, String widgetType,
            Boolean uniqueId, Boolean cleanStateReader, HashMap widgetAttributesMap)
    {
        super(widgetId, widgetType);
        setCleanStateReader(cleanStateReader);
        setUniqueId(uniqueId);
        setPosition(element.getPosition(0));
        // Entries from the given map are added to the inherited attribute map, and any entry with
        // the same key is replaced.
        widgetAttributes.putAll(widgetAttributesMap);
    }

}
