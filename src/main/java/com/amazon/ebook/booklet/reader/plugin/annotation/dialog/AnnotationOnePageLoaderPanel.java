/*
 * Shows a book's annotations one page at a time in a content table, with the page size read from a
 * resource bundle according to screen orientation. The controller supplies the model and the
 * cells. invalidateCursor only sets a flag; the next refreshContents consumes it and moves to the
 * page holding the annotation nearest the reading position, found by binary search. Refreshes and
 * deletions rebuild the scroll bar, which appears only when there are more items than rows, and
 * the page view reuses or replaces cell widgets on the Swing event thread. The automation and
 * accessibility hooks emit dotted names for visible widgets and actions, and parse those names
 * back into widget data.
 */
package com.amazon.ebook.booklet.reader.plugin.annotation.dialog;

import com.amazon.agui.swing.FixedWidthScrollBarPanel;
import com.amazon.agui.swing.IndexedModelBoundedRangeModel;
import com.amazon.agui.swing.IndexedModelScrollPane;
import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.LastPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.apps.content.view.ContentCellProvider;
import com.amazon.kindle.apps.content.view.ContentTable;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListDataEvent;

/**
 * Annotation panel that shows one page of annotations at a time in a ContentTable.
 */
public class AnnotationOnePageLoaderPanel extends ContentTable implements AnnotationPanel, MultipleAccessibilityWidgetData {

    private final static String BUNDLE_NAME = "com.amazon.ebook.booklet.reader.plugin.annotation.dialog.resources.AnnotationDialogResources";
    private static final Log LOG = Log.getLogger("AnnotationPanel");

    private final ReaderSDK readerSdk;
    /**
     * Set by invalidateCursor and cleared by applyPendingCursor, so the cursor moves at most once
     * per refresh after each invalidation.
     */
    private boolean pendingCursorReset = false;
    private final AbstractAction closeAction;
    private final AbstractAction negativeAction;
    private final AbstractAction positiveAction;
    /**
     * Rows per page, used both for the grid and for rounding the cursor down to a page start.
     */
    private int maxRows;
    protected AnnotationScrollBar scrollBar;
    /**
     * Shared with AnnotationScrollBar, which updates its maximum whenever the list contents
     * change.
     */
    private IndexedModelBoundedRangeModel scrollBarModel;

    public AnnotationOnePageLoaderPanel(final ReaderSDK sdk, final AnnotationContentController controller,
                                        final AbstractAction closeAction, final AbstractAction negativeAction,
                                        final AbstractAction positiveAction) {
        // getMaxRows is called statically here because instance fields cannot be read before the
        // super constructor returns.
        super(controller, controller.getModel(), "LIST_VIEW_MODE", 1, getMaxRows(sdk));
        readerSdk = sdk;
        this.closeAction = closeAction;
        this.negativeAction = negativeAction;
        this.positiveAction = positiveAction;
        // Only assigns the field; initGUI below reads maxRows, so this has to run first.
        initMaxRows();
        controller.bindView(this, new AnnotationDialogWidgetFactory(sdk, closeAction, this));
        addMouseListener(new GestureDispatcher());
        setName("AnnotationPanel");
        initGUI();
    }

    @Override
    public void close() {
        if (closeAction == null) {
            return;
        }
        // A null event is passed; a null action is simply ignored.
        closeAction.actionPerformed(null);
    }

    @Override
    public void fireChoice(boolean positive) {
        if (positive) {
            if (positiveAction == null) {
                return;
            }
            positiveAction.actionPerformed(null);
        } else {
            if (negativeAction == null) {
                return;
            }
            negativeAction.actionPerformed(null);
        }
    }

    /**
     * Create UI with ScrollPane embedded
     */
    public void initGUI() {
        // Create pane and render object
        scrollPane    = new IndexedModelScrollPane(false);
        // The view must exist before setupScrollPane, which attaches it to the scroll pane and
        // sets its visible rows.
        contentView = new AnnotationPageView(cellProvider, cellSize.width, cellSize.height);

        contentPanel = new JPanel(new BorderLayout());
        // force disposing old one in ContentTable
        clearContentCache();

        // setup panel
        setupScrollPane();

        contentPanel.add(scrollPane, BorderLayout.CENTER);

        // always null for one page loader.
        topPanel = null;
        bottomPanel = null;

        setLayout(new BorderLayout());
        add(contentPanel, BorderLayout.CENTER);
    }

    protected void clearContentCache() {
        contentCache = null;
    }

    @Override
    public void invalidateCursor() {
        pendingCursorReset = true;
    }

    @Override
    public boolean refreshContents() {
        // The row count is read again because orientation may have changed since the last refresh;
        // setMaxRows then resizes the grid.
        final int size = getMaxRows(readerSdk);
        if (maxRows != size) {
            setMaxRows(size);
        }
        // Despite its name, this removes the old scroll bar and then adds a new one if it is still
        // needed.
        removeScrollBar();
        contentModel.updateContents();
        // This runs after updateContents, so the cursor search sees the current annotations.
        applyPendingCursor();
        return true;
    }

    /**
     * Check if a page turn is needed and shift the cursor to the page
     */
    private void applyPendingCursor() {
        if (pendingCursorReset) {
            pendingCursorReset = false;
            // The flag is cleared before the cursor is computed, so a later invalidateCursor call
            // still takes effect on the next refresh.
            final int cursor = computeCursorPage();
            contentModel.setCursor(cursor);
            contentView.repaint();
        }
    }

    /**
     * The reference position comes from the active viewport if there is one, otherwise from the
     * last page read, otherwise from the book's current position.
     */
    private int computeCursorPage() {
        // compute cursor if active cursor changed
        final Viewport activeViewport = readerSdk.getReaderView().getActiveViewport();
        Position positionToGetPage;
        if (activeViewport == null) {
            // use last page-read position instead
            final LastPageRead lastPageRead = readerSdk.getCurrentBook().getLastPageRead();
            if (lastPageRead == null) {
            	positionToGetPage = readerSdk.getCurrentBook().getPosition();
            } else {
            	positionToGetPage = lastPageRead.getPosition();
            }
        } else {
        	// use viewport position
            positionToGetPage = activeViewport.getPosition();
        }

        final List annotations = ((AnnotationCollectionModel) contentModel).loadItems();

        // With an empty list the search returns 0, so the cursor lands on page 0.
        int index = findAnnotationIndex(annotations, positionToGetPage);
        if (annotations.isEmpty() || index >= annotations.size()) {
            if (Log.isDebugEnabled()) {
                LOG.debug("No annotation to get to the page near to it.");
            }
        } else {
            Position position = ((Annotation)annotations.get(index)).getPosition();
            Position prePosition = ((Annotation) annotations.get(Math.max(0, index - 1))).getPosition();
            // step back if the previous annotation is closer than the current one
            if ((prePosition != null) && (position != null)) {
                // Offsets of 20 and 30 with a reading offset of 22 give distPre 2 and dist 8, so
                // the earlier annotation at index 1 is chosen.
                int distPre = positionToGetPage.getOffset() - prePosition.getOffset();
                int dist = position.getOffset() - positionToGetPage.getOffset();
                if (distPre < dist) {
                    index--;
                }
            }
        }
        // Rounds down to the first index of the page, e.g. index 12 with 5 rows gives 10.
        return (index / maxRows) * maxRows;
    }

    /**
     * A binary search that returns the index of an annotation matching pos or the closest one
     * after it; when pos lies past the last annotation it returns the last index, and a null pos
     * returns 0.
     */
    protected int findAnnotationIndex(List listAnnos, Position pos) {
        if (pos == null) {
            return 0;
        }
        int first = 0;
        int last = listAnnos.size() - 1;
        int middle;
        Position middlePos;
        int comparison;
        while (first < last) {
            // Rounds the midpoint upward; for example, first 0 and last 1 give middle 1.
            middle = (int) Math.round((first + last) / 2.0);
            middlePos = ((Annotation) listAnnos.get(middle)).getPosition();
            comparison = pos.compareTo(middlePos);

            if (comparison == 0) {
                return middle;
            }

            if (comparison < 0) {
                // With offsets 10, 20, 30 and 40 and pos 25, middle goes 2, then 1, then 2 again;
                // at that point last equals middle and index 2 is returned.
                if (last == middle) {
                    return last;
                }
                last = middle;
            } else {
                if (first == middle) {
                    return last;
                }
                first = middle;
            }
        }
        return first;
    }

    public void initMaxRows() {
        maxRows = getMaxRows(readerSdk);
    }

    /**
     * Updates the field and reconfigures contentView, so it must not be called before initGUI
     * creates the view.
     */
    public void setMaxRows(final int size) {
        maxRows = size;
        // setup layout
        contentView.setGrid(1, maxRows);
        contentView.setVisibleRows(maxRows);
    }

    public static int getMaxRows(final ReaderSDK sdk) {
        String key = null;
        final ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME);
        if (FrameworkUtil.isLandscape(sdk)) {
            key = "annotation.dialog.maxrows.landscape";
        } else {
            key = "annotation.dialog.maxrows";
        }
        // The bundle value must be an Integer; it is unboxed on return.
        final Integer size = (Integer) bundle.getObject(key);
        return size;
    }

    private void setupScrollPane() {
        scrollPane.setName("ContentTable.scrollPane");
        scrollPane.setChild(contentView);
        contentView.setVisibleRows(maxRows);
        // setup scrollbar
        addScrollBar();
    }

    protected boolean needsScrollBar() {
        // The scroll bar is shown only when the items do not fit on one page.
        return cellProvider.getItemCount() > maxRows;
    }

    protected void addScrollBar()
    {
        if (!needsScrollBar()) {
            return;
        }
        // remove old scroll-bar listener.
        if (scrollBar != null) {
           contentModel.removeCursorChangeListener(scrollBar);
           contentModel.removeListDataListener(scrollBar);
        }
        // create a new scroll-bar.
        scrollBar = new AnnotationScrollBar();
        scrollBar.setName("scrollBar");
        // The bounded range spans the model's items, with an extent of one page.
        scrollBarModel = new IndexedModelBoundedRangeModel(contentModel, maxRows);
        scrollBar.setModel(scrollBarModel);
        scrollPane.add(scrollBar, "East");
    }

    protected void removeScrollBar() {
        if (scrollBar != null) {
            scrollPane.remove(scrollBar);
        }
        addScrollBar();
    }

    @Override
    public void onAnnotationChanged(Annotation anno) {
        if (anno == null) {
            return;
        }
        contentModel.updateContents();
    }

    /**
     * Updates the page, moves the cursor back a page if it is now past the end,
     * and rebuilds the scroll bar.
     */
    @Override
    public void onAnnotationDeleted(Annotation anno) {
        // Contents are updated before the cursor is read, so the range check below uses the new
        // size.
        contentModel.updateContents();
        final int oldCursor = contentModel.getCursor();
        // A cursor past the end after a deletion moves back one page; for example, cursor 10, size
        // 10 and 5 rows gives 5, and the result is never below 0.
        final int curCursor = (oldCursor >= contentModel.getSize()) ? Math.max(0, oldCursor - maxRows) : oldCursor;
        contentModel.setCursor(curCursor);

        removeScrollBar();
        fireRefreshLabel();
    }

    private void fireRefreshLabel() {
        // Old and new values differ, so the event is always delivered; AnnotationTab relays it as
        // a tab label refresh.
        firePropertyChange("Cmd_RefreshAnnotationTabLabel", false, true);
    }

    /**
     * Hook method for Automation testing.
     */
    public List getWidgetNames() {
        List list = new ArrayList();
        // Returns no names when the panel has no items or is not on screen.
        if (contentModel.getSize() == 0 || !isShowing()) {
            return list;
        }
        AnnotationDialogWidget widget = null;
        int j = 0;
        AnnotationAction action = null;
        if (needsScrollBar()) {
            list.add("ScrollBar");
        }
        StringBuffer buffer;
        for (int i = 0; i < getPageItemCount(); i++) {
            widget = ((AnnotationCell) getCell(i)).getWidget();
            if (widget.isShowing()) {
                // Widget names have the form name.index, and each of its actions is listed as
                // testId.index.actionIndex; getWidgetData parses these same formats.
                list.add(widget.getName() + "." + i);
                List actions = widget.getActions();
                if (actions != null) {
                    for (j = 0; j < actions.size(); j++) {
                        action = (AnnotationAction) actions.get(j);
                        buffer = new StringBuffer();
                        buffer.append((String) action.getValue("lab126TestID"))
                              .append('.').append(i).append('.').append(j);
                        list.add(buffer.toString());
                    }
                }
            }
        }

        return list;
    }

    /**
     * Hook method for Automation testing.
     */
    public UIWidgetData getWidgetInfo(String ownerID) {
        return getWidgetData(ownerID);
    }

    /**
     * Hook method for Accessibility.
     */
    public AccessibleWidgetData getAccessibilityWidgetInfo(String ownerID) {
        return getWidgetData(ownerID);
    }

    public AccessibleWidgetData getWidgetData(String ownerId) {
        // The first part selects the kind of widget; the optional second part is the cell index on
        // the page. Integer.parseInt throws NumberFormatException for a part that is not a number.
        String[] ownerIDs = StringUtil.split(ownerId, '.');
        String pref = ownerIDs[0];
        int index = -1;
        if (ownerIDs.length > 1) {
            index = Integer.parseInt(ownerIDs[1]);
        }
        ReaderUIWidgetData info = null;
        AnnotationAction action = null;
        // Scroll bar data is returned only while one is needed, since after a rebuild the field
        // can still hold a bar that was removed.
        if (pref.equals("ScrollBar") && needsScrollBar()) {
            info = new ReaderUIWidgetData("ScrollBar", scrollBar.getValue());
            info.setVisibleRect(scrollBar.getVisibleRect());
        } else if (pref.equals("AnnotationPanel")) {
            info = new ReaderUIWidgetData(ownerId);
        } else if (pref.equals("Highlight")
                || pref.equals("Note")
                || pref.equals("Popular_Highlight")
                || pref.equals("Public_Highlight")
                || pref.equals("Public_Note")) {
            if (index == -1) {
                LOG.warning("Incorrect name format. Expected index to be valid.");
                return null;
            }
            final AnnotationDialogWidget widget = ((AnnotationCell) getCell(index)).getWidget();
            info = (ReaderUIWidgetData) widget.getWidgetInfo(ownerId);
        } else {
            // name of an action: widget name, widget index and action index
            if (ownerIDs.length != 3) {
                LOG.warning("Incorrect name format. Expected name and two indices.");
                return null;
            }
            int actionIndex = Integer.parseInt(ownerIDs[2]);
            final AnnotationDialogWidget widget = ((AnnotationCell) getCell(index)).getWidget();
            action = (AnnotationAction) widget.getActions().get(actionIndex);
            info = (ReaderUIWidgetData) widget.getActionsWidget().getWidgetInfo(ownerId);
        }
        if (info != null) {
            // Called only on non-null data; the method returns null when the name format is
            // rejected.
            info.finalizeData();
        }
        return info;
    }

    public boolean shouldEnumerateChildren() {
        return false;
    }

    /**
     * @return true if this panel has no annotations.
     */
    @Override
    public boolean isEmpty() {
        return contentModel.getSize() == 0;
    }

    /**
     * Kept as a listener on the content model; addScrollBar detaches it when the bar is replaced.
     */
    private class AnnotationScrollBar extends FixedWidthScrollBarPanel implements com.amazon.agui.swing.ListCursorChangeListener {
        /** The thumb follows the list cursor. */
        public void cursorChanged(com.amazon.agui.swing.ListCursorChangeEvent event) {
            repaint();
        }

        @Override
        public void contentsChanged(ListDataEvent event) {
            // The maximum is synchronized with the new item count before the base class handles
            // the change, so the thumb matches the current size.
            scrollBarModel.setMaximum(contentModel.getSize());
            super.contentsChanged(event);
        }
    }

    private class AnnotationPageView extends ContentTable.ContentTableView {

        public AnnotationPageView(final ContentCellProvider controller, int width, int height) {
            super(AnnotationOnePageLoaderPanel.this, controller, width, height);
        }

        /**
         * Update widget for spaces which are now occupied by wrong note.
         */
        public void updateViews() {
            // Deferred to the Swing event thread; the cursor is read when the task runs, not when
            // it is queued.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    final int visibleSize = getPageItemCount();
                    for (int i = 0; i < visibleSize; i++) {
                        // Maps page slot i to its position in the model; for example, cursor 10
                        // and slot 2 give item 12.
                        final int realIndex = AnnotationOnePageLoaderPanel.this.contentModel.getCursor() + i;
                        final Annotation anno = (Annotation) AnnotationOnePageLoaderPanel.this.contentModel.getElementAt(realIndex);
                        final AnnotationCell cell = (AnnotationCell) getCell(i);
                        final AnnotationDialogWidget w = cell.getWidget();
                        // A widget of the same annotation class is reused, while a class mismatch
                        // or a null on either side gets a new widget from the controller.
                        if (anno != null && w.getAnnotation() != null && anno.getClass().equals(w.getAnnotation().getClass())) {
                            // only update content if annotation objects are not equal.
                            if (!anno.equals(w.getAnnotation())) {
                                w.setAnnotation(anno);
                            }
                        } else {
                            cell.setWidget(((AnnotationContentController) AnnotationOnePageLoaderPanel.this.cellProvider).createWidget(anno));
                        }
                        cell.getWidget().buildContent();
                        // The separator depends on whether the list spans more than one page.
                        cell.getWidget().updateSeparator(i, AnnotationOnePageLoaderPanel.this.cellProvider.getItemCount() > maxRows);
                        cell.getWidget().revalidate();
                    }
                }
            });
        }
    }
}
