/*
 * Shows one image from the book full-screen by decoding its raw bytes, scaling them to fit the
 * view, and rotating a quarter turn when the scale filter asks for it, in the direction set by the
 * framework's orientation. setImageData stores the bytes and makes this view the active context,
 * and paintComponent decodes and draws them on each paint. A click, or a whisper-touch event with
 * a matching id, closes the view through the SDK's deferred queue. The rendering flag lets only
 * the first close run until the next paint clears it.
 */
package com.amazon.ebook.booklet.mobireader.impl;

import com.amazon.agui.swing.event.WhisperTouchEvent;
import com.amazon.ebook.booklet.mobireader.impl.imageutil.ScaleImageBestFitFilter;
import com.amazon.ebook.booklet.reader.impl.ContentPanel;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.ebook.booklet.reader.sdk.whispertouch.WhisperTouchModesEnum;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.system.drawing.Dimension;
import com.amazon.system.drawing.ImageTools;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.MemoryImageSource;

import javax.swing.JComponent;

/**
 * This class implements ReaderUIContext to render a full page view of the content of an image
 * from the book text.
 */
public class MobiBookImageView extends ReaderUIContext implements MouseListener {
    /**
     * Raw encoded bytes; paintComponent decodes them again on every paint and flushes the result,
     * so no decoded image is kept between paints.
     */
    private byte[] imageData;
    private static final Log LOG = Log.getLogger("MobiBookImageView");

    /**
     * Set by closeView and cleared at the end of each paint; while it is set, further close
     * requests return at once, so two quick clicks cannot go back twice.
     */
    private boolean rendering;

    /**
     * Constructor.
     */
    public MobiBookImageView(ReaderSDK sdk) {
        super(sdk);
        rendering = false;
        setFocusable(true);
        requestFocusInWindow();
        setVisible(true);
        addMouseListener(this);
    }

    /**
     * Set the byte array of image data and activate the ImageView window
     *
     * @param byteData the byte array to be set as the image data
     */
    public void setImageData(byte[] byteData) {
        imageData = byteData;

        // The bytes are stored before activation, so any paint that activation causes already sees
        // the new image.
        sdk.getReaderUI().setActiveContext(this);
    }

    /**
     * Draw image data on the screen
     *
     * @param graphics a graphics2D object for rendering
     */
    protected void paintComponent(final Graphics graphics) {
        Image image = null;

        // The anonymous Component only satisfies MediaTracker's constructor and is never shown.
        MediaTracker mediaTracker = new MediaTracker(new Component() { });
        try {

            Toolkit toolkit = Toolkit.getDefaultToolkit();

            com.amazon.system.drawing.Dimension preferredSize = new com.amazon.system.drawing.Dimension();
            // Besides returning the type, this fills preferredSize with the image's own width and
            // height, which both the RGB decode and the scale filter below rely on.
            int fileType = ImageTools.getImageType(imageData, preferredSize);

            // Types 2 and 3 go to the toolkit as encoded bytes, type 1 is decoded here to packed
            // RGB pixels, and any other type leaves image null and ends the paint below.
            if (fileType == 2 || fileType == 3) {
                image = toolkit.createImage(imageData);
            } else if (fileType == 1) {
                int[] rgbData = ImageTools.decodeRgb(imageData, preferredSize);

                // can't recognize, just return
                if (rgbData == null) {
                    LOG.error("drawImageWithFullScreen cannot decode the RGB value for BMP files");
                    return;
                }
                // A scan width equal to the image width with offset 0 means the pixel rows are
                // packed back to back with no padding.
                image = toolkit.createImage(new MemoryImageSource(
                        preferredSize.width, preferredSize.height, rgbData, 0,
                        preferredSize.width));
            }

            if (image == null) {
                LOG.error("draImageFullScreen: Cannot retrieve Image object");
                return;
            }

            // The whole view, not the repaint clip, which may cover only part of it; "clip" below
            // means this box.
            Rectangle clipRect = new Rectangle(0, 0, getWidth(), getHeight());

            // The scaled size comes back in screen terms, so when rotating, its width and height
            // are swapped below to match the rotated axes.
            ScaleImageBestFitFilter scaleFilter =
                    new ScaleImageBestFitFilter(preferredSize.width, preferredSize.height,
                            clipRect.width, clipRect.height);
            boolean shouldRotate = scaleFilter.shouldRotate();
            java.awt.Dimension scaledSize = scaleFilter.getScaledSize();

            int origWidth = 0;
            int origHeight = 0;
            int drawingStartX = 0;
            int drawingStartY = 0;
            Graphics2D g2d = (Graphics2D) graphics;

            if (shouldRotate) {

                if (FrameworkUtil.isRotatedClockwise(sdk)) {

                    // Rotate 90 degree clock-wise and move up the graphics origin point
                    g2d.rotate(Math.PI / 2);
                    // After a +90 degree rotation, shifting by minus the view width makes the
                    // user-space box of height by width land exactly on the view.
                    g2d.translate(0, -1 * clipRect.width);
                } else {

                    // Rotate -90 degree clock-wise and move up the graphics origin point
                    g2d.rotate(-Math.PI / 2);
                    // Mirror of the clockwise case: after a -90 degree rotation, shifting by minus
                    // the view height brings the same height-by-width box onto the view.
                    g2d.translate(-1 * clipRect.height, 0);
                }

                origWidth = (int) scaledSize.getHeight();
                origHeight = (int) scaledSize.getWidth();
                // Example: a rotated 600x800 view with a scaled size of 560 wide by 800 tall draws
                // 800 by 560 in user space, starting at x (800 - 800) / 2 = 0 and y (600 - 560) /
                // 2 = 20.
                drawingStartX = (clipRect.height - origWidth) / 2;
                drawingStartY = (clipRect.width - origHeight) / 2;
            } else {

                origWidth = (int) scaledSize.getWidth();
                origHeight = (int) scaledSize.getHeight();
                // Example: a 400x300 scaled image in a 600x800 view starts at ((600 - 400) / 2,
                // (800 - 300) / 2) = (100, 250).
                drawingStartX = (clipRect.width - origWidth) / 2;
                drawingStartY = (clipRect.height - origHeight) / 2;
            }

            // These hints control how the image is resampled when drawImage stretches it to the
            // scaled size.
            g2d.setRenderingHint(
                    RenderingHints.KEY_INTERPOLATION,
                    RenderingHints.VALUE_INTERPOLATION_BICUBIC);

            g2d.setRenderingHint(
                    RenderingHints.KEY_DITHERING,
                    RenderingHints.VALUE_DITHER_ENABLE);

            mediaTracker.addImage(image, 0);
            // Blocks until the toolkit image is fully loaded, because drawImage with a null
            // observer draws only what is ready and never asks for a repaint later.
            mediaTracker.waitForID(0);
            g2d.drawImage(image, drawingStartX, drawingStartY, origWidth, origHeight, null);

        } catch (InterruptedException e) {
            LOG.error(e.toString());
        } finally {
            // Runs on every exit, including the early returns, so the tracker entry and image data
            // are released and rendering is cleared, letting the next close request run.
            mediaTracker.removeImage(image, 0);

            if (image != null) {
                image.flush();
            }
            rendering = false;
        }
    }

    public boolean isCacheable() {
        return true;
    }

    public boolean isScrollable() {
        return false;
    }

    public JComponent getOverlay(boolean flag) {
        return null;
    }

    private void closeView() {
        if (rendering) {
            return;
        }

        rendering = true;
        // The cast requires the reader UI's content panel to be a ContentPanel; its view is reset
        // before overlays are cleared and the UI goes back.
        ContentPanel contentPanel = (ContentPanel) sdk.getReaderUI().getContentPanel();
        contentPanel.resetView();
        ReaderUI frame = sdk.getReaderUI();
        frame.clearOverlays();
        frame.goBack();
    }

    public void mouseClicked(MouseEvent event) {
        // Closing is deferred to the SDK's queue instead of running inside the mouse callback.
        sdk.invokeLater(new Runnable() {

            public void run() {
                closeView();
            }
        });
    }

    public void mousePressed(MouseEvent event) { }

    public void mouseReleased(MouseEvent event) { }

    public void mouseEntered(MouseEvent event) { }

    public void mouseExited(MouseEvent event) { }

    /**
     * Implement WhisperTouch Functions
     */
    public WhisperTouchModesEnum getWhisperTouchMode() {
        return WhisperTouchModesEnum.IMAGE_VIEW;
    }

    public void onWhisperTouch(WhisperTouchEvent event) {
        // Close the image view on a key press
        if (event.getID() == 401) {
            sdk.invokeLater(new Runnable() {

                public void run() {
                    closeView();
                }
            });
        }
    }
}
