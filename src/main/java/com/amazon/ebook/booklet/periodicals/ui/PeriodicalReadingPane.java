package com.amazon.ebook.booklet.periodicals.ui;

import com.amazon.agui.swing.event.WhisperTouchEvent;
import com.amazon.ebook.booklet.periodicals.PeriodicalBooklet;
import com.amazon.ebook.booklet.periodicals.blogs.ui.BlogUI;
import com.amazon.ebook.booklet.periodicals.common.history.PeriodicalsViewContext;
import com.amazon.ebook.booklet.periodicals.common.ui.AbstractUI;
import com.amazon.ebook.booklet.periodicals.common.ui.PeriodicalToolbarInserter;
import com.amazon.ebook.booklet.periodicals.ui.header.ReadingPaneHeader;
import com.amazon.ebook.booklet.reader.impl.ReaderSessionContext;
import com.amazon.ebook.booklet.reader.impl.ui.ReaderFlashingController;
import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.booklet.reader.sdk.history.ReaderHistoryHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.whispertouch.WhisperTouchModesEnum;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.PerformanceLog;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.kindle.reader.commons.context.IReaderSessionContext;
import com.amazon.kindle.reader.commons.interfaces.MenuInserter;
import com.amazon.kindle.reader.commons.ui.AbstractReaderAction;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * <p>Reading pane that shows a periodical article with a header and a footer.</p>
 * 
 */
public class PeriodicalReadingPane extends PeriodicalsViewContext {
    /**
     * Static and reassigned by most methods below; onResize reads it without reloading, so it
     * relies on the constructor having loaded it.
     */
    private static final Log LOG = Log.getLogger("PeriodicalReadingPane");

	private static final String resourceBundleName = "com.amazon.ebook.booklet.periodicals.ui.resources.PeriodicalReadingPaneResources";
    private static ResourceBundle resourceBundle;

    /** The periodicals booklet. */
    private PeriodicalBooklet booklet;
    /** Pane history handler */
    private ReadingPaneHistoryHandler historyHandler;
    /** The footer. */
    private ReadingPaneFooter footer;
    /** The header component */
    private ReadingPaneHeader header;
    /** The Action used when the footer is tapped. */
    private AbstractAction footerTapAction;
    /** Advances to the next article. */
    private AbstractAction nextArticleAction;
    /** Saved action previously bound to the next article gesture */
    private Action savedNextAction;
    /** Saved action previously bound to the previous article gesture */
    private Action savedPreviousAction;
    /** Cached toolbar */
    private JComponent toolbar;

    /**
     * Creates a new periodical reading pane.
     * 
     * @param booklet
     *            The parent Periodical booklet.
     */
    public PeriodicalReadingPane(PeriodicalBooklet booklet) {
        super(booklet);
        this.booklet = booklet; 
        this.historyHandler = ReadingPaneHistoryHandler.getInstance(readerSdk, booklet.getPeriodicalsUI());
        this.historyHandler = ReadingPaneHistoryHandler.getInstance(readerSdk, booklet.getPeriodicalsUI());
        this.footer = new ReadingPaneFooter(readerSdk);
        // Register the mouse listener in this class with the gesture
        // dispatcher
        footer.addMouseListener(booklet.getPeriodicalsUI().getGestureDispatcher());
        ActionMap actionMap = footer.getActionMap();
        // The bundle must be loaded before the action map entry, because the gesture key itself is
        // a bundle string.
        resourceBundle = ResourceBundle.getBundle(resourceBundleName);
        // The footer tap action is bound under the bundle key, so the gesture dispatcher must send
        // the same key for taps to reach it.
        actionMap.put(resourceBundle.getString("event.gesture.article.footer.tap"), getFooterTapAction());
        this.header = new ReadingPaneHeader(booklet);

        // Make this listen for reader events
        readerSdk.getReaderUI().addUIEventsListener(this);
        
        // Register the reader listener
        booklet.registerEventHandler(this);
    }
    
    /**
     * Stores the current reading position as the beginning of the periodical.
     */
    public void beginPeriodical() {
        // The position is stored under this exact key, spelled as it stands; any lookup of the
        // beginning position must use the same string.
        readerSdk.getBackButtonController().onLinkBackAt("periodicals_begining",
                readerSdk.getNavigator().getCurrentPosition());
        readerSdk.getNavigator().setInitialPosition(false);
    }  

    /** Turns to the first page of the periodical and records it as the beginning. */
    public void goToBeginning() {
        readerSdk.getNavigator().firstPage();
        beginPeriodical();
    }

    /** Lays the pane out again when a relayout is needed; either way it is repainted. */
    public void relayout(boolean full) {
        if (full) {
            layoutPane();
        }
        revalidate();
        repaint();
    }

    /**
     * Save the reading pane state so we can restore it later.
     */
    @Override
    public void saveHistory() {
        // Stored under the handler's ID with the same map getHistoryMap builds, so both describe
        // the current navigator position.
        readerSdk.getHistoryStore().save(historyHandler.getID(), historyHandler.toHistoryMap(readerSdk.getNavigator().getCurrentPosition()));
    }

    /**
     * @return the history handler of this pane
     */
    public ReaderHistoryHandler getHistoryHandler() {
        return historyHandler;
    }

    /**
     * @return the history map for the current reading position
     */
    public Map getHistoryMap() {
        return historyHandler.toHistoryMap(readerSdk.getNavigator().getCurrentPosition());
    }

    public ReaderAction[] getMenuActions(IReaderSessionContext context) {
        // With no menu inserters registered this returns null rather than an empty array.
        List providers = readerSdk.getExtensionRegistry().getMenuInserters();
        if (providers == null || providers.size() == 0)
            return null;

        List readerActions = new ArrayList();

        for (int i = 0, size = providers.size(); i < size; i++) {
            MenuInserter insert = (MenuInserter) providers.get(i);
            // Each inserter receives a fresh ReaderSessionContext built from readerSdk, not the
            // context passed in. Null or empty results are skipped, and kept actions stay in
            // inserter order.
            AbstractReaderAction currentActions[] = insert.getReaderActions(new ReaderSessionContext(readerSdk));
            if (currentActions == null || currentActions.length == 0)
                continue;
            for (int j = 0; j < currentActions.length; j++) {
                AbstractReaderAction action = currentActions[j];
                if (shouldIncludeAction(action))
                    readerActions.add(action);
            }
        }

        return (ReaderAction[]) readerActions.toArray(new ReaderAction[1]);
    }

    @Override
    public String getName() {
        return ReaderUIContext.ReaderUIContextType.dIY.name();
    }

    /**
     * Type 4 actions are included except for blogs; actions with the 0x200 flag are always included.
     */
    private boolean shouldIncludeAction(AbstractReaderAction action) {
        // && binds before ||, so this reads (type == 4 and not a blog) or (flag 0x200 set). Type 4
        // is dropped for a BlogUI, while type 0x204 is kept for any UI through the flag alone.
        return action.getType() == 4
                && !(booklet.getPeriodicalsUI().getContentUI() instanceof BlogUI) ||
                (action.getType() & 0x200) == 512;
    }
    
    /**
     * Lays out the header and the reader component.
     * 
     * @see com.amazon.ebook.booklet.periodicals.common.history.PeriodicalsViewContext#layoutPane()
     */
    @Override
    public void layoutPane() {
        // The pane is laid out again on each call, so old children are removed before header and
        // reader panel are re-added.
        super.layoutPane();

        removeAll();

        AbstractUI ui = booklet.getPeriodicalsUI().getContentUI();
        ui.getClipArticleAction().setEnabled(true);
        // Footer and header take the content UI's view width; their heights come from the bundle
        // and must be stored as Integer objects or the casts fail.
        int width = ui.getViewSize().width;
        resourceBundle = ResourceBundle.getBundle(resourceBundleName);

        footer.setPreferredSize(new Dimension(width,
                ((Integer) resourceBundle.getObject("footer.height")).intValue()));

        header.setPreferredSize(new Dimension(width,
                ((Integer) resourceBundle.getObject("header.height")).intValue()));

        // Any clip notification still showing is cleared on every layout.
        header.setNotificationShowing(false);
        add(header, BorderLayout.NORTH);

        // A Swing component has one parent, so adding the text component to this new panel
        // detaches it from the panel made by the previous layout.
        JPanel readerPanel = new JPanel(new BorderLayout());
        readerPanel.add(readerSdk.getReaderUI().getTextComponent(), BorderLayout.CENTER);
        add(readerPanel, BorderLayout.CENTER);
    }

    /**
     * Adds the specified mouseListener to receive mouse events from
     * this component.
     * 
     * @param listener
     *            the mouse listener
     * @see java.awt.event.MouseEvent
     */
    @Override
    public void addMouseListener(MouseListener listener) {
        // Removing first keeps a repeated registration from adding the listener twice.
        super.removeMouseListener(listener);
        super.addMouseListener(listener);
        
        // Only the flashing controller is also installed on the reader's text component
        if ( !(listener instanceof ReaderFlashingController ) ) {	
            return;
        }
        
        final JComponent component = readerSdk.getReaderUI().getTextComponent();

        if (component != null) {
            // Same remove-then-add on the text component; skipped when the reader has no text
            // component yet.
            component.removeMouseListener(listener);
            component.addMouseListener(listener);
        }
    }

    /**
     * @see com.amazon.ebook.booklet.periodicals.common.history.PeriodicalsViewContext#onHidden()
     */
    @Override
    public void onHidden() {
        resourceBundle = ResourceBundle.getBundle(resourceBundleName);

        // Only the top margin is reset, to the bundle value; left, bottom and right keep their
        // current values. The argument order is top, left, bottom, right.
        int rightMargin = readerSdk.getReaderUI().getRightMargin();
        int bottomMargin = readerSdk.getReaderUI().getBottomMargin();
        int leftMargin = readerSdk.getReaderUI().getLeftMargin();
        readerSdk.getReaderUI().setMargins(
                (Integer) resourceBundle.getObject("reader.pane.top.margin"), leftMargin,
                bottomMargin, rightMargin, true);
    }

    /**
     * @see com.amazon.ebook.booklet.periodicals.common.history.PeriodicalsViewContext#onShown()
     */
    @Override
    public void onShown() {
        // The footer is handed to the reader UI each time the pane is shown.
        readerSdk.getReaderUI().setBottomComponent(footer);
    }

    /**
     * @see com.amazon.ebook.booklet.periodicals.common.history.PeriodicalsViewContext#onDeactivated()
     */
    @Override
    public void onDeactivated() {
        // Runs in the reverse order of onActivated: super first, then the reader context, then the
        // gesture bindings, then the header registration.
        super.onDeactivated();
        readerSdk.getReaderUI().setContentEnabled(false);

        ActionMap actionMap = readerSdk.getReaderUI().getContentActionMap();
        resourceBundle = ResourceBundle.getBundle(resourceBundleName);
        // Restores the bindings captured in onActivated. ActionMap.put with a null action removes
        // the key, so gestures that had no binding before activation end up with none again.
        actionMap.put(resourceBundle.getString("event.gesture.article.next"), savedNextAction);
        actionMap.put(resourceBundle.getString("event.gesture.article.previous"), savedPreviousAction);
        // Cleared so a later activation captures fresh bindings instead of reusing stale ones.
        savedNextAction = null;
        savedPreviousAction = null;
        readerSdk.getExtensionRegistry().unregister(header);
        readerSdk.getReaderUI().refreshLayout();
        // Leaves the pane empty; layoutPane must run again before it shows content.
        removeAll();
    }

    /**
     * @see com.amazon.ebook.booklet.periodicals.common.history.PeriodicalsViewContext#onActivated()
     */
    @Override
    public void onActivated() {
        ActionMap actionMap = readerSdk.getReaderUI().getContentActionMap();
        resourceBundle = ResourceBundle.getBundle(resourceBundleName);
        // The previous bindings must be read before the puts below, or the saved values would be
        // this pane's own actions.
        savedNextAction = actionMap.get(resourceBundle.getString("event.gesture.article.next"));
        savedPreviousAction = actionMap.get(resourceBundle.getString("event.gesture.article.previous"));
        actionMap.put(resourceBundle.getString("event.gesture.article.next"), getNextArticleAction());
        // A new previous-article action is created on each activation, while the next-article
        // action is created once and reused.
        actionMap.put(resourceBundle.getString("event.gesture.article.previous"), new PreviousArticleAction());
        readerSdk.getReaderUI().setContentEnabled(true);
        super.onActivated();
        readerSdk.getExtensionRegistry().register(header);
    }

    /**
     * @see com.amazon.ebook.booklet.periodicals.common.history.PeriodicalsViewContext#getOverlayComponent()
     */
    @Override
    public JComponent getOverlayComponent() {
        // The toolbar is built once and cached, so it reflects the content UI present on the first
        // call.
        if (toolbar == null) {
            // Bring in the toolbuttons for the periodicals UI.
            AbstractUI ui = booklet.getPeriodicalsUI().getContentUI();
            PeriodicalToolbarInserter toolbarInserter = new PeriodicalToolbarInserter(ui);
            // The toolbar inserter is registered only while the chrome bar is rebuilt and
            // removed right after.
            readerSdk.getExtensionRegistry().register(toolbarInserter);
    
            // The chrome bar takes its tool buttons from the registered inserters.
            readerSdk.getReaderUI().updateChromeLayout(true); toolbar = readerSdk.getReaderUI().getChromeBarComponent();
            readerSdk.getExtensionRegistry().unregister(toolbarInserter);
        }

        return toolbar;
    }

    /**
     * @param b
     *            whether clip was successful
     */
    public void showClipNotification(boolean b) {
        // Message texts come from the header bundle, while the flash duration comes from this
        // pane's bundle.
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.periodicals.ui.resources.ReadingPaneHeaderResources");
        String msg = bundle.getString("clip.label.success");
        if (!b) {
            msg = bundle.getString("clip.label.fail");
        }

        resourceBundle = ResourceBundle.getBundle(resourceBundleName);
        header.showNotification(msg, (Integer) resourceBundle.getObject("notification.flash.time"));
    }

    /**
     * @return false, page flip is not supported
     */
    public boolean supportsPageFlip() {
        return false;
    }

    public boolean isTocEnabled() {
        return true;
    }

    @Override
    public TableOfContentsEntry getCurrentEntry() {
        // Null when there is no book or the book has no table of contents.
        TableOfContentsEntry currentEntry = null;

        Book book = readerSdk.getBook();
        if (book != null) {
            TableOfContents tableOfContents = book.getTableOfContents();
            if (tableOfContents != null) {
                currentEntry = tableOfContents.getCurrentEntry();
            }
        }
        return currentEntry;
    }


    /**
     * Gets the Action to execute when the periodical footer is tapped.
     */
    private AbstractAction getFooterTapAction() {
        if (footerTapAction == null) {
            footerTapAction = new FooterTapAction();
        }

        return footerTapAction;
    }

    /**
     * Gets the Action used to display the next article.
     * 
     * @return The Action to advance to the next article.
     */
    private AbstractAction getNextArticleAction() {
        if (nextArticleAction == null) {
            nextArticleAction = new NextArticleAction();
        }

        return nextArticleAction;
    }

    /**
     * @see JComponent#paint(Graphics)
     */
    @Override
    public void paint(Graphics g) {
        Profiler prof = new Profiler("painting periodical reading pane");
        super.paint(g);
        prof.dump();
        PerformanceLog.logEvent("ArticleDetailView_drawPage");
    }

    /**
     * This will navigate to the entry target point.
     * 
     * @param entry
     *            the entry to target
     */
    public void navigateToEntry(TableOfContentsEntry entry) {
        // A null entry, such as a missing next or previous article, leaves the position unchanged.
        if (entry!=null){
        	// Capture the history
        	saveHistory();
        	// Go to the new entry position
            readerSdk.getBackButtonController().onLinkBackAt("periodicals_toc",
                    readerSdk.getNavigator().getCurrentPosition());
            
            readerSdk.getNavigator().goToEntry(entry);
            readerSdk.getReaderUI().getPageView().repaint();
        }
    }

    
    
    /**
     * This class handles tapping on the footer.
     */
	private class FooterTapAction extends AbstractAction {

		/**
		 * @see ActionListener#actionPerformed(ActionEvent)
		 */
		@Override
		public void actionPerformed(ActionEvent e) {
			// Taps are ignored while a selection is active, the reader is busy or the reading view
			// is hidden; selection flashing is only stopped after this check passes.
			ReaderUI readerUI = readerSdk.getReaderUI();
			// Returns if annotation is being selected
			if ( readerSdk.getNavigator().getSelectionStart() != null || readerUI.isBookLoading() ||
					!readerUI.isDisplayed()) {
				return;
			}
          
			// Removes the annotation selection flashing timer
			readerUI.stopSelectionFlashing();

			// Gets the current entry and navigate to it
			TableOfContentsEntry entry = footer.getCurrentEntry();
			navigateToEntry(entry);
		}
	}

	/**
	 * Advances to the next article
	 */
	private class NextArticleAction extends AbstractAction {

		/**
		 * Advances to the next article
		 */
		@Override
		public void actionPerformed(ActionEvent e) {

			// Unlike the footer tap, flashing is stopped before the selection check, even when the
			// action then returns.
			ReaderUI readerUI = readerSdk.getReaderUI();
			// Removes the annotation selection flashing timer
			readerUI.stopSelectionFlashing();

			Book book = readerSdk.getBook();
			if (book != null) {
				TableOfContents toc = book.getTableOfContents();
				// Returns if annotation is being selected
				if (readerSdk.getNavigator().getSelectionStart() != null || toc == null) {
					return;
				}

				// Get the first element in the grid
				ScreenInfo scnInfo = readerUI.getScreenInfo();
				Element[] vec = scnInfo != null ? scnInfo.getElements() : null;
				Element vecFirstElement = vec != null && vec.length > 0 ? vec[0]
						: null;

				// Get the current entry.
				TableOfContentsEntry entry = (vecFirstElement != null) ? toc
						.getEntry(vecFirstElement.getPosition()) : toc.getCurrentEntry();

				// From an entry of type periodical, the next article is its first article.
				navigateToEntry(toc.getNextEntry(entry, "article", true));
			}
		}
	}

	/**
	 * Advances to the previous article
	 */
	protected class PreviousArticleAction extends AbstractAction {

		/**
		 * Advances to the previous article
		 */
		@Override
		public void actionPerformed(ActionEvent e) {

			ReaderUI readerUI = readerSdk.getReaderUI();
			// Removes the annotation selection flashing timer
			readerUI.stopSelectionFlashing();
			Book book = readerSdk.getBook();
			if (book != null) {
				TableOfContents toc = book.getTableOfContents();
				// Returns if annotation is being selected
				if (readerSdk.getNavigator().getSelectionStart() != null || toc == null) {
					return;
				}
				// Get the first element in the grid
				ScreenInfo scnInfo = readerUI.getScreenInfo();
				Element[] vec = scnInfo != null ? scnInfo.getElements()
						: null;
				Element vecFirstElement = vec != null
						&& vec.length > 0 ? vec[0] : null;

				// Get the current entry.
				TableOfContentsEntry entry = (vecFirstElement != null) ? toc
						.getEntry(vecFirstElement.getPosition())
						: toc.getCurrentEntry();

				// Going back from a null or periodical entry does nothing.
				if (entry == null || "periodical".equals(entry.getType())) {
					if (Log.isDebugEnabled()) {
						LOG.debug("Current TOCEntry is null or is of type periodical. So skipping jump to previous article");
					}
					return;
				}

				// Go to the start of the current article unless already there
				Position position = readerSdk.getNavigator().getCurrentPosition();
				// Inside an article, the first press goes to the start of that article. Only when
				// the position equals the article start (compareTo returns 0) does it go to the
				// previous article, which may be null and then leaves the position unchanged.
				TableOfContentsEntry targetEntry = toc.getPreviousEntry(
						entry, "article", true);
				if (position != null
						&& position.compareTo(entry.getPosition()) > 0) {
					targetEntry = entry;
				}
				navigateToEntry(targetEntry);
			}
		}
	}

    /**
     * Updates the footer size to the new width.
     *  
     * @param size the new size
     */
	@Override
	public void onResize(java.awt.Dimension size) {
		// Only the width follows the resize; the height stays at the bundle's footer.height.
		footer.setPreferredSize(new Dimension(size.width,
				((Integer) resourceBundle.getObject("footer.height"))
						.intValue()));
	}

	/**
	 * Get the component for this view context.
	 * 
	 * @return JComponent
	 */
	@Override
	public JComponent getContentComponent() {
		return this;
	}
	
 	/**
 	 * Vertical offset of the reading pane.
	 * 
	 * @return The top offset in pixels.
	 */
	@Override
	public int getFlashSensitivity() {
		return 85;
	}

    public int getInvalidPageIndex() {
        return -2;
    }

    public boolean isWhisperTouchEnabled() {
        return true;
    }

    public WhisperTouchModesEnum getWhisperTouchMode() {
        return WhisperTouchModesEnum.PAGE_TURN;
    }
    public void dispatchWhisperTouch(WhisperTouchEvent whisperTouchEvent) {
        readerSdk.getReaderUI().getBookView().handleWhisperTouchEvent(whisperTouchEvent);
    }

    /** The page keys reach the pane here: they turn the article's pages. */
    public void onWhisperTouch(WhisperTouchEvent whisperTouchEvent) {
        dispatchWhisperTouch(whisperTouchEvent);
    }
    public String getReadingStreamId() {
        return ReadingStreamsIdentifiers.PERIODICAL_READING_PANE;
    }

    /**
     * Gets the actions in the Menu the reading view context
     * 
     * @param readerSessionContext the session context
     * @return An array of actions to show in the menu
     */
	@Override
	public AbstractReaderAction[] getReaderActions(IReaderSessionContext readerSessionContext) {
		return (AbstractReaderAction[]) (Object) getMenuActions(readerSessionContext);
	}
}
