package com.amazon.ebook.bookwizard.view;

import com.amazon.agui.swing.IndexedListModel;
import com.amazon.ebook.bookwizard.CoverImageDownloadListener;
import com.amazon.ebook.bookwizard.CoverImageDownloader;
import com.amazon.ebook.bookwizard.model.BWBook;
import com.amazon.ebook.bookwizard.model.LoadingBWBook;
import com.amazon.ebook.bookwizard.util.WidgetUtils;
import com.amazon.ebook.bookwizard.widgetization.BookWizardUIWidgetData;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.control.behavior.event.BehaviorEvent;
import com.amazon.kindle.control.controller.DefaultContentCell;
import com.amazon.kindle.control.view.RepaintableImageComponent;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.JComponent;

/**
 * View component within the cell of a {@link ContentTable}. Displays the cover of exactly one book.
 *
 */
public class DownloadsCell extends DefaultContentCell implements RepaintableImageComponent
{
    private static final Log LOG = Log.getLogger("BookWizard:DownloadsCell");

    /**
     * Resource bundle name.
     */
    private static final String RESOURCES_BUNDLE = "com.amazon.ebook.bookwizard.resources.DownloadsResources";

    /**
     * Resource bundle for the scaled cell image.
     */
    public static final String IMAGE_CELL_BUNDLE = "com.amazon.ebook.bookwizard.resources.DownloadsImageCell";

    /**
     * String prefix for the IDs of the cover image widget.
     */
    public static final String IMAGE_ID_PREFIX = "downloads_image";

    /**
     * String prefix for IDs of the icon in the bottom right corner of the scaled cell.
     */
    public static final String BOTTOM_RIGHT_ICON_ID_PREFIX = "downloads_image_bottom_right_icon";

    /**
     * String prefix for IDs for the {@code DownloadsCell} itself.
     */
    public static final String CELL_ID_PREFIX = "downloads_cell";

    /**
     * Reference to the previously constructed model.
     */
    private IndexedListModel itemModel;

    /**
     * The scaled cell showing the cover image.
     */
    AbstractDownloadScaledCell scaledCell;

    /**
     * Widget ID for {@link #scaledCell}
     */
    private final String imageId;

    /**
     * Widget ID for the bottom right icon of {@link #scaledCell}
     */
    private final String bottomRightIconId;

    /**
     * Widget ID for this object.
     */
    private final String cellId;

    private int key;

    /**
     * Constructs an entry cell to be added to the rendered {@link ContentTable}.
     *
     * @param listModel The {@link IndexedListModel} holding the books
     * @param index The index of the component this cell targets.
     * @param controllerID The controller ID passed to the base cell
     * @param key The kind of scaled cell, one of {@link DownloadsCellViewKeys}
     */
    public DownloadsCell(IndexedListModel listModel, int index, String controllerID, int key)
    {
        super(listModel, index, controllerID);
        itemModel = listModel;
        this.key = key;

        // Each widget ID is the prefix, a dot, and the cell index, for example "downloads_image.3"
        // for index 3. This keeps IDs unique per cell within one grid.
        imageId = new StringBuffer(IMAGE_ID_PREFIX)
            .append('.')
            .append(cellIndex)
            .toString();
        bottomRightIconId = new StringBuffer(BOTTOM_RIGHT_ICON_ID_PREFIX)
            .append('.')
            .append(cellIndex)
            .toString();
        cellId = new StringBuffer(CELL_ID_PREFIX)
            .append('.')
            .append(cellIndex)
            .toString();

        // initGUI runs last because it reads key and the model that the earlier lines set.
        initGUI();
    }

    private void initGUI()
    {
        // A cell with no book gets no layout or scaled cell, so scaledCell stays null. Methods
        // that use it without checking assume a book was present at construction.
        if (getBook() == null) {
            return;
        }

        setLayout(new BorderLayout());

        scaledCell = createScaledCell();

        applySize(scaledCell, scaledCell.getCellConfig().getImageSize());
        // The cell and its scaled child each get the image size plus their own insets, so borders
        // never shrink the cover area.
        applySize(this, scaledCell.getCellConfig().getImageSize());

        scaledCell.setAlignmentX(0.5f);
        add(scaledCell);

        // Only plain scaled cells start a cover download here; KU cells are left for
        // loadCoverImage to be called on them separately.
        if (key == DownloadsCell.DownloadsCellViewKeys.SCALED_CELL) {
            loadCoverImage();
        }
    }

    public void loadCoverImage() {
        BWBook book = getBook();

        if (book == null) {
            LOG.error("Cover image not initiated for download as book is null");
            return;
        }

        // Request the cover image at the size of the scaled cell
        CoverImageDownloadListener downloadListener = new CoverImageDownloadListener(this, book.getCoverImageId());
        CoverImageDownloader.getInstance().download(book.getCoverImageId(), scaledCell.getCellConfig().getImageSize(), downloadListener);
    }

    private AbstractDownloadScaledCell createScaledCell() {
        // Any unknown key falls back to the plain downloads scaled cell, the same as SCALED_CELL.
        switch (key) {
            case DownloadsCellViewKeys.SCALED_CELL:
                return new DownloadsScaledCell(itemModel, cellIndex, IMAGE_CELL_BUNDLE);
            case DownloadsCellViewKeys.KU_CELL:
                return new KUDownloadScaledCell(itemModel, cellIndex, IMAGE_CELL_BUNDLE);
            default:
                return new DownloadsScaledCell(itemModel, cellIndex, IMAGE_CELL_BUNDLE);
        }
    }

    public BWBook getBook()
    {
        return (BWBook) getItem();
    }

    private void applySize(JComponent comp, Dimension scaledCellSize)
    {
        Dimension compSize = new Dimension(scaledCellSize);
        Insets insets = comp.getInsets();

        if (insets != null)
        {
            compSize.width  += insets.left + insets.right;
            compSize.height += insets.top  + insets.bottom;
        }

        comp.setMinimumSize(compSize);
        comp.setPreferredSize(compSize);
    }

    /**
     * Checks to see whether this cell is able to accept a UIBehaviorEvent of the given type.
     *
     * @param event The {@link BehaviorEvent} being dispatched
     * @return true if the given event is accepted by this cell
     */
    public boolean acceptBehaviorEvent(BehaviorEvent event)
    {
        return true;
    }

    ////////////////////////////////////////////// ImageComponent Methods ////////////////////////////////////////////////

    /**
     * {@inheritDoc RepaintableImageComponent}
     */
    @Override
    public void refreshImage() {
        this.scaledCell.repaint();
    }

    ////////////////////////////////////////////// AccessibleWidgetData Methods ////////////////////////////////////////////////

    /**
     * Get the accessibility information for this cell.
     */
    @Override
    public AccessibleWidgetData getAccessibilityWidgetInfo(String widgetId) {
        BookWizardUIWidgetData widgetData = null;

        if (StringUtil.areEqual(this.cellId, widgetId)) {
            widgetData = WidgetUtils.createWidgetData(widgetId, "image", this);
            widgetData.putAccessData("aria-role", "panel");
            widgetData.setAriaLabel(getAccessibilityLabel());
            widgetData.markAccessible();
        } else if (StringUtil.areEqual(this.imageId, widgetId)) {
            widgetData = WidgetUtils.createWidgetData(widgetId, "image", scaledCell);
            widgetData.markAccessible();

            BWBook book = getBook();
            // The label and custom data are only attached when a book exists, but the parent link
            // is set either way.
            if (getBook() != null) {
                widgetData.setAriaLabel(getAccessibilityLabel());
                widgetData.setCustomData(book.getWidgetCustomData());

                // Selection state is exposed on the image only for KU cells.
                if (scaledCell instanceof KUDownloadScaledCell) {
                    widgetData.putAccessData("aria-selected", book.isSelected());
                }
            }

            widgetData.putAccessData("parent", this.cellId);
        } else if (StringUtil.areEqual(this.bottomRightIconId, widgetId)) {
            widgetData = new BookWizardUIWidgetData(widgetId);

            // The icon sits in the bottom right corner of the scaled cell
            Rectangle iconBounds = scaledCell.getBottomRightIconBounds();
            Point locationOnScreen = scaledCell.getLocationOnScreen();
            int w = iconBounds.width;
            int h = iconBounds.height;
            // The icon is anchored to the scaled cell's bottom right corner in screen coordinates.
            // For example, a cell at (100,200) sized 150x220 with a 30x30 icon gives bounds
            // (220,390,30,30).
            int x = locationOnScreen.x + (scaledCell.getWidth() - w);
            int y = locationOnScreen.y + (scaledCell.getHeight() - h);
            widgetData.setBounds(x, y, w, h);
            widgetData.markAccessible();

            BWBook book = getBook();
            // Selection state on the corner icon is exposed only for plain downloads cells.
            if (book != null && scaledCell instanceof DownloadsScaledCell) {
                Map<String, Object> customMap = new HashMap<String, Object>();
                Boolean rented = book.isSelected();
                customMap.put("is_selected", rented);
                widgetData.setCustomData(customMap);
                widgetData.putAccessData("aria-selected", rented);
            }
            widgetData.putAccessData("parent", this.cellId);
        }

        // An ID that matches none of the three widget IDs returns null.
        return  widgetData;
    }

    private String getAccessibilityLabel() {
        ResourceBundle commonRes = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.BWCommonResources");
        BWBook book = getBook();
        // With no book the label is an empty string rather than null.
        return (book != null) ?
                MessageFormat.format(commonRes.getString("CoverImage.accessibility.label"),
                        new Object[] { book.getName().getText(), book.getAuthor() }) : "";
    }

    @Override
    public List getWidgetNames() {
        // Loading placeholders and empty cells expose no widgets at all.
        if (getBook() == null || getBook() instanceof LoadingBWBook) {
            return Collections.EMPTY_LIST;
        }
        List names = new ArrayList();
        if (scaledCell != null) {
            names.add(cellId);
            names.add(imageId);
            names.add(bottomRightIconId);
        }
        return names;
    }

    // Widget info is the same as the accessibility info.
    public UIWidgetData getWidgetInfo(String widgetID) {
        return getAccessibilityWidgetInfo(widgetID);
    }

    public boolean shouldEnumerateChildren() {
        return false;
    }

    public static class DownloadsCellViewKeys
    {
        public final static int SCALED_CELL = 0;
        public final static int KU_CELL = 1;
    }

} // DownloadsCell
