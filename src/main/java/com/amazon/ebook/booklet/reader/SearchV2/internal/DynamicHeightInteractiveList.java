package com.amazon.ebook.booklet.reader.SearchV2.internal;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.reader.SearchV2.commons.ListCell;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.kindle.agui.util.AccessibleInterface;
import com.amazon.kindle.agui.util.AccessibleUtils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.MatteBorder;

/** Dynamic Height Interactive List shows elements of varying height. Page turns take the element heights into account
 * to adjust the number of elements being displayed at a time.
 */
public class DynamicHeightInteractiveList<E> extends JComponent implements AccessibleInterface {
    private static final long serialVersionUID = 1L;
    /* logging and debugging helpers */
    private static final Log LOG = Log.tm("DynamicHeightInteractiveList");

    /**
     * The list never moves the model itself; it only reads through fresh forward and backward
     * iterators, so the model is expected to keep its own position.
     */
    private IterativeModel<E> model;
    private RendererFactory<E> rendererFactory;
    private ArrayList<JComponent> renderedViews;
    private final int height;

    // If a footer is to be placed inside the list
    private int footerHeight= 0;
    private Component filler;
    private JLabel footer;
    private JPanel footerPanel;
    private int currentPageItemCount;

    private final List<BuildPageListener> buildPageListeners= new LinkedList<>();
    private final List<ViewListener> viewListeners= new LinkedList<>();
    private final List<CellTapListener> cellTapListeners= new LinkedList<>();

    /**
     * Item counts of visited pages, kept in paging order. pageCursor sits between entries: the
     * entry after it is the current page's count, and the entry before it is the previous page's
     * count.
     */
    private final List<Integer> pageStarts= new LinkedList<>();
    private ListIterator<Integer> pageCursor= pageStarts.listIterator();

    /**
     * Any cursor change in the model triggers a rebuild scheduled on the event thread.
     */
    private final IterativeModelCursorChangeListener cursorListener= event -> updateViews();
    private final ActionListener actionListener= new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
            dispatchCellTap(e);
        }
    };

    /** Creates a reader list.
     *
     * @param model The model used by the reader list.
     * @param height The pixel height of the reader list on initialization.
     */
    public DynamicHeightInteractiveList(final IterativeModel<E> model, final int height) {
        this(height);
        setModel2(model);
    }

    /** Creates a reader list without a {@link IterativeModel} (use {@link #setModel2} to set a {@link IterativeModel}).
     *
     * @param height The pixel height of the reader list on initialization.
     */
    public DynamicHeightInteractiveList(final int height) {
        this.height= height;

        final ActionMap actionMap= getActionMap();
        // North and west both page forward, and south and east both page backward.
        actionMap.put("north", new DirectionAction(FORWARD));
        actionMap.put("south", new DirectionAction(BACKWARD));
        actionMap.put("west", new DirectionAction(FORWARD));
        actionMap.put("east", new DirectionAction(BACKWARD));
        setActionMap(actionMap);

        addMouseListener(new GestureDispatcher());

        setOpaque(true);
        setBorder(new MatteBorder(3, 3, 3, 3, KindleColor.BLACK));
        setLayout(new BorderLayout());
    }

    public IterativeModel<E> getModel() {
        return model;
    }

    public void setModel2(final IterativeModel<E> model) {

        if (Log.baL()) LOG.debug("Entering setModel().. model="+model);

        // The old model is captured first so that its cursor listener can be detached and the
        // property change can report both values.
        final IterativeModel oldModel= this.model;

        if (oldModel == model) {
            if (Log.baL()) LOG.debug("New model is same as existing model hence not setting model");
            return;
        }

        this.model = model;

        // The listener is moved before clear() and prepare(), so a later cursor change on the old
        // model cannot rebuild this list.
        if (oldModel != null) oldModel.removeCursorListener(cursorListener);
        if (model != null) model.addCursorListener(cursorListener);

        firePropertyChange("model", oldModel, model);

        clear();
        prepare();
    }

    public void setRendererFactory2(final RendererFactory<E> factory) {
        if (Log.baL()) LOG.debug("Entering setRendererFactory()... "+factory);
        if (factory == null) throw new NullPointerException("factory");

        final RendererFactory oldFactory= this.rendererFactory;
        // The factory is nulled during clear() so that any rebuild already queued returns early
        // instead of using the old factory.
        this.rendererFactory= null;
        clear();

        this.rendererFactory= factory;
        firePropertyChange("factory", oldFactory, rendererFactory);

        prepare();
        if (Log.baL()) LOG.debug("Exiting setRendererFactory()...");
    }

    @FunctionalInterface
    public interface ViewListener {
        void viewUpdatedEvent();
    }

    public interface CellTapListener {
        /** Notification of a cell being tapped
         *
         * @param actionEvent the event source should be the tapped cell component
         */
        void cellTapped(ActionEvent actionEvent);
    }

    /** Listener for building and rebuilding the {@link javax.swing.JComponent} renderers of the data in the model. */
    public interface BuildPageListener {
        /** Notification of a build starting. */
        void buildStarted();

        /** Notification of a build completing.
         *
         * @param renderers the number of {@link javax.swing.JComponent} renderers created for this build page
         */
        void buildCompleted(int renderers);
    }

    public void setRendererFactory(final RendererFactory<E> factory) {
        setRendererFactory2(factory);
    }

    public void setBuildPageListener(final BuildPageListener listener) {
        addBuildPageListener(listener);
    }

    /** Whether the list can move one page in the direction (FORWARD or BACKWARD). */
    public boolean canNavigate(final int direction) {
        return canPage(direction);
    }

    public void addBuildPageListener(final BuildPageListener listener) {
        buildPageListeners.add(listener);
    }

    public void removeBuildPageListener(final BuildPageListener listener) {
        buildPageListeners.remove(listener);
    }

    /** Notify the listeners added via {@link #addBuildPageListener} that a page build is starting. */
    protected void fireBuildStarted() {
        for (final BuildPageListener l : buildPageListeners) {
            l.buildStarted();
        }
    }

    /** Notifies the listeners added via {@link #addBuildPageListener} that the rendered components have been created.
     *
     * @param count passes the count of rendered components
     */
    protected void fireBuildCompleted(final int count) {
        for (final BuildPageListener l : buildPageListeners) {
            l.buildCompleted(count);
        }
    }

    public void addViewListener(final ViewListener listener) {
        viewListeners.add(listener);
    }

    public void removeViewListener(final ViewListener listener) {
        viewListeners.remove(listener);
    }

    /** Notify the listeners added via {@link #addViewListener} that the view contents and state have changed. */
    protected void fireViewUpdated() {
        for (final ViewListener l : viewListeners) {
            l.viewUpdatedEvent();
        }
    }

    /** Add a listener to cell tap events to the renderers of the data.
     *
     * @param listener the listener notified when a renderer component is tapped
     */
    public void addCellTapListener(final CellTapListener listener) {
        cellTapListeners.add(listener);
    }

    /** Remove a listener from cell tap events to the renderers of the data.
     *
     * @param listener the listener to remove
     */
    public void removeCellTapListener(final CellTapListener listener) {
        cellTapListeners.remove(listener);
    }

    /** Notify the listeners added via {@link #addCellTapListener} that a renderer component has been tapped.
     *
     * @param e the event source should be the tapped {@link javax.swing.JComponent}
     */
    protected void dispatchCellTap(final ActionEvent e) {
        cellTapListeners.forEach(l -> l.cellTapped(e));
    }

    public RendererFactory<E> getRendererFactory() {
        return rendererFactory;
    }

    public void setFooter(final JLabel footer) {

        this.footer= footer;

        if (footer == null) return;

        final FontMetrics fontMetrics= footer.getFontMetrics(footer.getFont());
        // The footer height is the font line height plus the label's top and bottom insets. A
        // footer taller than the list is rejected.
        footerHeight= fontMetrics.getHeight() + footer.getInsets().bottom + footer.getInsets().top;

        if (footerHeight > height) {
            throw new IllegalArgumentException("footer cannot be placed within list");
        }
        footerPanel= new JPanel();
        footerPanel.setLayout(new BorderLayout());

        // The width is unbounded and the height is fixed, so BoxLayout stretches the footer across
        // the list without changing its height.
        footerPanel.setPreferredSize(new Dimension(Integer.MAX_VALUE, footerHeight));
        footerPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, footerHeight));
        footerPanel.setMinimumSize(new Dimension(Integer.MAX_VALUE, footerHeight));
        footerPanel.add(footer, BorderLayout.WEST);
    }

    public JLabel getFooter() {
        return footer;
    }

    /** Retrieve the page increment based on the paging direction.
     *
     * @param direction defines if increment retrieved is either forward or backward based upon its value as per
     * {@link #FORWARD} or {@link #BACKWARD}
     *
     * @return current page item count for paging forward and the previous page's item count when paging backward.
     */
    public synchronized int getPageIncrement2(final int direction) {
        if (Log.baL()) {
            LOG.debug("Entering getPageIncrement() direction = " + direction);
        }

        int increment= 0;

        if (model == null || !isVisible()) {
            return increment;
        }

        // paging backward based on current page starts
        if (direction < 0) {
            if (pageCursor.hasPrevious()) {
                // The previous page's item count is read, and the cursor steps back over it so its
                // position stays unchanged.
                increment= pageCursor.previous().intValue();
                pageCursor.next();
            } else {
                // backward paging needs to rebuild views
                buildViews(BACKWARD);
                increment= renderedViews.size();
            }
        } else if (direction > 0) {
            increment= currentPageItemCount;
        }

        if (Log.baL()) {
            LOG.debug("getPageIncrement() increment = " + increment);
        }
        return increment;
    }

    /** Returns current page item count.
     * @return current page item count
     */
    public int getCurrentPageItemCount() {
        return currentPageItemCount;
    }

    private void prepare() {
        LOG.info("Preparing view");
        // Rebuilds are deferred to the event thread, and a refresh always builds forward from the
        // model's position.
        scheduleRefresh(1);
    }

    private void scheduleRefresh(final int direction) {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    rebuildView(direction);
                }
            });
    }

    /** Rebuilds the renderers for the given direction and lays them out together with the footer and filler. */
    private synchronized void rebuildView(final int direction) {
        if (getModel() == null) {
            if (Log.baL()) {
                LOG.debug("model is null");
            }
            return;
        }
        if (rendererFactory == null) {
            if (Log.baL()) {
                LOG.debug("factory is null");
            }
            return;
        }
        // adjust viewer count based on the list height
        buildViews(direction);

        if (Log.baL()) {
            LOG.debug("renderers: " + renderedViews.size());
        }
        removeAll();
        int count=0;

        final JPanel listPanel= new JPanel();
        listPanel.setLayout(new BoxLayout(listPanel, BoxLayout.Y_AXIS));
        for (final JComponent component : renderedViews) {
            listPanel.add(component);
            count++;
            if (Log.baL()) {
                LOG.debug("refreshing viewer: " + component);
            }
        }

        currentPageItemCount= count;

        // add the last position to the current page starts
        if (!pageCursor.hasNext()) {
            pageCursor.add(Integer.valueOf(currentPageItemCount));
            // The cursor steps back so the new entry counts as the current page.
            pageCursor.previous();
        }

        if (footerPanel != null && footer != null) {
            listPanel.add(footerPanel);
        }

        if (filler != null) {
            listPanel.add(filler);
        }

        add(listPanel, BorderLayout.CENTER);
        fireViewUpdated();
        revalidate();
        repaint();
    }

    /** Dynamically builds component views in the given direction, adding renderers until the list height
     * (less the footer) is used up; at least one renderer is always shown. A filler is set up if space remains.
     *
     * @param direction defines the list traversal direction
     */
    private synchronized void buildViews(final int direction) {
        final Profiler buildProfiler= new Profiler("dynamicallyBuildViews", LOG);
        if (Log.baL()) {
            LOG.debug("Dynamically building view for direction = "+ direction);
        }
        int position= 0;

        if (renderedViews == null) {
            renderedViews= new ArrayList<>();
        }

        final ArrayList<JComponent> buildViews= new ArrayList<>();

        int deltaScrollBarHeight= 0;
        ModelIterator<E> iterator;

        if (direction > 0) {
            iterator= getModel().forwardIterator(true);

            if (pageCursor.hasNext()) {
                position= pageCursor.next().intValue();
                pageCursor.previous();
            } else {
                // With no recorded count there is no item limit, and only the height ends the
                // build.
                position= Integer.MAX_VALUE;
            }
        } else {
            iterator= getModel().backwardIterator(true);

            if (pageCursor.hasPrevious())
                position= pageCursor.previous().intValue();
            else
                position= Integer.MAX_VALUE;
        }

        filler= null;

        boolean canFill= true;
        boolean noShowingSomething= true;
        int index= 0;

        fireBuildStarted();

        for (; iterator.hasNext() && (position > 0); position--) {
            // get the renderer.
            final ListCell renderer= getRendererFactory().createCell(iterator.next(), index, actionListener, Arrays.asList(getMouseListeners()));

            final JComponent view= renderer.getComponent();
            index++;

            // once something is shown, stop at the first renderer that no longer fits above the footer;
            // the first renderer is always shown even if it is taller than the list
            if ((height - deltaScrollBarHeight - view.getHeight() - footerHeight) < 0 && !noShowingSomething) {
                break;
            }

            if (renderer.suppressesFiller()) canFill= false;
            deltaScrollBarHeight+= view.getHeight();

            // The first view goes in at index 0 and later views are appended, so the first view
            // fetched always sits at the top of the list. In a backward build the remaining views
            // are appended after it.
            buildViews.add(noShowingSomething ? 0 : buildViews.size(), view);
            noShowingSomething= false;
        }

        // add a filler if there is space left and either the model is exhausted
        // or no shown cell suppresses filling
        if ((!iterator.hasNext() || canFill) && ((deltaScrollBarHeight + footerHeight) < height)) {
            // The filler asks for the full list height so it takes up any space left below the
            // cells.
            final Dimension dim= new Dimension(0, height);
            filler= new Box.Filler(dim, dim, dim);
        }

        fireBuildCompleted(buildViews.size());

        if (Log.baL()) {
            LOG.debug("Dynamically built: " + buildViews.size() + " views for scrollpane height: " + height);
        }

        // The old list is cleared before it is replaced, so anyone still holding it sees it empty.
        renderedViews.clear();
        renderedViews= buildViews;

        buildProfiler.dump();
    }

    /** Clears out the renderers and paging information. */
    private synchronized void clear() {
        currentPageItemCount= 0;
        pageStarts.clear();
        pageCursor= pageStarts.listIterator();
        removeAll();
        if (renderedViews != null) {
            renderedViews.clear();
        }
        if (isVisible()) {
            revalidate();
            repaint();
        }
    }

    public void updateViews() {
        prepare();
    }

    public void page(final int direction) {
        if (Log.baL()) {
            LOG.debug("Entering page with direction = " + direction);
        }

        // When paging is not possible the scroll amount is 0, and scrollBy ignores it. For
        // example, paging backward with a previous count of 5 scrolls by -5.
        final int i= (canPage(direction)) ? getPageIncrement2(direction) * direction : 0;

        scrollBy(i);
    }

    private synchronized void scrollBy(final int by) {
        if (by == 0) {
            return;
        }

        int position= 0;
        ModelIterator<E> iterator;

        if (by > 0) {
            iterator= getModel().forwardIterator(true);
            position= by;
        } else {
            iterator= getModel().backwardIterator(true);
            position= by * (-1);
        }

        // The iterator is stepped over the page's items. The scroll has effect only if the model
        // moves when its iterators move.
        advance(iterator, position);

        if (by > 0 && pageCursor.hasNext()) {
            pageCursor.next();
        } else if (by < 0) {
            if (pageCursor.hasPrevious()) {
                pageCursor.previous();
            } else {
                // Paging back past the earliest known page inserts its count at the front, so
                // paging forward again can find it.
                pageCursor.add(Integer.valueOf(by * -1));
                pageCursor.previous();
            }
        }

        iterator.close();
    }

    /** Can this list page in the specified direction.
     *
     * @param direction defines if paging forward or backward based upon its value as per {@link #FORWARD} or {@link #BACKWARD}
     * @return true if the list can page otherwise false
     */
    public boolean canPage(final int direction) {
        if (direction > 0) {
            return canPageForward();
        }
        return canPageBackward();
    }

    private synchronized boolean canPageForward() {
        if (model == null) {
            return false;
        }
        if (pageCursor.hasNext()) {
            // a further page start is already recorded after the current one
            try {
                // The lookahead is undone in finally, so the cursor is back where it started
                // whichever way the method returns.
                pageCursor.next();
                if (pageCursor.hasNext()) {
                    return true;
                }
            } finally {
                pageCursor.previous();
            }
        }

        // check if a next item exists from current position
        final ModelIterator<E> iterator= advance(
                model.forwardIterator(true),currentPageItemCount);
        // advance() returns the iterator it was given, so null is possible only if the model
        // returns null.
        return iterator == null ? false : iterator.hasNext();
    }

    private synchronized boolean canPageBackward() {
        if (model == null) {
            return false;
        }

        // return true if page start exists for this position
        if (pageCursor.hasPrevious()) { return true; }

        // check if a previous item exists from the first rendered item
        return model.backwardIterator(true).hasNext();
    }

    private ModelIterator<E> advance(final ModelIterator<E> iterator, int position) {
        // A position of zero or less leaves the iterator unchanged. Stepping stops early when the
        // model runs out of items.
        if (model == null || position <= 0) {
            return iterator;
        }
        while (position > 0 && iterator.hasNext()) {
            iterator.next();
            position--;
        }

        return iterator;
    }

    @Override
    public HashMap getAccessData() {
        final HashMap accessDataMap= new HashMap();
        accessDataMap.put("accessible", new Boolean(true));
        accessDataMap.put("aria-role", "roleScrollPane");
        accessDataMap.putAll(AccessibleUtils.getAccessData(this));
        return accessDataMap;
    }

    private class DirectionAction extends AbstractAction {

        final int direction;

        public DirectionAction(final int direction) {
            this.direction= direction;
        }

        @Override
        public void actionPerformed(final ActionEvent e) {
            page(direction);
        }
    }

    /** Defines constants indicating a page direction. */
    public static final int FORWARD= 1;

    /** Defines constants indicating a page direction. */
    public static final int BACKWARD= -1;

}
