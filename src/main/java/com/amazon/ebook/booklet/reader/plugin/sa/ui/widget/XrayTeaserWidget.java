package com.amazon.ebook.booklet.reader.plugin.sa.ui.widget;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.booklet.reader.impl.ui.ReaderKDialog;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.parsing.JsonUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.StretchyBoxPanel;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.LinkRowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.rowitem.TextRowItem;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.ActionUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.UiUtil;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.WidgetBase;
import com.amazon.ebook.booklet.reader.plugin.sa.plugin.StartActionsDialogController;
import com.amazon.ebook.booklet.reader.plugin.sa.sidecar.LayoutResolver;
import com.amazon.ebook.booklet.reader.plugin.xray.XrayController;
import com.amazon.ebook.booklet.reader.plugin.xray.db.XrayPreviewDataManager;
import com.amazon.ebook.booklet.reader.plugin.xray.db.XrayPreviewDataManager.PreviewData;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.utils.factory.ReaderJNIFactory;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.agui.util.NativeWindowSurface;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * A start-actions teaser made of a bold description, a three-image mosaic and a link. The mosaic
 * panels stay empty in Swing, and their images are drawn natively by PaintableBoxPanel.paint.
 */
public class XrayTeaserWidget extends WidgetBase {
    private static final Log LOG = Log.getLogger("XrayTeaserWidget");

    private static final String IMAGES_COUNT_PLACEHOLDER = "%{numImages}";

    private static final String IMAGES_TYPE = "images";
    private static final String ENTITIES_TYPE = "entities";

    private static final String MOSAIC_FORMAT = "mosaic";
    private static final String SQUARE_FORMAT = "square";

    private static final int MOSAIC_MIN_IMAGES = 3;

    private static final int MIN_ENTITY_COUNT = 2;

    private static int FIRST_PREVIEW_INDEX = 1;

    private final PreviewData previewData;

    private String linkText;
    private String description;

    private int gridWidth;
    private int cellSize;
    private int cellPadding;
    private int insetWidth;

    private JPanel firstImagePanel;
    private JPanel topPanel;
    private JPanel thirdImagePanel;
    private PaintableBoxPanel teaserPanel;


    /**
     * Parse teaser from the JSON container and return instance of {@link XrayTeaserWidget} if valid, or null
     * 
     * @param resolver {@link LayoutResolver}
     * @param jsonWidget JSON object to parse
     * @param widgetId widget Id
     * @param widgetType widget type
     * @param jsonLayout layout JSON data
     * @return instance of {@link XrayTeaserWidget}
     */
    public static XrayTeaserWidget parseTeaser(LayoutResolver resolver, JSONObject jsonWidget, String widgetId,
            String widgetType, JSONObject jsonLayout) {

        if (resolver.context.getBook() == null) {
            // No widget appears without a book
            return null;
        }

        int bookFormat = resolver.context.getBook().getType();
        // Only book types 1 and 4 can show this teaser.
        if (bookFormat != 1
                && bookFormat != 4) {

            LOG.info("Book type:" + bookFormat + " not supporting xray image teaser");
            return null;
        }

        // Title is optional and the other strings are required
        final JSONObject stringsJson = (JSONObject) jsonWidget.get("strings");
        if (stringsJson == null) {
            LOG.warning("Parse failed because strings is null.");
            return null;
        }
        final String title = (String) stringsJson.get("title");

        final String images = resolver.localizationHelper.getString((JSONObject) stringsJson.get("imagesDescription"));
        if (StringUtil.isNullOrEmpty(images)) {
            LOG.warning("Parse failed because imagesDescription is null or empty.");
            return null;
        }
        final String imagesButtonText = resolver.localizationHelper.getString((JSONObject) stringsJson
                .get("imagesButtonText"));
        if (StringUtil.isNullOrEmpty(imagesButtonText)) {
            LOG.warning("Parse failed because imagesButtonText is null or empty.");
            return null;
        }

        // Entity description is not used, only validated
        final String entities = resolver.localizationHelper.getString
                ((JSONObject) stringsJson.get("entitiesDescription"));

        if (StringUtil.isNullOrEmpty(entities)) {
            LOG.warning("Parse failed because entity description is null or empty.");
            return null;
        }

        // Entity button text is not used, only validated
        final String entitiesButtonText = resolver.localizationHelper.getString
                ((JSONObject) stringsJson.get("entitiesButtonText"));
        if (StringUtil.isNullOrEmpty(entitiesButtonText)) {
            LOG.warning("Parse failed because entitiesButtonText is null or empty.");
            return null;
        }

        final JSONArray preferredTypeJson = (JSONArray)
                jsonLayout.get("preferredTypeOrder");

        if (preferredTypeJson == null || preferredTypeJson.size() == 0) {
            LOG.warning("Parse failed because preferredTypeJson is null or empty.");
            return null;
        }

        // preferredTypeOrder is used for content availability check
        boolean supportsImages = false;
        // Each entry must be a String, or the cast throws. Only "images" enables the teaser, and
        // any other type is ignored.
        for (Object type : preferredTypeJson) {
            String typeStr = (String) type;

            if (typeStr.equals(IMAGES_TYPE)) {
                supportsImages = true;
                break;
            }
        }

        String imageFormat = (String) jsonLayout.get("imagesFormat");

        // Even with "images" supported, only the "mosaic" format builds a widget. Any other or
        // missing imagesFormat returns null.
        if (!supportsImages) {
            LOG.info("Xray teaser did not find supported widget type");
            return null;
        } else if (imageFormat != null && imageFormat.equals(MOSAIC_FORMAT)) {
            // Threshold to enable images teaser
            final Integer minTeaserImagesValue = JsonUtil.getInteger(jsonLayout, "imagesThreshold");

            if (minTeaserImagesValue == null) {
                LOG.warning("Parse failed because imagesThresholdInteger is null.");
                return null;
            }

            int minImageThreshold = minTeaserImagesValue.intValue();

            PreviewData previewData = XrayPreviewDataManager.getInstance().loadPreviewData(resolver.context.getBook());
            if (previewData == null) {
                LOG.info("No xray preview data available");
                return null;
            }

            // The count must be strictly above the threshold. For example, a threshold of 5 needs
            // at least 6 images.
            if (previewData.numImages <= minImageThreshold) {
                LOG.info("Xray previewImages length doesn't meet the minimum xray teaser threshold");
                return null;
            }

            // Rejecting four or fewer excerpt ids guarantees at least four, so excerptIds[1..3] in
            // buildContent always exist. Index 0 is never shown, because the grid starts at
            // FIRST_PREVIEW_INDEX (1). The paint code reads imageIds at the same indices 1..3.
            if (previewData.excerptIds.length <= MOSAIC_MIN_IMAGES) {
                LOG.info("Xray previewImages length doesn't meet the minimum mosaic layout image threshold");
                return null;
            }
 
            return new XrayTeaserWidget(resolver.context, widgetId, widgetType, title, images,
                    imagesButtonText, previewData);
        } else {
            LOG.warning("Parse failed because imagesFormat is null or not supported.");
        }
        return null;
    }

    /**
     * The link text is the imagesButtonText from parseTeaser, and the description may still hold
     * the image-count placeholder.
     */
    private XrayTeaserWidget(final Context context, final String widgetId, final String widgetType, final String title,
            final String description, final String linkText, PreviewData previewData) {
        super(context, widgetId, widgetType, title);
        this.description = description;
        this.linkText = linkText;
        this.previewData = previewData;
    }
    
    @Override
    protected Component createComponent() {
        return buildContent();
    }

    /**
     * Construct the teaser ui
     * 
     * @return panel
     */
    private Component buildContent() {
        final ResourceLoader rl = getContext().getResourceLoader();

        // build the base container
        final StretchyBoxPanel teaserPage = new PaintableBoxPanel(BoxLayout.Y_AXIS);
        // Kept so that paint can read the teaser's location when placing the images.
        teaserPanel = (PaintableBoxPanel) teaserPage;
        final int indentWidth = ResourceLoader.getInt("widgets.inset");
        insetWidth =  indentWidth;
        final int indentMoreWidth = ResourceLoader.getInt("widgets.inset.more");

        final Insets insets = teaserPage.getInsets();
        // Text rows span the full width inside the panel's insets. Images span the width left
        // after the matte border's left and right indents added further down.
        final int finalTextWidth = getIndex() -  insets.left - insets.right;
        final int finalimageWidth = getIndex() -  indentWidth - indentMoreWidth;

        // Every occurrence of the placeholder becomes the total image count, so "%{numImages}"
        // becomes "12" when there are 12 images.
        final String text00 = StringUtils.replace(
                description, IMAGES_COUNT_PLACEHOLDER, Integer.toString(previewData.numImages));

        final TextRowItem descriptionItem = new TextRowItem(rl, text00, "", finalTextWidth);
        descriptionItem.setSelectedState(true);
        descriptionItem.setTopHighlight(false);
        descriptionItem.setBottomHighlight(true);
        descriptionItem.setTitleBold(true);
        teaserPage.add(descriptionItem);

        // preview grid size
        cellPadding = ResourceLoader.getInt("xrayteaser.images.padding");
        // The mosaic is three cells wide with two gaps. For example, with a width of 300 and
        // padding of 6, the cell is (300 - 12) / 3 = 96 and the big square is 96 * 2 + 6 = 198.
        // That gives 198 + 6 + 96 = 300, and the big square is as tall as two stacked cells plus
        // the gap between them.
        cellSize = (int) ((finalimageWidth - cellPadding * 2.0) / MOSAIC_MIN_IMAGES);
        gridWidth = (int) (cellSize * 2.0 + cellPadding);
        Dimension gridSize = new Dimension(gridWidth, gridWidth);
        Dimension cellSizeDim = new Dimension(cellSize, cellSize);

        // left big image panel
        firstImagePanel = new JPanel();
        UiUtil.setFixedSize(firstImagePanel, gridSize);
        firstImagePanel.setBorder(getContext().getResourceLoader().getBorder("xrayteaser.images.border"));

        // right top image panel
        topPanel = new JPanel();
        UiUtil.setFixedSize(topPanel, cellSizeDim);
        topPanel.setBorder(getContext().getResourceLoader().getBorder("xrayteaser.images.border"));

        // right bottom image panel
        thirdImagePanel = new JPanel();
        UiUtil.setFixedSize(thirdImagePanel, cellSizeDim);
        thirdImagePanel.setBorder(getContext().getResourceLoader().getBorder("xrayteaser.images.border"));

        StretchyBoxPanel imagesLeft = new StretchyBoxPanel(BoxLayout.Y_AXIS);
        imagesLeft.add(topPanel);
        imagesLeft.add(Box.createVerticalStrut(cellPadding));
        imagesLeft.add(thirdImagePanel);
        imagesLeft.setStretchable(false);

        StretchyBoxPanel imagesPanel = new StretchyBoxPanel(BoxLayout.X_AXIS);
        imagesPanel.setStretchable(false);
        imagesPanel.add(firstImagePanel);
        imagesPanel.add(Box.createHorizontalStrut(cellPadding));
        imagesPanel.add(imagesLeft);
        // These side widths must match the two indents subtracted for finalimageWidth, or the
        // three cells no longer fill the row.
        imagesPanel.setBorder(BorderFactory.createMatteBorder(0, indentWidth, 0, indentMoreWidth, KindleColor.WHITE));
        teaserPage.add(imagesPanel);

        final LinkRowItem linkRowItem = new LinkRowItem(rl, linkText, finalTextWidth);
        linkRowItem.removePadding();
        teaserPage.add(linkRowItem);

        // Every action from this widget uses entity id 0.
        ActionUtil.bindActionWithHighlight(firstImagePanel, new OpenXrayAction(0,
                previewData.excerptIds[FIRST_PREVIEW_INDEX]), "tap", true, true);
        ActionUtil.bindActionWithHighlight(topPanel, new OpenXrayAction(0,
                previewData.excerptIds[FIRST_PREVIEW_INDEX + 1]), "tap", true, true);
        ActionUtil.bindActionWithHighlight(thirdImagePanel, new OpenXrayAction(0,
                previewData.excerptIds[FIRST_PREVIEW_INDEX + 2]), "tap", true, true);
        // The link opens X-Ray without focusing an excerpt, so the excerpt id is sent as "-1".
        linkRowItem.bindAction(new OpenXrayAction(0,
                OpenXrayAction.NO_EXCERPT_FOCUS),
                                "tap", true, true);

        // Set ACC names
        firstImagePanel.setName("xray.open.image.grid.item1");
        topPanel.setName("xray.open.image.grid.item2");
        thirdImagePanel.setName("xray.open.image.grid.item3");

        AccessibleUtils.addAccessDataEntry(firstImagePanel, "accessible", Boolean.FALSE);
        AccessibleUtils.addAccessDataEntry(topPanel, "accessible", Boolean.FALSE);
        AccessibleUtils.addAccessDataEntry(thirdImagePanel, "accessible", Boolean.FALSE);
        linkRowItem.setWidgetName("xray.open.image.link");
        AccessibleUtils.addAccessDataEntry(linkRowItem, "accessible", Boolean.FALSE);

        return teaserPage;
    }

    /**
     * Use JNI interface to render image on start action panel
     *
     * @param frame JFrame that teaser is placed in
     * @param targetSize target size of the image
     * @param targetX image position to render in frame
     * @param targetY image position to render in frame
     * @param visibleSize visible size in the size of the target image
     * @param sourceX position of the visible image
     * @param sourceY position of the visible image
     * @param id image id
     * @return true if the image is rendered successfully
     */
    private boolean renderImage(final JFrame frame, final Dimension targetSize,
                                final int targetX, final int targetY,
                                final Dimension visibleSize,
                                final int sourceX, final int sourceY, final String id) {
        // Drawing is bracketed by renderingBegin and renderingEnd. The end call reports the same
        // target rectangle that was drawn.
        NativeWindowSurface surface = new NativeWindowSurface(frame);

        surface.renderingBegin();

        boolean result = ReaderJNIFactory.drawContentImageCropFillRect(id,
                (int) surface.getSurfaceNativePeer(), targetX, targetY,
                targetSize.width, targetSize.height,
                sourceX, sourceY, visibleSize.width, visibleSize.height);
        surface.renderingEnd(targetX, targetY, targetSize.width, targetSize.height);

        // A failed draw is logged here, and the caller decides whether to release the cache.
        if (!result) {
            LOG.warning("Failed to render image with id: " + id);
        }
        return result;
    }

    /**
     * Class to render images
     */
    public class PaintableBoxPanel extends StretchyBoxPanel {
        public PaintableBoxPanel(final int orientation) {
            super(orientation);
        }

        @Override
        public void paint(Graphics graphics) {
            // The Swing children are painted first. The three native draws below then go over the
            // area of the empty image panels.
            super.paint(graphics);
            // Images are drawn only while this dialog reference is set. Otherwise only the Swing
            // content is painted and a warning is logged.
            final ReaderKDialog dialog = StartActionsDialogController.dialog;
            if (dialog != null) {
                JFrame frame = dialog.getFrame();

                // The left inset stands in for every side and all three panels, since each panel
                // gets the same "xrayteaser.images.border".
                int borderThickness = firstImagePanel.getBorder().getBorderInsets(firstImagePanel).left;

                // Compute the absolute position of the largest image
                // currently visible in the start actions dialog.
                final int firstAbsPositionX = teaserPanel.getLocation().x + insetWidth + 2 * borderThickness;
                final int firstAbsPositionY = firstImagePanel.getLocationOnScreen().y + borderThickness;

                // Compute the absolute position of the first of two smaller
                // images currently visible in the start actions dialog.
                final int secondAbsPositionX =  firstAbsPositionX + gridWidth + cellPadding;
                final int secondAbsPositionY = topPanel.getLocationOnScreen().y + borderThickness;

                // Compute the absolute position of the second of two smaller
                // images currently visible in the start actions dialog.
                final int thirdAbsPositionX = secondAbsPositionX;
                final int thirdAbsPositionY = thirdImagePanel.getLocationOnScreen().y + borderThickness;

                // Compute the largest renderable size within the available size of
                // the largest image.
                final Dimension firstSize = new Dimension(
                        gridWidth - 2 * borderThickness,
                        gridWidth - 2 * borderThickness);

                // Compute the renderable size of the two smaller images
                final Dimension cellSizeWithoutBorder = new Dimension(
                        cellSize - 2 * borderThickness,
                        cellSize - 2 * borderThickness);

                // Compute the position of the largest image currently visible in the
                // content pane of the scrolling viewport in the start actions dialog.
                final Rectangle firstImagePanelVisibleRect = firstImagePanel.getVisibleRect();
                final int firstSrcOffsetX = firstImagePanelVisibleRect.x;
                final int firstSrcOffsetY = firstImagePanelVisibleRect.y;

                // Compute the largest visible size of the largest image
                final Dimension firstVisibleSize = new Dimension(
                        firstImagePanelVisibleRect.width - borderThickness * 2,
                        firstImagePanelVisibleRect.height - borderThickness * 2);

                // Compute the position of first of the smaller images currently visible in
                // the content pane of the scrolling viewport in the start actions dialog.
                final Rectangle secondImagePanelVisibleRect = topPanel.getVisibleRect();
                final int secondSrcOffsetX = secondImagePanelVisibleRect.x + borderThickness;
                final int secondSrcOffsetY = secondImagePanelVisibleRect.y;

                // Compute the largest visible size of the first smaller image
                final Dimension secondVisibleSize = new Dimension(
                        secondImagePanelVisibleRect.width - borderThickness * 2,
                        secondImagePanelVisibleRect.height - borderThickness * 2);

                // Compute the position of second of the smaller images currently visible in
                // the content pane of the scrolling viewport in the start actions dialog.
               final  Rectangle thirdImagePanelVisibleRect = thirdImagePanel.getVisibleRect();
                final int thirdSrcOffsetX = thirdImagePanelVisibleRect.x + borderThickness;
                final int thirdSrcOffsetY = thirdImagePanelVisibleRect.y;

                // Compute the largest visible size of the second smaller image
                final Dimension thirdVisibleSize = new Dimension(
                        thirdImagePanelVisibleRect.width - borderThickness * 2,
                        thirdImagePanelVisibleRect.height - borderThickness * 2);

                // Compare the size of the largest image and the visible rect. We need to
                // convert the position of the image to the position of the visible rect.
                // The same operations should be done to all 3 images.
                int firstOffsetY = (firstSize.height - firstVisibleSize.height) / 2;
                if (firstOffsetY > 0 && firstSrcOffsetY == 0) {
                    firstOffsetY *= -1;
                }

                int secondOffsetY = (cellSizeWithoutBorder.height - secondVisibleSize.height) / 2;
                if (secondOffsetY > 0 && secondSrcOffsetY == 0) {
                    secondOffsetY *= -1;
                }

                int thirdOffsetY = (cellSizeWithoutBorder.height - thirdVisibleSize.height) / 2;
                if (thirdOffsetY > 0 && thirdSrcOffsetY == 0) {
                    thirdOffsetY *= -1;
                }

                boolean result1 = renderImage(frame, firstSize, firstAbsPositionX, firstAbsPositionY + firstOffsetY,
                        firstVisibleSize, firstSrcOffsetX, firstSrcOffsetY,
                        (String) previewData.previewImages.get(FIRST_PREVIEW_INDEX));
                boolean result2 = renderImage(frame, cellSizeWithoutBorder, secondAbsPositionX,
                        secondAbsPositionY + secondOffsetY,
                        secondVisibleSize, secondSrcOffsetX, secondSrcOffsetY,
                        (String) previewData.previewImages.get(FIRST_PREVIEW_INDEX + 1));
                boolean result3 = renderImage(frame, cellSizeWithoutBorder, thirdAbsPositionX, thirdAbsPositionY + thirdOffsetY,
                        thirdVisibleSize, thirdSrcOffsetX, thirdSrcOffsetY,
                        (String) previewData.previewImages.get(FIRST_PREVIEW_INDEX + 2));
                // A single failed draw drops the whole native image cache, not just the one image
                // that failed.
                if (!result1 || !result2 || !result3) {
                    // Release all cached images if something goes wrong
                    ReaderJNIFactory.drawContentImageReleaseCache();
                }
            } else {
                LOG.warning("Start Actions dialog is not available");
            }
        }
    }

    /**
     * Closes the start actions dialog and opens X-Ray on the images tab. It can optionally focus
     * one excerpt.
     */
    class OpenXrayAction extends ReaderAction {
        private static final int NO_EXCERPT_FOCUS = -1;
        private final int entityId;
        private final int excerptId;

        public OpenXrayAction(final int entityId, final int excerptId) {
            super();
            this.entityId = entityId;
            this.excerptId = excerptId;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // Close the dialog before launch xray
            XrayTeaserWidget.this.getContext().createCloseAction(false).actionPerformed(null);

            // All values are passed as strings, so the ints are concatenated onto "".
            Map params = new HashMap();
            params.put("XRAY_DIALOG_ENTITY_ID", "" + this.entityId);
            params.put("XRAY_DIALOG_INITIAL_FOCUSED_TAB_ID", "IMAGES");
            params.put("XRAY_DIALOG_INITIAL_FOCUSED_EXCERPT_ID", "" + excerptId);

            XrayController controller = (XrayController) XrayTeaserWidget.this.getContext().getReaderSDK().getPlugin("XRAY");
            // The return action is set before launch so that it is already in place when X-Ray
            // starts.
            controller.setCloseAction(XrayTeaserWidget.this.getContext().createMapAction(null));
            controller.showDialog(params);
        }
        
        public int getType() {
            return 2;
        }
        
        public int getPriority() {
            return 1250;
        }
    }
}
