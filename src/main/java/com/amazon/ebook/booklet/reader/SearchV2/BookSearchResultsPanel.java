/*
 * Builds the search-results pane for one book as a row of filter tabs, each showing one result
 * model in a paginated list, or a centered message when that model is empty or the book is not
 * indexed. Models are added with addModel, and initLayout builds the tabs; each added model then
 * reports through one shared listener. Once every added model has reported, or one reports
 * incomplete data, finishLoading runs on the SDK's queue. It merges the added models into the
 * aggregate model behind tab 0, restores any saved tab and model state, lays out the selected tab
 * and starts a background thread that counts results per tab. When that count finishes, the thread
 * fills in tab labels, footers and accessibility data, which reach Swing through invokeLater.
 */
package com.amazon.ebook.booklet.reader.SearchV2;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchCellTapActionEvent;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchDisplayConfig;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResult;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchViewConfig;
import com.amazon.ebook.booklet.reader.SearchV2.internal.AggregatorSearchIterativeModel;
import com.amazon.ebook.booklet.reader.SearchV2.internal.DynamicHeightInteractiveList;
import com.amazon.ebook.booklet.reader.SearchV2.internal.IterativeDataEvent;
import com.amazon.ebook.booklet.reader.SearchV2.internal.IterativeDataListener;
import com.amazon.ebook.booklet.reader.SearchV2.internal.RendererFactory;
import com.amazon.ebook.booklet.reader.SearchV2.internal.SearchIterativeModel;
import com.amazon.ebook.booklet.reader.SearchV2.internal.SearchMemento;
import com.amazon.ebook.booklet.reader.plugin.iterator.controller.SearchResultIteratorControllerAdapter;
import com.amazon.ebook.booklet.reader.plugin.iterator.weblab.SearchResultIteratorTreatmentProvider;
import com.amazon.ebook.booklet.reader.plugin.search.SearchPlugin;
import com.amazon.ebook.booklet.reader.plugin.search.SearchResultSelectionListener;
import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.sdk.ui.TabbedPanel;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderBidiUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.ebook.util.text.FontUtil;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.i18n.text.BidiUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.sun.java.swing.text.SimpleAttributeSet;
import com.sun.java.swing.text.StyleConstants;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.text.StyledDocument;

/**
 * Lifecycle runs constructor, then addModel for each filter model, then initLayout. Lists are not
 * built until the first tab with results is shown, and then for all tabs at once.
 */
public class BookSearchResultsPanel extends JPanel {
    private static final Log LOG = Log.getLogger(BookSearchResultsPanel.class.getSimpleName());

    private static final String searchResultsBundleName  = "com.amazon.ebook.booklet.reader.plugin.search.resources.SearchResultsPaneResources";
    protected static final String searchCommonBundleName = "com.amazon.ebook.booklet.reader.SearchV2.commons.SearchCommonResources";

    private final ReaderSDK sdk;
    private final Book book;
    private final ReaderUI readerUI;
    private final SearchPlugin searchPlugin;
    private final SearchResultIteratorTreatmentProvider treatmentProvider;

    /*
     * Tabs, their lists and their models share the same index.
     */
    private List<DynamicHeightInteractiveList<SearchResult>> lists = new ArrayList<>();
    /**
     * Index 0 is always the aggregate model created in the constructor; addModel appends the rest
     * in tab order.
     */
    private List<SearchIterativeModel<SearchResult>> models = new ArrayList<>();
    /**
     * Read by getTabComponent as the message shown when that tab's model is empty. Index 0 holds
     * the formatted no-result text, and initLayout appends the view config's empty messages for
     * the other tabs.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * buildTabbedPanel reads one flag per model, so this needs at least as many entries as models
     * when initLayout runs.
     */
    private List<Boolean> tabVisibleFlags = new ArrayList<>();

    /**
     * Registered on every model passed to addModel, but not on the aggregate model.
     */
    private final IterativeDataListener dataListener = new ModelDataListener();
    private final SearchPaneView searchPaneView;

    /**
     * Counts dataReceived events; isAllTabsComplete compares it against the number of added
     * models.
     */
    private int completedModelCount = 0;
    private TabbedPanel tabbedPanel;
    /**
     * Height given to every result list: the orientation-specific scroll pane height minus the tab
     * strip height.
     */
    private final int listHeight;
    // Current tab (default is the first filter which is overridden while restoring the state)
    private int selectedTab = 0;
    
    /**
     * Starts true and is cleared by the first incomplete data event. Once false, the panel shows
     * the no-index message, hides footers, skips counting and createMemento returns null.
     */
    private boolean isIndexed = true;

    private final int tabbedPanelHeight;
    /**
     * Atomic because the counter thread sets it while the footer and tab-label code read it.
     */
    private AtomicBoolean countingDone = new AtomicBoolean(false);
    private final SearchResultSelectionListener selectionListener;
    private final String searchTerm;

    /**
     * Set by restoreState when a compatible memento exists, and read by createLists to push each
     * saved model memento into its model.
     */
    private boolean                     restoring;
    /**
     * Shared by every list, both as its renderer factory and as its build-page listener.
     */
    private final SearchResultRendererFactory<SearchResult> rendererFactory;

    /*
     * listener to receive updates from the view
     */

    private final DynamicHeightInteractiveList.ViewListener viewListener = () -> {
        // Runs whenever a list's view changes, so the footer range and the previous/next flags
        // follow the visible page.
        updateFooter();
        updatePageAccessibility();
    };
    private final SearchDisplayConfig.FontRamp fontRamp;

    /**
     * Non-search tap events are ignored.
     */
    private final DynamicHeightInteractiveList.CellTapListener cellTapListener = new DynamicHeightInteractiveList.CellTapListener() {

        @Override
        public void cellTapped(ActionEvent event) {
            if (event instanceof SearchCellTapActionEvent) {
                SearchCellTapActionEvent searchCellTapActionEvent = (SearchCellTapActionEvent) event;
                // State is saved before the selection is reported, so the memento holds the tab
                // and model positions the user tapped from.
                selectionListener.saveSearchState(book, searchTerm, createMemento());
                selectionListener.onResultSelected(book, searchTerm, searchCellTapActionEvent.getPosition(),
                        searchCellTapActionEvent.getResult());
            }
        }
    };

    /**
     * Synchronized because the counter thread writes the counts while Swing code reads them.
     * initLayout adds one zero per model, and createCountTask's set() needs those entries.
     */
    private final List<Integer>        resultCounts = Collections.synchronizedList(new ArrayList<Integer>());
    /**
     * Null when no memento was passed or it had the wrong type, in which case restoreState leaves
     * the first tab selected.
     */
    private final SearchResultsPanelMemento memento;
    private final int                            defaultIndex = 0;
    /**
     * One pane is shared by all tabs; getTabComponent rewrites its text each time it is returned.
     */
    private JTextPane emptyMessagePane = null;
    private final SearchViewConfig viewConfig;

    private final AggregatorSearchIterativeModel<SearchResult> aggregateModel;

    /**
     * Only sets up fields, the aggregate model, the empty-message pane and the renderer
     * configuration. No component is added to the panel until finishLoading runs.
     */
    public BookSearchResultsPanel(
        SearchPaneView                                   searchPaneView,
        ReaderSDK                                        sdk, 
        Book                                             book,
        SearchResultSelectionListener                    selectionListener, 
        SearchMemento                                     memento,
        SearchViewConfig                                 viewConfig,
        SearchPlugin                                     searchPlugin,
        SearchResultIteratorTreatmentProvider            treatmentProvider) {


        this.sdk = sdk;
        this.searchPlugin = searchPlugin;
        this.book = book;
        this.readerUI = sdk.getReaderUI();
        this.treatmentProvider = treatmentProvider;
        this.searchPaneView = searchPaneView;
        this.selectionListener = selectionListener;
        this.viewConfig = viewConfig;
        // A null term stays null; otherwise surrounding whitespace is trimmed before it is used in
        // messages and the renderer config.
        this.searchTerm = viewConfig.getSearchTerm() == null ? null : viewConfig.getSearchTerm().trim();
        // State restoration section
        if (memento == null) {
            this.memento = null;
        } else if (memento instanceof SearchResultsPanelMemento) {
            this.memento = (SearchResultsPanelMemento) memento;
            LOG.info("Received Search's restored state");
        } else {
            // A memento of another type is logged and dropped, so the panel opens as if there were
            // no saved state.
            this.memento = null;
            LOG.error("Invalid state, can not restore search view to its previous state");
        }

        ResourceBundle searchBundle = ResourceBundle.getBundle(searchResultsBundleName);
        ResourceBundle localResources = ResourceBundle.getBundle(searchCommonBundleName);

        // The aggregate model backs the first ("all") tab; further models are merged into it later.
        this.aggregateModel = new AggregatorSearchIterativeModel<>();
        // The aggregate model is added first so that it occupies tab index 0 in models, lists and
        // the flag lists.
        this.models.add(aggregateModel);
        
        MessageFormat noResultFormat = (MessageFormat) localResources.getObject("empty.label.search.noResult");
        // The search term fills the format's first argument to build the "no results" message for
        // tab 0.
        this.tabTitles.add(noResultFormat.format(new Object[] { searchTerm }));
        this.tabVisibleFlags.add(true);

        this.fontRamp = viewConfig.getFontRamp();
        
        aggregateModel.setTitle(localResources.getString("search.tab.all.text"));
        
        // Overriding setText keeps the accessible label equal to the shown message each time
        // getTabComponent changes it.
        this.emptyMessagePane = new JTextPane()
        {
            @Override
            public void setText(String text)
            {
               
                super.setText(text);
                AccessibleUtils.addAccessDataEntry (this, "aria-label", text);
            }
        };
        this.emptyMessagePane.setName("EmptyMessage");
        this.emptyMessagePane.setEditable(false);
        this.emptyMessagePane.setHighlighter(null);
        this.emptyMessagePane.setBorder((Border) localResources.getObject("empty.message.label.border"));
        this.emptyMessagePane.setFont((Font) localResources.getObject("empty.message.label.font"));
        // The alignment attribute is merged (false means existing attributes are kept) over the
        // whole document, from 0 to its current length.
        StyledDocument doc = this.emptyMessagePane.getStyledDocument();   
        SimpleAttributeSet center = new SimpleAttributeSet();
        StyleConstants.setAlignment(center, 1);
        doc.setParagraphAttributes(0, doc.getLength(), center, false);
        ReaderAccessibilityUtils.configureAccessibility(this.emptyMessagePane, Boolean.TRUE, "label", null, null);
        
        String docLanguage = book.getContent().getLanguage(true);
        String contentFontFamily = FontUtil.getFontFamilyForLanguage(docLanguage);
        // With bidi support on and a right-to-left book language, the content font family is
        // replaced by "dialog".
        if (ReaderUtils.isBidiEnabled() && ReaderBidiUtils.getDirection(docLanguage) == BidiUtil.Direction.RTL) {
            contentFontFamily = "dialog";
        }
        
        boolean isSimpleSearchLayout = this.isSimpleLayout();
        
        this.tabbedPanelHeight = (Integer) localResources.getObject("search.tabbedpanel.height");
        // For example, a portrait scroll pane height of 600 with a tab strip height of 50 gives
        // lists 550 pixels.
        this.listHeight = (ReaderSDKHelper.isLandscape() ? (Integer) localResources
                .getObject("scrollpane.height.land") : (Integer) localResources.getObject("scrollpane.height.port"))
                        - this.tabbedPanelHeight;

        // The key is the chapter font-size key followed by the font ramp's suffix, so each ramp
        // step reads its own size.
        int chapterTextFontSize = (Integer) searchBundle
                .getObject(SearchDisplayConfig.TextConfiguration.CHAPTER.getFontSizeKey() + this.fontRamp.getSuffix());

        Font chapterFont = null;
        String fontFamily = contentFontFamily;

        // isSimpleLayout is true only for a reflowable book that is not right-to-left under bidi.
        // Otherwise snippet text keeps the content font family and chapter headings use it in
        // bold.
        if (isSimpleSearchLayout) {
            // Simple layout uses the configured snippet and chapter fonts
            fontFamily = SearchDisplayConfig.TextConfiguration.SNIPPET.getFontFamily();
            chapterFont = FontCache.getInstance().getFont(
                    SearchDisplayConfig.TextConfiguration.CHAPTER.getFontFamily(), Font.PLAIN,
                    chapterTextFontSize);
        } else {
            chapterFont = FontCache.getInstance().getFont(contentFontFamily, Font.BOLD, chapterTextFontSize);
        }

        SearchDisplayConfig config = new SearchDisplayConfig();
        
        // This config carries the book's language, as a locale and a base language, the search
        // term and the fonts chosen above into every rendered cell.
        config.setFontRamp(this.fontRamp).setFontFamily(fontFamily)
        .setChapterFont(chapterFont).setBook(book)
        .setLocale(LanguageTag.toLocale(docLanguage))
        .setSearchTerm(this.searchTerm)
        .setBaseLanguage(LanguageTag.getBaseLanguage(docLanguage));

        this.rendererFactory = new SearchResultRendererFactory<SearchResult>(config);

    }

    /**
     * Does nothing unless isIteratorEnabled holds; the memento supplier lets the iterator capture
     * panel state when it needs it.
     */
    private void startIteratorSearch(SearchIterativeModel<SearchResult> model, final int index) {
        if(isIteratorEnabled(book, this.treatmentProvider)) {
            SearchResultIteratorControllerAdapter.startIteration(this.sdk, model, book, searchTerm, searchPlugin,
                    this::createMemento, index);
        }

    }

    /**
     * Requires both the treatment flag and a content type of 4 or 5.
     */
    public static boolean isIteratorEnabled(Book book, SearchResultIteratorTreatmentProvider treatmentProvider) {
        int contentType = book.getContent().getContentType(); 
        return treatmentProvider.isIteratorEnabled() && (contentType == 4 || contentType == 5);
    }

    /**
     * Makes one filter item per model, titled by the model's title, with visibility from
     * tabVisibleFlags at the same index, and opens on the current selectedTab.
     */
    private TabbedPanel buildTabbedPanel() {
        String name;
        List<TabbedPanel.FilterItem> tabs = new ArrayList(8);
        String title;

        for (int index = 0; index < models.size(); index++) {
            final int tabIndex = index;
            title = models.get(index).getTitle();
            name = title;
            tabs.add(new TabbedPanel.FilterItem(title, name, tabVisibleFlags.get(index)) {

                final int index = tabIndex;

                // selectedTab must change before the footer and content updates, because both read
                // the current list through it.
                public void onSelected() {                    
                    trackTabSwitch(index);
                    selectedTab = index;
                    updateFooter();
                    rebuildContent();
                    updatePageAccessibility();
                    BookSearchResultsPanel.this.revalidate();
                    BookSearchResultsPanel.this.repaint();
                    // The iterator for the newly shown tab starts only after the panel has been
                    // laid out again.
                    startIteratorSearch(BookSearchResultsPanel.this.models.get(index), index);
                }
            });
        }

        // The selected tab gets the border from the resources, and unselected tabs get a plain
        // black line border.
        return new TabbedPanel(tabs, this.tabbedPanelHeight, selectedTab) {
            @Override
            public Border getSelectedBorder() {
                ResourceBundle localResources = ResourceBundle.getBundle(searchCommonBundleName);
                return (Border) localResources.getObject("tabbed.filter.underline.border");
            }

            @Override
            public Border getUnselectedBorder() {
                return new LineBorder(KindleColor.BLACK);
            }

        };
    }

    /**
     * <p>
     * Tracks tab switch for Reading streams.
     * </p>
     */
    public void trackTabSwitch(final int tabIndex) {

        Map<String, Object> metrics = new HashMap<>();
        metrics.put("SearchTabTitle",  models.get(tabIndex).getTitle());

        // Each switch adds one to the tab-switch counter, and the Reading Streams action carries
        // the chosen tab's title.
        DeviceMetricsCapture.addCounter("RdrSearch",
                "RdrSearchTabSwitch", 1,
                false);
        ReadingStreams.recordAction(ReadingStreamsIdentifiers.SEARCH_PANE, "SearchTabSwitchAction", metrics);

    }

    /**
     * Each list gets its own footer label, using the header font family at the footer size, with
     * its border from the resources.
     */
    private JLabel createFooterLabel() {
        JLabel label = new JLabel();
        ResourceBundle searchBundle = ResourceBundle.getBundle(searchResultsBundleName);
        ResourceBundle localResources = ResourceBundle.getBundle(searchCommonBundleName);
        String fontFamily = (String) searchBundle.getObject("header.font.family");
        int fontSize = (Integer) localResources.getObject("footer.font.size");
        label.setBorder((Border) localResources.getObject("footer.border"));
        label.setFont(FontCache.getInstance().getFont(fontFamily, Font.PLAIN, fontSize));
        label.setName("Search_Result_Footer_Count");
        return label;
    }

    /**
     * Rebuilds the panel with the tabs at the top and the selected tab's list or message in the
     * center. The last tab button's flow-to target is pointed at the current list's footer, or
     * cleared when the list has none.
     */
    private void rebuildContent() {
        removeAll();

        if (this.tabbedPanel != null) {
            add(this.tabbedPanel, BorderLayout.NORTH);
        }
        
        JComponent component = getTabComponent(selectedTab);
        if (component != null) {
            add(component, BorderLayout.CENTER);
        }

        // tabbedPanel is dereferenced here, so this needs initLayout to have run first.
        List<JButton> buttons = this.tabbedPanel.getTabButtons();
        JButton selection = buttons.get( buttons.size() - 1 );
        DynamicHeightInteractiveList list = getCurrentList();
        if (list != null && selection!=null) {
            if( list.getFooter() != null ) {
                AccessibleUtils.addAccessDataEntry (selection, "aria-flowto",
                    list.getFooter().getName());
            }
            else {
                AccessibleUtils.addAccessDataEntry (selection, "aria-flowto", null);
            }
        }
        
    }
    
    /**
     * Restores only when the saved memento has one entry per current model; otherwise restoring
     * stays false and the saved tab is ignored.
     */
    private void restoreState() {
        if(this.memento == null ||  this.memento.models.size() != this.models.size()) {
            this.restoring = false;
            
            return;
        }

        this.selectedTab = this.memento.selectedIndex;
        this.restoring = true;
        // The tab strip is moved to the saved tab directly, and the iterator is started for it
        // here because onSelected is not called on this path.
        this.tabbedPanel.setSelectedIndex(this.selectedTab);
        this.startIteratorSearch(this.models.get(this.selectedTab), this.selectedTab);
    }

    /**
     * Must run after all addModel calls. resultCounts, tabTitles and tabVisibleFlags are sized
     * from the models and view config at this point, and buildTabbedPanel reads them.
     */
    public void initLayout() {
        setLayout(new BorderLayout());
        models.forEach((model) -> {
            resultCounts.add(0);
        });

        // These append after the constructor's tab-0 entries, so they line up with models from
        // index 1.
        tabTitles.addAll(viewConfig.getEmptyMessages());
        tabVisibleFlags.addAll(viewConfig.getTabEnabledStates());
        this.tabbedPanel = buildTabbedPanel();
        tabbedPanel.add(Box.createHorizontalGlue());
    }

    /**
     * Returns null while selectedTab is outside lists, which includes the whole time before
     * createLists has run.
     */
    public DynamicHeightInteractiveList<SearchResult> getCurrentList() {
        DynamicHeightInteractiveList<SearchResult> selectedList = null;
        if (selectedTab >= 0 && selectedTab < this.lists.size()) {
            selectedList = this.lists.get(selectedTab);
        }

        return selectedList;
    }

    /**
     * A null model is ignored. Each accepted model gets its own tab and reports through the shared
     * data listener.
     */
    public void addModel(SearchIterativeModel<SearchResult> model) {
        if(model == null) {
            return;
        }
        this.models.add(model);
        model.addDataListener(this.dataListener);
    }

    /**
     * Posted to the SDK's queue so that merging, restoring and building the layout happen together
     * on that thread.
     */
    private void finishLoading() {
        this.sdk.invokeLater(() -> {

            mergeModels();
            // restore state before the content is built
            restoreState();

            rebuildContent();
            
            searchPaneView.setVisible(true);
            FrameworkUtil.refreshChrome(this.sdk);
            this.readerUI.refresh();

            // Counting starts only after the view is visible, and runs on its own thread.
            startResultsCounter();
            validate();
            repaint();
        });

    }

    /**
     * Builds a list for every model in one pass, with lists indexes matching models indexes. When
     * restoring, memento.models has the same size as models, as restoreState checked.
     */
    private void createLists() {
        int index = 0;
        for (SearchIterativeModel<SearchResult> model : this.models) {
            DynamicHeightInteractiveList<SearchResult> list = new DynamicHeightInteractiveList<SearchResult>(model, listHeight);
            this.lists.add(list);
            if (this.restoring) {
                model.restoreMemento(this.memento.models.get(index));
            }

            list.setName("Search_Result_List");
            JLabel footerLabel = createFooterLabel();

            list.setFooter(footerLabel);

            AccessibleUtils.addAccessDataEntry(list, "accessible", Boolean.TRUE);
            AccessibleUtils.addAccessDataEntry(list, "viewType", "paginated");
            AccessibleUtils.addAccessDataEntry(list, "aria-role", "panel");
            AccessibleUtils.addAccessDataEntry(list, "aria-label",
                    resultsLabel);

            // the renderer factory also serves as the build page listener
            list.setBuildPageListener((DynamicHeightInteractiveList.BuildPageListener) rendererFactory);
            list.setRendererFactory((RendererFactory) rendererFactory);
            list.addViewListener(viewListener);
            list.addCellTapListener(cellTapListener);

            ResourceBundle bundle = ResourceBundle.getBundle(searchResultsBundleName);
            // Chaining the action maps lets key actions the list does not define resolve through
            // this panel.
            list.getActionMap().setParent(getActionMap());
            Border emptyMargin = new EmptyBorder((Insets) bundle.getObject("scrollpane.border.insets"));
            list.setBorder(emptyMargin);
            index++;
        }
    }
    
    /**
     * Adds every model after index 0 to the aggregate model behind tab 0; with no added models
     * there is nothing to merge.
     */
    private void mergeModels() {
        if (this.models.size() <= 1) { 
            return;
        } 
        
        for (int index = 1; index < this.models.size(); index++) {
            this.aggregateModel.addModel(this.models.get(index));
        }
    }

    /**
     * Returns null for an index outside models. The not-indexed message takes priority over all
     * tabs, and an empty model shows its own message from tabTitles.
     */
    private JComponent getTabComponent(int tabIndex) {
        JComponent component = null;

        if (tabIndex < 0 || tabIndex >= this.models.size()) {
            return null;

        }
        final ResourceBundle searchBundle = ResourceBundle
                .getBundle(searchResultsBundleName);
        if(!this.isIndexed) {
            String emptyMessage = searchBundle.getString("empty.label.no_index");
            this.emptyMessagePane.setText(emptyMessage);
            
            return this.emptyMessagePane;
        }

        SearchIterativeModel<SearchResult> model = this.models.get(tabIndex);

        if (model.isEmpty()) {
            String emptyMessage = this.tabTitles.get(tabIndex);
            this.emptyMessagePane.setText(emptyMessage);
            component = this.emptyMessagePane;

        } else {
            DynamicHeightInteractiveList<SearchResult> list = getCurrentList();

            // create the lists on first use
            if (list == null) {
                // createLists builds lists for every tab, so later tab switches find their list
                // already present.
                createLists();
                list = getCurrentList();
            }

            component = list;
        }

        return component;
    }

    /**
     * Captures each model's memento in tab order plus the selected tab; nothing is saved for a
     * book that is not indexed.
     */
    public SearchResultsPanelMemento createMemento() {
        if(!this.isIndexed) {
            return null;
        }
        return new SearchResultsPanelMemento(models, this.selectedTab);
    }

    /**
     * Report the search completion results to Reading Streams and PMET.
     */
    private void reportCompletion(final int tabResultCount, final String currentTab) {

        // The title key is omitted when the title is null or empty, as when a non-indexed event
        // reports -1.
        Map<String, Object> metrics = new HashMap<>();
        metrics.put("SearchResultsCount", tabResultCount);
        if (StringUtil.isNotEmpty(currentTab))
            metrics.put("SearchTabTitle", currentTab);

        ReadingStreams.recordAction(searchPaneView.getReadingStreamsContext(), "SearchCompletedAction",
                metrics);
        // The device counter is recorded only for a positive count and a non-empty title, under a
        // key built from the tab prefix format.
        if (tabResultCount > 0) {
            if (StringUtil.isNotEmpty(currentTab))
                DeviceMetricsCapture.addCounter("RdrSearch",
                        DeviceMetricsCapture.TAB_METRIC_PREFIX_FORMAT
                                .format(new Object[] { currentTab }) + "RdrSearchResultsCount",
                        tabResultCount,
                        false);

        }

    }

    /**
     * Added models exclude the aggregate at index 0. For example, with three added models (size 4)
     * loading finishes when completedModelCount reaches 3, or at once when indexing is off.
     */
    private boolean isAllTabsComplete() {
        return !this.isIndexed || this.completedModelCount == this.models.size() -1;
    }
    
    /**
     * A book counts as right-to-left here only when bidi support is on; a fixed-layout book is
     * never simple.
     */
    private boolean isSimpleLayout() {

        final String language = book.getContent().getLanguage(true); 
        
        boolean isRtlDocument = false;
        
        if (ReaderUtils.isBidiEnabled()) {
            if (ReaderBidiUtils.getDirection(language) == BidiUtil.Direction.RTL) {
                isRtlDocument = true;
            }
        }
        
        // Linear layout is used unless the book has a fixed layout or is an RTL document
        boolean linearLayout = !book.getContent().isFixedLayout();
        
        return linearLayout && !isRtlDocument;
        
    }
    
    /**
     * Both page checks report false when no list exists yet.
     */
    private boolean hasNextPage() {
        DynamicHeightInteractiveList<SearchResult> list = getCurrentList();
        if(list == null) return false;
        
        return list.canNavigate(1);
    }
    
    private boolean hasPreviousPage() {
        DynamicHeightInteractiveList<SearchResult> list = getCurrentList();
        if(list == null) return false;
        
        return list.canNavigate(-1);
    }
    
    /**
     * Returns 0 when no list exists, which keeps updateFooter from showing a range.
     */
    public int getCurrentPageItemCount() {
        DynamicHeightInteractiveList<SearchResult> list = getCurrentList();
        if(list == null) return 0;
        
        return list.getCurrentPageItemCount();
    }
    
    /**
     * Publishes whether the current list can move back or forward one page, for assistive tools.
     */
    private void updatePageAccessibility() {
        DynamicHeightInteractiveList<SearchResult> list = getCurrentList();
        if(list == null) return;
        
        AccessibleUtils.addAccessDataEntry(list , "Is_Previous_Page_Available" , hasPreviousPage());
        AccessibleUtils.addAccessDataEntry(list , "Is_Next_Page_Available" , hasNextPage());
    }
    
    /*
     * Update Tab accessibility information
     */
    private void updateTabAccessibility() {
        // Skipped until the tabs exist, counting has finished and the book is indexed; the label
        // work itself is posted to the Swing thread.
        if (this.tabbedPanel == null || !isCountingDone() || !this.isIndexed ) {
            /* tabs are not yet loaded, nothing todo here */
            return; 
        }
        
        final ResourceBundle localResources = ResourceBundle.getBundle(searchCommonBundleName);

        SwingUtilities.invokeLater(() -> {
            List<JButton> buttonTabs = this.tabbedPanel.getTabButtons();
            for (int index = 0; index < this.models.size(); index++) {
                // A tab count lower than the model count ends the whole update rather than
                // skipping one tab.
                if (index >= buttonTabs.size()) {
                    return; // buttons not yet created, enough return all
                }
                
                JButton button = buttonTabs.get(index);
                int count = BookSearchResultsPanel.this.resultCounts.get(index);
                String title = BookSearchResultsPanel.this.models.get(index).getTitle();
                Object[] messageArguments = new Object[2];
                messageArguments[0] = title;
                
                MessageFormat messageFormat = (MessageFormat) localResources
                        .getObject("tab.header.count.asr.format");
                
                
                // Tab 0's spoken label uses only the singular or plural word without a number, and
                // its visible text is left unchanged.
                if(index == 0) {
                    if(count == 1) {
                        messageArguments[1] =localResources
                                .getString("search.tab.accessibility.text.result");
                    } else {
                        messageArguments[1] =localResources
                                .getString("search.tab.accessibility.text.results");
                    }
                } else {
                    // Other tabs use the "no results" string for 0. For example, a count of 3
                    // gives "3 " followed by the plural word.
                    if(count == 0) {
                        messageArguments[1] =localResources
                                .getString("search.tab.accessibility.text.results.no");
                    } else if(count == 1) {
                        messageArguments[1] = Integer.toString(count) + " " + localResources
                                .getString("search.tab.accessibility.text.result");
                    } else {
                        messageArguments[1] = Integer.toString(count) + " " + localResources
                                .getString("search.tab.accessibility.text.results");
                    } 
                    
                    /**
                     *  Set the string with the result count for the tabs. 
                     */
                    MessageFormat messageFormatCount = (MessageFormat) localResources
                            .getObject("tab.header.count.format");
                    Object[] messageArgumentsCount = new Object[2];
                    messageArgumentsCount[0] = title;
                    messageArgumentsCount[1] = count;
                    
                    
                    // The visible tab text is replaced with the title and the count, using the
                    // header count format.
                    button.setText(messageFormatCount.format(messageArgumentsCount));
                }

               AccessibleUtils.addAccessDataEntry(button, "aria-label", messageFormat.format(messageArguments));
            }

        });
    }
    
    /*
     * update the page count footer details
     */
    private void updateFooter() {
        // The page item count is read before the null-list check; it is 0 when there is no list.
        int count = getCurrentPageItemCount();
        DynamicHeightInteractiveList<SearchResult> list = getCurrentList();
        if(list == null ) {
            return;
        }

        JLabel footer = list.getFooter();
        if(footer == null) {
            return;
        }

        // For non-indexed books, we should hide the footer. 
        boolean shouldShowFooter = this.isIndexed && isCountingDone() && count > 0;
        if(shouldShowFooter) {
            int tabResult = BookSearchResultsPanel.this.resultCounts.get(selectedTab);
            // The forward iterator's position is zero-based. For example, position 10 with 10
            // items on the page gives start 11 and end 20, shown against the tab total.
            int start = BookSearchResultsPanel.this.models.get(selectedTab).forwardIterator(true).getPosition() + 1;
            int end = start + count - 1;

            final ResourceBundle localResources = ResourceBundle.getBundle(searchCommonBundleName);
            // The singular formats are chosen only when the tab's total is exactly 1.
            MessageFormat messageFormat =  tabResult==1? (MessageFormat)localResources.getObject("footer.results.singular.format") : (MessageFormat)localResources.getObject("footer.results.format");
            Object[] messageArguments = new Object[3];
            messageArguments[0] = new Integer(start);
            messageArguments[1] = new Integer(end);
            messageArguments[2] = new Integer(tabResult);

            MessageFormat acMessageFormat=tabResult==1?(MessageFormat) localResources.getObject("footer.results.singular.accessible.format") : (MessageFormat) localResources.getObject("footer.results.accessible.format");
            Object[] accessibilityMessageArguments = new Object[3];
            accessibilityMessageArguments[0] = new Integer(start);
            accessibilityMessageArguments[1] = new Integer(end);
            accessibilityMessageArguments[2] = new Integer(tabResult);
            String header = acMessageFormat.format(accessibilityMessageArguments);

            final String headerText = messageFormat.format(messageArguments);
            final String accessibilityText = header;

            // The label is changed through invokeLater because this method is also called from the
            // counter thread.
            SwingUtilities.invokeLater(() -> {
                footer.setVisible(true);
                footer.setText(headerText);

                AccessibleUtils.addAccessDataEntry(footer, "aria-label", accessibilityText);
            });
        } else {
            SwingUtilities.invokeLater(() -> {
                footer.setVisible(false);
            });

        }
    }
    
    /**
     * True only after the counter thread has finished every tab.
     */
    private boolean isCountingDone() {
       return this.countingDone.get(); 
    }
    
    /**
     * For a book that is not indexed, no count is run and updateFooter hides the footer.
     */
    private void startResultsCounter() {
        if(!this.isIndexed) {
            updateFooter();
            return;
        }

        LOG.info("Starting thread TotalResultsCounter");
        // The thread is not a daemon. Tab labels and footers are updated only after every tab has
        // been counted.
        Thread resultCounterThread = new Thread(() -> {
            // Counts from the last tab down to tab 0, so the aggregate model is counted last.
            for (int i = BookSearchResultsPanel.this.models.size() -1; i >=0 ; i--) {
                try {
                    BookSearchResultsPanel.this.createCountTask(i).run(); 
                } catch(Exception e) {
                    LOG.error("Results count for Tab with index - " + i + " failed; hence setting it to zero", e);
                    // A failed count is stored as 0 and still reported, so one bad model does not
                    // stop the other tabs.
                    resultCounts.set(i, 0);
                }
                reportCompletion(resultCounts.get(i), models.get(i).getTitle());
            }
            
            // Set before the updates below, which check isCountingDone and otherwise return
            // without doing anything.
            countingDone.set(true);

            /*
             * once the count is done, we have to update the accessibility info
             */
            updateTabAccessibility();
            updateFooter();
        }, "TotalResultsCounter");
        resultCounterThread.setDaemon(false);
        resultCounterThread.start();
    }

    /**
     * Only dataReceived does anything. It is synchronized because every added model shares this
     * one instance.
     */
    private class ModelDataListener implements IterativeDataListener {
        @Override
        public synchronized void contentsChanged(IterativeDataEvent e) {
            
        }

        @Override
        public synchronized void itemsAdded(IterativeDataEvent e) {
            
        }

        @Override
        public synchronized void itemsRemoved(IterativeDataEvent e) {
            
        }

        @Override
        public synchronized void dataReceived(IterativeDataEvent e) {
            // The count is raised before any other check, so it includes events that arrive after
            // indexing is turned off.
            completedModelCount++;
            
            // We will be not counting our result for a model if it is not indexed
            if(!isIndexed) {
                // After indexing is off, each later event reports -1 with no tab and stops, so
                // finishLoading is not triggered again from here.
                BookSearchResultsPanel.this.reportCompletion(-1,null);
                return;
            }

            // One incomplete event marks the whole book as not indexed, and isAllTabsComplete then
            // becomes true straight away.
            if (!e.isComplete()) {
                isIndexed = false; // never reset to true afterwards
            }

            if (BookSearchResultsPanel.this.isAllTabsComplete()) {
                finishLoading();

            }
        }
    }

    /**
     * Stores the model's current size as the tab's count, on whichever thread runs the task.
     */
    private Runnable createCountTask(final int index) {
        Runnable r = () -> {
            SearchIterativeModel<SearchResult> model = BookSearchResultsPanel.this.models.get(index);
            BookSearchResultsPanel.this.resultCounts.set(index, model.size());
            /*
             * we will start iterator only, if selected tab matches current index
             */
            if(BookSearchResultsPanel.this.selectedTab == index) {
                // Only the selected tab has its iterator started here.
                BookSearchResultsPanel.this.startIteratorSearch(model, index);
            }
            
        };

        return r;
    }

    /**
     * Holds one memento per model in tab order plus the selected tab index. The private
     * constructor means only this panel creates it.
     */
    public static class SearchResultsPanelMemento implements SearchMemento {

        /**
         * restoreState compares this list's size with the panel's models before using the memento.
         */
        private List<SearchMemento> models = new ArrayList<>();
        private int selectedIndex;

        private SearchResultsPanelMemento(List<SearchIterativeModel<SearchResult>> models, int selected) {
            this.selectedIndex = selected; 
            models.forEach((model) -> {
                this.models.add(model.createMemento());
            });
        }

    }

    /**
     * Used as the accessible label on every result list.
     */
    private static final String resultsLabel = "Search Results";

}
