/*
 * Implements the content panel draw hooks with native ReaderJNIFactory calls, each taking the
 * booklet context from the reader SDK; the Graphics2D passed to drawOverlay is not drawn on.
 */
package com.amazon.ebook.booklet.reader.impl;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.factory.ReaderJNIFactory;
import com.amazon.kindle.booklet.BookletContext;

import java.awt.Graphics2D;

public class StandardDrawOverride implements ContentPanelDrawOverride
{
    /**
     * Cast to BookletContext at each call, so a context of another type makes the cast throw.
     */
    private final ReaderSDK readerSdk;

    public StandardDrawOverride(ReaderSDK sdk)
    {
        readerSdk = sdk;
    }

    /**
     * The captured background stays held until tearDown releases it.
     */
    @Override
    public void preparePanel(ContentPanel contentPanel)
    {
        // Saves the screen background under the panel.
        ReaderJNIFactory.captureBackground((BookletContext)readerSdk.getContext());
        
    }

    @Override
    public void drawOverlay(Graphics2D graphics)
    {
        
        // Draws the default background (mode 0) over the panel.
        ReaderJNIFactory.drawDefaultBackground((BookletContext)readerSdk.getContext());
    }

    @Override
    public void tearDown()
    {
        // Frees the saved background.
        ReaderJNIFactory.clearBackground();
    }

}
