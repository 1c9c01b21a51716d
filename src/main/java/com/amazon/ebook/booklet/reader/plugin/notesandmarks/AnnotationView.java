/*
 * Shows the current book's annotations as a paged grid of widgets, with a count header and a page
 * header, lets the user filter and page through them, and opens a chosen one in the reading view.
 * loadAnnotations fills the shared annotations list for the active filterType. resizeGrid picks a
 * row count from the content height and font size, and rebuilds the widget array when that count
 * changes. updateWidgets then fills the widgets starting at currentIndex, which it snaps to a page
 * start. saveHistory pushes the filter, index, hash and position before the list is left, so that
 * restoreSelection can later reload the list and find the same page.
 */
package com.amazon.ebook.booklet.reader.plugin.notesandmarks;

import com.amazon.agui.swing.HeaderBar;
import com.amazon.agui.swing.SingleSelectionDialog;
import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetNameConstants;
import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationManager;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.PerformanceLog;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.fastmetrics.FastMetricsUtils;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.readingstreams.common.ScopeBuilder;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * This view shows a grid of annotation widgets
 */
public class AnnotationView extends ReaderUIContext implements CloseBookHandler<Book>
{

    private static final Log LOG = Log.getLogger("AnnotationView");

    /**
     * Built once from the reader identifier and "NotesAndMarks"; getScope returns it.
     */
    private static final String scopeName = ScopeBuilder.build(ReadingStreamsIdentifiers.READER, "NotesAndMarks");

    /**
     * Annotation kinds that getDialog uses to pick a dialog; NOTE_TYPE is also one of the type
     * codes that getFilterTypes hands to the annotation manager.
     */
    public static final int BOOKMARK_TYPE = 0;
    public static final int HIGHLIGHT_TYPE = 1;
    public static final int NOTE_TYPE = 2;

    /**
     * Filter indices understood by getFilterTypes: 3 keeps type 0 (bookmarks), 4 keeps type 1
     * (highlights), and 5 and 6 map to their own type lists.
     */
    public static final int FILTER_BOOKMARKS = 3;
    public static final int FILTER_HIGHLIGHTS = 4;
    public static final int FILTER_PUBLIC_NOTES = 5;
    public static final int FILTER_OTHER = 6;

    private ResourceBundle resourceBundle;
    // Parent view
    private ReaderUI readerUI;
    /**
     * Builds the history states that saveHistory pushes; the constructor registers it for events.
     */
    private NotesAndMarksHistoryHandler historyHandler;


    private Book book;
    /**
     * Raw List of Annotation, sorted by loadAnnotations; it is null before the first reloadContent
     * and after a book closes, and most paging and header methods dereference it.
     */
    private List annotations;
    private String filterText;
    /**
     * filterListDisplay and filterListIndex are parallel bundle arrays: entry i is a menu label
     * pattern and the filter index it selects.
     */
    private String[] filterListDisplay;
    /**
     * Indexed by filterType to label the top header's filter slot.
     */
    private String[] filterButtonsDisplay;
    private int[] filterListIndex;
    /**
     * 0 asks the manager for all of the book's annotations; any other value is expanded by
     * getFilterTypes.
     */
    private int filterType;
    /**
     * Index into annotations of the first cell on the shown page; updateWidgets rounds it down to
     * a multiple of the page size.
     */
    private int currentIndex;

    // Grid layout
    private int rowCount;
    private int columnCount;
    private int gap;
    /**
     * rowsLow and rowsHigh are content-height thresholds that choose among the three row layouts;
     * each layout array is indexed by the font size index.
     */
    private int rowsLow;
    private int rowsHigh;
    private int[] rowLayoutSmall;
    private int[] rowLayoutMedium;
    private int[] rowLayoutLarge;


    private HeaderBar topHeader;
    private HeaderBar bottomHeader;
    private JPanel gridPanel;

    // Dialogs
    private AnnotationDialog bookmarkDialog;
    private AnnotationDialog highlightDialog;
    private AnnotationDialog noteDialog;
    private AnnotationDialog publicNoteDialog;

    /**
     * One widget per grid cell, rowCount * columnCount of them; only resizeGrid replaces the
     * array.
     */
    private AnnotationWidget[] widgets;


    /**
     * Wires the view up: it registers the history handler and this view (for book-close events),
     * and binds gesture names to paging actions before building the GUI.
     */
    public AnnotationView(ReaderSDK sdk, ReaderUI readerUI)
    {

        super(sdk);
        this.readerUI = readerUI;

        this.filterType = 0;
        this.historyHandler = new NotesAndMarksHistoryHandler(sdk, this);
        sdk.getEventRegistry().register(historyHandler);
        sdk.getEventRegistry().register(this);

        setFocusable(true);
        this.requestFocusInWindow();

        addMouseListener(new GestureDispatcher());
        ActionMap am = getActionMap();

        // Both "east" and "south" page back, and both "west" and "north" page forward.
        PreviousPageAction aPreviousAction = new PreviousPageAction();
        am.put("east", aPreviousAction);
        am.put("south", aPreviousAction);

        NextPageAction aNextAction = new NextPageAction();
        am.put("west", aNextAction);
        am.put("north", aNextAction);

        this.setName("AnnotationView");
        initGUI();
    }

    /**
     * Loads the filter texts and grid layout numbers from the resource bundle, then places the two
     * header bars around the grid panel.
     */
    private void initGUI()
    {
        this.resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.notesandmarks.resources.AnnotationResources");
        this.filterText = this.resourceBundle.getString("annotation.filter.text");
        this.filterListDisplay = (String[]) this.resourceBundle.getObject("annotation.filter.list.display");
        this.filterButtonsDisplay = (String[]) this.resourceBundle.getObject("annotation.filter.buttons.display");
        this.filterListIndex = (int[]) this.resourceBundle.getObject("annotation.filter.list.index");
        this.rowsLow = ((Integer) this.resourceBundle.getObject("annotation.view.rows.low")).intValue();
        this.rowsHigh = ((Integer) this.resourceBundle.getObject("annotation.view.rows.high")).intValue();
        this.rowLayoutSmall = (int[]) this.resourceBundle.getObject("annotation.view.rows.600");
        this.rowLayoutMedium = (int[]) this.resourceBundle.getObject("annotation.view.rows.800");
        this.rowLayoutLarge = (int[]) this.resourceBundle.getObject("annotation.view.rows.1200");
        // -1 never matches a real layout row count, so the first resizeGrid always rebuilds the
        // grid.
        this.rowCount = -1;
        this.columnCount = ((Integer) this.resourceBundle.getObject("annotation.view.column")).intValue();
        this.gap = ((Integer) this.resourceBundle.getObject("annotation.view.gap")).intValue();

        this.setLayout(new BorderLayout());
        this.topHeader = new HeaderBar("", "", "");
        this.add(this.topHeader, "North");
        this.bottomHeader = new HeaderBar("", "", "");
        this.add(this.bottomHeader, "South");

        // The layout is checked on every paint, so a change in content height or font size is
        // picked up on the next paint without an explicit relayout call.
        this.gridPanel = new JPanel()
        {
            @Override
            public void paint(Graphics g)
            {
                // Stop the drawing if we need the resize.
                if (AnnotationView.this.resizeGrid()) return;
                super.paint(g);
            }
        };
        this.add(this.gridPanel, "Center");

    }

    // (a hook of an older ReaderUIContext; this SDK does not call it)
    public void repaintContent()
    {
        this.gridPanel.repaint();
    }

    /**
     * Creates each dialog on first request and reuses it afterwards; code 8 returns the public
     * note dialog, and any other unlisted code returns null.
     */
    public AnnotationDialog getDialog(int dialogType)
    {
        switch (dialogType)
        {
            case BOOKMARK_TYPE:
                if (this.bookmarkDialog == null)
                {
                    this.bookmarkDialog = new BookmarkDialog(this.sdk, this.readerUI, this);
                }
                return this.bookmarkDialog;
            case HIGHLIGHT_TYPE:
                if (this.highlightDialog == null)
                {
                    this.highlightDialog = new HighlightDialog(this.sdk, this.readerUI, this);
                }
                return this.highlightDialog;
            case NOTE_TYPE:
                if (this.noteDialog == null)
                {
                    this.noteDialog = new NoteDialog(this.sdk, this.readerUI, this);
                }
                return this.noteDialog;
            case 8:
                if (this.publicNoteDialog == null)
                {
                    this.publicNoteDialog = new PublicNoteDialog(this.sdk,
                            this.readerUI, this);
                }
                return this.publicNoteDialog;
        }

        return null;
    }

    /**
     * Checks the dialogs in a fixed order and closes only the first one that is showing, so one
     * call dismisses at most one dialog. Callers such as the page actions treat true as "this
     * gesture is used up".
     */
    public boolean closeOpenDialogs()
    {
        if ((this.bookmarkDialog != null) && this.bookmarkDialog.isShowing())
        {
            this.bookmarkDialog.getCloseAction().actionPerformed(null);
            return true;
        }
        if ((this.highlightDialog != null) && this.highlightDialog.isShowing())
        {
            this.highlightDialog.getCloseAction().actionPerformed(null);
            return true;
        }
        if ((this.noteDialog != null) && this.noteDialog.isShowing())
        {
            this.noteDialog.getCloseAction().actionPerformed(null);
            return true;
        }
        if ((this.publicNoteDialog != null) && this.publicNoteDialog.isShowing())
        {
            this.publicNoteDialog.getCloseAction().actionPerformed(null);
            return true;
        }
        return false;
    }

    /** True when a tap only closed an open dialog (the widgets then ignore it). */
    public boolean isGestureConsumed()
    {
        return closeOpenDialogs();
    }

    /** Opens the annotation in the reading view (a tap on its widget). */
    public void openAnnotation(Annotation annotation)
    {
        gotoAnnotation(annotation);
    }

    /** Drops a deleted annotation from the list. */
    public void onAnnotationDeleted(Annotation annotation)
    {
        removeAnnotation(annotation);
    }

    /**
     * Called before a dialog navigates away from the list. Like gotoAnnotation, it saves the list
     * position in history first, so going back returns here.
     */
    public void reset()
    {
        saveHistory();
    }

    /**
     * Does nothing for a null annotation or a missing navigator. saveHistory runs before goTo, so
     * the pushed state records the list position rather than the new reading position.
     */
    public void gotoAnnotation(Annotation annotation)
    {
        if (annotation != null)
        {
            BookNavigator readerNavigator = this.sdk.getNavigator();
            if (readerNavigator == null)
            {
                return;
            }

            saveHistory();
            readerNavigator.goTo(annotation.getPosition());
            // Leave this view for the reading view.
            this.readerUI.showDefaultContext();

            PerformanceLog.log("Annotation_GotoAction");

        }
    }

    /**
     * With an empty or missing list, it pushes id -1, index 0 and the book's position, and pushes
     * nothing when there is no book either. Otherwise it records the hashCode, index and position
     * of the annotation at currentIndex, so currentIndex must be inside the list.
     */
    @Override
    public void saveHistory()
    {
        // Dialogs open over the list are closed first.
        closeOpenDialogs();

        Map params;
        if ((this.annotations == null) || (this.annotations.size() == 0))
        {
            if (this.book == null)
            {
                return;
            }
            params = this.historyHandler.createState(-1, 0, this.book.getPosition(), this.filterType);
        }
        else
        {
            Annotation annotation = (Annotation) this.annotations
                    .get(this.currentIndex);
            params = this.historyHandler.createState(annotation.hashCode(), this.currentIndex, annotation.getPosition(), this.filterType);
        }

        this.sdk.getHistoryManager().push(this.historyHandler.getID(), params);
    }

    /**
     * Reloads with the current filter but keeps currentIndex. When resizeGrid rebuilds, it has
     * already filled and repainted the grid, so updateWidgets only runs here when it did not.
     */
    public void refresh()
    {
        this.annotations = loadAnnotations();
        updateHeaderText();
        if (!resizeGrid())
        {
            updateWidgets();
            this.gridPanel.revalidate();
            this.gridPanel.repaint();
        }
    }

    /**
     * Returns true only when it rebuilt the grid. For example, content below rowsLow selects
     * rowLayoutSmall; if that array has 3 entries and the font index is 4, the index is clamped to
     * 2. rowCount is updated even when the method returns false.
     */
    private boolean resizeGrid()
    {
        int height = this.readerUI.getContentArea().getHeight();
        int[] rowLayout = null;
        if (height < this.rowsLow)
        {
            rowLayout = this.rowLayoutSmall;
        }
        else if (height < this.rowsHigh)
        {
            rowLayout = this.rowLayoutMedium;
        }
        else
        {
            rowLayout = this.rowLayoutLarge;
        }

        int font = this.readerUI.getFontSizeIndex();
        if (font >= rowLayout.length) font = rowLayout.length - 1;
        int lastRows = this.rowCount;
        this.rowCount = rowLayout[font];

        int count = this.rowCount * this.columnCount;
        if ((this.widgets != null) && (this.widgets.length == count) && (this.rowCount == lastRows))
        {
            return false;
        }

        this.gridPanel.removeAll();
        this.gridPanel.setLayout(new GridLayout(this.rowCount, this.columnCount, 0, this.gap));
        this.widgets = new AnnotationWidget[count];
        // Each widget gets its own ActionMap with only "east" for previous and "west" for next.
        for (int i = 0; i < count; i++)
        {
            ActionMap am = new ActionMap();
            PreviousPageAction aPreviousAction = new PreviousPageAction();
            am.put("east", aPreviousAction);
            NextPageAction aNextAction = new NextPageAction();
            am.put("west", aNextAction);

            this.widgets[i] = new AnnotationWidget(this.sdk, this.readerUI, this, am);

            this.gridPanel.add(this.widgets[i]);
        }

        updateWidgets();
        this.gridPanel.revalidate();
        this.gridPanel.repaint();
        return true;
    }

    // (a hook of an older ReaderUIContext; this SDK does not call it)
    public void reloadContent()
    {
        this.book = null;
        this.annotations = null;

        this.book = this.sdk.getCurrentBook();
        if (this.book == null)
        {
            return;
        }
        this.annotations = loadAnnotations();

        this.currentIndex = 0;

        updateHeaderText();
    }

    /**
     * Also assigns this.annotations as a side effect, and returns that same list.
     */
    private List loadAnnotations()
    {
        AnnotationManager manager = this.sdk.getContentManager()
                .getAnnotationManager();
        if (this.filterType == 0)
        {
            this.annotations = manager.getAnnotations(this.book);
        }
        else
        {
            // The per-type lists are fetched without passing the book and are concatenated; the
            // sort afterwards merges them into one order instead of grouping them by type.
            int[] types = getFilterTypes(this.filterType);
            this.annotations = new ArrayList();
            for (int i = 0; i < types.length; i++)
            {
                List tempList = manager.getAnnotationsOfType(types[i]);
                this.annotations.addAll(tempList);
            }
        }

        Collections.sort(this.annotations);
        return this.annotations;
    }

    /**
     * Slot 0 shows the count formatted into filterText, and slot 1 shows the label for filterType.
     */
    private void updateHeaderText()
    {
        Object[] objs = new Object[1];
        objs[0] = new Integer(this.annotations.size());
        this.topHeader.setText(0, MessageFormat.format(this.filterText, objs));
        this.topHeader.setText(1, this.filterButtonsDisplay[this.filterType]);
    }

    /**
     * Maps a filter index to the annotation type codes it covers. An unknown index gives an empty
     * array, which makes loadAnnotations return an empty list and the filter menu count 0.
     */
    private int[] getFilterTypes(int filterIndex)
    {
        switch (filterIndex)
        {
            case 0:
                return new int[]{1, 2, 0, 7, 8, 5};
            case 1:
                return new int[]{1, 2, 0};
            case 2:
                return new int[]{NOTE_TYPE};
            case 3:
                return new int[]{0};
            case 4:
                return new int[]{1};
            case 5:
                return new int[]{7, 8};
            case 6:
                return new int[]{5};
        }
        return new int[0];
    }

    /**
     * Worked example: a 2x3 grid (size 6) with 14 annotations gives maxPages = ceil(14/6) = 3. A
     * currentIndex of 8 gives currPages 1, so currentIndex becomes 6 and end becomes 12, and the
     * footer is formatted with 2 and 3. An empty list still reports page 1 of 1.
     */
    private void updateWidgets()
    {
        int size = this.rowCount * this.columnCount;
        int maxPages = (int) Math.ceil((double) this.annotations.size() / size);
        if (maxPages == 0) maxPages = 1;
        int currPages = (int) Math.floor((double) this.currentIndex / size);
        this.currentIndex = currPages * size;
        int end = this.currentIndex + size;
        if (end > this.annotations.size())
        {
            end = this.annotations.size();
        }
        int j = this.currentIndex;
        Annotation a = null;
        int ix = 0;
        for (int r = 0; r < this.rowCount; r++)
        {
            for (int c = 0; c < this.columnCount; c++)
            {
                AnnotationWidget w = this.widgets[ix];
                // only show a separator after a cell that holds an annotation
                w.setSeparatorVisible(a != null);
                // a is read by the separator call before it is reassigned, so it still holds the
                // previous cell. The first cell never gets a separator, and with 5 annotations the
                // sixth cell gets one while the seventh does not.
                a = j < end ? (Annotation) this.annotations.get(j) : null;

                if (a != null)
                {
                    w.setName("Annotation_Widget_" + ix);
                }
                else
                {
                    // Empty cells lose their name and are passed a null annotation to clear them.
                    w.setName(null);
                }

                w.showAnnotation(this.book, a);
                j++;
                ix++;
            }
        }
        String info = this.resourceBundle.getString("annotation.info.page");
        Object[] objs = new Object[2];
        objs[0] = new Integer(currPages + 1);
        objs[1] = new Integer(maxPages);
        this.bottomHeader.setText(2, MessageFormat.format(info, objs));
    }

    public JComponent createExtraComponent(boolean visible)
    {
        return null;
    }

    // (a hook of an older ReaderUIContext; this SDK does not call it)
    public int getOrientation()
    {
        return -2;
    }

    /**
     * Returns false for anything that is not an Annotation. If the item being removed is the only
     * entry left on the last page, the view first steps back one page (to 0 at the least) so it is
     * not left on an empty page. For example, with size 6 and 7 items, removing item 6 moves
     * currentIndex from 6 to 0.
     */
    public boolean removeAnnotation(Object ann)
    {
        if (!(ann instanceof Annotation)) return false;
        Annotation annotation = (Annotation) ann;

        // Keep currentIndex within the list when its last item is removed
        if (this.currentIndex == this.annotations.size() - 1 && this.currentIndex > 0)
        {
            Annotation annotationAtCurrentIndex = (Annotation)this.annotations.get(this.currentIndex);
            if (annotationAtCurrentIndex != null && annotationAtCurrentIndex.equals(annotation))
            {
                int previousIndex = currentIndex - rowCount * columnCount;
                currentIndex = previousIndex < 0 ? 0 : previousIndex;
            }
        }


        boolean removed = this.annotations.remove(annotation);
        if (removed)
        {
            // If resizeGrid rebuilds, updateWidgets runs twice. The header's count slot is
            // refreshed here, but its filter label is not.
            resizeGrid();
            updateWidgets();
            Object[] objs = new Object[1];
            objs[0] = new Integer(this.annotations.size());
            this.topHeader.setText(0, MessageFormat.format(this.filterText, objs));
        }
        return removed;
    }

    /**
     * Applies the saved filter and reloads, which resets currentIndex to 0. It keeps the saved
     * index only if the annotation there still has the saved hashCode; otherwise it searches by id
     * and position.
     */
    public void restoreSelection(int annotationId, int index, Position mark, int currentFilter)
    {
        this.filterType = currentFilter;
        this.topHeader.setText(1, this.filterButtonsDisplay[this.filterType]);
        reloadContent();
        if ((index < this.annotations.size()) && (((Annotation) this.annotations.get(index)).hashCode() == annotationId))
        {
            this.currentIndex = index;
        }
        else
        {
            this.currentIndex = findPageIndex(annotationId, mark);
        }

        if (!resizeGrid())
        {
            updateWidgets();
        }
    }

    /**
     * Walks the list one page at a time and returns the start of the page that holds the matching
     * hashCode. Failing that, it returns the first page with a position equal to mark, or the page
     * where the first position past mark appears. The early stop at the first greater position
     * treats the list as ordered by position. Example: with size 6, if item 8 is the first past
     * mark and there is no match, it returns 6. An empty list gives 0.
     */
    public int findPageIndex(int annotationId, Position mark)
    {
        int result = 0;
        int items = this.annotations.size();
        int pageSize = this.rowCount * this.columnCount;
        int partialResult = -1;
        for (int i = 0; i < items; i += pageSize)
        {
            int local = i + pageSize;
            if (local > items)
            {
                local = items;
            }
            for (int j = i; j < local; j++)
            {
                Annotation p = (Annotation) this.annotations.get(j);
                if (p.hashCode() == annotationId)
                {
                    result = i;
                    return result;
                }
                int rc = p.getPosition().compareTo(mark);
                if (rc == 0)
                {
                    if (partialResult == -1)
                    {
                        partialResult = i;
                    }
                }
                else if (rc > 0)
                {
                    return result = partialResult != -1 ? partialResult : i;
                }
            }
            // Reaching here means the whole page was at or before mark, so the last page start
            // scanned becomes the fallback.
            result = i;
        }
        return result = partialResult != -1 ? partialResult : result;
    }

    @Override
    public void setActive(boolean value)
    {

        // When a reader view exists, activation goes to it instead of to this context.
        if (this.readerUI.getReaderView() == null)
        {
            super.setActive(value);
        }
        else
        {
            this.readerUI.getReaderView().setActive(value);
        }
    }

    /**
     * Queued through sdk.invokeLater, so the switch happens after the current event has finished.
     */
    public void showInReaderLater()
    {
        this.sdk.invokeLater(new Runnable()
        {
            public void run()
            {
                // Back to the reading view.
                AnnotationView.this.readerUI.showDefaultContext();
            }
        });
    }

    public ReaderAction createViewAction(String text)
    {
        return new AnnotationViewAction(text);
    }

    public ReaderAction createFilterAction(String text)
    {
        return new FilterMenuAction(text);
    }

    // (a hook of an older ReaderUIContext; this SDK does not call it)
    public void relayout()
    {
        if (!resizeGrid())
        {
            updateWidgets();
        }
    }

    /**
     * Only saves history; nothing is refreshed here.
     */
    public void saveAndRefresh()
    {
        saveHistory();
    }

    // (a hook of an older ReaderUIContext; this SDK does not call it)
    public int getActionId()
    {
        return 67;
    }

    // (a hook of an older ReaderUIContext; this SDK does not call it)
    public int getToolbarMode()
    {
        return 0;
    }

    public int getDisplayMode()
    {
        return 3;
    }

    // (a hook of an older ReaderUIContext; this SDK does not call it)
    public boolean showsReadingProgress()
    {
        return false;
    }

    // (a hook of an older ReaderUIContext; this SDK does not call it)
    public boolean handlesKeys()
    {
        return true;
    }

    // (a hook of an older ReaderUIContext; this SDK does not call it)
    public boolean allowsSelection()
    {
        return false;
    }

    public boolean isSupported()
    {
        return true;
    }

    @Override
    public String getName()
    {
        return ReaderUIContext.ReaderUIContextType.NOTES_AND_MARKS.name();
    }

    /**
     * saveHistory reads book and annotations, so it has to run before they are cleared. It only
     * saves when this view is the current context, so a close while reading leaves history alone.
     */
    public void handleBookClosed(Book book, boolean jumpBack)
    {
        ReaderUIContext currentContext = this.readerUI.getCurrentContext();
        if ((currentContext != null) && (ReaderUIContext.ReaderUIContextType.NOTES_AND_MARKS.name().equals(currentContext.getName())))
        {
            saveHistory();
        }

        this.book = null;
        if (this.widgets != null)
        {
            for (int i = 0; i < this.widgets.length; i++)
            {
                // Widgets are blanked with null book and annotation so they stop showing the
                // closed book's content.
                this.widgets[i].showAnnotation(null, null);
            }
        }
        this.annotations = null;
    }

    // (a hook of an older ReaderUIContext; this SDK does not call it)
    public JComponent getToolbarComponent()
    {
        return null;
    }

    // (a hook of an older ReaderUIContext; this SDK does not call it)
    public String getScope()
    {
        return scopeName;
    }

    @Override
    public void onBookClosed(IBook book, boolean jumpBack)
    {
        // The cast throws ClassCastException if book is not a Book.
        handleBookClosed((Book) book, jumpBack);
    }

    /**
     * One action per filter menu entry. Selecting it sets the filter, updates the header label and
     * reloads from index 0, then fills the existing widgets without calling resizeGrid.
     */
    class FilterAction extends AbstractAction
    {

        int type;

        private static final String KEY_WINDOWID = "FilterAction";

        public String getWindowId()
        {
            return KEY_WINDOWID;
        }

        public FilterAction(String text, int aType)
        {
            super(text);
            this.type = aType;
            this.putValue("lab126TestID", "Filter_Action_" + WidgetNameConstants.getFilterOptionName(aType));
        }

        public void actionPerformed(ActionEvent ae)
        {
            AnnotationView.this.filterType = this.type;
            AnnotationView.this.topHeader.setText(1, AnnotationView.this.filterButtonsDisplay[AnnotationView.this.filterType]);
            AnnotationView.this.reloadContent();
            AnnotationView.this.updateWidgets();
            AnnotationView.this.repaint();
        }
    }

    /**
     * If a dialog is open, the gesture only closes it. Otherwise it steps back one page, or to 0
     * when less than a page remains, and does nothing at 0. Example: size 6 and currentIndex 4
     * give toPage -2, so it goes to 0.
     */
    private class PreviousPageAction extends AbstractAction
    {
        public void actionPerformed(ActionEvent e)
        {
            LOG.info("Previous Page");
            if (AnnotationView.this.closeOpenDialogs())
            {
                return;
            }

            int toPage = AnnotationView.this.currentIndex - AnnotationView.this.rowCount * AnnotationView.this.columnCount;
            if (toPage < 0)
            {
                if (AnnotationView.this.currentIndex <= 0)
                {
                    return;
                }
                AnnotationView.this.currentIndex = (0);
            }
            else
            {
                AnnotationView.this.currentIndex = toPage;
            }
            AnnotationView.this.updateWidgets();
            if (AnnotationView.this.readerUI.isMenuShowing())
            {
                AnnotationView.this.readerUI.hideMenu();
            }
            AnnotationView.this.gridPanel.repaint();

            PerformanceLog.log("AnnotationView_PrevPage");
        }
    }

    public class FilterMenuAction extends ReaderAction
    {

        public FilterMenuAction(String text)
        {
            super(text);
            this.putValue("lab126TestID", "Filter_Menu_Action");
        }

        /**
         * Builds a single-selection dialog where each entry shows the count of the book's
         * annotations over its types; entries with a zero count are disabled. The button whose
         * list position i equals filterType is marked selected.
         */
        public void actionPerformed(ActionEvent ae)
        {
            BookletContext aContext = (BookletContext) AnnotationView.this.sdk.getBookletContext();
            SingleSelectionDialog dlg = new SingleSelectionDialog(aContext.getName());
            dlg.setModality("dismissible");
            dlg.setTitle(AnnotationView.this.resourceBundle.getString("annotation.filter.title"));

            AnnotationManager manager = AnnotationView.this.sdk.getContentManager().getAnnotationManager();
            int len = AnnotationView.this.filterListIndex.length;
            for (int i = 0; i < len; i++)
            {
                int[] types = AnnotationView.this.getFilterTypes(AnnotationView.this.filterListIndex[i]);
                int count = 0;
                for (int j = 0; j < types.length; j++)
                {
                    count += manager.countAnnotations(types[j], AnnotationView.this.book);
                }
                String text = MessageFormat.format(AnnotationView.this.filterListDisplay[i], new Object[]{new Integer(count)});
                FilterAction action = new FilterAction(text, AnnotationView.this.filterListIndex[i]);
                action.setEnabled(count > 0);
                AbstractButton b = dlg.addAction(action);
                if (i == AnnotationView.this.filterType)
                {
                    b.setSelected(true);
                }
            }
            dlg.postDialog();
        }

        public int getPriority()
        {
            return AnnotationViewProvider.MENU_PRIORITY;
        }

        public int getType()
        {
            return 2048;
        }

    }

    /**
     * Moves forward only when the next page start still lies inside the list. For example, with 12
     * items, size 6 and currentIndex 6, toPage is 12, so nothing happens.
     */
    private class NextPageAction extends AbstractAction
    {
        public void actionPerformed(ActionEvent e)
        {
            LOG.info("Next Page");
            if (AnnotationView.this.closeOpenDialogs())
            {
                return;
            }

            int toPage = AnnotationView.this.currentIndex + AnnotationView.this.rowCount * AnnotationView.this.columnCount;
            if (toPage >= AnnotationView.this.annotations.size())
            {
                return;
            }
            AnnotationView.this.currentIndex = (toPage);
            AnnotationView.this.updateWidgets();
            if (AnnotationView.this.readerUI.isMenuShowing())
            {
                AnnotationView.this.readerUI.hideMenu();
            }
            AnnotationView.this.gridPanel.repaint();

            PerformanceLog.log("AnnotationView_NextPage");
        }
    }

    /**
     * Menu action that opens this view. The constructor reads the current book to disable the
     * action for samples, so a book must be open when the action is created.
     */
    private class AnnotationViewAction extends ReaderAction
    {

        public AnnotationViewAction(String text)
        {
            super(text);

            //Disabling annotations action for samples
            setEnabled(!AnnotationView.this.sdk.getCurrentBook().getInfo().isSample());
            this.putValue("lab126TestID", "Annotation_View_Action");
        }

        public void actionPerformed(ActionEvent ae)
        {
            // Record the tap on the notes and marks view
            FastMetricsUtils.record("tapNotesAndMarks", "Reader", "Tap", "null");
            // The context being left records its own history first, so going back returns to the
            // reading position.
            AnnotationView.this.readerUI.getCurrentContext().saveHistory();
            AnnotationView.this.reloadContent();
            AnnotationView.this.readerUI.showContext(AnnotationView.this);

            PerformanceLog.log("AnnotationView_show");
        }

        public int getPriority()
        {
            return AnnotationViewProvider.MENU_PRIORITY;
        }


        public int getType()
        {
            return 4;
        }
    }
}
