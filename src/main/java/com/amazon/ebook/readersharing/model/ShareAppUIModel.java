/*
 * Base for each sharing app's form model: it sends a share request through a ShareServiceClient
 * and turns the asynchronous reply into a blocking result. Each request method creates a one-count
 * latch and hands it to a listener from createResponseListener. It then waits up to TIMEOUT_MILLIS
 * for the listener to count down and reads the landing page URL from the dialog model's
 * ShareMetadata. The listener shows error dialogs and records failure metrics. Subclasses supply
 * getSocialSharingApp, which the constructor writes into the share metadata.
 */
package com.amazon.ebook.readersharing.model;

import com.amazon.agui.swing.ReaderConfirmationDialog;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationException;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationManager;
import com.amazon.ebook.booklet.reader.utils.annotation.AnnotationUtils;
import com.amazon.ebook.booklet.reader.utils.http.HttpRequest;
import com.amazon.ebook.readersharing.control.ShareDialogController;
import com.amazon.ebook.readersharing.metrics.ReadingStreamsUtil;
import com.amazon.ebook.readersharing.service.EmailShareInfo;
import com.amazon.ebook.readersharing.service.ReaderSharingService;
import com.amazon.ebook.readersharing.service.ShareMetadata;
import com.amazon.ebook.readersharing.service.ShareServiceClient;
import com.amazon.ebook.readersharing.service.ShareServiceClientFactoryImpl;
import com.amazon.ebook.readersharing.service.ShareServiceResponseListener;
import com.amazon.ebook.readersharing.service.ShareTypeEnum;
import com.amazon.ebook.readersharing.service.SharedText;
import com.amazon.ebook.readersharing.service.SharingPerfMetricsManager;
import com.amazon.ebook.readersharing.service.SocialSharingAppEnum;
import com.amazon.ebook.readersharing.service.protocol.ServerErrorException;
import com.amazon.ebook.readersharing.service.protocol.SharingProtocolException;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.restricted.runtime.Framework;

import java.util.ResourceBundle;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class ShareAppUIModel {

	private static final Log LOG = Log.getLog("ShareAppUIModel");

    /**
	 * Properties file containing string resources
	 */
	protected static final String SHARING_RESOURCES_BUNDLE =
			"com.amazon.ebook.readersharing.dialog.resources.SharingResources";

    private static final LogMessage SUCCESS_RESPONSE_MESSAGE = new LogMessage("SuccessResponse", new String[]{"shareMetadata"});
    private static final LogMessage ERROR_RESPONSE_MESSAGE = new LogMessage("ErrorResponse", new String[]{"shareMetadata"});

    private static final LogMessage CREATE_HIGHLIGHT_ERROR_MESSAGE = new LogMessage("CreateHighlightError", new String[]{"Message"});
    private static final LogMessage CREATE_HIGHLIGHT_SUCCESS_MESSAGE = new LogMessage("CreateHighlightSuccess", new String[]{"Message"});


	private final static long TIMEOUT_MILLIS = 23000L; // timeout in 23 seconds

	private static final int TOTAL_LIMIT_STATUS = 451; // status returned when the total share limit is reached

	protected final ShareDialogController controller;

	private final ShareServiceClient serviceClient;

	protected final BookMetadata bookMetadata;

    /**
     * Fetched from ReaderSharingService at construction; recordFailureMetric sends failure counts
     * to it.
     */
    final SharingPerfMetricsManager metricsManager;

    /** A HttpRequest.AbortCallback instance helper to abort pending network request */
    private volatile HttpRequest.AbortCallback abortCallback = null;

    /**
     * Abort pending request.
     */
    public void abortPendingRequest() {
        // do nothing if abortCallback is not set
        if(abortCallback!=null){
            abortCallback.abort();
        }
    }

	/**
	 * Uses a client from ShareServiceClientFactoryImpl; the other constructor accepts any client.
	 */
	public ShareAppUIModel(final ShareDialogController controller, BookMetadata bookMetadata) {
        this(controller, ShareServiceClientFactoryImpl.create(), bookMetadata);
	}

    public ShareAppUIModel(final ShareDialogController controller, ShareServiceClient shareServiceClient,
                           BookMetadata bookMetadata) {
        this.controller = controller;
        // Calls the abstract getSocialSharingApp while the subclass is still being built, so
        // overrides must not depend on subclass fields.
        controller.getShareDialogModel().setSocialSharingApp(getSocialSharingApp());
        this.serviceClient = shareServiceClient;
        this.bookMetadata = bookMetadata;
        // Framework.getService must return the sharing service here; a null result would throw
        // NullPointerException during construction.
        this.metricsManager = Framework.getService(ReaderSharingService.class).getMetricsManager();
    }

	/**
	 * Create sharing service response listener.
	 * @param sharedInputs share metadata
	 * @param latch latch to notify listeners
	 * @return the response listener to be used by the sharing service client
	 */
    protected ShareServiceResponseListener createResponseListener(final ShareMetadata sharedInputs, final CountDownLatch latch) {
        // Each callback counts the latch down once, which releases the thread waiting in
        // getLandingPageUrl or getEmailLandingPageUrl. Any error dialog is shown before that
        // release.
        return new ShareServiceResponseListener() {
            @Override
            public void onSuccess(final ShareMetadata shareMetadata) {
                // A success without a landing page URL is still logged as created, but the user
                // sees the generic error dialog.
                if (StringUtil.isNullOrEmpty(shareMetadata.getLandingPageUrl())) {
                    if (LOG.isDebugEnabled()) {
                        LOG.logDebug(SUCCESS_RESPONSE_MESSAGE, new String[]{shareMetadata.toString()}, "Successfully created share, but landingPageUrl is empty.");
                    }
                    LOG.logInfo(SUCCESS_RESPONSE_MESSAGE, new String[]{"Successfully created share for asin: " + shareMetadata.getASIN()}, null);
                    ResourceBundle resources = ResourceBundle.getBundle(SHARING_RESOURCES_BUNDLE);
                    showErrorDialog(resources.getString("share.error.dialog.message"),
                            resources.getString("share.error.dialog.title"));
                } else {
                    LOG.logInfo(SUCCESS_RESPONSE_MESSAGE, new String[]{shareMetadata.getASIN()}, "Successfully created the share, with landingPageUrl: " + shareMetadata.getLandingPageUrl());
                }

                // Released before metrics are sent, so the waiting thread does not wait on metric
                // delivery.
                latch.countDown();
                ReadingStreamsUtil.sendMetrics(ReadingStreamsUtil.buildMetrics(shareMetadata));
            }

            @Override
            public void onError(final SharingProtocolException sharingProtocolException) {
                LOG.logException(ERROR_RESPONSE_MESSAGE, new String[]{"Error creating the share"}, null, sharingProtocolException);
                ResourceBundle resources = ResourceBundle.getBundle(SHARING_RESOURCES_BUNDLE);
                recordFailureMetric(sharingProtocolException, sharedInputs);
                // Server errors pick a dialog by HTTP status: 451 for the total share limit and
                // 403 for forbidden. Any other status, and any non-server protocol error, gets the
                // generic texts.
                if (sharingProtocolException instanceof ServerErrorException) {
                    switch (((ServerErrorException)sharingProtocolException).getStatusCode()) {
                        case TOTAL_LIMIT_STATUS:
                            showErrorDialog(resources.getString("share.error.dialog.limit.total.message"),
                                    resources.getString("share.error.dialog.limit.total.title"));
                            break;
                        case 403:
                            showErrorDialog(resources.getString("share.error.dialog.message.forbidden"),
                                    resources.getString("share.error.dialog.title.forbidden"));
                            break;
                        default:
                            showErrorDialog(resources.getString("share.error.dialog.message"),
                                    resources.getString("share.error.dialog.title"));
                    }
                } else {
                    showErrorDialog(resources.getString("share.error.dialog.message"),
                            resources.getString("share.error.dialog.title"));
                }

                latch.countDown();
            }
        };

    }

    protected void recordFailureMetric(SharingProtocolException exception, ShareMetadata shareMetadata) {
        Set<SocialSharingAppEnum> sharingApps = shareMetadata.getSharingApps();
        // Counts as an email failure only when email is the sole sharing app. A set with email and
        // another app, or one without email, records ServiceCreateShare.
        if (sharingApps.size() == 1 && sharingApps.contains(SocialSharingAppEnum.EMAIL)) {
            metricsManager.recordFailure("ServiceCreateEmailShare", exception.getErrorLabel());
        } else {
            metricsManager.recordFailure("ServiceCreateShare", exception.getErrorLabel());
        }
    }

	private void showErrorDialog(String errorMessage, String title) {
		// Shows the dialog under the booklet context's name.
		ReaderConfirmationDialog.showDialog(controller.getBookletContext().getName(), errorMessage, title, 4);
	}

	/**
	 * Return the landing page URL.
	 * @return landing page URL
	 */
	public String getLandingPageUrl() {
        final ShareMetadata shareMetadata = controller.getShareDialogModel().getShareMetadata();
		if (LOG.isDebugEnabled()) {
			LOG.debug("getLandingPageUrl: shareMetadata: " + shareMetadata.toString());
		}

		final CountDownLatch latch = new CountDownLatch(1);
        // Keeps the request's abort callback so abortPendingRequest can cancel it from another
        // thread while this one waits; the field is volatile, so that write is visible across
        // threads.
        abortCallback = serviceClient.createShare(shareMetadata, createResponseListener(shareMetadata, latch));

        Profiler profiler = new Profiler("perfScenario_shareAppUIModel.getLandingPageUrl");
		try {
			// Waits at most 23 seconds. Whether the latch opened or the time ran out, the URL is
			// then read from the shared metadata; only an interrupt returns null early.
			latch.await(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
            profiler.dump("Interrupted");
			if (LOG.isDebugEnabled()) {
                LOG.logDebugException(ERROR_RESPONSE_MESSAGE, new String[]{shareMetadata.toString()}, "Failed to create the share due to timeout", e);
			}
			return null;
		}
        profiler.dump("Response received");

		// Read from the same ShareMetadata instance that was handed to the client.
		return shareMetadata.getLandingPageUrl();
	}

	/**
	 * Return the landing page URL for email
	 * @param emailShareInfo email share details
	 * @return landing page URL
	 */
	public String getEmailLandingPageUrl(EmailShareInfo emailShareInfo) {
        final ShareMetadata shareMetadata = controller.getShareDialogModel().getShareMetadata();
		if (LOG.isDebugEnabled()) {
			LOG.debug("getLandingPageUrlForEmail: shareMetadata: " + shareMetadata.toString());
		}

		final CountDownLatch latch = new CountDownLatch(1);
        // No abort callback is stored for this request.
        serviceClient.emailShare(shareMetadata, emailShareInfo, createResponseListener(shareMetadata, latch));

        Profiler emailLandingPageProfiler = new Profiler("perfScenario_shareAppUIModel.getLandingPageUrlForEmail");
		try {
			latch.await(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
            emailLandingPageProfiler.dump("Interrupted");
			if (LOG.isDebugEnabled()) {
                LOG.logDebugException(ERROR_RESPONSE_MESSAGE, new String[]{shareMetadata.toString()}, "Failed to create the email share due to timeout", e);
			}
			return null;
		}
        emailLandingPageProfiler.dump("Response received");

		return shareMetadata.getLandingPageUrl();
	}

	public abstract SocialSharingAppEnum getSocialSharingApp();

	/**
	 * Acts only for a QUOTE share with metadata present, adding a highlight from the shared text's
	 * start index to its end index. An AnnotationException is logged and not rethrown, and the
	 * profiler is dumped in either case.
	 */
	protected void highlightSharedText() {
        Profiler profiler = new Profiler("perfScenario_shareAppUIModel.highlightText");
        ShareMetadata shareMetadata = controller.getShareDialogModel().getShareMetadata();
        if (shareMetadata != null && ShareTypeEnum.QUOTE.equals(shareMetadata.getShareType())) {
            ReaderSDK readerSdk = controller.getReaderSdk();
            AnnotationManager annotationMgr = readerSdk.getContent().getAnnotationManager();
            SharedText sharedText = shareMetadata.getSharedText();
            try {
                AnnotationUtils.addHighlight(readerSdk, annotationMgr, sharedText.getStartIndex(), sharedText.getEndIndex(), false);
                LOG.logInfo(CREATE_HIGHLIGHT_SUCCESS_MESSAGE, new String[]{"Highlighted selected text."}, null);
            } catch (AnnotationException e) {
                LOG.logException(CREATE_HIGHLIGHT_ERROR_MESSAGE, new String[]{"Could not create highlight."}, null, e);
            }
        }
        profiler.dump();
    }
}
