/*
 * Runs the wizard's user actions: leaving for the store or home, switching between wizard views,
 * and linking a Goodreads profile to the device. Most entry points first start a reading-stream
 * transition, then do the switch, then end the transition and bump a device counter, so the stream
 * events bracket the work. Account linking runs in a set order: disable the content panel, show a
 * progress indicator, start a timeout timer, send the request and stop the timer. The response
 * then either completes the wizard or leads to an error dialog that re-enables the panel. Metrics
 * go through logGrokMetric under a single group.
 */
package com.amazon.ebook.bookwizard.util;

import com.amazon.agui.swing.CommandBar;
import com.amazon.agui.swing.ConfirmationDialog;
import com.amazon.agui.swing.plaf.kindle.KindleIconFactory;
import com.amazon.ebook.booklet.bookwizard.BookWizardBooklet;
import com.amazon.ebook.bookwizard.CoverImageDownloader;
import com.amazon.ebook.bookwizard.data.SwitchViewMetadata;
import com.amazon.ebook.bookwizard.metric.DeviceMetricsCapture;
import com.amazon.ebook.bookwizard.metric.MetricInfo;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.kindle.apps.util.BookletUtils;
import com.amazon.kindle.apps.util.ChromeUtils;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.control.DisplayController;
import com.amazon.kindle.control.controller.ViewController;
import com.amazon.kindle.control.source.AbstractContentSource;
import com.amazon.kindle.control.util.ActionUtils;
import com.amazon.kindle.control.util.DialogUtils;
import com.amazon.kindle.device.DeviceMetricLogger;
import com.amazon.kindle.grok.tracker.GrokTrackingProvider;
import com.amazon.kindle.grok.util.GrokServerUtil;
import com.amazon.kindle.net.KCWServiceException;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.restricted.grok.GrokCacheManager;
import com.amazon.kindle.restricted.webservices.grok.GrokService;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceResponse;
import com.amazon.kindle.restricted.webservices.grok.PostAccountLinkRequest;
import com.amazon.kindle.swing.actions.SwitchAppAction;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.HttpURLConnection;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public final class ActionUtil
{
    private static final Log LOG = Log.getLogger("BookWizard:ActionUtil");
    private static final LogMessage accountCreationFailureMessage = new LogMessage(
        "Account Creation failed", new String[] { "errorMessage" });

    private static final LogMessage switchViewErrorMessage = new LogMessage(
        "Switch View Error Info", new String[] { "viewConfig",
            "viewConfigName", "fromView", "toView" });

    /**
     * MessageFormat pattern for the profiler name in switchView; {0} is the metric category and
     * {1} the metric action.
     */
    private static final String switchViewFormat = "ActionUtil SwitchView -  from {0} to {1}";

    private static final String switchViewErrorKey="SwitchViewError";

    /**
     * The action name and target package handed to SwitchAppAction in launchStore.
     */
    private static final String switchStoreActionName = "SwitchStoreAction";
    private static final String storePackageName = "com.torvolor.store";

    public static final String upsellName = "upsell";
    public static final String existingMemberSigninName = "EXISTING_MEMBER_SIGNIN";
    private static final String grokTooltipPath = "home?tooltip=gr";

    /**
     * 30 * 1000 = 30000 ms. When the timer fires it only logs, hides the indicator and re-enables
     * the panel; it does not touch the request in flight.
     */
    private static final int ACTIVATE_TIMEOUT_MS = 30 * 1000;
    /**
     * Key shared by the show and hide calls of the progress indicator; both must use the same key
     * for the hide to match the show.
     */
    private static final String activateClientIdKey = "BW_ACTIVATE_CLIENT_ID";

    private static final String grokEInkMetricGroup = "GrokEInk";
    protected static final String grokCreateAccountEvent = "grokCreateAccount";
    public static final String nextActionName = "NextAction";
    public static final String skipActionName = "SkipAction";
    public static final String upsellActivateName = "UpsellActivate";

    /**
     * Switches to the store app, with the switch bracketed by an "EInkStore" transition started
     * under el. The action is fired with a null event.
     */
    public static void launchStore(String el)
    {
        SwitchAppAction launchStoreAppAction = new SwitchAppAction(
            switchStoreActionName, storePackageName);
        ReadingStreams.startTransition(el, "EInkStore");
        launchStoreAppAction.actionPerformed(null);
        ReadingStreams.endTransition("EInkStore");
    }

    public static void showUpsellActivation()
    {
        // Records that the upsell screen was skipped (skip 1, next 0) before home opens at the
        // Grok tooltip path.
        logGrokMetric(upsellActivateName, skipActionName, 1);
        logGrokMetric(upsellActivateName, nextActionName, 0);
        BookletUtils.launchHomeWithPath(BookWizardBooklet.getInstance(), grokTooltipPath);
        // switch to the home view and display tooltip
    }
    
    // The headers' close button's action; see createCloseAction.
    public static AbstractAction createExitAction(final String el) { return createCloseAction(el); }

    /**
     * Returns the same icon-only close action as createCloseAction; the name does not change what
     * it does.
     */
    public static AbstractAction createScreenMetric(final String el) { return createCloseAction(el); }

    /**
     * Also returns createCloseAction's close action, not a title.
     */
    public static AbstractAction getTitle(final String el) { return createCloseAction(el); }

    /**
     * Creates a close action for exiting the current view.
     * @param el current view el
     */
    public static AbstractAction createCloseAction(final String el)
    {
        // A null name with the close icon gives a button that shows only the icon.
        return new AbstractAction(null, KindleIconFactory.getCloseIcon())
        {
            public void actionPerformed(ActionEvent e)
            {
                // The click is recorded under the calling view's el before the "EInkHome"
                // transition wraps the home launch.
                ReadingStreams.recordEvent(el, "CloseClicked");
                ReadingStreams.startTransition(el, "EInkHome");
                ActionUtils.launchHome(BookWizardBooklet.getInstance());
                ReadingStreams.endTransition("EInkHome");
                // Counter detail is built from the view el. For example, el "Genres" gives
                // "LaunchEInkHomeByClickingCloseButtonFromGenres".
                DeviceMetricsCapture.incrementCounter(
                    "BookWizardCloseAction",
                    new StringBuffer("LaunchEInkHome")
                        .append("ByClickingCloseButtonFrom")
                        .append(el).toString());
                // Cleanup runs after home is launched: downloaded images are deleted
                // asynchronously and pending cover downloads are cancelled, as closeWizard also
                // does.
                FileUtil.deleteImagesAsync();
                CoverImageDownloader.getInstance().cancelAllDownloads();
            }
        };
    }

    /** Ends the wizard: home is launched, then its images and pending cover downloads are dropped. */
    public static void closeWizard()
    {
        ActionUtils.launchHome(BookWizardBooklet.getInstance());
        FileUtil.deleteImagesAsync();
        CoverImageDownloader.getInstance().cancelAllDownloads();
    }

    /**
     * Shows the view named by the metadata and returns its controller. A profiler and a
     * reading-stream transition wrap the switch. The end transition and the success counter run
     * only if showView returns normally. On an exception the error is logged, an error counter is
     * bumped and an error screen is shown, and the controller is still returned. Because the catch
     * handles every Exception, profiler.dump runs on both paths.
     */
    public static ViewController switchView(SwitchViewMetadata metadata,
        MetricInfo metricInfo)
    {
        MessageFormat el = new MessageFormat(switchViewFormat);
        // For example, category "Welcome" and action "Next" name the profile "ActionUtil
        // SwitchView -  from Welcome to Next".
        Profiler profiler = new Profiler(
            el.format(new Object[] { metricInfo.getCategory(),
                metricInfo.getAction() }), LogUtil.PERF_LOG);

        // When the flag is set, the named view is reset before its controller is fetched.
        if (metadata.isFlag())
        {
            ViewController.resetView(BookWizardBooklet.getInstance(),
                metadata.getViewName());
        }
        ReadingStreams.startTransition(metricInfo.getCategory(), metricInfo.getAction());
        ViewController viewController = ViewController.getViewController(
            BookWizardBooklet.getInstance(), metadata.getViewConfig());

        try
        {
            LOG.info("Switching view : " + metadata.getViewName());
            viewController.showView(metadata.getData());
            ReadingStreams.endTransition(metricInfo.getAction());
            DeviceMetricsCapture.incrementCounter(metricInfo.getLabel(),
                metricInfo.getDetail());
        }
        catch (Exception e)
        {
            LOG.logError(switchViewErrorMessage,
                new String[] { metadata.getViewConfig().toString(),
                    metadata.getViewName(), metricInfo.getCategory(),
                    metricInfo.getAction() }, "Error occurred in switching views", e);
            // Error counter detail is label, detail and "Error" joined by underscores. For
            // example, label "BW" and detail "Next" give "BW_Next_Error".
            DeviceMetricsCapture.incrementCounter("BookWizardSwitchViewError", new StringBuffer(metricInfo.getLabel()).append(
                '_').append(metricInfo.getDetail()).append('_').append("Error").toString());
            ErrorUtils.showUnexpectedError(metricInfo.getCategory(), switchViewErrorKey);
        }
        profiler.dump();
        return viewController;
    }
    
    /**
     * Attach the profile of the customer to an e-ink device
     * 
     * @param clientId The Goodreads user entered client ID
     */
    public static void createGrokAccount(String clientId)
    {
        // The booklet's context and content panel are captured up front so the timer callback can
        // re-enable the same panel.
        final BookWizardBooklet booklet = BookWizardBooklet.getInstance();
        final BookletContext context = booklet
                .getBookletContext();
        final JPanel panel = booklet.getDisplayController()
                .getContentPanel();
        
        // Runs once, on the Swing event thread, if execute has not returned and stopped it within
        // ACTIVATE_TIMEOUT_MS.
        final Timer activateTimeoutTimer = new Timer(ACTIVATE_TIMEOUT_MS,
            new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    LOG.logError(accountCreationFailureMessage,
                        new String[] { "The transaction has timed out" }, null, null);
                    ChromeUtils.hideProgressIndicator(booklet.getBookletContext(),
                        activateClientIdKey);
                    setPanelEnabled(panel, true);
                }
            });
        activateTimeoutTimer.setRepeats(false);
        
        // If GrokService is missing, the method returns before the panel is disabled or the timer
        // is started, so the UI is left unchanged.
        GrokService grokService = context.getService(GrokService.class);
        if (grokService == null)
        {
            LOG.logWarning(Log.SERVICE_NOT_FOUND, new String[] { "GrokService" }, null);
            return;
        }

        // The panel is disabled so no second request can be sent while this one is pending. The
        // error paths and the timer turn it back on; the success path leaves it off, since the
        // wizard completes.
        setPanelEnabled(panel, false);
        com.amazon.kindle.apps.util.CommunicationUtils.checkConnectivity(booklet, false);
        
        ChromeUtils.showProgressIndicator(context,
            activateClientIdKey);
        activateTimeoutTimer.start();
        GrokServiceResponse grokResponse = null;
        
        PostAccountLinkRequest request = new PostAccountLinkRequest();
        // Tracking headers give the current view name and content source key; see
        // GrokTrackingInfo.
        GrokServerUtil.addTrackingHeaders(request, new GrokTrackingInfo());
        request.setApplicationId("bw.eink");
        request.setClientId(clientId);
        // A blocking call. The timer is stopped and the indicator hidden right after it returns,
        // whatever the response holds.
        grokResponse = grokService.execute(request);
        activateTimeoutTimer.stop();
        ChromeUtils.hideProgressIndicator(booklet.getBookletContext(),
            activateClientIdKey);
        
        // Parsing or checking the response throws KCWServiceException for a missing or non-200
        // response; that goes to handleGrokError. Any other exception, such as a body that is not
        // a JSON object, is handled here.
        try
        {
            handleGrokResponse(grokResponse);
            ActionUtils.completeWizard(BookWizardBooklet.getInstance(), true);
        }
        catch (KCWServiceException e)
        {
            handleGrokError(e);
        }
        catch (Exception e)
        {
            setPanelEnabled(panel, true);
            LOG.logError(accountCreationFailureMessage,
                new String[] { "General error" }, null, e);
            logGrokMetric(grokCreateAccountEvent,
                "grokCreateAccountFailure", 1);
        }
    }
    
    /**
     * Turns a raw response into either a stored profile URI or a KCWServiceException. The caller
     * sorts exceptions by status code. Example: a 409 response becomes an exception with code 409,
     * which handleGrokError shows as "account exists".
     */
    private static void handleGrokResponse(GrokServiceResponse grokResponse)
            throws KCWServiceException
    {
        if (grokResponse == null)
        {
            throw new KCWServiceException(null);
        }
        if(grokResponse.getResponseCode() != HttpURLConnection.HTTP_OK)
        {
            throw new KCWServiceException(grokResponse.getResponseBody(),
                    grokResponse.getResponseCode());
        }

        // Parses the 200 body as a JSON object and reads its "profile_uri" string. A body that
        // does not parse to an object fails here with a non-KCW exception.
        JSONObject reponse = (JSONObject)JSONValue.parse(grokResponse.getResponseBody());
        String profileUri = (String) reponse.get("profile_uri");
        // The success metric is logged only after the URI is stored in the Grok cache.
        GrokCacheManager.setProfileUri(profileUri);
        logGrokMetric(grokCreateAccountEvent,
            "grokCreateAccountSuccess", 1);
    }
    
    /**
     * Shows the user why linking failed and logs a matching metric. A 409 status leads to the
     * account-exists dialog, which offers sign-in. Any other status leads to a generic error
     * dialog built from GrokResources. Both branches then re-enable the content panel that
     * createGrokAccount disabled.
     */
    private static void handleGrokError(KCWServiceException e)
    {
        if (e.getStatusCode() == HttpURLConnection.HTTP_CONFLICT)
        {
            // If the response code is 409 it means the customer is
            // attempting to link an existing goodreads account.
            LOG.logError(accountCreationFailureMessage,
                new String[] { "Account already exists" }, null, e);
            logGrokMetric(grokCreateAccountEvent,
                "grokCreateAccountFailureAccountExists", 1);
            // postDialog(true) is what displays the dialog; its buttons are set up in
            // AccountExistsDialog.initGUI.
            AccountExistsDialog accountExistsDialog = new AccountExistsDialog();
            accountExistsDialog.postDialog(true);
        }
        else
        {
            logGrokMetric(grokCreateAccountEvent,
                "grokCreateAccountFailure", 1);
            LOG.logError(accountCreationFailureMessage,
                new String[] { "Unknown error from KCW Service" }, null, e);

            ResourceBundle grokResources = ResourceBundle
                    .getBundle("com.amazon.kindle.control.resources.GrokResources");
            ConfirmationDialog.showDialog(BookWizardBooklet.getInstance()
                    .getBookletContext().getName(), grokResources
                    .getString("DefaultGrokLandingView.unknown.error.text"),
                grokResources
                    .getString("DefaultGrokLandingView.unknown.error.title"),
                0);
        }
        // The panel is looked up again from the booklet rather than passed in. It is the same
        // display controller's panel that createGrokAccount disabled.
        setPanelEnabled(BookWizardBooklet.getInstance()
            .getDisplayController().getContentPanel(), true);
    }
    
    /**
     * The change is posted to the Swing event thread with invokeLater, so it takes effect after
     * the current event finishes rather than at once. A null panel is ignored.
     */
    private static void setPanelEnabled(final JPanel panel, final boolean enabled)
    {

        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                if (panel != null)
                {
                    panel.setEnabled(enabled);
                }
            }
        });

    }
    
    /**
     * Logs one value under the "GrokEInk" group. Screens log 1 for the chosen action and 0 for the
     * other, as showUpsellActivation and the sign-in button do.
     */
    public static void logGrokMetric(String source, final String action,
            final int value)
    {
        DeviceMetricLogger.logMetric(grokEInkMetricGroup, source,
            action, value,
            null, 0, 0);
    }

    /** Records the user's choice on a screen (1 chosen, 0 not) as a metric. */
    public static void setAction(String source, String action, int value) { logGrokMetric(source, action, value); }

    /**
     * Supplies the two Goodreads tracking headers for the account-link request. The constructor
     * casts the booklet's display controller to ViewController, so that controller must be a
     * ViewController.
     */
    private static class GrokTrackingInfo implements GrokTrackingProvider
    {

        private AbstractContentSource contentSource;
        private DisplayController displayController;

        GrokTrackingInfo()
        {
            displayController = BookWizardBooklet.getInstance().getDisplayController();
            ViewController viewController = (ViewController) displayController;
            contentSource = (AbstractContentSource) viewController
                    .getContentSource();
        }

        @Override
        public String[] getTrackingKeys()
        {
            return (new String[] { "x-gr-application-page",
                "x-gr-application-component" });
        }

        /**
         * "x-gr-application-page" returns the current view name and "x-gr-application-component"
         * returns the content source key. Unknown keys, and missing controller or source, give
         * null.
         */
        @Override
        public String getValue(String key)
        {
            if ("x-gr-application-page".equals(key))
            {
                return (displayController != null ? displayController.getCurrentViewName()
                        : null);
            }
            else if ("x-gr-application-component".equals(key))
            {
                return (contentSource != null ? contentSource.getKey() : null);
            }
            return null;
        }
    }

    /**
     * Confirmation dialog shown on a 409, with Cancel and Sign In buttons. Its text comes from
     * ViewResources.
     */
    private static class AccountExistsDialog extends ConfirmationDialog
    {

        public AccountExistsDialog()
        {
            super(BookWizardBooklet.getInstance().getBookletContext().getName());
            initGUI();
        }

        private void initGUI()
        {
            final ResourceBundle rb = ResourceBundle
                .getBundle("com.amazon.ebook.bookwizard.resources.ViewResources");
            BookWizardBooklet.getInstance();
            setTitleBarEnabled(true);
            setTitle(rb.getString("goodreads_account_exists_dialog.title.label"));
            setMessage(rb.getString("goodreads_account_exists_dialog.message.label"));

            final CommandBar cmdBar = getCommandBar();
            final String signinButtonText = rb
                    .getString("goodreads_account_exists_dialog.signin.button.label");

            final JButton cancelButton = DialogUtils.createCancelButton(this);
            // Sign-in logs next 1 and skip 0, using the current view name as the source, then
            // launches the upsell feature at the existing-member sign-in entry.
            final JButton signInButton = DialogUtils.createButton(new AbstractAction()
            {
                public void actionPerformed(ActionEvent e)
                {
                    String viewFrom = BookWizardBooklet.getInstance().getDisplayController()
                        .getCurrentViewName();
                    ActionUtil.logGrokMetric(viewFrom, ActionUtil.nextActionName,
                        1);
                    ActionUtil.logGrokMetric(viewFrom, ActionUtil.skipActionName, 0);
                    ActionUtils.launchFeature(BookWizardBooklet.getInstance(),
                        ActionUtil.upsellName,
                        ActionUtil.existingMemberSigninName);
                }
            }, signinButtonText);
            // The button's component name is set to its visible label text.
            signInButton.setName(signinButtonText);

            cmdBar.add(cancelButton);
            cmdBar.add(signInButton);

            // Bounds are set last so the preferred size includes the title, message and both
            // buttons.
            setDialogBounds(getPreferredDialogBounds());
        }
    }
}
