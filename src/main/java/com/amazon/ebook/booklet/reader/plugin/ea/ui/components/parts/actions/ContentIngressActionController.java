/*
 * Decides whether a detail dialog's ingress button offers a purchase, a read-now action or
 * nothing, and then configures that button. The constructor resolves the action type from the
 * read-now state, device policy and flags, and registers a close listener on the dialog frame.
 * init or performAction then runs the matching setup: buy setup waits for an asynchronous price
 * response before installing a BuyAction, while read-now setup builds a ReadNowButtonAction with
 * an executor and picks labels by content state. The inner ActionHost lets the executor and action
 * drive the link, dialog and error dialogs. Each setup path removes the close listener once it
 * configures the button.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.components.parts.actions;

import com.amazon.agui.swing.KDialog;
import com.amazon.ebook.booklet.reader.history.BackStackIntegratedAppLauncher;
import com.amazon.ebook.booklet.reader.plugin.ea.EndActionsPluginController;
import com.amazon.ebook.booklet.reader.plugin.ea.metrics.ReadNowMetricsEmitter;
import com.amazon.ebook.booklet.reader.plugin.ea.reftag.RefTag;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.parts.ContentIngressLink;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.DetailItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.Recommendation;
import com.amazon.ebook.booklet.reader.plugin.ea.util.BookStateFetcher;
import com.amazon.ebook.booklet.reader.plugin.ea.util.ErrorDialogDisplayer;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.store.service.ContentPriceInfo;
import com.amazon.ebook.store.service.ContentPriceServiceListener;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.content.readnow.ContentState;
import com.amazon.kindle.content.readnow.ReadNowService;
import com.amazon.kindle.content.readnow.ReadNowStateHandler;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.util.CatalogUtils;
import com.amazon.kindle.util.devicecontrols.DevicePolicyUtils;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.MessageFormat;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * ContentIngressActionController is responsible for setting action(s) for buy/read now button.
 * It is configured with a ContentIngressLink, which contains necessary references for buttons passed
 * as a parameter and logic for choosing which action to use for those buttons.
 */
public class ContentIngressActionController {
    private static final Log LOG = Log.getLogger("ContentIngressActionController");

    // needs a content ingress link
    private final ContentIngressLink link;
    /**
     * Set once by resolveActionType during construction; UNKNOWN makes performAction configure
     * nothing.
     */
    private ContentIngressActionType actionType;

    /**
     * Non-null whenever actionType is READ_NOW, because resolveActionType picks READ_NOW only
     * after its null check; setupReadNowButton relies on this.
     */
    private ReadNowStateHandler readNowState;
    private RefTag refTag;
    private DetailItem.ActiveDetailsDialogInfo dialogInfo;

    private KDialog dialog;
    private boolean readNowEnabled;
    private ReadNowMetricsEmitter metricsEmitter;
    /** WindowListener to track if the dialog was closed before the resource state
     * was resolved for the book */
    private WindowListener closeListener;

    /** the text to use in the supplemental link */
    private String supplementText = "";

    /** the source name for the supplement */
    private String sourceName;

    /**
     * Built from the link's ASIN and the dialog's cde type; its cde key and type are later used to
     * look up a downloaded catalog entry.
     */
    private Recommendation recommendation;

    public ContentIngressActionController(final ContentIngressLink link,
            RefTag refTag, DetailItem.ActiveDetailsDialogInfo dialogInfo, KDialog dialog,
            boolean readNowEnabled) {
        // Only a null link is rejected; a null dialog is allowed and simply gets no window
        // listeners.
        if (link == null) {
            throw new IllegalArgumentException("some of the required parameter is null");
        }

        this.link = link;
        this.refTag = refTag;
        this.dialogInfo = dialogInfo;
        this.recommendation = new Recommendation(link.getAsin(), dialogInfo.getCdeType());
        this.dialog = dialog;
        this.metricsEmitter = new ReadNowMetricsEmitter(dialogInfo.getCdeKey());
        this.readNowEnabled = readNowEnabled;

        // Runs after readNowEnabled, dialogInfo and metricsEmitter are assigned, because it reads
        // all three; moving it earlier would resolve every item to BUY.
        resolveActionType(link.getAsin());

        // Stays registered until a setup path removes it, and also unregisters itself on close, so
        // it emits at most once.
        this.closeListener = new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                ContentIngressActionController.this.dialog.getFrame().removeWindowListener(this);

                // check if new dialog has the button, if not emit data
                if (!link.getButton().isVisible()) {
                    ReadNowMetricsEmitter.ReadNowFMSchemaConfig config = metricsEmitter.createSchemaConfig();
                    config.setButtonName("No_Button");
                    config.setEventName("BookDetailDialogWithoutButtonContext");
                    metricsEmitter.emit(config);
                }
            }
        };

        if(this.dialog != null){
            this.dialog.getFrame().addWindowListener(this.closeListener);
        }
    }

    /**
     * Falls back to BUY when read-now is disabled, the service is absent, or no state handler is
     * found. BORROW and BORROWING become READ_NOW only when read-for-free is on, and UNKNOWN
     * otherwise. Among the other states, BORROW_INELIGIBLE and UNKNOWN give BUY, and ARCHIVED with
     * archive controls active gives UNKNOWN. Everything else gives READ_NOW; for example, ARCHIVED
     * with NO_CONTROLS gives READ_NOW.
     */
    private void resolveActionType(final String asin) {

        if (!readNowEnabled) {
            actionType = ContentIngressActionType.BUY;
            return;
        }

        ReadNowService readNowService = Framework.getService(ReadNowService.class);
        if(readNowService == null) {
            actionType = ContentIngressActionType.BUY;
            return;
        }

        // fetch the book's state
        readNowState = BookStateFetcher.getInstance().getHandler(asin, dialogInfo.getCdeType());
        if(readNowState == null) {
            actionType = ContentIngressActionType.BUY;
            return;
        }

        if (readNowState.getContentState() == ContentState.BORROW
                || readNowState.getContentState() == ContentState.BORROWING) {
            if (EndActionsPluginController.isReadForFreeEnabled()) {
                actionType = ContentIngressActionType.READ_NOW;
            } else {
                actionType = ContentIngressActionType.UNKNOWN;
            }
        } else {
            // Any policy status other than NO_CONTROLS for archived items counts as restricted.
            boolean controlsEnabled = DevicePolicyUtils.getControlStatusForAction(
                    "isArchivedItemsDisabled")
                            != DevicePolicyUtils.ControlStatus.NO_CONTROLS;
            boolean isArchived = readNowState.getContentState() == ContentState.ARCHIVED;
            if (!(readNowState.getContentState() == ContentState.BORROW_INELIGIBLE
                            || readNowState.getContentState() == ContentState.UNKNOWN
                            )) {
                if (!isArchived || !controlsEnabled) {
                    actionType = ContentIngressActionType.READ_NOW;
                } else {
                    actionType = ContentIngressActionType.UNKNOWN;
                }
            } else {
                // buy action for ineligible and unknown states
                actionType = ContentIngressActionType.BUY;
            }

            // This is the same condition that chose UNKNOWN above; the metric records why no
            // button is offered.
            if (isArchived && controlsEnabled) {
                // emit metric if blocked by content restriction
                final ReadNowMetricsEmitter.ReadNowFMSchemaConfig config = metricsEmitter.createSchemaConfig();
                config.setButtonName("No_Button");
                config.setEventName("BookDetailDialogWithoutButtonContext");
                config.setReason("ReadNowCloudBlocked");
                metricsEmitter.emit(config);
            }
        }
    }

    /**
     * Requests the price asynchronously, and the button changes only in onPriceReceived.
     * Unavailable and error responses are ignored, which leaves the button and the close listener
     * as they were, so a later close can still emit the no-button metric.
     */
    private void setupBuyButton() {
        EndActionsPluginController.contentPriceService.requestPrice(link.getAsin(),
                new ContentPriceServiceListener(){
            public void onPriceUnavailable(ContentPriceInfo data) {
            }
            public void onPriceError(ContentPriceInfo data) {
            }
            @Override
            public void onPriceReceived(ContentPriceInfo data) {
                // Responses for another ASIN, and prices that are not displayable or not valid,
                // are dropped.
                if(data.getAsin().equals(link.getAsin()) && data.isDisplayable() && data.isValid()){

                    // create buy button text and update the button
                    if(!data.isKUEligible()){
                        link.getContext().onActionAvailable();
                        String price = ResourceLoader.getString("buybook.button.text.buynow.price");
                        // MessageFormat fills {0} in the loaded pattern with the formatted price,
                        // so a pattern "Buy {0}" and a price "2.99" yield "Buy 2.99".
                        price = MessageFormat.format(price, data.getFormattedPrice());
                        JButton buyButton = link.getButton();

                        if(buyButton != null){
                            buyButton.setAction(createBuyAction(data));
                        }

                        // The button is now configured, so the close listener must no longer
                        // report a missing button.
                        if(dialog != null){
                            dialog.getFrame().removeWindowListener(closeListener);
                        }

                        // The label is set after setAction, so the action's properties do not
                        // replace it.
                        link.setButtonText(price, false);

                        // emit metric that the buy button is shown
                        final ReadNowMetricsEmitter.ReadNowFMSchemaConfig config = metricsEmitter.createSchemaConfig();
                        config.setButtonName("Buy");
                        config.setEventName("ButtonShown");
                        metricsEmitter.emit(config);

                    }
                }
            }
        });
    }

    /**
     * Relies on readNowState being non-null, which READ_NOW guarantees. A single config collects
     * the supplement source and the button and event names across the branches below, and is
     * emitted once at the end.
     */
    private void setupReadNowButton()
    {
        final JButton button = link.getButton();
        // The host and executor are shared by the button action and by the dialog listeners added
        // below.
        final ActionHost host = new ActionHost();

        final ReadNowActionExecutor executor = new ReadNowActionExecutor(host,
                metricsEmitter, recommendation);

        ReadNowMetricsEmitter.ReadNowFMSchemaConfig config = metricsEmitter.createSchemaConfig();

        final ReadNowButtonAction action = new ReadNowButtonAction(readNowState,
                executor, host, link.getAsin(), dialogInfo.getCdeType(), metricsEmitter);

        //get supplementary text
        if (!EndActionsPluginController.isReadForFreeEnabled())
        {
            // With read-for-free off there is no supplement, and sourceName keeps whatever value
            // it had.
            supplementText = "";
        }
        else if(readNowState.getOwnershipTypes() != null &&
                readNowState.getOwnershipTypes().contains(21))
        {
            link.getContext().onActionAvailable();
            supplementText = ResourceLoader.getString("detaildialog.button.readNowForFree.ku.label");
            sourceName = "KindleUnlimited";

            // set supplementary source for metric
            config.setSupplementSource("KindleUnlimited");
        }
        else if(readNowState.getOwnershipTypes() != null &&
                readNowState.getOwnershipTypes().contains(22))
        {
            link.getContext().onActionAvailable();
            supplementText = ResourceLoader.getString("detaildialog.button.readNowForFree.prime.label");
            sourceName = "PrimeReading";

            // set supplementary source for metric
            config.setSupplementSource("PrimeReading");
        }
        else
        {
            // When neither ownership type matches, the source name is None and the supplement
            // stays empty.
            sourceName = "None";
        }

        // without a supplement text, show the supplementary message instead
        String supplementryText;
        // Subtitle and supplement are mutually exclusive: an empty supplement puts the
        // supplementary message into the subtitle, and otherwise the subtitle is empty.
        if (StringUtil.isEmpty(supplementText)) {
            link.getContext().onActionAvailable();
            supplementryText = ResourceLoader.getString("detailDialog.readNow.supplementry.message");
        } else {
            supplementryText = "";
        }

        // Swaps the no-button close listener for one that detaches the executor's listeners when
        // the frame closes, so they do not outlive the dialog.
        if (dialog != null) {
            dialog.getFrame().removeWindowListener(closeListener);
            // remove all the listeners when the dialog is closed
            dialog.getFrame().addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosed(WindowEvent e) {
                    dialog.getFrame().removeWindowListener(this);
                    executor.removeListeners();
                }
            });
        }

        // Branch order matters: DOWNLOADING is tested before the catalog lookup, and a downloaded
        // entry wins over BORROW and BORROWING. In-progress states get a disabled queued label.
        if (readNowState.getContentState() == ContentState.DOWNLOADING) {
            link.getContext().onActionAvailable();
            updateButton(button, action, ResourceLoader.getString("detailDialog.downloading.queued"),
                    supplementryText, true, supplementText);
            if (dialog != null) {
                // check when state gets updated
                dialog.getFrame().addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowActivated(WindowEvent e) {
                        // check download state when the dialog is active
                        executor.refreshState(readNowState);
                        dialog.getFrame().removeWindowListener(this);
                    }
                });
            }
        }
        else if(CatalogUtils.getDownloadedEntry(recommendation.getCdeKey(), recommendation.getCdeType()) != null) {
            link.getContext().onActionAvailable();
            updateButton(button, action, ResourceLoader.getString("detaildialog.button.readNow.label"),
                    supplementryText, false, supplementText);

            config.setButtonName("ReadNow");
            config.setEventName("ButtonShown");
        }
        else if (readNowState.getContentState() == ContentState.BORROW) {
            link.getContext().onActionAvailable();
            updateButton(button, action, ResourceLoader.getString("detaildialog.button.readNowForFree.label"),
                    supplementryText, false, supplementText);

            config.setButtonName("ReadForFree");
            config.setEventName("ButtonShown");

        } else if (readNowState.getContentState() == ContentState.BORROWING) {
            link.getContext().onActionAvailable();
            updateButton(button, action, ResourceLoader.getString("detailDialog.downloading.queued"),
                    supplementryText, true, supplementText);
            if (dialog != null) {
                // check when state gets updated
                dialog.getFrame().addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowActivated(WindowEvent e) {
                        // check download state when the dialog is active
                        executor.refreshState(readNowState);
                        dialog.getFrame().removeWindowListener(this);
                    }
                });
            }
        } else if (readNowState.getContentState() != ContentState.UNKNOWN) {
            link.getContext().onActionAvailable();
            updateButton(button, action, ResourceLoader.getString("detaildialog.button.readNow.label"),
            supplementryText, false, supplementText);

            config.setButtonName("ReadNow");
            config.setEventName("ButtonShown");
        }

        // The downloading and borrowing branches set no button or event name, so no shown metric
        // is sent for them.
        if (readNowState.getContentState() != ContentState.DOWNLOADING &&
                readNowState.getContentState() != ContentState.BORROWING) {
            metricsEmitter.emit(config);
        }
    }

    /**
     * The action is installed before prepareForUpdate and the texts, so the link's label, subtitle
     * and supplement are the last changes applied. A null button still has its link texts updated.
     */
    private void updateButton(JButton button, Action action, String actionLabel,
            String subtitle, boolean isDisabled, String supplement) {
        if (button != null) {
            button.setAction(action);
        }

        link.prepareForUpdate();

        link.setSubtitle(subtitle);
        link.setSupplement(supplement, false);
        link.setButtonText(actionLabel, isDisabled);
    }

    /** Sets the button up for the resolved action (the link's name for performAction). */
    public void init() {
        performAction();
    }

    /**
     * UNKNOWN configures nothing, which leaves the button as the link prepared it and keeps the
     * close listener registered.
     */
    public void performAction(){
        if(ContentIngressActionType.BUY == this.actionType){
            setupBuyButton();
        }
        else if (ContentIngressActionType.READ_NOW == this.actionType)
        {
            setupReadNowButton();
        }
    }

    /**
     * Protected so a subclass can supply a different action; the default binds the price to the
     * link's context, the ref tag and the shared emitter.
     */
    protected Action createBuyAction(ContentPriceInfo priceInfo){
        return new BuyAction(priceInfo, link.getContext(), refTag, metricsEmitter);
    }

    /**
     * @param cdeKey: the cdeKey to be evaluated
     * @param cdeType: the cdeType to be evaluated
     * @return true if the activeDetailsDialog matches the cdeKey/cdeType and is showing, false otherwise
     */
    private boolean matchesDetails(String cdeKey, String cdeType){
        // Key and type are compared with StringUtil.areEqual, and a match also needs the dialog to
        // be currently showing.
        if(dialogInfo == null){
            return false;
        }

        // Without a dialog there is nothing showing, so no item matches.
        if(StringUtil.areEqual(cdeKey,dialogInfo.getCdeKey()) &&
                StringUtil.areEqual(cdeType, dialogInfo.getCdeType()) &&
                this.dialog != null && this.dialog.isShowing()){
            return true;
        }

        return false;
    }

    /**
     * Get title from ActiveDetailsDialogInfo
     * @return dialogInfo.getTitle() or null if no dialogInfo exists
     */
    private String getTitle(){
        if(dialogInfo == null){
            return null;
        }
        return dialogInfo.getTitle();
    }

    /**
     * Builds the displayer input from the link's app id and ASIN plus the dialog title, which is
     * null without dialogInfo, and returns whatever the displayer reports.
     */
    private boolean showErrorDialog(ErrorDialogDisplayer.DialogType dialogType, String appOrKfcError, String source)
    {
        return ErrorDialogDisplayer.display(new ErrorDialogDisplayer.ErrorDialogDisplayerPojo(link.getContext().getAppId()
                , link.getAsin(), getTitle(), dialogType, appOrKfcError, source));
    }

    /**
     * Gives the read-now action and executor narrow access to this controller's link, dialog, ref
     * tag and source name; each dialog operation does nothing when dialog is null.
     */
    class ActionHost {

        public void setButtonText(String buttonText, boolean disabled) {
            link.setButtonText(buttonText, disabled);
        }

        public Context getContext() {
            return link.getContext();
        }

        public RefTag getRefTag() {
            return refTag;
        }

        public void setSubtitle(String subtitle) {
            link.setSubtitle(subtitle);
        }

        public void setSupplement(String supplement) {
            // An empty supplement restores the controller's own supplementText with a false flag;
            // a non-empty one is shown with a true flag.
            if (StringUtils.isEmpty(supplement)) {
                link.setSupplement(supplementText, false);
            } else {
                link.setSupplement(supplement, true);
            }
        }

        public void addDialogListener(WindowListener listener) {
            if (dialog != null) {
                dialog.getFrame().addWindowListener(listener);
            }
        }

        public void removeDialogListener(WindowListener listener) {
            if (dialog != null) {
                dialog.getFrame().removeWindowListener(listener);
            }
        }

        public void closeDialog() {
            if (dialog != null) {
                dialog.closeDialog();
            }
        }

        public void postDialog() {
            if (dialog != null) {
                dialog.postDialog();
            }
        }

        public String getSourceName() {
            // Read at call time, so callers see the value set by the latest setupReadNowButton.
            return ContentIngressActionController.this.sourceName;
        }

        public boolean showErrorDialog(ErrorDialogDisplayer.DialogType dialogType, String appOrKfcError, String source) {
            return ContentIngressActionController.this.showErrorDialog(dialogType, appOrKfcError, source);
        }

        public boolean matchesItem(String itemCdeKey, String itemCdeType) {
            return matchesDetails(itemCdeKey, itemCdeType);
        }

        /**
         * The click metric is emitted inside onLaunch with the sourceName current at launch, using
         * source as the button name and action as the event name.
         */
        public void launchExternalApp(final String source, final String action) {
            link.getContext().launchExternalApp(new BackStackIntegratedAppLauncher.ExternalAppCommand() {
                public void onLaunch() {
                    // emit metric that read now button is clicked.
                    ReadNowMetricsEmitter.ReadNowFMSchemaConfig config = metricsEmitter.createSchemaConfig();

                    config.setSupplementSource(sourceName);
                    config.setButtonName(source);
                    config.setEventName(action);

                    metricsEmitter.emit(config);
                }
            }, source, action);
        }
    }

    /**
     * Chosen once per controller; only BUY and READ_NOW lead to a setup method.
     */
    public static enum ContentIngressActionType{
        BUY,
        READ_NOW,

        /**
         * various UNKNOWN states have no action configured against them.
         * */
        UNKNOWN
    }
}
