/*
 * Drives the sharing flow for one book. The constructor refreshes share settings, builds the
 * dialog model from the book metadata, extras and entry point, and records the share start.
 * showMenuDialog posts a menu of the enabled sharing apps. createAndShowDialog posts an email or
 * WeChat view directly and hands every other network to ShareDialogLegacyFactory.
 * resumeShareDialog rebuilds a network dialog from saved extras. postShareDialog, hideDialog and
 * arH act on the view that createAndShowDialog sets, so an email or WeChat dialog must have been
 * created first.
 */
package com.amazon.ebook.readersharing.control;

import com.amazon.ebook.booklet.reader.history.HistoryAdapter;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.ITableViewer;
import com.amazon.ebook.readersharing.dialog.SharingDialog;
import com.amazon.ebook.readersharing.limits.SharingLimitsManager;
import com.amazon.ebook.readersharing.metrics.ReadingStreamsUtil;
import com.amazon.ebook.readersharing.model.ShareDialogModel;
import com.amazon.ebook.readersharing.model.SocialNetworkResumeEnum;
import com.amazon.ebook.readersharing.service.ReaderSharingService;
import com.amazon.ebook.readersharing.service.ShareEntryPointEnum;
import com.amazon.ebook.readersharing.service.ShareMetadata;
import com.amazon.ebook.readersharing.service.ShareTypeEnum;
import com.amazon.ebook.readersharing.service.SharedText;
import com.amazon.ebook.readersharing.service.SharingPerfMetricsManager;
import com.amazon.ebook.readersharing.service.SocialSharingAppEnum;
import com.amazon.ebook.readersharing.serviceimpl.OOBEConnectLaunchHandler;
import com.amazon.ebook.readersharing.serviceimpl.RestoreShareDialogCommand;
import com.amazon.ebook.readersharing.serviceimpl.ShareActionHandler;
import com.amazon.ebook.readersharing.sharesettings.ShareSettingsHandler;
import com.amazon.ebook.readersharing.view.EmailRecipientDialogView;
import com.amazon.ebook.readersharing.view.EmailShareDialogView;
import com.amazon.ebook.readersharing.view.ShareDialogView;
import com.amazon.ebook.readersharing.view.ShareMenuAction;
import com.amazon.ebook.readersharing.view.ShareMenuDialogView;
import com.amazon.ebook.readersharing.view.WeChatShareDialogView;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.identity.Marketplace;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.social.SocialNetwork.SocialNetworkType;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.stream.Collectors;

public class ShareDialogController {
    private final static Log LOG = Log.getLogger("ShareDialogController");

    /**
     * Has two fields, asin and marketplace, which showMenuDialog fills in that order.
     */
    final private static LogMessage launchMenuLogMessage = new LogMessage("LaunchMenuDialogSuccessfully",
            new String[] {"asin", "marketplace"});

    private final ShareDialogModel shareDialogModel;
    private final ReaderSDK readerSdk;

    private final BookletContext bookletContext;
    private final Booklet booklet;
    /**
     * Set only by createAndShowDialog for email or WeChat. It is null until then and is not
     * replaced for other networks.
     */
    private ShareDialogView shareDialogView;
    private final BookMetadata bookMetadata;

    private final Map extras;
    private final HistoryAdapter historyAdapter;
    private final ShareSettingsHandler shareSettingsHandler;
    private final Marketplace marketplace;

    /**
     * Set by showMenuDialog. createSharingDialog passes this view's close action to the factory,
     * or null when the menu was never shown.
     */
    ShareMenuDialogView shareMenuDialogView;
    private EmailRecipientDialogView emailRecipientDialogView;

    private ShareEntryPointEnum entryPoint;
    private ReaderSharingService readerSharingService;
    private SharingPerfMetricsManager perfMetricsManager;
    /**
     * May be null; commit checks it before use.
     */
    private SharingLimitsManager limitsManager;
    private RestoreShareDialogCommand restoreShareDialogCommand;

    /**
     * The steps run in order: settings are refreshed before the model is built, then a
     * reading-streams event named after the entry point is recorded, and then a perf share-start
     * carrying the model's share type. entryPoint must be non-null because its name is read here.
     */
    public ShareDialogController(final ReaderSDK readerSdk, final Booklet booklet, final BookMetadata bookMetadata,
            final Map extras, final HistoryAdapter historyAdapter, final RestoreShareDialogCommand restoreDialogCommand,
            final ShareSettingsHandler shareSettingsHandler, final ShareEntryPointEnum entryPoint, SharingLimitsManager limitsManager) {
        this.readerSdk = readerSdk;
        this.booklet = booklet;
        this.bookletContext = booklet.getBookletContext();
        this.bookMetadata = bookMetadata;
        this.extras = extras;
        this.marketplace = Framework.getService(Marketplace.class);
        this.historyAdapter = historyAdapter;

        this.restoreShareDialogCommand = restoreDialogCommand;
        this.shareSettingsHandler = shareSettingsHandler;
        this.shareSettingsHandler.refreshSettings();
        this.shareDialogModel = new ShareDialogModel(bookMetadata, extras, entryPoint);

        this.entryPoint = entryPoint;
        // The sharing service is looked up once here, and its perf metrics manager is reused by
        // every handler this controller builds.
        this.readerSharingService = Framework.getService(ReaderSharingService.class);
        this.perfMetricsManager = readerSharingService.getPerfMetricsManager();
        ReadingStreamsUtil.recordEvent(entryPoint.name());
        // Reads the share type from the model built just above, so the model must exist before
        // this call.
        this.perfMetricsManager.recordShareStart(entryPoint, this.shareDialogModel.getShareType());
        this.limitsManager = limitsManager;
    }

    public ShareDialogModel getShareDialogModel() {
        return shareDialogModel;
    }

    public ReaderSDK getReaderSdk() {
        return readerSdk;
    }

    /**
     * The title key is the base key plus the share type's suffix, so each share type needs its own
     * entry in the SharingResources bundle.
     */
    public ShareMenuDialogView createMenuDialogView() {
        ShareMenuDialogView view = new ShareMenuDialogView(this.readerSdk, bookletContext.getName());

        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.readersharing.dialog.resources."
                + "SharingResources");
        ShareTypeEnum shareTypeEnum = shareDialogModel.getShareType();
        String title = resources.getString("share.menu.dialog.title" + shareTypeEnum.getResourceSuffix());
        view.setTitle(title);

        return view;
    }

    public List getActionList() {
        Profiler profiler = new Profiler("ShareDialogController.getActionList");

        // One action is built per sharing app for the book. Disabled actions are dropped,
        // and the rest are sorted by ascending priority. The sort is stable, so equal priorities
        // keep the order the service returned.
        List actionList = readerSharingService.getSharingApps(bookMetadata.nI()).stream() //
                    .map(e -> new ShareMenuAction(ShareDialogController.this, e)) //
                    .filter(action -> action.isEnabled()) //
                    .sorted(Comparator.comparingInt(ShareMenuAction::getPriority)) //
                    .collect(Collectors.toList());

        profiler.dump("collected all the actions");
        return actionList;
    }

    /**
     * The menu view is kept in the field so that a network dialog created later can use its close
     * action.
     */
    public void showMenuDialog() {
        shareMenuDialogView = createMenuDialogView();
        shareMenuDialogView.setActions(getActionList());
        shareMenuDialogView.postDialog();
        // The log fills the asin field from the share metadata and the marketplace field from a
        // marketplace property.
        LOG.info(launchMenuLogMessage,
                    new String[] {
                            this.getShareDialogModel().getShareMetadata().getASIN(),
                            marketplace.getProperty("marketplace.obfuscated.id")
                    }, "Launched menu dialog successfully");
    }

    /**
     * shareDialogView is only set by the email or WeChat branch of createAndShowDialog; before
     * that it is null.
     */
    public void postShareDialog() {
        shareDialogView.showDialog();
    }

    /**
     * Uses the same view as postShareDialog, with the same requirement that it was set first.
     */
    public void hideDialog() {
        shareDialogView.hideDialog();
    }

    /**
     * a, given a recipient dialog view, delegates to setEmailRecipientDialogView.
     */
    public void a(final EmailRecipientDialogView dialog) { setEmailRecipientDialogView(dialog); }

    public ShareDialogView getShareDialogView() {
        return shareDialogView;
    }

    /**
     * a, given a social app, delegates to createAndShowDialog.
     */
    public void a(final SocialSharingAppEnum socialApp) { createAndShowDialog(socialApp); }

    /**
     * Creates and shows the sharing dialog for the given social app.
     * 
     * @param socialApp
     *            Social app to be launched for sharing
     */
    public void createAndShowDialog(final SocialSharingAppEnum socialApp) {
        // The profiler name ends with the app's enum name, for example createAndShowDialog.EMAIL.
        Profiler profiler = new Profiler("ShareDialogController.createAndShowDialog." + socialApp.name());
        // Email and WeChat get their own views, titled with the booklet name and posted at once.
        // Every other app is mapped to a social network type and goes through the legacy factory.
        if (SocialSharingAppEnum.EMAIL.equals(socialApp)) {
            final String dialogTitle = bookletContext.getName();
            shareDialogView = new EmailShareDialogView(dialogTitle, this, bookMetadata);
            shareDialogView.postDialog();

        } else if (SocialSharingAppEnum.WECHAT.equals(socialApp)) {
            final String dialogTitle = bookletContext.getName();
            shareDialogView = new WeChatShareDialogView(dialogTitle, this, bookMetadata);
            shareDialogView.postDialog();
        } else {
            // The app's enum name must match a SocialNetworkType name. That type is then mapped
            // back to an app, which is set on the metadata, and to its default resume step.
            final SocialNetworkType socialNetworkType = SocialNetworkType.fromName(socialApp.name());
            shareDialogModel.getShareMetadata().setSocialSharingApp(SocialSharingAppEnum.fromSocialNetworkType(socialNetworkType));
            SocialNetworkResumeEnum resumeFrom = SocialNetworkResumeEnum.fromSocialNetworkType(socialNetworkType);
            // silent is false here, so a network that is disabled in settings shows the linking
            // status before the linking flow launches.
            createSharingDialog(socialNetworkType, resumeFrom, false);
        }
        profiler.dump();

        // After the dialog is posted, a shared text passage is selected again in the reader from
        // its start to its end position.
        SharedText sharedText = shareDialogModel.getSharedText();
        if (sharedText != null) {
            ITableViewer tableViewer = readerSdk.getContentViewer().getTableViewer();
            // Returning here only skips the reselection; the dialog has already been posted.
            if (tableViewer == null) {
                return;
            }
            tableViewer.getSelection().select(sharedText.getStartPosition(), sharedText.getEndPosition(),
                    sharedText.getSelectionInfo());
        }
    }

    /**
     * Create the sharing dialog for given social network type and post it to
     * the user
     * 
     * @param socialNetworkType
     *            Social network type on which to share
     * @param resumeFrom
     *            step to resume the sharing from
     * @param silent
     *            true or false to control whether user is redirected to
     *            Sharing Link Status dialog
     */
    private void createSharingDialog(final SocialNetworkType socialNetworkType,
            SocialNetworkResumeEnum resumeFrom, boolean silent) {
        // A new launch handler and a new action handler are built on every call, both wired to
        // this controller's perf metrics manager. The action handler takes the grok setting as it
        // stands at this moment.
        OOBEConnectLaunchHandler launchHandler = new OOBEConnectLaunchHandler(extras, historyAdapter, restoreShareDialogCommand,
                                                    this.entryPoint, this.perfMetricsManager);
        ShareMetadata shareMetadata = shareDialogModel.getShareMetadata();
        ShareActionHandler shareActionHandler = new ShareActionHandler(bookMetadata, this.readerSdk, shareMetadata,
                                                    this.shareSettingsHandler.isGrokEnabled(), this.perfMetricsManager);
        // The factory returns null when it has gone to the linking flow instead of building a
        // dialog, so only a non-null dialog is posted.
        final SharingDialog dialog = ShareDialogLegacyFactory.create(ShareDialogController.this, socialNetworkType,
                resumeFrom, shareDialogModel, shareSettingsHandler, shareActionHandler, launchHandler, readerSdk,
                readerSdk.getTitle(), shareMenuDialogView == null ? null : shareMenuDialogView.getCloseAction(), silent, booklet, bookMetadata, getEntryPoint());
        if (dialog != null) {
            dialog.postDialog();
        }
    }

    /**
     * Shows the share dialog again, refreshed from the model, once the recipient or editing dialog opened
     * from it is closed.
     */
    public void arH() { shareDialogView.refreshView(); }

    /**
     * Posts the previous sharing dialog again from the social network and
     * resume step saved in the extras
     */
    public void resumeShareDialog() {
        // Nothing happens without a saved network name. The resume step defaults to that network's
        // own step and is replaced by the saved step when one is present.
        if (this.extras.containsKey("SHARE_SELECTED_SOCIAL_NETWORK")) {
            // Extras values are cast to String, so a value of another type throws
            // ClassCastException.
            SocialNetworkType socialNetworkType = SocialNetworkType.fromName((String)this.extras
                    .get("SHARE_SELECTED_SOCIAL_NETWORK"));
            SocialNetworkResumeEnum resumeFrom = SocialNetworkResumeEnum.fromSocialNetworkType(socialNetworkType);
            if (this.extras.containsKey("SHARE_DIALOG_RESUME_FROM")) {
                resumeFrom = SocialNetworkResumeEnum.fromString((String)this.extras
                        .get("SHARE_DIALOG_RESUME_FROM"));
            }
            // Silent mode means that if the network is disabled, no status indicator is shown and
            // the linking flow is not launched again.
            createSharingDialog(socialNetworkType, resumeFrom, true);
        }
    }


    /**
     * Stored only so that other views can read it back through the getter; this class does not
     * read it otherwise.
     */
    public void setEmailRecipientDialogView(EmailRecipientDialogView emailRecipientDialogView) {
        this.emailRecipientDialogView = emailRecipientDialogView;
    }

    public EmailRecipientDialogView getEmailRecipientDialogView() {
        return this.emailRecipientDialogView;
    }

    /**
     * Get the booklet context
     * 
     * @return booklet context
     */
    public BookletContext getBookletContext() {
        return bookletContext;
    }

    public Booklet getBooklet() {
        return booklet;
    }

    public ShareEntryPointEnum getEntryPoint() {
        return entryPoint;
    }

    /**
     * Forwards to the limits manager when one was supplied; when it is null this does nothing.
     */
    public void commit() {
        if (limitsManager != null) {
            limitsManager.commit();
        }
    }
}
