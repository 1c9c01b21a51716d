/*
 * Wraps one SDK navigation container and caches what it reads from it. The navigation type and the
 * wrapped unit array are each fetched once and then reused; a failed fetch leaves the cache empty,
 * so the next call tries again. getNavigationUnitByPositionId is not cached and builds a new
 * wrapper on every call. dispose() releases the underlying container, which every getter reaches
 * when its value is not yet cached.
 */
package com.amazon.ebook.yjsdk;

import com.amazon.ebook.util.log.Log;
import com.amazon.yjreadersdk.ENavType;
import com.amazon.yjreadersdk.YJReaderSDKException;
import com.amazon.yjreadersdk.interfaces.INavigationContainer;
import com.amazon.yjreadersdk.interfaces.INavigationUnit;

public class YJSDKNavigationContainer
{
    private static final Log LOG = Log.getLogger("YJSDKNavigationContainer");

    private INavigationContainer navigationContainer;

    private ENavType navigationType;
    private YJSDKNavigationUnit[] navigationUnits;

    /**
     * Lazily reads and caches the type. On failure it logs and returns null, and the next call
     * retries.
     */
    public ENavType getNavigationType()
    {
        if (navigationType == null)
        {
            try
            {
                navigationType = navigationContainer.getNavigationType();
            }
            catch (YJReaderSDKException e)
            {
                LOG.error("Failed to get Navigation type for navigation container", e);
            }
        }

        return navigationType;
    }

    public YJSDKNavigationContainer(INavigationContainer nc)
    {
        this.navigationContainer = nc;
    }

    /**
     * Wraps each SDK unit once, keeping their order, and returns the same array on later calls. If
     * the SDK call fails, the method returns null and caches nothing.
     */
    public YJSDKNavigationUnit[] getNavigationUnits()
    {
        try
        {
            if (navigationUnits == null)
            {
                INavigationUnit[] units = navigationContainer.getNavigationUnits();
                navigationUnits = new YJSDKNavigationUnit[units.length];
                for (int i = 0; i < units.length; i++)
                {
                    navigationUnits[i] = new YJSDKNavigationUnit(units[i]);
                }
            }
        }

        catch (YJReaderSDKException e)
        {
            LOG.error("Failed to get Navigation units for navigation container", e);
            return null;
        }

        return navigationUnits;
    }

    public void dispose()
    {
        if (navigationContainer != null)
        {
            navigationContainer.dispose();
            navigationContainer = null;
        }
    }

    public YJSDKNavigationUnit getNavigationUnitByPositionId(int positionId)
    {
        try
        {
            // Looks up the unit for the position and wraps it in a new object on each call; any
            // SDK exception ends in null below.
            return new YJSDKNavigationUnit(navigationContainer.getNavigationUnitForPositionID(positionId));
        }
        catch (YJReaderSDKException e)
        {
            // Error code 13 is only logged as a warning
            if (e.getErrorCode() == 13)
            {
                LOG.warning("Failed to get navigation unit for short position :" + positionId);
            }
            else
            {
                LOG.error("Failed to get navigation unit for short position :" + positionId, e);
            }
        }

        return null;
    }
}
