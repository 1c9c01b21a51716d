package com.amazon.ebook.bookwizard.data;

import com.amazon.kindle.control.config.ViewConfig;

/**
 * Immutable carrier of a target view, optional data and a flag. ENABLED and DISABLED name the flag
 * values for readability at call sites.
 */
public class SwitchViewMetadata {
    
    public static final boolean ENABLED = true;
    public static final boolean DISABLED = false;

    // View to be displayed
    private final ViewConfig viewConfig;
    
    // Object containing data
    private final Object data;
    
    // Boolean flag for some state. Use as needed.
    private final boolean flag;
    
    /**
     * Constructor of the view metadata
     * @param viewConfig
     *            The view to be displayed
     * @param data
     *            Object containing data
     * @param flag
     *            Boolean flag for some state. Use as needed.
     */
    public SwitchViewMetadata(ViewConfig viewConfig, Object data, boolean flag) {
        super();
        this.viewConfig = viewConfig;
        this.data = data;
        this.flag = flag;
    }
    
    /**
     * Constructor for navigating to certain view ONLY with certain flag 
     * (no extra data needed)
     * @param viewConfig
     *            The view to be displayed
     * @param flag
     *            Boolean flag for some state. Use as needed.
     */
    public SwitchViewMetadata(ViewConfig viewConfig, boolean flag) {
        super();
        this.viewConfig = viewConfig;
        // This constructor always leaves data null, so callers of getData must handle null.
        this.data = null;
        this.flag = flag;
    }

    public ViewConfig getViewConfig() {
        return viewConfig;
    }

    public String getViewName() {
        // Throws NullPointerException if the object was built with a null viewConfig.
        return viewConfig.getName();
    }

    public Object getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }    
}
