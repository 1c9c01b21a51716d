/*
 * Builds the block of key=value lines that is handed to the fixed layout pre-renderer.
 * getParameters runs three steps in order: initialize from the parent class, then
 * computeLayoutParams, then buildParameters. computeLayoutParams opens the book to read its
 * reading direction and orientation lock, and asks the book controller for the stretch limit.
 * buildParameters writes those values after the common path, position and size lines. toString
 * calls only buildParameters, so it shows whatever the fields held after the last getParameters
 * call, or their defaults (false, null and 0) before any call.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.reader.sdk.BookCacheParams;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.CacheParamInvalidException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.internal.BookController;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;

import java.io.IOException;
import java.util.ResourceBundle;

/**
 * Cache parameters used by the Fixed Layout Pre-renderer. 
 */
public class HTMLFixedLayoutCacheParams extends HTMLCacheParams implements BookCacheParams
{

    private boolean ltr;
    /**
     * Holds "landscape", "portrait" or unlockedValue once computed; before that it is null, and
     * buildParameters then writes "lock=null".
     */
    private String lock;
    private static int dither = 4;
    private boolean cropMargin;
    /**
     * Set to either maxStretchedRatio or defaultMaxStretched by computeLayoutParams.
     */
    private int maxStretched;
    
    // Overrides the original format for the fixed layout pre-renderer.
    private static String format = "mobi8:fixed";

    // unlocked is the default value for param lock
    private static final String unlockedValue = "unlocked";

    private static final Log LOG = Log
            .getLog("HTMLFixedLayoutCacheParams");
    /**
     * Read once when the class loads; the bundle entry must be an Integer object, otherwise the
     * cast fails and the class cannot initialize.
     */
    private final static int maxStretchedRatio = ((Integer) (ResourceBundle
            .getBundle("com.amazon.ebook.booklet.htmlreader.impl.resources.HTMLReaderImplResources"))
            .getObject("html.fixedlayout.max.stretched.ratio")).intValue();
    
    /* parameters */
    private final static String ltrParam = "ltr=";
    private final static String lockParam = "lock=";
    private final static String ditherParam = "dither=";
    private final static String cropMarginParam = "crop_margin=";
    private final static String maxStretchedParam = "max_stretched=";
    
    /**
     * Used instead of the bundle ratio when the current book's fixed layout data does not allow
     * stretching.
     */
    private final static int defaultMaxStretched = 100;
    
    public HTMLFixedLayoutCacheParams(final String bookPath,
            ReaderSDK readerSDK, Position pos, String type)
    {
        super(bookPath, readerSDK, true, pos, type);
    }

    @Override
    public String getParameters() throws Exception
    {
        // The layout fields must be filled before buildParameters reads them, so these two calls
        // must stay in this order.
        initialize();
        computeLayoutParams();
        return buildParameters();
    }

    private void computeLayoutParams() throws BookException, IOException,
            CacheParamInvalidException
    {
        if (sdk != null && sdk.getReader() != null)
        {
            Book book = null;
            try
            {
                // The book is opened only to read its direction and metadata; the finally block
                // closes it even if getMetadata throws.
                book = sdk.getBookFactory().openBook(bookPath, bookType);
                if (book != null)
                {
                    ltr = book.isLeftToRight();
                    // Comparing the literals against layout also handles a null value: "portrait"
                    // gives "portrait", while null or any other string such as "none" gives
                    // "unlocked".
                    String layout = book.getMetadata().getOrientationLock();
                    // see if we need to lock the layout
                    lock = "landscape".equals(layout) ? "landscape"
                            : ("portrait".equals(layout) ? "portrait"
                                    : unlockedValue);
                }
            }
            finally
            {
                if (book != null)
                {
                    book.close();
                }
            }
        }

        BookController bookCtrl;
        // There are three outcomes: an HTML controller uses the stretch check, any other
        // controller makes the method throw, and no controller falls back to the bundle ratio.
        if ((bookCtrl = sdk.getBookController(bookPath)) != null)
        {
            if (bookCtrl instanceof HTMLBookController)
            {
                // Reads the stretch flag from the SDK's current book, not from bookPath; for
                // example, stretching allowed gives the bundle ratio, and disallowed gives 100.
                maxStretched = ReaderUtils.getFixedLayoutData(
                        sdk.getCurrentBook()).isStretchAllowed()
                        ? maxStretchedRatio : defaultMaxStretched;
            }
            else
            {
                LOG.error("Cannot compute parameters for non HTML book controller");
                throw new CacheParamInvalidException(
                        "Inavlid book controller when computing parameters");
            }
        }
        else
        {
            LOG.warning("Unable to get the HTMLBookController to computer parameters");
            maxStretched = maxStretchedRatio;
        }
        // Set unconditionally, so crop_margin=1 is written whenever this method completes.
        cropMargin = true;
    }

    private String buildParameters()
    {
        StringBuffer buffer = new StringBuffer("[parameters]")
                .append("\n");
        buffer.append("format").append("=").append(format)
                .append("\n");
        buffer.append("uri").append("=").append("file://")
                .append(bookPath).append("\n");
        buffer.append("uri_final").append("=").append("file://")
                .append(fileName).append("\n");

        // the cache directory is optional
        if (StringUtil.isNotEmpty(getCachePath()))
        {
            // The conturi line is left out entirely when the cache path is null or empty.
            buffer.append("conturi").append("=").append("file://")
                    .append(getCachePath()).append("\n");
        }
        buffer.append("pid").append("=").append(getContentId()).append(
                "\n");
        buffer.append("position").append("=").append(getPosition())
                .append("\n");
        buffer.append("width").append("=").append(getWidth()).append(
                "\n");
        buffer.append("height").append("=").append(getHeight()).append(
                "\n");

        /* extra parameters */
        // ltr: 1 is left-to-right, 0 is right-to-left
        buffer.append(ltrParam).append(ltr ? 1 : 0)
                .append("\n");
        // lock: unlocked, or landscape / portrait to lock the layout
        buffer.append(lockParam).append(lock).append("\n");
        // dither = 4
        buffer.append(ditherParam).append(dither).append("\n");
        // crop_margin: 1 if cropping margin is enabled, 0 if disabled
        buffer.append(cropMarginParam).append(cropMargin ? 1 : 0).append(
                "\n");
        buffer.append(maxStretchedParam).append(maxStretched).append(
                "\n");
        return buffer.toString();
    }

    @Override
    public String toString()
    {
        return buildParameters();
    }

}
