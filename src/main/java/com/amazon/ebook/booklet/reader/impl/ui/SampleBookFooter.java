/*
 * Footer for a sample book that lets the reader buy the full title. It switches among five cards
 * in one CardLayout: the buy and details bar, a learn-more card, a short message, a download
 * notification and a repurchase panel. The constructor reads price info from the local sidecar to
 * choose the first card. Later price updates come through onPriceUpdated and are applied later via
 * readerSDK.invokeLater. Tapping buy either opens a detail page or buys in place on a pool thread
 * while download progress shows. Cancelling in showPriceInfo starts a repurchase timer keyed by
 * the book's getCdeKey() value, and refreshView checks that timer first.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.agui.swing.CommandBar;
import com.amazon.agui.swing.KindleSeparator;
import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.BuyFromContentDataPublisher;
import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.RepurchaseTimer;
import com.amazon.ebook.booklet.reader.plugin.content.ContentFooterBuyAsinRunnable;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;
import com.amazon.ebook.booklet.reader.sdk.util.UserActionLog;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.booklet.reader.utils.SwitchAppUtils;
import com.amazon.ebook.store.service.ContentPriceInfo;
import com.amazon.ebook.store.service.ContentPriceService;
import com.amazon.ebook.store.service.ContentPriceServiceListener;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.apps.util.CommunicationUtils;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.identity.KindleIdentity;
import com.amazon.kindle.restricted.net.transfer.TransferService;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.util.devicecontrols.DevicePolicyUtils;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * A Buy From Sample footer.
 */
public class SampleBookFooter
extends BuyFromFooter
implements ContentPriceInfo.UnbuyResponseHandler, ContentPriceServiceListener
{
	// 0. DATA members --------------------------------------------------------
	private static final Log LOG = Log.getLogger("SampleBookFooter");

	/** contentPriceService calling reasons **/
	private static final String buyAsinPrefix = "eink_buyAsin_";
	private static final String unBuyPrefix = "eink_unBuy_"; 
	/**
	 * rsbViewDpPrefix tags the details action on the buy card and borrowDpPrefix tags the
	 * learn-more button. rsbBuyDpPrefix is joined to the customer ID when the buy action opens a
	 * detail page. Only the buy and unbuy prefixes are registered with the price service, in the
	 * constructor.
	 */
	private static final String rsbViewDpPrefix = "eink_rsbviewdp_";
	private static final String rsbBuyDpPrefix = "eink_rsbbuydp_";
	private static final String borrowDpPrefix = "eink_borrowdp_";
	/**
	 * The book open when the footer was built. ASIN and CDE key lookups go through its metadata,
	 * so the constructor throws on a null book.
	 */
	private Book book;

	/**
	 * Kept so updatePriceInfo can swap the price info and label on the existing button without
	 * rebuilding it.
	 */
	private final SampleBookFooterBuyAction buyAction;
	/**
	 * Final and assigned partway through the constructor, so nothing the constructor calls before
	 * that point may touch it.
	 */
	private final SampleBookFooterPanel footerPanel;
	/** Lightweight, non-intrusive message box. */
    private final FlexiMessageDisplayer messageDisplayer;

	/**
     * Creates the footer. 
     * 
     * @param readerSDK An instance of a reader SDK object.
     */
    public SampleBookFooter(ReaderSDK readerSDK) {
        // These services and asin go into fields declared by the superclass. asin is the booklet
        // context's name, while other calls here use the ASIN from the book's metadata.
        this.readerSDK = readerSDK;
        this.dataPublisher = new BuyFromContentDataPublisher();
        this.transferService  = Framework.getService(TransferService.class);
        this.contentPriceService = Framework.getService(ContentPriceService.class);
        this.asin = ((BookletContext) readerSDK.getContext()).getName();
        /** load the localized string attributes and panel properties */
		final ResourceBundle res = ResourceBundle.getBundle(
				"com.amazon.ebook.booklet.reader.impl.ui.resources.BuyFromFooterResources");
		book = readerSDK.getCurrentBook();
		// Each child added below is a card under a string key. cardLayout.show switches among
		// ACTION_KEY, LEARNMORE_KEY, MESSAGE_KEY, NOTIFICATION_KEY and REPURCHASE_KEY, with one
		// card visible at a time.
		cardLayout = new CardLayout();
		setLayout(cardLayout);

		setPreferredSize(new Dimension(getWidth(),
				(Integer) res.getObject("buyfromfooter.panel.button.height")));

		final CommandBar panel = new CommandBar();
		panel.setButtonLayout(3);
		panel.setPreferredSize(new Dimension(getWidth(),
				(Integer) res.getObject("buyfromfooter.panel.button.height")));

		// This button keeps this first details action. createSubPanel later reassigns the
		// detailsAction field to a borrow-prefixed action, which does not change this button.
		detailsAction = createDetailsAction(
				book.getMetadata().getASIN(), rsbViewDpPrefix);
		panel.add(detailsAction);
        /** read from local sidecar */
        this.priceInfo = fetchPriceInfo();
        buyAction = new SampleBookFooterBuyAction(priceInfo, getBuyText(priceInfo), readerSDK);

        // The buy action is added through a policy wrapper keyed on isKindleStoreDisabled rather
        // than directly. The returned button is then tagged for accessibility.
        JButton buyButton = panel.add(DevicePolicyUtils.getPolicyEnforcedMenuAction("isKindleStoreDisabled", buyAction));
        ReaderAccessibilityUtils.applyAccessibilityData(AccessibilityData.forBuyButton(), buyButton);
        add(panel, "ACTION_KEY");

        add(createSubPanel(), "LEARNMORE_KEY");
        // By default: till we know KU is present, Buy is showing.
        if (priceInfo != null && priceInfo.isKUEligible()) {
            showLearnMore();
        } else {
            onRepurchaseReady();
        }
        // init the download notification panel.
        this.footerPanel = new SampleBookFooterPanel(book.getMetadata().getASIN());
        // One separator thickness is used under the notification, repurchase and message cards.
        final int bottomSeparator = ((Integer) res.getObject("buyfromfooter.separator.thickness"));
        footerPanel.bottomPanel.add(new KindleSeparator(0, bottomSeparator), BorderLayout.SOUTH);
        final Border border = (Border) res.getObject("buyfromfooter.label.start.border");
        final Border linkborder = (Border) res.getObject("buyfromfooter.label.link.border");
        final JPanel repurchasePanel = buildRepurchasePanel(border, linkborder);
        repurchasePanel.add(new KindleSeparator(0, bottomSeparator), BorderLayout.SOUTH);
        final Border messageBorder = (Border) res.getObject("buyfromfooter.bfs.message.panel.border");
        messageDisplayer = new FlexiMessageDisplayer();
        messageDisplayer.setMessageBorder(messageBorder);
        final JPanel messagePanel = new JPanel(new BorderLayout());
        messagePanel.add(messageDisplayer);
        messagePanel.add(new KindleSeparator(0, bottomSeparator), BorderLayout.SOUTH);
        add(messagePanel, "MESSAGE_KEY");
        add(footerPanel, "NOTIFICATION_KEY");
        add(repurchasePanel, "REPURCHASE_KEY");
        // refreshView runs last because it may call footerPanel and show the NOTIFICATION_KEY
        // card, and both need the cards added above.
        refreshView();
        contentPriceService.registerReasonPrefixes(buyAsinPrefix, unBuyPrefix);
        setName("SampleBookFooter");
    }

	@Override
    void refreshView() {
	    // A running repurchase timer for this book's CDE key takes precedence: the footer
	    // schedules repurchase and transfer state is not consulted.
	    if (RepurchaseTimer.isRunning(book.getMetadata().getCdeKey())) {
			footerPanel.scheduleRepurchase();
	    } else {
            // With no timer running, an existing transfer is replayed into the notification card
            // and the panel is registered. With no transfer, a download listener on the ASIN waits
            // for one to begin.
            TransferStatus ts = getTransferStatus();
            if (ts != null) {
                onTransferStatus(ts);
                footerPanel.startDownload();
                onDownloadFinished();
                registerFooterPanel(footerPanel);
            } else {
                addDownloadListener(book.getMetadata().getASIN());
            }
	    }
    }

    /**
     * The user wishes to buy this book from its sample.
     */
    public void buyFromSample() {
        // Registers by CDE key, whereas install registers by ASIN, then reports a BuyFromSample
        // impression.
        super.register(book.getMetadata().getCdeKey());
        reportImpression("BuyFromSample");
    }

	@Override
    void onTransferStatus(final TransferStatus transferStatus) {
		footerPanel.startDownload();
		addDownloadListener(book.getMetadata().getASIN());
		// Only status code 5 passes byte counts on: 300 of 1200 bytes becomes updateProgress(300,
		// 1200). Any other code, or a null status, resets progress to 0.
		if (transferStatus != null && transferStatus.getStatus() == 5) {
			footerPanel.updateProgress(
					transferStatus.getBytesReceived(),
					transferStatus.getTotalBytes());
		} else {
			footerPanel.showProgress(0f);
		}
		onDownloadFinished();
	}
	
    private TransferStatus getTransferStatus() {
        // Returns null when there is no book or no metadata, which refreshView treats as no
        // transfer.
        if (book == null || book.getMetadata() == null) {
            return null;
	    }
        return findTransferStatus(book.getMetadata().getASIN());
    }

	/** Reads the CPI from local sidecar **/
	@Override
    ContentPriceInfo fetchPriceInfo() {
        // Reads through the SDK's service with the SIDECAR source, and uses
        // readerSDK.getCurrentBook() rather than the book field.
        ContentPriceService sampleService = (ContentPriceService) readerSDK.getService(ContentPriceService.class);
        ContentPriceInfo priceInfo = sampleService.getPriceInfo(readerSDK.getCurrentBook(), ContentPriceService.PriceSource.SIDECAR);
        if (Log.isDebugEnabled()) {
        	LOG.debug("PriceFromSample read from sidecar: " + priceInfo);
        }
        return priceInfo;
    }

	@Override
	public void updatePriceInfo(ContentPriceInfo contentPriceInfo) {
		// Keeps the footer field and the buy action's copy in step, and relabels the button
		// through setLabel.
		this.priceInfo = contentPriceInfo;
        buyAction.setPriceInfo(priceInfo);
        buyAction.setLabel(getBuyText(priceInfo));
        // Here the learn-more card needs a price that is both displayable and KU-eligible.
        // Otherwise setKuEligible(false) brings back the buy card.
        if (priceInfo != null && priceInfo.isDisplayable() && priceInfo.isKUEligible()) {
        	showLearnMore();
        } else {
            setKuEligible(false);
        }
	}

	/** Shows the learn-more card instead of the buy button. **/
    private void showLearnMore() {
        // Sets the taller learn-more height from resources and shows that card. It then asks the
        // UI manager to re-lay out so the new preferred size takes effect.
        setKuEligible(true);
		final ResourceBundle res = ResourceBundle.getBundle(
				"com.amazon.ebook.booklet.reader.impl.ui.resources.BuyFromFooterResources");
        setPreferredSize(new Dimension(getWidth(),
				(Integer) res.getObject("buyfromfooter.panel.bfs.height")));
    	cardLayout.show(this, "LEARNMORE_KEY");
    	readerSDK.getUIManager().refreshLayout();
    }

    @Override
    public void onConnectionChanged(boolean connected) {
        footerPanel.onConnectionChanged(connected);
    }

    @Override
    public FooterPanel createFooterPanel() {
        return footerPanel;
    }

	@Override
	public void onDownloadFinished() {
		// isShowing is false unless the panel is visible in a displayed hierarchy, so the card
		// switch happens only when it is hidden, and repeated calls change nothing.
		if (!footerPanel.isShowing()) {
			cardLayout.show(this, "NOTIFICATION_KEY");
		}
	}

	@Override
	public boolean isBuyable(String message) {
		// Shows the message and returns true only when the message card is not already on screen.
		// While one is showing, the new text is dropped and false is returned.
		if (!messageDisplayer.isShowing()) {
			messageDisplayer.setText(message);
			cardLayout.show(this, "MESSAGE_KEY");
			return true;
		}
		return false;
	}

	@Override
	public void onRepurchaseReady() {
		cardLayout.show(this, "ACTION_KEY");
	}

    @Override
	public void onRepurchaseStarted() {
    	cardLayout.show(this, "REPURCHASE_KEY");
    }

	/**
	 * Cancels the purchase of this book.
	 */
	@SuppressWarnings("serial")
	@Override
    void showPriceInfo(final ContentPriceInfo info) {
		// There are three outcomes. Offline, the purchase is declined to the price service; online
		// with an unbuyable price, the purchase is undone; otherwise it is declined as well. A
		// non-null info must supply getUnbuyInfo().
		UserActionLog.log(LOG, "CancelPurchase", book.getMetadata().getASIN());
		if (!CommunicationUtils.isConnected((Booklet) readerSDK.getBooklet())) {
			contentPriceService.declinePurchase(readerSDK, book, asin);
		} else if (info != null && info.getUnbuyInfo().isUnbuyable()) {
			// Before the unbuy request it starts the repurchase timer that refreshView checks,
			// cancels the book's transfer, cancels the buy task if the buy action started one, and
			// clears the download UI.
			RepurchaseTimer.start(book.getMetadata().getCdeKey());
		    cancelTransfer(book.getMetadata().getASIN());
			if (buyAsinRunnable != null) {
				buyAsinRunnable.cancelPurchase();
			}
			footerPanel.cancelDownload();
			// requestUnbuy runs on a pool thread named SampleFooterUnbuy, with this footer as its
			// UnbuyResponseHandler, so the calling thread does not wait on it.
			ThreadPool.getInstance().execute(new Runnable() {
				public void run() {
					info.getUnbuyInfo().requestUnbuy(SampleBookFooter.this);
				}
			}, "SampleFooterUnbuy");
		} else {
			contentPriceService.declinePurchase(readerSDK, book, asin);
		}
	}

	@Override
	public void onPurchaseDeclined() {
		// Both purchase outcomes report to the price service first, and then setup schedules
		// repurchase on whichever footer is installed.
		contentPriceService.declinePurchase(readerSDK, book, asin);
		setup(readerSDK, book);
	}

	@Override
	public void onPurchaseConfirmed() {
		contentPriceService.confirmPurchase(readerSDK, book, asin);
	    setup(readerSDK, book);
	}

	@Override
	void setup(ReaderSDK readerSdk, Book book) {
        // Looks up the footer installed in the UI now instead of using this instance. Nothing
        // happens unless that footer is a SampleBookFooter for the same book as the one given.
        JComponent footerComponent = readerSdk.getUIManager().getFooterContainer().getFooter();
	    if (footerComponent instanceof SampleBookFooter && isSameBook(readerSdk.getCurrentBook(), book)) {
	        SampleBookFooter sampleBookFooter = (SampleBookFooter) footerComponent; 
	        sampleBookFooter.footerPanel.scheduleRepurchase();
	    }
	}

    /**
     * Buy button action. setPriceInfo replaces its price when prices change, and actionPerformed
     * reads the price to choose a path.
     */
    public class SampleBookFooterBuyAction
    extends SwitchAppUtils.BuyNowAction
    {
		private ContentPriceInfo priceInfo;

		private SampleBookFooterBuyAction(ContentPriceInfo priceInfo,
										  String buyText,
										  ReaderSDK readerSDK) {
			super(buyText, readerSDK);
			this.priceInfo = priceInfo;
            putValue("lab126TestID", "SampleBookFooterBuyAction");
        }

        @SuppressWarnings("serial")
		@Override
        public void actionPerformed(ActionEvent actionEvent) {
            // Offline, it opens the offline detail page. Online with a displayable price and
            // inline purchase allowed, it buys in place. Otherwise it opens the online detail
            // page. Detail-page reasons are rsbBuyDpPrefix plus the customer ID, so ID C1 gives
            // eink_rsbbuydp_C1.
            UserActionLog.log(LOG, "BuyNow", book.getMetadata().getASIN());
			KindleIdentity kindleIdentity = 
					(KindleIdentity)readerSDK.getService(KindleIdentity.class);
			final String customerID = kindleIdentity.getCustomerId();
			if (!CommunicationUtils.isConnected((Booklet) readerSDK.getBooklet())) {
				logEvent(getAsin(), "BuyNow");
				SwitchAppUtils.openDetailPageOffline(book, null,	
						new StringBuffer(rsbBuyDpPrefix)
						.append(customerID).toString());
			} else if (priceInfo != null &&
					priceInfo.isDisplayable() &&
					CommunicationUtils.isInlinePurchaseAllowed((Booklet) readerSDK.getBooklet())) {
				// Stored on the footer so showPriceInfo can cancel it. The old price listener is
				// removed before the new one is added, so the link label holds only one.
				ContentFooterBuyAsinRunnable buyAsinRunnable =
					new ContentFooterBuyAsinRunnable(readerSDK, priceInfo,
						SampleBookFooter.this, book);
				SampleBookFooter.this.buyAsinRunnable = buyAsinRunnable; 
				footerPanel.linkLabel.removePriceListener(priceListener);
				priceListener = new PriceChangeListener(priceInfo);
				footerPanel.linkLabel.addPriceListener(priceListener);
				logEvent(getAsin(), "BuyFromStore");
				// The download UI resumes and the notification card shows before the purchase task
				// is handed to the thread pool.
				footerPanel.resumeDownload();
				onDownloadFinished();
				ThreadPool.getInstance().execute(buyAsinRunnable, "BuyAsinRunnable");
			} else {
				logEvent(getAsin(), "BuyNow");
				SwitchAppUtils.openDetailPage(book, null,
						new StringBuffer(rsbBuyDpPrefix)
						.append(customerID).toString());
			}
        }

		public synchronized void setPriceInfo(ContentPriceInfo priceInfo) {
			this.priceInfo = priceInfo;
		}

        public void setLabel(String buyText) {
            // Changing Action.NAME updates the text of Swing buttons built from this action.
            putValue(Action.NAME, buyText);
		}
    }

	@Override
	public void onPriceUpdated(ContentPriceInfo contentPriceInfo) {
	    // Applies only updates whose ASIN matches the open book, and the update's ASIN must be
	    // non-null. The change is deferred through readerSDK.invokeLater rather than run on the
	    // calling thread.
	    if (book != null && 
	    		contentPriceInfo.getAsin().equals(book.getMetadata().getASIN()))  {
	        final ContentPriceInfo info = contentPriceInfo;
	        readerSDK.invokeLater(new Runnable() {

                public void run() {
                    updatePriceInfo(info);
                }
                               
            });
	    }
	}
	
	@Override
	public void onPriceAvailable(ContentPriceInfo contentPriceInfo) {
		//do nothing
	}
	
	@Override
	public void onPriceUnavailable(ContentPriceInfo contentPriceInfo) {
		//do nothing
	}

	/**
	 * Adds nothing to FooterPanel. The outer constructor builds it with the book's metadata ASIN.
	 */
	public class SampleBookFooterPanel
	extends FooterPanel
	{
		/**
		 * Creates the panel for the given ASIN.
		 */
		public SampleBookFooterPanel(String asin) {
		    super(asin);
		}
	}

	@Override
	public void add(Component comp, Object constraints) {
		super.add(comp, constraints);
	}

	@Override
	public JPanel createSubPanel() {
        /** load the localized string attributes and panel properties */
		final ResourceBundle res = ResourceBundle.getBundle(
				"com.amazon.ebook.booklet.reader.impl.ui.resources.BuyFromFooterResources");
		// This is the upper portion of the panel.
		final JPanel topPanel = new JPanel();
		topPanel.setLayout(new BorderLayout());
		topPanel.add(createLogoPanel(), BorderLayout.EAST);
        topPanel.setPreferredSize(new Dimension(getWidth(),
				(Integer) res.getObject("buyfromfooter.panel.bfs.info.height")));
		// Replaces the detailsAction field with a borrowDpPrefix action behind the learn-more
		// button. The button text is then overridden by the learnmore resource string.
		detailsAction = createDetailsAction(
				book.getMetadata().getASIN(), borrowDpPrefix);
		final JButton openButton = new JButton(detailsAction);
		final Border border = (Border) res.getObject("buyfromfooter.label.empty.border");
		openButton.setBorder(border);
		openButton.setFont((Font) res.getObject("buyfromfooter.label.font"));
		openButton.setText(res.getString("buyfromfooter.learnmore.text"));
		openButton.setName("NextInSeriesOpenButton");
		// This is the lower portion of the panel, with the learn-more button.
		final CommandBar buttonPanel = new CommandBar();
        buttonPanel.setButtonLayout(3);
        buttonPanel.add(openButton);
        buttonPanel.setStyle(1);
		buttonPanel.setBorder(border);
        final int innerSep = ((Integer) res.getObject("buyfromfooter.inner.separator.thickness"));
        final int groupSep = ((Integer) res.getObject("buyfromfooter.separator.thickness"));
        // Set up the separators that will go between the sections
        final KindleSeparator innerSeparator = new KindleSeparator(0, innerSep);
        final KindleSeparator groupSeparator = new KindleSeparator(0, groupSep);
        final JPanel buttonPanelAndSeparator = new JPanel();
        buttonPanelAndSeparator.setLayout(new BorderLayout());
        buttonPanelAndSeparator.add(buttonPanel, BorderLayout.CENTER);
        buttonPanelAndSeparator.add(innerSeparator, BorderLayout.NORTH);
        buttonPanelAndSeparator.setPreferredSize(new Dimension(getWidth(),
                (Integer) res.getObject("buyfromfooter.panel.button.height")));
		final JPanel subPanel = new JPanel();
		subPanel.setLayout(new BorderLayout());
		subPanel.setName("NextInSeriesOpenPanel");
		subPanel.add(topPanel, BorderLayout.CENTER);
		subPanel.add(buttonPanelAndSeparator, BorderLayout.SOUTH);
		subPanel.setBorder((Border) res.getObject("buyfromfooter.panel.title.border"));
		ReaderAccessibilityUtils.setAccessibilityAttribute(subPanel, Boolean.TRUE, "label", res.getString("ku_panel.title.aria_label.accessibility"), null);

		// The group separator sits outside the titled border of subPanel, so it runs beneath the
		// whole card.
		final JPanel outerPanelWithGroupSeparator = new JPanel();
		outerPanelWithGroupSeparator.setLayout(new BorderLayout());
		outerPanelWithGroupSeparator.add(subPanel, BorderLayout.CENTER);
		outerPanelWithGroupSeparator.add(groupSeparator, BorderLayout.SOUTH);
		return outerPanelWithGroupSeparator;
	}

	@Override
	public String getAsin() {
		// Returns a fixed tag, not the book's ASIN. The buy action passes it to logEvent, while
		// ASIN lookups use book metadata.
		return "BuyFromSample";
	}

    /** A tap on the price while the book downloads offers to cancel the purchase (see showPriceInfo). */
    class PriceChangeListener extends PriceTapListener {
        PriceChangeListener(final ContentPriceInfo priceInfo) {
            super(priceInfo);
        }
    }

    /** Starts listening for price, wireless and download changes of this book. */
    public void install() {
        register(book.getMetadata().getASIN());
    }

    public void refresh() {
        refreshView();
    }

    /**
     * Marks whether the book can be read through the subscription; when it cannot, the buy card
     * is shown again.
     */
    void setKuEligible(boolean eligible) {
        // Only false has an effect, returning to the buy card. True leaves the current card as it
        // is, which is why showLearnMore switches cards itself.
        if (!eligible) {
            onRepurchaseReady();
        }
    }
}
