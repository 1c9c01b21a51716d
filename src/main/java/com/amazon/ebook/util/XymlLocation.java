package com.amazon.ebook.util;

import com.amazon.ebook.framework.ad.command.AdCommands;
import com.amazon.ebook.framework.gui.GuiFramework;
import com.amazon.ebook.util.log.ErrorCode;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.text.StringUtils;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Locale;

/**
 * A url plus an optional XYML div id. The ad or div url is derived from these
 * two pieces when the location is constructed.
 */
public class XymlLocation {
    
    private static final Logger log = Logger.getInstance("XymlLocation");

    private static final ErrorCode uriSyntaxError = new ErrorCode("URISyntaxError",
            new String[] { "url" });

    public static final String FILE_PREFIX = "file://";

    /** Start of the AD URI scheme */
    public static final String AD_PREFIX = "ad://";

    /** Something that indicates this url is an AD url */
    public static final String AD_PATH = "/ad/";

    /** Something that indicates this url is an XYM div url */
    public static final String DIV_PATH = "/div/";

    /** The url this location was created with */
    private final String url;

    /** Scheme and host of the url, or null if it is not an http or ad url */
    private final String baseUrl;

    private final String host;

    /** A "DIV Id", an XYML specific piece of logical addressing data for SOME 
     * of the urls. */
    private final String divId;

    /** Derived from the {@link #url} and {@link #divId} */
    private String adUrl;

    /**
     * For ad urls the derived url is the url's authority followed by "/ad/"
     * and the id; otherwise, when an id is given, it is the host followed by
     * "/div/" and the id.
     */
    public XymlLocation(String theUrl, String id) {
        // Every derived field and equals() rely on a non-null url, so a null url is rejected
        // before anything is parsed.
        if (null == theUrl) {
            throw new IllegalArgumentException("XymlLocation url was null");
        }
        this.url = theUrl;
        this.divId = id;
        this.host = extractHost(theUrl);
        this.baseUrl = extractBaseUrl(theUrl);

        // Ad urls always get an ad url, even when id is null; in that case the id is appended as
        // the text "null". Any other url gets a derived url only when an id is given.
        if (isAdUrl(theUrl)) {
            this.adUrl = buildAdUrl(theUrl, id);
        } else if (id != null) {
            final StringBuffer sb = new StringBuffer();
            sb.append(host);
            sb.append(DIV_PATH);
            sb.append(id);

            this.adUrl = sb.toString();
        } else {
            this.adUrl = null;
        }
    }

    public XymlLocation(String theUrl) {
        this(theUrl, null);
    }

    /**
     * @return the url
     */
    public String getUrl() {
        return this.url;
    }

    /** The href of the location (its url), the key callers cache view state under. */
    public String getHash() {
        return this.url;
    }

    /**
     * @return the divId
     */
    public String getDivId() {
        return divId;
    }

    /**
     * @return the host of the url, or null if it is not an http or ad url
     */
    public String getHost2() {
        return host;
    }

    /**
     * @return the base url, which may be null
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Return full AD url
     */
    public String getAdUrl() {
        return adUrl;
    }

    public static String extractDivId(String relativeUrl) {
        // The id is the text after the first "/div/". For example, "h/div/7" gives "7".
        return relativeUrl.substring(relativeUrl.indexOf(XymlLocation.DIV_PATH)
                + XymlLocation.DIV_PATH.length());
    }

    /**
     * Appends the params to the url. Ad, http and kindle urls are returned as
     * they are after that; any other url is treated as relative and prefixed
     * with the base url, when this location has one.
     * 
     * @param relativeUrl
     * @param theParams
     */
    public String resolveUrl(final String relativeUrl, String theParams) {
        if (null == relativeUrl) {
            return null;
        }

        // Just in case
        if (theParams == null) {
            theParams = "";
        }

        // Params go on before the scheme test. The scheme prefix sits at the start of the string,
        // so appending cannot change which branch is taken.
        String url = appendParams(relativeUrl, theParams);

        if (isAdUrl(url) || isHttpUrl(url) || isKindleUrl(url) || getBaseUrl() == null) {
            return url;
        } else {
            return getBaseUrl() + url;
        }

    }

    /**
     * Only http urls have a path here.
     * 
     * @return the path of the http url, or null
     */
    public String getPath2() {

        // Only http(s) urls are parsed for a path. A path that cannot be parsed is reported as
        // null instead of throwing.
        if (isHttpUrl(this.url)) {
            try {
                URL auburn = new URL(url);
                return auburn.getPath();
            } catch (MalformedURLException mue) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Params are appended only when they hold at least one non-blank character. Otherwise the url
     * is returned unchanged and no page geometry is added.
     */
    private String appendParams(String theUrl, String theParams) {

        if (theParams != null && theParams.trim().length() >= 1) {
            // Add page geometry to the request.
            StringBuffer sb = new StringBuffer(theParams);

            // Kindle urls don't get the page geometry.
            if (!isKindleUrl(theUrl)) {
                if (sb.length() > 0) {
                    sb.append('&');
                }

                sb.append("pageWidth=");
                sb.append(GuiFramework.getInstance().getRootComponent().getBounds().width);
                sb.append("&pageHeight=");
                sb.append(GuiFramework.getInstance().getRootComponent().getBounds().height);
            }

            theParams = sb.toString();

            // A "?" after the first character means a query already exists, so the params are
            // joined with "&" instead.
            if (theUrl.indexOf("?") > 0) {
                theUrl = theUrl + "&" + theParams;
            } else {
                theUrl = theUrl + "?" + theParams;
            }
        }

        return theUrl;
    }

    /**
     * @param theUrl
     * @return - base url or null if its not an http or ad url
     */
    private String extractBaseUrl(String theUrl) {

        if (!isAdUrl(theUrl) && !isHttpUrl(theUrl)) {
            return null;
        }

        try {
            URI uri = new URI(theUrl);
            final StringBuffer buff = new StringBuffer();
            buff.append(uri.getScheme());
            buff.append("://");
            buff.append(uri.getHost());
            buff.append("/");
            return buff.toString();
        } catch (URISyntaxException e) {
            return null;
        }
    }

    private boolean isHttpUrl(String theUrl) {
        // Locale.US keeps the lower-casing independent of the device's default locale, so scheme
        // matching is case-insensitive and stable.
        return theUrl.toLowerCase(Locale.US).indexOf("http://") == 0
                || theUrl.toLowerCase(Locale.US).indexOf("https://") == 0;
    }

    /**
     * Builds the ad url from the authority of the given url, the ad path and
     * the id.
     * 
     * @param theUrl base url, without any parameters
     * @return the authority followed by "/ad/" and the id
     */
    protected String buildAdUrl(String theUrl, String id) {

        String host2 = getAuthority(theUrl);

        final StringBuffer buff = new StringBuffer();
        buff.append(host2);
        buff.append(AD_PATH);
        buff.append(id);

        return buff.toString();
    }

    /**
     * Which of our urls are technically kindle:// urls. These don't get the
     * extra page size info appended to them like http:// urls do.
     * 
     * @param theUrl
     */
    public static boolean isKindleUrl(String theUrl) {

        if (theUrl != null) {
            return theUrl.toLowerCase(Locale.US).indexOf("kindle://") == 0;
        } else {
            return false;
        }
    }

    public static boolean isAdLocation(XymlLocation loc) {

        if (loc == null) {
            return false;
        }

        return isAdUrl(loc.getUrl());
    }

    public static boolean isAdUrl(String theUrl) {

        if (theUrl == null) {
            return false;
        } else {
            return theUrl.toLowerCase(Locale.US).indexOf(XymlLocation.AD_PREFIX) == 0;
        }
    }

    public static boolean isFileLocation(XymlLocation loc) {

        if (loc == null) {
            return false;
        }

        return isFileUrl(loc.getUrl());
    }

    public static boolean isFileUrl(String theUrl) {

        if (theUrl == null) {
            return false;
        } else {
            return theUrl.toLowerCase(Locale.US).indexOf(XymlLocation.FILE_PREFIX) == 0;
        }
    }

    public static boolean containsAdPath(String theUrl) {
        if (theUrl == null) {
            return false;
        }
        else {
            // This is case-sensitive and matches "/ad/" anywhere in the url, not just at the start
            // of the path.
            return theUrl.indexOf(XymlLocation.AD_PATH) > -1;
        }
    }

    /**
     * @return true if this is a supported/known url
     */
    public static boolean isSupportedUrl(String theUrl) {

        // A url counts as supported when it is an ad url, a file url, or a command url recognised
        // by AdCommands. http urls are not in this list.
        return isAdUrl(theUrl) || isFileUrl(theUrl) || AdCommands.isCommandUrl(theUrl);
    }
    
    /**
     * @param theUrl
     * @return the raw authority of the url, or null if it can't be parsed
     */
    public static String getAuthority(String theUrl) {
        if (theUrl == null) {
            return null;
        }
        
        try {
            final URI uri = new URI(theUrl);
            // The raw form is returned, so escaped characters stay percent-encoded.
            return uri.getRawAuthority();
        }
        catch (URISyntaxException ie) {
            log.error(uriSyntaxError,
                    new String[] { theUrl },
                    "Exception when parsing ad URI",
                    ie);
            return null;
        }
    }
    
    /**
     * @param theUrl, may return null
     * @return returns the slotId query parameter, or null if it is empty or
     * the url can't be parsed
     */
    public static String getSlotId(String theUrl) {
        if (theUrl == null) {
            return null;
        }

        try {
            // A parse failure is logged and reported as null. An empty slotId value is also
            // reported as null, so callers only ever see null or a non-empty id.
            final UriQuery uq = new UriQuery(new URI(theUrl));
            final String slotId = uq.getParam("slotId");
            if (StringUtils.isEmpty(slotId)) {
                return null;
            } else {
                return slotId;
            }
        }
        catch (URISyntaxException ie) {
            log.error(uriSyntaxError,
                    new String[] { theUrl },
                    "Exception when parsing ad URI",
                    ie);
            return null;
        }
    }
     
    /**
     * "/ad/" partial url in place of real host assumes one exists in the data.
     * Finds everything before and not including the "/ad/"
     *  
     * @param theUrl
     */
    public static String getPathBeforeAd(String theUrl) {
        if (theUrl == null) {
            return null;
        }

        // The url must contain "/ad/", otherwise indexOf returns -1 and substring throws
        // StringIndexOutOfBoundsException. The text is cut at the first occurrence.
        return theUrl.substring(0, theUrl.indexOf(XymlLocation.AD_PATH));
    }
    
    /**
     * @return like {@link #getPathBeforeAd(String)} except the string
     * starting after the last ad string and stops at the end of the string.
     */
    public static String getPathAfterAd(String theUrl) {
        if (theUrl == null) {
            return null;
        }
        
        // The text is taken after the last "/ad/". For example, "h/ad/x/ad/5" gives "5".
        return theUrl.substring(theUrl.lastIndexOf(XymlLocation.AD_PATH) + XymlLocation.AD_PATH.length());
    }
    
    private String extractHost(String aUrl) {
        // Returns the host only for http(s) and ad urls. For those it is null when the url cannot
        // be parsed or has no server-based authority.
        if (!isHttpUrl(aUrl) && !isAdUrl(aUrl)) {
            return null;
        } 
        try {
            URI uri = new URI(aUrl);
            return uri.getHost();
        }
        catch (URISyntaxException e) {
            return null;
        }   
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        
        int result = 1;
        // Equality and hashing use only divId and url, because host, baseUrl and adUrl are all
        // derived from those two.
        result = prime * result + ((divId == null) ? 0 : divId.hashCode());
        result = prime * result + ((url == null) ? 0 : url.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // The exact class is compared rather than instanceof, so a subclass instance never equals
        // a base instance even when the urls match.
        if (getClass() != obj.getClass())
            return false;
        XymlLocation other = (XymlLocation) obj;
        if (divId == null) {
            if (other.divId != null)
                return false;
        }
        else
            if (!divId.equals(other.divId))
                return false;
        if (url == null) {
            if (other.url != null)
                return false;
        }
        else
            if (!url.equals(other.url))
                return false;
        return true;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();

        sb.append("XymlLocation [divId=");
        sb.append(divId);
        sb.append(", url=");
        sb.append(url);
        sb.append("]");

        return sb.toString();
    }

    public String resolve(final String relativeUrl, String theParams) { return resolveUrl(relativeUrl, theParams); }
    public String getDomain() { return getHost2(); }
}
