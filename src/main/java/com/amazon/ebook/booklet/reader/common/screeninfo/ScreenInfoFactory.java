package com.amazon.ebook.booklet.reader.common.screeninfo;

import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;

/**
 * An interface for factories that can create screen info instances and know when screen changes can invalidate them
 *
 */
public interface ScreenInfoFactory {

    /**
     * Create the primary screen info
     *
     * @return the newly created screen info
     */
    ScreenInfo createPrimaryScreenInfo();

    /**
     * Create the secondary screen info
     *
     * @return the newly created screen info
     */
    ScreenInfo createSecondaryScreenInfo();

    /**
     * create fallback screen info
     *
     * @return new screen info instance
     */
    ScreenInfo createFallbackScreenInfo();

    /**
     * True if the update is the kind of change that invalidates the screen info computed by this factory
     *
     * @param update
     *            the screen update since the last initialized update
     * @return true if the update is the kind of update that this screen info previously returned is dependent on
     */
    boolean isRefreshNeeded(ScreenUpdate update);

}
