/*
 * Counts social-sharing events through DeviceMetricsCapture, turning each report into one counter
 * whose key starts with "SocialSharing:" and whose value ends with ":" and the current marketplace
 * id. When built with a ReaderSDK, the instance listens for book open and close events. Opening a
 * book starts a fresh session, and a share reported while it is open marks that session. Closing
 * the book records whether a share happened, then drops the session. reportShare adds a batch of
 * counters describing the marketplace, device, app version, target apps, entry point and the book
 * itself.
 */
package com.amazon.ebook.readersharing.metrics;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.readersharing.service.MetricsTimer;
import com.amazon.ebook.readersharing.service.ReaderSharingService;
import com.amazon.ebook.readersharing.service.ShareEntryPointEnum;
import com.amazon.ebook.readersharing.service.ShareMetadata;
import com.amazon.ebook.readersharing.service.ShareTypeEnum;
import com.amazon.ebook.readersharing.service.SharingPerfMetricsManager;
import com.amazon.ebook.readersharing.service.SharingUserFlowStage;
import com.amazon.ebook.readersharing.service.SocialSharingAppEnum;
import com.amazon.ebook.readersharing.service.protocol.ShareType;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.identity.Marketplace;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.restricted.runtime.Framework;

import java.util.Set;

public class SharingPerfMetricsManagerImpl implements
		SharingPerfMetricsManager,
        CloseBookHandler<Book>,
        OpenBookHandler<Book>
{
    private static final Log LOG = Log.getLogger(SharingPerfMetricsManagerImpl.class.getSimpleName());

    /**
     * Log formats naming the fields passed with each debug line and error line written by
     * recordMetric.
     */
    private static final LogMessage reportMetricsMessage = new LogMessage(
            "reportMetrics", new String[] {"MetricsKey", "MetricsValue", "Marketplace"});
    private static final LogMessage reportMetricsInvalidParamsMessage = new LogMessage(
                    "reportMetricsInvalidParamsError", new String[] {"MetricsKey", "MetricsValue"});

    private static final String separator = ":";
    private static final String metricsPrefix = "SocialSharing" + separator;

    private static final String shareFromKey = "ShareFrom";
    private static final String issuedShareFromKey = "IssuedShareFrom";
    /**
     * Joins a share type name and an entry point name into one value, as in reportShare and
     * reportShareFrom.
     */
    private static final String fromSeparator = "_FROM_";
    private static final String shareDialogKey = "ShareDialog";
    private static final String shareInvokedInSessionValue = "SHARE_INVOKED_IN_READING_SESSION";
    private static final String shareNotInvokedInSessionValue = "SHARE_NOT_INVOKED_IN_READING_SESSION";
    private static final String dialogLaunchedValue = "DIALOG_LAUNCHED";
    private static final String dialogDismissedValue = "DIALOG_DISMISSED";
    private static final String appLaunchedValue = "APP_LAUNCHED";

    public static final String connectivityTypeKey = "ConnectivityType";
    public static final String latencyKey = "Latency";
    public static final String countKey = "Count";

    public static final String accountLinkingKey = "AccountLinking";

    /**
     * Labels for the numeric content class in reportShare; unmapped numbers get the UNKNOWN_
     * prefix.
     */
    private static final String childrenContentClass = "CHILDREN";
    private static final String comicContentClass = "COMIC";
    private static final String noneContentClass = "NONE";
    private static final String unknownContentClassPrefix = "UNKNOWN_";

    /**
     * Current reading session. It is null while no book is open, set by startSession and cleared
     * by endSession, so shares made outside a session are still counted but are not tied to one.
     */
    private SessionShareMetrics sessionMetrics;
    
    /**
     * Registers for book events so sessions are tracked; the no-argument constructor registers
     * nothing, which leaves sessionMetrics null unless openBook is called directly.
     */
    public SharingPerfMetricsManagerImpl(ReaderSDK readerSDK) {
        readerSDK.getEventManager().addHandler(this);
    }

    public SharingPerfMetricsManagerImpl() {
    }
    
	@Override
	public void recordMetric(final String key, final String value) {
		// A null or empty key or value is logged and dropped. Example: key "Layout", value
		// "Reflowable" and marketplace id M increment the counter "SocialSharing:Layout" with
		// value "Reflowable:M" by one; with no marketplace id the value becomes "Reflowable:".
		if(StringUtil.isNotEmpty(key) && StringUtil.isNotEmpty(value)) {
		    
		    final String marketplace = getMarketplaceId();
		    if (Log.isDebugEnabled()) {
	            LOG.debug(reportMetricsMessage, new String[] { key, value, marketplace }, "recording metrics");
	        }

	        DeviceMetricsCapture.incrementCounter(metricsPrefix + key, value +
	                separator + marketplace, 1, false);
	    } else {
	        LOG.error(reportMetricsInvalidParamsMessage, 
	                new String[] { key, value }, "error recording metrics");
	    }
	}

    private static String getLayoutName(ShareMetadata metadata) {
        final String layout;
        if (metadata.isFixedLayout()) {
            layout = "FixedLayout";
        } else {
            layout = "Reflowable";
        }
        return layout;
    }

    private void startSession() {
        LOG.debug("SocialSharing" + separator + "sessionStart()");
        // A second open without a close replaces the session and discards its share state without
        // recording it.
        sessionMetrics = new SessionShareMetrics();
    }

    private void endSession() {
        // A close with no matching open records nothing.
        if (sessionMetrics == null) {
            LOG.debug("SocialSharing" + separator + "sessionEnd(): no session");
            return;
        }
        
        LOG.debug("SocialSharing" + separator + "sessionEnd(): shared:" + sessionMetrics.hasShared());
        if (sessionMetrics.hasShared()) {
            recordMetric(shareDialogKey, shareInvokedInSessionValue);
        } else {
            recordMetric(shareDialogKey, shareNotInvokedInSessionValue);
        }
        // Cleared so that a repeated close event does not record the same session twice.
        sessionMetrics = null;
    }

    @Override
    public void reportShare(ShareMetadata metadata) {
        if(metadata == null) {
            LOG.error("ShareMetadata is null. Cannot report share");
        } else {
            if (sessionMetrics != null) {
                sessionMetrics.recordShare();
            }

            recordMetric(shareDialogKey, appLaunchedValue);
            
            final String marketPlace = getMarketplaceId();
            // The empty-string fallback from getMarketplaceId is what skips the MarketPlace
            // counter here; the other counters still carry an empty suffix.
            if (StringUtils.isEmpty(marketPlace)) {
                LOG.warning("Unable to get marketplace for the active user on the application");
            } else {
                recordMetric("MarketPlace", marketPlace);
            }
            
            SystemServices systemServices = Framework.getService(SystemServices.class);
            recordMetric("DeviceType", systemServices.getLab126Utils().getDeviceType());

            ReaderSharingService sharingService =
                    Framework.getService(ReaderSharingService.class);
            String appVersion = sharingService.getAppVersion();
            recordMetric("AppVer", appVersion);
            
            // Records one ShareApp counter per target app, so a share to three apps adds three
            // counts.
            for (SocialSharingAppEnum appName : (Set<SocialSharingAppEnum>) metadata.getShareApps()) {
                recordMetric("ShareApp", appName.toString());
            }
            
            // Produces the protocol share type name, then "_FROM_", then the entry point's
            // constant name.
            StringBuffer issuedShareFrom = new StringBuffer(getShareTypeName(metadata.getShareType()));
            issuedShareFrom.append(fromSeparator);
            issuedShareFrom.append(metadata.getEntryPoint().name());
            recordMetric(issuedShareFromKey, issuedShareFrom.toString());

            // A null or empty content type here, or a null or empty language below, is dropped
            // with an error by recordMetric rather than recorded.
            recordMetric("ContentType", metadata.getCdeType());

            final String finalLayout = getLayoutName(metadata);
            recordMetric("Layout", finalLayout);

            final String contentClass;
            // Content classes 0, 1 and 2 map to NONE, COMIC and CHILDREN; any other number n is
            // kept as "UNKNOWN_n", so 5 becomes "UNKNOWN_5".
            switch (metadata.getContentClass()) {
                case 0:
                    contentClass = noneContentClass;
                    break;
                case 1:
                    contentClass = comicContentClass;
                    break;
                case 2:
                    contentClass = childrenContentClass;
                    break;
                default:
                    contentClass = unknownContentClassPrefix + String.valueOf(metadata.getContentClass());
                    break;
            }
            recordMetric("BookContentClass", contentClass);

            recordMetric("BookLanguage", metadata.getLanguage());
        }
    }

    @Override
    public void reportShareFrom(ShareEntryPointEnum shareEntryPoint, ShareTypeEnum shareType) {
        StringBuffer shareFrom = new StringBuffer(getShareTypeName(shareType));
        shareFrom.append(fromSeparator);
        shareFrom.append(shareEntryPoint.name());
        recordMetric(shareFromKey, shareFrom.toString());
    }

    public void reportDialogLaunched() {
        recordMetric(shareDialogKey, dialogLaunchedValue);
    }

    @Override
    public void reportConnectivityType(String connectivityType) {
        recordMetric(connectivityTypeKey, connectivityType);
    }

    @Override
    public void reportAccountLinking(String type) {
        recordMetric(accountLinkingKey, type);
    }

    @Override
    public String getShareTypeName(ShareTypeEnum shareType) {
        // The result is the constant name of the protocol ShareType converted from the enum, not
        // the enum's own name.
        final ShareType pShareType = ShareType.fromShareTypeEnum(shareType);
        return pShareType.name();
    }

    @Override
    public void reportDialogDismissed() {
        recordMetric(shareDialogKey, dialogDismissedValue);
    }

    @Override
    public void reportUserFlow(SocialSharingAppEnum app, SharingUserFlowStage stage) {
        // The app goes into the key, so each app gets its own counter: "SocialSharing:UserFlow:"
        // plus the app name, with the stage name as the value.
        recordMetric("UserFlow" + separator + app.name(), stage.name());
    }

    @Override
    public MetricsTimer startLatencyTimer(String key, String value) {
        final String marketplace = getMarketplaceId();
        return DeviceMetricsCapture.startTimer("Eink", metricsPrefix + key
                + latencyKey, value + separator + marketplace, null, false);
    }

    /**
     * Never returns null: a missing attribute becomes an empty string, which reportShare treats as
     * an unknown marketplace.
     */
    private String getMarketplaceId() {
        Marketplace marketplace = Framework.getService(Marketplace.class);
        String marketplaceId = marketplace.getAttribute("marketplace.obfuscated.id");
        
        if (marketplaceId == null) {
            LOG.warning("Marketplace is null; using an empty string instead.");
            marketplaceId = "";
        }
        
        return marketplaceId;
    }

    public void closeBook(Book book, boolean backgroundClose) {
        if (Log.isDebugEnabled()) {
            LOG.debug("closeBookEvent");
        }

        endSession();
    }

    public void openBook(Book book, boolean animated) throws EventInvalidException {
        if (Log.isDebugEnabled()) {
            LOG.debug("openBookEvent");
        }

        startSession();
    }
    
    /**
     * IBook overloads forward to the Book versions; a book that is not a Book fails with
     * ClassCastException.
     */
    public void openBook(IBook book, boolean animate) throws EventInvalidException {
        openBook((Book) book, animate);
    }

    public void closeBook(IBook book, boolean background) {
        closeBook((Book) book, background);
    }
}
