package com.amazon.ebook.bookwizard.widgetization;

import com.amazon.kindle.agui.util.AccessibleWidgetData;

import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

/**
 * A generic reusable class for representing accessibility data. Any client that needs to create
 * widget representations for accessibility can use this or directly implement
 * {@link AccessibleWidgetData}.
 *  
 * Data is kept in two buckets: a subset with known fields, and an open bucket where any knowledge
 * may be kept.
 */
public class BookWizardUIWidgetData implements AccessibleWidgetData
{
    protected String name;
    protected Boolean visible;
    protected Boolean enabled;
    protected Object value;
    protected Integer xPosition;
    protected Integer yPosition;
    protected Integer width;
    protected Integer height;
    protected HashMap customData;
    protected HashMap accessDataTable;
    
    /**
     * Shared, mutable static map; changes made through it are seen by every instance.
     */
    public static final Map SUPPORTED_ACTIONS = new HashMap();
    static
    {
    	SUPPORTED_ACTIONS.put( "tap", "tap" );
    }
    /**
     * Key for the item that has the default focus.
     */
    public static final String DEFAULT_FOCUS = "default-focus";
    
    /**
     * Key for the page identifier of views that support paging.
     */
    public static final String VIEW_PAGE_ID = "view-page-id";

    /**
     * Represents a widget with accessibility data.
     * @param  name The name or ID of the widget.
     */
    public BookWizardUIWidgetData( String name )
    {
        this.name = name;
        // A new instance starts visible, enabled, and with "accessible" set to FALSE until
        // markAccessible or setAccessibilityData changes it.
        visible = Boolean.TRUE; // widgets are visible and enabled by default.
        enabled = Boolean.TRUE;
        customData = new HashMap();
        accessDataTable = new HashMap();
        accessDataTable.put( "accessible", Boolean.FALSE );
    }
    
    /**
     * Represents a widget with accessibility data.
     * @param  name The name or ID of the widget.
     * @param value The initial value of the widget.
     */
    public BookWizardUIWidgetData( String name, Object value )
    {
        this( name );
        this.value = value;
    }
    
    public String getName()
    {
        return name;
    }
    
    public void setName( String aName )
    {
        name = aName;
    }
    
    /**
     * Returns the stored flag, which can be null if setWidgetVisible(null) was called.
     */
    public Boolean isWidgetVisible()
    {
        // By default, assume widget is visible
        return visible;
    }

    public void setWidgetVisible( Boolean visible )
    {
        this.visible = visible;
    }
   
    public Boolean isWidgetEnabled()
    {
        return enabled;
    }
    
    public void setWidgetEnabled( Boolean enabled )
    {
        this.enabled = enabled;
    }

    public Object getValue()
    {
        return value;
    }
    
    public void setValue( Object value )
    {
        this.value = value;
    }
    
    public Integer getWidgetXPosition()
    {
        return xPosition;
    }

    public void setWidgetXPosition( Integer xPosition )
    {
        this.xPosition = xPosition;
    }

    public Integer getWidgetYPosition()
    {
        return yPosition;
    }

    public void setWidgetYPosition( Integer yPosition )
    {
        this.yPosition = yPosition;
    }

    public Integer getWidgetWidth()
    {
        return width;
    }

    public void setWidgetWidth( Integer width )
    {
        this.width = width;
    }

    public Integer getWidgetHeight()
    {
        return height;
    }

    public void setWidgetHeight( Integer height )
    {
        this.height = height;
    }
    
    /**
     * Copies the four fields into boxed Integers; a null rectangle throws NullPointerException.
     */
    public void setBoundsFromRectangle( Rectangle theBounds )
    {
        setWidgetXPosition( new Integer( theBounds.x ) );
        setWidgetYPosition( new Integer( theBounds.y ) );
        setWidgetWidth( new Integer( theBounds.width ) );
        setWidgetHeight( new Integer( theBounds.height ) );
    }
    
    public void setBounds( int x, int y, int w, int h )
    {
        setWidgetXPosition( new Integer( x ) );
        setWidgetYPosition( new Integer( y ) );
        setWidgetWidth( new Integer( w ) );
        setWidgetHeight( new Integer( h ) );
    }
    
    
    
    /**
     * Returns the live map, not a copy; changes by the caller alter this widget.
     */
    public HashMap getCustomData()
    {
        return customData;
    }

    /**
     * Replaces the map; passing null makes putCustomData throw NullPointerException.
     */
    public void setCustomData( HashMap customData )
    {
        this.customData = customData;
    }

    /** Takes a copy of any map as the custom data. */
    public void setCustomData( Map customData )
    {
        setCustomData( new HashMap( customData ) );
    }

    public void putCustomData( Object key, Object value )
    {
        customData.put( key, value );
    }
    
    /**
     * Returns the accessibility data table. By default the table holds the
     * accessible flag set to <code>FALSE</code>; call {@link #markAccessible()}
     * to change that.
     * 
     * @return  The table of values.
     */
    public HashMap getAccessDataTable()
    {
        return accessDataTable;
    }

    /**
     * Marks this widget as accessible.
     */
    public void markAccessible()
    {
        setAccessibleFlag( Boolean.TRUE );
    }
    
    public void markInaccessible()
    {
        setAccessibleFlag( Boolean.FALSE );
    }
    
    /**
     * Writes straight into the table, so it applies to whatever map setAccessDataTable last
     * installed.
     */
    private void setAccessibleFlag( Boolean aValue )
    {
        accessDataTable.put( "accessible", aValue );
    }

    /**
     * Adds an <code>AriaRole</code> to the access table.
     * @param aria
     */
    public void setAriaRole( String aria )
    {
        putAccessData( "aria-role", aria );
    }
    
    /**
     * Adds an <code>AriaLabel</code> to the access table.
     * @param aria
     */
    public void setAriaLabel( String aria )
    {
        putAccessData( "aria-label", aria );
    }

    /**
     * A utility routine for putting any value into the Accessible Data Table for
     * the widget. Null keys or values are ignored.
     * 
     * @param key   The key item.
     * @param value The value to be set.
     */
    public void putAccessData( Object key, Object value )
    {
        // A null key or value leaves any existing entry unchanged rather than removing it.
        if ( key != null && value != null )
        {
            accessDataTable.put( key, value );
        }            
    }


    /**
     * A utility routine for setting all the required info. This sets appropriate
     * accessibility properties for any widget.
     *  
     * @param accessible The accessible flag for the widget.
     * @param role Sets the aria-role for the widget. May be null.
     * @param label Sets the aria-label for the widget. May be null.
     * @param actionMap The action map for the widget. Set to null if there are no actions.
     */
    public void setAccessibilityData( Boolean accessible, String role, Object label, Map actionMap )
    {
        // Because nulls are skipped, a null accessible flag keeps the previous flag, FALSE by
        // default.
        putAccessData( "accessible", accessible );
        putAccessData( "aria-role", role );
        putAccessData( "aria-label", label );
        putAccessData( "actionMap", actionMap ); 
    }
    
    /**
     * Returns the data associated with the key in the table of data.
     * @param key   The key item.
     * @return  The value of the key, or null if not found.
     */
    public Object getAccessData( Object key )
    {
        return accessDataTable.get( key );
    }

    /**
     * Set the accessible data table for the widget.
     * @param accessDataTable
     */
    public void setAccessDataTable( HashMap accessDataTable )
    {
        // Replaces the table, including its "accessible" entry; a table lacking that key reports
        // no flag until markAccessible or markInaccessible runs.
        this.accessDataTable = accessDataTable;
    }
}
