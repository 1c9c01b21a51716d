// Stand-in for the device's application utility library: a paged table of cells over an indexed list model.
package com.amazon.kindle.apps.content.view;

import com.amazon.agui.swing.IndexedListModel;
import com.amazon.agui.swing.IndexedModelScrollPane;
import com.amazon.agui.swing.IndexedModelScrollable;
import com.amazon.kindle.apps.config.CellConfig;
import com.amazon.kindle.apps.config.GridConfig;
import com.amazon.kindle.apps.util.crumb.CrumbBar;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Shows one page of the items of {@link #contentModel} in a grid of cells made by
 * {@link #cellProvider}; the page turns by moving the model's cursor. Subclasses usually build
 * their own layout in {@link #initGUI}, from {@link #scrollPane} and {@link #contentView}.
 */
public class ContentTable extends JPanel {
    protected IndexedListModel contentModel;
    protected ContentCellProvider cellProvider;
    /** Columns (width) and rows (height) of a page. */
    protected Dimension cellSize;
    protected String mode;
    protected GridConfig gridConfig;
    protected CellConfig cellConfig;
    protected Map cellConfigs;
    protected IndexedModelScrollPane scrollPane;
    protected ContentTableView contentView;
    /** Holds the header and the scroll pane. */
    protected JPanel contentPanel;
    protected JPanel gridPanel;
    protected JComponent footer;
    /** Components above and below the grid, where the table has them. */
    protected JComponent topPanel;
    protected JComponent bottomPanel;
    protected CrumbBar crumbBar;
    /** Cells kept between pages; dropped when the view is rebuilt. */
    protected List contentCache;

    public ContentTable() {
        this(null, null, null, 1, 1);
    }

    public ContentTable(ContentCellProvider provider, IndexedListModel model, String mode, int columns, int rows) {
        this(provider, model, mode, columns, rows, null, null, null);
    }

    public ContentTable(ContentCellProvider provider, IndexedListModel model, String mode, int columns, int rows,
            GridConfig gridConfig, CellConfig cellConfig) {
        this(provider, model, mode, columns, rows, gridConfig, cellConfig, null);
    }

    public ContentTable(ContentCellProvider provider, IndexedListModel model, String mode, int columns, int rows,
            GridConfig gridConfig, CellConfig cellConfig, Map cellConfigs) {
        super(new BorderLayout());
        this.cellProvider = provider;
        this.contentModel = model;
        this.mode = mode;
        this.cellSize = new Dimension(columns, rows);
        this.gridConfig = gridConfig;
        this.cellConfig = cellConfig;
        this.cellConfigs = cellConfigs;
    }

    /** Builds the default layout: the grid in a scroll pane, with an empty footer below. */
    public void initGUI() {
        scrollPane = new IndexedModelScrollPane(false);
        contentView = new ContentTableView(cellProvider, cellSize.width, cellSize.height);
        scrollPane.setChild(contentView);
        gridPanel = new JPanel(new BorderLayout());
        gridPanel.add(scrollPane, BorderLayout.CENTER);
        footer = new JPanel();
        gridPanel.add(footer, BorderLayout.SOUTH);
        contentPanel = new JPanel(new BorderLayout());
        if (crumbBar != null) {
            contentPanel.add(crumbBar, BorderLayout.NORTH);
        }
        contentPanel.add(gridPanel, BorderLayout.CENTER);
        add(contentPanel, BorderLayout.CENTER);
    }

    public IndexedListModel getModel() { return contentModel; }

    public ContentCellProvider getCellProvider() { return cellProvider; }

    public ContentTableView getGridComponent() { return contentView; }

    public ContentCell getCell(int index) { return contentView == null ? null : contentView.getCell(index); }

    public int getCellCount() { return contentView == null ? 0 : contentView.getPageItemCount(); }

    public int getPageItemCount() { return contentView == null ? cellSize.width * cellSize.height : contentView.getPageItemCount(); }

    /** Whether the pages have a page map (numbered pages of unequal length); not in this table. */
    public boolean brr() { return getPageMap() != null; }

    public Map getPageMap() { return null; }

    /** The pane that turns the pages. */
    public IndexedModelScrollPane brv() { return scrollPane; }

    public IndexedModelScrollPane getScrollPane() { return scrollPane; }

    /** Sets the texts of the crumb bar (leading, two middle groups, end), making the bar if needed. */
    public void a(String[] leading, String[] middle, String[] more, String[] end) {
        if (crumbBar == null) {
            crumbBar = new CrumbBar(leading == null ? 0 : leading.length, end == null ? 0 : end.length);
        }
        crumbBar.setText(leading, middle, more, end);
    }

    /** Listens to taps on the crumb bar. */
    public void a(CrumbBar.CrumbListener listener, CrumbBar.CrumbListener second) {
        if (crumbBar != null) {
            crumbBar.addListener(listener);
            if (second != null) {
                crumbBar.addListener(second);
            }
        }
    }

    /** Selects (highlights) a segment of the crumb bar. */
    public void k(int group, int index, boolean selected) {
        if (crumbBar != null) {
            crumbBar.setSelected(group, index, selected);
        }
    }

    /** The page of cells. Each cell shows the item at the model's cursor plus its index. */
    public class ContentTableView extends JPanel implements IndexedModelScrollable {
        protected final ContentCellProvider provider;
        protected int columns;
        protected int rows;
        private final List cells = new ArrayList();

        public ContentTableView(ContentCellProvider provider, int columns, int rows) {
            this.provider = provider;
            this.columns = Math.max(1, columns);
            this.rows = Math.max(1, rows);
            setOpaque(false);
        }

        public ContentTableView(ContentTable table, ContentCellProvider provider, int columns, int rows) {
            this(provider, columns, rows);
        }

        public void setGrid(int columns, int rows) {
            this.columns = Math.max(1, columns);
            this.rows = Math.max(1, rows);
            rebuild();
        }

        public void setRows(int rows) { setGrid(columns, rows); }

        public void lF(int rows) { setRows(rows); }

        public void setVisibleRows(int rows) { setRows(rows); }

        public void lK(int rows) { setVisibleRows(rows); }

        public void lG(int rows) { setVisibleRows(rows); }

        private void rebuild() {
            cells.clear();
            removeAll();
            revalidate();
        }

        /** The layout of the cells. */
        public GridLayout getGridLayout() {
            if (!(getLayout() instanceof GridLayout)) {
                setLayout(new GridLayout(rows, columns));
            }
            return (GridLayout) getLayout();
        }

        private void ensureCells() {
            if (!cells.isEmpty() || provider == null) {
                return;
            }
            setLayout(new GridLayout(rows, columns));
            for (int i = 0; i < columns * rows; i++) {
                ContentCell cell = provider.createCell(mode, i);
                cells.add(cell);
                if (cell != null) {
                    add(cell);
                }
            }
            // The cells are laid out at once, so a cell given its data right away has its size.
            validate();
        }

        /** Shown, the view shows the model's page. */
        public void addNotify() {
            super.addNotify();
            updateViews();
        }

        public ContentCell getCell(int index) {
            ensureCells();
            return index >= 0 && index < cells.size() ? (ContentCell) cells.get(index) : null;
        }

        public ContentCell lI(int index) { return getCell(index); }

        public ContentCell lE(int index) { return getCell(index); }

        public int getPageItemCount() { return columns * rows; }

        public IndexedListModel getIndexedModel() { return contentModel; }

        public int getPageIncrement(int topLeftCursor, int direction) {
            int page = getPageItemCount();
            if (direction < 0) {
                return Math.min(topLeftCursor, page);
            }
            int size = contentModel == null ? 0 : contentModel.getSize();
            return topLeftCursor + page < size ? page : 0;
        }

        public void updateViews() {
            ensureCells();
            for (int i = 0; i < cells.size(); i++) {
                ContentCell cell = (ContentCell) cells.get(i);
                if (cell != null) {
                    cell.refreshContent();
                }
            }
            revalidate();
            repaint();
        }
    }
}
