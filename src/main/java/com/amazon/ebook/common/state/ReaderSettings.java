/*
 * Holds one model for each display concern (navigation, zoom, fit, layout, paging, rotation,
 * scroll, margins and columns). Each starts null and is replaced wholesale by its setter. Getters
 * return whatever was last set, so callers must handle null for any concern that never had a model
 * registered. Besides these holders, getDefaultValue returns 0 unconditionally and dismissOverlay
 * delegates to the UiManager singleton.
 */
package com.amazon.ebook.common.state;

/**
 * ReaderSettings holds the display setting models of the reader.
 */
public class ReaderSettings {
    /**
     * Null until setNavigator is called; nothing here checks that the stored models describe the
     * same content.
     */
    private PageNavigator navigator = null;
    
    private ZoomState zoom = null;
    
    /**
     * Kept apart from zoom, although FitOptions also offers a setZoomLevel default that forwards
     * to setFitScale.
     */
    private FitOptions fit = null;
    
    private LayoutState layout = null;
    
    private PagingState paging = null;
    
    private RotationState rotation = null;
    
    private ScrollState scroll = null;
    
    private MarginState margin = null;
    
    private ColumnState columns = null;

    /**
     * getNavigator gets the <code>PageNavigator</code> instance.
     */
    public PageNavigator getNavigator() {
        return navigator;
    }
    
    /**
     * getZoom gets the <code>ZoomState</code> instance.
     */
    public ZoomState getZoom() {
        return zoom;
    }
    
    public FitOptions getFit() {
        return fit;
    }
    
    public RotationState getRotation() {
        return rotation;
    }
    
    public LayoutState getLayout() {
        return layout;
    }
    
    /**
     * getPaging gets the <code>PagingState</code> instance.
     */
    public PagingState getPaging() {
        return paging;
    }
    
    public ScrollState getScroll() {
        return scroll;
    }
    
    public MarginState getMargin() {
        return margin;
    }
    
    public ColumnState getColumns() {
        return columns;
    }
    
    /**
     * setNavigator sets the <code>PageNavigator</code> instance.
     */
    public void setNavigator(PageNavigator setting) {
        this.navigator = setting;
    }

    /**
     * setZoom sets the <code>ZoomState</code> instance.
     */
    public void setZoom(ZoomState setting) {
        this.zoom = setting;
    }

    public void setFit(FitOptions setting) {
        this.fit = setting;
    }

    public void setLayout(LayoutState setting) {
        this.layout = setting;
    }

    /**
     * setPaging sets the <code>PagingState</code> instance.
     */
    public void setPaging(PagingState setting) {
        this.paging = setting;
    }

    public void setRotation(RotationState setting) {
        this.rotation = setting;
    }

    public void setScroll(ScrollState setting) {
        this.scroll = setting;
    }

    public void setMargin(MarginState setting) {
        this.margin = setting;
    }
    
    public void setColumns(ColumnState setting) {
        this.columns = setting;
    }
    
    /**
     * Constant 0, independent of every stored model.
     */
    public int getDefaultValue() {
        return 0;
    }
    
    /**
     * Goes through the global UiManager instance rather than any stored model, so it needs no
     * setting to have been registered.
     */
    public void dismissOverlay() {
        com.amazon.ebook.framework.gui.UiManager.getInstance().dismissOverlay();
    }
}
