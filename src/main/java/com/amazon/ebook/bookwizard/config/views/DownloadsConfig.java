/*
 * Builds the recommendations step of the book wizard: a header, a description, an optional
 * Goodreads panel and a scrollable DownloadsPanel, plus one next button whose label counts the
 * selected books. createPanels first fills the panel and the next action with loading placeholder
 * books, then starts fetchRecommendedBooks on a pool thread. That thread replaces recommendedBooks
 * and pushes the result into the panel, the next action, the button label and the scroll
 * increment. recommendedBooks, filteredBooks, downloadsPanel, nextAction, nextButton and
 * scrollPane are shared between the UI calls and that thread. createPanels must run before
 * createNextButtons, which needs nextAction, and updateButtonText needs nextButton to exist.
 */
package com.amazon.ebook.bookwizard.config.views;

import com.amazon.ebook.booklet.bookwizard.BookWizardBooklet;
import com.amazon.ebook.bookwizard.BWServiceAdapter;
import com.amazon.ebook.bookwizard.action.DownloadsNextAction;
import com.amazon.ebook.bookwizard.data.CoverRendererInfo;
import com.amazon.ebook.bookwizard.data.SwitchViewMetadata;
import com.amazon.ebook.bookwizard.data.UserInteractedData;
import com.amazon.ebook.bookwizard.metric.MetricInfo;
import com.amazon.ebook.bookwizard.model.BWBook;
import com.amazon.ebook.bookwizard.model.LoadingBWBook;
import com.amazon.ebook.bookwizard.renderer.ScaledCoverRenderer;
import com.amazon.ebook.bookwizard.servicewrapper.BookWizardServiceConnectionException;
import com.amazon.ebook.bookwizard.util.ActionUtil;
import com.amazon.ebook.bookwizard.util.ErrorUtils;
import com.amazon.ebook.bookwizard.util.LogUtil;
import com.amazon.ebook.bookwizard.util.ViewUtil;
import com.amazon.ebook.bookwizard.view.BWHeaderPanel;
import com.amazon.ebook.bookwizard.view.DownloadsPanel;
import com.amazon.ebook.bookwizard.view.WidgetizedGoodReadsPanel;
import com.amazon.ebook.bookwizard.view.WidgetizedPanel;
import com.amazon.ebook.bookwizard.view.WidgetizedTextArea;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.agui.util.AccessibleInterface;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.apps.content.view.ContentTable;
import com.amazon.kindle.apps.content.view.renderer.CoverRenderer;
import com.amazon.kindle.control.controller.PanelController;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.grok.GrokService;
import com.amazon.kindle.restricted.webservices.grok.impl.GrokServiceImpl;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * Single shared instance reached through getInstance. Each createPanels call overwrites the
 * per-view fields below.
 */
public class DownloadsConfig extends AbstractDownloadConfig {
    private static final Log LOG = Log.getLogger("BookWizard:DownloadsConfig");

    public static final String KEY = "downloads";
    
    private static final String fetchThreadName = "fetchRecommendedBooksThread";
    private static final String fetchErrorCode = "FetchRecommendedBooks";
    /**
     * Built once at class initialization, so RatingsConfig.getInstance() runs when this class
     * first loads. The back action hands it to ActionUtil.switchView.
     */
    private static final SwitchViewMetadata switchViewMetadata = new SwitchViewMetadata(RatingsConfig.getInstance(), false);
    private static final MetricInfo metricInfo = new MetricInfo("BookWizardRecommendationsScreen", "BookWizardRatingScreen", 
            "BookWizardDownloadsBackAction", "LaunchBookWizardRatingScreen");
    
    /**
     * Returned by getViewPageId and stored as the "view-page-id" access data entry.
     */
    private static final int pageId = 3;
         
    // recommended books; loading placeholders until the background fetch completes
    private List recommendedBooks;
    
    // qualifying books the user has already interacted with
    private List filteredBooks;

    private DownloadsPanel downloadsPanel;
    
    /**
     * The holder class loads on the first getInstance call. JVM class initialization then creates
     * exactly one DownloadsConfig, even when several threads call getInstance.
     */
    private static class DownloadsConfigHolder {
        private static final DownloadsConfig instance = new DownloadsConfig();
    }
    
    public static DownloadsConfig getInstance() {
        return DownloadsConfigHolder.instance;
    }
    
    private DownloadsConfig() {
        super(KEY);
    }
    
    /**
     * Creates the renderer on first use and caches it. The bundle entry "coverImage.dim" must hold
     * a Dimension, or the cast throws ClassCastException.
     */
    protected CoverRenderer getCoverRenderer() {
        if (coverRenderer == null) {
            Dimension dim = (Dimension) ((ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.DownloadsResources").getObject("coverImage.dim")));
            coverRenderer = createCoverRenderer(dim, true);
        }
        
        return coverRenderer;
    }
    
    /**
     * Goes through getCoverRenderer, so the renderer is created before it is wrapped. The info
     * object is then cached.
     */
    public CoverRendererInfo getCoverRendererInfo() {
        if (coverRendererInfo == null) {
            coverRendererInfo = new CoverRendererInfo(getCoverRendererType(), getCoverRenderer(), ScaledCoverRenderer.DEFAULT_SCALE);
            
        }
               
        return coverRendererInfo;
    }
    
    /**
     * Returns two panels: a header with back navigation, then a main panel. As side effects it
     * resets the book lists, replaces nextAction and starts a new background fetch, so every call
     * issues one more network request.
     */
    public List createPanels(final PanelController controller, String panelName) {
        List list = new ArrayList();

        // header with back action and step text
        list.add(new BWHeaderPanel(getBackAction(), ActionUtil.getTitle("BookWizardRecommendationsScreen")) {
            @Override
            protected String getStepText() {
                return ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.DownloadsResources")
                                .getString("downloads.step.text"); 
            }                   
        });
                
        // get resource bundle for downloads view
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.DownloadsResources");
        
        List widgets = new ArrayList();

        JPanel headerPanel = new JPanel();
        headerPanel.setLayout(new BoxLayout(headerPanel, BoxLayout.Y_AXIS));
        headerPanel.setBorder(BorderFactory.createEmptyBorder());
        
        // Padding read from the bundle as an Integer. The same value is used again below the
        // description.
        headerPanel.add(Box.createVerticalStrut(((Integer)bundle.getObject("downloads.header.padding")).intValue())); 
        
        WidgetizedTextArea headerDescText = new WidgetizedTextArea(bundle.getString("downloads.description.text"));
        headerDescText.setBorder((EmptyBorder)(bundle.getObject("downloads.header.description.text.border")));
        headerDescText.setMaximumSize((Dimension) bundle.getObject("downloads.header.description.text.dim"));

        headerPanel.add(headerDescText);
        // Each widget added to the layout is also collected here and passed with headerPanel to
        // WidgetizedPanel.
        widgets.add(headerDescText);
       
        headerPanel.add(Box.createVerticalStrut(((Integer)bundle.getObject("downloads.header.padding")).intValue()));
        
        boolean shouldShowPoweredByGoodReads = false;
        
        GrokService service = Framework.getService(GrokService.class);
        // The Goodreads panel appears only when the Grok service state is CONNECTED and Goodreads
        // is enabled. If either check fails, no panel and no extra strut are added.
        if (GrokServiceImpl.GrokState.CONNECTED.equals(service.getState()) && BWServiceAdapter.isGoodreadsEnabled()) {
            shouldShowPoweredByGoodReads = true;
        }
        
        if (shouldShowPoweredByGoodReads) {
            WidgetizedGoodReadsPanel goodReadsPanel = new WidgetizedGoodReadsPanel();
            headerPanel.add(goodReadsPanel);
            widgets.add(goodReadsPanel);
            headerPanel.add(Box.createVerticalStrut(((Integer)bundle.getObject("downloads.poweredBy.goodReads.padding.bottom")).intValue()));
        }
        
        // The same interacted list feeds both the local filter and the recommendation request.
        List interactedBooks = UserInteractedData.getInstance().getInteractedBooks();
        // Placeholder books are shown until the background fetch assigns the real list.
        recommendedBooks = LoadingBWBook.getLoadingBooks();
        filteredBooks = filterQualifyingBooks(interactedBooks);
        // The panel keeps these initial list objects. Later results reach it only through
        // updateRecommendations.
        downloadsPanel = new DownloadsPanel(recommendedBooks, filteredBooks, controller);
        
        widgets.add(downloadsPanel);
        
        scrollPane =  createScrollPane(downloadsPanel);
        // Gesture actions are routed to this scroll bar's action map, so gestures scroll the
        // recommendations list.
        BookWizardBooklet.getInstance().getBookletView().setGestureActionMap(scrollPane.getVerticalScrollBar().getActionMap());
        
        headerPanel.add(scrollPane);

        WidgetizedPanel mainPanel = new WidgetizedPanel(headerPanel, widgets);
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        mainPanel.setPreferredSize((Dimension)bundle.getObject("downloads.mainPanel.dimensions"));
        
        list.add(mainPanel);
        
        // Built with the same list objects as the panel. At this point recommendedBooks still
        // holds placeholders.
        nextAction = new DownloadsNextAction(recommendedBooks, filteredBooks, 0);
        // Started only after nextAction is assigned, because the background thread calls
        // nextAction.updateRecommendations.
        fetchRecommendedBooks(interactedBooks);

        // With a null controller the view builds normally but records no accessibility metadata.
        if (controller != null) {
           AccessibleUtils.addAccessDataEntry(controller.getAccessData(), "accessible", AccessibleInterface.VALUE_ACCESSIBLE_TRUE);
           AccessibleUtils.addAccessDataEntry(controller.getAccessData(), "aria-role", "view-metadata");
           AccessibleUtils.addAccessDataEntry(controller.getAccessData(), "view-page-id", new Integer(getViewPageId()));
        }
        
        return list;
    }
    
    /**
     * Runs the request on the default ThreadPool under fetchThreadName. Timeouts and connection
     * failures show a short network error. Interrupted, execution and any other exceptions,
     * including runtime ones thrown while updating the UI, show an unexpected error. Every error
     * uses fetchErrorCode.
     */
    private void fetchRecommendedBooks(final List books) {
        // run the recommended book fetch in a separate thread
        ThreadPool.getDefault().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (Log.isDebugEnabled())
                        LOG.debug("fetching recommended books in background thread");
                    
                    // Only the field reference changes. The panel and the action were built with
                    // the placeholder list, so each is given the new list explicitly below.
                    recommendedBooks = BWServiceAdapter.getRecommendedBooks(books);
                    
                    if (Log.isDebugEnabled()) {
                        LOG.debug("logging the recommended books");
                        LogUtil.logBooks(LOG,recommendedBooks);
                    }
                    
                    downloadsPanel.updateRecommendations(recommendedBooks);
                    nextAction.updateRecommendations(recommendedBooks);
                    // Recounts selections from the new recommendedBooks and filteredBooks. This
                    // throws if createNextButtons has not yet set nextButton.
                    updateButtonText();
                    
                    //update the scroll block increment amount, based on the available data 
                    ContentTable wantToReadTable = downloadsPanel.getWantToReadTable();
                    // When the table is missing or has no first cell, the block increment is left
                    // as it was.
                    if(wantToReadTable != null && wantToReadTable.getCell(0) != null) {
                    int hgap = wantToReadTable.getCellProvider().getLayout().getVerticalGap();
                    int cellHeight = wantToReadTable.getCell(0).getHeight();
                    // A block scroll moves two rows. For example, a cell height of 200 and a gap
                    // of 10 give 2 × (200 + 10) = 420.
                    scrollPane.getVerticalScrollBar().setBlockIncrement(2 * ( cellHeight + hgap ));
                    }
                    
                } catch (InterruptedException e) {
                    LOG.warning("network call to getting recommended books got interrupted", e);
                    
                    ErrorUtils.showUnexpectedError("BookWizardRecommendationsScreen", fetchErrorCode);
                } catch (ExecutionException e) {
                    LOG.warning("network call to getting recommended books got unexpected error", e);
                    
                    ErrorUtils.showUnexpectedError("BookWizardRecommendationsScreen", fetchErrorCode);
                } catch (TimeoutException e) {
                    LOG.warning("network call to getting recommended books got timed out", e);
                    
                    ErrorUtils.showShortNetworkError("BookWizardRecommendationsScreen", fetchErrorCode);

                } catch (BookWizardServiceConnectionException e) {
                    LOG.error("unable to connect to the network while getting recommended books", e);
                    
                    ErrorUtils.showShortNetworkError("BookWizardRecommendationsScreen", fetchErrorCode);
                } catch (Exception e) {
                    LOG.error("Error occurred in getting recommended books", e);
                    
                    ErrorUtils.showUnexpectedError("BookWizardRecommendationsScreen", fetchErrorCode);
                }
            }
        }, fetchThreadName);
    }
    
    /**
     * Wraps the nextAction created by createPanels. The button is stored in nextButton so
     * updateButtonText can relabel it later.
     */
    public List createNextButtons(PanelController controller, String panelName) {
        List list = new ArrayList();
        
        nextButton = ViewUtil.createButton(nextAction);
        // Sets the initial label. Before the fetch finishes, the count includes only books that
        // are already selected.
        updateButtonText();
        
        list.add(nextButton);
        
        return list;
    }

    /**
     * Sums the selected books from both lists and formats the count into the bundle pattern. For
     * example, 2 selected recommendations and 1 selected interacted book give the pattern
     * formatted with 3.
     */
    public void updateButtonText() {
        int selectedBooks = 0;
        
        selectedBooks += countSelectedBooks(recommendedBooks);
        selectedBooks += countSelectedBooks(filteredBooks);
        
        String labelPattern = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.DownloadsResources")
                .getString("downloadsNextAction.button.text");
        String label = MessageFormat.format(labelPattern, new Object[] { new Integer(selectedBooks)});        
        
        nextButton.setText(label);
    }
    
    private int countSelectedBooks(List bookList) {
        // A null or empty list counts as 0, which covers a call made before createPanels has set
        // the lists.
        if (bookList == null || bookList.isEmpty()) {
            return 0;
        }
        
        int selectedBooks = 0;
        
        Iterator bookIterator = bookList.iterator();

        while (bookIterator.hasNext()) { 
            // Every element must be a BWBook, or the cast throws ClassCastException.
            BWBook book = (BWBook)bookIterator.next();

            if (book.isSelected()) {
                selectedBooks++;
            }
        }
        
        return selectedBooks;
    }
    
    /**
     * Keeps the qualifying books in their input order. A null bookList throws NullPointerException
     * at iterator().
     */
    private List filterQualifyingBooks(List bookList) {
        List filtered = new ArrayList();
        Iterator bookIterator = bookList.iterator();

        while (bookIterator.hasNext()) {
            BWBook book = (BWBook) bookIterator.next();

            if (book.isQualifying()) {
                filtered.add(book);
            }
        }
        
        return filtered;
    }

    /**
     * Created once and cached in backAction, so repeated createPanels calls reuse the same action.
     */
    private AbstractAction getBackAction() {
        if (backAction == null) {
            backAction = new AbstractAction() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // goes to rating screen
                    Profiler prof = new Profiler("DownloadsViewBackAction", LogUtil.PERF_LOG);
                    // Records the back click, steps the booklet back, then switches to
                    // RatingsConfig's view with the metric names. The profiler measures all three
                    // steps.
                    ReadingStreams.recordAction("BookWizardRecommendationsScreen", "BackClicked");               
                    BookWizardBooklet.getInstance().goBack();
                    
                    ActionUtil.switchView(switchViewMetadata, metricInfo);
                    
                    prof.dump();
                }
            };
        }
        
        return backAction;
    }
    
    @Override
    public int getViewPageId() {
        return pageId;
    }
}
