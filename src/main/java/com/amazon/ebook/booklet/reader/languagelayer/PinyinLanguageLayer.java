package com.amazon.ebook.booklet.reader.languagelayer;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.kindle.reader.ResourceUpdatedHandler;

import java.util.Map;

/**
 * This is the API for the java controllable language layers in the reader.
 */
public interface PinyinLanguageLayer
{

    /**
     * If this PinyinLanguageLayer is enabled or not.
     * 
     * @return boolean enabled or disabled
     */
    public boolean isEnabled();

    /**
     * Set if this PinyinLanguageLayer is enabled or not.
     * 
     * @param shouldEnable
     *            boolean to enable this PinyinLanguageLayer
     */
    public void setEnabled(boolean shouldEnable);

    /**
     * If this PinyinLanguageLayer should be visible in the UI or not.
     * 
     * @return boolean visible
     */
    public boolean isVisible();

    /**
     * Set if this PinyinLanguageLayer should be visible in the UI or not.
     * 
     * @param shouldBeVisible
     *            boolean to show this PinyinLanguageLayer in the UI.
     */
    public void setVisible(boolean shouldBeVisible);

    /**
     * Get the selected index of this PinyinLanguageLayer
     * 
     * @return int selectedIndex
     */
    public int getSelectedIndex();

    /**
     * The index of this PinyinLanguageLayer selected.
     * 
     * @param selectedIndex
     */
    public void setSelectedIndex(int selectedIndex);

    /**
     * Adds the given {@link ResourceUpdatedHandler} to receive events
     * 
     * @param handler
     *            the handler notified when certain resources are updated
     */
    public void addResourceUpdatedListener(ResourceUpdatedHandler handler);

    /**
     * Removes the given {@link ResourceUpdatedHandler}
     * 
     * @param handler
     *            the handler to stop notifying
     */
    public void removeResourceUpdatedListener(ResourceUpdatedHandler handler);

    /**
     * Called by the layer engine when specific resources have been updated.
     */
    public void onResourceUpdated(ResourceUpdatedHandler.ResourceUpdatedEvent event, Map params);

    /**
     * Sets the language code for language used in the book
     * 
     * @param aLanguageCode
     *            the language used in the book
     */
    public void setLanguageCode(String aLanguageCode);

    /**
     * Indicates if the layer supports the given language.
     * 
     * @param languageCode
     *            language code supported by the layer
     */
    public boolean isLanguageSupported(String languageCode);

    /**
     * Returns the language for the PinyinLanguageLayer.
     * 
     * @return the language of the PinyinLanguageLayer
     */
    public String getLanguageCode();

    /**
     * Indicates if the current layer is available for the book
     * 
     * @param book
     * @return returns true if layer can be used for the book, false otherwise
     */
    public boolean isAvailableForBook(Book book);

    /**
     * Order of the PinyinLanguageLayer in the UI elements.
     */
    public int getOrder();

    /**
     * The version of this PinyinLanguageLayer
     * 
     * @return the version number
     */
    public int getVersion();

    /**
     * This should tell if the layer is at all possible to be used.
     * That is, if your layer theoretically should work without a problem. If this returns false,
     * this layer will never load on this book (but will not block any other layers which are
     * possible to load).
     * 
     * @param book
     *            The book for which we are currently loading the layer.
     * @return boolean true If it is possible for your layer to work.
     */
    public boolean isEnabledForBook(Book book);


    /** The layer shows for the book: on, visible and enabled for it. */
    public default boolean isActive(Book book) { return isEnabled() && isVisible() && isEnabledForBook(book); }

    public default boolean isPinyinEnabled(Book book) { return isActive(book); }

    public default boolean isSupported(Book book) { return isAvailableForBook(book); }

    /** True when the readings fit the book's layout as it is (no letter spacing forced). */
    public default boolean isLayoutCompatible(Book book) { return true; }

    /** Letter spacing for the readings; 1 (normal) unless the layer widens it. */
    public default int getLetterSpacing() { return 1; }

    /** Space mode of the page layout with the layer shown (1: normal spacing). */
    public default int getSpaceMode() { return 1; }

    /** The reading mode chosen for the layer (its selected index). */
    public default int getPrimaryMode() { return getSelectedIndex(); }

    public default int getPinyinMode() { return getPrimaryMode(); }

    /** A second option of the mode; 0 (none) unless the layer has one. */
    public default int getSecondaryMode() { return 0; }

    public default int getPinyinOption() { return getSecondaryMode(); }
}
