package com.amazon.ebook.bookwizard.view;

import com.amazon.agui.swing.IndexedListModel;
import com.amazon.kindle.apps.awt.Gap;
import com.amazon.kindle.apps.config.CellConfig;
import com.amazon.kindle.apps.config.GridConfig;
import com.amazon.kindle.apps.content.view.ContentCellProvider;
import com.amazon.kindle.apps.content.view.ContentTable;
import com.amazon.kindle.control.config.DefaultCellConfig;

import java.awt.Dimension;
import java.awt.Insets;
import java.util.ResourceBundle;

/**
 * Renders download cells in a grid.
 *
 *
 */
public class DownloadsContentTable extends ContentTable {

    /**
     * Resource bundle name, used to track gap information.
     */
    private static final String RESOURCES_BUNDLE = "com.amazon.ebook.bookwizard.resources.DownloadsResources";

    /**
     * Cell configuration.
     */
    private static final CellConfig DEFAULT_CELL_CONFIG = new DefaultCellConfig(null, ResourceBundle
            .getBundle(DownloadsCell.IMAGE_CELL_BUNDLE));

    /**
     * Grid configuration.
     */
    private static final GridConfig DEFAULT_GRID_CONFIG = new GridConfig() {

        public Insets getInsets() {
            // Null insets, preferred size, cell size and name are left for ContentTable to
            // resolve.
            return null;
        }

        @Override
        public Gap getGap() {
            // The gap is read from the bundle on every call rather than cached.
            final ResourceBundle rbRoot = ResourceBundle.getBundle(RESOURCES_BUNDLE);
            return ((Gap) rbRoot.getObject("downloads.suggestions.grid.gap"));
        }

        public Dimension getPreferredSize() {
            return null;
        }

        public Dimension getCellSize() {
            return null;
        }

        public String getSpacingMode() {
            // With "between" spacing, gaps are placed only between cells, not at the grid edges.
            return "between";
        }

        public String getName() {
            return null;
        }
    };

    /**
     * {@inheritDoc ContentTable}
     *
     * @param contentCellProvider
     *            Content cell provider, providing our
     *            {@link DownloadsContentCellProvider} instance
     * @param controllerId
     *            Controller ID
     * @param gridConfig
     *            Grid configuration
     */
    public DownloadsContentTable(ContentCellProvider contentCellProvider, final IndexedListModel listModel,
            final String controllerId, GridConfig gridConfig, final int columns, final int rows) {
        super(contentCellProvider, listModel, controllerId, columns,
                rows, gridConfig, DEFAULT_CELL_CONFIG, null);
    }

    /**
     * Constructor using the default grid configuration.
     *
     * @param contentCellProvider Content cell provider, providing our
     * {@link DownloadsContentCellProvider} instance
     * @param controllerId Controller ID
     * @param columns Number of columns in this grid
     * @param rows Number of rows in this grid
     */
    public DownloadsContentTable(ContentCellProvider contentCellProvider, final IndexedListModel listModel,
            final String controllerId, final int columns, final int rows)
    {
        super(contentCellProvider, listModel, controllerId, columns,
              rows, DEFAULT_GRID_CONFIG, DEFAULT_CELL_CONFIG, null);
    }

    /**
     * Initialize and layout GUI for this panel.
     */
    @Override
    public void initGUI()
    {
        // The footer exists only after the base layout runs, so the trim must follow
        // super.initGUI.
        super.initGUI();
        // Remove the footer from the grid panel and take its height off the preferred size.

        Dimension msPreferredSize = getPreferredSize();
        // The footer's height is subtracted before it is removed, while its preferred size is
        // still meaningful, so the table does not reserve space for a footer it no longer shows.
        msPreferredSize.height -= footer.getPreferredSize().height;
        setPreferredSize(msPreferredSize);
        gridPanel.remove(footer);
    }

} // DownloadsContentTable
