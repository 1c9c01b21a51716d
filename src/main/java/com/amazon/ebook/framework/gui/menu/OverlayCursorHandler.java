/*
 * Moves the highlight through an overlay panel's items on horizontal keys and hands the key to the
 * panel once the cursor can go no further. moveCursor turns dx into a direction, flipping it for a
 * right-aligned panel. moveForward walks toward lower indices and moveBackward toward higher ones,
 * both through findNextOffset and shiftSelection. A move with dx of zero is never consumed.
 */
package com.amazon.ebook.framework.gui.menu;

import com.amazon.ebook.framework.gui.foundation.Actionable;
import com.amazon.ebook.framework.gui.foundation.Widget2;
import com.amazon.ebook.framework.gui.overlays.OverlayFeaturePanel;
import com.amazon.ebook.framework.service.media.Accessibility;

/**
 * <p>Specialized cursor navigation class that handles a menu overlay 
 * panel, passing movement past its ends on to the panel.</p>
 */
public class OverlayCursorHandler extends BaseCursorHandler {

    /**
     * Receives the key once the cursor reaches an end, and decides how dx is read.
     */
    protected OverlayFeaturePanel panel;
    
    /**
     * Constructs a new <code>OverlayCursorHandler</code>
     */
    public OverlayCursorHandler( OverlayFeaturePanel panel ) 
    {
        // A minimum and starting index of -1 means nothing is selected until setItems picks a
        // selectable item.
        super( -1 );
        this.panel = panel;
    }

    /**
     * Moves the currently selected item.
     */
    public synchronized boolean moveCursor(int dx, int dy, int modifiers) {
        // Also keeps the items.length check in moveBackward from meeting a null array.
        if ( items == null || items.length < 1 )
            return false;
        
        int val = dx;
        
        // If the menu is on the right side we need to flip the meaning of the
        // movement coordinates
        if ( panel.isRightAligned() )
            val = -val;
        
        if ( val < 0 )
            return moveBackward( modifiers ) ;
        
        if ( val > 0 )
            return moveForward( modifiers );
        
        return false;
    }
    
    protected boolean moveForward( int modifiers )
    {
        boolean result = false;
        int off;
        
        // findNextOffset(BACKWARD) gives a negative offset, so forward lowers the index: at index
        // 3 with item 2 disabled and item 1 enabled it returns -2 and the cursor lands on 1. At
        // index 0, or with fewer than two items, the key goes to the panel.
        if ( this.index > 0 
             && ( off = findNextOffset( BACKWARD ) ) != NOT_FOUND  )
        {
            shiftSelection( off );
            result = true;
        }
        else
        {
            // Combined with the flip in moveCursor, dx < 0 always ends in handleKeyPressed and dx
            // > 0 in handleKeyReleased, whatever the alignment.
            if ( panel.isRightAligned() )
                result = panel.handleKeyPressed( modifiers );
            else
                result = panel.handleKeyReleased( modifiers );
                
            /* give some feedback */
            Widget2 widget = getCurrentItem();
            // Accessibility is re-enabled for the unchanged current item only when the panel
            // consumed the key.
            if ( result 
                    && widget != null 
                    && widget.isEnabled() 
                    && widget instanceof Actionable )
                Accessibility.getInstance().setListenerEnabled(
                        (Actionable)widget, true );
        }
        
        return result;
    }
    
    protected boolean moveBackward( int modifiers )
    {
        boolean result = false;
        int off;
        
        // The positive offset raises the index; an unset cursor (-1) or the last item sends the
        // key to the panel instead.
        if ( this.index < (this.items.length - 1)
                && this.index != -1 
                && ( off = findNextOffset( FORWARD ) ) != NOT_FOUND )
        {
            shiftSelection( off );
            result = true;
        }
        else
        {
            if ( panel.isRightAligned() )
                result = panel.handleKeyReleased( modifiers );
            else
                result = panel.handleKeyPressed( modifiers );
                
            /* give some feedback */
            Widget2 widget = getCurrentItem();
            if ( result 
                    && widget != null 
                    && widget.isEnabled() 
                    && widget instanceof Actionable )
                Accessibility.getInstance().setListenerEnabled(
                        (Actionable)widget, true );
        }
        
        return result;
    }
}
