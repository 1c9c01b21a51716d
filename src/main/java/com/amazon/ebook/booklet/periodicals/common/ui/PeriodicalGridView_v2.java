package com.amazon.ebook.booklet.periodicals.common.ui;

import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.source.BasicPooledSource;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.widget.BasicWidget;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.widget.EmptyBorder;
import com.amazon.ebook.util.log.Log;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

/**
 * PeriodicalGridView uses GridBagLayout to lay out the widgets of a pooled
 * source in a grid, with an optional masthead above and a footer below.
 */
public class PeriodicalGridView_v2 extends JPanel {

    /** Logger */
    private static final Log LOG = Log.getLogger("PeriodicalGridView");

    /** Bundle name for ressouces. */
    private static final String BUNDLE_NAME =
            "com.amazon.ebook.booklet.periodicals.common.ui.resources.PeriodicalGridViewResources";

    /* Fields for grid dimension*/

    /** Default widget grid width in grid cells */
    private final int widgetGridWidth;

    /** Default widget grid height in grid cells */
    private final int widgetGridHeight;

    /** Left span margin in grid columns */
    private final int leftSpanMargin;

    /** Right span margin in grid columns */
    private final int rightSpanMargin;

    /** Grid starting column */
    private final int gridStartX;

    /** Grid starting row */
    private final int gridStartY;

    /** Number of rows on the grid */
    private int rows;

    /** Number of columns on the grid */
    private int columns;

    /** Data source */
    private BasicPooledSource source;

    /** Border for cells in the first row after the first column */
    private Border leftBorder;

    /** Border for cells in the first column below the first row */
    private Border topBorder;

    /** Border for cells that are neither in the first row nor the first column */
    private CompoundBorder cornerBorder;

    /** Border for the first cell and other border-free cells */
    private Border emptyBorder;

    /** Toggle whether masthead should be displayed on every page */
    private boolean mastheadOnEveryPage;

    /** Masthead widget will display typical header information */
    private MastheadWidget masthead;

    /** Footer widget will display typical footer information. */
    private FooterWidget footer;

    /** Border setting. */
    private boolean bordersEnabled;

    /** Default size in pixels of this view. */
    private Dimension size;

    /** Margin on the left side of this view */
    private int leftMargin;

    /** Margin on the right side of this view */
    private int rightMargin;

    /** Margin on the bottom of this view */
    private int bottomMargin;

    /** Reference to the currently-displayed page's widgets */
    private List widgets;

    /** Toggle whether we should add placeholder for empty positions */
    private boolean placeholdersEnabled;

    /**
     * The LayoutListener to be invoked when layout is finished
     */
    private LayoutListener layoutListener = null;

    /** When true, widgets are fitted to the view height instead of getting grid borders */
    private boolean fitToHeight;

    public PeriodicalGridView_v2() {
        super();
        ResourceBundle resources = ResourceBundle.getBundle(BUNDLE_NAME);
        this.widgetGridWidth = (Integer) resources
                .getObject("widget.grid.width.default");
        this.widgetGridHeight = (Integer) resources
                .getObject("widget.grid.height.default");
        this.leftSpanMargin = (Integer) resources
                .getObject("margin.left.span.column.default");
        this.rightSpanMargin = (Integer) resources
                .getObject("margin.right.span.column.default");
        this.gridStartX = (Integer) resources.getObject("grid.start.x");
        this.gridStartY = (Integer) resources.getObject("grid.start.y");
        this.mastheadOnEveryPage = true;
        this.bordersEnabled = true;
        this.leftMargin = (Integer) resources.getObject("margin.left");
        this.rightMargin = (Integer) resources.getObject("margin.right");
        this.bottomMargin = (Integer) resources.getObject("margin.bottom");
        this.fitToHeight = false;
        setLayout(new GridBagLayout());

        ActionMap actionMap = getActionMap();
        actionMap.put(resources.getString("event.gesture.previous"),
                new PreviousAction());
        actionMap.put(resources.getString("event.gesture.next"),
                new NextAction());
        emptyBorder = new EmptyBorder();
        placeholdersEnabled = true;
    }

    private void addMasthead() {
        // The masthead spans the full grid width, margin columns included, and as many rows as
        // masthead.getColumn() returns.
        GridBagConstraints gridbag = createSpanConstraints(gridStartX,
                gridStartY, getTotalWidth(), masthead.getColumn());
        add(masthead, gridbag);
    }

    private void addFooter() {

        if (footer == null) {
            LOG.warning("Failed to add footer: Footer was not set.");
            return;
        }

        // The footer text is refreshed on every layout, before the footer is added.
        footer.updateText();

        // The footer starts at row rows, not gridStartY + rows, and spans widgetGridHeight rows.
        GridBagConstraints gridbag = createSpanConstraints(gridStartX, rows,
                getTotalWidth(), widgetGridHeight);
        // if the masthead is shown, move the footer below it
        if (shouldShowMasthead()) {
            gridbag.gridy = rows + masthead.getColumn();
        }
        add(footer, gridbag);
    }

    private boolean shouldShowMasthead() {
        // With mastheadOnEveryPage set, source is not consulted; otherwise source must be non-null
        // and the masthead appears only on the first page.
        return masthead != null
                && (this.mastheadOnEveryPage || source.isFirstPage());
    }

    /** Shows the masthead on every page (the header of the grid). */
    public void setHeaderEnabled(boolean enabled) { setMastheadOnEveryPage(enabled); }

    /** Fills the grid with its background colour. */
    public void setFillBackground(boolean fill) { setOpaque(fill); }

    /** Turns the next/previous page gestures of the grid on or off. */
    public void setPagingEnabled(boolean enabled) {
        ResourceBundle resources = ResourceBundle.getBundle(BUNDLE_NAME);
        getActionMap().get(resources.getString("event.gesture.next")).setEnabled(enabled);
        getActionMap().get(resources.getString("event.gesture.previous")).setEnabled(enabled);
    }

    /** A flick turns the page. */
    public void setFlickEnabled(boolean enabled) { setPagingEnabled(enabled); }

    // Interaction flags of the grid, kept as client properties for the gesture handling.
    public void setSelectable(boolean selectable) { putClientProperty("selectable", Boolean.valueOf(selectable)); }
    public void setScrollable(boolean scrollable) { putClientProperty("scrollable", Boolean.valueOf(scrollable)); }
    public void setScrollEnabled(boolean enabled) { setScrollable(enabled); }
    public void setWrapEnabled(boolean wrap) { putClientProperty("wrap", Boolean.valueOf(wrap)); }
    public void setTapEnabled(boolean enabled) { putClientProperty("tap", Boolean.valueOf(enabled)); }
    public void setZoomEnabled(boolean enabled) { putClientProperty("zoom", Boolean.valueOf(enabled)); }

    public void setFitToHeight(boolean fitToHeight) {
        this.fitToHeight = fitToHeight;
    }

    /**
     * Adds masthead, spacers, page widgets and footer to the grid. size, footer and source must be
     * set first, since the footer height is read before addFooter runs.
     */
    public void layoutWidgets() {

        setPreferredSize(size);

        int rowCounter = 0;
        // rowLimit is inclusive, so the loop covers rows rows. With a masthead, both bounds shift
        // down by its row span: rows 3 and masthead span 1 give rows 1 to 3.
        int rowLimit = this.rows - 1;

        widgets = new ArrayList();

        if (shouldShowMasthead()) {
            addMasthead();
            rowCounter += this.masthead.getColumn();
            rowLimit += this.masthead.getColumn();

            widgets.add(this.masthead);
        }

        // The spacer height excludes the footer here and the masthead inside addLeftSpacer.
        addLeftSpacer(new Dimension(leftMargin, size.height
                - footer.getPreferredHeight()));

        int widgetCounter = 0;
        int columnCounter = 0;

        // next free row for each column
        final int[] rowFill = new int[columns];
        // Every column starts free at the first content row.
        for (int i = 0; i < columns; ++i) {
            rowFill[i] = rowCounter;
        }

        // Pixels left for widgets in fitToHeight mode: view height minus footer, and minus
        // masthead whenever one is set.
        int remainingLeftMargin = size.height
                - (masthead != null ? masthead.getPreferredSize().height : 0)
                - footer.getPreferredHeight();

        while (rowCounter <= rowLimit) {

            // Columns are absolute grid positions; rowFill is indexed relative to getContentX().
            columnCounter = getContentX();
            Dimension lastDimension = null;
            BasicWidget widget;
            // The largest rowFill index reached is columns - getContentX(), which is in range only
            // when getContentX() is at least 1.
            while (columnCounter <= columns) {

                // This cell is still covered by a taller widget from an earlier row, so it is
                // skipped without consuming a widget.
                if (rowCounter != rowFill[columnCounter - getContentX()]) {
                    ++columnCounter;
                    continue;
                }

                // widgetCounter advances only when a widget is placed, so once the source returns
                // null, every remaining free cell asks for the same index and gets a placeholder.
                widget = source.getWidget(widgetCounter);
                GridBagConstraints constraints = createCellConstraints(
                        columnCounter, rowCounter);
                if (widget != null) {

                    widgetCounter += 1;
                    // Remembered so placeholders later in this row match the last real widget; it
                    // is reset at the start of each row.
                    lastDimension = widget.getPreferredSize();
                    // In fitToHeight mode no grid borders are applied; only the bottom-edge check
                    // below can change the widget's border.
                    if (!fitToHeight) {
                        applyBorder(widget, rowCounter, columnCounter);
                    } else {

                        remainingLeftMargin -= lastDimension.height;

                        // if we're on the last widget and we are running out of space,
                        // remove the bottom border of the widget
                        if (bordersEnabled && source.getWidget(widgetCounter + 1) == null &&
                                remainingLeftMargin <= bottomMargin) {
                            widget.setBorder(emptyBorder);
                        }
                    }

                    // getRow() is used as the column span and getColumn() as the row span.
                    constraints.gridwidth = widget.getRow();
                    constraints.gridheight = widget.getColumn();

                    // Reserves each covered column for getColumn() more rows. A widget whose
                    // getRow() exceeds the columns left in this row indexes past rowFill and
                    // throws ArrayIndexOutOfBoundsException.
                    for (int i = 0; i < widget.getRow(); ++i) {
                        rowFill[columnCounter + i - getContentX()] +=
                                widget.getColumn();
                    }

                    add(widget, constraints);
                    columnCounter += widget.getRow();

                    widgets.add(widget);
                } else {

                    // Placeholders keep the grid shape on a partly filled page; with them
                    // disabled, the cell stays empty but is still consumed.
                    if (placeholdersEnabled) {
                        JComponent placeholderWidget = new PlaceholderComponent();
                        // With no earlier widget in this row, the placeholder keeps its default
                        // size.
                        if (lastDimension != null) {
                            placeholderWidget.setPreferredSize(lastDimension);
                            placeholderWidget.setMaximumSize(lastDimension);
                            placeholderWidget.setMinimumSize(lastDimension);
                        }
                        add(placeholderWidget, constraints);
                        // Placeholders get grid borders even in fitToHeight mode.
                        applyBorder(placeholderWidget, rowCounter, columnCounter);
                    }
                    // An empty cell uses up one row in its column whether or not a placeholder was
                    // added.
                    rowFill[columnCounter - getContentX()]++;
                    ++columnCounter;
                }
            }
            ++rowCounter;
        }

        addFooter();
        addRightSpacer(new Dimension(rightMargin, size.height
                - footer.getPreferredHeight()));

        // Runs before refreshLayout calls validate, so component bounds are not yet updated for
        // this layout.
        if (layoutListener != null) {
            layoutListener.onLayoutFinished();
        }
    }

    @Override
    public void paint(Graphics gr) {
        super.paint(gr);
    }

    public void refreshView() { refreshLayout(); }

    public void refreshPage() { refreshLayout(); }

    public void refresh() { refreshLayout(); }

    public void revalidateGrid() { refreshLayout(); }

    public void repaintGrid() { repaint(); }

    /**
     * Causes the view to be laid out again.
     */
    public void refreshLayout() {
        // Clearing first keeps components from the previous page from staying in the GridBagLayout
        // alongside the new ones.
        this.removeAll();
        layoutWidgets();
        validate();
        repaint();
    }

    /**
     * Unlike refreshLayout, this does not validate or repaint; the caller must.
     */
    public void rebuild() {
        removeAll();
        layoutWidgets();
    }

    /**
     * @param topBorder
     *            Top border for the overall view
     * @param leftBorder
     *            Left border for the overall view
     */
    public void setEdgeBorders(Border topBorder, Border leftBorder) {
        this.topBorder = topBorder;
        this.leftBorder = leftBorder;
        // Rebuilds the corner border from the new edges, with topBorder outside and leftBorder
        // inside, replacing any border given to setCornerBorder. Call setCornerBorder afterwards
        // to keep a custom corner.
        this.cornerBorder = BorderFactory.createCompoundBorder(
                this.topBorder, this.leftBorder);
    }

    /**
     * @param corner
     *            border for top-left corner
     */
    public void setCornerBorder(CompoundBorder corner) {
        this.cornerBorder = corner;
    }

    /**
     * @param empty
     *            border for non-bordered sections
     */
    public void setEmptyBorder(Border empty) {
        this.emptyBorder = empty;
    }

    public void setGridSize(Dimension size) { setViewSize(size); }

    public void setDimension(Dimension size) { setViewSize(size); }

    public void applyDimension(Dimension size) { setViewSize(size); }

    /**
     * @param size
     *            Default pixel size of the view
     */
    public void setViewSize(Dimension size) {
        this.size = size;
    }

    public Dimension getGridSize() { return getViewSize(); }

    public Dimension getViewSize() {
        return this.size;
    }

    public void setMarginLeft(int margin) { setLeftMargin(margin); }

    /**
     * @param margin
     *            The overall pixel length between the view's left border and
     *            content
     */
    public void setLeftMargin(int margin) {
        this.leftMargin = margin;
    }

    public int getMarginLeft() { return getLeftMargin(); }

    public int getLeftMargin() {
        return this.leftMargin;
    }

    public void setMarginRight(int margin) { setRightMargin(margin); }

    /**
     * @param margin
     *            The overall pixel length between the view's right border and
     *            content
     */
    public void setRightMargin(int margin) {
        this.rightMargin = margin;
    }

    public int getMarginRight() { return getRightMargin(); }

    public int getRightMargin() {
        return this.rightMargin;
    }

    /**
     * @param enabled
     *            Toggle for border-checks to achieve proper borders. If you
     *            manually decorate your widgets or your grid is adjacent to the
     *            edge of the screen, setBordersEnabled(false) skips these checks.
     */
    public void setBordersEnabled(boolean enabled) {
        this.bordersEnabled = enabled;
    }

    /**
     * @param x
     *            Starting column
     * @param y
     *            Starting row
     * @param colspan
     *            Number of columns the spanning component will occuply
     * @param rowspan
     *            Number of rows the spanning component will occuply
     * @return GridBagConstraints for the location/dimensions specified
     */
    private GridBagConstraints createSpanConstraints(int x, int y, int colspan,
            int rowspan) {
        GridBagConstraints gridbag = createCellConstraints(x, y);
        gridbag.gridwidth = colspan;
        gridbag.gridheight = rowspan;
        return gridbag;
    }

    /**
     * @param x
     *            Starting column
     * @param y
     *            Starting row
     * @return GridBagConstraints for the location specified
     */
    private GridBagConstraints createCellConstraints(int x, int y) {
        GridBagConstraints gridbag = new GridBagConstraints();
        gridbag.gridx = x;
        gridbag.gridy = y;
        return gridbag;
    }

    /**
     * Modifies the given Dimension: its height drops by the masthead's preferred height when the
     * masthead is shown. The spacer spans rows rows starting below the masthead.
     */
    private void addLeftSpacer(Dimension size) {
        GridBagConstraints gridbag = createSpanConstraints(gridStartX,
                gridStartY, widgetGridWidth, rows);
        if (shouldShowMasthead()) {
            size.height -= this.masthead.getPreferredSize().height;
            gridbag.gridy += this.masthead.getColumn();
        }
        add(Box.createRigidArea(size), gridbag);
    }

    private void addRightSpacer(Dimension size) {
        // Placed at column columns + leftSpanMargin, with the same height and masthead rules as
        // addLeftSpacer; the passed Dimension is modified.
        GridBagConstraints gridbag = createSpanConstraints(
                columns + leftSpanMargin, gridStartY, widgetGridWidth, rows);
        if (shouldShowMasthead()) {
            size.height -= this.masthead.getPreferredSize().height;
            gridbag.gridy += this.masthead.getColumn();
        }
        add(Box.createRigidArea(size), gridbag);
    }

    /**
     * @param view
     *            The component which needs a border applied
     * @param row
     *            Row index
     * @param col
     *            Column index
     */
    private void applyBorder(JComponent view, int row, int col) {
        // With borders disabled, any border a component already has is left untouched.
        if (!bordersEnabled) {
            return;
        }
        // Cells off the first content row and column get cornerBorder, cells off the first row
        // only get topBorder, and cells off the first column only get leftBorder. The first cell
        // gets emptyBorder. The first row depends on masthead visibility through getContentY().
        if (row != getContentY() && col != getContentX()) {
            view.setBorder(cornerBorder);
        } else if (row != getContentY()) {
            view.setBorder(topBorder);
        } else if (col != getContentX()) {
            view.setBorder(leftBorder);
        } else {
            view.setBorder(emptyBorder);
        }
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public int getRows() {
        return this.rows;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public int getColumns() {
        return this.columns;
    }

    public void setPooledSource(BasicPooledSource source) { setSource(source); }

    public void setSource(BasicPooledSource source) {
        this.source = source;
    }

    public BasicPooledSource getPooledSource() { return getSource(); }

    public BasicPooledSource getPager() { return getSource(); }

    public BasicPooledSource getSource() {
        return this.source;
    }

    /**
     * @return true if the header should be seen on every page
     */
    public boolean isMastheadOnEveryPage() {
        return mastheadOnEveryPage;
    }

    /**
     * @param option
     *            If true, the header will be seen on every page
     */
    public void setMastheadOnEveryPage(boolean option) {
        mastheadOnEveryPage = option;
    }

    public void setHeader(MastheadWidget masthead) { setMasthead(masthead); }

    public void setMastheadWidget(MastheadWidget masthead) { setMasthead(masthead); }

    public MastheadWidget getHeader() { return getMasthead(); }

    /**
     * @param masthead
     *            The masthead component that will be used in each page view.
     */
    public void setMasthead(MastheadWidget masthead) {
        this.masthead = masthead;
    }

    /**
     * @return The masthead component
     */
    public MastheadWidget getMasthead() {
        return this.masthead;
    }

    public MastheadWidget getMastheadWidget() { return getMasthead(); }

    public void setFooterWidget(FooterWidget footer) { setFooter(footer); }

    public void addFooter(FooterWidget footer) { setFooter(footer); }

    public void setFooter(FooterWidget footer) {
        this.footer = footer;
    }

    /**
     * Sets the LayoutListener that will be invoked when layout is finished
     *
     * @param layoutListener
     *            The layout listener
     */
    public void setLayoutListener(LayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    /**
     * Removes the current LayoutListener, whichever listener is passed.
     *
     * @param layoutListener
     *            The listener to remove
     */
    public void removeLayoutListener(LayoutListener layoutListener) {
        this.layoutListener = null;
    }

    private int getTotalWidth() {
        // Content columns plus both margin spans; the masthead and footer use this width.
        return columns + leftSpanMargin + rightSpanMargin;
    }

    private int getContentX() {
        return gridStartX + leftSpanMargin;
    }

    private int getContentY() {
        // Content starts below the masthead's row span only when the masthead is shown on this
        // page.
        if (shouldShowMasthead()) {
            return gridStartY + masthead.getColumn();
        }
        return gridStartY;
    }

    public void setPlaceholdersEnabled(boolean placeholdersEnabled) {
        this.placeholdersEnabled = placeholdersEnabled;
    }

    /**
     * An empty component used only to occupy free cells.
     */
    private static class PlaceholderComponent extends JComponent {}


    private class NextAction extends AbstractAction {

        public void actionPerformed(ActionEvent event) {
            // The source moves to the new page first; refreshLayout then rebuilds every component
            // from it.
            source.showNextPage();
            refreshLayout();
        }
    }

    private class PreviousAction extends AbstractAction {

        public void actionPerformed(ActionEvent event) {
            source.showPreviousPage();
            refreshLayout();
        }
    }

    public interface LayoutListener {

        /**
         * This method is called whenever layout is completed. It may be
         * overriden to perfrom whatever post-layout operations (such as
         * positioning elements that change based on layout results) are
         * required.
         */
        public void onLayoutFinished();

        /**
         * This method is called whenever layout is invalidated. It may be
         * overriden to perfrom whatever pre-layout operations (such as moving
         * elements out of the way so they don't interfere with layout) are
         * required.
         */
        public void onLayoutInvalidated();
    }
}
