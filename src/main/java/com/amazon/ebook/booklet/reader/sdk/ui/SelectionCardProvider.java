package com.amazon.ebook.booklet.reader.sdk.ui;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;

import java.util.Map;

import javax.swing.JComponent;

/**
 * Source of the items shown in a selection dialog. The priority bounds overlap: low spans 10 to
 * 90, mid spans 15 to 95, and high starts at 20, so a value such as 50 falls in all three ranges.
 * defaultPriority has the same value as lowPriorityMin, so a provider at the default sits at the
 * very bottom of the low range.
 */
public interface SelectionCardProvider {

    /**
     * Priority boundary constant.
     */
    int lowPriorityMin = 10;

    /**
     * Priority boundary constant.
     */
    int lowPriorityMax = 90;

    /**
     * Priority boundary constant.
     */
    int midPriorityMin = 15;

    /**
     * Priority boundary constant.
     */
    int midPriorityMax = 95;

    /**
     * Priority boundary constant.
     */
    int highPriorityMin = 20;


    /**
     * Default priority.
     */
    int defaultPriority = 10;


    /**
     * Sets the provider's reader sdk instance.
     *
     * @param readerSDK instance representing the reader sdk.
     */
    void initialize(ReaderSDK readerSDK);

    /**
     * @return the initial index for a selection dialog.
     */
    int getSelectedIndex();

    /**
     * @return the item count for the selection dialog.
     *
     */
    int getItemCount();

    /**
     * @return the provider default component.
     */
    JComponent getDefaultComponent();

    /**
     * @return the provider's representative title.
     */
    String getTitle();

    /**
     * @return true, if this provider has content.
     */
    boolean hasItems();

    /**
     * @param itemIndex identifying a particular item in this provider.
     * @return a map of properties for the particular item.
     */
    Map getItemProperties(int itemIndex);

    /**
     * @param itemIndex identifying a particular item in this provider.
     * @return the item's title.
     */
    String getItemTitle(int itemIndex);

    /**
     * @param itemIndex identifying a particular item in this provider.
     * @return the item's description.
     */
    String getItemDescription(int itemIndex);

    /**
     * @param itemIndex identifying a particular item in this provider.
     * @return true, if a particular item in this provider is enabled.
     */
    boolean isItemEnabled(int itemIndex);

    /**
     * @param itemIndex identifying a particular item in this provider.
     * @return true, if a particular item in this provider is visible.
     */
    boolean isItemVisible(int itemIndex);

    /**
     * @param itemIndex identifying a particular item in this provider.
     * @return true, if a particular item in this provider is selected.
     */
    boolean isItemSelected(int itemIndex);

    /**
     * @param itemIndex identifying a particular item in this provider.
     * @return true, if a particular item in this provider is expanded.
     */
    boolean isItemExpanded(int itemIndex);

    /**
     * Sets a flag on an item of this provider.
     * @param index identifying a particular item in this provider.
     * @param needsNoRange the flag value.
     */
    void setItemFlag(int index, boolean needsNoRange);

    /**
     * @param itemIndex identifying a particular item in this provider.
     * @return the item's component.
     */
    JComponent getItemComponent(int itemIndex);

}
