package com.amazon.ebook.readersharing.servercalls;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.readersharing.service.ShareMetadata;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.booklet.Booklet;

/**
 * An abstract sharing service caller that provides common interface to make server-side calls to
 * share notes and /or highlights via sharing services
 */
public abstract class GenericSharingServerCaller extends BaseSharingServerCaller
{
    private static final Log LOG = Log.uf("GenericSharingServerCaller");

    /**
     * The parameter names give the order of the values in each logged string array; callers must
     * pass them in this order.
     */
    protected static final LogMessage UNEXPECTED_ERROR = new LogMessage( "UnexpectedError", new String[]{
            "request", "response code", "response message", "errors"
            });
    
    protected static final LogMessage UNEXPECTED_ERROR_DUE_TO_EXCEPTION = new LogMessage("UnexpectedErrorDueToException", new String[]{
            "request", "exception type", "exception message"
            });
    
    protected static final LogMessage BUSINESS_RULE_ERROR = new LogMessage("BusinessRuleError", new String[]{
            "request", "error code", "error title", "error message"
            });

    protected static final LogMessage SERVER_URL_IS_NULL = new LogMessage("ServerUrlIsNull", new String[]{
            "cdeKey"
            });

    /**
     * App id sent in a request header to identify the client application.
     */
    public static final String KINDLE_APP_ID = "KINDLEAPP:com.torvolor.reader.share";

    /**
     * Constructor.
     * @param booklet The reader booklet for this book.
     * @param readerSdk the reader sdk object
     * @param shareMetadata Share metadata object
     */
    public GenericSharingServerCaller(Booklet booklet, ReaderSDK readerSdk, ShareMetadata shareMetadata) 
    {
        super(shareMetadata, readerSdk, booklet);
    }

    /**
     * {@inheritDoc}
     */
    public abstract void share()
    throws AmazonSocialException;

}
