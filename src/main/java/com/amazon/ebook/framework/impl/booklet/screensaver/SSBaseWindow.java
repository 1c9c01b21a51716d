/*
 * Abstract base for the screen saver windows: it keeps the booklet and sets traversal mode 5 at
 * construction. drawScreensaver lets a subclass ask the booklet first whether to clear the frame
 * buffer to a blank page or skip drawing, and it returns true in either case so the subclass can
 * stop.
 */
package com.amazon.ebook.framework.impl.booklet.screensaver;

import com.amazon.ebook.framework.gui.foundation.KWindow;
import com.amazon.ebook.framework.impl.cursor.FrameBufferManagerImpl;
import com.amazon.ebook.util.log.Logger;

import java.awt.Graphics;

public abstract class SSBaseWindow extends KWindow
{
    protected ScreenSaverBooklet booklet = null;
    protected static final Logger LOG = Logger.getInstance("SSBaseWindow");
    
    protected SSBaseWindow(ScreenSaverBooklet bookletParam) {
        booklet = bookletParam;
        setTraversalMode(5);
    }
        
    protected ScreenSaverBooklet getBooklet() {
        return booklet;
    }

    protected ScreenSaverBooklet getScreenSaverBooklet() { return getBooklet(); }

    /** The screen saver windows draw in drawWindow. */
    public abstract void drawWindow(Graphics g);

    /**
     * Forwards to the subclass's drawWindow.
     */
    public void drawWindow2(Graphics g) { drawWindow(g); }
    
    // Returns true when the screen was cleared or no drawing is needed.
    protected boolean drawScreensaver() {

        if (Logger.isDebugEnabled())
        {
            LOG.debug("drawWindow");
        }

        // Clearing is checked before skipping, so a booklet that asks for both gets the cleared
        // screen.
        if(getBooklet().shouldClearScreen()) {
            if (Logger.isDebugEnabled()) LOG.debug("drawWindow Drawing a white page and exiting.");
            FrameBufferManagerImpl
                .getInstance().clearScreen();
            return true;
        }
        else if(getBooklet().shouldSkipDrawing()) {
            return true;
        }
            
        return false;
    }

}
