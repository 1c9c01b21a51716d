/*
 * Loads terms text on a background thread and hands it to an IContentResponseCallback as HTML,
 * with each link's target written after its text. requestContent resets retryCount and starts a
 * thread that reports SERVER_ERROR when there is no network, or else calls fetchAndDeliver.
 * fetchAndDeliver runs a new TermsContentAdapter, times the fetch and rewrites the links with
 * extractLinks. It then reports success or calls retryOrReport, which re-enters fetchAndDeliver on
 * the same thread until retryCount reaches maxRetries. Success and final failure each record
 * metrics before the callback is invoked.
 */
package com.amazon.ebook.bookwizard.termsandconditions;

import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.terms.interfaces.IContent;
import com.amazon.ebook.terms.interfaces.IContentProvider;
import com.amazon.ebook.terms.interfaces.IContentResponseCallback;
import com.amazon.ebook.util.log.Log;
import com.amazon.i18n.text.BidiUtil;
import com.amazon.kindle.apps.util.CommunicationUtils2;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Provides the Terms and conditions content as HTML, with the target of each link written after the link text.
 */
public class TermsContentProvider implements IContentProvider {
    /**
     * Regexes for extractLinks: an anchor with its attributes and inner HTML, an href value in
     * double, single or no quotes, and any opening or closing tag.
     */
    private static final String anchorPattern = "(?i)<a([^>]+)>(.+?)</a>";
    private static final String hrefPattern = "\\s*(?i)href\\s*=\\s*(\"([^\"]*\")|'[^']*'|([^'\">\\s]+))";
    private static final String tagPattern = "<.*?>";
    private static final String closingTagPattern = "</.*?>";

    private static final Log LOG = Log.getLogger("TermsContentProvider");
    /**
     * With maxRetries at 3, a request makes at most four fetches: the first plus three retries.
     */
    private static final int maxRetries = 3;
    /**
     * Per-request counter, reset by requestContent and shared across the recursive retries; as a
     * plain field, overlapping requests on one provider share it.
     */
    private int retryCount;
     /**
     * This method gets content and posts it to the callback object
     * Runs in a background thread.
     * The callback methods handle what is to be done on failure and on success
     */

    @Override
    public void requestContent(final IContentResponseCallback callback) {
         if (callback == null) {
            throw new IllegalArgumentException("callback object was null.");
         }
         // Reset before the thread starts, so each call begins with a full retry budget.
         retryCount = 0;
         Thread myThread = new Thread(new Runnable() {

            @Override
            public void run()
            {
                // Without a network connection the callback gets SERVER_ERROR at once, with no
                // retry and no metrics.
                boolean isConnected = CommunicationUtils2.isConnectedToNetwork(false, true);
                LOG.info("isConnectedToNetwork  " +isConnected);
                   if(isConnected)

                {
                    fetchAndDeliver(callback);
                }  else {
                    callback.onError(IContentResponseCallback.ErrorCode.SERVER_ERROR);
                      }
            }
        }, "terms_request");
         myThread.start();
     }

    private void fetchAndDeliver(IContentResponseCallback callback) {
        TermsContentAdapter termsContentAdapter = new TermsContentAdapter();
        // Only the adapter call is timed, and the result is truncated to int milliseconds for the
        // success metric.
        long start = System.currentTimeMillis();
        final TermsContentAdapter.Result tncResult = termsContentAdapter.fetchTerms();
        int elapsedTime = (int) (System.currentTimeMillis() - start);
        try{
            // Failure results carry null content, and constructing a Scanner on null throws. Such
            // results therefore reach retryOrReport through the catch block with the generic
            // label.
            final String termsText = extractLinks(tncResult.getContent());
            // Empty rewritten text ends the request with GENERIC_ERROR, with no retry and no
            // failure metric.
            if (StringUtils.isEmpty(termsText)) {
                LOG.error("Received null content.");
                callback.onError(IContentResponseCallback.ErrorCode.GENERIC_ERROR);
                return;
            }
            // Wraps the rewritten text as fixed HTML with left-to-right direction.
            final IContent content = new IContent<String>() {
                @Override
                public String getContent() {
                    return termsText;
                }

                @Override
                public ContentType getContentType() {
                    return ContentType.HTML;
                }

                @Override
                public BidiUtil.Direction getDirection() {
                    return BidiUtil.Direction.LTR;
                }
            };
            LOG.info("Got the successful response.");

             // NO_ERROR records success and delivers the content; every other code goes to
             // retryOrReport with a label naming the kind of failure.
             switch (tncResult.getErrorCode()) {
                 case SERVER_ERROR: {
                     retryOrReport(callback, "KUTermsServiceException", tncResult);
                     break;
                 }
                 case TIMEOUT_ERROR: {
                     retryOrReport(callback, "KUTermsTimeOutException", tncResult);
                     break;
                 }
                 case NO_ERROR: {
                     reportSuccess(elapsedTime, tncResult.getMarketplace(), tncResult.getLocale());
                     callback.onSuccess(content);
                 }
                 break;
                 default: {
                     retryOrReport(callback, "KUTermsGenericException", tncResult);
                 }
                 break;
             }
        }catch (Exception x) {
            LOG.error("generic " +" error "+x);
            retryOrReport(callback, "KUTermsGenericException", tncResult);
        }
    }

    /**
     * Retries by calling fetchAndDeliver recursively while retryCount is below maxRetries. Counts
     * 0, 1 and 2 each trigger a retry. At 3, the failure is recorded with the latest result's
     * marketplace and locale, and that result's error code is passed to onError.
     */
    private void retryOrReport(IContentResponseCallback callback, String exception, TermsContentAdapter.Result tncResult)
    {
        if(retryCount < maxRetries) {
            retryCount++;
            if(Log.isDebugEnabled()) {
                LOG.debug("Retry attempt: "+retryCount);
            }
            fetchAndDeliver(callback);
        } else {
            reportFailure(exception, tncResult.getMarketplace(), tncResult.getLocale());
            callback.onError(tncResult.getErrorCode());
        }
    }

    private final static String equalsSign = "=";
    private final static String gtSign = ">";
    private final static String anchorEndTag = "</a>";
    private final static String space = " ";
    private final static String openParen = "(";
    private final static String closeParen = ")";
    private final static String quote = "\"";
    private final static String EMPTY_STRING = "";
    /**
     * Rewrites each anchor into its inner HTML followed by a space and the href target in
     * parentheses. Text between anchors is copied unchanged; an anchor without an href is dropped
     * along with its text.
     */
    private String extractLinks(String htmlText) {
        Scanner s = new Scanner(htmlText);
        StringBuilder contentBuilder = new StringBuilder();
        s.useDelimiter(anchorPattern);
        final Pattern hrefPatternObj = Pattern.compile(hrefPattern);

        // next returns the text up to the next anchor and leaves that anchor unconsumed, so
        // findInLine then picks it up.
        while (s.hasNext()) {
            contentBuilder.append(s.next());
            String anchor = s.findInLine(anchorPattern);
            if (anchor != null) {
                Matcher hrefMatcher = hrefPatternObj.matcher(anchor);

                if (hrefMatcher.find()) {
                    String hrefstr = anchor.substring(hrefMatcher.start(), hrefMatcher.end());
                    // The target is everything after the first '=' of the href match with double
                    // quotes removed, e.g. href="X" gives X.
                    String url = hrefstr.substring(hrefstr.indexOf(equalsSign) + 1).replaceAll(quote, EMPTY_STRING);
                    int indx = anchor.indexOf(gtSign);
                    // The inner HTML lies between the first '>' of the anchor and the following
                    // </a>.
                    String newTxt = anchor.substring(indx + 1, anchor.indexOf(anchorEndTag, indx));
                    String textWithoutTag = newTxt.replaceAll(tagPattern, EMPTY_STRING).replaceAll(closingTagPattern, EMPTY_STRING);

                    // Worked case: <a href="X"><b>Terms</b></a> gives inner <b>Terms</b> and plain
                    // text Terms. The plain text is replaced inside the inner HTML, so the output
                    // is <b>Terms (X)</b>.
                    String formattedText = new StringBuilder().append(newTxt).append(space).append(openParen).append(url).append(closeParen).toString();
                    contentBuilder.append(newTxt.replace(textWithoutTag, formattedText));
                }
            }
        }

        s.close();
        return contentBuilder.toString();
    }

    @Override
    public IContent.ContentType getContentType() {
        return IContent.ContentType.HTML;
    }

    /**
     * Records a failure event with the label, marketplace and locale, and increments the error
     * counter by one.
     */
    public void reportFailure(String terms_failure_exception, String marketplace_id, String terms_locale)
    {
        Map<String, String> metrics = new HashMap<String, String>();
        metrics.put("KUTermsException", terms_failure_exception);
        metrics.put("Marketplace", marketplace_id);
        metrics.put("BookWizardKUTermsRequestLocale", terms_locale);
        ReadingStreams.recordEvent("BookWizardKUTermsDialog", "KUTermsFailure", metrics);
        DeviceMetricsCapture.recordCounter("BookWizardKUTermsDialog", "KUTermsError", 1, false);
    }

    /**
     * Same shape as reportFailure, but carries the response time in milliseconds in place of a
     * label.
     */
    public void reportSuccess(Integer responseTime, String marketplace_id, String terms_locale) {
        Map<String, String> metrics = new HashMap<String, String>();
        metrics.put("SuccessResponseTime",  responseTime.toString());
        metrics.put("Marketplace", marketplace_id);
        metrics.put("BookWizardKUTermsRequestLocale", terms_locale);
        ReadingStreams.recordEvent("BookWizardKUTermsDialog", "KUTermsSuccess", metrics);
        DeviceMetricsCapture.recordCounter("BookWizardKUTermsDialog", "KUTermsSuccess", 1, false);
    }
}
