package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.internal.BookController;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.util.log.Log;

import org.json.simple.JSONObject;

/**
 * Navigation for fixed-format YJ books.
 */
public class YJFFBookNavigator extends YJBookNavigator
{
    private static final Log LOG = Log.getLogger("YJFFBookNavigator");

    public YJFFBookNavigator(Book book, BookController controller)
    {
        super(book, controller);
    }

    /**
     * Get the viewport from which all ScreenInfos should be mined.
     *
     * @return the Viewport
     */
    @Override
    protected Viewport createViewport()
    {
        // Taken from the fixed-format controller's current screen info.
        return (Viewport) controller.getFixedFormatController().getScreenInfo().getScreenViewport();
    }

    /*
     * Sends a navigation request for the given position to the renderer.
     */
    @Override
    protected void gotoPosition(YJPosition pos)
    {
        JSONObject obj = new JSONObject();
        // The position id is sent as a decimal string under "position".
        obj.put("position", String.valueOf(pos.getId()));
        YJFFReader.sendNavigation(obj);
    }

    public void setRefreshEnabled(boolean b)
    {
    }

    /**
     * Perform the navigation to previous page
     */
    @Override
    protected void previousPage()
    {
    }

    /**
     * Perform the navigation to next page
     */
    @Override
    protected boolean nextPage()
    {
        return false;
    }

    /**
     * Is the reader's book view current on the first page?
     */
    @Override
    public boolean isAtFirstScreen()
    {
        return false;
    }

    /**
     * Is the reader's book view currently on the last page?
     */
    @Override
    public boolean isAtLastScreen()
    {
        // Derived only from whether the fixed-format controller has a next screen.
        return !controller.getFixedFormatController().hasNextScreen();
    }
}
