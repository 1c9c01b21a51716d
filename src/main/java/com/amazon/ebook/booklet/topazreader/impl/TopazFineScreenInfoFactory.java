/*
 * Builds a TopazScreenInfo from the navigator carried by the last update passed to load, using
 * that navigator's viewport and the elements the managed Topaz reports for it. load must run
 * before any create call, since createScreenInfo dereferences the stored update. The
 * current-screen and fallback paths build the same info, and the next-screen path returns null.
 */
package com.amazon.ebook.booklet.topazreader.impl;

import com.amazon.ebook.booklet.reader.common.screeninfo.ScreenInfoFactory;
import com.amazon.ebook.booklet.reader.common.screeninfo.ScreenUpdate;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;

/**
 * Makes a ScreenInfo object with FineScreenInfo for TopazBookController. 
 */
public class TopazFineScreenInfoFactory implements ScreenInfoFactory
{

    TopazScreenUpdate screenUpdate; // set by load()

    public ScreenInfo createScreenInfo()
    {
        // The navigator's viewport must be a TopazViewport, or the cast throws.
        TopazViewport topazViewport = (TopazViewport) screenUpdate.navigator.getViewport();
        TopazElement[] topazElements = screenUpdate.navigator.getTopazBook().getManagedTopaz().getElements(screenUpdate.navigator);
        
        TopazScreenInfo tsi = new TopazScreenInfo(topazViewport, topazElements);
        return tsi;
    }

    public boolean load(ScreenUpdate update)
    {
        // Stores any update, which must be a TopazScreenUpdate, and always returns true.
        screenUpdate = (TopazScreenUpdate)update;
        return true;
    }

    public ScreenInfo createCurrentScreenInfo()
    {
        return this.createScreenInfo();
    }

    public ScreenInfo createNextScreenInfo() {
        return null;
    }


    // ScreenInfoFactory's members under this factory's names.
    public ScreenInfo createPrimaryScreenInfo() { return createScreenInfo(); }
    public ScreenInfo createSecondaryScreenInfo() { return createNextScreenInfo(); }
    public ScreenInfo createFallbackScreenInfo() { return createCurrentScreenInfo(); }
    /**
     * Because this forwards to load, asking whether a refresh is needed also stores the update and
     * always answers true.
     */
    public boolean isRefreshNeeded(ScreenUpdate update) { return load(update); }
}
