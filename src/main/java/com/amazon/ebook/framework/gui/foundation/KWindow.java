package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.framework.gui.GraphicsException;
import com.amazon.ebook.framework.gui.event.KWindowListener;
import com.amazon.ebook.framework.gui.event.WindowEventListener;
import com.amazon.ebook.util.event.ListenerList;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.LoggerFactory;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.text.AttributedCharacterIterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Base window that can draw into an offscreen backing store or directly on
 * screen. It also handles depth ordering, modality and notification of
 * window listeners.
 */
public abstract class KWindow extends Container implements DisplayUpdater {

    public static boolean USE_CLIPBOUNDS = false;

    /**
     * programmatically control Z order of windows.
     */
    public static final int DEPTH_ALERT = 0;
    public static final int DEPTH_KEYBOARD = 1;
    public static final int DEPTH_SYSTEM_PASSWORD = 2;
    public static final int DEPTH_SYSTEM_STATUS_BAR = 3;
    public static final int DEPTH_MENU = 4;
    public static final int DEPTH_SCREEN_SAVER = 5;
    /**
     * These three depths share the value 256, so they do not order against each other.
     */
    public static final int DEPTH_PICTURE_VIEWER = 256;
    public static final int DEPTH_OVERLAY = 256;
    public static final int DEPTH_USER_WINDOW = 256;
    public static final int DEPTH_SCREEN = 1024;

    private static final Logger LOG = LoggerFactory.getLogger("KWindow");

    /**
     * For debugging use only.
     */
    private static int offscreenCounter = 0;

    private int offscreenNum;

    private static final boolean GRAPHICALDEBUG = false;
    /**
     * Read once from the system property when the class loads.
     */
    private static final boolean USE_KWGRAPHICS = Boolean.getBoolean("USE_KWGRAPHICS");

    private boolean wMgrInitFinished = false;

    private Graphics graphics = null;
    private Dimension graphicsDim = null;
    private Graphics onScreenGraphics = null;
    private BufferedImage bufferImage = null;
    private boolean hasUserDrawnContent = false;
    private Font prevFont = null;
    private Color prevColor = null;
    private boolean firstTimeCreated = true;

    private final List updateRectList = new LinkedList();
    private boolean useBackingStore = true;
    private boolean isModal = false;

    /**
     * Whether the whole window has been drawn since it was last shown or
     * disposed.
     */
    private boolean isWindowDrawn = false;
    private boolean doFlash = false;
    private boolean holdRefresh = false;
    /**
     * New windows start at DEPTH_OVERLAY, which is 256.
     */
    private int depth = DEPTH_OVERLAY;
    private boolean isVisible = true;
    private boolean isModified = false;
    private boolean transparent = false;
    private boolean inputEnabled = true;
    private String title = "";
    private int traversalMode = 0;

    private final ListenerList windowListeners = new ListenerList();
    private final List eventListeners = new LinkedList();

    /**
     * Each notifier calls one listener method, passing this window.
     */
    private final ListenerList.Distributor boundsNotifier = new ListenerList.Distributor() {
        public void accept(Object target) {
            ((KWindowListener) target).windowBoundsChanged(KWindow.this);
        }
    };
    private final ListenerList.Distributor visibilityNotifier = new ListenerList.Distributor() {
        public void accept(Object target) {
            ((KWindowListener) target).windowVisibilityChanged(KWindow.this);
        }
    };
    private final ListenerList.Distributor disposeNotifier = new ListenerList.Distributor() {
        public void accept(Object target) {
            ((KWindowListener) target).windowDisposed(KWindow.this);
        }
    };

    private boolean disableRepaint = false;

    public KWindow() {
        // Each instance gets a sequence number, used by toString and the debug drawing.
        offscreenNum = offscreenCounter++;
        // The AWT-level visibility is switched off. This class keeps its own flag in isVisible,
        // which starts true, and overrides setVisible and isVisible.
        super.setVisible(false);
    }

    protected void initialize() throws Exception {
        // Bounds must be set before first use, because a zero-sized buffer cannot be created. This
        // check runs even without a backing store.
        if (getWidth() == 0 || getHeight() == 0) {
            String message =
                "Width and/or Height of this window is 0.  Please call w.setBounds() or WMgr.add(w,x,y,w,h)" +
                " before trying to use this window. Cannot create a window wihtout a width or height.";
            LOG.log(Logger.ERROR, null, message, null);
            throw new GraphicsException(message);
        }

        // Without a backing store the window draws directly on screen.
        if (!useBackingStore) {
            // The direct-to-screen graphics are built in createGraphics instead, so no buffer is
            // allocated here.
            return;
        }

        // An existing buffer is reused until dispose clears it.
        if (bufferImage == null || graphics == null) {
            try {
                GraphicsEnvironment ge =
                    GraphicsEnvironment.getLocalGraphicsEnvironment();
                GraphicsDevice gd = ge.getDefaultScreenDevice();
                if (gd == null) {
                    String message =
                        "gd = env.getDefaultScreenDevice(); returned NULL";
                    LOG.log(Logger.ERROR, new String[] {}, message,
                        null);
                    throw new GraphicsException(message);
                }
                GraphicsConfiguration gc = gd.getDefaultConfiguration();
                // Windows that are not opaque take the first configuration whose color model has
                // alpha. If there is none, the default configuration stays.
                if (!this.usesOpaqueBackground()) {
                    GraphicsConfiguration[] configs = gd.getConfigurations();
                    for (int i = 0; i < configs.length; ++i) {
                        if (configs[i].getColorModel().hasAlpha()) {
                            gc = configs[i];
                            break;
                        }
                    }
                }
                if (gc == null) {
                    String message = "gc = gd.getDefaultConfiguration(); returned NULL";
                    LOG.log(Logger.ERROR, new String[] {}, message, null);
                    throw new GraphicsException(message);
                }
                // The buffer matches the current size, and graphicsDim records it so
                // needsNewBuffer can compare later sizes against it.
                bufferImage = gc.createCompatibleImage(getWidth(), getHeight());
                if (bufferImage == null) {
                    String message =
                        "bufferImage = gc.createCompatibleImage() returned NULL " +
                        "width: " + getWidth() + " height: " + getHeight() +
                        " Are we out of memory?";
                    LOG.log(Logger.ERROR, new String[] {}, message,
                        null);
                    throw new GraphicsException(message);
                }

                graphics = bufferImage.getGraphics();
                graphicsDim = new Dimension(getWidth(), getHeight());
                // A fresh buffer holds no user drawing until paintWindow runs.
                hasUserDrawnContent = false;

                graphics.setColor(Color.black);
                if (!firstTimeCreated) {
                    if (prevColor != null) {
                        graphics.setColor(prevColor);
                    }
                    if (prevFont != null) {
                        graphics.setFont(prevFont);
                    }
                } else {
                    Graphics g = super.getGraphics();
                    // TBD clear Graphics2D to transparency before setting all this.
                    if (g != null) {
                        graphics.setClip(g.getClipBounds());
                        graphics.setColor(g.getColor());
                        graphics.setFont(g.getFont());
                    }
                }
            } catch (Exception e) {
                final String message = "Can not initialize KContainerAdapter.  Try calling setBounds to something smaller.";
                LOG.log(Logger.ERROR, null, message, e);

                // The exception is logged and rethrown. createGraphics and getBufferedImage catch
                // it and only log.
                throw e;
            }
        } else {
            if (LoggerFactory.isDebugEnabled()) {
                LOG.debug("initialize() aborted.  Allready created.  Call dispose() first.");
            }
        }
    }

    /**
     * While repaints are disabled, repaint requests are ignored and bounds or
     * visibility changes do not trigger painting.
     */
    public void setRepaintDisabled(boolean b) {
        this.disableRepaint = b;
    }

    public void repaint() {
        // Only the no-argument repaint also requires the window to be visible. The other overloads
        // check just disableRepaint.
        if (!disableRepaint && isVisible()) {
            super.repaint();
        }
    }

    public void repaint(long tm) {
        if (!disableRepaint) {
            super.repaint(tm);
        }
    }

    public void repaint(int x, int y, int width, int height) {
        // Requests with zero width or height are dropped.
        if (width != 0 && height != 0) {
            if (!disableRepaint) {
                super.repaint(x, y, width, height);
            }
        }
    }

    public void repaint(long tm, int x, int y, int width, int height) {
        if (width != 0 && height != 0) {
            if (!disableRepaint) {
                super.repaint(tm, x, y, width, height);
            }
        }
    }

    public void dispose() {
        // Only references are dropped. The next getGraphics builds new graphics, and the next
        // paint is treated as a first draw.
        bufferImage = null;
        graphics = null;
        graphicsDim = null;
        onScreenGraphics = null;

        this.isWindowDrawn = false;
    }

    public void setBounds(Rectangle r) {
        setBounds(r.x, r.y, r.width, r.height);
    }

    /**
     * Sets the bounds. The buffer is recreated and the window painted when the
     * new size no longer fits the buffer; otherwise the old bounds are
     * repainted by the window manager.
     */
    public void setBounds(int x, int y, int width, int height) {
        boolean needsNewBuffer = needsNewBuffer(width, height);
        // The old bounds must be read before super.setBounds so the area the window leaves can be
        // repainted.
        Rectangle oldBounds = this.getBounds();
        super.setBounds(x, y, width, height);
        if (disableRepaint) {
            if (needsNewBuffer) {
                // With repaint disabled, the buffer is still rebuilt at the new size, but nothing
                // is painted and no listeners are notified.
                dispose();
                getGraphics();
            }
        } else {
            notifyBoundsChanged();
            if (needsNewBuffer) {
                // dispose must come first, because initialize does not allocate while a buffer and
                // graphics exist.
                dispose();
                paintWindow(getGraphics());
            } else {
                // Only refresh the window if it is managed and visible
                WindowManager wm = WindowManager.getInstance();

                if (wm.containsWindow(this) && isVisible()) {
                    if (LoggerFactory.isDebugEnabled()) {
                        LOG.debug("setBounds() painting old bounds " + oldBounds);
                    }
                    wm.repaintArea(oldBounds);
                } else {
                    if (LoggerFactory.isDebugEnabled()) {
                        LOG.debug("setBounds() not painting ");
                    }
                }
            }
        }
    }

    /**
     * Sets the bounds and ensures the window is disposed of and the graphics
     * recreated.
     */
    public void setBoundsAndRecreate(int x, int y, int width, int height) {
        // Unlike setBounds, this always rebuilds the buffer, even when shrinking, and it neither
        // notifies listeners nor paints.
        super.setBounds(x, y, width, height);
        dispose();
        getGraphics();
    }

    /**
     * Returns whether the buffer has to be recreated for the given size. An
     * existing buffer is kept while the new size fits into it.
     */
    private boolean needsNewBuffer(int width, int height) {
        // Without a backing store this is always true, so setBounds disposes the cached on-screen
        // graphics, which were clipped to the old bounds.
        if (!useBackingStore) {
            return true;
        }

        // No buffer exists yet, so the next getGraphics allocates one at the new size anyway.
        if (graphicsDim == null) {
            return false;
        }

        // The buffer only grows. With a 600x800 buffer, 600x400 keeps it, while 700x800 or 600x900
        // needs a new one. A smaller window keeps the larger buffer.
        return width > graphicsDim.width || height > graphicsDim.height;
    }

    /**
     * Sets the visibility flag without notifying listeners or repainting.
     */
    public void setVisibleFlag(boolean b) {
        // Used where the flag must change silently. isWindowDrawn is not reset here.
        isVisible = b;
    }

    public void setVisible(boolean b) {
        // Setting the same value is a no-op and sends no notification.
        if (isVisible != b) {
            isVisible = b;

            // The flag still changes, but there is no notification, no repaint, and isWindowDrawn
            // is left as it was.
            if (disableRepaint) {
                return;
            }

            if (!b) {
                // A hidden window has to be drawn again when it is shown.
                isWindowDrawn = false;
            }

            WindowManager wm = WindowManager.getInstance();
            // Listeners are notified before the managed check, so unmanaged windows still report
            // visibility changes.
            notifyVisibilityChanged();
            notifyEventListeners(b);
            if (!wm.containsWindow(this)) {
                // not managed by the window manager, nothing to repaint
                return;
            }
            if (!b) {
                Rectangle bounds = getBounds();
                // a modal window repaints the whole root container
                if (this.isModal()) {
                    bounds = wm.getRootContainer().getBounds();
                }
                wm.repaintArea(bounds);
            } else {
                wm.repaintArea(getBounds());
            }
        }
    }

    /** The menu this window shows; none for a plain window. */
    public Menu getActiveMenu() {
        return null;
    }

    /** Same as setVisible. */
    public void Xi(boolean b) {
        setVisible(b);
    }

    public boolean isVisible() {
        // A window without a parent reports hidden whatever the flag says, so paintWindow draws
        // nothing for it.
        return this.getParent() != null && this.isVisible;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Asks the window manager to refresh this window on the display.
     */
    public void flash(boolean b) {
        WindowManager.getInstance().refreshWindow(this, b);
    }

    public final void setDoFlash(boolean b) {
        this.doFlash = b;
    }

    public final boolean isHoldRefresh() {
        return this.holdRefresh;
    }

    /**
     * Turning the backing store off disposes the buffer; the window then
     * draws directly on screen.
     */
    public void setUseBackingStore(boolean b) {
        // The buffer is disposed only on the change from backing store to direct drawing.
        if (!b && useBackingStore) {
            dispose();
        }
        useBackingStore = b;
    }

    public boolean isUseBackingStore() {
        return useBackingStore;
    }

    public void setModal(boolean modal) {
        this.isModal = modal;
    }

    public boolean isModal() {
        return this.isModal;
    }

    /**
     * The depth is stored even when the window is not in the root container. Reordering happens
     * only if it is a direct child.
     */
    public void setDepth(int depth) {
        this.depth = depth;
        Container rootContainer = WindowManager.getInstance().getRootContainer();
        if (rootContainer == null) {
            return;
        }
        Component[] components = rootContainer.getComponents();
        for (int i = 0; i < components.length; ++i) {
            if (components[i] == this) {
                // The window is removed before the insert index is requested, then added at that
                // index.
                rootContainer.remove(this);
                // re-add at the index the window manager picks for this depth
                rootContainer
                    .add(this, WindowManager.getInstance().getInsertIndex(this));
                return;
            }
        }
    }

    public int getDepth() {
        return this.depth;
    }

    /** The window manager orders windows by this layer, which is the depth. */
    public int getLayer() {
        return this.depth;
    }

    public boolean hasUpdateRects() {
        synchronized (updateRectList) {
            return !updateRectList.isEmpty();
        }
    }

    /** Set by the window manager when the window has content not yet on the screen. */
    public void setModified(boolean b) {
        this.isModified = b;
    }

    public boolean isModified() {
        return this.isModified;
    }

    /** The window manager turns input off while a window is being added or hidden. */
    public void setInputEnabled(boolean b) {
        this.inputEnabled = b;
    }

    /** Called by the window manager when the display rotates; the buffer is made again. */
    public void setRotation(int rotation) {
        dispose();
    }

    /** A window that refreshes the display itself; the window manager then calls refreshSelf. */
    public boolean isSelfRefreshing() {
        return false;
    }

    public void refreshSelf(boolean fullRefresh) {
        flash(fullRefresh);
    }

    public boolean hasBackingStore() {
        return this.useBackingStore && this.bufferImage != null;
    }

    public boolean isBackingStoreValid() {
        return this.hasUserDrawnContent;
    }

    public Image getBackingStore() {
        return this.bufferImage;
    }

    /** Called by the window manager when the window is removed: drops the buffer, tells listeners. */
    public void shutdown() {
        dispose();
        notifyDisposed();
    }

    /** Shows or hides the window for the window manager's hide-all and show-all. */
    public void setShown(boolean b) {
        setVisible(b);
    }

    public void addUpdateRect(Rectangle r) {
        if (r != null) {
            // Null rectangles are ignored, and duplicates are kept. All access goes through the
            // list's lock.
            synchronized (updateRectList) {
                updateRectList.add(r);
            }
        }
    }

    /** Marks an area to be drawn again; see addUpdateRect. */
    public void addDirtyRect(Rectangle r) { addUpdateRect(r); }
    public void addDirtyRegion(Rectangle r) { addUpdateRect(r); }
    public void markDirty(Rectangle r) { addUpdateRect(r); }

    /**
     * Shows what was drawn in the marked areas (the whole window when none is marked): the window
     * manager composes them from the buffer onto the display and clears the marks.
     */
    public void flush(boolean flash) {
        flash(flash);
    }

    public void flushDisplay(boolean flash) { flush(flash); }
    public void repaintDirtyRegions(boolean flash) { flush(flash); }
    public void refresh(boolean flash) { flush(flash); }
    public void repaint(boolean flash) { flush(flash); }
    public void updateDisplay(boolean flash) { flush(flash); }
    public void update(boolean flash) { flush(flash); }
    /** Called when the display mode (orientation) changes; windows laid out by mode override it. */
    public void relayout(int newMode) { }
    public void refreshDisplay() { flush(false); }
    public void refreshScreen(boolean flash) { flush(flash); }

    public void setLayer(int layer) { setDepth(layer); }
    /** Sets the window's depth (the system bar: SystemBarImpl DEPTH_SYSTEM_STATUS_BAR); see setDepth. */
    public void currentlyTruncating(int depth) { setDepth(depth); }
    /** A popup window can take the keyboard focus (takeFocus while shown, releaseFocus when hidden). */
    public void setPopup(boolean popup) { setFocusable(popup); }
    public void takeFocus(boolean temporary) { requestFocus(temporary); }
    public void releaseFocus() { transferFocus(); }
    public void setDirty(boolean dirty) { setModified(dirty); }
    public void flushRegion(Rectangle r) { addUpdateRect(r); flush(false); }
    public void refreshArea(Rectangle r) { flushRegion(r); }
    /**
     * Clears the window's focus cursor before an item draws the current one. The window keeps no
     * cursor of its own (each item draws its cursor over a freshly painted window), so there is
     * nothing to erase here.
     */
    public void clearCursor() { }

    public void setWindowBounds(int x, int y, int width, int height) { setBounds(x, y, width, height); }
    public void setWindowBounds(Rectangle r) { setBounds(r); }

    /** Marks an area drawn into the window's buffer; the next flush shows it. */
    public void repaintRect(Rectangle r) { addUpdateRect(r); }

    /** Marks the window as needing (or not) a repaint; the window manager reads it as modified. */
    public void setNeedsRepaint(boolean b) { setModified(b); }

    /** Double buffering is the backing store. */
    public void setDoubleBuffered(boolean b) { setUseBackingStore(b); }

    /** A transparent window leaves what lies under it visible: its background is not filled. */
    public void setTransparent(boolean b) { this.transparent = b; }
    public boolean isTransparent() { return transparent; }

    /** Whether drawing first fills the window with the background (not for transparent windows). */
    public boolean isBackgroundFilled() { return !isTransparent(); }

    /** Shows or hides the window (same as setVisible). */
    public void setWindowVisible(boolean b) { setVisible(b); }

    /** How the cursor moves between this window's components (a mode number of the window's key navigation). */
    public void setTraversalMode(int mode) { this.traversalMode = mode; }

    public void clearUpdateRects() {
        synchronized (updateRectList) {
            updateRectList.clear();
        }
    }

    public Rectangle[] getUpdateRects() {
        synchronized (updateRectList) {
            // Callers get an array snapshot, so later adds or clears do not affect it.
            return (Rectangle[]) updateRectList
                .toArray(new Rectangle[updateRectList.size()]);
        }
    }

    public Graphics getGraphics() {
        return this.createGraphics(USE_KWGRAPHICS);
    }

    public Graphics createGraphics(boolean kwWrapper) {
        // without a backing store the window draws through the screen graphics
        if (!useBackingStore) {
            // The on-screen graphics are created once and keep the bounds they had at creation,
            // until dispose clears them.
            if (onScreenGraphics == null) {
                Graphics g = null;
                try {
                    g = WindowManager.getInstance().getScreenGraphics();
                    // restrict the screen graphics to this window's bounds
                    Rectangle bounds = this.getBounds();
                    g = g.create(bounds.x, bounds.y, bounds.width, bounds.height);
                } catch (GraphicsException ge) {
                    LOG.error("GraphicsException", ge);
                }
                if (kwWrapper) {
                    onScreenGraphics = new KWGraphics(g);
                } else {
                    onScreenGraphics = g;
                }
            }

            return onScreenGraphics;
        } else {
            if (graphics == null) {
                try {
                    initialize();
                    // a subclass's initialize() may log its failure instead of throwing it
                    if (graphics == null) {
                        throw new GraphicsException("No buffer for this window");
                    }

                    if (kwWrapper) {
                        // Wrapping happens once on the cached graphics. KWGraphics.create returns
                        // wrappers, so every copy handed out stays wrapped.
                        graphics = new KWGraphics(graphics);
                    }

                    // a new buffer starts out cleared
                    clearBackground();
                } catch (Exception e) {
                    String message = "Could not get memory for graphics.";
                    LOG.log(Logger.ERROR, null, message, e);
                }
            }

            // Every call returns a new copy, so a caller's clip, color or composite changes never
            // reach the cached graphics.
            return graphics.create();
        }
    }

    /**
     * This builds the buffer on demand like createGraphics. Without a backing store it stays null.
     */
    public Image getBufferedImage() {
        if (useBackingStore && graphics == null) {
            try {
                initialize();
                clearBackground();
            } catch (Exception e) {
                String message = "Could not get memory for getBufferedImage.";
                LOG.log(Logger.ERROR, null, message, e);
            }
        }

        return this.bufferImage;
    }

    /**
     * Paints the window into its own graphics, using the clip, font and color
     * of the given graphics when one is passed.
     */
    public final void paint(Graphics g) {
        // Drawing always goes to the window's own graphics. The passed graphics only supplies
        // clip, font and color, and without it the window graphics' own clip is used.
        Graphics myG = this.getGraphics();
        Rectangle oldClip = myG.getClipBounds();
        // adopt the caller's clip, font and color
        if (g != null) {
            myG.setClip(g.getClip());
            myG.setFont(g.getFont());
            myG.setColor(g.getColor());
        }

        paintWindow(myG);

        if (g != null) {
            myG.setClip(oldClip);
        }
    }

    public void update(Graphics g) {
        this.paint(g);
    }

    private void paintWindow(Graphics g) {
        if (LoggerFactory.isDebugEnabled()) {
            LOG.debug("reallyPaint(g)");
        }
        // Hidden windows, or windows painted before onWindowManagerInitialized, draw nothing and
        // leave isWindowDrawn unchanged.
        if (!isVisible()) {
            return;
        }

        if (!wMgrInitFinished) {
            if (LoggerFactory.isDebugEnabled()) {
                LOG.debug("reallyPaint(g)  WM has not finished initializing.  Exiting");
            }
            return;
        }

        if (LoggerFactory.isDebugEnabled()) {
            LOG.debug("Calling users drawWindow()");
        }

        // Set before drawing, so it is already true while drawWindow2 runs.
        this.hasUserDrawnContent = true;

        // holdRefresh is true only on the first draw since the window was last hidden or disposed.
        // While drawWindow2 runs, subclasses can read it with isHoldRefresh and request a flash
        // with setDoFlash. doFlash is reset first so a request from an earlier draw is not carried
        // over.
        this.holdRefresh = !this.isWindowDrawn;
        this.doFlash = false;
        drawWindow2(g);
        // After a held draw, the display is refreshed once, with the flash mode chosen during
        // drawing.
        if (holdRefresh) {
            this.holdRefresh = false;
            flash(this.doFlash);
        }

        // the window counts as drawn once the clip covered all of it
        if ((g.getClipBounds() == null) ||
            (g.getClipBounds()).contains(getBounds()) ||
            (g.getClipBounds().getSize()).equals(getBounds().getSize())) {
            // A null clip means the draw was unclipped. The size test matters because the buffer
            // graphics use window-local coordinates while getBounds is in parent coordinates. For
            // example, a clip of (0,0,600,800) for a window at (0,100,600,800) does not contain
            // the bounds, but it has the same size, so it still counts as a full draw.
            this.isWindowDrawn = true;
        }
    }

    public boolean isWindowDrawn() {
        return this.isWindowDrawn;
    }

    public void setWindowDrawn(boolean drawn) {
        this.isWindowDrawn = drawn;
    }

    public void setDrawn(boolean drawn) { setWindowDrawn(drawn); }

    public boolean hasUserDrawnContent() {
        return this.hasUserDrawnContent;
    }

    public void setUserDrawnContent(boolean b) {
        this.hasUserDrawnContent = b;
    }

    /**
     * Draws the window's content into the given graphics.
     */
    public abstract void drawWindow2(Graphics g);

    /**
     * Clears the whole buffer to white, or to transparent when the window
     * does not use an opaque background.
     */
    public void clearBackground() {
        Graphics g = getGraphics();
        // The clip is cleared so the fill covers the whole buffer, with one spare pixel on each
        // far edge.
        g.setClip(null);
        if (usesOpaqueBackground()) {
            g.setColor(Color.white);
        } else {
            // With USE_KWGRAPHICS the copy is a wrapper, so the Graphics2D is taken from its
            // delegate.
            Graphics2D g2d = USE_KWGRAPHICS ? (Graphics2D) ((KWGraphics) g).delegate : (Graphics2D) g;
            // Src replaces pixels with the transparent color. A blending composite with alpha 0
            // would leave old content in place.
            g2d.setComposite(AlphaComposite.Src);
            // This is white with alpha 0, which makes it fully transparent.
            Color transWhite = new Color( 255, 255, 255, 0 );
            g2d.setColor( transWhite );
        }
        g.fillRect(0, 0, getWidth() + 1, getHeight() + 1);
    }

    private String getClassSimpleName() {
        String tmpClass = this.getClass().toString();
        int lastDotPos = tmpClass.lastIndexOf('.');
        if (lastDotPos > 0) tmpClass = tmpClass.substring(lastDotPos,
                tmpClass.length());
        return tmpClass;
    }

    private void dumpDebugInfo() {
        Rectangle bounds = getBounds();
        int w = getWidth();
        int h = getHeight();
        int x = getX();
        int y = getY();
        String className = getClassSimpleName();

        LOG.debug("KContainer: " + className);
        LOG.debug("KContainer: Abs coordinates: x " + bounds.x + " y " + bounds.y + " w " + bounds.width + " h " + bounds.height);
        LOG.debug("KContainer: size: w " + w + " h " + h);
        LOG.debug("KContainer: position: x " + x + " y " + y);

        // Nothing is drawn unless a buffer graphics exists. The label sits on a white box inside a
        // black frame.
        if (graphics != null) {
            // draw a framed label with the class name and buffer number
            graphics.setColor(Color.black);
            graphics.fillRect(0, 0, w, h);
            graphics.setColor(Color.white);
            graphics.fillRect(2, 2, w - 6, h - 6);
            graphics.setColor(Color.black);
            graphics.setFont(new Font("Courier", Font.BOLD, 24));
            String debugText = className + " [" + offscreenNum + "]";
            graphics.drawString(debugText, 2, 24 + 2);
        }
    }

    public String toString() {
        return " KWindow#" + offscreenNum + " class: " + this.getClassSimpleName() +
               " depth " + this.depth + " isVisible=" + this.isVisible;
    }

    public void onWindowManagerInitialized() {
        if (LoggerFactory.isDebugEnabled()) {
            LOG.debug("wMInitializeFinished()");
        }
        wMgrInitFinished = true;
    }

    //
    // Event Notification
    //

    /** Asks for this window to be repainted; needGraphics is kept for the overlays that pass it. */
    public void requestRepaint(boolean needGraphics) {
        repaint();
    }

    /** Registers a listener told when this window is shown or hidden. */
    public void registerEventListener(WindowEventListener l) {
        synchronized (eventListeners) {
            if (!eventListeners.contains(l))
                eventListeners.add(l);
        }
    }

    public void removeWindowEventListener(WindowEventListener l) {
        synchronized (eventListeners) {
            eventListeners.remove(l);
        }
    }

    public void addWindowListener(KWindowListener l) {
        windowListeners.push(l);
    }

    public void removeWindowListener(KWindowListener l) {
        windowListeners.remove(l);
    }

    private void notifyEventListeners(boolean shown) {
        WindowEventListener[] ls;
        synchronized (eventListeners) {
            ls = (WindowEventListener[]) eventListeners.toArray(new WindowEventListener[eventListeners.size()]);
        }
        for (int i = 0; i < ls.length; i++) {
            if (shown)
                ls[i].onWindowShown(this);
            else
                ls[i].onWindowHidden(this);
        }
    }

    private void notifyBoundsChanged() {
        // An exception thrown out of notification is logged, not propagated, so setBounds and
        // setVisible continue.
        try {
            windowListeners.distribute(boundsNotifier);
        } catch (Exception e) {
            final String message = "bounds change";
            LOG.log(Logger.ERROR, null, message, e);
        }
    }

    private void notifyVisibilityChanged() {
        try {
            windowListeners.distribute(visibilityNotifier);
        } catch (Exception e) {
            final String message = "bounds change";
            LOG.log(Logger.ERROR, null, message, e);
        }
    }

    public void notifyDisposed() {
        try {
            windowListeners.distribute(disposeNotifier);
        } catch (Exception e) {
            final String message = "bounds change";
            LOG.log(Logger.ERROR, null, message, e);
        }
    }

    //
    // events
    //

    public void onDepthChanged(int newDepth) {
    }

    /**
     * Re-adds this window to the root container at the index chosen by the
     * window manager.
     */
    public void bringToFront() {
        WindowManager wm = WindowManager.getInstance();
        Container rootContainer = wm.getRootContainer();
        // Removing a component that is not a child does nothing in AWT, so this also adds a window
        // that was not yet in the root container.
        rootContainer.remove(this);
        int zPosition = wm.getInsertIndex(this);
        rootContainer.add(this, zPosition);
    }

    /**
     * Whether the window is cleared to opaque white; otherwise it is cleared
     * to transparent and an alpha capable buffer is preferred.
     */
    public boolean usesOpaqueBackground() {
        // Subclasses return false to be cleared to transparent and to prefer an alpha-capable
        // buffer.
        return true;
    }

    //
    // Inner Classes
    //

    /**
     * Graphics wrapper that forwards every call to a delegate.
     */
    class KWGraphics extends Graphics {
        public Graphics delegate;

        KWGraphics(Graphics g) {
            this.delegate = g;
        }

        public void clearRect(int x, int y, int width, int height) {
            delegate.clearRect(x, y, width, height);
        }

        public void clipRect(int x, int y, int width, int height) {
            delegate.clipRect(x, y, width, height);
        }

        public void copyArea(int x, int y, int width, int height, int dx, int dy) {
            delegate.copyArea(x, y, width, height, dx, dy);
        }

        public Graphics create() {
            // Copies are wrapped again so they keep routing through a delegate.
            return KWindow.this.new KWGraphics(delegate.create());
        }

        public void dispose() {
            delegate.dispose();
        }

        public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
            delegate.drawArc(x, y, width, height, startAngle, arcAngle);
        }

        public boolean drawImage(Image img, int x, int y, Color bgcolor, ImageObserver observer) {
            return delegate.drawImage(img, x, y, bgcolor, observer);
        }

        public boolean drawImage(Image img, int x, int y, ImageObserver observer) {
            return delegate.drawImage(img, x, y, observer);
        }

        public boolean drawImage(Image img, int x, int y, int width, int height, Color bgcolor, ImageObserver observer) {
            return delegate.drawImage(img, x, y, width, height, bgcolor, observer);
        }

        public boolean drawImage(Image img, int x, int y, int width, int height, ImageObserver observer) {
            return delegate.drawImage(img, x, y, width, height, observer);
        }

        public boolean drawImage(Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, ImageObserver observer) {
            return delegate.drawImage(img, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, observer);
        }

        public boolean drawImage(Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, Color bgcolor, ImageObserver observer) {
            return delegate.drawImage(img, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, bgcolor, observer);
        }

        public void drawLine(int x1, int y1, int x2, int y2) {
            delegate.drawLine(x1, y1, x2, y2);
        }

        public void drawOval(int x, int y, int width, int height) {
            delegate.drawOval(x, y, width, height);
        }

        public void drawPolygon(int[] xPoints, int[] yPoints, int nPoints) {
            delegate.drawPolygon(xPoints, yPoints, nPoints);
        }

        public void drawPolyline(int[] xPoints, int[] yPoints, int nPoints) {
            delegate.drawPolyline(xPoints, yPoints, nPoints);
        }

        public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
            delegate.drawRoundRect(x, y, width, height, arcWidth, arcHeight);
        }

        public void drawString(AttributedCharacterIterator iterator, int x, int y) {
            delegate.drawString(iterator, x, y);
        }

        public void drawString(String str, int x, int y) {
            delegate.drawString(str, x, y);
        }

        public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
            delegate.fillArc(x, y, width, height, startAngle, arcAngle);
        }

        public void fillOval(int x, int y, int width, int height) {
            delegate.fillOval(x, y, width, height);
        }

        public void fillPolygon(int[] xPoints, int[] yPoints, int nPoints) {
            delegate.fillPolygon(xPoints, yPoints, nPoints);
        }

        public void fillRect(int x, int y, int width, int height) {
            delegate.fillRect(x, y, width, height);
        }

        public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
            delegate.fillRoundRect(x, y, width, height, arcWidth, arcHeight);
        }

        public Shape getClip() {
            return delegate.getClip();
        }

        public Rectangle getClipBounds() {
            return delegate.getClipBounds();
        }

        public Color getColor() {
            return delegate.getColor();
        }

        public Font getFont() {
            return delegate.getFont();
        }

        public FontMetrics getFontMetrics(Font f) {
            return delegate.getFontMetrics(f);
        }

        public void setClip(int x, int y, int width, int height) {
            delegate.setClip(x, y, width, height);
        }

        public void setClip(Shape clip) {
            delegate.setClip(clip);
        }

        public void setColor(Color c) {
            delegate.setColor(c);
        }

        public void setFont(Font font) {
            delegate.setFont(font);
        }

        public void setPaintMode() {
            delegate.setPaintMode();
        }

        public void setXORMode(Color c1) {
            delegate.setXORMode(c1);
        }

        public void translate(int x, int y) {
            delegate.translate(x, y);
        }

        public Graphics create(int x, int y, int width, int height) {
            // The clipped copy is wrapped too, like create().
            return KWindow.this.new KWGraphics(delegate.create(x, y, width, height));
        }

        public void draw3DRect(int x, int y, int width, int height, boolean raised) {
            delegate.draw3DRect(x, y, width, height, raised);
        }

        public void drawBytes(byte[] data, int offset, int length, int x, int y) {
            delegate.drawBytes(data, offset, length, x, y);
        }

        public void drawChars(char[] data, int offset, int length, int x, int y) {
            delegate.drawChars(data, offset, length, x, y);
        }

        public void drawPolygon(Polygon p) {
            delegate.drawPolygon(p);
        }

        public void drawRect(int x, int y, int width, int height) {
            delegate.drawRect(x, y, width, height);
        }

        public void fill3DRect(int x, int y, int width, int height, boolean raised) {
            delegate.fill3DRect(x, y, width, height, raised);
        }

        public void fillPolygon(Polygon p) {
            delegate.fillPolygon(p);
        }

        public void finalize() {
            // finalize is forwarded to the delegate.
            delegate.finalize();
        }

        public Rectangle getClipBounds(Rectangle r) {
            return delegate.getClipBounds(r);
        }

        public FontMetrics getFontMetrics() {
            return delegate.getFontMetrics();
        }

        public boolean hitClip(int x, int y, int width, int height) {
            return delegate.hitClip(x, y, width, height);
        }

        public String toString() {
            return delegate.toString();
        }
    }

}
