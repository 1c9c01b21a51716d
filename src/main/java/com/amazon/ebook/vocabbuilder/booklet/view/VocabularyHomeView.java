/*
 * Builds the vocabulary list screen on top of ContentTable: a header with a crumb bar and a hidden
 * book filter panel, a scroll pane wrapping the table of word cells, and a command bar at the
 * bottom. initGUI must run before the setters here, since it creates the labels, filter panel and
 * command bar they touch. The table view refreshes every visible cell on the Swing event thread
 * through updateViews, while the scroll bar's range model is re-maximised whenever the list
 * contents change. Subclasses can swap the table view through createTableView and the scroll bar
 * through WZ.
 */
package com.amazon.ebook.vocabbuilder.booklet.view;

import com.amazon.agui.swing.CommandBar;
import com.amazon.agui.swing.FixedWidthScrollBarPanel;
import com.amazon.agui.swing.IndexedModelBoundedRangeModel;
import com.amazon.agui.swing.IndexedModelScrollPane;
import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.agui.swing.plaf.kindle.KindleSwingBidiUtilities;
import com.amazon.ebook.booklet.reader.utils.AuthorNameFormatterUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.vocabbuilder.booklet.action.RemoveFilterListAction;
import com.amazon.ebook.vocabbuilder.booklet.controller.VocabularyHomeController;
import com.amazon.ebook.vocabbuilder.booklet.model.VocabularyModel;
import com.amazon.kindle.apps.config.CellConfig;
import com.amazon.kindle.apps.config.GridConfig;
import com.amazon.kindle.apps.content.view.ContentCellProvider;
import com.amazon.kindle.apps.content.view.ContentTable;
import com.amazon.kindle.apps.util.crumb.CrumbBar;

import java.awt.BorderLayout;
import java.awt.Font;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ListDataEvent;

/**
 * VocabularyHomeView does the actual work of displaying vocabulary words.
 */
public class VocabularyHomeView extends ContentTable {
    private static final Log LOG                  = Log.vd("WordListPanel");
    /**
     * Passed to the content view in initScrollPane and to IndexedModelBoundedRangeModel in WZ; the
     * constructor takes it from its columns argument.
     */
    private int               rows;
    private JPanel            headerPanel;
    private JPanel            filterPanel;
    private JLabel            filterHeaderLabel;
    private JLabel            bookTitleLabel;
    /**
     * Shared by the "tap" and "hold" entries of the filter panel's action map; built in the
     * constructor, before initFilterPanel needs it.
     */
    private RemoveFilterListAction removeFilterAction;
    private CommandBar        commandBar;
    private JLabel            bookAuthorLabel;
    private ScrollBar         scrollBar;
    /**
     * Created by WZ; stays null in a subclass that overrides WZ without calling it.
     */
    private IndexedModelBoundedRangeModel rangeModel;
    protected static final String BUNDLE_NAME     = "com.amazon.ebook.vocabbuilder.booklet.resources.VocabularyResources";

    public VocabularyHomeView(VocabularyHomeController parent, VocabularyModel model, int rows, int columns,
            GridConfig gridConfig, CellConfig prototypes) {
        // The view mode string, grid sizes, grid config and prototypes go straight to
        // ContentTable.
        super(parent, model, "LIST_VIEW_MODE", rows, columns, gridConfig, prototypes);
        this.rows = columns;
        removeFilterAction = new RemoveFilterListAction(parent);

    }

    /**
     * Order matters here. createTableView must set contentView before initScrollPane hands it to scrollPane, and
     * contentPanel must exist before the header and scroll pane are added to it. Any exception is only
     * logged, so the view can be left partly built.
     */
    public void initGUI() {
        try {
            // Created first because initScrollPane later sets contentView as its child and adds
            // the scroll bar to it.
            scrollPane = new IndexedModelScrollPane(false);

            // create the list/table view of the word list
            createTableView();

            // wraps the header, list and any margins that we add around them
            contentPanel = new JPanel(new BorderLayout());

            initHeader();
            contentPanel.add(headerPanel, BorderLayout.NORTH);

            initScrollPane();
            contentPanel.add(scrollPane, BorderLayout.CENTER);

            this.setLayout(new BorderLayout());

            // Add to top level panel
            this.add(contentPanel, BorderLayout.CENTER);

            commandBar = new CommandBar();
            commandBar.setStyle(2);
            this.add(commandBar, BorderLayout.SOUTH);
        } catch (Exception e) {
            // initGUI never rethrows, so a caller cannot tell a failed build from a complete one;
            // fields set after the failing step stay null.
            LOG.logWarning(Log.fMN, null, "Error creating Home View", e);
        }
    }

    protected void createTableView() {
        contentView = new VocabularyHomeTableView(cellProvider, cellSize.width, cellSize.height);
    }

    private void initHeader() {
        // The shared content-view bundle supplies only the crumb bar border; every other style
        // here comes from the vocabulary bundle.
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.kindle.apps.util.resources.ContentViewResources");
        ResourceBundle vocabularyBundle = ResourceBundle.getBundle(BUNDLE_NAME);

        // Assigns the inherited crumbBar field; the arguments go to CrumbBar as its maximum crumb
        // count and type.
        crumbBar = new VocabularyCrumbBar(2, 1);
        // getObject results are cast directly, so a missing key or a value of another type throws,
        // and initGUI catches and logs it.
        crumbBar.setBorder((Border) bundle.getObject("headerbar.border"));
        JPanel crumPanel = new JPanel(new BorderLayout());
        crumPanel.add(crumbBar, BorderLayout.CENTER);

        /* Crum header separator with the style specification */
        crumPanel.setBorder((Border) vocabularyBundle.getObject("crum.header.separator.border"));

        // The header stacks the crumb bar in the centre and the filter container below it at
        // SOUTH.
        headerPanel = new JPanel(new BorderLayout());
        headerPanel.add(crumPanel, BorderLayout.CENTER);

        initFilterPanel();
        JPanel filterContainer = new JPanel(new BorderLayout());
        filterContainer.setBorder((Border) vocabularyBundle.getObject("vocab.filter.header.border"));
        filterContainer.add(filterPanel, BorderLayout.CENTER);

        headerPanel.add(filterContainer, BorderLayout.SOUTH);
    }

    private void initFilterPanel() {
        ResourceBundle vocabularyBundle = ResourceBundle.getBundle(BUNDLE_NAME);

        this.filterPanel = new JPanel(new BorderLayout());
        // Both gesture keys resolve to removeFilterAction, so a tap and a hold on the filter panel
        // run the same action.
        ActionMap actionMap = this.filterPanel.getActionMap();
        actionMap.put("tap", removeFilterAction);
        actionMap.put("hold", removeFilterAction);
        this.filterPanel.setActionMap(actionMap);
        this.filterPanel.addMouseListener(new GestureDispatcher());

        this.filterHeaderLabel = new JLabel();
        this.filterHeaderLabel.setText(vocabularyBundle.getString("vocab.filter.header.text"));
        this.filterHeaderLabel.setFont((Font) vocabularyBundle.getObject("vocab.filter.header.font"));
        // Each label gets its own GestureDispatcher, as the panel does.
        this.filterHeaderLabel.addMouseListener(new GestureDispatcher());
        this.filterPanel.add(this.filterHeaderLabel, BorderLayout.NORTH);

        this.bookTitleLabel = new JLabel();
        this.bookTitleLabel.setFont((Font) vocabularyBundle.getObject("vocab.filter.book.title.font"));
        this.bookTitleLabel.setBorder((Border) vocabularyBundle.getObject("vocab.filter.book.title.border"));
        this.bookTitleLabel.addMouseListener(new GestureDispatcher());
        this.filterPanel.add(this.bookTitleLabel, BorderLayout.CENTER);

        this.bookAuthorLabel = new JLabel();
        this.bookAuthorLabel.setFont((Font) vocabularyBundle.getObject("vocab.filter.book.author.font"));
        this.bookAuthorLabel.setBorder((Border) vocabularyBundle.getObject("vocab.filter.book.author.border"));
        this.bookAuthorLabel.addMouseListener(new GestureDispatcher());

        // register Label to be used for directionality checking if needed
        if (ReaderUtils.isBidiDisplaySupported()) {
            // Only the title label gets automatic base direction; the author label keeps its
            // default.
            KindleSwingBidiUtilities.enableAutoBaseDirection(this.bookTitleLabel, true);
        }

        // Title above, author below, wrapped together so the pair takes the CENTER slot of
        // filterPanel.
        JPanel glassPanel = new JPanel(new BorderLayout());
        glassPanel.add(this.bookTitleLabel, BorderLayout.CENTER);
        glassPanel.add(this.bookAuthorLabel, BorderLayout.SOUTH);

        glassPanel.setBorder((Border) vocabularyBundle.getObject("vocab.filter.book.panel.border"));

        this.filterPanel.add(glassPanel, BorderLayout.CENTER);
        this.filterPanel.setBorder((Border) vocabularyBundle.getObject("vocab.filter.separator.border"));

        // Hidden until setFilterVisible(true) is called.
        this.filterPanel.setVisible(false);
    }

    /**
     * contentView must already be created, since it becomes the scroll pane's child.
     */
    private void initScrollPane() {
        scrollPane.setName("ContentTable.scrollPane");
        scrollPane.setChild(contentView);
        contentView.lK(rows);
        WZ();
    }

    protected void WZ() {
        scrollBar = new ScrollBar();
        scrollBar.setName("scrollBar");
        // The range model is bound to contentModel and rows, and its maximum starts at the current
        // word count; ScrollBar.contentsChanged keeps it current afterwards.
        rangeModel = new IndexedModelBoundedRangeModel(contentModel, rows);
        rangeModel.setMaximum(contentModel.getSize());
        scrollBar.setModel(rangeModel);

        // Placed on the east side of the scroll pane, beside the content view.
        scrollPane.add(scrollBar, BorderLayout.EAST);
    }

    /**
     * Replaces whatever the bar held with dictAction alone; does nothing if initGUI has not
     * created the bar.
     */
    public void setCommandAction(Action dictAction) {
        if (commandBar != null) {
            commandBar.removeAll();
            commandBar.add(dictAction);
        }
    }

    /**
     * Requires initGUI to have built the labels, else a NullPointerException. The author string
     * goes through AuthorNameFormatterUtil with a ";" argument before display, while the title is
     * shown as given.
     */
    public void setBookInfo(String bookTitle, String bookAuthor) {
        String formattedAuthorName = AuthorNameFormatterUtil.a(bookAuthor, true, ";");
        this.bookTitleLabel.setText(bookTitle);
        this.bookAuthorLabel.setText(formattedAuthorName);
    }

    /**
     * Same precondition as setBookInfo: filterPanel exists only after initGUI.
     */
    public void setFilterVisible(boolean visible) {
        this.filterPanel.setVisible(visible);
    }

    public class VocabularyHomeTableView extends ContentTableView {

        public VocabularyHomeTableView(ContentCellProvider p, int rows, int cols) {
            super(VocabularyHomeView.this, p, rows, cols);
        }

        /**
         * The refresh is queued on the Swing event thread, so it runs after this method returns
         * and reads the page item count at that later time. Every cell on the page must be a
         * VocabularyCell or the cast throws ClassCastException.
         */
        public void updateViews() {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    int cellCount = getPageItemCount();
                    for (int i = 0; i < cellCount; i++) {
                        VocabularyCell currentCell = (VocabularyCell) lI(i);
                        currentCell.updateContent();
                    }
                }
            });
        }
    }

    /**
     * Scroll bar whose range model maximum follows the word count.
     */
    private class ScrollBar extends FixedWidthScrollBarPanel {

        @Override
        public void contentsChanged(ListDataEvent e) {
            // Runs before super.contentsChanged so the inherited handling already sees the new
            // maximum; a list growing from 12 to 15 words raises it to 15 first.
            rangeModel.setMaximum(contentModel.getSize());
            super.contentsChanged(e);
        }
    }

    /**
     * Crumb bar whose default, selected and tab fonts come from the vocabulary bundle; each getter
     * looks the bundle up again on every call.
     */
    private static class VocabularyCrumbBar extends CrumbBar {
        private static final String BUNDLE_NAME = "com.amazon.ebook.vocabbuilder.booklet.resources.VocabularyResources";

        public VocabularyCrumbBar(int maxCrumbs, int cbType) {
            super(maxCrumbs, cbType);
        }

        protected Font getDefaultCrumbarFont() {
            ResourceBundle vocabularyBundle = ResourceBundle.getBundle(BUNDLE_NAME);
            return (Font) vocabularyBundle.getObject("CrumbBar.font.default");
        }

        protected Font getSelectedCrumbarFont() {
            ResourceBundle vocabularyBundle = ResourceBundle.getBundle(BUNDLE_NAME);
            return (Font) vocabularyBundle.getObject("CrumbBar.font.tab.selected");
        }

        protected Font getTabCrumbarFont() {
            ResourceBundle vocabularyBundle = ResourceBundle.getBundle(BUNDLE_NAME);
            return (Font) vocabularyBundle.getObject("CrumbBar.font.tab");
        }

    }
}
