package com.amazon.ebook.booklet.reader.ui;

import com.amazon.agui.swing.KindleFrameFactory;
import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.reader.handler.ScrollingEventHandler;
import com.amazon.ebook.booklet.reader.utils.html.SimpleHTMLRenderer;
import com.amazon.ebook.booklet.reader.utils.html.SimpleHTMLWebreaderRenderResult;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.NativeWindowSurface;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.util.windowsystem.NativeWindowSystem;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;

/**
 * A simple JComponent that renders HTML into the WebReader
 */
public class SimpleHTMLContainer extends JComponent
        implements MultipleAccessibilityWidgetData {

    // logger
    private static final Log LOG = Log.getLogger("ShortHTMLContainer");

    public static final String CONTAINER_NAME = "Container";
    public static final String SCROLLBAR_NAME = "Scrollbar";
    public static final String RENDER_AREA_NAME = "RenderArea";

    // the position and size of the content, used as input parameter to render a html page
    private Rectangle contentBounds = new Rectangle(new Point());

    // the number of pixels to subtract from the page height when fetching a page
    private int renderPadding = 0;

    private String topic = "";

    // a holder of size information returned by the renderer
    protected SimpleHTMLWebreaderRenderResult renderResult;

    // the component used to render the html
    protected JComponent renderArea;

    // the height of the content in the html view
    private int contentHeight;

    // the html to render in the view
    private String pendingHtml;

    // the html currently displayed in the view
    private String html;

    // the scrollbar used by the user to scroll the rendered html
    private SimpleScrollBar scrollBar;

    // the amount of pixels to scroll with north/south gestures
    private int scrollAmount;

    // the number of pixels to leave at the bottom of the cells.
    private int bottomMargin = 0;

    // the internal model of the scrollbar
    private DefaultBoundedRangeModel scrollModel;

    // list of components that can scroll the view
    private final List scrollingHandlers = new ArrayList();

    /**
     * The number of scrolling steps to reach before flashing the screen.
     */
    private int flashThreshold = 1;

    /**
     * The number of steps scrolled.
     */
    private int scrollCount = 0;

    private int lastScrollValue = -1;

    /**
     * Creates a short html view.
     *
     * @param parent parent frame in the window hierarchy
     * @param enableGestures True if the component should listen for gestures.  False otherwise.
     */
    public SimpleHTMLContainer(final javax.swing.JFrame parent, boolean enableGestures) {
        // The frame sensitivity is applied only after the child components exist.
        initComponents(enableGestures);
        applyFrameSensitivity(parent);
        setName(CONTAINER_NAME);
    }

    /**
     * Initalizes the swing components that make up the view.
     *
     * @param enableGestures True if the component should listen for gestures.  False otherwise.
     */
    protected void initComponents(boolean enableGestures) {
        // This dispatcher is on the container itself. initRenderArea adds a second one to the
        // render area.
        if (enableGestures) {
            addMouseListener(new GestureDispatcher());
        }

        setLayout(new BorderLayout());
        initRenderArea(enableGestures);
        // The scroll model must exist before initScrollBar, which installs it on the new
        // scrollbar.
        initScrollModel();
        initScrollBar();
    }

    /**
     * Initalizes the component the html is rendered into.
     *
     * @param enableGestures True if the component should listen for gestures.  False otherwise.
     */
    protected void initRenderArea(boolean enableGestures) {
        renderArea = new JPanel();
        renderArea.setLayout(new BorderLayout());
        renderArea.setBorder(null);
        if (enableGestures) {
            renderArea.addMouseListener(new GestureDispatcher());
        }
        renderArea.setName(RENDER_AREA_NAME);
        AccessibleUtils.addAccessDataEntry(renderArea, "accessible", Boolean.FALSE);

        // These action map entries belong to the container, not the render area, and are added
        // whatever enableGestures is.
        initActions();
        add(renderArea, BorderLayout.CENTER);
    }

    /**
     * Creates the model of the scrollbar.
     */
    protected void initScrollModel() {
        scrollModel = new DefaultBoundedRangeModel();
        // DefaultBoundedRangeModel clamps minimum, extent and value to the new maximum, so the
        // default 0..100 range collapses to all zeros.
        scrollModel.setMaximum(0);
    }

    /**
     * Creates scrollbar used to navigate the paragrphs.
     * Autoscrolls won't work, they don't take namespaces/partial cells
     * into acount.
     */
    protected void initScrollBar() {
        // create the UI component
        scrollBar = new SimpleScrollBar();
        AccessibleUtils.addAccessDataEntry(scrollBar, "accessible", Boolean.FALSE);

        scrollBar.setName(SCROLLBAR_NAME);
        scrollBar.setModel(scrollModel);
        scrollBar.setAutoscrolls(false);
        scrollBar.setEnabled(true);
        scrollBar.setVisible(true);

        // A value change schedules a repaint of the html, but only while the bar is enabled and
        // the value differs from the last one rendered. The loop body runs at most once because of
        // the break.
        scrollBar.addAdjustmentListener(new AdjustmentListener() {
            public void adjustmentValueChanged(AdjustmentEvent evt) {
                while (scrollBar.isEnabled() && evt.getValue() != lastScrollValue) {
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            // getGraphics() is evaluated when the Runnable runs later on the event
                            // thread, not when the event arrives.
                            renderPage(getGraphics());
                        }
                    });
                    // Remembering the value stops a repeated event with the same value from
                    // queuing another render.
                    lastScrollValue = scrollBar.getValue();
                    break;
                }
            }
        });

        // make sure the scrollbar handles scroll commands
        addScrollingHandler(scrollBar);

        // add the UI component
        add(scrollBar, BorderLayout.EAST);
        customizeScrollBar();
    }

    /** Lets a subclass size or restyle the new scrollbar; nothing by default. */
    protected void customizeScrollBar() {
    }

    /** Names the container (its component name). */
    public void setContainerName(String name) {
        setName(name);
    }

    /** The height repeated from one page to the next when scrolling (the render padding). */
    public void setRepeatingHeight(int height) {
        setRenderPadding(height);
    }

    /** Sets the html to render next. */
    public void setHtmlText(String html) {
        setPendingHtml(html);
    }

    /** Sets the size of the area the html is rendered into. */
    public void setContentSize(int width, int height) {
        setRenderAreaSize(width, height);
    }

    /** Drops the html shown and pending, and hides the scrollbar. */
    protected void resetContent() {
        clearPendingHtml();
        renderResult = null;
        hideScrollBar();
        repaint();
    }

    /**
     * Configures the minimum, maximum, visible size and starting position of the scroll bar.
     */
    public void setScrollRange(int min, int max, int visibleSize, int position) {
        scrollModel.setMinimum(min);
        scrollModel.setMaximum(max);
        scrollModel.setExtent(visibleSize);
        scrollModel.setValue(position);
    }

    /**
     * Sets the number of pixels to leave below the HTML in the view.
     *
     * @param margin the number of pixels to leave at the bottom of the view.
     */
    public void setBottomMargin(int margin) {
        this.bottomMargin = margin;
    }

    /**
     * Sets the size of the renderArea.
     */
    public void setRenderAreaSize(int width, int height) {
        renderArea.setPreferredSize(new Dimension(width, height));
    }

    /**
     * Gets the preferred size of the renderArea.
     */
    public Dimension getRenderAreaSize() {
        return renderArea.getPreferredSize();
    }

    /**
     * Sets the size of the scrollBar.
     */
    public void setScrollBarSize(int width, int height) {
        scrollBar.setPreferredSize(new Dimension(width, height));
    }

    /**
     * Gets the preferred size of the scrollBar.
     */
    public Dimension getScrollBarSize() {
        return scrollBar.getPreferredSize();
    }

    /**
     * Sets the value of the scrollbar
     */
    public void setScrollValue(int newValue) {
        scrollBar.setValue(newValue);
    }

    /**
     * Gets the minimum value of the scrollbar.
     */
    public int getScrollMinimum() {
        return scrollBar.getMinimum();
    }

    /**
     * Gets the maximum value of the scrollbar.
     */
    public int getScrollMaximum() {
        return scrollBar.getMaximum();
    }

    /**
     * Gets the visible amount of the scrollbar.
     */
    public int getScrollVisibleAmount() {
        return scrollBar.getVisibleAmount();
    }

    /**
     * Gets the value of the scrollbar.
     */
    public int getScrollValue() {
        return scrollBar.getValue();
    }

    /**
     * Gets the scrollbar.
     */
    public SimpleScrollBar getScrollBar() {
        return scrollBar;
    }

    /**
     * Sets the flash threshold for the Wikipedia UI. Flash threshold is measured in "scrolling steps"
     * (north and south actions). A new flash trigger will not be created unless:
     * <ul>
     * <li>the user performs the number of scrolling steps stated by this threshold
     * <li>and the scroll bar position actually changes
     * </ul>
     * Setting the flash threshold to 0 or 1 will force flashes on every scrolling step.
     *
     * @param threshold the minimum number of scrolling steps before a flash is created
     * @see #getFlashThreshold()
     */
    public void setFlashThreshold(int threshold) {
        // scroll count of zero is not allowed, there must be at least one step before a trigger is created
        this.flashThreshold = Math.max(1, threshold);
    }

    /**
     * Returns the current flash threshold for the Wikipedia UI. Flash threshold is measured in "scrolling steps"
     * (north and south actions). A new flash trigger will not be created unless:
     * <ul>
     * <li>the user performs the number of scrolling steps stated by this threshold
     * <li>and the scroll bar position actually changes
     * </ul>
     *
     * @see #setFlashThreshold(int)
     */
    public int getFlashThreshold() {
        return this.flashThreshold;
    }

    /**
     * Creates a flash trigger for the visible area of this readlet and its children.
     */
    private void triggerFlash() {

        // ignore trigger creation if the scroll count is below the limit
        if (scrollCount < flashThreshold) {
            // early out, see comment above
            return;
        }

        // reset the scroll count
        scrollCount = 0;

        NativeWindowSystem nws = NativeWindowSystem.getInstance();
        int display = nws.openDisplay();

        NativeWindowSurface surface = new NativeWindowSurface(findWindow());
        try {
            nws.createFlashTrigger(display, surface.getWindowNativePeer(),
                    0, 9,
                    5000,
                    0,
                    contentBounds.x, contentBounds.y,
                    contentBounds.width + (scrollBar.isVisible() ? scrollBar.getWidth() : 0),
                    contentBounds.height);
        } finally {
            // The display opened above is always closed, including when creating the trigger
            // throws.
            nws.closeDisplay(display);
        }
    }

    /**
     * Applies the frame sensitivity (see AGUI Framework) to the parent frame.
     *
     * @param parent parent frame in the window hierarchy
     */
    public void applyFrameSensitivity(final javax.swing.JFrame parent) {
        KindleFrameFactory.setSensitivity(parent, -5);
    }

    /**
     * Adds a component that can change this control
     *
     * @param handler changes the scrolling state
     */
    public void addScrollingHandler(ScrollingEventHandler handler) {
        scrollingHandlers.add(handler);
    }

    /**
     * Removes a component that can change this control
     *
     * @param handler changes the scrolling state
     */
    public void removeScrollingHandler(ScrollingEventHandler handler) {
        scrollingHandlers.remove(handler);
    }

    /**
     * Clears the list of components that can modify this view.
     */
    public void clearScrollingHandlers() {
        scrollingHandlers.clear();
    }

    /**
     * Sets the amount of pixels to scroll for a scroll command.
     *
     * @param amount the amount of pixels to scroll
     */
    public void setScrollAmount(int amount) {
        this.scrollAmount = amount;
    }

    /**
     * Gets the amount of pixels to scroll for a scroll command.
     *
     * @return the amount of pixels to scroll
     */
    public int getScrollAmount() {
        return scrollAmount;
    }

    /**
     * Sets the html to render in the view.
     */
    public void setPendingHtml(String pendingHtml) {
        this.pendingHtml = pendingHtml;
    }

    /**
     * Gets the html to render in the view
     */
    public String getPendingHtml() {
        return this.pendingHtml;
    }

    /**
     * Sets the html currently displayed in the view.
     */
    public void setHtml(String html) {
        this.html = html;
    }

    /**
     * Gets the html currently displayed in the view.
     */
    public String getHtml() {
        return html;
    }

    /**
     * Sets the currently displayed height.
     *
     * @param height the displayed html height
     */
    public void setContentHeight(int height) {
        this.contentHeight = height;
    }

    /**
     * Gets the currently displayed height.
     *
     * @return the displayed html height
     */
    public int getContentHeight() {
        return contentHeight;
    }

    /**
     * Paints the component and then renders the html page on top of it.
     */
    public void paint(Graphics g) {
        super.paint(g);
        renderPage(g);
    }

    /**
     * Renders the short html content when the swing components are laid out.
     */
    public void doLayout() {
        refreshContent();
        super.doLayout();
    }

    /**
     *  Setup the keyboard listeners for the controls.
     */
    public void initActions() {
        // setup the viewport actions
        ActionMap am = getActionMap();
        am.put("north", new ScrollingNorthAction());
        am.put("south", new ScrollingSouthAction());
    }

    /**
     * This is the main scrolling call for all receivers of
     * scrolling events.  Each handler is responsible for
     * translating the event into the component.
     */
    public void dispatchScroll(ActionEvent e, int direction, int scrollPos) {

        // capture the previous scroll state
        int oldValue = scrollBar.getValue();

        // Handlers are run in the order they were added, and the scrollbar is added during
        // construction. Each one receives the same direction and starting position.
        synchronized (scrollingHandlers) {
            // dispatch the scroll action to the ui components
            Iterator iter = scrollingHandlers.iterator();
            while (iter.hasNext()) {
                ScrollingEventHandler handler = (ScrollingEventHandler) iter.next();
                handler.handleScroll(direction, scrollPos);
            }
        }

        // count the step if the scroll position actually changed
        if (oldValue != scrollBar.getValue()) {
            scrollCount++;
        }
    }

    /**
     * Encapsulates the updates to the scroll model to prevent recursive
     * attempts to render the current content.
     */
    public void updateScrollModel() {
        scrollModel.setMinimum(0);

        // The maximum is the renderer height in pixels, so value plus extent can reach the last
        // row. For example, a 1200 px page gives a maximum of 1200. With no render result the
        // current maximum is kept.
        scrollModel.setMaximum(
                renderResult == null ? getScrollMaximum() : renderResult.getHeight());

        // A zero content height keeps the previous visible amount instead of collapsing the extent
        // to 0.
        scrollModel.setExtent(
                contentBounds.height == 0 ? getScrollVisibleAmount() : contentBounds.height);

        // Always reset value to 0
        //
        scrollModel.setValue(0);
    }

    /**
     * Collapses the range to zero and disables the bar. While disabled, the adjustment listener
     * ignores value changes.
     */
    private void hideScrollBar() {
        scrollModel.setMinimum(0);
        scrollModel.setMaximum(0);
        scrollModel.setExtent(0);
        scrollModel.setValue(0);
        scrollBar.setEnabled(false);
        scrollBar.setVisible(false);
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getTopic() {
        return topic;
    }

    public void as(int width, int height) { setScrollBarSize(width, height); }

    public class ScrollingNorthAction extends AbstractAction {
        public void actionPerformed(ActionEvent e) {
            // Direction 2 is handled by SimpleScrollBar as a step that increases the scroll value.
            dispatchScroll(e, 2, scrollModel.getValue());
        }
    }

    public class ScrollingSouthAction extends AbstractAction {
        public void actionPerformed(ActionEvent e) {
            // Direction 1 is handled by SimpleScrollBar as a step that decreases the scroll value,
            // floored at 0.
            dispatchScroll(e, 1, scrollModel.getValue());
        }
    }

    /**
     * Simple Scrollbar which reacts to scrolling commands.
     */
    public class SimpleScrollBar extends JScrollBar implements ScrollingEventHandler {
        /**
         * Handles the user scroll command by adjusting the scroll position.
         * The position change then causes the content to be redisplayed.
         *
         * @param direction        the move direction
         * @param currentScrollPos the current scroll position
         * @return true if scroll was done, false otherwise
         */
        @Override
        public boolean handleScroll(int direction, int currentScrollPos) {
            switch (direction) {
                case 2:
                    // Capped so the visible window never runs past the end. For example, max 1199,
                    // visible 600, value 400 and amount 550 give min(599, 950) = 599.
                    setValue(Math.min(getMaximum() - getVisibleAmount(), getValue() + scrollAmount));
                    return true;

                case 1:
                    setValue(Math.max(0, getValue() - scrollAmount));
                    return true;

                default:
                    // Any other direction leaves the value untouched and reports that nothing was
                    // done.
                    return false;
            }
        }
    }

    protected void refreshContent() {

        // Make sure the out of bounds information is correct.
        //
        updateBoundsFromComponent();
        // The bounds must be refreshed first because the step is derived from them. For example, a
        // height of 700 with padding 20 and margin 30 scrolls 650 px per step.
        setScrollAmount(contentBounds.height - renderPadding - bottomMargin);

        // This call invokes the short html renderer.
        //
        renderContent();
    }

    // Sets the number of pixels the page height is reduced by when scrolling and drawing.
    //
    public void setRenderPadding(int renderPadding) {
        this.renderPadding = renderPadding;
    }

    /** Renders the pending html, if any, and sizes the scrollbar to it. */
    protected void renderContent() {
        renderHtml();
    }

    private boolean renderHtml() {
        // With no pending html the previous render result and scrollbar state are left as they
        // are.
        if (StringUtil.isEmpty(this.getPendingHtml())) {
            return false;
        }

        // store the current html content first
        this.setHtml(this.getPendingHtml());

        // The result is stored in the field before the null check, so a failed render clears the
        // previous result and renderPage then draws nothing.
        renderResult = SimpleHTMLRenderer.getInstance().render(topic, this.getPendingHtml(), contentBounds.width, 0);

        if (renderResult == null) {
            return false;
        }

        // make sure the scroll bar reflects the length of this content
        //
        setContentHeight(renderResult.getHeight());

        // The scrollbar appears only when the content is strictly taller than the view. An equal
        // height hides it.
        if (contentHeight > contentBounds.height) {
            scrollBar.setEnabled(true);
            scrollBar.setVisible(true);
            updateScrollModel();
        } else {
            hideScrollBar();
        }

        return renderResult != null;

    }

    /**
     * If the component bounds change, the html view must be refreshed to reflect the change.
     */
    public void updateBoundsFromComponent() {
        // Replaces contentBounds with this component's current bounds, discarding any value set
        // through setContentBounds.
        setContentBounds(getBounds());
    }

    /**
     * Manually sets the content bounds.
     * Initially, the bounds of the component should be used
     * when rendering short html cells.  After this, the cached value
     * should be used.
     */
    public void setContentBounds(Rectangle bounds) {
        this.contentBounds = bounds;
    }

    /**
     * Return the current bounds used to render short html.
     */
    public final Rectangle getContentBounds() {

        return this.contentBounds;
    }

    /**
     * Finds the window that encloses this component.
     *
     * @return the enclosing window, or null if there is none.
     */
    protected java.awt.Window findWindow() {
        Container c = getParent();

        // Walks up the parent chain. Returns null when the component has no enclosing window.
        while (!(c instanceof java.awt.Window)) {
            if (c == null) {
                break;
            }
            c = c.getParent();
        }

        return (java.awt.Window) c;
    }

    protected boolean renderPage(Graphics g) {
        if (renderResult == null) {
            if (Log.isDebugEnabled()) {
                LOG.debug("RenderResult is null, there's nothing returned by webreader!");
            }
            // we can't do anything without the renderResult.
            return false;
        }

        if (!isShowing()) {
            if (Log.isDebugEnabled()) {
                LOG.debug("The current Wikipedia tab is not visible");
            }
            return false;
        }

        java.awt.Window frame = findWindow();
        NativeWindowSurface surface = new NativeWindowSurface(frame);
        surface.renderingBegin();
        int surfacePeer = (int) surface.getSurfaceNativePeer();

        // The visible slice starts at the scroll position and is at most one view tall. For
        // example, top 300, view 600 and page 2000 give a bottom pixel of 899. A 400 px page gives
        // a bottom pixel of 699.
        int topPixel = getScrollValue();
        int bottomPixel = topPixel + Math.min(contentBounds.height, renderResult.getHeight()) - 1;
        SimpleHTMLRenderer.getInstance().drawPage2(renderResult.getHtmlHash(),
                surfacePeer,
                contentBounds.x,
                contentBounds.y,
                topPixel,
                bottomPixel,
                (topPixel != 0 ? renderPadding : 0),
                (bottomPixel != renderResult.getHeight() - 1 ? renderPadding : 0));

        surface.renderingEnd((Graphics2D) g, contentBounds.x, contentBounds.y,
                contentBounds.width, contentBounds.height);

        // Once drawn, the pending html is dropped, so the next layout pass skips re-rendering and
        // keeps this result.
        clearPendingHtml();
        return true;
    }

    /**
     * Clears any internal data and old image representations.
     */
    protected void clear() {
        clearPendingHtml();
        clearScrollingHandlers();
        hideScrollBar();
        // This also removes the render area and scrollbar from the container, while the fields
        // still reference them.
        removeAll();
    }

    protected void clearPendingHtml() {
        setPendingHtml(null);
    }

    public java.util.List getWidgetNames() {
        // A new empty list is returned on every call.
        return new ArrayList();
    }

    public UIWidgetData getWidgetInfo(String name) {
        return null;
    }

    public boolean shouldEnumerateChildren() {
        return true;
    }

    public AccessibleWidgetData getAccessibilityWidgetInfo(String name) {
        return null;
    }
}
