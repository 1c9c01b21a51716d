/*
 * Widget data for an annotation dialog that adds one custom entry, the annotation label, under the
 * key AnnotationLabel.
 */
package com.amazon.ebook.booklet.reader.impl.ui.uitest;

import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;

import java.util.HashMap;

public class AnnotationDialogWidgetData extends ReaderUIWidgetData
{
    private String label;

    public AnnotationDialogWidgetData( String name, String value, String label )
    {
        super( name, value );
        this.label = label;
    }
    public AnnotationDialogWidgetData( String name, String value )
    {
        super( name, value );
        // The two-argument form stores an empty label rather than null.
        this.label = "";
    }

    public HashMap getCustomData()
    {

        // A new map is built on each call, so a caller changing it does not affect this object.
        HashMap customMap = new HashMap();
        customMap.put( "AnnotationLabel", label );

        return customMap;
    }
}
