package com.amazon.ebook.framework.gui.overlays;

import com.amazon.ebook.framework.gui.UIImageFactory;
import com.amazon.ebook.framework.gui.event.KeyHandler;
import com.amazon.ebook.framework.gui.foundation.Actionable;
import com.amazon.ebook.framework.gui.foundation.Button;
import com.amazon.ebook.framework.gui.foundation.Container2;
import com.amazon.ebook.framework.gui.foundation.Focusable;
import com.amazon.ebook.framework.gui.foundation.KeyboardManager;
import com.amazon.ebook.framework.gui.foundation.Owner;
import com.amazon.ebook.framework.gui.foundation.Widget2;
import com.amazon.ebook.framework.gui.menu.ControlItemRenderer;
import com.amazon.ebook.framework.gui.menu.OverlayCursorHandler;
import com.amazon.ebook.framework.gui.menu.OverlayKeyHandler;
import com.amazon.ebook.framework.gui.menu.ItemRenderer;
import com.amazon.ebook.framework.gui.menu.MenuController;
import com.amazon.ebook.util.kgt.ScreenHolder;
import com.amazon.ebook.util.log.Logger;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * A container for aggregation sub navigation features.
 * <p/>
 */
public abstract class OverlayFeaturePanel implements Focusable, KeyHandler, Container2, Actionable, Owner {

    private static final Logger LOG = Logger.getInstance("OverlayFeaturePanel");
    private static final String GUI_RESOURCES = "com.amazon.ebook.framework.resources.GUIResources";

    /**
     * Per-instance constant used as the default preferred height.
     */
    public final int DEFAULT_HEIGHT = 40;

    private static final int DEFAULT_LEFT_MARGIN = 20;
    private static final int DEFAULT_MARGIN = 20;
    private static final int DEFAULT_GAP = 10;

    private int leftMargin = DEFAULT_LEFT_MARGIN;
    private int rightMargin = DEFAULT_MARGIN;
    private int itemGap = DEFAULT_GAP;

    private int savedIndex = 0;

    /** The bounds in which this container is painted. */
    private Rectangle bounds = new Rectangle(0, 0, 0, 0);

    /** The overlay holding this feature panel. */
    private FeatureDrivenOverlay overlay;

    /** The overlay feature definition. */
    private OverlayFeature host;

    /**
     * Indicates if this overlay is right aligned.
     */
    private boolean rightAligned = false;

    /** Indicates if this feature is centered. */
    private boolean centered = false;

    /**
     * The item renderer used by this item in the role of a container.
     */
    protected MenuController itemSelector;

    protected boolean showBeforeArrow;
    protected boolean showAfterArrow;

    /**
     * Indicator if this overlay feature panel has focus.
     */
    protected boolean focused;

    /**
     * Method intended to be implemented by a subclass which is expected to
     * return a list of items to be displayed as a part of this panel.
     * 
     * @return A list of items to be displayed as a part of this panel.
     */
    public abstract List getItems();

    public abstract boolean confirm();

    public abstract boolean handleKeyPressed(int keyCode);

    public abstract boolean handleKeyReleased(int keyCode);

    public abstract void reset();

    /**
     * Sets a reference to the overlay holding this container.
     * 
     * @param overlay
     *            The overlay which contains this feature panel.
     */
    public void setOverlay(FeatureDrivenOverlay overlay) {
        // Attaching an overlay also passes on the host's child overlay, or clears it when there is
        // no host.
        this.overlay = overlay;
        if (this.overlay != null) {
            if (host != null) {
                this.overlay.setChildOverlay(host.getChildOverlay());
            } else {
                this.overlay.setChildOverlay(null);
            }
        }
    }

    /**
     * Gets the overlay associated with this feature panel.
     * 
     * @return The overlay associated with this feature panel.
     */
    public FeatureDrivenOverlay getOverlay() {
        return overlay;
    }

    /**
     * Sets the host feature associated with this feature panel.
     * 
     * @param host
     *            The OverlayFeature associated with this feature panel.
     */
    public void setHost(OverlayFeature host) {
        // Registers this panel with the host and keeps the overlay's child overlay in step with
        // the new host.
        this.host = host;
        if (host != null) {
            host.setContainer(this);
            if (overlay != null) {
                overlay.setChildOverlay(host.getChildOverlay());
            }
        } else if (overlay != null) {
            overlay.setChildOverlay(null);
        }
    }

    /**
     * Gets the associated feature host.
     * 
     * @return The associated feature host.
     */
    public OverlayFeature getHost() {
        return host;
    }

    /**
     * Determines the list of visible items based on the current margins
     * and gaps, and the given selection index. The selected item will be
     * aligned to the left boundary of this container.
     * 
     * @param items         The items to be layed out on this container.
     * @param currentIndex  The index of the item which should become selected.
     * @return A list of items visible in the current configuration.
     */
    protected List layoutVisibleItems(List items, int currentIndex) {

        // Items are taken from currentIndex onward, right to left, until the next one would go
        // past the left margin.
        List itemList = new LinkedList();
        Rectangle bounds = getBounds();
        int x = bounds.x + bounds.width - getRightMargin();
        int minX = bounds.x +getLeftMargin();

        int left = x;
        
        int index = currentIndex;
        do {

            Button itemButton = (Button) items.get(index);
            int buttonWidth = itemButton.getBounds().getSize().width;
            // A button with no bounds yet is measured by its preferred size on the screen
            // graphics.
            if (buttonWidth == 0) {
                buttonWidth = itemButton.getPreferredSize(ScreenHolder.getInstance().getGraphics()).width;
            }

            left -= buttonWidth;
            // A button that does not fit ends the loop without being added, so the result can be
            // empty when the first item is too wide.
            if (left >= minX) {
                left -= getItemGap();
                index++;
                itemList.add(itemButton);
            }
        } while (left >= minX && index < items.size());

        return itemList;
    }

    /**
     * Sets the list of items to be rendered by this item renderer and also
     * passes on the current item index.
     * 
     * @param items The items to be rendered by the assigned item renderer.
     * @param index The index of the currently selected item.
     */
    protected void setItems(List items, int index) {

        Widget2[] array = new Widget2[items.size()];
        items.toArray(array);
        getItemSelector().setItems(array);
        // Without focus the index is kept in savedIndex and nothing is shown as selected, so
        // setFocused(true) can bring it back.
        if (hasFocus()) {
            getItemSelector().setSelectedIndex(index);
        } else {
            this.savedIndex = index;
            getItemSelector().setSelectedIndex(-1);
        }
    }

    /**
     * Gets the item painter that handled controls within this container.
     * 
     * @return The item painted handling this container.
     */
    public MenuController getItemSelector() {
        // Created lazily with the overlay set at that moment; a later setOverlay does not reach
        // the renderer or painter.
        if (itemSelector == null) {
            itemSelector = new MenuController(new OverlayCursorHandler(this),
                    new ControlItemRenderer(overlay),
                    new OverlayKeyHandler(overlay));
        }
        return itemSelector;
    }

    public void paint(Graphics g) {

        // Requires an overlay to be set; paint throws NullPointerException before setOverlay is
        // called.
        g.setColor(overlay.getBackgroundColor());

        paintItems(g);

        if (showBeforeArrow) {
            paintBeforeArrow(g);
        }

        if (showAfterArrow) {
            paintAfterArrow(g);
        }

        getItemSelector().paintCurrent();
    }

    /**
     * Paints the items of a list. Aaligning the position to the right
     * if isRightAligned() returns true. If isCentered() returns true the
     * items are rendered centered.
     * 
     * @param g The graphics object to be used.
     * @return The left most X position of the orthogonal to the baseline.
     */
    protected int paintItems(Graphics g) {

        List itemList = getItems();
        Rectangle bounds = getBounds();

        // paint action items
        int x = bounds.x + bounds.width - getRightMargin();
        int gap = 0;
        if (isCentered()) {
            // The centering gap is half of the width left once margins and item widths are taken
            // off, for example 600 minus 20 minus 20 minus 300 gives 130.
            gap = (bounds.width - getRightMargin() - getLeftMargin() - measureItems(itemList, g)) / 2;
        }
        x -= gap;

        // In right-aligned mode the items start at the left margin and grow to the right.
        if (isRightAligned()) {
            x = bounds.x + getLeftMargin() + gap;
        }
        for (Iterator i = itemList.iterator(); i.hasNext(); ) {

            Button itemButton = (Button) i.next();

            itemButton.setParent(this);
            Dimension d = itemButton.getPreferredSize(g);
            // Each item is centered vertically in the panel height, measured from bounds.y.
            int y = bounds.y + (bounds.height - d.height) / 2;

            if (!isRightAligned()) {
                x -= d.width;
            }

            itemButton.setBounds(x, y, d.width, d.height);
            itemButton.paint(g);

            if (isRightAligned()) {
                x += d.width + getItemGap();
            } else {
                x -= getItemGap();
            }
        }

        return x;
    }

    /**
     * Sets the alignment of this panel contents. Center justification
     * is based on the left and right margins.
     * 
     * @param centered Set this value to true to justify the items to the center.
     */
    public void setCentered(boolean centered) {
        
        this.centered  = centered;
    }
    
    /**
     * Gets the centered property.
     * 
     * @return The centered property.
     */
    public boolean isCentered() {
        
        return centered;
    }
    
    /**
     * Measure the width of all items in the feature helper list.
     * 
     * @param items The item list.
     * @return the width of the list.
     */
    public int measureItems(List items, Graphics g) {

        Iterator i = items.iterator();
        int d = 0;
        while (i.hasNext()) {
            Button b = (Button) i.next();
            Dimension currentDimension = b.getPreferredSize(g);
            d += currentDimension.width + itemGap;
        }
        // Removes the trailing gap, so an empty list gives minus itemGap.
        d -= itemGap;
        return d;
    }

    /**
     * Paints the before arrow if necessary to indicate more items are available.
     * 
     * @param g The graphics object to use.
     */
    protected void paintBeforeArrow(Graphics g) {

        int x;
        int y;
        String assetName;
        Dimension assetSize;

        try {
            ResourceBundle bundle = ResourceBundle.getBundle(GUI_RESOURCES);
            assetName = bundle.getString("overlay_feature_panel.arrow.before.asset.name");
            assetSize = (Dimension) bundle.getObject("overlay_feature_panel.arrow.before.asset.dimension");
        } catch (MissingResourceException ex) {
            LOG.log(Logger.WARNING, null, "missing resources", ex);
            return;
        }

        Rectangle bounds = getBounds();
        // The arrow is centered inside the left margin strip and vertically within the bounds.
        x = bounds.x + (getLeftMargin() - assetSize.width) / 2;
        y = bounds.y + (bounds.height - assetSize.height) / 2;
        UIImageFactory.getInstance().drawAsset(assetName, g, x, y);
    }

    /**
     * Paints the after arrow if necessary to indicate more items are available.
     * 
     * @param g The graphics object to use.
     */
    protected void paintAfterArrow(Graphics g) {

        int x;
        int y;
        String assetName;
        Dimension assetSize;

        try {
            ResourceBundle bundle = ResourceBundle.getBundle(GUI_RESOURCES);
            assetName = bundle.getString("overlay_feature_panel.arrow.after.asset.name");
            assetSize = (Dimension) bundle.getObject("overlay_feature_panel.arrow.after.asset.dimension");
        } catch (MissingResourceException ex) {
            LOG.log(Logger.WARNING, null, "missing resources", ex);
            return;
        }

        Rectangle bounds = getBounds();
        // The arrow is centered inside the right margin strip.
        x = bounds.x + bounds.width
            - getRightMargin() + (getRightMargin() - assetSize.width) / 2;
        y = bounds.y + (bounds.height - assetSize.height) / 2;
        UIImageFactory.getInstance().drawAsset(assetName, g, x, y);
    }

    /**
     * Allocates the required bounds for the handled container.
     * 
     * @param rect The container bounds.
     */
    public void setBounds(Rectangle rect) {
        // A null rectangle leaves the bounds as they are.
        if (rect == null) {
            return;
        }

        // The fields are copied into the existing rectangle, so references from getBounds keep
        // reflecting the current bounds.
        bounds.x = rect.x;
        bounds.y = rect.y;
        bounds.width = rect.width;
        bounds.height = rect.height;
    }

    /**
     * Sets the bounds for this component.
     * 
     * @param x The horizontal upper left position.
     * @param y The vertical upper left position.
     * @param width The width for this component.
     * @param height The height for this component.
     */
    public void setBounds(int x, int y, int width, int height) {
        bounds.x = x;
        bounds.y = y;
        bounds.width = width;
        bounds.height = height;
    }

    public Rectangle getBounds() {
        // Returns the live rectangle, so any change a caller makes moves this panel.
        return bounds;
    }

    /**
     * Gets the height desired by this overlay feature panel.
     * 
     * @return int with the height in screen pixels.
     */
    public int getPreferredHeight() {

        return DEFAULT_HEIGHT;
    }

    // ------------------------------------------------------------------------
    // Event delegation code
    // ------------------------------------------------------------------------

    /**
     * Forwards a typed newline to
     * {@link OverlayFeature#onSelect(com.amazon.ebook.framework.gui.foundation.Widget2, int)}
     * with the current or the default item.
     * 
     * @param e The KeyEvent.
     * 
     * @see KeyHandler#keyTyped(KeyEvent)
     */
    public void keyTyped(KeyEvent e) {

        // Events consumed by a subclass or an earlier handler are skipped.
        if (e.isConsumed()) {
            return;
        }

        if (e.getKeyChar() == '\n') {
            Widget2 selectedItem = getItemSelector().getCurrentItem();
            // fall back to the default feature when nothing is selected
            if (selectedItem == null) {
                List features = host.getFeatures();
                if (features != null && !features.isEmpty()) {
                    // When nothing is selected, Enter falls back to the host's default feature,
                    // and onSelect may still get null when there are no features.
                    selectedItem = (Widget2) features.get(host.getDefaultIndex());
                }
            }
            host.onSelect(selectedItem, e.getModifiers());
            e.consume();
        }
    }

    /**
     * Forwards a received key pressed event to
     * {@link MenuController#processKeyEvent(KeyEvent)}.
     * 
     * @param e The pressed event.
     * 
     * @see KeyHandler#keyPressed(KeyEvent)
     */
    public void keyPressed(KeyEvent e) {

        if (e.isConsumed()) {
            return;
        }

        if (getItemSelector().processKeyEvent(e)) {
            e.consume();
        }
    }

    /**
     * Empty implementation, released keys are dropped.
     * 
     * @param e The event.
     * 
     * @see KeyHandler#keyReleased(KeyEvent)
     */
    public void keyReleased(KeyEvent e) {
    }

    /**
     * Gets the graphics context from the parent overlay.
     */
    public Graphics getGraphics() {
        
        return overlay != null ? overlay.getGraphics() : null;
    }

    /**
     * Gets the current upper left screen coordinates from bounds.
     * 
     * @return A new Point object with the upper left screen coordinates from bounds.
     */
    public Point getLocationOnScreen() {
        
        return new Point(bounds.x, bounds.y);
    }

    /**
     * Delegates this call to the parent overlay.
     */
    public void repaint(long msecDelay, int x, int y, int width, int height) {
        
        if (overlay != null) {
            overlay.repaint(x, y, width, height);
        }
    }
    
    /** Puts what was painted on the screen, through the overlay. */
    public void flushPaint() {
        if (overlay != null) {
            overlay.flush(false);
        }
    }

    public void onLayout() {
    }
    
    // ------------------------------------------------------------------------
    // Getter and Setter
    // ------------------------------------------------------------------------

    /**
     * Gets the local focus state.
     * 
     * @return true if this component has the focus, false otherwise.
     * 
     * @see Focusable#hasFocus()
     */
    public boolean hasFocus() {
        
        return focused;
    }

    /**
     * Sets this components focus state and triggers a repaint if a parent
     * overlay has been assigned.
     * 
     * @param focus The focus state to be applied.
     * 
     * @see Focusable#setFocused(boolean)
     */
    public void setFocused(boolean focus) {
        this.focused = focus;
        if (overlay != null) {
            Graphics g = overlay.getGraphics();
            if (focused) {
                // Gaining focus brings back the saved index, moved on to the next enabled item,
                // only when nothing is selected.
                if (getItemSelector().getSelectedIndex() == -1) {
                    int index = getItemSelector().nextEnabledIndex(savedIndex);
                    getItemSelector().setSelectedIndex(index);
                }
            } else {
                // Losing focus stores the selection and clears it, so it can be restored later.
                if (getItemSelector().getSelectedIndex() != -1) {
                    savedIndex = getItemSelector().getSelectedIndex();
                    if (overlay.isVisible()) {
                        getItemSelector().updateCurrent();
                    }
                    getItemSelector().setSelectedIndex(-1);
                }
            }

            if (overlay.isVisible()) {
                Rectangle clip = getBounds();
                int border = overlay.getMargin();
                // The repaint clip excludes the overlay border on both sides and at the bottom.
                clip = new Rectangle(clip.x + border, clip.y,
                        clip.width - border * 2, clip.height - border);
                // The previous clip is restored after the paint so other painting in the overlay
                // is not clipped.
                Rectangle saveClip = g.getClipBounds();
                g.setClip(clip);
                paint(g);
                g.setClip(saveClip);
                overlay.markDirty(clip);
                // The dirty area has already been marked, so the overlay's pending flag is
                // cleared.
                overlay.setPending(false);
            }
        }
    }

    /**
     * Gets the left margin used for this container.
     * 
     * @return The left margin used for this container.
     */
    public int getLeftMargin() {
        
        return leftMargin;
    }

    /**
     * Sets the left margin for this container.
     * 
     * @param margin The new left margin to be used for this container.
     */
    public void setLeftMargin(int margin) {

        this.leftMargin = margin;
    }

    /**
     * Gets the right margin used for this container.
     * 
     * @return The right margin used for this container.
     */
    public int getRightMargin() {
        
        return rightMargin;
    }

    /**
     * Sets the right margin for this container.
     * 
     * @param margin The new right margin to be used for this container.
     */
    public void setRightMargin(int margin) {

        this.rightMargin = margin;
    }

    /** Hides the keyboard; true when it was showing. */
    public boolean hideKeyboard() {
        KeyboardManager km = KeyboardManager.getInstance();
        boolean shown = km.isVisible();
        km.hideKeyboard();
        return shown;
    }

    public int getLeftPadding() {
        return getLeftMargin();
    }

    public int getRightPadding() {
        return getRightMargin();
    }

    public int getButtonGap() {
        return getItemGap();
    }

    /** Events of the items this panel holds go to its host feature. */
    public void onSelect(Widget2 source, int param) {
        OverlayFeature host = getHost();
        if (host != null) {
            host.onSelect(source, param);
        }
    }

    /**
     * Gets the gap between to successive items in one list.
     * 
     * @return The gap between to successive items in one list.
     */
    public int getItemGap() {
        
        return itemGap;
    }

    /**
     * Sets the gap between to successive items in one list.
     * 
     * @param gap The new gap between items in one list.
     */
    public void setItemGap(int gap) {

        this.itemGap = gap;
    }

    /**
     * Gets the alignment of items. Align to the right of the 
     * parent area, otherwise align to the left of the parent
     * area.
     * 
     * @return The items are right aligned, if this method returns true; 
     * otherwise the items in this list will be left aligned.
     */
    public boolean isRightAligned() {
        
        return rightAligned;
    }
  
    /**
     * Sets the alignment of list items. The items will be
     * aligned to the right of the area if this method is called 
     * with a true parameter; otherwise the list of items will be
     * left aligned.
     * 
     * @param aligned Set to true to right align items, otherwise
     * the items will be left aligned.
     */
    public void setRightAligned(boolean aligned) {
        
        rightAligned = aligned;
    }
    
    // ------------------------------------------------------------------------
    // Interface implementations
    // ------------------------------------------------------------------------

    /**
     * Returns null as this panel does not handle any actionables.
     * 
     * @see Actionable#getActions()
     */
    public Actionable.Action[] getActions() {

        return null;
    }
    /**
     * Gets this widget's validity, which is delegated to the host.
     * 
     * @return false if no host is set, otherwise the host's state.
     */
    public boolean isValid() {
        
        OverlayFeature host;
        
        // Without a host the panel reports itself as not valid.
        return (host = getHost()) == null ? false : host.hasActiveFeature();
    }
}
