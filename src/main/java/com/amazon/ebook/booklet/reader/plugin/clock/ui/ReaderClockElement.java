package com.amazon.ebook.booklet.reader.plugin.clock.ui;

import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementType;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.reader.commons.interfaces.IPosition;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

/**
 * ReaderClockElement implements widget data for the reader clock feature.  
 */
public class ReaderClockElement implements Element, MultipleAccessibilityWidgetData
{
    /** the widget name */
    private static final String WIDGET_NAME = "ReaderClockWidget";
 
    /**
     * bounds are written by ReaderClockView.layoutClock(). value holds the drawn time and is null
     * before the first draw or after clearing. visible is set in each decorator pass, and enabled
     * by showClock() and hideClock().
     */
    private Rectangle bounds;
    private String value;
    private boolean visible;
    private boolean enabled;
    
    /**
     * Default Constructor
     */
    public ReaderClockElement()
    {
    }

    /**
     * Get the interval information of this Element. 
     */
    public Interval getInterval()
    {
        // The clock isn't tied to book content: interval, positions, ids and clip are null, and
        // the numeric getters return 0.
        return null;
    }

    /**
     * Compare to another object
     * @return always 0
     *
     */     
    public int compareTo( Object arg0 )
    {
        return 0;
    }

    /**
     * Get the widget information name.
     */
    public List<String> getWidgetNames()
    {
        // Stays empty while the clock is disabled, so after hideClock() no widget name is
        // reported.
        List list = new ArrayList <String>();
        if(isEnabled()) {
            list.add(WIDGET_NAME);
        }
        return list;
    }

    /**
     * get the widget info.
     */
    public UIWidgetData getWidgetInfo( String widgetName )
    {
        return (UIWidgetData)createWidgetData( widgetName );
    }

    /**
     * Whether to enumerate children
     */
    public boolean shouldEnumerateChildren()
    {
        return false;
    }

    /**
     * Returns the clock rectangle
     */
    public Rectangle ao( int accuracy )
    {
        // Returns null for missing or empty bounds, and the overlap check in ReaderClockView skips
        // on null. The accuracy argument is ignored here and in the other getters.
        if ( bounds != null && !bounds.isEmpty() ) {
            return bounds;
        } else {
            return null;
        }
    }

    /**
     * Getter of clipping rectangle
     */
    public Rectangle ar( int accuracy )
    {
        return null;
    }

    /**
     * Getter of page number
     */
    public int aq( int accuracy )
    {
        return 0;
    }

    /**
     * Getter of column index
     */
    public int getRectangleCount()
    {
        return 0;
    }


    /**
     * Getter of position, none for the clock
     */
    public Position mp()
    {
        return null;
    }

    /**
     * Getter of position, none for the clock
     */
    public Position mm()
    {
        return null;
    }


    /**
     * Getter of content id
     */
    public String getTextAt( int accuracy )
    {
        return null;
    }

    /**
     * Getter of generating view id
     */
    public String oM() {
        return null;
    }

    /**
     * Getter of viewport width at the time when this element was generated
     */
    public int getStartOffset()
    {
        return 0;
    }

    /**
     * Returns the height of ViewPort at the point of creation of this element
     * 
     * @return the height of ViewPort at the point of creation of this element
     */
    public int getEndOffset()
    {
        return 0;
    }

    /**
     * Returns if this element can be interacted with. Things like word in a page can
     * be interacted with. i.e. Dictionary Lookup is an interaction. The reader can also access a word
     * and show underline or draw regions around them to bring focus to them.
     * 
     * @return true if this element can provide ElementActionHandler(s), that is,
     *         can be interacted with, false otherwise
     */
    public boolean isClickable()
    {
        return false;
    }

    /**
     * validate the interval
     */
    public boolean at( int accuracy )
    {
        return false;
    }

    /**
     * create the interaction object.
     */
    public ElementActionHandler as( int accuracy )
    {
        return null;
    }


    /**
     * Indentify this element as a word or not 
     *
     */
    public boolean isHighlighted() 
    {
        return false;
    }

    /**
     * Get the priority of this element, used to decide the order in which ElementDecorators
     * will be called with ElementLists. The order is ascending, element lists will be called
     * with the ElementDecorator with the lowest priority first and the element decorator with the 
     * higest priority last. 
     * 
     * <p>This can impact results for ElementDecorators so, 
     * if you are a ElementDecorator writer, please set priority cautiously.</p>
     * 
     * @return an int representing the priority, smaller will be called first.  
     */
       
    public int getPriority()
    {
        // Same value as ReaderClockView.getPriority(). In the ascending order described above, the
        // clock comes late.
        return 800;
    }

    /**
     * Return the element type
     */
    public ElementType getType()
    {
        return ElementType.dCk;
    }

    public Rectangle getRectangle( int idx ) { return ao( idx ); }
    public Rectangle getViewRect( int idx ) { return ar( idx ); }
    public int getOffset( int idx ) { return aq( idx ); }
    public Position getEndPosition() { return mm(); }
    public Position getStartPosition() { return mp(); }
    public String getVisibleText() { return oM(); }
    public boolean isVisibleAt( int idx ) { return at( idx ); }
    public ElementActionHandler getActionHandler( int idx ) { return as( idx ); }
    

    /**
     * Setter of clock rectangle
     */
    public void setBounds( Rectangle rect )
    {
        bounds = rect;
    }

    /**
     * Setter of element value
     */
    public void setValue( String time )
    {
        value = time;
    }
    
    /**
     * Getter of element value
     */
    public String getValue() 
    {
        return value;
    }

    /**
     * Setter of visibility
     * 
     * @param visible
     */
    public void setClockVisible( boolean visible )
    {
        this.visible = visible;
    }
    
    /**
     * Getter of visibility
     */
    public boolean isVisible()
    {
        return visible;
    }
    
    /**
     * Setter of enabled
     */
    public void setEnabled( boolean enabled )
    {
        this.enabled = enabled;
    }
   
    /**
     * Getter of enabled
     */
    public boolean isEnabled()
    {
        return enabled;
    }

    /**
     * Create ReaderUIWidgetData
     */
    private AccessibleWidgetData createWidgetData( String widgetName )
    {
        //set Accessible properties accordingly. 

        ReaderUIWidgetData widget = new ReaderUIWidgetData(widgetName);
        // Both setValue and mE receive the current time text, which is null before the first draw
        // or after clearClock().
        widget.setValue(getValue());
        widget.setAriaLabel( getValue() );
        widget.i( isVisible() );
        widget.setWidgetEnabled( isEnabled() );
        // Bounds come from ao(0), so they are null until a layout has stored non-empty bounds.
        widget.setWidgetBounds( ao(0) );
        widget.enableAccessibility();    
        return widget;
    }

    /**
     * Get the widget data
     */
    public AccessibleWidgetData getAccessibilityWidgetInfo( String widgetName )
    {
          // Builds a new widget data object on each call, exactly as getWidgetInfo does.
          return createWidgetData( widgetName );
    }

    /**
     * Returns mm() as IPosition
     */
    public IPosition mx()
    {        
        // mx() returns mm() and my() returns mp(); both are always null for the clock.
        return mm();
    }

    /**
     * Returns mp() as IPosition
     */    
    public IPosition my()
    {
        return mp();
    }

}
