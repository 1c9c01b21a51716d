package com.amazon.ebook.booklet.reader.sdk;

import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;

import java.awt.Graphics;
import java.awt.Insets;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import javax.swing.JFrame;

import org.json.simple.JSONObject;

/**
 * Protocol for FixedFormat args. Used to provide different setting for Fixed format mode.
 * 
 */
public abstract class FixedFormatController {
    /**
     * Every method has a harmless default (no-op, false, null or an empty list), so a subclass
     * overrides only what its format supports. This delay, in milliseconds, is an instance
     * constant, so a subclass changes it by overriding getScrubDelay.
     */
    protected final int DEFAULT_DELAY_MS = 500;

    /**
     * Indicates if page break is enabled.
     * 
     * @return true if the pagebreak is enabled. Otherwise false.
     */
    public boolean isPageBreakEnabled() {
        return false;
    }

    /** Whether the last screen of the book is shown; formats that know it override this. */
    public boolean isEndOfBook() {
        return false;
    }

    /** A screen follows unless the book ended. */
    public boolean hasNextScreen() {
        return !isEndOfBook();
    }

    public void close() {
        // Default behavior is to do nothing.
    }

    public void setPageNumber(int pageNumber) {
        // By default, do nothing.
    }

    public BookNavigator getBookNavigator() {
        return getNavigator();
    }

    public void setStartLocation(int location) {
        setPageNumber(location);
    }

    /**
     * Getting current BookNavigator.
     * 
     * @return Current BookNavigator.
     */
    public BookNavigator getNavigator() {
        // Returns null by default, so callers have to handle a controller without a navigator.
        return null;
    }

    /**
     * Current screen information.
     * 
     * @return Current ScreenInfo.
     */
    public ScreenInfo getScreenInfo() {
        return null;
    }

    /**
     * Current Position information.
     * 
     * @return Current Position.
     */
    public Position getLastPosition() {
        return null;
    }

    /**
     * Getting page list.
     * 
     * @return page list
     */
    public List getPageList() {
        // Collections.EMPTY_LIST is shared and immutable; adding to the returned list throws
        // UnsupportedOperationException.
        return Collections.EMPTY_LIST;
    }

    /**
     * Set fullscreen mode.
     * 
     * @param fullscreen
     *            flag for API to change the mode.
     */
    public void setFullScreen(boolean fullscreen) {
        // Default behavior is to do nothing.
    }

    public void setNightMode(boolean nightModeBoolean) {
        // Default behavior is to do nothing.
    }

    /**
     * Called on start.
     */
    public void onStart() {
     // default behavior is to do nothing
    }

    /**
     * Sets two page (spread) mode.
     */
    public void setSpreadMode(boolean spread) {
        // By default, do nothing.
    }

    /**
     * Locks or unlocks the view.
     * 
     * @param locked
     *            true to lock the view.
     */
    public void setLocked(boolean locked) {
        // By default, do nothing.
    }

    /**
     * On a page show.
     */
    public void onShow() {
        // By default, do nothing.
    }

    /**
     * On a page hide.
     */
    public void onHide() {
        // By default, do nothing.
    }

    /**
     * Add annotations to the controller.
     * 
     * @param annotation
     *            the new annotation.
     */
    public void addAnnotation(Annotation annotation) {

    }

    /**
     * Called on refresh.
     */
    public void onRefresh() {
        // By default, do nothing.
    }

    /**
     * Declared to throw Exception so subclasses can report reload failures; the default never
     * throws.
     */
    public void reloadContent() throws Exception {
        // By default, do nothing.
    }

    /**
     * @return FixedFormatScrubberController
     */
    public FixedFormatScrubberController createScrubberController() {
        // The default scrubber ignores scrub positions, draws nothing (returns false), and has no
        // screen info or thumbnail.
        return new FixedFormatScrubberController() {
            @Override
            public void onScrubPosition(String percent, Position pos) {
            }

            @Override
            public boolean drawScrubber(Graphics g, JFrame frame, Insets insets) {
                return false;
            }

            @Override
            public ScreenInfo getScreenInfo() {
                return null;
            }

            @Override
            public ByteArrayOutputStream captureThumbnail() {
                return null;
            }
        };
    }

    public int getScrubDelay() {
        return DEFAULT_DELAY_MS;
    }

    public void setScrubEnabled(boolean scrubEnabled) {
        // By default, do nothing.
    }

    public boolean isScrubbing() {
        return false;
    }

    /**
     * If there is an abstraction layer used for location representation, this should translate the
     * incoming json-encoded string to the abstracted Position representation.
     * 
     * @param positionRepr
     *            Json object representing the location of the book which should be center in the
     *            viewport.
     * @return the converted string, or null by default.
     * @throws IOException
     */
    public String toJsonString(JSONObject positionRepr) throws IOException {
        // Subclasses decide how to format the string. Default is to
        // return null.
        return null;
    }

    /**
     * Delegates to getScreenInfo, so overriding that method changes both.
     */
    public ScreenInfo getCurrentScreenInfo() {
        return getScreenInfo();
    }

    /** The renderer's answer for the render properties (the JSON form of the position they name). */
}
