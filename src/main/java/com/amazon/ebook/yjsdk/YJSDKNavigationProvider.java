/*
 * Gives access to a book's navigation data through one IBookNavigationInfo.
 * ensureNavigationProvider fetches the provider for the default reading order lazily and then
 * reuses it. Container and landmark queries first call isNavigationContainerPresent, which
 * triggers that fetch. Landmarks are fetched only when a landmarks container is present, and then
 * cached. dispose() releases the landmarks, the provider and the navigation info, in that order.
 */
package com.amazon.ebook.yjsdk;

import com.amazon.ebook.util.log.Log;
import com.amazon.yjreadersdk.ENavType;
import com.amazon.yjreadersdk.YJReaderSDKException;
import com.amazon.yjreadersdk.interfaces.IBookLandmarks;
import com.amazon.yjreadersdk.interfaces.IBookNavigationInfo;
import com.amazon.yjreadersdk.interfaces.INavigationContainer;
import com.amazon.yjreadersdk.interfaces.INavigationProvider;

public class YJSDKNavigationProvider
{
    private static final Log LOG = Log.getLogger("YJSDKNavigationProvider");

    private IBookNavigationInfo bookNavigationInfo;
    private INavigationProvider navigationProvider;
    private YJSDKLandmarks landmarks;

    public YJSDKNavigationProvider(IBookNavigationInfo bookNavigationInfo)
    {
        this.bookNavigationInfo = bookNavigationInfo;
    }

    /**
     * Returns false when the provider could not be obtained, so no caller reaches a null provider
     * through this check.
     */
    public boolean isNavigationContainerPresent(ENavType type)
    {
        if (navigationProvider == null)
            ensureNavigationProvider();

        return navigationProvider != null ? navigationProvider.isNavigationContainerPresent(type) : false;
    }

    /**
     * Returns a new wrapper on each call for a container type that is present. Returns null when
     * the type is absent, when no provider exists, or when the SDK fails.
     */
    public YJSDKNavigationContainer getNavigationContainer(ENavType type)
    {
        if (isNavigationContainerPresent(type))
        {
            try
            {
                if (navigationProvider == null)
                    ensureNavigationProvider();

                if (navigationProvider == null)
                    return null;

                INavigationContainer container = navigationProvider.getNavigationContainer(type);
                return new YJSDKNavigationContainer(container);
            }
            catch (YJReaderSDKException e)
            {
                LOG.error("Failed to get navigation container for navtype" + type.toString(), e);
                return null;
            }
        }

        return null;
    }

    /**
     * Builds and caches the landmarks wrapper on the first call when the book has a landmarks
     * container. Otherwise, or on failure, it returns null, and a later call tries again.
     */
    public YJSDKLandmarks getLandmarks()
    {
        if (landmarks == null && isNavigationContainerPresent(ENavType.kNavType_Landmarks))
        {
            IBookLandmarks landmarksBook = null;
            try
            {
                landmarksBook = bookNavigationInfo.getLandmarksForDefaultReadingOrder();
            }
            catch (YJReaderSDKException e)
            {
                LOG.error("Failed to get landmark for default order", e);
                return null;
            }

            landmarks = new YJSDKLandmarks(landmarksBook);
        }

        return landmarks;
    }

    /**
     * Each field is set to null after release, so a second dispose() does nothing.
     */
    public void dispose()
    {
        if (landmarks != null)
        {
            landmarks.dispose();
            landmarks = null;
        }

        if (navigationProvider != null)
        {
            navigationProvider.dispose();
            navigationProvider = null;
        }

        if (bookNavigationInfo != null)
        {
            bookNavigationInfo.dispose();
            bookNavigationInfo = null;
        }
    }

    /**
     * On failure the exception is logged and the field stays null, which
     * isNavigationContainerPresent reports as false.
     */
    private void ensureNavigationProvider()
    {
        if (navigationProvider == null)
        {
            try
            {
                navigationProvider = bookNavigationInfo.getNavigationProviderForDefaultReadingOrder();
            }
            catch (YJReaderSDKException e)
            {
                LOG.error("Failed to get Navigation Provider", e);
            }
        }
    }
}
