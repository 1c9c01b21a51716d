/*
 * Abstract Swing footer shown under a book: it builds a notification panel for download progress,
 * a connection-required prompt with a tap-to-reconnect action, a cancel link, a wait-to-repurchase
 * panel with a details link, and a buy label that can carry a formatted price. Subclasses supply
 * the hooks for setup, price lookup, transfer-status display and repurchase state. The outer class
 * holds the shared state: readerSDK, transferService, dataPublisher, detailsAction, the latest
 * priceInfo and a single download listener. Callers use register to start receiving price,
 * wireless and transfer events and unregister to stop. Transfers are matched to a book by parsing
 * each transfer's JSON client data for cdeKey and cdeType.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.booklet.reader.impl.todo.ContentTransferStatus;
import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.BuyFromContentDataPublisher;
import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.RepurchaseTimer;
import com.amazon.ebook.booklet.reader.plugin.content.BuyFromContentWirelessListener;
import com.amazon.ebook.booklet.reader.plugin.content.ContentFooterBuyAsinRunnable;
import com.amazon.ebook.booklet.reader.plugin.content.DownloadProgressTransferListener;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.util.UserActionLog;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.booklet.reader.utils.SwitchAppUtils;
import com.amazon.ebook.store.service.ContentPriceInfo;
import com.amazon.ebook.store.service.ContentPriceService;
import com.amazon.ebook.store.service.ContentPriceServiceListener;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.apps.util.CommunicationUtils;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.control.behavior.TransferStatusImpl;
import com.amazon.kindle.control.view.UnderlineTextTapListener;
import com.amazon.kindle.control.view.UnderlinedText;
import com.amazon.kindle.identity.KindleIdentity;
import com.amazon.kindle.net.Wireless;
import com.amazon.kindle.restricted.net.transfer.Transfer;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.Border;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public abstract class BuyFromFooter extends JPanel implements ContentPriceServiceListener {
    private static final Log LOG = Log.uf("BuyFromFooter");

    protected static final String resourceBundleName = "com.amazon.ebook.booklet.reader.impl.ui"
                                                       + ".resources.BuyFromFooterResources";
    /**
     * Every transfer lookup requires a cdeType equal to this value, and createDetailsAction passes
     * it as the content type.
     */
    protected static final String CONTENT_TYPE = "EBOK";
    protected static final String ACTION_KEY = "ACTION_KEY";
    protected static final String NOTIFICATION_KEY = "NOTIFICATION_KEY";
    protected static final String MESSAGE_KEY = "MESSAGE_KEY";
    protected static final String REPURCHASE_KEY = "REPURCHASE_KEY";

    /**
     * showProgress compares against this value exactly: 0.0 selects the plain "downloading" text,
     * and any other value goes through the percentage pattern.
     */
    protected static final float NO_PROGRESS = 0.0f;
    public static final float FULL_PROGRESS = 1.0f;

    /**
     * Read by almost every method but never assigned in this class, so the subclass's setup must
     * set it before register, updatePanel or any lookup runs.
     */
    protected ReaderSDK readerSDK;
    protected TransferService transferService;
    protected ContentPriceService contentPriceService;

    protected DetailsAction detailsAction;

    protected CardLayout cardLayout;
    protected BuyFromContentWirelessListener wirelessListener;

    /**
     * At most one transfer listener exists at a time, and null means none is registered, so
     * addDownloadListener and removeDownloadListener can each be called repeatedly.
     */
    private DownloadProgressTransferListener downloadListener = null;

    /**
     * A single instance is shared by every repurchase panel that buildRepurchasePanel creates.
     */
    private RepurchaseTapListener repurchaseListener = new RepurchaseTapListener();
    /**
     * Each FooterPanel constructor overwrites this field, so it points at the listener of the most
     * recently built panel.
     */
    PriceTapListener priceListener = null;

    // latest price info back from service
    protected ContentPriceInfo priceInfo = null;

    protected ContentFooterBuyAsinRunnable buyAsinRunnable;

    protected String asin;

    protected BuyFromContentDataPublisher dataPublisher;

    protected JPanel repurchasePanel;

    protected static final String LEARNMORE_KEY = "LEARNMORE_KEY";

    /**
     * Passes this footer and wirelessListener to the price and wireless services and then adds the
     * transfer listener for the given asin. wirelessListener must already be assigned by the
     * subclass. Calling register again does not add a second transfer listener, because
     * addDownloadListener does nothing while one exists.
     */
    public void register(String asin) {
        final ContentPriceService service = (ContentPriceService)readerSDK.getService(ContentPriceService.class);
        service.a(this);

        final Wireless wireless = (Wireless)readerSDK.getService(Wireless.class);
        wireless.a(wirelessListener);

        addDownloadListener(asin);

        // hide this from accessibility.
        AccessibleUtils.addAccessDataEntry(this, "accessible", Boolean.FALSE);
    }

    /**
     * Undoes register in the same order: the price service, then wireless, then the transfer
     * listener. After this the download listener is null, so a later register builds a fresh one.
     */
    public void unregister() {
        final ContentPriceService service = (ContentPriceService)readerSDK.getService(ContentPriceService.class);
        service.removeListener(this);

        final Wireless wireless = (Wireless)readerSDK.getService(Wireless.class);
        wireless.b(wirelessListener);

        removeDownloadListener();
    }

    /**
     * While a listener exists, a call with a different asin is ignored and the old listener, still
     * bound to its original asin, stays. Use removeDownloadListener first to switch books.
     */
    protected void addDownloadListener(final String asin) {
        if (downloadListener == null) {
            downloadListener = new DownloadProgressTransferListener(this, asin);
            transferService.b(downloadListener);
        }
    }

    private void removeDownloadListener() {
        if (downloadListener != null) {
            transferService.c(downloadListener);
            downloadListener = null;
        }
    }

    public abstract void onConnectionChanged(final boolean connected);

    /**
     * Reports the current wireless state to the panel, with a non-zero cul() taken as connected.
     * When the Wireless service is absent, the panel is left untouched. The panel then ignores the
     * call unless its active flag is set.
     */
    public void updatePanel(FooterPanel footerPanel) {
        Wireless wireless = (Wireless)readerSDK.getService(Wireless.class);

        if (wireless != null) {
            footerPanel.onConnectionChanged(wireless.cul() != 0);
        }
    }

    /** Creates notification panel. */
    public abstract FooterPanel createFooterPanel();

    /** The footer's panel (subclasses keep theirs and hand it out from createFooterPanel). */
    public FooterPanel getFooterPanel() {
        // Each call goes to the subclass's createFooterPanel, so whether the same panel comes back
        // depends entirely on that override.
        return createFooterPanel();
    }

    public abstract void onDownloadFinished();

    /**
     * Checks whether this book is buyable or not.
     *
     * @param asin book asin
     *
     * @return true if this book is buyable, false otherwise
     */
    public abstract boolean isBuyable(final String asin);

    abstract void onRepurchaseReady();

    public abstract void onRepurchaseStarted();

    /**
     * Inner class, so every panel reads and writes the enclosing footer's state: priceInfo,
     * priceListener, the download listener and the abstract hooks. Its active flag gates
     * onConnectionChanged. The progress methods set it, and cancel, resume, reset and repurchase
     * clear it.
     */
    public abstract class FooterPanel extends JPanel {
        private final FooterMouseListener mouseListener;
        protected final JLabel startLabel;
        /** Same as startLabel, the label that shows the download progress. */
        protected final JLabel progressLabel;
        protected JLabel endLabel;
        protected JLabel connectionLabel;
        protected UnderlinedText linkLabel;
        protected JPanel bottomPanel;
        /**
         * Only while this is true does onConnectionChanged change the labels.
         */
        protected boolean active = false;
        private String asin = null;

        /**
         * The layout is startLabel in the centre, endLabel to the east, and a bottom row with
         * connectionLabel on the west and the link on the east. Fonts and borders come from the
         * resource bundle, so a missing key there throws during construction.
         */
        public FooterPanel(String asin) {
            this.asin = asin;
            final ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceBundleName);
            Font font = (Font)resourceBundle.getObject("buyfromfooter.label.font");

            startLabel = new JLabel();
            progressLabel = startLabel;
            startLabel.setFont(font);
            startLabel.setBorder((Border)resourceBundle.getObject("buyfromfooter.label.start.border"));
            startLabel.setName("BuyFromFooterStartLabel");

            endLabel = new JLabel();
            endLabel.setFont(font);
            endLabel.setBorder((Border)resourceBundle.getObject("buyfromfooter.label.end.border"));
            endLabel.setName("BuyFromFooterEndLabel");

            setLayout(new BorderLayout());
            add(startLabel, BorderLayout.CENTER);
            add(endLabel, BorderLayout.EAST);

            bottomPanel = new JPanel(new BorderLayout());

            connectionLabel = new JLabel("");
            connectionLabel.setFont((Font)resourceBundle.getObject("buyfromfooter.label.connection.font"));
            connectionLabel.setBorder((Border)resourceBundle.getObject("buyfromfooter.label.connection.border"));
            connectionLabel.setName("BuyFromFooterConnectionLabel");

            linkLabel = new UnderlinedText("", (Font)resourceBundle.getObject("buyfromfooter.label.link.font"),
                    (Border)resourceBundle.getObject("buyfromfooter.label.link.border"));
            linkLabel.setName("BuyFromFooterLinkLabel");
            ReaderAccessibilityUtils.a(linkLabel, Boolean.TRUE,
            		"link", null, ReaderAccessibilityUtils.dLJ);
            // setup the footer listener
            priceListener = new PriceTapListener(priceInfo);
            linkLabel.a(priceListener);
            bottomPanel.add(linkLabel, BorderLayout.EAST);

            bottomPanel.add(connectionLabel, BorderLayout.WEST);

            // The mouse listener is created here but not installed. Taps do nothing until
            // addTapListener runs, which happens when the connection is reported lost.
            mouseListener = new FooterMouseListener(this);

            add(bottomPanel, BorderLayout.SOUTH);
            setName("BuyFromFooterNotificationPanel");

            // hide this from accessibility.
            AccessibleUtils.addAccessDataEntry(this, "accessible", Boolean.FALSE);
        }

        public void removeTapListener() {
            // Each addTapListener registers the listener once more, and AWT removes one
            // registration per call. Callers remove before adding so that a tap does not fire
            // twice.
            removeMouseListener(mouseListener);
        }

        public void addTapListener() {
            addMouseListener(mouseListener);
        }

        /**
         * When connected, any matching transfer status is replayed through onTransferStatus before
         * the prompt is cleared, so the labels resume from the transfer's real state. When
         * disconnected, the panel shows the download error and the tap-to-connect prompt and arms
         * the tap listener that tries to reconnect.
         */
        public synchronized void onConnectionChanged(final boolean isConnected) {
            if (!active)
                return;

            if (isConnected) {
                final TransferStatus status = findTransferStatus(asin);
                if (status != null) {
                    onTransferStatus(status);
                }

                connectionLabel.setText("");
                removeTapListener();
            } else {
                final ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceBundleName);
                startLabel.setHorizontalAlignment(SwingConstants.LEFT);
                startLabel.setText(resourceBundle.getString("buyfromfooter.download.error"));
                endLabel.setText("");
                connectionLabel.setText(resourceBundle.getString("buyfromfooter.connection.required.tap.to.connect"));
                linkLabel.setText("");

                addTapListener();
            }
        }

        /**
         * Clears active first, so a connection change arriving during cancellation does not
         * overwrite the "cancelling" text. It then drops the transfer listener so that no further
         * progress callbacks reach the panel.
         */
        public void cancelDownload() {
            active = false;

            final ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceBundleName);
            startLabel.setText(resourceBundle.getString("buyfromfooter.cancelling"));
            endLabel.setText("");
            linkLabel.setText("");

            removeDownloadListener();
        }

        /**
         * Sets active, shows the cancel link, and resets the text to the zero-progress
         * "downloading" state.
         */
        public synchronized void startDownload() {
            active = true;
            ensureCancelText();

            // Init progress
            showProgress(NO_PROGRESS);
        }

        /**
         * Shows "processing" with active cleared, so connection changes do not replace that text
         * until a progress update sets active again. It then re-arms the transfer listener, which
         * cancelDownload may have removed.
         */
        public synchronized void resumeDownload() {
            active = false;
            final ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceBundleName);
            startLabel.setText(resourceBundle.getString("buyfromfooter.processing"));
            endLabel.setText("");
            connectionLabel.setText("");
            ensureCancelText();

            // make sure we're not double-listening
            removeTapListener();
            addDownloadListener(asin);
        }

        /**
         * Leaves connectionLabel as it is, so a pending connection prompt survives a reset.
         */
        public void resetPanel() {
            active = false;
            startLabel.setText("");
            endLabel.setText("");
            linkLabel.setText("");
        }

        /**
         * One-shot Swing timer that treats the remaining repurchase time as its delay in
         * milliseconds. When it fires on the event thread, the subclass's onRepurchaseReady runs
         * first and then the labels are cleared. The long is cast to int, so values beyond
         * Integer.MAX_VALUE wrap.
         */
        public void scheduleRepurchase() {
            active = false;
            // remaining wait before this asin can be bought again
            final int repurchaseTime = (int)RepurchaseTimer.getRemainingTime(asin);

            onRepurchaseStarted();

            // start up the repurchase msg
            final Timer timer = new Timer(repurchaseTime, new ActionListener() {
                @Override
                public void actionPerformed(final ActionEvent e) {
                    onRepurchaseReady();
                    resetPanel();
                }
            });
            timer.setRepeats(false);
            timer.start();
        }

        /**
         * Each call sets active, rewrites both labels, clears the connection prompt, removes the
         * tap listener, keeps the cancel link present, and ends by calling the subclass's
         * onDownloadFinished hook. A fraction such as 0.25 is passed as a Float to the bundle's
         * pattern, so the text shown depends on how that pattern formats it.
         */
        public synchronized void showProgress(float progress) {
            active = true;
            final ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceBundleName);
            String monitorText = null;
            if (progress == NO_PROGRESS) {
                monitorText = resourceBundle.getString("buyfromfooter.downloading");
                startLabel.setText(monitorText);
            } else {
                final String pattern = resourceBundle.getString("buyfromfooter.download.pattern");
                monitorText = MessageFormat.format(pattern, new Float(progress));
                startLabel.setText(monitorText);
            }

            endLabel.setText(resourceBundle.getString("buyfromfooter.download.thankyou"));
            connectionLabel.setText("");
            // no tap listeners are needed while updating progress
            removeTapListener();

            // always ensure cancel text
            ensureCancelText();

            onDownloadFinished();
        }

        /** Shows a download fraction (0 to 1) directly: the download listener's name. */
        public void setProgress(final float fraction) {
            active = true;
            // The absolute value is taken, so -0.5 is shown the same as 0.5.
            showProgress(Math.abs(fraction));
        }

        /**
         * Divides the two sizes into a fraction, for example 250 of 1000 bytes gives 0.25. A total
         * of zero returns before dividing, with active already set but the labels unchanged.
         */
        public void updateProgress(final long sizeDownloaded, final long sizeToDownload) {
            active = true;
            if (sizeToDownload == 0) {
                // no progress can be calculated!!!
                return;
            }

            // Math.abs means negative sizes still produce a non-negative fraction.
            final float percentage = (float)sizeDownloaded / sizeToDownload;
            showProgress(Math.abs(percentage));
        }

        /**
         * When pU returns false for linkLabel's current text, that text is kept, so calling this
         * on every progress update does not replace it.
         */
        protected void ensureCancelText() {
            // default the "Cancel" label
            if (StringUtil.pU(linkLabel.getText())) {
                final ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceBundleName);
                linkLabel.setText(resourceBundle.getString("buyfromfooter.label.cancel.text"));
            }
        }
    }

    /**
     * Each tap disarms the listener right away, so repeated taps cannot start overlapping
     * reconnect attempts. The listener is re-armed only if the background connection attempt
     * fails. On success, onConnectionChanged(true) is expected to keep it off.
     */
    private class FooterMouseListener extends MouseAdapter {
        private final FooterPanel footerPanel;

        public FooterMouseListener(FooterPanel footerPanel) {
            this.footerPanel = footerPanel;
        }

        @Override
        public void mouseClicked(final MouseEvent e) {
            footerPanel.removeTapListener();
            // check to ensure we're reconnected on background thread
            ThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // CommunicationUtils.ensureConnection runs on a ThreadPool thread rather than
                    // the Swing event thread. A false result re-arms the tap listener so the user
                    // can try again.
                    if (!CommunicationUtils.ensureConnection((Booklet)readerSDK.getActiveBooklet())) {
                        footerPanel.addTapListener();
                    }
                }
            }, "EnsureConnection");
        }
    };

    abstract void onTransferStatus(final TransferStatus transferStatus);

    /**
     * Sets up this footer for the given book.
     */
    abstract void setup(ReaderSDK readerSDK, Book currentBook);

    abstract void showPriceInfo(final ContentPriceInfo priceInfo);

    /**
     * Creates the panel that holds the footer panels.
     */
    public abstract JPanel createSubPanel();

    abstract void refreshView();

    /**
     * Builds a panel with a wrapping, read-only text area of the wait message above a details link
     * that fires detailsAction. labelBorder must be non-null, because its insets are read straight
     * from label.getBorder().
     */
    protected JPanel buildRepurchasePanel(final Border labelBorder, final Border linkBorder) {
        final ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceBundleName);
        final JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        panel.setName("BuyFromFooterRepurchasePanel");
        AccessibleUtils.addAccessDataEntry(panel, "accessible", Boolean.FALSE);

        final JTextArea label = new JTextArea();
        label.setFont((Font)resourceBundle.getObject("buyfromfooter.label.font"));

        label.setBorder(labelBorder);
        label.setLineWrap(true);
        label.setWrapStyleWord(true);

        // The border's left and right insets are subtracted from the screen width so the wrapped
        // text fits inside the border. For example, 10-pixel insets on each side leave a text
        // width of the screen width minus 20.
        final Insets i = label.getBorder().getBorderInsets(label);
        label.setText(resourceBundle.getString("buyfromfooter.wait.to.repurchase"));
        // size to the screen width with height 1 first so the preferred height is computed for that width
        label.setSize(KindleSwingUtilities.DEFAULT_KINDLE_SCREEN_SIZE.width - i.left - i.right, 1);
        label.setSize(label.getPreferredSize());
        label.setEditable(false);
        label.setName("BuyFromFooterRepurchaseLabel");

        panel.add(label, BorderLayout.NORTH);

        // link views
        UnderlinedText viewLink = new UnderlinedText(resourceBundle.getString("buyfromfooter.details.text"),
                (Font)resourceBundle.getObject("buyfromfooter.label.link.font"), linkBorder);
        ReaderAccessibilityUtils.a(viewLink, Boolean.TRUE,
        		"link", viewLink.getText(), ReaderAccessibilityUtils.dLJ);
        viewLink.a(repurchaseListener);
        viewLink.setName("BuyFromFooterRepurchaseViewLink");

        panel.add(viewLink, BorderLayout.EAST);

        return panel;
    }

    private class RepurchaseTapListener implements UnderlineTextTapListener {
        @Override
        public void onTaponUnderlinedText() {
            // Passes a null event, so detailsAction must be created (for example through
            // createDetailsAction) before any repurchase panel can be tapped.
            detailsAction.actionPerformed(null);
        }
    }

    /**
     * Returns the current price info.
     */
    abstract ContentPriceInfo fetchPriceInfo();

    public abstract void updatePriceInfo(ContentPriceInfo priceInfo);

    /**
     * Order matters: the field is stored before updatePriceInfo and refreshView run. DetailsAction
     * and getBuyText callers then see the same price the view was rebuilt with.
     */
    public void refreshPriceInfo() {
        priceInfo = fetchPriceInfo();
        updatePriceInfo(priceInfo);
        refreshView();
    }

    /**
     * Returns the buy label text, with the price when it can be shown.
     */
    protected String getBuyText(final ContentPriceInfo info) {
        // The result is the price pattern only when connected and info is non-null and
        // displayable. In every other case, including offline, it is the plain "buy now" text.
        final ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceBundleName);
        final Booklet booklet = (Booklet)readerSDK.getActiveBooklet();
        if (CommunicationUtils.isConnected(booklet) && CommunicationUtils.isConnected(booklet)) {
            if (info != null && info.isDisplayable()) {
                final String price = info.getFormattedPrice();
                return MessageFormat.format(resourceBundle.getString("buyfromfooter.buy.price.text"), price);
            }
            return resourceBundle.getString("buyfromfooter.buy.now.text");
        }
        return resourceBundle.getString("buyfromfooter.buy.now.text");
    }

    /**
     * Adds metrics before delegating to SwitchAppUtils.ShowDetailsAction. The test ID value is put
     * on the action for UI lookup.
     */
    class DetailsAction extends SwitchAppUtils.ShowDetailsAction {
        public DetailsAction(final String name, final String cdeKey, final String cdeType, final String parms) {
            super(name, cdeKey, cdeType, parms);
            this.putValue("lab126TestID", "ShowDetailsBuyFromFooterAction");
        }

        @Override
        public void actionPerformed(final ActionEvent e) {
            // The user-action log uses the current book's metadata ASIN, while the footer metrics
            // below use getAsin(). This requires getCurrentBook() and its metadata to be non-null
            // at tap time.
            UserActionLog.logButtonPressedForAsin(LOG, "BookDetails", readerSDK.getCurrentBook().getMetadata().getASIN());

            // The footer's latest priceInfo chooses the metric: a Kindle Unlimited-eligible price
            // logs "LearnMore", and a null or ineligible price logs "ViewInStore".
            if (priceInfo != null && priceInfo.isKUEligible()) {
                logEvent(getAsin(), "LearnMore");
            } else {
                logEvent(getAsin(), "ViewInStore");
            }

            super.actionPerformed(null);
        }
    }

    /**
     * Shows whichever price object it was constructed with, which may be null if the panel was
     * built before any price arrived.
     */
    class PriceTapListener implements UnderlineTextTapListener {
        private ContentPriceInfo priceInfo;

        public PriceTapListener(final ContentPriceInfo priceInfo) {
            this.priceInfo = priceInfo;
        }

        @Override
        public void onTaponUnderlinedText() {
            // show the price info.
            showPriceInfo(priceInfo);
        }
    }

    /**
     * Does nothing when no matching EBOK transfer is found. Otherwise the first match from
     * findEbookTransfer is handed to transferService.k.
     */
    protected void cancelTransfer(final String cdeKey) {
        final Transfer transfer = findEbookTransfer(cdeKey);
        if (transfer != null) {
            transferService.k(transfer);
        }
    }

    /**
     * Returns the EBOOK transfer for the specified asin.
     */
    protected Transfer findEbookTransfer(final String requestedCdeKey) {
        final String requestedAsin = requestedCdeKey;
        for (final Iterator<?> i = transferService.cPa().values().iterator(); i.hasNext();) {
            final Transfer transfer = (Transfer)i.next();
            final String clientData = transfer.getClientData();
            JSONObject transferObj;

            // Any parse failure ends the whole search with null, even if a later transfer would
            // match. Client data that parses to JSON other than an object fails the cast here and
            // takes the same path.
            try {
                transferObj = (clientData == null) ? null : (JSONObject)JSONValue.parse(clientData);
            } catch (final Exception e) {
                LOG.error("client data string is in wrong format: " + clientData, e);

                // invalid message, treat it like there is no transfer
                return null;
            }

            if (transferObj != null) {
                final String cdeKey = String.valueOf(transferObj.get("cdeKey"));
                final String cdeType = String.valueOf(transferObj.get("cdeType"));

                if (StringUtil.equalsNullSafe(cdeKey, requestedAsin) && StringUtil.equalsNullSafe(cdeType, CONTENT_TYPE)) {
                    return transfer;
                }
            }
        }

        return null;
    }

    /**
     * Returns the status of transfer for the specified asin.
     */
    protected TransferStatus findTransferStatus(final String requestedCdeKey) {
        final String requestedAsin = requestedCdeKey;
        for (final Iterator<?> i = transferService.cPa().values().iterator(); i.hasNext();) {
            final Transfer transfer = (Transfer)i.next();

            final String clientData = transfer.getClientData();
            if (StringUtil.pU(clientData)) {
                continue;
            }

            JSONObject transferObj = null;
            try {
                final Object dataObj = JSONValue.parse(clientData);
                if (dataObj instanceof JSONObject) {
                    transferObj = (JSONObject)dataObj;
                }
            } catch (final Exception e) {
                LOG.error("client data string is in wrong format: " + clientData, e);

                // invalid message, treat it like there is no transfer
                return null;
            }

            if (transferObj != null) {
                final String cdeKey = String.valueOf(transferObj.get("cdeKey"));
                final String cdeType = String.valueOf(transferObj.get("cdeType"));
                // The flag is optional: an absent value counts as "do not ignore". A present value
                // must be a Boolean.
                final Boolean ignoreStatus = (Boolean)transferObj.get("ignoreTransferStatus");

                if (StringUtil.vI(cdeKey) && cdeKey.equals(requestedAsin) && StringUtil.vI(cdeType)
                    && cdeType.equals("EBOK") && ((ignoreStatus == null) || !ignoreStatus)) {
                    // When isClientTransferStatus is true, the status comes from
                    // ContentTransferStatus for that cdeKey instead of the transfer itself. If the
                    // flag is absent, the transfer is wrapped directly.
                    boolean useClientDataForStatus = false;
                    if (transferObj.get("isClientTransferStatus") != null) {
                        useClientDataForStatus = (Boolean)transferObj.get("isClientTransferStatus");
                    }

                    if (useClientDataForStatus) {
                        return ContentTransferStatus.getInstance().getStatus(cdeKey);
                    } else {
                        return new TransferStatusImpl(transfer);
                    }
                }
            }
        }

        return null;
    }

    /**
     * Two books count as the same only when both books, both metadata objects and both CDE keys
     * are present and the keys are equal. Distinct Book objects with equal keys return true. A
     * null anywhere, or a key for which pU holds, gives false.
     */
    protected static boolean isSameBook(final Book book, final Book anotherBook) {
        if (book == null || anotherBook == null) {
            return false;
        }

        final BookMetadata currentBookMetadata = book.getMetadata();
        final BookMetadata anotherBookMetadata = anotherBook.getMetadata();
        if (currentBookMetadata == null || anotherBookMetadata == null) {
            return false;
        }

        final String currentBookCdeKey = currentBookMetadata.getCdeKey();
        final String anotherBookCdeKey = anotherBookMetadata.getCdeKey();
        if (StringUtil.pU(currentBookCdeKey) || StringUtil.pU(anotherBookCdeKey)) {
            return false;
        }

        return currentBookCdeKey.equals(anotherBookCdeKey);
    }

    /**
     * Report an impression for this asin
     * @param asin
     */
    public void reportImpression(final String asin) {
        // These metric helpers all forward to dataPublisher, which must be set before the first
        // impression, click or footer action.
        dataPublisher.publishFooterShown(asin);
    }

    /**
     * Report a click for this asin
     * @param asin
     */
    protected void reportClick(final String asin) {
        dataPublisher.is(asin);
    }

    /**
     * log to metrics via data publisher
     * @param asin
     * @param event
     */
    protected void logEvent(final String asin, final String event) {
        dataPublisher.publishFooterAction(asin, event);
    }

    /**
     * Make repurchase version visible
     * @param visible
     */
    protected void setRepurchaseVisible(final boolean visible) {
        // show or hide the repurchase panel
        if (repurchasePanel != null) {
            repurchasePanel.setVisible(visible);
        }
    }

    /**
     *
     * @return the ASIN associated with the current ebook
     */
    public abstract String getAsin();

    /**
     * A single centred label showing the bundle's image under kindle.unlimited.logo.
     */
    protected JPanel createLogoPanel() {
        JPanel logoPanel = new JPanel();
        final ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceBundleName);
        logoPanel.setLayout(new BorderLayout());
        logoPanel.add(new JLabel((ImageIcon)resourceBundle.getObject("kindle.unlimited.logo")), BorderLayout.CENTER);
        return logoPanel;
    }

    /**
     * The value returned by the identity service's clQ() is appended straight onto parms with no
     * separator, so parms must already end in whatever the query needs before it. parms must be
     * non-null, because StringBuffer's constructor dereferences it.
     */
    protected DetailsAction createDetailsAction(String asin, String parms) {
        final String deviceType = ((KindleIdentity)readerSDK.getService(KindleIdentity.class)).clQ();

        final ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceBundleName);

        return new DetailsAction(resourceBundle.getString("buyfromfooter.details.text"), asin, CONTENT_TYPE,
            new StringBuffer(parms).append(deviceType).toString());
    }

    /**
     * Public one-line aliases: each forwards unchanged to reportImpression, refreshPriceInfo,
     * unregister or updatePanel, with the same preconditions.
     */
    public void recordImpression(final String asin) { reportImpression(asin); }
    public void refreshPrice() { refreshPriceInfo(); }
    /** Takes the footer down: it stops listening (the counterpart of install). */
    public void remove() { unregister(); }
    public void registerFooterPanel(FooterPanel footerPanel) { updatePanel(footerPanel); }
}
