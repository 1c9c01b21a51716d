package com.amazon.ebook.booklet.reader.plugin.annotation.dialog;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.reader.impl.ui.CellContainer;
import com.amazon.ebook.booklet.reader.impl.ui.KindleCell;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.LastPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.event.AnnotationEventHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JPanel;
import javax.swing.JScrollBar;

/**
 * Dialog panel for annotations.
 *
 */
public class AnnotationCachedPanel extends CellContainer implements AnnotationPanel, AnnotationEventHandler, MultipleAccessibilityWidgetData {

    private final static String BUNDLE_NAME = "com.amazon.ebook.booklet.reader.plugin.annotation.dialog.resources.AnnotationDialogResources";
    private static final Log LOG = Log.getLogger("AnnotationPanel");
    private final ReaderSDK sdk;
    /**
     * Ids of the annotations this panel shows; each load asks the annotation manager for exactly
     * these ids in the current book.
     */
    private final int[] annotationIds;
    private final AbstractAction closeAction;
    private final AbstractAction alternateAction;
    private final AbstractAction primaryAction;
    private final AnnotationDialogWidgetFactory widgetFactory;
    private boolean pendingScroll = false;
    /**
     * Holds the annotations that are currently shown, in sorted order; applyDiff works out what
     * changed by comparing against this list.
     */
    private List annotations;

    public AnnotationCachedPanel(ReaderSDK sdk, int[] annotationIds, AbstractAction closeAction, AbstractAction alternateAction, AbstractAction primaryAction) {
        super();
        this.sdk = sdk;
        this.annotationIds = annotationIds;
        this.closeAction = closeAction;
        this.alternateAction = alternateAction;
        this.primaryAction = primaryAction;
        this.widgetFactory = new AnnotationDialogWidgetFactory(sdk, closeAction, this);
        this.annotations = new ArrayList<Annotation>();
        addMouseListener(new GestureDispatcher());
        // Row count comes from the resource bundle and depends on orientation, so it is read here
        // and again on each refresh.
        updateMaxRows();
        setName("AnnotationPanel");
        setBottomMargin(0);
    }

    @Override
    public void close() {
        if (closeAction == null) {
            return;
        }
        closeAction.actionPerformed(null);
    }

    @Override
    public void performAction(boolean primary) {
        if (primary) {
            if (primaryAction == null) {
                return;
            }
            primaryAction.actionPerformed(null);
        } else {
            if (alternateAction == null) {
                return;
            }
            alternateAction.actionPerformed(null);
        }
    }

    /**
     * Swaps in the freshly loaded list and returns the previous one to diff against. It clears the
     * old list when the new one is empty or belongs to another book, which makes applyDiff rebuild
     * every item instead of diffing.
     */
    private List updateAnnotations() {
        List newAnnotations = loadAnnotations();
        List oldAnnotations = this.annotations;
        this.annotations = newAnnotations;
        if (this.annotations.size() == 0) {
            oldAnnotations.clear();
        } else if (oldAnnotations.size() > 0) {
            Annotation oldFirst = (Annotation) oldAnnotations.get(0);
            Annotation newFirst = (Annotation) this.annotations.get(0);
            // Only the first entries are compared, which assumes every annotation in one list
            // shares a single book id.
            if ((!newFirst.getPosition().getBookId().equals(oldFirst.getPosition().getBookId()))) {
                oldAnnotations.clear();
            }
        }
        return oldAnnotations;
    }

    @Override
    public void markScrollPending() {
        this.pendingScroll = true;
    }


    public boolean isDirty() {
        // Equality depends on the order of both lists, and both are sorted, so reordering alone
        // never makes the panel dirty.
        return !loadAnnotations().equals(annotations);
    }

    /**
     * Loads the sorted annotations for this panel, without null entries.
     */

    public List loadAnnotations(){
        Book book = sdk.getBook();
        List newAnnotations = sdk.getContentSDK().getAnnotationManager().getAnnotations(annotationIds, book);
        // Nulls are removed before sorting, so the Annotation ordering only sees real entries.
        newAnnotations.removeAll(Collections.singleton(null));
        Collections.sort(newAnnotations);
        return newAnnotations;
    }

    @Override
    public boolean isEmpty() {
        return loadAnnotations().isEmpty();
    }

    @Override
    public boolean refreshAsync() {
        updateMaxRows();
        // If nothing changed, only the pending scroll is applied and no rebuild is queued; false
        // tells the caller that no async work was started.
        if(!isDirty()&&!needsTriggerUI()) {
            applyPendingScroll();
            return false;
        }
        final Runnable refreshTask = new Runnable() {

            @Override
            public void run() {
                final List oldAnnotations = updateAnnotations();
                // annotations now refers to the new list, since updateAnnotations has already
                // replaced it.
                applyDiff(oldAnnotations, annotations);
                if (needsTriggerUI()) {
                    triggerUI();
                    revalidate();
                    repaint();
                }
                applyPendingScroll();
            }
        };
        // The rebuild runs later through the SDK, so the items stay unchanged until it executes;
        // true reports that it was queued.
        sdk.invokeLater(refreshTask);
        return true;
    }

    /**
     * Apply scroll after panel is built.
     */
    private void applyPendingScroll() {
        if (pendingScroll) {
            // Cleared before scrolling so each markScrollPending produces at most one scroll.
            pendingScroll = false;
            final int page = computeScrollPage();
            selectPage(page);
            scrollToPage(page);
        }
    }

    /**
     * Compute scroll to the page containing the currently loaded annotation.
     */
    private int computeScrollPage() {

        if (annotations == null || annotations.isEmpty()) {
            return 0;
        }

        final int rows = getMaxRows();
        Position pos = null;
        final Viewport view = sdk.getUI().getViewport();
        // With no viewport, falls back to the last page read and then to the book's position.
        if (view == null) {
            LastPageRead last = sdk.getBook().getLastPageRead();
            if (last == null) {
                pos = sdk.getBook().getPosition();
            } else {
                pos = last.getPosition();
            }
        } else {
            pos = view.getPosition();
        }
        int index = indexOfPosition(pos);
        // Index of the previous annotation, clamped to 0 so that index 0 compares with itself.
        int nextIndex = Math.max(0, index - 1);
        Position indexPos = ((Annotation) annotations.get(index)).getPosition();
        Position nextPos = ((Annotation) annotations.get(nextIndex)).getPosition();
        if (nextPos != null && indexPos != null) {
            // Steps back when the reading position lies closer to the previous annotation.
            // Example: pos 50, previous at 40, index at 70; 10 < 20, so the previous one is
            // chosen.
            if (pos.getOffset() - nextPos.getOffset() < indexPos.getOffset() - pos.getOffset()) {
                index--;
            }
        }
        // Converts the item index to a page of rows. Example: index 7 with 3 rows gives page 2.
        return Math.max(index / rows, 0);
    }

    /**
     * Returns the index closest to the given position in the annotation list.
     * Search algorithm assumes that the annotation list is sorted.
     * 
     * @param p
     *        The position to search.
     *        
     * @return If the position <code>p</code> is found in the sorted list,
     *         the index of <code>p</code> will be returned. If not, the return
     *         value will be either the index of the immediate previous position, or
     *         the immediate next position.
     */
    protected int indexOfPosition(Position p) {
        if (p == null) {
            return 0;
        }
        int start = 0;
        int end = annotations.size() - 1;
        while (start < end) {
            // Rounds up to the upper middle; with the end checks below this guarantees the loop
            // always terminates.
            final int mid = (int) Math.round((start + end) / 2.0);
            final int result = p.compareTo(((Annotation) annotations.get(mid)).getPosition());
            if (result == 0) {
                return mid;
            } else if (result < 0) {
                if (end == mid) {
                    return end;
                }
                end = mid;
            } else {
                if (start == mid) {
                    // Once start and mid meet, p lies between start and end, and the upper
                    // neighbour is returned.
                    return end;
                }
                start = mid;
            }
        }
        return start;
    }

    public void updateMaxRows() {
        ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME);
        String key;
        if (FrameworkUtil.isLandscape(sdk)) {
            key = "annotation.dialog.maxrows.landscape";
        } else {
            key = "annotation.dialog.maxrows";
        }
        // The bundle value must be an Integer; any other type makes this cast fail.
        super.setMaxRows((Integer) bundle.getObject(key));
    }

    private void rebuildItems(List annotations){
        removeAllItems();
        for (Iterator it = annotations.iterator(); it.hasNext();) {
            final Annotation note = (Annotation) it.next();
            final AnnotationDialogWidget widget = widgetFactory.createWidget(note);
            widget.buildContent();
            addItem(new KindleCell(widget));
        }
    }

    private void applyDiff(List oldAnnotations, List newAnnotations) {
        if (oldAnnotations.isEmpty()) {
            rebuildItems(newAnnotations);
            return;
        }
        int start = 0;
        int end = 0;
        // Two-pointer merge over the sorted old and new lists: start walks the old list and end
        // walks the new list, and insertItem positions follow end.
        while (start < oldAnnotations.size() || end < newAnnotations.size()) {
            final Annotation oldAnnotation = (start < oldAnnotations.size()) ? (Annotation) oldAnnotations.get(start) : null;
            final Annotation newAnnotation = (end < newAnnotations.size()) ? (Annotation) newAnnotations.get(end) : null;

            //Safely skip over the same object
            if (start < oldAnnotations.size() && end < newAnnotations.size() && oldAnnotation.equals(newAnnotation)) {
                start++;
                end++;
                continue;
            }

            // This branch runs when old still has items and either side is missing or the old item
            // sorts at or before the new one.
            if (start < oldAnnotations.size() && (oldAnnotation == null || newAnnotation == null || oldAnnotation.getPosition().compareTo(newAnnotation.getPosition()) <= 0)) {

                //Case 1: we are comparing an old to a new.

                //Case 2: we have over run the new, the remainder of the old will be removed from the panel.
                if (end < newAnnotations.size() && (oldAnnotation == null || newAnnotation == null || oldAnnotation.getPosition().compareTo(newAnnotation.getPosition()) >= 0)) {
                    //Remove this widget
                    removeWidget(oldAnnotation);

                    //Insert the new one at its index in the new list.
                    insertWidget(newAnnotation, end);

                    //Ensure that the start and end remain next to each other, properly traverse the list.
                    start++;
                    end++;
                    continue;
                }

                /*
                 * 
                 * Old
                 * 
                 * Old    New
                 *  0
                 *  |
                 *  1
                 *  |
                 *  2       2
                 *  |
                 *  3       3
                 *  |
                 *  4       4
                 *  
                 *  Should remove 0
                 *  Should remove 1 later.
                 */
                //otherwise the new is in a good spot (relative to old) to do remove, but we need to advance until its equal
                removeWidget(oldAnnotation);

                //Move only our start.
                start++;
                continue;
            }

            /*
             * Assume that (start >= oldAnnotations.size() || oldAnnotations.get(start).compareTo(newAnnotations.get(end)) > 0 )
             * Assume that (end < newAnnotations.size() && oldAnnotations.get(start).compareTo(newAnnotations.get(end)) < 0 )
             * 
             * statement above is that the we are behind old.
             * 
             * Old    New
             *  0       0.1
             *  |    /
             *  1  /    1
             *  | /     |
             *  2       2
             *  |
             *  3       3
             *  |
             *  4       4
             *  
             */

            //Otherwise the remainder of the Old is after the new one, so add this new one, but leave our old pointer where it is
            insertWidget(newAnnotation, end);

            //only advance the new pointer, as we need to come back to it
            end++;
            continue;
        }
    }

    private AnnotationDialogWidget findWidget(Annotation note){
        if(note == null){
            return null;
        }
        // Assumes every inner component is an AnnotationDialogWidget.
        for(AnnotationDialogWidget widget : (List<AnnotationDialogWidget>) getInnerComponents()){
            if(widget.getAnnotation().equals(note)){
                return widget;
            }
        }
        return null;
    }

    @Override
    public void refreshWidget(Annotation note){
        if(note == null){
            return;
        }
        AnnotationDialogWidget widget = findWidget(note);
        if(widget == null){
            return;
        }
        widget.buildContent();
        widget.revalidate();
    }

    private void removeWidget(Annotation note){
        AnnotationDialogWidget widget = findWidget(note);
        if(note == null){
            return;
        }
        removeItem(widget);
    }

    private void insertWidget(Annotation note, int index){
        if(note == null){
            return;
        }
        final AnnotationDialogWidget widget = widgetFactory.createWidget(note);
        widget.buildContent();
        insertItem(new KindleCell(widget), index);
    }

    @Override
    public void onAnnotationRemoved(Annotation removedAnnotation) {
        removeWidget(removedAnnotation);
        // Also drops the annotation from the shown list so later diffs treat it as gone.
        annotations.remove(removedAnnotation);
        // The rebuild trigger runs only when the base container asks for it, while layout is
        // always revalidated.
        if (needsTriggerUI()) { 
            triggerUI(); 
        } 
        revalidate();
        fireTabLabelRefresh();
    }

    private void fireTabLabelRefresh() {
        // Property change listeners refresh the tab label, for example to update the annotation
        // count.
        firePropertyChange("Cmd_RefreshAnnotationTabLabel", false, true);
    }

    /**
     * Returns a list of widget name strings for all of the annotation dialog widgets
     * @return a list of widget name Strings for all the widgets in the annotation dialog
     */
    public List getWidgetNames() {
        List names = new ArrayList();
        JPanel surface = getSurface();
        if (surface == null || !isShowing()) {
            return names;
        }
        JScrollBar scrollbar = getScrollBar();
        if (scrollbar != null && scrollbar.isVisible()) {
            names.add("ScrollBar");
        }
        Component[] components = surface.getComponents();
        for (int i = 0; i < components.length; i++) {
            KindleCell cell = (KindleCell) (Object) components[i];
            if (cell.getInnerComponent() instanceof AnnotationDialogWidget) {
                AnnotationDialogWidget widget = (AnnotationDialogWidget) cell.getInnerComponent();
                // Names take the form widgetName.cellIndex; action names take the form
                // testId.cellIndex.actionIndex, and getWidgetData parses both.
                names.add(widget.getName() + '.' + i);

                List actions = widget.getActions();
                if (actions != null) {
                    for (int j = 0; j < actions.size(); j++) {
                        AnnotationAction action = (AnnotationAction) actions.get(j);
                        StringBuffer actionWidgetName = new StringBuffer();
                        actionWidgetName.append((String) action.getValue("lab126TestID"));
                        actionWidgetName.append('.').append(i).append('.').append(j);
                        names.add(actionWidgetName.toString());
                    }
                }
            }
        }
        return names;
    }

    /**
     * Returns the widget information for a annotation dialog widget based off of the passed in widget name
     * @param widgetName the name of the widget to retrieve the information about: the scrollbar, the panel,
     *                   an annotation widget or one of its actions. Returns null if the name has the wrong format.
     */
    public UIWidgetData getWidgetInfo(String widgetName) {
        return getWidgetData(widgetName);
    }

    public AccessibleWidgetData getAccessibilityWidgetInfo(String widgetName) {
        return getWidgetData(widgetName);
    }

    public AccessibleWidgetData getWidgetData(String widgetName) {
        ReaderUIWidgetData widget = null;
        String[] widgetNameParts = StringUtil.split(widgetName, '.');
        String id = widgetNameParts[0];
        int widgetIndex = -1;
        int actionIndex = -1;
        if (widgetNameParts.length > 1) {
            // Throws NumberFormatException when the second part is not numeric.
            widgetIndex = Integer.parseInt(widgetNameParts[1]);
        }
        AnnotationDialogWidget annotationWidget = null;
        if (id.equals("ScrollBar")) {
            widget = WidgetUtils.createWidgetData(getScrollBar());
        } else if (id.equals("AnnotationPanel")) {
            widget = new ReaderUIWidgetData(widgetName);
        } else if(id.equals("Highlight") || id.equals("Note") || id.equals("Popular_Highlight") || id.equals("Public_Highlight") || id.equals("Public_Note")){
            if(widgetIndex == -1){
                LOG.warning("Incorrect name format. Expected index to be valid.");
                return null;
            }
            // The index must be within range of the surface's current components, or the array
            // access throws.
            annotationWidget = (AnnotationDialogWidget) ((KindleCell) (Object) getSurface().getComponents()[widgetIndex]).getInnerComponent();
            widget = (ReaderUIWidgetData) annotationWidget.getWidgetInfo(widgetName);
        } else {
            if (widgetNameParts.length != 3) {
                LOG.warning("Incorrect name format. Expected name and two indices.");
                return null;
            }
             actionIndex = Integer.parseInt(widgetNameParts[2]);
            annotationWidget = (AnnotationDialogWidget) ((KindleCell) (Object) getSurface().getComponents()[widgetIndex]).getInnerComponent();
            AnnotationAction action = (AnnotationAction) annotationWidget.getActions().get(actionIndex);
            widget = (ReaderUIWidgetData) annotationWidget.getActionsWidget().getWidgetInfo(widgetName);
        }
        if (null != widget) {
            widget.complete();
        }
        return widget;
    }
    
    public void onAnnotationDeleted(Annotation deletedAnnotation) {
        onAnnotationRemoved(deletedAnnotation);
    }

    public boolean shouldEnumerateChildren() {
        return false;
    }

    public void onAnnotationAdded(Annotation addedAnnotation) {
        //NOP
    }

    public void onAnnotationModified(Annotation modifiedAnnotation) {
        //NOP
    }

    public void onAnnotationUpdated(Annotation updatedAnnotation) {
        refreshWidget(updatedAnnotation);
    }

    @Override
    public void removeAll() {
        super.removeAll();
        removeAllItems();
        // Also clears the shown list, so the next refresh sees an empty old list and rebuilds
        // every item.
        annotations.clear();
    }
}
