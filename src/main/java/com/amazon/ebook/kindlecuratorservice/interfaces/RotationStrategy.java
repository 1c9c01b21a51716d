package com.amazon.ebook.kindlecuratorservice.interfaces;

/*
 * Decides the order in which curator items are shown.
 */
public interface RotationStrategy {
    /*
     * Returns the next item in the rotation.
     */
    public KindleCuratorItem getNextItem();
    /*
     * Returns the current item in the rotation.
     */
    public KindleCuratorItem getCurrentItem();
    /*
     * Adds an item to the items available for rotation.
     */
    public void addItem(KindleCuratorItem item);
    /*
     * Returns the previous item in the rotation.
     */
    public KindleCuratorItem getPreviousItem();
    /*
     * Resets the strategy.
     */
    public void reset( );
    
}
