/*
 * Lays out the KU download books as a four-column grid of cover cells inside a horizontal
 * container and answers accessibility queries about those cells. initGUI builds the table only for
 * a non-empty list. updateBooks later replaces it, creating the container on first use and always
 * rebuilding the table. Widget names are published as 'downloads_ku_books.' plus a cell's own
 * name. getAccessibilityWidgetInfo splits that prefix off again, finds the cell owning the rest
 * and decorates its widget data with roles, parents and bounds depending on which part of the cell
 * was named.
 */
package com.amazon.ebook.bookwizard.view;

import com.amazon.ebook.bookwizard.config.views.KUDownloadsConfig;
import com.amazon.ebook.bookwizard.data.IndexedBookWizardModel;
import com.amazon.ebook.bookwizard.widgetization.BookWizardUIWidgetData;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.apps.awt.Gap;
import com.amazon.kindle.apps.config.GridConfig;
import com.amazon.kindle.apps.content.view.ContentCell;
import com.amazon.kindle.apps.content.view.ContentTable;
import com.amazon.kindle.control.controller.PanelController;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class KUDownloadsPanel extends JPanel implements
        MultipleAccessibilityWidgetData {
    
    /**
     * Bundle holding the grid gap and the info-icon accessibility label.
     */
    private static final String resourceBundleName =
            "com.amazon.ebook.bookwizard.resources.KUDownloadsResources";
    
    /**
     * Prefix used both when publishing widget names and when matching incoming ones, so lookups
     * only succeed while the two uses agree.
     */
    private static final String kuBooksWidgetName = "downloads_ku_books";
    
    private static final Log LOG = Log.getLogger("BookWizard:KUDownloadsPanel");
    
    /**
     * Field names for the log line written when a widget lookup name is split.
     */
    private static final LogMessage widgetInfoMessage =
            new LogMessage("widget info", new String[] {
                    "downloadsWidgetName", "downloadsPanelWidgetName",
                    "downloadsPanelCellWidgetName" });
    
    /**
     * Fixed column count, which also drives the row count in createContentTable.
     */
    public static final int columnCount = 4;
    
    /**
     * Raw list; each element is handed to IndexedBookWizardModel as a book.
     */
    private List books = null;
    
    /**
     * Null until a non-empty list is shown or updateBooks runs; the accessibility methods check
     * for this.
     */
    private ContentTable contentTable;
    private Container contentContainer = null;
    
    private final PanelController panelController;
    
    /**
     * Shared by all panels. Every size, name and inset getter returns null, the spacing mode is
     * 'between', and the gap is read from the resource bundle.
     */
    private static final GridConfig gridConfig = new GridConfig() {
        
        public Dimension getPreferredSize() {
            return null;
        }
        
        public String getName() {
            return null;
        }
        
        public Insets getInsets() {
            return null;
        }
        
        public String getSpacingMode() {
            return "between";
        }
        
        public Dimension getCellSize() {
            return null;
        }
        
        @Override
        public Gap getGap() {
            
            // Loaded on each call rather than cached. The bundle entry must be a Gap or the cast
            // throws ClassCastException.
            ResourceBundle rsBundle = ResourceBundle.getBundle(resourceBundleName);
            
            return (Gap) rsBundle.getObject("downloads.suggestions.grid.gap");
        }
        
    };

    
    public KUDownloadsPanel(List books, PanelController panelController) {
        this.books = books;
        this.panelController = panelController;
        initGUI();
    }
    
    // Intentionally does nothing
    @Override
    public void scrollRectToVisible(Rectangle rectangle) {
        // Swing's default forwards the request to the parent, so this empty override stops scroll
        // requests from descendants from moving any enclosing scroll pane through this panel.
        return;
    }
    
    /**
     * Initialize the GUI, basically creating the cells for the content table
     */
    private void initGUI() {
        // Vertical stack whose only child is the horizontal container that holds the table.
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        
        // show recommendation panel, if and only if,
        // we have some recommendations
        if (books != null && !books.isEmpty()) {
            contentContainer = new JPanel();
            contentContainer.setLayout(new BoxLayout(contentContainer,
                    BoxLayout.X_AXIS));
            
            contentTable = createContentTable();
            contentContainer.add(contentTable);
            add(contentContainer);
        }
    }
    
    private ContentTable createContentTable() {
        IndexedBookWizardModel model = new IndexedBookWizardModel(books);
        
        // determine 'rows' of the table to be displayed
        // each cell in the table will contain a book
        int rows =
                (books.size() % columnCount == 0) ? books.size() / columnCount
                        : (books.size() / columnCount) + 1;
        
        // Rows are the ceiling of size / columnCount. With 9 books, 9 % 4 = 1, so rows = 9 / 4 + 1
        // = 3 and the last row holds one cover. 8 books give exactly 2 rows and an empty list
        // gives 0. The cell provider and the table share one model.
        contentTable =
                new DownloadsContentTable(new DownloadsContentCellProvider(
                        model, 1), model, "COVER_VIEW_MODE", gridConfig,
                        columnCount, rows);
        
        // Runs before returning, so both initGUI and updateBooks receive an initialised table that
        // is also stored in the field.
        contentTable.initGUI();
        return contentTable;
    }

    
    public ContentTable getContentTable() {
        return contentTable;
    }

    
    /**
     * Updates books on the Recommendation content table
     */
    public void updateBooks(final List books) {
        
        if (Log.isDebugEnabled()) {
            LOG.debug("updating recommendation books from background thread");
        }
        
        // Unlike initGUI, this path runs for an empty list too: the container is created if
        // missing and the table is always rebuilt.
        this.books = books;
        
        // the recommendation panel has not been created yet
        if (contentContainer == null) {
            if (Log.isDebugEnabled()) {
                LOG.debug("recommendation panel is null");
            }
            contentContainer = new JPanel();
            contentContainer.setLayout(new BoxLayout(contentContainer,
                    BoxLayout.X_AXIS));
            add(contentContainer);
        }
        contentTable = createContentTable();
        // The old table is removed and the new one added. revalidate and repaint make Swing lay
        // out and draw the replacement.
        contentContainer.removeAll();
        contentContainer.add(contentTable);
        contentTable.revalidate();
        contentTable.repaint();
        contentContainer.repaint();
    }
    
    @Override
    public AccessibleWidgetData getAccessibilityWidgetInfo(String widgetName) {
        // Names look like 'downloads_ku_books.downloads_image.2'. The part before the first dot
        // selects this grid, and the rest, which may itself contain dots, names a widget inside a
        // cell. A name without a dot matches nothing.
        int sep = widgetName.indexOf('.');
        if (sep == -1) {
            return null;
        }
        final String downloadsWidgetName = widgetName.substring(0, sep);
        final String downloadsPanelWidgetName =
                widgetName.substring(sep + 1, widgetName.length());
        
        if (Log.isDebugEnabled()) {
            LOG.info(widgetInfoMessage, new String[] {
                    widgetName, downloadsWidgetName, downloadsPanelWidgetName },
                    null);
        }
        
        // For 'downloads_ku_books' these give
        // 'downloads_ku_books.downloads_image_bottom_right_icon.' and
        // 'downloads_ku_books.downloads_cell.', to which a cell index is appended when linking
        // widgets.
        final String imageIconWidgetPrefix =
                new StringBuffer(downloadsWidgetName).append('.').append(
                        "downloads_image_bottom_right_icon").append('.')
                        .toString();
        final String cellWidgetPrefix =
                new StringBuffer(downloadsWidgetName).append('.').append(
                        "downloads_cell").append('.').toString();
        
        // Only the KU books prefix is handled; any other leading part yields null.
        if (StringUtil.areEqual(kuBooksWidgetName, downloadsWidgetName)) {
            return getWidgetInfoForCell(contentTable, downloadsPanelWidgetName,
                    cellWidgetPrefix, imageIconWidgetPrefix);
        }
        return null;
    }
    
    private AccessibleWidgetData getWidgetInfoForCell(ContentTable contentTable,
            String downloadsPanelWidgetName, String cellWidgetPrefix,
            String imageIconWidgetPrefix) {
        
        if(contentTable == null) {
            LOG.error("contentTable is null and getWidgetHelper shouldn't be called, it should be handled in get widget names");
            return null;
        }
        
        // Cells are scanned in index order and the first one whose widget names contain the
        // requested name answers. Null or unnamed cells are skipped.
        for (int index = 0; index < contentTable.getCellCount(); index++) {
            ContentCell currentCell = contentTable.getCell(index);
            if (currentCell != null && currentCell.getName() != null) {
                List widgetNameList = currentCell.getWidgetNames();
                for (Iterator iter = widgetNameList.iterator(); iter.hasNext();) {
                    String widgetName = (String) iter.next();
                    
                    if (StringUtil.areEqual(widgetName, downloadsPanelWidgetName)) {
                        BookWizardUIWidgetData accessibleWidgetInfo =
                                (BookWizardUIWidgetData) currentCell
                                        .getAccessibilityWidgetInfo(downloadsPanelWidgetName);
                        // The index comes from the loop position, so 'downloads_cell.2' only gets
                        // these attributes when it is found in the cell at index 2.
                        if (downloadsPanelWidgetName
                                .equals(new StringBuffer("downloads_cell")
                                        .append('.').append(index).toString())) {
                            accessibleWidgetInfo.putAccessData(
                                    "parent",
                                    "JScrollPanel");
                        } else if (downloadsPanelWidgetName
                                .equals(new StringBuffer(
                                        "downloads_image").append('.').append(
                                        index).toString())) {
                            // The cover image is announced as a checkbox, and reading flow points
                            // to the info icon of the same cell, e.g.
                            // 'downloads_ku_books.downloads_image_bottom_right_icon.2'.
                            accessibleWidgetInfo.putAccessData(
                                    "aria-flowto",
                                    imageIconWidgetPrefix + index);
                            accessibleWidgetInfo
                                    .setAriaRole("checkbox");
                            accessibleWidgetInfo
                                    .putAccessData(
                                            "parent",
                                            "JScrollPanel");
                        } else if (downloadsPanelWidgetName
                                .equals(new StringBuffer(
                                        "downloads_image_bottom_right_icon")
                                        .append('.').append(index).toString())) {
                            // The info icon becomes a labelled button whose parent is its own
                            // cell, e.g. 'downloads_ku_books.downloads_cell.2'.
                            ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceBundleName);
                            
                            final String infoLabel =
                                    resourceBundle.getString("CoverImage.info.icon.accessibility.label");
                            accessibleWidgetInfo
                                    .setAriaRole("button");
                            accessibleWidgetInfo
                                    .setAriaLabel(infoLabel);
                            accessibleWidgetInfo
                                    .putAccessData(
                                            "parent",
                                            cellWidgetPrefix + index);
                        }
                        // cells accepted by the config are exposed as accessible
                        if(KUDownloadsConfig.getInstance().isCellSelected(currentCell)) {
                            
                            accessibleWidgetInfo.markAccessible();
                            if (downloadsPanelWidgetName.equals(new StringBuffer("downloads_image").append('.').append(index).toString())) {
                                // For the cover image, the bounds cover only the visible part of
                                // the cell: x comes from its screen location and y moves down by
                                // the hidden height. A cell 300 high with 200 visible is reported
                                // at location.y + 100 with height 200. getLocationOnScreen
                                // requires the cell to be showing.
                                Rectangle bounds = currentCell.getVisibleRect();
                                Point location = currentCell.getLocationOnScreen();
                                accessibleWidgetInfo.setBounds(location.x, (location.y +
                                                (currentCell.getHeight() - bounds.height)), bounds.width, bounds.height);
                            }
                        } else {
                            // Cells the config does not select are still returned, but flagged
                            // inaccessible.
                            accessibleWidgetInfo.markInaccessible();
                        }
                        return accessibleWidgetInfo;
                    }
                }
            }
        }
        // No cell lists the requested name.
        return null;
    }

    
    @Override
    public List getWidgetNames() {
        List widgetNameList = new ArrayList();
        widgetNameList
                .addAll(collectWidgetNames(contentTable, kuBooksWidgetName));
        return widgetNameList;
    }
    
    public List collectWidgetNames(ContentTable contentTable, String className) {
        if (contentTable == null) {
            // No table exists yet. The immutable empty list is only read by addAll in
            // getWidgetNames.
            return Collections.EMPTY_LIST;
        }
        List widgetNames = new ArrayList();
        for (int i = 0; i < contentTable.getCellCount(); i++) {
            ContentCell contentCell = contentTable.getCell(i);
            for (Iterator iter = contentCell.getWidgetNames().iterator(); iter
                    .hasNext();) {
                // E.g. className 'downloads_ku_books' and cell name 'downloads_image.2' give
                // 'downloads_ku_books.downloads_image.2'.
                widgetNames.add(new StringBuffer(className).append('.').append(
                        (String) iter.next()).toString());
            }
        }
        return widgetNames;
    }
    
    public UIWidgetData getWidgetInfo(String widgetName) {
        // Same lookup as the accessibility method, so both interfaces get one answer.
        return getAccessibilityWidgetInfo(widgetName);
    }

    public boolean shouldEnumerateChildren() {
        // Returns false; widgets are reached through the flat names listed by getWidgetNames.
        return false;
    }


}
