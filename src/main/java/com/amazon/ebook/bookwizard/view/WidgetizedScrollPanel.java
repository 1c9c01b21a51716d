/*
 * Wraps a Swing component in a scroll pane and exposes both the pane and the wrapped view through
 * the multiple-widget accessibility interface. getWidgetNames puts the panel's own name first,
 * then adds any names from a wrapped view that implements MultipleAccessibilityWidgetData. A
 * lookup for the panel's name builds a new entry from the vertical scroll bar's current value and
 * accessibility data. Other names are passed on to the wrapped view. The constructor attaches the
 * same scroll bar data and the scroll-pane role to the component itself.
 */
package com.amazon.ebook.bookwizard.view;

import com.amazon.ebook.bookwizard.util.WidgetUtils;
import com.amazon.ebook.bookwizard.widgetization.BookWizardUIWidgetData;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.MultipleWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;

public class WidgetizedScrollPanel extends JScrollPane implements MultipleAccessibilityWidgetData
{
    public static final String SCROLL_PANEL_NAME = "JScrollPanel";    
    /**
     * Kept apart from the viewport so every lookup delegates to the view given at construction;
     * this field never changes afterwards.
     */
    private final Component wrappedView;
    public WidgetizedScrollPanel( Component view )
    {
        super( view );
        wrappedView = view;
        
        // The name must equal SCROLL_PANEL_NAME, because getAccessibilityWidgetInfo builds the
        // panel's own entry only for that name.
        this.setName( SCROLL_PANEL_NAME );
        
        // anchor information for the scrollbar
        AccessibleUtils.addClientAccessDataMap( this, 
                AccessibleUtils.getScrollbarAccessibilityData( getVerticalScrollBar() ) );
        
        AccessibleUtils.addAccessDataEntry( this, "aria-role", "roleScrollPane" );
    }

    public List getWidgetNames()
    {
        List retVal = new ArrayList();
        retVal.add( SCROLL_PANEL_NAME );
        
        // A plain component contributes nothing, so the list then holds just the panel name.
        if ( wrappedView instanceof MultipleAccessibilityWidgetData )
        {
            retVal.addAll( ((MultipleAccessibilityWidgetData)wrappedView).getWidgetNames() );
        }
        
        return retVal;
    }

    /**
     * A wrapped MultipleWidgetData view answers every lookup except SCROLL_PANEL_NAME, whose entry
     * the panel always builds itself.
     */
    public UIWidgetData getWidgetInfo( String objName )
    {
        if ( wrappedView instanceof MultipleWidgetData && !SCROLL_PANEL_NAME.equals( objName ) )
        {   
            return ((MultipleWidgetData)wrappedView).getWidgetInfo( objName );
        }
        else
        {
            // For a view that is not MultipleWidgetData, other names can still reach the view here
            // if it implements MultipleAccessibilityWidgetData.
            return getAccessibilityWidgetInfo( objName );
        }
    }

    public boolean shouldEnumerateChildren( )
    {
        // Children are not enumerated; the wrapped view's widgets are reported through
        // getWidgetNames instead.
        return false;
    }

    public AccessibleWidgetData getAccessibilityWidgetInfo( String objName )
    {
        // A null name throws NullPointerException here.
        if ( objName.equals( SCROLL_PANEL_NAME ) )
        {
            HashMap anchorInfo = new HashMap();
            JScrollBar vertScrollbar = this.getVerticalScrollBar();
            anchorInfo = AccessibleUtils.getScrollbarAccessibilityData( vertScrollbar );
            anchorInfo.put("aria-role", "roleScrollPane");
            // The widget value is the vertical scroll bar's position as a decimal string; for
            // example, a scroll value of 120 becomes "120".
            BookWizardUIWidgetData widgetData = WidgetUtils.createWidgetData( objName, Integer.toString( vertScrollbar.getValue() ), this);
            // Replacing the table discards whatever createWidgetData put there, so markAccessible
            // must come after this line or its flag would be lost.
            widgetData.setAccessDataTable( anchorInfo );        
            widgetData.markAccessible();
            return widgetData;
        }      
        else if ( wrappedView instanceof MultipleAccessibilityWidgetData )
        {
            return ((MultipleAccessibilityWidgetData)wrappedView).getAccessibilityWidgetInfo( objName);
        }
        // Returned for non-panel names when the view does not implement the accessibility
        // interface.
        return null;
    }
}
