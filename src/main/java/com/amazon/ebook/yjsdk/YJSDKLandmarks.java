package com.amazon.ebook.yjsdk;

import com.amazon.ebook.util.log.Log;
import com.amazon.yjreadersdk.ELandmarkType;
import com.amazon.yjreadersdk.YJReaderSDKException;
import com.amazon.yjreadersdk.interfaces.IBookLandmarks;
import com.amazon.yjreadersdk.interfaces.INavigationUnit;

/**
 * Book Landmarks give a book awareness of certain locations like "cover
 * page" or "table of contents". These locations are identified by
 * ELandmarkType and are returned as navigation units from the YJ sdk.
 * 
 */
public class YJSDKLandmarks
{

    /**
     * Logger
     */
    private static final Log LOG = Log.getLogger(YJSDKLandmarks.class.getSimpleName());

    /**
     * dispose() nulls this field, so calling getLandmark after dispose throws
     * NullPointerException.
     */
    private IBookLandmarks bookLandmarks;
    
    /**
     * Ask the YJ sdk for landmarks
     * @param yjBookLandmarks the yjsdk for landmark access
     */
    public YJSDKLandmarks(IBookLandmarks yjBookLandmarks)
    {
        this.bookLandmarks = yjBookLandmarks;
    }

    /**
     * Get the navigation book landmark unit associated with the specified
     * landmark type. (ie. "toc")
     * 
     * @param landmarkType
     *            the type to search for
     * @return The NavigationUnit, or null if it is unavailable
     */
    public YJSDKNavigationUnit getLandmark(ELandmarkType landmarkType)
    {
        try
        {
            INavigationUnit navUnit = bookLandmarks.getLandmarkNavUnitByType(landmarkType);

            // A null unit means the book has no landmark of that type. It is returned as null, not
            // wrapped.
            if (navUnit == null)
                return null;
            else
                return new YJSDKNavigationUnit(navUnit);
        }
        catch (final YJReaderSDKException e)
        {
            // Only the landmark type is logged, not the exception, and the failure is reported to
            // the caller as null.
            LOG.warning("Failed to get landmark unit for type" + landmarkType);
            return null;
        }
    }

    /**
     * Not supported; logs an error.
     * @return always null
     */
    public YJSDKNavigationUnit[] getAllLandmarks()
    {
        LOG.error("no support for getAllLandmarks");
        return null;
    }

    public void dispose() {
        if(this.bookLandmarks != null) {
            this.bookLandmarks.dispose();
            this.bookLandmarks = null;
        }
    }

    /**
     * Disposal runs here as well. Because dispose() nulls the field, an earlier explicit dispose
     * makes this call do nothing, so the landmarks are released only once.
     */
    @Override
    public void finalize() {
        this.dispose();
    }
}
