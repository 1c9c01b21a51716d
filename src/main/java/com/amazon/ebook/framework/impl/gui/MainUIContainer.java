package com.amazon.ebook.framework.impl.gui;

import com.amazon.ebook.framework.Booklet;
import com.amazon.ebook.framework.gui.foundation.OverlayManager;
import com.amazon.ebook.framework.impl.FrameworkManagerImpl;
import com.amazon.ebook.framework.impl.DeviceConfig;
import com.amazon.ebook.util.kgt.DisplayInfo;
import com.amazon.ebook.util.kgt.ScreenInfo;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.LogTimer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * Top level component (container) used to hold the entire Framework UI.
 */
public class MainUIContainer extends Container
    implements WindowListener
{
	private static final long serialVersionUID = 1L;

	/** The Logger */
	private static Logger LOG = Logger.getInstance("MainUIContainer");
	
    /* true during paint, false otherwise */
    private boolean isPainting = false;
    
    /* lock for isPainting */
    private Object paintingLock = new Object();
    
    /* true if repaints are disabled, false otherwise */
    private boolean disableRepaint = false;
    
    private boolean switchingBooklets = false;

    /**
     * Constructor
     */
    MainUIContainer()
    {

        super();

        ScreenInfo di = DisplayInfo
            .getInstance().getScreenInfo();
        setSize(di.getWidth(), di.getHeight());
        
        setBackground(new Color(DeviceConfig.getBackgroundColor()));

        setLayout(null);

        setVisible(true);
    }
    
    /** Whether the main window takes input (the AWT enabled state). */
    public void setInputEnabled(boolean enabled)
    {
        setEnabled(enabled);
    }

    /**
     * Paints the visible screens onto the graphics object passed in.
     * 
     * @param g is the graphics object of the UI.
     */
    public void paint(Graphics g)
    {
        // Make sure to initialize to full repaint at start of new book
        if (switchingBooklets) {
            g.setClip(getBounds());
            switchingBooklets = false;
        }
        
        Booklet b = 
            FrameworkManagerImpl.getCurrentBooklet();
        String bookletName = null;
        if (b != null) {
            bookletName = b.getName();
        }
            
        try {
            // PERF TIMING
            FrameworkManagerImpl.paintTimer.start(
                        bookletName + " paint");
            FrameworkManagerImpl.paintLog.mark
                            ("Paint START, Booklet=" + bookletName);
            if (Logger.isDebugEnabled()) {
                LOG.debug("MainUIContainer.paint __START__  "
                        + "booklet is " + bookletName);
            }
            // isPainting is set under paintingLock and cleared in the finally block, so it never
            // stays true after a paint that failed.
            synchronized (paintingLock) {
                isPainting = true;
            }
            
            optimizedPaint(g);
        } 
        catch (Exception e) {
            LOG.errorEvent(Logger.GENERAL_ERROR, null,
                           "Error in paint()", e);
        } 
        finally {
            // PERF TIMING
            FrameworkManagerImpl.paintTimer.stop();
            synchronized (paintingLock) {
                isPainting = false;
            }
            // Give the Overlay Manager a final chance here to check if it has 
            // more dirty regions to repaint.
            OverlayManager.getInstance().repaintDirtyRegions();
            FrameworkManagerImpl.paintLog.mark
                                ("Paint END, Booklet=" + bookletName);
        }
    }

    /**
     * Use the current clip to avoid double painting obscured components
     * 
     * @param g
     *            the graphics object to paint to.
     */
    private void optimizedPaint(Graphics g) 
    { 
        if (isShowing()) {
            LogTimer timer = new LogTimer("optimized paint", LOG);
            Rectangle clip = g.getClipBounds();
            if (Logger.isDebugEnabled()) {
                LOG.debug("MainUIContainer.optimizedPaint() "
                        + "clip is " + clip);
            }
            // With no clip, everything is painted the normal way. Otherwise components are walked
            // from last to first and only those that meet the clip and are not hidden are painted.
            if (clip == null) 
                super.paint(g); 
            else { 
                Component[] components = getComponents(); 
                if (components == null) {
                    return;
                }
                for(int i = components.length - 1; i > -1; i--) { 
                    Component component = components[i];
                    if (component.isVisible()) {
                        if (clip.intersects(component.getBounds()) &&
                            isUncovered(component, clip)) {
                            int x = component.getX(); 
                            int y = component.getY(); 
                            int width = component.getWidth(); 
                            int height = component.getHeight(); 
                            // Each component gets a graphics context shifted to its own origin and
                            // clipped to its own size.
                            Graphics cg = g.create(x, y, width, height);
                            try {
                                component.paint(cg);
                            } finally {
                                cg.dispose();
                            }
                        } 
                    }
                    timer.mark(component.toString());
                }
            }
            timer.mark("__END_");
        }
    } 
    
    /*
     * Forces a full repaint on the next paint.
     */
    public synchronized void startBookletSwitch() {
        switchingBooklets = true;
    }
    
    public synchronized void setRepaintDisabled(boolean value) {
        disableRepaint = value;
    }
    
    /**
     * While repaints are disabled, repaint requests are dropped, not put off until later. The
     * caller has to ask for a repaint again after turning them back on.
     */
    public synchronized void repaint(long t, int x, int y, int w, int h) {
        if (!disableRepaint) {
            super.repaint(t,x,y,w,h);
        }
    }
        
    /**
     * Is the visible part of a component uncovered by other components so we
     * know whether or not we can avoid painting it?
     */
 
    private boolean isUncovered(Component comp, Rectangle clip)
    {
        Rectangle compR = comp.getBounds();
        if (!clip.intersects(compR)) {
            return false;
        }

        // Only the part of the component inside the clip is tested. Components earlier in the
        // array, which sit above it, hide it when one of them is visible and fully contains that
        // part.
        Rectangle vis = compR.intersection(clip);

        Component[] components = getComponents();

        int lim = components.length;

        for (int i = 0; i < lim && components[i] != comp; i++) {
            Rectangle r = components[i].getBounds();

            if (components[i].isVisible() && r.contains(vis)) {
                return false;
            }
        }
        return true;
    }

    public void update(Graphics g)
    {
        if (Logger.isDebugEnabled()) {
            LOG.debug("MainUIContainer.update");
        }

        paint(g);
    }
        
    /**
     * Adds the ScreenImpl of the current booklet to the container.
     * 
     * @param si -
     *            the screen of the booklet to be inserted in to the container.
     */
    void addBookletComponent(ScreenImpl si)
    {
        if (Logger.isDebugEnabled()) {
            LOG.debug("MainUIContainer.addBookletComponent");
        }
        
        add(si);
    }
    
    public void windowActivated(WindowEvent e)
    {}

    public void windowClosed(WindowEvent e)
    {        
        // Closing the window ends the whole process.
        System.exit(0);
    }

    public void windowClosing(WindowEvent e)
    {
        System.exit(0);
    }

    public void windowDeactivated(WindowEvent e)
    {}

    public void windowDeiconified(WindowEvent e)
    {}

    public void windowIconified(WindowEvent e)
    {}

    public void windowOpened(WindowEvent e)
    {}
    
    boolean isPainting() {
        return isPainting;
    }
  
}
