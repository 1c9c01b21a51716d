/*
 * A read-only, word-wrapping text area that exposes its text as one accessible widget.
 * getWidgetNames reports that single name, and getWidgetInfo forwards to
 * getAccessibilityWidgetInfo. That method compares only the last dot-separated segment of the
 * requested name with the widget name. On a match it returns the current text as both the value
 * and the label; any other name yields null.
 */
package com.amazon.ebook.bookwizard.view;

import com.amazon.ebook.bookwizard.util.WidgetUtils;
import com.amazon.ebook.bookwizard.widgetization.BookWizardUIWidgetData;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JTextArea;

/**
 * Decorates a JTextArea to enable widgetization.
 */
public class WidgetizedTextArea extends JTextArea implements MultipleAccessibilityWidgetData
{
    private static final Log LOG = Log.getLogger("BookWizard:WidgetizedTextArea");    
    private static final String MESSAGE_TEXT_AREA_NAME = "message_text_area";

    public WidgetizedTextArea( String text )
    {
        super( text );

        ResourceBundle bookWizardCommonResources = ResourceBundle
                .getBundle( "com.amazon.ebook.bookwizard.resources.BWCommonResources" );

        // The font comes from the shared resource bundle; a missing key throws
        // MissingResourceException, and a non-Font value throws ClassCastException.
        setFont( (Font)bookWizardCommonResources.getObject( "description.font" ) );
        setWrapStyleWord(true);
        setLineWrap(true);
        setEditable(false);
        // With no highlighter installed, text selections are not painted.
        setHighlighter(null);        
        
        // getAccessibilityWidgetInfo matches requests against this same name.
        setName( MESSAGE_TEXT_AREA_NAME );
    }

    public AccessibleWidgetData getAccessibilityWidgetInfo( String widgetName )
    {
        // Keeps the part after the last dot, so "dialog.message_text_area" and "message_text_area"
        // both match; with no dot, lastIndexOf returns -1 and the whole name is used. A null name
        // throws.
        String accessibleItemName = widgetName.substring( widgetName.lastIndexOf( '.' ) + 1 );
        if (Log.isDebugEnabled())
        {
            LOG.logFormatted(WidgetUtils.WIDGET_INFO_LOG_FORMAT, new String[]{widgetName, accessibleItemName}, null);
        }
        BookWizardUIWidgetData widgetData = null;

        if ( StringUtil.isEqual( MESSAGE_TEXT_AREA_NAME, accessibleItemName ) )
        {
            widgetData = WidgetUtils.createWidgetData( MESSAGE_TEXT_AREA_NAME,  getText(), this );
            // Marks the widget accessible with role "label" and the displayed text as its label.
            widgetData.setAccessibilityData( Boolean.TRUE, "label", getText(), null );
        }
        // Still null when the name did not match.
        return widgetData;
    }

    public List getWidgetNames()
    {
        List retVal = new ArrayList();
        retVal.add( MESSAGE_TEXT_AREA_NAME );
        return retVal;
    }

    public UIWidgetData getWidgetInfo( String widgetName ) 
    {
        return getAccessibilityWidgetInfo( widgetName );
    }

    public boolean shouldEnumerateChildren( )
    {
        return false;
    }
}
