/*
 * Handles the confirm tap on a KU offer screen. It reads the stored upsell bean, records signup
 * metrics, starts the subscription call on a pool thread and switches to a loading view right
 * away. The background task either sets the KU subscribed flags in UserInteractedData and switches
 * to the downloads view, or shows an error and returns to the subscription view; both switches are
 * posted to the event thread. The static currentScreen is set on the action's thread and read by
 * the background task to tag its error dialogs.
 */
package com.amazon.ebook.bookwizard.action;

import com.amazon.ebook.bookwizard.config.views.KUDownloadsConfig;
import com.amazon.ebook.bookwizard.config.views.KUPayOffLoadingConfig;
import com.amazon.ebook.bookwizard.config.views.KuSubscriptionConfig;
import com.amazon.ebook.bookwizard.data.CustomerUpsellBean;
import com.amazon.ebook.bookwizard.data.SwitchViewMetadata;
import com.amazon.ebook.bookwizard.data.UserInteractedData;
import com.amazon.ebook.bookwizard.metric.DeviceMetricsCapture;
import com.amazon.ebook.bookwizard.metric.MetricInfo;
import com.amazon.ebook.bookwizard.servicewrapper.KindleUnlimitedServiceAdapter;
import com.amazon.ebook.bookwizard.servicewrapper.KindleUnlimitedServiceException;
import com.amazon.ebook.bookwizard.util.ActionUtil;
import com.amazon.ebook.bookwizard.util.BWUtil;
import com.amazon.ebook.bookwizard.util.ErrorUtils;
import com.amazon.ebook.bookwizard.util.LogUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.event.ActionEvent;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

public class KuUpsellNextAction
extends AbstractAction
{
    private static final Log LOG = Log.getLogger("BookWizard:KuUpsellNextAction");

    /**
     * Built once when the class loads and reused for every successful subscription.
     */
    private static final SwitchViewMetadata downloadsMetadata = new SwitchViewMetadata(KUDownloadsConfig.getInstance(), true);

    private static final String sourceTag = "KuUpsellNextAction";
    private static final String prepareThreadName = "KUPayoffScreen_prepare_thread";
    /**
     * Static, so one value is shared by all instances and threads; it is set in actionPerformed
     * from the upsell status and keeps its previous value when the status matches neither offer.
     */
    private static String currentScreen;

    public KuUpsellNextAction() {
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        Profiler profiler = new Profiler("LoadKUPayOffView", LogUtil.PERF_LOG);

        CustomerUpsellBean cBean = UserInteractedData.getInstance().getCustomerUpsellBean();
        // A missing bean stops the action before any metric or network call, and the user is sent
        // back to the subscription view.
        if (cBean == null) {
            LOG.error("customer upsell data cannot be null at this point");
            ErrorUtils.showUnexpectedError("BookWizardKUUpsellScreen", "KuUpsellNextAction");
            returnToUpsellScreen();
            return;
        }
        String stat = cBean.getUpsellStatus();
        // recordSignup runs before the subscription request is sent, so signup metrics are counted
        // whether or not the request later succeeds.
        recordSignup(stat);

        subscribeKu(cBean);

        // MONTHLY maps to the offer screen and any status ending in FREE_PREVIEW to the preview
        // offer screen; the screen name becomes the source of the loading-screen metric and the
        // tag on later error dialogs.
        if (stat.equals("MONTHLY")) {
            currentScreen = "BookWizardKuOfferScreen";
        } else if (stat.endsWith("FREE_PREVIEW")) {
            currentScreen = "BookWizardKuPreviewOfferScreen";
        }
        MetricInfo metricInfo = new MetricInfo(currentScreen, "BookWizardKULoadingScreen", "BookWizardKUUpsellNextAction", "LaunchBookWizardKULoadingScreen");
        // This runs after subscribeKu has queued its task. The background result posts its
        // switchView to the event thread, so it comes after this line.
        ActionUtil.switchView(new SwitchViewMetadata(KUPayOffLoadingConfig.getInstance(), true), metricInfo);

        profiler.dump();
    }

    /**
     * Posting through invokeLater lets this be called from the pool thread; the metric records a
     * move from the loading screen back to whichever offer screen is in currentScreen.
     */
    private void returnToUpsellScreen() {
        LOG.info("switching back to upsell screen");
        final MetricInfo metricInfo = new MetricInfo("BookWizardKULoadingScreen", currentScreen, "BookWizardKUUpsellNextAction", "LaunchKUUpsellScreenOnError");
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                ActionUtil.switchView(new SwitchViewMetadata(KuSubscriptionConfig.getInstance(), false), metricInfo);
            }
        });
    }

    /**
     * Runs the subscription on the pool thread named by prepareThreadName so the network call does
     * not block the event thread; the loading view shown by actionPerformed stays up until this
     * task switches away.
     */
    private void subscribeKu(final CustomerUpsellBean cBean) {
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                String planType = cBean.getUpsellStatus();
                try {
                    // A null plan type skips the subscribe call and continues to the success path;
                    // a false return from subscribe is handled as a failure.
                    if (planType != null && !KindleUnlimitedServiceAdapter.getInstance().subscribe(planType)) {
                        LOG.error("KU subscription for plan type " + planType + " failed");
                        ErrorUtils.showUnexpectedError(currentScreen, sourceTag);
                        returnToUpsellScreen();
                        return;
                    }

                } catch (InterruptedException ite) {
                    LOG.warning("network call to KU subscribe got interrupted", ite);
                    ErrorUtils.showUnexpectedError(currentScreen, sourceTag);
                    returnToUpsellScreen();
                    return;
                } catch (ExecutionException ee) {
                    LOG.warning("network call to KU subscribe got unexpected error", ee);
                    ErrorUtils.showUnexpectedError(currentScreen, sourceTag);
                    returnToUpsellScreen();
                    return;
                } catch (TimeoutException te) {
                    LOG.warning("network call to KU subscribe got timed out", te);
                    ErrorUtils.showLongNetworkError(currentScreen, sourceTag);
                    returnToUpsellScreen();
                    return;
                } catch (KindleUnlimitedServiceException kuse) {
                    LOG.warning("unable to connect to network while subscribing KU", kuse);
                    ErrorUtils.showLongNetworkError(currentScreen, sourceTag);
                    returnToUpsellScreen();
                    return;
                } catch (Exception e) {
                    LOG.warning("unexpected error happened while subscribing KU", e);
                    ErrorUtils.showUnexpectedError(currentScreen, sourceTag);
                    returnToUpsellScreen();
                    return;
                }
                // GenreNextAction reads both flags: with both set, its next Next tap resolves to
                // "kuPayOff" instead of using the fetched upsell status.
                UserInteractedData.getInstance().setKuSubscribed(true);
                UserInteractedData.getInstance().setKuSubscribedInCurrentContext(true);

                LOG.info("Subs success: " + planType);
                final MetricInfo props = new MetricInfo("BookWizardKULoadingScreen", "BookWizardKuBooksScreen",
                                                                "BookWizardKUUpsellNextAction", "LaunchBookWizardKUDownloadsScreen");
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        ActionUtil.switchView(downloadsMetadata, props);
                    }
                });
                ReadingStreams.recordAction("BookWizardKuBooksScreen", "ShowView");
            }
        }, prepareThreadName);
    }

    /**
     * Only the exact statuses MONTHLY and FREE_PREVIEW are counted; any other status records
     * nothing. Example: "MONTHLY" records KuSignup on the offer screen and captures
     * SignedUpForKUMonthlyCount under the formatted source name.
     */
    public void recordSignup(String stat) {
        String source = BWUtil.formatMetricName("BookWizardKUUpsellNextAction");
        if (stat.equals("MONTHLY")) {
            ReadingStreams.recordAction("BookWizardKuOfferScreen", "KuSignup");
            DeviceMetricsCapture.captureMetric(source, BWUtil.formatMetricName("SignedUpForKUMonthlyCount"));
        } else if (stat.equals("FREE_PREVIEW")) {
            ReadingStreams.recordAction("BookWizardKuPreviewOfferScreen", "KuSignup");
            DeviceMetricsCapture.captureMetric(source, BWUtil.formatMetricName("SignedUpForKUFreePreviewCount"));
        }
    }
}
