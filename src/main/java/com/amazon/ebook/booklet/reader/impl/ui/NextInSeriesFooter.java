/*
 * Builds and drives a reader footer that promotes the next book in the open book's series, with
 * that book's identifier (asin2), title and authors taken from the series info stored for the open
 * book. A CardLayout panel switches among the buy command bar, a learn-more button, a message,
 * download progress, a repurchase view, and the open and download buttons. updateState picks the
 * first card from the catalog and transfer state; later callbacks from the price service, the
 * catalog listener, the buy runnable and the unbuy handler flip cards as a purchase advances. The
 * price held in priceInfo and buyAction is shared by price updates and by the buy and cancel
 * paths. register makes the footer the toolbar status provider, and unregister2 or the close
 * action hands back the value register received.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.agui.swing.CommandBar;
import com.amazon.agui.swing.KindleSeparator;
import com.amazon.agui.swing.plaf.kindle.KindleIconFactory;
import com.amazon.agui.swing.plaf.kindle.KindleSwingBidiUtilities;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.BuyFromContentDataPublisher;
import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.RepurchaseTimer;
import com.amazon.ebook.booklet.reader.plugin.content.BuyFromContentWirelessListener;
import com.amazon.ebook.booklet.reader.plugin.content.ContentFooterBuyAsinRunnable;
import com.amazon.ebook.booklet.reader.plugin.nextinseries.NextInSeriesInfo;
import com.amazon.ebook.booklet.reader.plugin.nextinseries.NextInSeriesInfoDataStoreAdapter;
import com.amazon.ebook.booklet.reader.plugin.nextinseries.NextInSeriesPriceTimer;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.provider.ToolBarStatusProvider;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;
import com.amazon.ebook.booklet.reader.sdk.util.UserActionLog;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderBidiUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.booklet.reader.utils.SwitchAppUtils;
import com.amazon.ebook.booklet.reader.utils.factory.CatalogEntryFactory;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.store.service.ContentPriceInfo;
import com.amazon.ebook.store.service.ContentPriceService;
import com.amazon.ebook.store.service.ContentPriceServiceListener;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.i18n.text.BidiUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.apps.util.CommunicationUtils;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.content.catalog.CatalogChangeEvent;
import com.amazon.kindle.content.catalog.CatalogChangeListener;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.content.catalog.ContentDownloader;
import com.amazon.kindle.identity.KindleIdentity;
import com.amazon.kindle.metrics.MetricsIdentifiers;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.util.devicecontrols.DevicePolicyUtils;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * Serves as the toolbar status provider that supplies this footer, as the handler for unbuy
 * responses, and as a listener for price results, which it filters to asin2.
 */
public class NextInSeriesFooter extends BuyFromFooter implements ToolBarStatusProvider,
                                                                 ContentPriceInfo.UnbuyResponseHandler,
                                                                 ContentPriceServiceListener {

    private static final Log LOG = Log.getLogger("NextInSeriesFooter");
    private ToolBarStatusProvider statusProvider;
    /**
     * getPriority returns this value; it is static and not final, so one assignment changes the
     * priority that every instance reports.
     */
    private static int priority = 5;

    /**
     * Card names for the open and download buttons; the other cards use the inline names
     * ACTION_KEY, LEARNMORE_KEY, MESSAGE_KEY, NOTIFICATION_KEY and REPURCHASE_KEY, which must
     * match the names given to cardPanel.add.
     */
    private static final String openKey = "OPEN_KEY";
    private static final String downloadKey = "DOWNLOAD_KEY";

    /**
     * Content type passed to every catalog lookup for asin2 and to ContentDownloader.
     */
    private static final String ebookType = "EBOK";
    /**
     * The view prefix goes to the command bar's details button, the buy prefix gets the device
     * type appended before the buy action opens the page, and the borrow prefix goes to the
     * learn-more button.
     */
    private static final String viewDpPrefix = "eink_nis_viewdp_";
    private static final String buyDpPrefix = "eink_nis_buydp_";
    private static final String borrowDpPrefix = "eink_nis_borrowdp_";

    /**
     * Passed to the price service in the constructor through setRefTagPrefixes.
     */
    private static final String buyTrackPrefix = "eink_NIS_buy_";
    private static final String unbuyTrackPrefix = "eink_NIS_unbuy_";

    private Book book;

    /**
     * Identifier of the promoted next book, read from seriesInfo. It differs from the inherited
     * asin, which holds the booklet context name and is what the unbuy success and failure
     * messages receive.
     */
    private String asin2;
    private final JPanel cardPanel;
    private final NextInSeriesFooterBuyAction buyAction;
    private final NextInSeriesFooterPanel footerPanel;
    private final FlexiMessageDisplayer messageDisplayer;
    /**
     * Loaded once in the constructor from the data store for the current book; SuppressAction
     * writes it back through a new adapter.
     */
    private NextInSeriesInfo seriesInfo = null;

    private final CatalogService catalogService;

    /**
     * Created lazily by showProgress, so at most one CatalogListener is registered; the listener
     * removes itself from the service once the book shows up.
     */
    private CatalogChangeListener catalogChangeListener;
    /**
     * Holds the details and buy buttons; updatePriceInfo relabels the buy action only while this
     * bar is visible.
     */
    private final CommandBar commandBar;

    /**
     * Order matters here. asin2 must be read from seriesInfo before fetchPriceInfo and the details
     * action use it. The price must be fetched before buyAction is built. footerPanel and every
     * card must exist before updateState chooses which card to show.
     */
    public NextInSeriesFooter(ReaderSDK readerSDK) {
        super();
        this.readerSDK = readerSDK;
        this.dataPublisher = new BuyFromContentDataPublisher();
        this.transferService = Framework.getService(TransferService.class);
        this.catalogService = (CatalogService)readerSDK.getService(CatalogService.class);
        this.contentPriceService = Framework.getService(ContentPriceService.class);
        contentPriceService.setRefTagPrefixes(buyTrackPrefix, unbuyTrackPrefix);
        // The booklet context name becomes the inherited asin, not the next book's identifier.
        this.asin = ((BookletContext)readerSDK.getBookletContext()).getName();
        this.book = readerSDK.getCurrentBook();
        this.seriesInfo = new NextInSeriesInfoDataStoreAdapter(this.book).loadInfo();
        this.asin2 = seriesInfo.getAsin();

        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.impl.ui.resources.BuyFromFooterResources");

        this.cardLayout = new CardLayout();
        this.cardPanel = new JPanel();
        cardPanel.setLayout(cardLayout);
        cardPanel.setPreferredSize(new Dimension(this.getWidth(), ((Integer)bundle.getObject("buyfromfooter.panel.button.height")).intValue()));

        this.repurchasePanel = createLogoPanel();

        commandBar = new CommandBar();
        commandBar.setButtonLayout(3);
        commandBar.setPreferredSize(new Dimension(this.getWidth(), ((Integer)bundle.getObject("buyfromfooter.panel.button.height")).intValue()));

        // This action opens the view-prefix page. createSubPanel later overwrites the
        // detailsAction field with a borrow-prefix action, so after construction the field holds
        // the learn-more button's action while the command bar keeps this one.
        detailsAction = createDetailsAction(asin2, viewDpPrefix);
        commandBar.add(detailsAction);
        priceInfo = fetchPriceInfo();
        buyAction = new NextInSeriesFooterBuyAction(priceInfo, getBuyText(priceInfo), readerSDK);
        // The command bar receives whatever DevicePolicyUtils returns for buyAction under that
        // store policy key, not buyAction itself.
        JButton buyButton = commandBar.add(DevicePolicyUtils.getPolicyEnforcedMenuAction("isKindleStoreDisabled", buyAction));
        ReaderAccessibilityUtils.setAccessibilityData(AccessibilityData.getBuyButtonData(), buyButton);
        commandBar.setStyle(1);
        commandBar.setBorder((Border)bundle.getObject("buyfromfooter.label.empty.border"));
        cardPanel.add(commandBar, "ACTION_KEY");
        cardPanel.add(createSubPanel(), "LEARNMORE_KEY");
        JPanel logoPanel = createCardContainer(cardPanel);

        // First card choice. A null price, or one that is not KU-eligible, shows the buy command
        // bar; a KU-eligible price shows the learn-more card with the repurchase logo visible.
        // updateState at the end may replace this choice.
        if(priceInfo == null || !priceInfo.isKUEligible()) {
            this.onRepurchaseReady();
        } else {
            this.showLearnMore();
        }

        // It can be created after the first card choice because onRepurchaseReady and
        // showLearnMore do not touch it, while refreshView and updateState do.
        this.footerPanel = this.new NextInSeriesFooterPanel(this.asin2);

        Border topBorder = (Border)bundle.getObject("buyfromfooter.label.empty.border");
        Border bottomBorder = (Border)bundle.getObject("buyfromfooter.label.empty.border");
        Border borderMessage = (Border)bundle.getObject("buyfromfooter.nis.message.panel.border");
        this.messageDisplayer = new FlexiMessageDisplayer();
        this.messageDisplayer.setPanelBorder(borderMessage);
        cardPanel.add(messageDisplayer, "MESSAGE_KEY");
        cardPanel.add(footerPanel, "NOTIFICATION_KEY");
        cardPanel.add(buildRepurchasePanel(topBorder, bottomBorder), "REPURCHASE_KEY");
        cardPanel.add(createOpenPanel(), openKey);
        cardPanel.add(createDownloadPanel(), downloadKey);
        setLayout(new BorderLayout());
        // The footer height comes from the combined-height resource. The card container sits at
        // the bottom, the series info in the center, and a thin separator on top.
        setPreferredSize(new Dimension(this.getWidth(), ((Integer)bundle.getObject("buyfromfooter.panel.combined.height")).intValue()));
        add(logoPanel, BorderLayout.SOUTH);
        add(createInfoPanel(), BorderLayout.CENTER);
        int thickness = ((Integer)bundle.getObject("buyfromfooter.inner.separator.thickness")).intValue();
        add(new KindleSeparator(SwingConstants.HORIZONTAL, thickness), BorderLayout.NORTH);
        // Runs last because it may call showOpen, showDownload or refreshView, and all of them
        // need the cards registered above and footerPanel set.
        this.updateState();

        this.wirelessListener = new BuyFromContentWirelessListener(readerSDK);

        setName("NextInSeriesFooter");
    }

    /**
     * Registers asin2 with the base class, then installs this footer as the toolbar status
     * provider. The value returned by setToolBarStatusProvider is kept so that unregister2 and
     * SuppressAction can hand it back.
     */
    public void register() {
        register(this.asin2);
        statusProvider = readerSDK.getUIController().setToolBarStatusProvider(this);
    }

    /**
     * Restores the provider saved by register; if register never ran, statusProvider is still null
     * and that null is what gets passed.
     */
    public void unregister2() {
        readerSDK.getUIController().setToolBarStatusProvider(statusProvider);
    }

    /**
     * Chooses the card from the catalog. A hit on the lookup with false shows Open. A hit only on
     * the lookup with true marks the progress panel as a cloud download and shows Download. With
     * neither, refreshView lets the transfer and repurchase state decide. It runs again after a
     * failed download or open to restore the right card.
     */
    private void updateState() {
        CatalogService cs = (CatalogService)readerSDK.getService(CatalogService.class);

        if (CatalogEntryFactory.getEntry(cs, asin2, ebookType, null, false) != null) {
            this.showOpen();
        } else if (CatalogEntryFactory.getEntry(cs, asin2, ebookType, null, true) != null) {
            if(footerPanel != null) {
                footerPanel.fromCloudDownload = true;
            } else {
                footerPanel.fromCloudDownload = false;
            }
            showDownload();
        }
        else {
            refreshView();
        }

    }

    /**
     * While RepurchaseTimer blocks asin2, the panel shows the repurchase wait. Otherwise a
     * transfer already known for asin2 switches to the progress card and reattaches the download
     * listener. With no transfer status nothing changes, and the card chosen earlier stays.
     */
    @Override
    void refreshView() {
        if(RepurchaseTimer.isBlocked(asin2)) {
            footerPanel.scheduleRepurchase();
        } else {
            TransferStatus status = getTransferStatus();
            if (status != null) {
                this.onTransferStatus(status);
                footerPanel.startDownload();
                onDownloadFinished();
                updatePanel(footerPanel);
            }
        }
    }

    /**
     * Starts the progress view and listens for downloads of asin2. Status code 5 shows the byte
     * counts; any other status, or null, calls showProgress(0.0F), which shows the plain
     * downloading text.
     */
    @Override
    void onTransferStatus(TransferStatus status) {
        this.footerPanel.startDownload();
        this.addDownloadListener(asin2);
        if(status != null && status.getStatus() == 5) {
            this.footerPanel.updateProgress(status.getBytesDownloaded(), status.getTotalBytes());
        }else{
            this.footerPanel.showProgress(0.0F);
        }
        onDownloadFinished();
    }

    /**
     * Reads the price for asin2 from the sidecar source of the current book; the constructor
     * treats a null result like a price that is not KU-eligible.
     */
    @Override
    ContentPriceInfo fetchPriceInfo() {
        ContentPriceService priceService = (ContentPriceService)readerSDK.getService(ContentPriceService.class);
        ContentPriceInfo plist = priceService.getPriceInfo(readerSDK.getCurrentBook(), asin2, ContentPriceService.PriceSource.SIDECAR);
        if(Log.isDebugEnabled()){
            LOG.debug("PriceInfo read from sidecar: " + plist);
        }
        return plist;
    }

    /**
     * Returns null when there is no book, no book info or no asin2, and refreshView then leaves
     * the view alone.
     */
    private TransferStatus getTransferStatus() {
        if (book != null && book.getBookInfo() != null && asin2 != null) {
            return findTransferStatus(asin2);
        }
        return null;
    }

    /**
     * Always stores the new price in the field and in buyAction, so a later tap uses it. The
     * visible UI changes only while the command bar is visible: a displayable KU-eligible price
     * switches to the learn-more card, and any other price only hides the repurchase logo and
     * leaves the current card.
     */
    @Override
    public void updatePriceInfo(ContentPriceInfo plist) {
        this.priceInfo = plist;
        buyAction.setPrice(plist);
        if (commandBar.isVisible()) {
            buyAction.setLabel(getBuyText(plist));
            if(plist != null && plist.isDisplayable() && plist.isKUEligible()) {
                showLearnMore();
            }
            else{
                setRepurchaseVisible(false);
            }
        }
    }

    /**
     * Connectivity changes go only to the progress panel.
     */
    @Override
    public void onConnectionChanged(boolean isOnline) {
        this.footerPanel.onConnectionChanged(isOnline);
    }

    /**
     * The repurchase logo is shown only with this card; the open, download and repurchase cards
     * hide it.
     */
    private void showLearnMore(){
        setRepurchaseVisible(true);
        cardLayout.show(cardPanel, "LEARNMORE_KEY");
    }

    /**
     * Progress panel for asin2; fromCloudDownload decides whether it uses the purchase layout or
     * the cloud-download layout.
     */
    public class NextInSeriesFooterPanel extends FooterPanel {

        /**
         * Set by DownloadAction and updateState and cleared by scheduleRepurchase and
         * cancelDownload, so a later purchase gets the thank-you layout again.
         */
        private boolean fromCloudDownload = false;

        public NextInSeriesFooterPanel(String asin) {
            super(asin);
        }

        /**
         * Marks the panel active and rewrites its labels. Progress 0.0 shows the plain downloading
         * text; any other value is boxed as a Float and placed into the download pattern, which
         * decides how it prints. The bundle is loaded again on every call.
         */
        @Override
        public synchronized void showProgress(float progress) {
            this.active = true;
            ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.impl.ui.resources.BuyFromFooterResources");
            if(progress == 0.0F) {
                this.progressLabel.setText(bundle.getString("buyfromfooter.downloading"));
            } else {
                String percentage = bundle.getString("buyfromfooter.download.pattern");
                this.progressLabel.setText(MessageFormat.format(percentage, new Float(progress)));
            }

            // the thank-you text is not shown when the book is downloaded from the cloud
            if(!this.fromCloudDownload) {
                this.endLabel.setText(bundle.getString("buyfromfooter.download.thankyou"));
                this.progressLabel.setBorder((Border)bundle.getObject("buyfromfooter.label.empty.border"));
                this.endLabel.setBorder((Border)bundle.getObject("buyfromfooter.label.empty.border"));
                this.ensureCancelText();
            }
            else {
                // Value 0 is SwingConstants.CENTER. The bottom panel is removed and the end and
                // link texts are cleared, so a cloud download shows neither the thank-you text nor
                // link text.
                this.progressLabel.setHorizontalAlignment(0);
                this.remove(this.bottomPanel);
                this.endLabel.setText("");
                this.linkLabel.setText("");
            }

            // Both layouts clear any connection message and drop the tap listener.
            this.connectionLabel.setText("");
            this.removeTapListener();

            // For any progress other than exactly 1.0, the catalog listener is registered once and
            // the progress card is brought forward; at 1.0 neither happens.
            if(progress != 1.0f) {
                if (catalogChangeListener == null) {
                    catalogChangeListener = new CatalogListener();
                    catalogService.addCatalogChangeListener(catalogChangeListener);
                }
                onDownloadFinished();
            }
        }

        /**
         * Both overrides reset fromCloudDownload before delegating, so the next showProgress uses
         * the purchase layout.
         */
        @Override
        public void scheduleRepurchase() {
            this.fromCloudDownload = false;
            super.scheduleRepurchase();
        }

        @Override
        public void cancelDownload() {
            this.fromCloudDownload = false;
            super.cancelDownload();
        }
    }

    /**
     * Ignores prices for other books and calls made while no book is loaded. The Swing changes in
     * updatePriceInfo are posted through the reader's invokeLater instead of running on the
     * calling thread.
     */
    @Override
    public void onPriceUpdated(final ContentPriceInfo info) {
        if (this.book != null && info.getAsin().equals(this.asin2)) {
            readerSDK.invokeLater(new Runnable() {
                @Override
                public void run() {
                    updatePriceInfo(info);
                }
            });
        }
    }

    /**
     * Failed and skipped price lookups leave the current price and card unchanged.
     */
    @Override
    public void onPriceFailed(ContentPriceInfo info) {
    }

    @Override
    public void onPriceSkipped(ContentPriceInfo plist) {}

    /**
     * Handles a tap on the price during a purchase download by cancelling the purchase. With
     * wireless off, or with a price that is null or not unbuyable, only the unbuy failure message
     * appears. Otherwise the steps run in this order: block repurchase of asin2, cancel the
     * transfer, cancel the pending buy runnable, reset the progress panel, and only then request
     * the unbuy.
     */
    @Override
    void showPriceInfo(final ContentPriceInfo plist) {
        UserActionLog.log(LOG, "CancelPurchase", this.book.getBookInfo().getASIN());
        if (!CommunicationUtils.isWirelessEnabled((Booklet)this.readerSDK.getBooklet())) {
            this.contentPriceService.showUnbuyFailure(this.readerSDK, this.book, this.asin);
        }
        else {
            if (plist != null && plist.getUnbuyInfo().isUnbuyable()) {
                RepurchaseTimer.schedule(this.asin2);
                cancelTransfer(this.asin2);
                if (this.buyAsinRunnable != null) {
                    this.buyAsinRunnable.cancel();
                }
                this.footerPanel.cancelDownload();
                // The unbuy runs on the shared pool with this footer passed as the response
                // handler, so onPurchaseAccepted or onPurchaseIgnored receives the outcome.
                final ThreadPool pool = ThreadPool.getInstance();
                pool.execute(new Runnable() {
                    @Override
                    public void run() {
                        plist.getUnbuyInfo().unbuy(NextInSeriesFooter.this);
                    }
                }, "NextInSeriesFooterUnbuy");
            }
            else {
                this.contentPriceService.showUnbuyFailure(this.readerSDK, this.book, this.asin);
            }
        }

    }

    /**
     * Both unbuy outcomes show a message for the booklet's asin and then let setup move the active
     * footer to the repurchase wait.
     */
    @Override
    public void onPurchaseIgnored() {
        contentPriceService.showUnbuyFailure(readerSDK, book, asin);
        this.setup(readerSDK, book);
    }

    @Override
    public void onPurchaseAccepted() {
        contentPriceService.showUnbuySuccess(readerSDK, book, asin);
        this.setup(readerSDK, book);
    }

    /**
     * Acts on whichever NextInSeriesFooter is the current toolbar provider, which need not be this
     * instance, and only when the given book is the one currently open; otherwise nothing happens.
     */
    @Override
    void setup(ReaderSDK readerSDK, Book book) {
        ToolBarStatusProvider provider = readerSDK.getUIController().getToolBarStatusProvider();
        if (provider instanceof NextInSeriesFooter && isSameBook(readerSDK.getCurrentBook(),book)) {
            final NextInSeriesFooter footer = (NextInSeriesFooter)provider;
            footer.footerPanel.scheduleRepurchase();
        }
    }

    /**
     * A toolbar status update only re-requests the price through refreshPrice.
     */
    @Override
    public void update() {
        this.refreshPrice();
    }

    @Override
    public JComponent getFooterComponent() {
        return this;
    }

    @Override
    public int getPriority() {
        return this.priority;
    }

    /**
     * Returns a fixed label, not a book identifier; the buy action passes this label to logEvent.
     */
    @Override
    public String getAsin() {
        return "NextInSeries";
    }

    @Override
    public BuyFromFooter.FooterPanel getFooterPanel() {
        return footerPanel;
    }

    /**
     * Despite its name, this only brings the progress card forward, and only when the progress
     * panel is not already showing; several paths call it right after starting a download.
     */
    @Override
    public void onDownloadFinished() {
        if(!this.footerPanel.isShowing()) {
            this.cardLayout.show(this.cardPanel, "NOTIFICATION_KEY");
        }
    }

    /**
     * Puts the text in the message card unless that card is already showing. It returns true when
     * it switched, and false when the earlier message stays and s is dropped.
     */
    @Override
    public boolean isBuyable(String s) {
        if(!messageDisplayer.isShowing()){
            messageDisplayer.setText(s);
            this.cardLayout.show(this.cardPanel, "MESSAGE_KEY");
            return true;
        }
        return false;
    }

    @Override
    public void onRepurchaseReady() {
        this.cardLayout.show(this.cardPanel, "ACTION_KEY");
    }

    /**
     * Hides the repurchase logo before showing the repurchase card, as the open and download cards
     * below also do.
     */
    @Override
    public void onRepurchaseStarted() {
        setRepurchaseVisible(false);
        this.cardLayout.show(this.cardPanel, "REPURCHASE_KEY");
    }

    public void showOpen() {
        setRepurchaseVisible(false);
        this.cardLayout.show(this.cardPanel, openKey);
    }

    public void showDownload() {
        setRepurchaseVisible(false);
        this.cardLayout.show(this.cardPanel, downloadKey);
    }

    /**
     * Buy button action; setPrice replaces its price whenever updatePriceInfo receives a new one.
     */
    public class NextInSeriesFooterBuyAction extends SwitchAppUtils.BuyNowAction{
        private ContentPriceInfo price;
        private NextInSeriesFooterBuyAction(ContentPriceInfo price, String text, ReaderSDK readerSDK){
            super(text, readerSDK);
            this.price = price;
            this.putValue("lab126TestID", "NextInSeriesFooterBuyAction");
        }

        /**
         * Chooses between a detail page and an in-place purchase. With wireless off, it opens the
         * detail page offline. When connected with a displayable price, it buys in place unless
         * the price is KU-eligible, which opens the detail page. With no price, a non-displayable
         * price or no connection, it opens the detail page. The device type is always appended to
         * the buy prefix.
         */
        @Override
        public void actionPerformed(ActionEvent e) {
            UserActionLog.log(LOG, "BuyNow", book.getBookInfo().getASIN());
            KindleIdentity kindleIdentity = (KindleIdentity)readerSDK.getService(KindleIdentity.class);
            String idString = kindleIdentity.getDeviceType();
            if (!CommunicationUtils.isWirelessEnabled((Booklet)readerSDK.getBooklet())) {
                logEvent(NextInSeriesFooter.this.getAsin(), "BuyNow");
                SwitchAppUtils.openDetailPageOffline(null, asin2, buyDpPrefix + idString);
                return;
            }
            // Example: wireless on, connected, and a displayable price that is not KU-eligible
            // leaves needsBuy false, so the purchase branch below runs; the same price with KU
            // eligibility sets it true.
            boolean needsBuy = false;
            if (price != null && price.isDisplayable() && CommunicationUtils.isConnected((Booklet)readerSDK.getBooklet())) {
                if(price.isKUEligible()) {
                    needsBuy = true;
                }
            } else {
                logEvent(NextInSeriesFooter.this.getAsin(), "BuyNow");
                needsBuy = true;
            }
            if (needsBuy) {
                SwitchAppUtils.openDetailPage(null, asin2, buyDpPrefix + idString);
                return;
            } else {
                // The runnable is kept in buyAsinRunnable so showPriceInfo can cancel it. The
                // price link listener is replaced by a CancelPurchaseAction bound to this price,
                // and the old listener is removed first so only one stays attached.
                ContentFooterBuyAsinRunnable runnable = new ContentFooterBuyAsinRunnable(readerSDK, price, NextInSeriesFooter.this, book, asin2);
                buyAsinRunnable = runnable;
                footerPanel.linkLabel.removeLinkListener(priceListener);
                priceListener = NextInSeriesFooter.this.new CancelPurchaseAction(price);
                footerPanel.linkLabel.addLinkListener(priceListener);
                ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.impl.ui.resources.BuyFromFooterResources");
                footerPanel.progressLabel.setBorder((Border)bundle.getObject("buyfromfooter.label.empty.border"));
                footerPanel.linkLabel.setBorder((Border)bundle.getObject("buyfromfooter.label.empty.border"));
                logEvent(NextInSeriesFooter.this.getAsin(), "BuyFromStore");
                // The progress view is resumed and brought forward and NextInSeriesPriceTimer is
                // stopped before the runnable is handed to the pool.
                footerPanel.resumeDownload();
                NextInSeriesPriceTimer.stopTimer();
                onDownloadFinished();
                final ThreadPool pool = ThreadPool.getInstance();
                pool.execute(runnable, "BuyAsinRunnable");
            }
        }

        /**
         * Synchronized setter; updatePriceInfo calls it for every new price.
         */
        public synchronized void setPrice(ContentPriceInfo price){
            this.price = price;
        }

        /**
         * Changing the NAME property relabels every button built from this action.
         */
        public void setLabel(String name){
            putValue(NAME, name);
        }
    }

    /**
     * Close action. It saves seriesInfo through a new data store adapter for the current book,
     * hands the toolbar back to the provider saved by register, and forces a toolbar refresh so
     * that provider takes effect.
     */
    private class SuppressAction extends AbstractAction {

        public SuppressAction() {
            this.putValue("lab126TestID", "NextInSeriesSupressAction");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            UserActionLog.log(LOG, "SuppressFooter", book.getBookInfo().getASIN());
            reportClick("NextInSeries");
            NextInSeriesInfoDataStoreAdapter store = new NextInSeriesInfoDataStoreAdapter(book);
            store.saveInfo(seriesInfo);
            readerSDK.getUIController().setToolBarStatusProvider(statusProvider);
            readerSDK.getUIController().refreshToolBar(true);
        }
    }

    private class DownloadAction extends AbstractAction {
        public DownloadAction() {
            this.putValue("lab126TestID", "NextInSeriesDownloadAction");
        }

        /**
         * On success, the panel is marked as a cloud download before showProgress(0.0F), so the
         * cloud layout without thank-you text is used. On failure, an error is shown carrying the
         * content type and identifier when book info exists, and updateState picks the card again.
         */
        @Override
        public void actionPerformed(ActionEvent e) {
            UserActionLog.log(LOG, "DownloadFromCloud", book.getBookInfo().getASIN());
            if (ContentDownloader.download((ReaderSDKImpl)readerSDK, asin2, ebookType)) {
                updatePanel(footerPanel);
                footerPanel.fromCloudDownload = true;
                footerPanel.showProgress(0.0F);
            } else {
                //error downloading
                BookException ex =  new BookException();
                Map<String,String> metricData = new HashMap<String, String>();
                if(book != null && book.getBookInfo() != null) {
                    String mType = DeviceMetricsCapture.getMetricsContentType(book.getBookInfo().getContentType());
                    metricData.put(MetricsIdentifiers.CONTENT_TYPE, mType);
                    metricData.put(MetricsIdentifiers.ASIN, book.getBookInfo().getASIN());
                }
                ex.setMetricsData(metricData);
                readerSDK.showError(ex);
                updateState();
            }
        }
    }

    private Icon getCloseIcon(boolean active){
        if(active){
            return KindleIconFactory.getCloseIcon();
        } else{
            return KindleIconFactory.getDisabledCloseIcon();
        }
    }

    /**
     * Watches for asin2 to appear in the catalog after a download. Only ADDED events are checked,
     * and the Open card is shown only once the entry is visible in home; at that point the
     * listener unregisters itself. The catalogChangeListener field keeps its value, so
     * showProgress does not register another listener.
     */
    private class CatalogListener implements CatalogChangeListener {
        @Override
        public void catalogChanged(CatalogChangeEvent e) {
            if (e.getChange() == CatalogChangeEvent.Change.ADDED) {
                CatalogService catalogService = (CatalogService) readerSDK.getService(CatalogService.class);
                CatalogEntry entry = CatalogEntryFactory.findEntry(catalogService, asin2, new String[] {ebookType}, null, false, true, Boolean.valueOf(true));
                if (entry != null && entry.isVisibleInHome()) {
                    showOpen();
                    catalogService.removeCatalogChangeListener(catalogChangeListener);
                }
            }
        }
    }

    private class OpenAction extends AbstractAction {
        public OpenAction(){
            this.putValue("lab126TestID", "NextInSeriesOpenAction");
        }

        /**
         * Closes the current book, then opens the next one from its catalog entry's location with
         * a null position. If opening throws, the error is shown and updateState picks the card
         * that fits the resulting state.
         */
        @Override
        public void actionPerformed(ActionEvent ae) {
            UserActionLog.log(LOG, "OpenBook", book.getBookInfo().getASIN());
            CatalogService catalogService = (CatalogService) readerSDK.getService(CatalogService.class);
            String assetId = CatalogEntryFactory.getEntry(catalogService, asin2, ebookType, null, false).getLocation();
            Position position = null;
            try {
                readerSDK.getUIController().getNavigationProvider().closeCurrentBook();
                readerSDK.openBook(assetId, position);
            }
            catch(BookException ex) {
                readerSDK.showError(ex);
                updateState();
            }
        }
    }

    /**
     * Stacks the inner-thickness separator, the card panel and the outer-thickness separator in a
     * GridBag layout, using constraints from the resources.
     */
    private JPanel createCardContainer(JPanel cardPanel) {
        JPanel middlePanel = new JPanel();
        middlePanel.setLayout(new GridBagLayout());
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.impl.ui.resources.BuyFromFooterResources");
        int ithick = ((Integer)bundle.getObject("buyfromfooter.inner.separator.thickness")).intValue();
        int othick = ((Integer)bundle.getObject("buyfromfooter.separator.thickness")).intValue();

        KindleSeparator upperSeparator = new KindleSeparator(SwingConstants.HORIZONTAL, ithick);
        KindleSeparator bottomSeparator = new KindleSeparator(SwingConstants.HORIZONTAL, othick);

        middlePanel.add(upperSeparator, (GridBagConstraints)bundle.getObject("buyfromfooter.upperseparator.layout"));
        middlePanel.add(cardPanel, (GridBagConstraints)bundle.getObject("buyfromfooter.middlepanel.layout"));
        middlePanel.add(bottomSeparator, (GridBagConstraints)bundle.getObject("buyfromfooter.bottomseparator.layout"));

        return middlePanel;
    }

    /**
     * Builds the header, title and author rows from seriesInfo. For right-to-left books, when RTL
     * is supported, the title gets automatic base direction and the author names are requested
     * reversed. The repurchase logo sits at the east end of the author row.
     */
    protected JPanel createInfoPanel() {
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.impl.ui.resources.BuyFromFooterResources");
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());
        panel.setBorder((Border)bundle.getObject("buyfromfooter.panel.title.border"));
        panel.setPreferredSize(new Dimension(this.getWidth(), ((Integer)bundle.getObject("buyfromfooter.panel.nextinseries.info.height")).intValue()));

        JLabel tl = new JLabel();
        JLabel al = new JLabel();
        JLabel hl = new JLabel();

        boolean needsReverse = false;

        if(ReaderUtils.isRtlSupported()) {
            if (ReaderBidiUtils.getBookDirection(readerSDK.getCurrentBook()) == BidiUtil.Direction.RTL) {
                KindleSwingBidiUtilities.enableAutoBaseDirection(tl, true);
                needsReverse = true;
            }
        }

        tl.setText(this.seriesInfo.getTitle());
        tl.setName("NextInSeriesTitleLabel");
        al.setText(this.seriesInfo.getAuthorNames(needsReverse));
        al.setName("NextInSeriesAuthorLabel");
        hl.setText(bundle.getString("buyfromfooter.next.in.series.label"));
        hl.setName("NextInSeriesHeaderLabel");
        hl.setFont((Font)bundle.getObject("buyfromfooter.label.header.font"));
        tl.setFont((Font)bundle.getObject("buyfromfooter.label.title.font"));
        // The title's locale comes from the series language tag, not from the reader's locale.
        tl.setLocale(LanguageTag.toLocale(this.seriesInfo.getTitleLanguageTag()));
        al.setFont((Font)bundle.getObject("buyfromfooter.label.author.font"));

        JPanel authorPanel = new JPanel();
        authorPanel.setLayout(new BorderLayout());
        authorPanel.add(al, BorderLayout.CENTER);
        authorPanel.add(this.repurchasePanel, BorderLayout.EAST);

        panel.add(hl, (GridBagConstraints)bundle.getObject("buyfromfooter.header.layout"));
        panel.add(tl, (GridBagConstraints)bundle.getObject("buyfromfooter.title.layout"));
        panel.add(authorPanel, (GridBagConstraints)bundle.getObject("buyfromfooter.author.layout"));
        panel.setName("NextInSeriesInfoPanel");
        // The whole info panel is flagged as not accessible through its access data.
        AccessibleUtils.addAccessDataEntry(panel, "accessible", Boolean.valueOf(false));

        return panel;
    }

    protected JPanel createOpenPanel() {
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.impl.ui.resources.BuyFromFooterResources");
        JPanel panel = new JPanel();
        panel.setPreferredSize(new Dimension(this.getWidth(), ((Integer)bundle.getObject("buyfromfooter.panel.button.height")).intValue()));
        panel.setLayout(new BorderLayout());
        panel.setName("NextInSeriesOpenPanel");
        AccessibleUtils.addAccessDataEntry(panel, "accessible", Boolean.valueOf(false));

        JButton buy = new JButton(this.new OpenAction());
        buy.setBorder((Border)bundle.getObject("buyfromfooter.label.empty.border"));
        buy.setFont((Font)bundle.getObject("buyfromfooter.label.font"));
        buy.setText(bundle.getString("buyfromfooter.open.text"));
        buy.setName("NextInSeriesOpenButton");

        panel.add(buy, BorderLayout.CENTER);
        return panel;
    }

    protected JPanel createDownloadPanel() {
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.impl.ui.resources.BuyFromFooterResources");
        JPanel panel = new JPanel();
        panel.setPreferredSize(new Dimension(this.getWidth(), ((Integer)bundle.getObject("buyfromfooter.panel.button.height")).intValue()));
        panel.setLayout(new BorderLayout());
        panel.setName("NextInSeriesDownloadPanel");
        AccessibleUtils.addAccessDataEntry(panel, "accessible", Boolean.valueOf(false));

        JButton buy = new JButton(this.new DownloadAction());
        // The download button is disabled whenever the archived-items policy reports any status
        // other than NO_CONTROLS; the panel and its card are still created.
        if (DevicePolicyUtils.getControlStatusForAction("isArchivedItemsDisabled") != DevicePolicyUtils.ControlStatus.NO_CONTROLS) {
            buy.setEnabled(false);
        }
        buy.setBorder((Border)bundle.getObject("buyfromfooter.label.empty.border"));
        buy.setFont((Font)bundle.getObject("buyfromfooter.label.font"));
        buy.setText(bundle.getString("buyfromfooter.download.text"));
        buy.setName("NextInSeriesDownloadButton");

        panel.add(buy, BorderLayout.CENTER);
        return panel;
    }

    /**
     * Learn-more card. Building its action replaces the detailsAction field set in the
     * constructor, so the field ends up holding the borrow-prefix action. The panel and button
     * carry the same names as the open card's.
     */
    @Override
    public JPanel createSubPanel() {
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.impl.ui.resources.BuyFromFooterResources");
        JPanel panel = new JPanel();
        panel.setPreferredSize(new Dimension(this.getWidth(), ((Integer)bundle.getObject("buyfromfooter.panel.button.height")).intValue()));
        panel.setLayout(new BorderLayout());
        panel.setName("NextInSeriesOpenPanel");
        AccessibleUtils.addAccessDataEntry(panel, "accessible", Boolean.valueOf(false));
        detailsAction = createDetailsAction(asin2, borrowDpPrefix);
        JButton buy = new JButton(detailsAction);
        buy.setBorder((Border)bundle.getObject("buyfromfooter.label.empty.border"));
        buy.setFont((Font)bundle.getObject("buyfromfooter.label.font"));
        buy.setText(bundle.getString("buyfromfooter.learnmore.text"));
        buy.setName("NextInSeriesOpenButton");

        panel.add(buy, BorderLayout.CENTER);
        return panel;
    }

    /** A tap on the price while the book downloads cancels the purchase (see showPriceInfo). */
    class CancelPurchaseAction extends PriceTapListener {
        CancelPurchaseAction(final ContentPriceInfo priceInfo) {
            super(priceInfo);
        }
    }

    /**
     * Lifecycle entry points. install registers, refresh rereads the transfer and repurchase
     * state, release restores the toolbar provider, and createFooterPanel returns the existing
     * progress panel without building a new one.
     */
    public FooterPanel createFooterPanel() { return getFooterPanel(); }
    public void install() { register(); }
    public void refresh() { refreshView(); }
    public void release() { unregister2(); }
}
