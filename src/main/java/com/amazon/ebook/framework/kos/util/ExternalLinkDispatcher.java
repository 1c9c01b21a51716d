package com.amazon.ebook.framework.kos.util;

import com.amazon.ebook.framework.AppContext;
import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.kos.event.BookletEvent;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Logger;

import java.util.ResourceBundle;

/**
 * This utility class is used to dispatch an external link. It contains static
 * utility method to dispatch the link without having this class instantiated.
 */
public class ExternalLinkDispatcher {

	/** Logger */
	private static final Logger LOG = Logger.getInstance("ExternalLinkDispatcher");

	/** HTTP scheme */
	private final static String HTTP_SCHEME = "http";

	/** HTTPS scheme */
	private final static String HTTPS_SCHEME = "https";
	
	/**
	 * Fixed log messages are shared across all dispatches.
	 */
	private static final LogMessage NULL_LINK_ERROR = new LogMessage("Cannot dispatch null link.", null);
	private static final LogMessage BROWSER_EVENT_ERROR = new LogMessage("Failed to send browser event.", null);
	private static final LogMessage BUY_ERROR = new LogMessage("Failed to launch BUY.", null);
	private static final LogMessage DETAIL_ERROR = new LogMessage("Failed to launch DETAIL.", null);
	/**
	 * Also logged when the ASIN could not be extracted from the link, because the ASIN is then
	 * null.
	 */
	private static final LogMessage ASIN_ERROR = new LogMessage("ASIN and current Booklet can not be NULL", null);
	private static final LogMessage URL_ERROR = new LogMessage("URL and current Booklet can not be NULL", null);
	
	private static final LogMessage PREFIX_ERROR = new LogMessage("Prefix not recognized.  " +
            "External link provided does not refer to an action.", null);
	private static final LogMessage DISPATCH_ERROR = new LogMessage("Failed to dispatch.  Exception thrown.", null);
	
	/** Resource bundle */
	protected ResourceBundle bundle;

	/** Prefixes in the xyml documents. */
	private static String buyPrefix= null;
	/**
	 * These are static but are reloaded from the bundle by every constructor call, so the latest
	 * load applies to all instances.
	 */
	private static String detailPrefix= null;
	private static String asinSymbol= null;
	private static String dummyAsin= null;
	  
    /**
     * Never null once the constructor returns, because the constructor rejects null.
     */
    private final AppContext booklet;

    /**
     * Performs execution and dispatch of the external link.
     *
     * @param booklet the current booklet that the link is in
     * @param link the external link to be dispatched.
     * @return true if the dispatcher did something, and false otherwise
     */
    public static final boolean dispatch( final AppContext booklet, final String link ) {

        // Any exception, including a null booklet or a missing bundle key, is logged and turned
        // into false.
        try {
            final ExternalLinkDispatcher edispatcher =
                new ExternalLinkDispatcher( booklet );

            return edispatcher.dispatchLink( link );

        } catch (Exception e) {
        	LOG.logThrowable(DISPATCH_ERROR, null, null, e);
            return false;
        }
    }

    // Private to prevent instantiation
    private ExternalLinkDispatcher(  final AppContext booklet ) {

        // Rejected here so the launch methods always get a non-null booklet when called through
        // dispatch.
        if( booklet == null ) {
            throw new IllegalArgumentException( "Booklet cannot be null!" );
        }
        this.booklet = booklet;

        // Get the prefixes from the resource bundle
        bundle = ResourceBundle.getBundle( "com.amazon.ebook.framework.resources.ExternalLink");

        // getString throws MissingResourceException if a key is absent, and dispatch catches it.
        detailPrefix = bundle.getString( "link.prefix.xyml.detail" );
        buyPrefix = bundle.getString( "link.prefix.xyml.buy" );
        asinSymbol = bundle.getString( "link.prefix.xyml.book.asin.symbol" );
        dummyAsin = bundle.getString( "link.prefix.xyml.book.asin.dummy" );
    }


    /**
     * This method performs a check of the scheme. Detail and buy links are
     * launched as actions; http and https links are opened as URLs.
     * 
     * @param link A link to be checked.
     */
    private boolean dispatchLink( String link ){

        if( link == null ) {
            LOG.log(NULL_LINK_ERROR);
            return false;
        }
    
        // Needed for the startsWith to work correctly.
        link = link.trim();

        // The detail prefix is checked before the buy prefix, so a link matching both is treated
        // as a detail link.
        boolean isDetailLink;
        /* Check if the link starts with the specified prefixes */
        String asin;
        isDetailLink = link.startsWith( detailPrefix );
        if( isDetailLink ) {
           asin = extractAsin( link );
           return launchDetail( asin, booklet );

        }
        boolean isBuyLink = link.startsWith( buyPrefix );

        if( isBuyLink ) {
           asin = extractAsin( link );
           return launchBuy( asin, booklet );

        }

        // Plain prefix test, so any string beginning with "http", such as "httpfoo", is treated as
        // a URL. The https check is covered by the http one.
        boolean isHttpLink = link.startsWith( HTTP_SCHEME ) ||
            link.startsWith( HTTPS_SCHEME );

        if( isHttpLink ) {
           return openUrl( link, booklet );

        }

        // A link that matches no prefix is logged and ignored.
        LOG.logDetails(PREFIX_ERROR, null, link);
        return false;
    }

    /**
     * Utility function to strip out the asin from the external link.
     * It might not be a valid asin so we must check for this.
     */
    private String extractAsin( final String link  ) {

        // Example: if the symbol is "asin=", then "…asin=B00X " gives "B00X"; a value starting
        // with the dummy ASIN gives null.
        String asin = null;
        int asinIndex = -1;

        // Uses the last occurrence, so an earlier copy of the symbol in the link is ignored.
        if( ( asinIndex = link.lastIndexOf( asinSymbol ) ) != -1 ) {

            // asinSymbol may be dummy or an asin itself.
            asin = link.substring( asinIndex + asinSymbol.length() );
            // Later query parameters are not part of the asin.
            int endIndex = asin.indexOf( '&' );
            if( endIndex != -1 ) {
                asin = asin.substring( 0, endIndex );
            }
        }

        // Also null when the symbol is absent; the trim happens only after the dummy test, so
        // leading spaces defeat that test.
        if( asin == null || asin.startsWith( dummyAsin ) ) {
            return null;
        }

        return asin.trim();
    }

    /**
     * Perform a buy event with the given asin <code>asin</code>. If the asin
     * is null this method logs and returns false without an exception.
     *
     * @param asin The asin.
     * @return true if buy is launched successfully.
     */
    public static boolean launchBuy( final String asin, final AppContext booklet ) {

        // A null ASIN, for example from a link without the symbol, ends here with a log and false.
        if( asin != null && booklet != null ) {
            final BookletEvent event = booklet.getBookletContext().getBookletServices().
                createEvent(BookletEvent.OPEN_BUY, asin, true);

            try {
                booklet.getBookletContext().getBookletServices().fireEvent(event);
                return true;
            }
            catch( BookletException e ) {
            	LOG.logThrowable(BUY_ERROR, null, null, e);
            }

        }else {
        	LOG.log(ASIN_ERROR);
            return false;
        }
        return false;
    }

    /**
     * Perform a detail event with the given asin <code>asin</code>. If the asin
     * is null this method logs and returns false without an exception.
     *
     * @param asin The asin.
     * @return true if detail is launched successfully.
     */
    public static boolean launchDetail( final String asin, final AppContext booklet  ) {

        // A null ASIN, for example from a link without the symbol, ends here with a log and false.
        if( asin != null && booklet != null ) {
            final BookletEvent event = booklet.getBookletContext().getBookletServices().
                createEvent(BookletEvent.OPEN_DETAIL, asin, true);

            try {
                booklet.getBookletContext().getBookletServices().fireEvent(event);
                return true;
                
            } catch( BookletException e ) {
            	LOG.logThrowable(DETAIL_ERROR, null, null, e);
            }

        }else {
        	LOG.log(ASIN_ERROR);
            return false;
        }
        return false;
    }

    /**
     * Perform an open URL event with the <code>url</code>. If the url
     * is null this method logs and returns false without an exception.
     *
     * @param url The url to send to the browser
     * @return true if the url event is sent successfully.
     */
    public static boolean openUrl( final String url, final AppContext booklet  ) {

        if( url != null && booklet != null ) {
            final BookletEvent event = booklet.getBookletContext().getBookletServices().
                createEvent(BookletEvent.OPEN_URL, url, true);

            // The URL is passed to the browser event unchanged after trimming.
            try {
                booklet.getBookletContext().getBookletServices().fireEvent(event);
                return true;
                
            } catch( BookletException e ) {
            	// Unlike the buy and detail launchers, the exception itself is not logged here.
            	LOG.logDetails(BROWSER_EVENT_ERROR, null, null);
            }
        }else {
        	LOG.log(URL_ERROR);
            return false;
        }
        return false;
    }
}
