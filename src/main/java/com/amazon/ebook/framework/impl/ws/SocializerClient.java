/*
 * Sends share requests for highlights and notes to the socializer web service, and builds the
 * sharing-registration URL and session-key header. The three public share methods fill unused
 * positions with null and delegate to sendShareRequest. That method builds a command URL, splits
 * its query off into a POST body, and maps the HTTP result to success or an AmazonSocialException.
 * Only a 200 response returns normally. Every other outcome, including any exception during the
 * call, ends in a thrown AmazonSocialException.
 */
package com.amazon.ebook.framework.impl.ws;

import com.amazon.ebook.framework.impl.booklet.ScreenSource;
import com.amazon.ebook.framework.device.comm.AmazonSocialException;
import com.amazon.ebook.framework.device.comm.RequestType;
import com.amazon.ebook.framework.device.comm.ShareCallback;
import com.amazon.ebook.framework.device.comm.ws.SocialClient;
import com.amazon.ebook.util.file.FileInfo;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.net.CommandUrls;
import com.amazon.ebook.util.net.HttpStreams;

import java.io.ByteArrayInputStream;
import java.net.HttpURLConnection;

/**
 * Wrapper for socializer client web service calls.
 */
public final class SocializerClient implements SocialClient
{
    private static final Logger LOG = Logger.getInstance("SocializerClient");
    private static final LogEvent UNEXPECTED_ERROR_LOG = new LogEvent("UnexpectedError",
        new String[] { "request", "response code", "response message", "errors" });
    private static final LogEvent UNEXPECTED_EXCEPTION_LOG = new LogEvent("UnexpectedErrorDueToException",
        new String[] { "request", "exception type", "exception message" });
    private static final LogEvent BUSINESS_RULE_LOG = new LogEvent("BusinessRuleError",
        new String[] { "request", "error code", "error title", "error message" });
    /**
     * HTTP 422, the status whose error body carries the service's own error code, title and
     * message.
     */
    private static final int HTTP_UNPROCESSABLE_CODE = 422;

    private ScreenSource context;

    /**
     * Creates a new instance of SocializerClient.
     *
     * @param context the context.
     */
    public SocializerClient(final ScreenSource context)
    {
        super();
        this.context = context;
    }

    /**
     * The promotion flag is encoded as "1" or "0" here, whereas sendShareRequest sends null
     * instead of "0".
     */
    public String getSharingRegistrationUrl(boolean shouldShowPromotion)
    {
        return CommandUrls.buildUrl(context.getDevice().getAmazonServices(),
                "cmd.sharing.registration",
                new String[] { shouldShowPromotion ? "1" : "0" });
    }

    public String getSkeyHeader()
    {
        // Header line of the form "X_SKEY: " followed by the device's XFSN value.
        return "X_SKEY: " + context.getDevice().getXFSN();
    }

    public void shareHighlightAndNote(final String asin, final String customerId,
                                      final String highlight, final String note, final String highlightStartPos,
                                      final String highlightEndPos, final Integer highlightStartOffset,
                                      final String color, final Integer rawPageNumber,
                                      final Integer wordOffset,
                                      final boolean shouldShowPromotion, final ShareCallback callback)
        throws AmazonSocialException
    {
        sendShareRequest(asin, customerId, highlight, note, highlightStartPos, highlightEndPos,
                highlightStartOffset, color, rawPageNumber, wordOffset, shouldShowPromotion, callback);
    }

	/**
	 * A note share carries highlightStartId as the quote start, with no quote end or offset and
	 * promotion always off.
	 */
	public void shareNote(final String asin, final String customerId, final String highlight,
                          final String note, final String highlightStartId, final String color,
                          final Integer rawPageNumber, final Integer wordOffset,
                          final ShareCallback callback) throws AmazonSocialException
    {
        sendShareRequest(asin, customerId, highlight, note, highlightStartId, null, null, color,
            rawPageNumber, wordOffset, false, callback);
    }

	/**
	 * A highlight share sends no color, page number or word offset, and promotion is always off.
	 */
	public void shareHighlight(final String asin, final String customerId, final String highlight,
                               final String note, final String highlightStartPos,
                               final String highlightEndPos, final Integer highlightStartOffset,
                               final ShareCallback callback) throws AmazonSocialException
    {
        sendShareRequest(asin, customerId, highlight, note, highlightStartPos, highlightEndPos,
                highlightStartOffset, null, null, null, false, callback);
    }

    /**
     * Send a share request to the socializer service.
     *
     * @param shouldShowPromotion If true then the display promotion flag is enabled.
     * @throws AmazonSocialException if the call fails or is rejected
     */
    private void sendShareRequest(final String asin, final String customerId,
                                                      final String highlight, final String note, final String quoteBegin,
                                                      final String quoteEnd, final Integer quoteEndOffset,
                                                      final String color, final Integer rawPageNumber,
                                                      final Integer wordOffset,
                                                      final boolean shouldShowPromotion, final ShareCallback callback)
        throws AmazonSocialException
    {
        FileInfo services = context.getDevice().getAmazonServices();
        // Argument order must match the command template: customer id, ASIN, highlight, note,
        // quote begin/end/offset, color, page, word offset, promotion flag, callback id, XFSN.
        // Blank values become null, the promotion flag is "1" or null, and the callback id is null
        // when no callback is given.
        String[] args = new String[] { toNullIfBlank(customerId), toNullIfBlank(asin),
                toNullIfBlank(highlight), toNullIfBlank(note), toNullIfBlank(quoteBegin),
                toNullIfBlank(quoteEnd), toNullIfBlank(quoteEndOffset), toNullIfBlank(color),
                toNullIfBlank(rawPageNumber), toNullIfBlank(wordOffset), shouldShowPromotion ? "1"
                        : null, (callback != null) ? toNullIfBlank(callback.getCallbackId()) : null,
                context.getDevice().getXFSN() };
        String socializerUrl = CommandUrls.buildUrl(services,
                "cmd.share.highlight.and.note", args);
        // The request goes out as a POST, so the query is moved into the body. For a URL of the
        // form base?a=1&b=2, the connection opens base and sends "&a=1&b=2". With no '?', the body
        // is empty.
        int i = socializerUrl.indexOf('?');
        String socializerUrlNoParams = socializerUrl;
        String socializerDataParams = "";
        if (i >= 0)
        {
            socializerUrlNoParams = socializerUrl.substring(0, i);
            socializerDataParams = '&' + socializerUrl.substring(i + 1);
        }

        if (Logger.isDebugEnabled())
        {
            // The logged URL includes every parameter, so the full payload appears in the trace.
            LOG.trace(("Calling SocializerService: " + socializerUrl));
        }

        HttpURLConnection http = null;
        int responseCode = 0;
        // Assigned on every path that does not return, so the throw at the end always has a value.
        AmazonSocialException failure;
        try
        {
            http = (HttpURLConnection)context.getHttpClient().openConnection(
                socializerUrlNoParams, new ByteArrayInputStream(socializerDataParams.getBytes()),
                RequestType.POST,
                null, null, true, false, false);
            responseCode = http.getResponseCode();
            switch (responseCode)
            {

                // These statuses, like the default branch, are logged with the error stream's
                // text. Here the thrown exception is built with code 5 instead of 7.
                case 404:
                case 502:
                case 503:
                case 504:

                    LOG.logError(UNEXPECTED_ERROR_LOG, new String[] { socializerUrlNoParams,
                            Integer.toString(responseCode), http.getResponseMessage(),
                            HttpStreams.readString(http.getErrorStream()) },
                        "HTTPS call failed due to timeout");
                    failure = new AmazonSocialException(5, null, null);
                    break;
                case HTTP_UNPROCESSABLE_CODE:
                    // The exception parses the response body to expose an error code, title and
                    // message.
                    AmazonSocialException ee = new AmazonSocialException("HTTP_UNPROCESSABLE_ENTITY");
                    ee.setResponseBody(HttpStreams.readString(http.getErrorStream()));
                    // For error code 7, a fresh code-7 exception replaces the parsed one, so the
                    // title and message reach only the error log. Any other code is logged as a
                    // warning and the parsed exception is thrown as is.
                    if(ee.getErrorCode()==7){
                    	LOG.logError(BUSINESS_RULE_LOG, new String[] { socializerUrlNoParams,
                                Integer.toString(ee.getErrorCode()), ee.getErrorTitle(), ee.getErrorMessage()
                                },
                            "HTTPS call failed due to a violation of a business rule (HTTP code 422)");
                        failure = new AmazonSocialException(7, null, null);
                        break;
                    }
                    LOG.logWarning(BUSINESS_RULE_LOG, new String[] { socializerUrlNoParams,
                            Integer.toString(ee.getErrorCode()), ee.getErrorTitle(), ee.getErrorMessage()
                            },
                        "HTTPS call failed due to a violation of a business rule (HTTP code 422)");
                    failure = ee;
                    break;
                case 200:
                    // Only an exact 200 counts as success; any other 2xx status falls to the
                    // default branch.
                    return;

                default:
                    LOG.logError(UNEXPECTED_ERROR_LOG, new String[] { socializerUrlNoParams,
                            Integer.toString(responseCode), http.getResponseMessage(),
                            HttpStreams.readString(http.getErrorStream()) }, "HTTPS call failed");
                    failure = new AmazonSocialException(7, null, null);
                    break;
            }
        }
        catch (Exception e)
        {
            // This catches failures from opening the connection and reading the response, and also
            // any exception raised while logging inside the switch. Each one becomes a generic
            // code-7 failure.
            LOG.logException(UNEXPECTED_EXCEPTION_LOG, new String[] { socializerUrlNoParams, e.getClass().getName(),
                    e.getMessage()
                    }, "HTTPS call failed", e);
            failure = new AmazonSocialException(7, null, null);
        }
        throw failure;
    }

    /**
     * @return null if the object is null or its string representation is of zero length
     *  Otherwise the toString result is returned.
     */
    private String toNullIfBlank(final Object value)
    {
        // The value's toString is trimmed only for the emptiness test; the returned string is
        // untrimmed. For example, "  " gives null, " x " gives " x ", and Integer 0 gives "0".
        if (value == null)
        {
            return null;
        }
        else if (value.toString().trim().length() == 0)
        {
            return null;
        }
        else
        {
            return value.toString();
        }
    }
}
