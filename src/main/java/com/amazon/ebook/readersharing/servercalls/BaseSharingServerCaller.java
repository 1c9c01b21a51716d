package com.amazon.ebook.readersharing.servercalls;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.readersharing.service.ShareMetadata;
import com.amazon.ebook.readersharing.service.SocialSharingAppEnum;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.restricted.webservices.social.SocialNetwork;

import java.io.StringReader;
import java.util.Iterator;
import java.util.Set;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;

/**
 * Shared state and helpers for server callers; subclasses only have to implement share().
 */
public abstract class BaseSharingServerCaller
{
    private static final Log LOG = Log.uf("BaseSharingServerCaller");

    /**
     * Facebook Network Name.
     */
    protected static final String FACEBOOK = "facebook";

    /**
     * Twitter Network Name.
     */
    protected static final String TWITTER = "twitter";

    /**
     * Weibo Network Name.
     */
    protected static final String WEIBO = "weibo";

    /**
     * Goodreas Network Name.
     */
    protected static final String GOODREADS = "goodreads";

    /**
     * HTTP status code for an unprocessable entity.
     */
    protected static final int HTTP_UNPROCESSABLE_ENTITY = 422;
    
    protected final BookletContext bookletContext;
    protected final Booklet booklet;
    protected ReaderSDK readerSdk;
    protected final ShareMetadata shareMetadata;

    /**
     * Constructor.
     * @param shareMetadata Share metadata object
     * @param readerSdk the reader sdk object
     * @param booklet The reader booklet for this book.
     */
    public BaseSharingServerCaller(ShareMetadata shareMetadata, ReaderSDK readerSdk, Booklet booklet) 
    {
        // Each target network is logged before anything is stored; a null metadata or network set
        // fails here with a NullPointerException.
        Iterator networks = shareMetadata.getShareNetworks().iterator();
        while (networks.hasNext()) {
            LOG.info("shareNetworks: " + ((SocialSharingAppEnum) networks.next()).toString());
        }
        this.shareMetadata = shareMetadata;

        bookletContext = booklet.aPI();
        this.readerSdk = readerSdk;
        this.booklet = booklet;
    }
    
    /**
     * Call sharing server using sharing server caller.
     *
     * @throws AmazonSocialException share not successful due to one of
     *         the many reasons.
     */
    public abstract void share()
    throws AmazonSocialException;

    /** Shares, as {@link #share()}. */
    public void amj() throws AmazonSocialException { share(); }

    /**
     * Convert from KRL position to string represantation.
     * @param position position in book
     * @return string representation of the position
     */

    protected static String positionToString(Position position)
    {
        if (position == null) {
            return null;
        }
        if (position instanceof ByteOffsetBasedPosition) {
            // Only byte-offset positions carry a real location; every other kind is sent as "0",
            // and null as null.
            return Integer.toString(((ByteOffsetBasedPosition)position).rh());
        }

        return "0";
    }

    /**
     * @param socialNetworkType from {@link SocialNetwork} interface
     * {@link SocialNetwork.SocialNetworkType}
     * @return social network name based on the type
     */
    protected String networkName(SocialNetwork.SocialNetworkType socialNetworkType)
    {
        String networkName = null;
        // Two different types both map to the Facebook name; a type not listed here yields null.
        if (SocialNetwork.SocialNetworkType.lPc == socialNetworkType
                || SocialNetwork.SocialNetworkType.lPb == socialNetworkType) {
            networkName = FACEBOOK;
        } else if (SocialNetwork.SocialNetworkType.lPa == socialNetworkType) {
            networkName = TWITTER;
        } else if (SocialNetwork.SocialNetworkType.lPd == socialNetworkType) {
            networkName = WEIBO;
        }
        return networkName;
    }

    /**
     * Parse the CDE {@code response} XML and determine whether it contains an <code>error</code>
     * element, indicating that sharing for some of the requested networks failed.
     * <p>
     * Exceptions thrown while parsing will be logged and this method will return <code>false</code>.
     *
     * @param response the resposne from CDE
     * @return <code>true</code> if {@code response} indicates failure otherwise <code>false</code>.
     */
    protected boolean isErrorResponse(String response)
    {
        try {
            KXmlParser p = new KXmlParser();
            p.setInput(new StringReader(response));

            String name = "error";
            int event;
            // Returns true on the first start tag named error, at any depth; a document without
            // one reaches END_DOCUMENT and returns false.
            while ((event = p.getEventType()) != XmlPullParser.END_DOCUMENT) {
                name = p.getName();
                // if "<error>" is found we assume a failure has happened for some networks
                if (event == XmlPullParser.START_TAG && "error".equals(name)) {
                    return true;
                }
                p.next();
            }
        } catch (Exception ex) {
            // A parse failure, including one caused by a null response, is logged and treated as
            // success.
            LOG.error("Error parsing CDE response xml (continuing)", ex);
        }

        return false;
    }

    protected String[] networkNames(Set<SocialSharingAppEnum> shareNetworks)
    {
        // Blank names are skipped, so the trailing slots of the array stay null when any name is
        // empty.
        String[] result =  new String[shareNetworks.size()];

        int index = 0;
        for (SocialSharingAppEnum appEnum : shareNetworks) {
            String networkName = appEnum.name();
            if (StringUtil.pU(networkName)) {
                continue;
            }
            result[index++] = networkName;
        }
        return result;
    }

    protected String nonEmptyString(Object value)
    {
        if (value == null) {
            return null;
        }

        // The value is trimmed, so whitespace-only input is treated like empty and returns null.
        String string = value.toString().trim();

        if (string.length() == 0) {
            return null;
        }
        return string;
    }

}
