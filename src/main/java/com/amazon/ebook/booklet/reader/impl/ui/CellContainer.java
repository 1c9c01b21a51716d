package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.agui.swing.plaf.kindle.SeparatorBorder;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.AccessibleUtils;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollBar;

/**
 * A component for holding a list of KindleCells. The component lays out the
 * cells in pages based on the maximum number of rows that it can display.
 * 
 */
public class CellContainer extends JPanel {

    private static Log LOG = Log.uf(CellContainer.class.getSimpleName());

    private int bottomMargin = KindleSwingUtilities.pixelsFromPoints(6.79f);
    private int maxCellWidth = KindleSwingUtilities.pixelsFromPoints(186.79f);
    private int maxRows = 9;
    private int baseCellHeight = KindleSwingUtilities.pixelsFromPoints(27.85f);
    private int separatorThickness = KindleSwingUtilities.pixelsFromPoints(.6400f);
    private int cellInset = KindleSwingUtilities.pixelsFromPoints(6.80f);

    private ArrayList cells = new ArrayList();
    private int currentPage = 0;
    private JPanel pagesPanel = new JPanel();
    private int pageCount = 0;
    private CardLayout cardLayout = new CardLayout();

    private JScrollBar scrollBar;

    private MouseListener gestureDispatcher;

    private boolean useTopSeparator = false;
    private boolean lastCellSeparator = false;
    private boolean enforceMaxRows = false;

    private JPanel topSeparatorPanel;

    private boolean needsTriggerUI = false;

    /** Thickness of a divider line between groups of cells: twice a separator. */
    public static final int DIVIDER_THICKNESS = KindleSwingUtilities.pixelsFromPoints(1.28f);

    /** prefix for CellPage names */
    private static final String PAGE_NAME_PREFIX = "cellPage-";

    /** char used to separate CellPage names and IDs */
    private static final char PAGE_NAME_SEPARATOR = '-';
    
    public CellContainer() {
        gestureDispatcher = new GestureDispatcher();
        addMouseListener(gestureDispatcher);
        
        setLayout(new BorderLayout());
        pagesPanel.setLayout(cardLayout);
        super.add(pagesPanel, BorderLayout.CENTER);
        
        registerKeyActions();
        
        AccessibleUtils.addAccessDataEntry(this, "aria-role", "roleScrollPane");
    }

    /**
     * Registers the actions that step to the next and the previous page.
     */
    public void registerKeyActions() {
        ActionMap actions = getActionMap();
        // The forward action is stored under "north" and the backward action under "south".
        actions.put("north", new PageStepAction(true));
        actions.put("south", new PageStepAction(false));

        setActionMap(actions);
    }

    public void clearKeyActions() {
        getActionMap().clear();
    }

    public void setMaxRows(int maxRows) {
        if (maxRows < 1) {
            throw new IllegalArgumentException("The number of rows must be greater than 0");
        }

        // Changing the value marks the layout as stale; setting the same value leaves the flag as is.
        if (maxRows != this.maxRows) {
            needsTriggerUI = true;
        }
        this.maxRows = maxRows;
    }

    /**
     * Does a basic check to see if it makes sense to switch to the given page.
     * If the currentPageNum doesn't seem to correspond to a page number, it is
     * just set to 0.
     * 
     * @param currentPageNum The index of the page to switch to.
     */
    protected void setCurrentPage(int currentPageNum) {
        // All three bounds must hold, because pageCount can be updated before the pages are
        // rebuilt. Any value that fails them falls back to page 0.
        if (currentPageNum >= 0 && currentPageNum < pageCount && currentPageNum < pagesPanel.getComponentCount()) {
            currentPage = currentPageNum;
        } else {
            currentPage = 0;
        }
    }

    public int getCurrentPageNumber() {
        return currentPage;
    }

    public int getMaxRows() {
        return maxRows;
    }

    public void setBottomMargin(int margin) {
        if (margin < 0) {
            throw new IllegalArgumentException("The bottom margin cannot be less than 0.");
        }
        this.bottomMargin = margin;
        needsTriggerUI = true;
    }

    /**
     * The margin, in points.
     * 
     * @param margin the margin in points to display at the bottom of the pages
     */
    public void setBottomMargin(float margin) {
        setBottomMargin(KindleSwingUtilities.pixelsFromPoints(margin));
    }

    /**
     * Indicates whether this container should use a top separator.
     * 
     * @param useTopSeparator <code>true</code> to use a top separator;
     *            <code>false</code> otherwise.
     */
    public void setUseTopSeparator(boolean useTopSeparator) {
        this.useTopSeparator = useTopSeparator;
        needsTriggerUI = true;
    }

    /**
     * Indicates whether the last cell of a page should show a bottom separator.
     * 
     * @param lastCellSeparator <code>true</code> to use a bottom separator;
     *            <code>false</code> otherwise.
     */
    public void setLastCellSeparator(boolean lastCellSeparator) {
        this.lastCellSeparator = lastCellSeparator;
        needsTriggerUI = true;
    }

    public boolean isUsingTopSeparator() {
        return useTopSeparator;
    }

    /**
     * Determines the number of menu cells which can be displayed at maximum
     * with the given height. Heights of the individual cells as well as this
     * container's components are considered.
     */
    private int maxRowsForHeight(int availableHeight) {
        int maxRowCount = 0;
        // The first row needs no separator above it, but the bottom margin is reserved once. Each
        // further row costs one cell height plus one separator, so the result is 1 plus the whole
        // rows that fit in the remainder.
        int actualHeight = availableHeight - (baseCellHeight + bottomMargin);
        if (actualHeight > 0) {
            // Example: with height 300, cell 30, margin 10 and separator 1, the remainder is 260,
            // and 260 / 31 = 8, so 9 rows fit. If even one cell plus the margin does not fit, the
            // result is 0.
            maxRowCount = 1 + actualHeight / (baseCellHeight + separatorThickness);
        }
        return maxRowCount;
    }

    /**
     * Adjusts the number of rows in each page if the maximum number of cells
     * which may be displayed with the given height if less than the current
     * number.
     * 
     * @param availableHeight
     * @return true if the number of rows was adjusted; false otherwise
     */
    protected boolean adjustMaxRowsForHeight(int availableHeight) {
        int maxRowCount = maxRowsForHeight(availableHeight);
        if (maxRowCount < maxRows) {
            // A result of 0 makes setMaxRows throw IllegalArgumentException, so the height must
            // fit at least one cell and the bottom margin.
            setMaxRows(maxRowCount);
            return true;
        } else {
            // When there are more cells than rows, the container pages, and the row count is set
            // to whatever fits even if that is more than before (not with setEnforceMaxRows(true)).
            if (cells.size() > maxRows && !enforceMaxRows) {
                setMaxRows(maxRowCount);
                return true;
            }
        }

        return false;
    }

    public boolean needsTriggerUI() {
        return needsTriggerUI;
    }

    public void setNeedsTriggerUI() {
        needsTriggerUI = true;
    }

    public void triggerUI() {
        updateLayout(false);
    }

    public void updateLayout(boolean forPlasticMenu) {
        int nCells = cells.size();
        // Ceiling division, so a partial last page still counts: 10 cells with 9 rows gives 1 + 1
        // = 2 pages, 9 cells gives 1, and an empty list gives 0.
        pageCount = nCells / maxRows + (nCells % maxRows > 0 ? 1 : 0);

        if (forPlasticMenu || pageCount <= 1) {
            disableScrollBar();
        } else {
            enableScrollBar();
        }

        int numRows = Math.min(maxRows, nCells);
        // Separators sit only between rows, so there is one fewer separator than rows. With 0
        // cells numRows is 0 and the height becomes minus one separator, and the margin is then
        // added to that.
        int height = numRows * (baseCellHeight + separatorThickness) - separatorThickness;
        height += bottomMargin;
        int width = computeCellWidth();
        // The scroll bar is created or removed above, so the width here already reflects whether
        // it is shown.
        int totalWidth = (scrollBar == null) ? width : width + scrollBar.getPreferredSize().width;

        buildPages(width, height, numRows);

        // This runs after buildPages, so the top separator adds to the container's height but not
        // to the page height.
        if (useTopSeparator) {
            enableTopSeparator(width);
            height += separatorThickness;
        } else {
            disableTopSeparator();
        }

        setSize(totalWidth, height);
        setPreferredSize(new Dimension(totalWidth, height));
        needsTriggerUI = false;
    }

    /** Builds the name used for the CellPage with the given number */
    private String getPageName(int pageNum) {
        // An unnamed container contributes "null" to the page name.
        StringBuffer sb = new StringBuffer(PAGE_NAME_PREFIX);
        sb.append(getName());
        sb.append(PAGE_NAME_SEPARATOR);
        sb.append(pageNum);
        return sb.toString();
    }

    public void showPage(int pageNum) {
        if (pageNum >= 0 && pageNum < pageCount) {
            cardLayout.show(pagesPanel, getPageName(pageNum));
            currentPage = pageNum;
            if (scrollBar != null) {
                scrollBar.setValue(pageNum);
                AccessibleUtils.addClientAccessDataMap(this, AccessibleUtils.getScrollbarAccessibilityData(scrollBar));
            }
        } else {
            // if the page is invalid, show the first page
            cardLayout.first(pagesPanel);
            currentPage = 0;
            if (scrollBar != null) {
                scrollBar.setValue(0);
                AccessibleUtils.addClientAccessDataMap(this, AccessibleUtils.getScrollbarAccessibilityData(scrollBar));
            }
        }
    }

    /**
     * Returns current visible JPanel page when pages are displayed
     * 
     * @return CellContainer.CellPage - JPanel containing component objects
     *         corresponding to cells
     */
    public JPanel getCurrentPage() {
        Component[] contArr = pagesPanel.getComponents();
        for (int i = 0; i < contArr.length; i++) {
            Component comp = contArr[i];
            if (comp.isVisible()) {
                // CardLayout keeps only the shown card visible. The result is null when there are
                // no pages.
                return (JPanel) comp;
            }
        }// otherwise return null
        return null;
    }

    private void buildPages(int width, int height, int numRows) {
        // remove any existing pages
        pagesPanel.removeAll();

        Iterator iter = cells.iterator();
        // recreate pages and add cells to it
        for (int pageNum = 0; pageNum < pageCount; ++pageNum) {
            // Page names include this component's name, so containers need distinct names for
            // their cards to stay apart within one card layout.
            CellPage page = new CellPage(getPageName(pageNum));
            page.setSize(width, height);
            page.setPreferredSize(new Dimension(width, height));
            int rowIndex;
            // add each cell to the page while there are cells to add and we
            // haven't exceeded the rows-per-page limit
            for (rowIndex = 0; iter.hasNext() && rowIndex < numRows; ++rowIndex) {
                KindleCell cell = (KindleCell) iter.next();
                // Only a cell that is followed by another cell on the same page gets a separator.
                // The last row, or the last cell overall, takes the bottom margin and gets a
                // separator only when lastCellSeparator is set.
                if ((rowIndex + 1) < numRows && iter.hasNext()) {
                    // a separator should be shown at the bottom of this cell
                    cell.setSeparatorThickness(separatorThickness);
                    cell.setBaseSize(width, baseCellHeight);
                    cell.updateXORInsetsBottom(KindleCell.BUTTON_XOR_TOP_BOTTOM);
                } else {
                    // either the last row on the page or the last cell overall
                    cell.setSeparatorThickness(lastCellSeparator ? separatorThickness : 0);
                    cell.setBaseSize(width, baseCellHeight + bottomMargin);
                    cell.updateXORInsetsBottom(KindleCell.BUTTON_XOR_TOP_BOTTOM + bottomMargin);
                }
                page.add(cell);
            }

            // finish up the page if there were less items than rows to fill
            // the page
            for (; !iter.hasNext() && rowIndex < maxRows; ++rowIndex) {
                // JPanel is used here because the component must be non-null.
                // Since the cell itself never appears on the screen, we just
                // need to put any old component in it.
                KindleCell c = new KindleCell(new JPanel());
                if ((rowIndex + 1) < maxRows && iter.hasNext()) {
                    // always add a separator to the empty cells since there
                    // should be a border on the cell after it
                    c.setBaseSize(width, baseCellHeight + separatorThickness);
                } else {
                    // either way, there should be a bottom margin
                    c.setBaseSize(width, baseCellHeight + bottomMargin);
                }
                c.setSeparatorThickness(0);
                // Padding cells also forward gestures, so taps on the empty area still reach the
                // dispatcher.
                c.addMouseListener(gestureDispatcher);
                page.add(c);
            }

            pagesPanel.add(page, page.getName());

            // This runs after each page is added, so the current page can be selected as soon as
            // enough cards exist.
            restorePageSelection();
        }
    }

    public List getCells() {
        return Collections.unmodifiableList(cells);
    }

    /**
     * For each cell in the cells list, retrieve the component currently used in
     * each cell, add it to a list, and return that list.
     * 
     * @return list of the components used in each cell of cells list
     */
    public List getInnerComponents() {
        List componentsList = new ArrayList();
        Iterator cellsIT = cells.iterator();
        while (cellsIT.hasNext()) {
            KindleCell cell = (KindleCell) cellsIT.next();
            JComponent component = cell.getInnerComponent();
            if (component != null) {
                // add component to our list
                componentsList.add(component);
            }
        }
        return Collections.unmodifiableList(componentsList);
    }

    private void restorePageSelection() {
        // restore the previous page selection
        if (currentPage >= 0 && currentPage < pageCount && currentPage < pagesPanel.getComponentCount()) {
            // This is called from buildPages, so it restores the selection after the pages are
            // rebuilt.
            cardLayout.first(pagesPanel);
            for (int cnt = 0; cnt < currentPage; ++cnt) {
                cardLayout.next(pagesPanel);
                if (scrollBar != null) {
                    scrollBar.setValue(currentPage);
                    AccessibleUtils.addClientAccessDataMap(this, AccessibleUtils.getScrollbarAccessibilityData(scrollBar));
                }
            }
        } else if (currentPage < 0) {
            currentPage = 0;
        } else if (currentPage > pageCount - 1) {
            // When pageCount is 0 this sets currentPage to -1.
            currentPage = pageCount - 1;
        }
    }

    public void nextPage() {
        if (currentPage < pageCount - 1) {
            cardLayout.next(pagesPanel);
            currentPage++;
            if (scrollBar != null) {
                scrollBar.setValue(currentPage);
                AccessibleUtils.addClientAccessDataMap(this, AccessibleUtils.getScrollbarAccessibilityData(scrollBar));
            }
        }
    }

    public void previousPage() {
        if (currentPage > 0) {
            cardLayout.previous(pagesPanel);
            currentPage--;
            if (scrollBar != null) {
                scrollBar.setValue(currentPage);
                AccessibleUtils.addClientAccessDataMap(this, AccessibleUtils.getScrollbarAccessibilityData(scrollBar));
            }
        }
    }

    public void firstPage() {
        if (currentPage != 0) {
            cardLayout.first(pagesPanel);
            currentPage = 0;
            if (scrollBar != null) {
                scrollBar.setValue(currentPage);
                AccessibleUtils.addClientAccessDataMap(this, AccessibleUtils.getScrollbarAccessibilityData(scrollBar));
            }
        }
    }

    private void enableTopSeparator(int width) {
        if (topSeparatorPanel == null) {
            topSeparatorPanel = new JPanel();
            topSeparatorPanel.setBorder(new SeparatorBorder(KindleColor.black, separatorThickness));
            super.add(topSeparatorPanel, BorderLayout.NORTH);
        }

        SeparatorBorder border = (SeparatorBorder) topSeparatorPanel.getBorder();
        border.setThickness(separatorThickness);
        topSeparatorPanel.setSize(width, separatorThickness);
        topSeparatorPanel.setPreferredSize(new Dimension(width, separatorThickness));

        if (pageCount > 1) {
            // With a scroll bar there is no right inset, so the separator runs to the scroll bar.
            // This matches the cell insets set in computeCellWidth.
            border.setSeparatorInsets(cellInset, 0);
        } else {
            border.setSeparatorInsets(cellInset, cellInset);
        }
    }

    private void disableTopSeparator() {
        if (topSeparatorPanel == null) {
            return;
        }

        // This removes the panel itself rather than just hiding it; the next enableTopSeparator
        // creates a new one.
        remove(topSeparatorPanel);
        topSeparatorPanel = null;
    }

    private void enableScrollBar() {
        registerKeyActions();

        if (scrollBar == null) {
            scrollBar = new JScrollBar(JScrollBar.VERTICAL);
            scrollBar.setName("ScrollBar");
            // Each scroll unit is one page, and the value ranges from 0 to pageCount - 1.
            scrollBar.setBlockIncrement(1);
            ReaderAccessibilityUtils.markNotAccessible(scrollBar);
            // The scroll bar is disabled, so it only shows the position and changes no pages.
            scrollBar.setEnabled(false);

            super.add(scrollBar, BorderLayout.EAST);
        }

        // These are the value, extent 1, minimum 0 and maximum pageCount, so the visible range is
        // always a single page.
        scrollBar.setValues(currentPage, 1, 0, pageCount);
        AccessibleUtils.addClientAccessDataMap(this, AccessibleUtils.getScrollbarAccessibilityData(scrollBar));
    }

    private void disableScrollBar() {
        // Page-step key actions exist only while there is more than one page.
        clearKeyActions();
        if (scrollBar == null) {
            return;
        }

        remove(scrollBar);
        scrollBar = null;
    }

    private int computeCellWidth() {
        int maxWidth = 0;

        int left = cellInset;
        // Insets are set before measuring, so the required width includes them.
        int right = (scrollBar != null) ? 0 : cellInset;
        Iterator iter = cells.iterator();
        while (iter.hasNext()) {
            KindleCell cell = (KindleCell) iter.next();
            cell.setSeparatorInsets(left, right);
            int newWidth = cell.requiredWidthInPixels();
            maxWidth = Math.max(newWidth, maxWidth);
        }

        // The width is capped so that the cells plus the scroll bar fit within maxCellWidth.
        return Math.min(maxWidth, maxCellWidth - (scrollBar != null ? scrollBar.getPreferredSize().width : 0));
    }

    public void removeAllItems() {
        // remove the mouse listener from each cell
        Iterator iter = cells.iterator();
        while (iter.hasNext()) {
            KindleCell cell = (KindleCell) iter.next();
            cell.removeMouseListener(gestureDispatcher);
        }

        cells.clear();
        // The pages are cleared but pageCount keeps its old value until the next updateLayout.
        pagesPanel.removeAll();
        disableScrollBar();
        disableTopSeparator();
    }

    public boolean removeCellAtIndex(int index) {
        if (index < cells.size() && index >= 0) {
            KindleCell removedCell = (KindleCell) cells.remove(index);
            removedCell.removeMouseListener(gestureDispatcher);
            needsTriggerUI = true;
            return true;
        }

        LOG.warning("Attempted to remove a cell at an invalid index.");
        return false;
    }

    public boolean removeCell(KindleCell cell) {
        if (cell == null) {
            LOG.warning("Attempted to remove a null cell");
            return false;
        }
        cell.removeMouseListener(gestureDispatcher);
        needsTriggerUI = true;
        // The listener is removed and a relayout is flagged even when the cell is not in the list.
        return cells.remove(cell);
    }

    public boolean removeCellByComponent(JComponent comp) {
        Iterator iter = cells.iterator();
        while (iter.hasNext()) {
            KindleCell cell = (KindleCell) iter.next();
            // This compares with equals, while indexOfComponent compares by identity.
            if (cell.getInnerComponent().equals(comp)) {
                return removeCell(cell);
            }
        }

        LOG.warning("Could not remove cell, no cell contained the given component");
        return false;
    }

    public AbstractButton addAction(Action action) {
        AbstractButton button = KindleSwingUtilities.createButton(action, null, false);
        KindleCell cell = new KindleCell(button);
        this.addCell(cell);
        return button;
    }

    public AbstractButton addAction(Action action, int position) {
        AbstractButton button = KindleSwingUtilities.createButton(action, null, false);
        KindleCell cell = new KindleCell(button);
        this.insertCell(cell, position);
        return button;
    }

    public void addCell(KindleCell cell) {
        insertCell(cell, cells.size());
    }

    public void insertCell(KindleCell cell, int index) {
        // Out-of-range positions are clamped, so -5 inserts at the front and any index past the
        // end appends.
        index = Math.max(index, 0);
        index = Math.min(index, cells.size());
        cells.add(index, cell);
        cell.addMouseListener(gestureDispatcher);
        needsTriggerUI = true;
    }

    public int indexOfComponent(JComponent comp) {
        for (int i = 0; i < cells.size(); i++) {
            KindleCell cell = (KindleCell) cells.get(i);
            // This compares by identity, so it only finds the same component instance.
            if (cell.getInnerComponent() == comp)
                return i;
        }

        return -1;
    }

    protected class CellPage extends JPanel {
        /**
         * @param name used to set the component's name and the name used in the
         *            CardLayout
         */
        protected CellPage(String name) {
            setName(name);
            setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
            AccessibleUtils.addAccessDataEntry(this, "accessible", Boolean.FALSE);
        }

        /**
         * Only KindleCell instances are accepted, which covers the padding cells as well.
         */
        protected final void addImpl(Component cell, Object constraints, int index) {
            if (!(cell instanceof KindleCell))
                throw new IllegalArgumentException("only implementation of KindleCell can be added");

            super.addImpl(cell, constraints, index);
        }
    }

    /**
     * Direct adds are blocked; the container's own children go in through super.add.
     */
    public void add(Component cell, Object constraints, int index) {
        throw new RuntimeException("Not supported. Use add(Component)");
    }

    public void add(Component cell, Object constraints) {
        throw new RuntimeException("Not supported. Use add(Component)");
    }

    public Component add(String name, Component comp) {
        throw new RuntimeException("Not supported. Use add(Component)");
    }

    public void setMaxCellWidth(int max) {
        // Values of 0 or less are ignored, but a relayout is still flagged.
        if (max > 0) {
            maxCellWidth = max;
        }
        needsTriggerUI = true;
    }

    public void setBaseCellHeight(int cellHeight) {
        baseCellHeight = cellHeight;
        needsTriggerUI = true;
    }

    private class PageStepAction extends AbstractAction {
        private boolean forward;

        public PageStepAction(boolean goForward) {
            this.forward = goForward;
        }

        public void actionPerformed(ActionEvent e) {
            if (forward) {
                nextPage();
            } else {
                previousPage();
            }
        }
    }

    /**
     * Gets the total number of pages contained in this cell container
     * 
     * @return The number of pages in this cell container
     */
    public int getPageCount() {
        return pageCount;
    }
    
    /**
     * Gets the panel used to display pages.  This component
     * has a card layout.
     * 
     * @return the panel used to display pages
     */
    public JPanel getPagesPanel() { 
        return pagesPanel;
    }
    
    /**
     * Gets this container's scrollbar, if there is one.
     * Note that a scroll bar will only appear if there is
     * more content than can be shown on one page. 
     * 
     * @return the container's scrollbar
     */
    public JScrollBar getScrollBar() {
        return scrollBar;
    }

    /** @return whether the scroll bar is shown, that is the cells fill more than one page */
    public boolean isScrollbarVisible() {
        return scrollBar != null && scrollBar.isVisible();
    }

    /** Sets the inset of the cells and their separators from the left and right edges. */
    public void setSeparatorLeftRightMargin(int margin) {
        cellInset = margin;
        needsTriggerUI = true;
    }

    /** Turns the page step actions on or off. */
    public void setPagingEnabled(boolean enabled) {
        if (enabled) {
            registerKeyActions();
        } else {
            clearKeyActions();
        }
    }

    public void addItem(KindleCell cell) { addCell(cell); }
    public void b(KindleCell cell) { addCell(cell); }
    public void insertItem(KindleCell cell, int index) { insertCell(cell, index); }
    public boolean removeItem(JComponent comp) { return removeCellByComponent(comp); }
    public void selectPage(int pageNum) { showPage(pageNum); }
    public void scrollToPage(int pageNum) { showPage(pageNum); }
    public void cV(int pageNum) { showPage(pageNum); }
    public JPanel getSurface() { return getCurrentPage(); }
    public JPanel getCellPanel() { return getCurrentPage(); }
    public JPanel SY() { return getCurrentPage(); }
    public void setRows(int rows) { setMaxRows(rows); }
    public void setSeparatorsVisible(boolean visible) { setLastCellSeparator(visible); }
    public void bF(boolean visible) { setLastCellSeparator(visible); }
    /** Keeps the set row count when paging, instead of growing it to what the height fits. */
    public void setEnforceMaxRows(boolean enforce) { this.enforceMaxRows = enforce; }
}
