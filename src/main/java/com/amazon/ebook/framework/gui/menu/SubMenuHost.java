package com.amazon.ebook.framework.gui.menu;

/**
 * <p>A <code>SubMenuHost</code> contains a sub-menu model for controlling
 * focus inside itself.</p> 
 */
public interface SubMenuHost {

    /**
     * The nested controllers in this package fall back to their own handling when this returns
     * null.
     */
    public MenuController getController(); 
    
}
