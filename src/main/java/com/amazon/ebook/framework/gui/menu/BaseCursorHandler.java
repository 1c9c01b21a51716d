package com.amazon.ebook.framework.gui.menu;

import com.amazon.ebook.framework.gui.foundation.Actionable;
import com.amazon.ebook.framework.gui.foundation.Widget2;
import com.amazon.ebook.framework.service.media.Accessibility;
import com.amazon.ebook.util.log.Command;
import com.amazon.ebook.util.log.Logger;

/**
 * <p>A <code>CursorHandler</code> handles the selection or highlight in
 * <code>MenuController</code>.</p>
 */
abstract class BaseCursorHandler implements MenuContainer {

    public static final int FORWARD = 1;
    public static final int BACKWARD = -1;
    /**
     * MAX_VALUE cannot be a real offset between two array indices. findEnabledOffset returns the
     * same value as a literal.
     */
    public static final int NOT_FOUND = Integer.MAX_VALUE;

    private static final Command softkeyPressCommand = new Command("USER_SOFTKEY_PRESS",
            new String[] {"KeyPressed"});
    
    /** <code>MenuController</code> that is using this directional handler. */
    protected MenuController controller = null;

    /** Menu context items to manipulate. */
    protected Widget2[] items = null;

    /** Currently selected item. */
    protected int index = -1;

    /** Minimum offset an item can be from selection. */
    protected int minIndex;

    /**
     * -1 means no pending scroll. A target is used once by nextEnabledIndex and then cleared.
     */
    private int scrollTarget = -1;
    
    /**
     * Creates a default <code>BaseCursorHandler</code> with an offset of
     * zero so items can be selected.
     */
    public BaseCursorHandler()
    {
        this( 0 );
    }
    
    /**
     * Creates a BaseCursorHandler with the specified item offset, which is
     * also the initial cursor position.
     */
    public BaseCursorHandler( int offset )
    {
        // minIndex is the lowest index setSelectedIndex allows. Subclasses pass -1 so the cursor
        // starts with nothing selected.
        minIndex = offset;

        index = minIndex;
    }
    
    /**
     * @see MenuContainer#setController(MenuController)
     */
    public synchronized void setController(MenuController controller)
    {
        this.controller = controller;
    }

    /**
     * Returns false.
     */
    public boolean moveCursor( int dx, int dy, int modifiers )
    {
        return false;
    }
    
    /**
     * Finds the next selectable item, relative to other items.
     * @param direction One of FORWARD or BACKWARD.
     * @return The offset between the current item and the next
     *  selectable item, or NOT_FOUND (no next item).
     */
    protected int findNextOffset( int direction )
    {
        return findEnabledOffset( direction, index );
    }

    protected int searchEnabled( int direction ) { return findNextOffset( direction ); }

    /**
     * <p>Somewhat more generic version of <code>findNextOffset</code>. Should 
     * be identical in implementation for most menus, but accepts explicit 
     * starting point. </p>
     * 
     * @param direction One of FORWARD or BACKWARD.
     * @param off The offset to look for the next enabled item from.
     * @return The offset between the current item and the next enabled item,
     *  or NOT_FOUND (no next item).
     *  
     * @see #findNextOffset( int )
     */
    protected int findEnabledOffset( int direction, int off )
    {
        // With fewer than two items there is no other item to move to. off must be a valid index.
        if ( items == null 
             || items.length < 2
             || off < 0
             || ( direction != BACKWARD && direction != FORWARD ) )
            return NOT_FOUND;
        
        // These defaults are the BACKWARD case: step down until index -1 would be reached.
        int end = -1;
        int step = -1;
        
        if ( direction == FORWARD ) {
            end = items.length;
            step = 1;
        }
        
        // Example: 5 items, off 1, FORWARD, item 2 disabled and 3 enabled returns 2. BACKWARD from
        // 3 with 2 disabled and 1 enabled returns -2.
        int test = off;
        while ( test + step != end ) { 
            test += step;
            if ( items[ test ].isEnabled() )
                return test - off;
        }
        
        return Integer.MAX_VALUE;
     }
    
    /**
     * @see MenuContainer#selectItem(int)
     */
    public synchronized void selectItem( int modifiers )
    {
        
        // Nothing happens with no items, no cursor or a disabled current item.
        if ( items == null
             || items.length < 1
             || index < 0
             || !items[ index ].isEnabled() )
            return;
        
        // Only labelled items are logged.
        if(items[index].getLabel()!=null){
        Logger.getInstance( "BaseCursorHandler" ).logEvent(
                softkeyPressCommand, new String[] {items[index].getLabel()},
                "User pressed " + items[index].getLabel());
        }
        
        items[ index ].getOwner().onSelect( items[ index ],
                modifiers );
    }

    /**
     * <p> push all the items to the cursor handler </p>
     * 
     * @param items
     * 
     * @see MenuContainer#setItems(Widget2[])
     */
    public synchronized void setItems(Widget2[] items) {

        // A null array is stored, but the cursor is then left as it was.
        this.items = items;

        // Reset the cursor position on new items
        if (this.items != null) {
            // The cursor resets to the first selectable item, or to minIndex when none is
            // selectable. isSelectable is tested here, not isEnabled.
            this.index = this.minIndex;
            for (int i = 0; i < this.items.length; i++) {
                if (this.items[i].isSelectable()) {
                    index = i;
                    break;
                }
            }
        }
    }

    /**
     * Forces a specific selected index. This does not initiate a scroll, in the
     * case of the two-column menu controller.
     * 
     * @param index The new selected index. If this is outside the bounds of the
     *            menu it will be 'clipped' to the range of valid values.
     */
    public synchronized void setSelectedIndex(int index) {
        
        if ( this.items == null )
            return;
        
        // Example: minIndex 0 and 4 items clamp -3 to 0 and 9 to 3. An empty array clamps any
        // index at or above minIndex to -1.
        int current = index;
        if (index < minIndex)
            current = minIndex;
        else if (index > this.items.length - 1)
            current = items.length - 1;

        this.index = current;
    }

    /**
     * @see MenuContainer#getSelectedIndex()
     */
    public synchronized int getSelectedIndex() {
        return this.index;
    }

    /**
     * Called to scroll to a specific index in the menu.
     * @param offset The index to scroll to.
     */
    public void scrollTo( int offset )
    {
        scrollTarget = offset;
    }
    
    /**
     * @see MenuContainer#nextEnabledIndex(int)
     */
    public int nextEnabledIndex( int direction )
    {
        // The argument is used as a target index, not a direction.
        int target = direction;
        
        if ( items == null )
            return target;
        
        /* If we're trying to scroll to a certain position, we will try to do
        just that. If the position lies outside the valid range of the
        list or is disabled it is ignored. */
        if ( scrollTarget != -1 
             && scrollTarget >= minIndex
             && scrollTarget < items.length
             && items[ scrollTarget ].isEnabled() )
        {
            // A pending scroll target wins when it is in range and enabled.
            int set = scrollTarget;
            scrollTarget = -1;
            
            return set;
        }
        
        // An unusable scroll target is dropped so it cannot act later.
        scrollTarget = -1;
        
        if ( target != -1 
                && target >= minIndex
                && target < items.length 
                && !items[ target ].isEnabled() )
        {
            // A disabled target moves to the nearest enabled item, searching forward first, then
            // backward, and -1 when there is none. Example: target 2 disabled and 4 enabled gives
            // 2 + 2 = 4. An out-of-range or enabled target is returned unchanged.
            int offset = findEnabledOffset( FORWARD, target );
            
            if ( offset != NOT_FOUND )
                return direction + offset;
            
            offset = findEnabledOffset( BACKWARD, target );
            if ( offset != NOT_FOUND )
                return direction + offset;
            else
                return -1;
        }
        
        return target;
    }
    
    /**
     * @see MenuContainer#getCurrentItem()
     */
    public synchronized Widget2 getCurrentItem() {

        // Returns null with no items or no cursor.
        if (items == null || this.items.length < 1 || index < 0)
            return null;

        return this.items[index];
    }

    /**
     * Shifts the current selection by the specified amount.
     * 
     * @param shift Shift, in absolute offsets.
     */
    protected synchronized void shiftSelection(int shift) {

        // The old item is unhighlighted before the cursor moves and the new one highlighted after;
        // swapping this order paints the wrong items. The controller must be set, and shift is not
        // range checked.
        controller.updateCurrent();
        this.index += shift;
        controller.paintCurrent();

        Widget2 item = getCurrentItem();
        // Only Actionable items get their accessibility listener turned on.
        if (item != null && item instanceof Actionable) {
            Accessibility.getInstance().setListenerEnabled(
                    (Actionable) item, true);
        }
    }
}
