/*
 * Widget data with a free-form attribute map that callers fill through put and that getCustomData
 * returns as is.
 */
package com.amazon.ebook.booklet.reader.impl.ui.uitest;

import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;

import java.util.HashMap;

public class GenericWidgetData extends ReaderUIWidgetData
{

    private final HashMap attributes;

    public GenericWidgetData( String dataName, Object widgetValue )
    {
        super( dataName, widgetValue );
        attributes = new HashMap();
    }

    public GenericWidgetData( String dataName, Object widgetValue, HashMap attrs )
    {
        super( dataName, widgetValue );
        // The caller's map is stored, not copied, so later changes made on either side are shared.
        attributes = attrs;
    }

    public void put( Object key, Object attr )
    {
        attributes.put( key, attr );
    }
    
    public HashMap getCustomData()
    {
        return attributes;
    }
}
