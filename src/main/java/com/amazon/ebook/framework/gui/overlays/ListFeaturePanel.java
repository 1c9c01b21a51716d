package com.amazon.ebook.framework.gui.overlays;

import java.util.List;

/**
 * A simple overlay feature panel implementation that handles a list of
 * overlay sub features.
 * 
 */
public class ListFeaturePanel extends OverlayFeaturePanel {
    
    /**
     * The items to be rendered in this feature panel.
     */
    private List cachedItems; 
    
    /**
     * Creates a new list feature panel based on the give host.
     * 
     * @param host
     *            The overlay feature host.
     */
    public ListFeaturePanel(OverlayFeature host) {
        // The max overlays value of 0 is ignored by the other constructor.
        this(host, 0);
    }

    /**
     * Creates a new list feature panel based on the give host.
     * 
     * @param host
     *            The overlay feature host.
     * @param maxOverlays
     *            Not used by this implementation.
     */
    public ListFeaturePanel(OverlayFeature host, int maxOverlays) {
        // setHost also registers this panel as the host's container.
        setHost(host);
        // A plain list never shows the scroll arrows.
        showBeforeArrow = false;
        showAfterArrow = false;
    }

    /**
     * A simple confirm implementation that delegates selection events to the host.
     * 
     * @return true if the overlay feature panel should be disposed; false if the
     * panel keeps active after this event.
     */
    public boolean confirm() {
        OverlayFeature host = getHost();
        if (host != null) {
            // Reports a selection with no item and no modifiers, and always asks for the panel to
            // be disposed.
            host.onSelect(null, 0);
        }
        return true;
    }
 
    /**
     * A simple key handling implementation that does nothing.
     * 
     * @return false always.
     */
    public boolean handleKeyPressed(int keyCode) {
        
        return false;
    }
    
    /**
     * A simple key handling implementation that does nothing.
     * 
     * @return false always.
     */
    public boolean handleKeyReleased(int keyCode) {
        
        return false;   
    }
    
    public void reset() {
        
    }
    
    /**
     * Gets the items to be rendered as a part of this list feature panel.
     * 
     * @return A list of items based on the current host and layout parameters.
     */
    public List getItems() {
        // Items are laid out once from index 0 and cached, so later changes to bounds or features
        // are not picked up. getHost() must not be null here.
        if (cachedItems == null) {
            cachedItems = layoutVisibleItems(getHost().getFeatures(), 0);
            // Pushes the cached items and the host's default index into the item selector.
            setItems(cachedItems, getHost().getDefaultIndex());
        } 
        return cachedItems;
    }
}
