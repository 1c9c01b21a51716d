/*
 * Configures the page preview shown while scrubbing. The constructor picks the preview insets from
 * the book's isHorizontal flag and binds "tap" to publish a go-to-position event in the preview
 * scope. updateDialogBounds picks its bounds by landscape or portrait at the time of the call, and
 * postDialog records the preview as shown once the base class has posted it.
 */
package com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements;

import com.amazon.ebook.booklet.reader.plugin.scrubber.ReaderPreviewConstants;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.ReadingScrubberUI;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;

import java.awt.Insets;
import java.awt.Rectangle;
import java.util.ResourceBundle;

/**
 * The page preview the scrubber shows while the slider moves: the page at the slider's position, with
 * the preview insets of the book's orientation. Tapping it goes to that page.
 */
public class ScrubberPreview extends AbstractPagePreview {

    public ScrubberPreview(final ReadingScrubberUI scrubberUI, String windowPairId) {
        super(scrubberUI, windowPairId, ReaderPreviewConstants.PREVIEW_SCOPE);

        ResourceBundle bundle = ResourceBundle.getBundle(AbstractPagePreview.resourceBundleName);
        // The insets follow the book's direction, not the device's orientation; updateDialogBounds
        // handles orientation separately.
        previewInsets = (Insets) (scrubberUI.getReaderSDK().getBook().isHorizontal()
                ? bundle.getObject("scrubber.preview.insets")
                : bundle.getObject("scrubber.preview.vertical.insets"));

        getActionMap().put("tap", new PreviewTapAction(scrubberUI) {
            @Override
            protected void navigateToTarget() {
                publishPageAction(ReaderPreviewConstants.PREVIEW_SCOPE, ReaderPreviewConstants.GOTO_POSITION_EVENT);
            }
        });
    }

    @Override
    public void postDialog() {
        super.postDialog();
        // Runs after super.postDialog, so the preview is recorded only after the base class has
        // posted it.
        recordPreviewShown(previewId);
    }

    @Override
    public void refreshContent() {
    }

    @Override
    public void updateDialogBounds() {
        ResourceBundle bundle = ResourceBundle.getBundle(AbstractPagePreview.resourceBundleName);
        // The bounds key is chosen from the orientation at the moment of the call; in landscape it
        // is "scrubber.preview.landscape.bounds".
        String key = FrameworkUtil.isLandscape(scrubberUI.getReaderSDK())
                ? "scrubber.preview.landscape.bounds" : "scrubber.preview.bounds";
        setDialogBounds((Rectangle) bundle.getObject(key));
    }
}
