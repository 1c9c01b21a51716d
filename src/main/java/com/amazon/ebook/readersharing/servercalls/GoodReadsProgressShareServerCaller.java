/*
 * Posts a book's reading progress as a percentage share through a Grok progress request, then
 * turns the HTTP result into either a normal return or an AmazonSocialException. The constructor
 * keeps the percent and the shared note's text. share delegates to amj, which calls sendRequest to
 * set the headers and parameters and send the request through GrokServerUtil, then switches on the
 * status code. Status 200 or 202 returns only when isErrorResponse rejects the body; every other
 * path logs and throws.
 */
package com.amazon.ebook.readersharing.servercalls;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.readersharing.service.ReaderSharingService;
import com.amazon.ebook.readersharing.service.ShareMetadata;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.LString;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.GrokUtils;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.grok.util.GrokServerUtil;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.grok.GrokRequestTracker;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceResponse;
import com.amazon.kindle.restricted.webservices.grok.PostShareProgressRequest;

import java.util.Locale;

/**
 * Caller which posts reading progress through the Grok share progress request.
 */
public class GoodReadsProgressShareServerCaller extends BaseSharingServerCaller {
    private static final Log LOG = Log.uf("GoodReadsProgressShareServerCaller");

    /**
     * Each value array passed with this message must follow its field order: code, body, errors;
     * businessRuleErrorMessage takes only code and body.
     */
    private static final LogMessage unexpectedErrorMessage =
        new LogMessage("UnexpectedError", new String[] {"response code", "response message", "errors"});
    private static final LogMessage businessRuleErrorMessage =
        new LogMessage("BusinessRuleError", new String[] {"response code", "response"});
    private static final String PERCENT = "Percent";

    /**
     * Passed to the request unchanged, with no range check here.
     */
    private final int progressPercent;
    private final String comment;

    public GoodReadsProgressShareServerCaller(Booklet context,
                                   ReaderSDK sdk,
                                   ShareMetadata metadata,
                                   int progressPercent) {
        super(metadata, sdk, context);
        this.progressPercent = progressPercent;
        // Without a shared note the comment stays null, and sendRequest then leaves it out of the
        // request.
        if (metadata.getSharedNote() != null) {
            this.comment = metadata.getSharedNote().getText();
        } else {
            this.comment = null;
        }
    }

    /**
     * Sends the request and maps the response code to the outcome.
     *
     * @throws AmazonSocialException if the request did not succeed
     */
    @Override
    public void amj() throws AmazonSocialException {
        final GrokServiceResponse resp = sendRequest();
        // A missing response throws the same fbg code as the default branch, so callers cannot
        // tell it from an unknown status.
        if (resp == null) {
            final String message = "Grok service response code is null";
            LOG.error(message);
            throw new AmazonSocialException(AmazonSocialException.ResponseCode.fbg, null, null);
        }

        final int responseCode = resp.getResponseCode();
        final String response = resp.cWW();
        switch (responseCode){
            case 200:
            case 202:
                // A 200 or 202 whose body isErrorResponse flags still fails, as an fbd
                // registration error; errors is null, so the log's third field is empty.
                if (!isErrorResponse(response)) {
                    return;
                }
                // Registration is required before sharing is possible.
                final String errors = null;
                 LOG.a(unexpectedErrorMessage, new String[] {Integer.toString(responseCode),
                    response, errors}, "HTTPS call failed");
                throw new AmazonSocialException(AmazonSocialException.ResponseCode.fbd,
                    "Registration Required",
                    "In order to use sharing, you must first register your Kindle to an Amazon account");

            // These four statuses map to fbe and are logged as timeouts; for example 503 throws
            // fbe with no title or message.
            case 404:
            case 502:
            case 503:
            case 504:
                LOG.a(unexpectedErrorMessage, new String[] {Integer.toString(responseCode),
                    response, null}, "HTTPS call failed due to timeout");
                throw new AmazonSocialException(AmazonSocialException.ResponseCode.fbe, null, null);

            // Shares the fbd code and "Registration Required" title with the error-body case, but
            // its message names the parameter mismatch.
            case 422:
                LOG.a(businessRuleErrorMessage, new String[] {Integer.toString(responseCode),
                    response}, "HTTPS call failed due to a mismatch in parameters expected by CDE sharing service (HTTP code 422)");
                throw new AmazonSocialException(AmazonSocialException.ResponseCode.fbd,
                    "Registration Required",
                    "HTTPS call failed due to a mismatch in parameters expected by CDE sharing service (HTTP code 422)");
            // Any other status, for example 500 or 401, is logged and thrown as fbg.
            default:
                LOG.a(unexpectedErrorMessage, new String[] {Integer.toString(responseCode),
                    response, null}, "HTTPS call failed");
                throw new AmazonSocialException(AmazonSocialException.ResponseCode.fbg, null, null);
        }
    }

    /**
     * Alias that runs the same request and status mapping as amj.
     */
    public void share() throws AmazonSocialException { amj(); }

    /**
     * Actually sends the request
     *
     * @return the return value from the request
     */
    private GrokServiceResponse sendRequest() {
        final PostShareProgressRequest request = new PostShareProgressRequest();

        // Manage headers.
        final GrokRequestTracker requestTracker = request.cWU();
        // Tags the request with a fixed component name, the application from the booklet, and the
        // version from ReaderSharingService.
        requestTracker.dp("x-gr-application-component", "SHARE_PROGRESS_FROM_CHROME");
        requestTracker.dp("x-gr-application", GrokUtils.F(this.booklet));
        final ReaderSharingService svc = Framework.getService(ReaderSharingService.class);
        requestTracker.dp("x-gr-application-version", svc.aVI());

        // Request parameters.
        request.sk(shareMetadata.getBookMetadata().getASIN());
        // The unit is always the PERCENT constant, paired with the numeric value set next.
        request.SG(PERCENT);
        request.oO(progressPercent);

        // The note is wrapped in an LString and attached only when StringUtil.vI accepts it.
        if(StringUtil.vI(this.comment)) {
            request.p(new LString(this.comment));
        }

        // Uses the JVM default locale's language code, for example "en".
        request.setLanguage(Locale.getDefault().getLanguage());
        request.B(g(this.shareMetadata.getTargetNetworks()));
        return GrokServerUtil.a(this.bookletContext, request);
    }

    /** The names of the networks the progress is also posted to. */
    private static java.util.List g(java.util.Set networks) {
        // A null set gives an empty list; otherwise each element becomes String.valueOf of itself,
        // so a null element becomes "null", in the set iterator's order.
        java.util.List names = new java.util.ArrayList();
        if (networks != null) {
            for (java.util.Iterator it = networks.iterator(); it.hasNext();) {
                names.add(String.valueOf(it.next()));
            }
        }
        return names;
    }
}
