package com.amazon.ebook.framework.impl.gui;

import com.amazon.ebook.framework.gui.foundation.KWindow;
import com.amazon.ebook.framework.gui.foundation.Screen;
import com.amazon.ebook.framework.impl.FrameworkManagerImpl;
import com.amazon.ebook.framework.impl.DeviceConfig;
import com.amazon.ebook.util.kgt.DisplayInfo;
import com.amazon.ebook.util.kgt.DisplayInfo2;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.LogEvent;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.ImageObserver;

/**
 * <p>This class represents the the booklet's surface. This class is
 * used for drawing a booklet page.</p>
 */

public class ScreenImpl
        extends KWindow
        implements Screen
{
    /**
     * Comment for <code>serialVersionUID</code>
     */
    private static final long serialVersionUID = 1L;

    /**
     * The Logger object is used for logging errors and debug therein.
     */
    private static Logger LOG = Logger.getInstance( "ScreenImpl" );

    /**
     * This log key indicates a failure to paint a booklet.
     */
    private static final LogEvent PAINT_ERROR = new LogEvent( "BookletFailedToPaint",
                                                              new String[] {"booklet"} );

    /**
     * This constructor instantiates a ScreenImpl object.
     */
    public ScreenImpl()
    {
        // The screen covers the whole display, as reported by the display metrics.
        DisplayInfo2 display = DisplayInfo.getInstance().getMetrics();

        setSize( display.getWidth(), display.getHeight() );
        // The configured value is passed to Color(int) as packed RGB, so any alpha bits are
        // ignored.
        setBackground( new Color( DeviceConfig.getScreenBkgdColor() ) );
        // The window is shown as soon as it is built.
        setVisible( true );
    }

    /**
     * Returns a copy of this window's graphics context, or null if there is none.
     */
    public Graphics getGraphics()
    {
        Graphics graphics;
        graphics = super.getGraphics();

        if ( graphics != null )
        {
            // Callers get their own copy, so they can change the clip, colour or translation, or
            // dispose it, without affecting the window's context.
            return graphics.create();
        }

        return null;
    }

    /**
     * Returns this window's graphics context itself, not a copy.
     */
    public Graphics getRawGraphics()
    {
        // The returned context is the shared one. Changes made through it persist for other users
        // of the window.
        return super.getGraphics();
    }

    /**
     * This method is used to paint the screen content using the
     * {@link Booklet} set.
     *
     * @param gc the {@link Graphics} context to paint with.
     */
    public void paintScreen( Graphics gc )
    {
        if ( Logger.isDebugEnabled() )
        {
            LOG.debug( "ScreenImpl.paint start" );
            LOG.debug( "ScreenImpl.paint clip bound"
                    + gc.getClipBounds() );
        }

        // With no current booklet, nothing is painted and the background stays as it is.
        if ( FrameworkManagerImpl.getCurrentBooklet() != null )
        {
            try
            {
                // The current booklet is looked up again at each step. If it changes between the
                // check and the call, a different booklet may be drawn or named.
                FrameworkManagerImpl.getCurrentBooklet().drawPage( this, gc );
            }
            catch ( Throwable th )
            {
                // Any throwable from drawPage is logged with the booklet name, so that a faulty
                // booklet cannot break painting.
                LOG.error( PAINT_ERROR,
                        new String[] { FrameworkManagerImpl.getCurrentBooklet().getName() },
                          "",
                          th );
            }
        }

        if ( Logger.isDebugEnabled() )
        {
            LOG.debug( "ScreenImpl.paint end" );
        }
    }

    public void drawWindow2( Graphics g )
    {
        paintScreen( g );
    }

    /** Builds the screen's buffer, cleared as KWindow.createGraphics leaves a new one; a failure is logged, as there. */
    public void initialize()
    {
        try
        {
            super.initialize();
            clearBackground();
        }
        catch ( Exception e )
        {
            LOG.error( "Could not initialize the screen", e );
        }
    }

    /** The flags are the screen's window depth (KWindow.DEPTH_SCREEN). */
    public void setRefreshFlags( int flags )
    {
        setDepth( flags );
    }

    /** The booklet content area is the whole screen window. */
    public void setContentBounds( int x, int y, int width, int height )
    {
        setBounds( x, y, width, height );
    }

    /**
     * Returns this screen as the observer for image loading.
     */
    public ImageObserver getImageObserver()
    {
        return this;
    }

    /**
     * Repaints the screen once an image is complete.
     */
    public boolean imageUpdate( Image img,
                                int infoflags,
                                int x,
                                int y,
                                int width,
                                int height )
    {
        //if image construction is done (2^5=32)
        if ( ( infoflags & 0x20 ) != 0 )
        {
            // 0x20 is ImageObserver.ALLBITS. Returning false stops further updates, and a repaint
            // draws the finished image.
            repaint();
            if ( Logger.isDebugEnabled() )
            {
                LOG.debug( "ScreenImpl.imageUpdate:" );
            }
            return false; //done
        }
        // else check if abort or error occurred
        else if ( ( infoflags & 0x40 ) != 0 )
        {
            // 0x40 is ImageObserver.ABORT. No repaint is done, and updates stop.
            return false; //aborted
        }
        else if ( ( infoflags & 0x80 ) != 0 )
        {
            // 0x80 is ImageObserver.ERROR.
            if ( Logger.isDebugEnabled() )
            {
                LOG.debug( "ScreenImpl.imageUpdate: " + "ERROR" );
            }
            return false; //error
        }

        // Returning true keeps this observer registered for further progress updates.
        return true; //still in progress
    }

    /**
     * Translate a <code>Rectangle</code> coordinate system to that origin
     * is at the top left corner of the entire screen.
     * 
     * @param rect the rectangle to translate.
     */
    public Rectangle translateToScreen( Rectangle rect )
    {
        if ( rect == null )
        {
            return null;
        }

        // getLocationOnScreen throws IllegalComponentStateException if the window is not showing.
        Point loc = getLocationOnScreen();

        // The given rectangle itself is moved and returned, not a copy. For example, with the
        // window at (10, 20), a rectangle at (5, 5) becomes (15, 25).
        rect.translate( loc.x, loc.y );

        return rect;
    }

}
