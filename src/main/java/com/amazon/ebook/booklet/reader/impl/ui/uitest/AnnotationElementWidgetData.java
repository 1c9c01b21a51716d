/*
 * Extends element widget data with annotation attributes: whether the annotation is shown, its
 * highlight type name, its label and, for type 2, its note number. getCustomData adds these to the
 * parent's map, or to a new map when the parent returns null.
 */
package com.amazon.ebook.booklet.reader.impl.ui.uitest;

import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;

import java.util.HashMap;

public class AnnotationElementWidgetData extends ElementWidgetData
{
    private int type;
    private boolean showAnnotation;
    private String label;
    private String noteNumber;

    public AnnotationElementWidgetData( String name, Element element, int index, int type,
        boolean showAnnotation, String label, String noteNumber )
    {
        super( name, element, index );
        this.type = type;
        this.showAnnotation = showAnnotation;
        this.label = label;
        this.noteNumber = noteNumber;
    }

    /**
     * This form leaves noteNumber null, so with type 2 the Note_Number entry holds null.
     */
    public AnnotationElementWidgetData( String name, Element element, int index, int type,
        boolean showAnnotation, String label )
    {
        super( name, element, index );
        this.type = type;
        this.showAnnotation = showAnnotation;
        this.label = label;
    }

    public HashMap getCustomData()
    {
        // Entries are put into the map the parent returns, so the keys set below overwrite any
        // parent entries of the same name.
        HashMap attributes = super.getCustomData();
        if ( attributes == null )
        {
            attributes = new HashMap();
        }

        attributes.put( "Annotation", Boolean.valueOf( showAnnotation ) );
        attributes.put( "Type", WidgetNameConstants.getHighlightTypeName( type ) );
        attributes.put( "Label", label );

        // type 2 carries a note number
        if ( type == 2 )
        {
            attributes.put( "Note_Number", noteNumber );
        }
        return attributes;
    }

}
