/*
 * Gives the bookmark preview its own layout, tap target and window transition. It picks insets
 * from the book's orientation and dialog bounds from the screen orientation and reading direction.
 * A tap on the preview records bookmark-navigation metrics. The bookmarks scope is entered once
 * the dialog is posted.
 */
package com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements;

import com.amazon.agui.swing.KindleFrameFactory;
import com.amazon.ebook.booklet.reader.impl.fastmetrics.FastMetricsUtils;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ReaderPreviewConstants;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.ReadingScrubberUI;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.log.Log;

import java.awt.Insets;
import java.awt.Rectangle;
import java.util.ResourceBundle;

public class BookmarkPreview extends AbstractPagePreview {
    private static final Log LOG = Log.getLog(BookmarkPreview.class.getSimpleName());

    public BookmarkPreview(final ReadingScrubberUI scrubberUI, String windowPairId) {
        super(scrubberUI, windowPairId, ReaderPreviewConstants.BOOKMARKS_PREVIEW_SCOPE);

        // Horizontal books use the bookmark insets entry and other books the vertical one; the
        // value is assigned after the super constructor, which has already called
        // updateDialogBounds.
        Insets resourceInset = (Insets) ((scrubberUI.getReaderSDK().getBook().isHorizontal()) ?
                ResourceBundle.getBundle(AbstractPagePreview.resourceBundleName).getObject("scrubber.preview.bookmark.insets") :
                ResourceBundle.getBundle(AbstractPagePreview.resourceBundleName).getObject("scrubber.preview.bookmark.vertical.insets"));
        previewInsets = resourceInset;

        // Runs after the base tap action has jumped to the preview; it records a device metric, a
        // page action and position metrics from the current position to the preview position.
        getActionMap().put("tap", new PreviewTapAction(scrubberUI) {
            @Override
            protected void navigateToTarget() {
                // metrics instrumentation for bookmark preview tapped
                DeviceMetricsCapture.capture("RdrBookmark", "RdrGotoBookmarkWithPreview", 1, false);
                publishPageAction(ReaderPreviewConstants.BOOKMARKS_PREVIEW_SCOPE, "GotoBookmark");
                FastMetricsUtils.emitPositionMetrics(ReaderPreviewConstants.BOOKMARKS_PREVIEW_SCOPE, "bookmark_navigation",
                        scrubberUI.getReaderSDK().getBookNavigator().getCurrentPosition(), scrubberUI.getPreviewPosition());
            }
        });
    }

    @Override
    public void postDialog() {
        // The scope is entered only after the base setup has finished and the preview tracker has
        // started.
        super.postDialog();
        recordPreviewShown(previewId);
    }

    /**
     * Overriding super to set the bookmark preview transition style.
     */
    @Override
    protected KindleFrameFactory.WindowParameters createFrameParameters() {
        KindleFrameFactory.WindowParameters aparams = super.createFrameParameters();
        // Flash styles for showing and hiding this window, on top of the base window parameters.
        aparams.setFlashOnShow("S");
        aparams.setFlashOnHide("F");
        return aparams;
    }

    @Override
    public void refreshContent() {
    }

    @Override
    public void updateDialogBounds() {
        final ResourceBundle resourceBundle = ResourceBundle.getBundle(AbstractPagePreview.resourceBundleName);
        boolean isLandscape = FrameworkUtil.isLandscape(scrubberUI.getReaderSDK());
        String direction = (ReaderUtils.isRightToLeft(scrubberUI.getReaderSDK()) ? "RTL" : "LTR");
        // The key combines orientation and direction, for example
        // "bookmark.preview.bounds.landscape.RTL"; the bundle must hold a Rectangle for it.
        String bounds = "bookmark.preview.bounds." + (isLandscape ? "landscape." : "portrait.") + direction;
        final Rectangle dialogBounds = (Rectangle) resourceBundle.getObject(bounds);
        setDialogBounds(dialogBounds);
    }
}
