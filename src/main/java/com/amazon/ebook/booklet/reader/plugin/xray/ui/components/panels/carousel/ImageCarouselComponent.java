/*
 * Shows image excerpts in a swipeable card carousel and, on a double tap, in a full-screen dialog.
 * The book type is read in createContentPanel and picks one of two paths. For type 0, the
 * excerpt's icon is scaled into a Swing label. For types 1 and 4, paint draws the image straight
 * onto the frame's native surface through a JNI call keyed by the record's image id.
 * buildContentPanel binds each excerpt, refreshes an open full-screen dialog and records a content
 * view, while buildFooter hands the same excerpt to a footer with a location link and a wrapped
 * caption. The dialog reads the carousel's excerpt and image type and reuses its east/west
 * actions, so swiping inside it moves the carousel too.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.carousel;

import com.amazon.agui.swing.KindleFrameFactory;
import com.amazon.ebook.booklet.reader.impl.ui.ReaderKDialog;
import com.amazon.ebook.booklet.reader.plugin.xray.Xray;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.DisplayableExcerpt;
import com.amazon.ebook.booklet.reader.plugin.xray.metrics.XrayMetric;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.borders.XrayBorderFactory;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.StretchyBoxPanel;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.error.ErrorMessageLayout;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.util.ActionUtil;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.util.XrayStringUtil;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.util.XraySwingUtilities;
import com.amazon.ebook.booklet.reader.plugin.xray.util.MetricUtil;
import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.booklet.reader.utils.factory.ReaderJNIFactory;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.NativeWindowSurface;
import com.amazon.kindle.device.PowerManagementStateEvent;
import com.amazon.kindle.device.PowerManagementStateListener;
import com.amazon.kindle.device.PowerService;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class ImageCarouselComponent extends CarouselComponent
{
    private static final Log LOG = Log.getLogger(ImageCarouselComponent.class.getSimpleName());
    private JPanel contentPanel;
    private JLabel imageLabel;
    /**
     * Box that images are scaled into or natively drawn in: the dialog bounds width minus both
     * arrow panels, by the carousel height.
     */
    private Dimension dialogSize;
    /**
     * Book type captured in createContentPanel; every switch in this class handles only 0, 1 and
     * 4.
     */
    private int imageType;
    /**
     * Created in initialize and bound to the image label or content panel only after an image has
     * rendered.
     */
    private AbstractAction doubleTapAction;
    private JPanel errorPanel;
    /**
     * Set while a full-screen dialog has been opened; buildContentPanel drops it once the dialog's
     * frame is gone.
     */
    private FullScreenDialog fullScreenDialog;
    private ImageFooterComponent footerComponent;

    public ImageCarouselComponent(Context context, int dialogHeight, boolean showArrowButtons)
    {
        super(context, dialogHeight, showArrowButtons);
        // With dialog bounds 600 wide and an arrowPanelWidth of 50, images get 600 - 2*50 = 500
        // pixels of width; the height is the height field inherited from CarouselComponent.
        dialogSize = new Dimension(context.getResources().getRectangle("dialog.bounds").width - 2 * arrowPanelWidth, height);
        // The carousel frame gets sensitivity -7, while the full-screen dialog sets its own frame
        // back to 0 in initUI.
        KindleFrameFactory.setSensitivity(context.getFrame(), -7);
    }

    @Override
    protected void initialize()
    {
        // Double taps on an unbound card are ignored. Otherwise a metric is recorded and the
        // dialog is built and filled by openFullScreen before postDialog shows it.
        doubleTapAction = new AbstractAction()
        {
            @Override
            public void actionPerformed(ActionEvent event)
            {
                if (ImageCarouselComponent.this.excerpt == null)
                    return;
                ImageCarouselComponent.this.context.getMetricsRecorder().record(XrayMetric.goTo().enlargeImage());
                openFullScreen();
                fullScreenDialog.postDialog();
            }
        };
    }

    private void openFullScreen()
    {
        // Each double tap builds a fresh dialog, which is filled with the current excerpt before
        // the swipe actions are bound.
        ReadingStreams.recordAction("XrayCard_Image", "EnlargeImage");
        fullScreenDialog = new FullScreenDialog();
        fullScreenDialog.refreshContent();
        // The carousel's own east/west actions are reused in the dialog. Swiping there changes the
        // excerpt through buildContentPanel, which refreshes the open dialog.
        AbstractAction westAction = (AbstractAction) contentPanel.getActionMap().get("west");
        AbstractAction eastAction = (AbstractAction) contentPanel.getActionMap().get("east");
        // The same action objects the carousel uses are bound on the dialog, so both views stay on
        // one excerpt.
        ActionUtil.bindRepaintingAction(fullScreenDialog, eastAction, "east", false, true);
        ActionUtil.bindRepaintingAction(fullScreenDialog, westAction, "west", false, true);
    }

    @Override
    protected JPanel createContentPanel()
    {
        // Read every time the panel is created, so the paths in buildContentPanel and paint follow
        // the current book.
        imageType = Xray.readerSdk.getCurrentBook().getType();
        errorPanel = new ErrorMessageLayout(context);
        // Type 0 wraps a label with the shared error panel. Types 1 and 4 hold only the error
        // panel between glues, because their image is painted natively over the panel's area.
        switch (imageType) {

            case 0:
                imageLabel = new JLabel();
                contentPanel = wrapImageLabel(imageLabel);
                break;

            case 1:
            case 4:
                contentPanel = new StretchyBoxPanel(BoxLayout.Y_AXIS);
                contentPanel.add(Box.createVerticalGlue());
                contentPanel.add(errorPanel);
                contentPanel.add(Box.createVerticalGlue());
                break;

        }

        // Only non-interactive cards get the card border.
        if (!interactive) {
            contentPanel.setBorder(context.getResources().getBorder("xray.card.border"));
        }

        contentPanel.setName("Carousel_Component_Image");
        ReaderAccessibilityUtils.setAccessibility(contentPanel, Boolean.TRUE, "image", "", null);

        return contentPanel;
    }

    @Override
    protected FooterComponent createFooter()
    {
        // return the components for displaying image excerpts
        footerComponent = new ImageFooterComponent(context, interactive);
        return footerComponent;
    }

    @Override
    protected JPanel buildContentPanel(DisplayableExcerpt d)
    {
        // Stored first because refreshContent and the double-tap action read this field rather
        // than the argument.
        excerpt = d;
        if (null != this.fullScreenDialog) {
            // A null frame is taken to mean the dialog was closed since it was opened.
            if (this.fullScreenDialog.getFrame() != null) {
                this.fullScreenDialog.refreshContent();
            } else {
                // the dialog has been closed, so the user will need to re-open the
                // full screen dialog by double tapping again.
                this.fullScreenDialog = null;
            }
        }

        switch (imageType) {
            case 0:
                // A null excerpt or icon shows the error panel, hides the label and is counted as
                // a null-data error rather than a render error.
                if (d != null && d.icon != null) {
                    // A null return from scaling means the icon could not be rendered at the
                    // card's size.
                    ImageIcon image = scaleImage(d.icon, this.dialogSize);
                    if (image == null) {
                        LOG.warning("Failed to render image with id: " + this.excerpt.record.imageId);
                        MetricUtil.getInstance().countEvent("ImageCarouselComponent", "Mobi7RenderError");
                        errorPanel.setVisible(true);
                        imageLabel.setVisible(false);
                    } else {
                        imageLabel.setIcon(image);
                        errorPanel.setVisible(false);
                        imageLabel.setVisible(true);
                        // Double tap is bound here only on a successful render.
                        ActionUtil.bindRepaintingAction(this.imageLabel, doubleTapAction, "doubleTap", false, true);
                    }
                } else {
                    LOG.warning("Excerpt or excerpt image is null");
                    MetricUtil.getInstance().countEvent("ImageCarouselComponent", "Mobi7NullDataError");
                    errorPanel.setVisible(true);
                    imageLabel.setVisible(false);
                }
                break;

            case 1:
            case 4:
                // For native types the error panel is hidden here; paint shows it again if the
                // native draw fails.
                errorPanel.setVisible(false);
                break;
        }

        // The viewed range runs from start to start + length; for example, start 1200 and length
        // 35 record 1200 to 1235, tagged with the excerpt id.
        if (d != null) {
            Map<String, Object> excerptInfo = new HashMap<String, Object>(1);
            excerptInfo.put("ExcerptId", new Integer(d.record.id));
            ReadingStreams.recordContentView("XrayCard_Image", "ImageContent", d.record.start, d.record.start + d.record.length, excerptInfo);
        }

        return contentPanel;
    }

    /**
     * Centers the label on both axes and stacks it above the shared error panel between glues, so
     * the label or the error message sits mid-panel.
     */
    private JPanel wrapImageLabel(JLabel imgLabelToWrap) {
        JPanel imgPanel = new StretchyBoxPanel(BoxLayout.Y_AXIS);
        imgLabelToWrap.setAlignmentX(0.5f);
        imgLabelToWrap.setAlignmentY(0.5f);
        imgLabelToWrap.setBorder(BorderFactory.createEmptyBorder());
        imgPanel.add(Box.createVerticalGlue());
        imgPanel.add(imgLabelToWrap);
        imgPanel.add(errorPanel);
        imgPanel.add(Box.createVerticalGlue());

        return imgPanel;
    }

    /**
     * getScaledDimension turns the icon's width and height and the bounds into the target size;
     * createScaledImage builds the image, and its result is cast to ImageIcon.
     */
    private ImageIcon scaleImage(ImageIcon image, Dimension bounds)
    {
        Dimension newSize = ImageUtils.getScaledDimension(new Dimension(image.getIconWidth(), image.getIconHeight()), bounds);
        return (ImageIcon)ImageUtils.createScaledImage(image.getImage(),newSize);
    }

    /**
     * Wraps the frame in a native surface, lets the JNI call draw the record's image at (gx, gy)
     * with the given size, and ends rendering on that same rectangle whether or not drawing
     * succeeded. Failures are logged and counted as Mobi8 render errors.
     */
    private boolean drawNativeImage(JFrame frame, Dimension size, int gx, int gy) {
        NativeWindowSurface surface = new NativeWindowSurface(frame);
        surface.renderingBegin();
        boolean success = ReaderJNIFactory.drawContentImage(excerpt.record.imageId, (int) surface.getSurfaceNativePeer(), gx, gy, size.width, size.height);
        surface.renderingEnd(gx, gy, size.width, size.height);
        if (!success) {
            LOG.warning("Failed to render image with id: " + excerpt.record.imageId);
            MetricUtil.getInstance().countEvent("ImageCarouselComponent", "Mobi8RenderError");
        }

        return success;
    }

    @Override
    public void paint(Graphics g)
    {
        // Swing content is painted first, and then the native image is drawn over the content
        // panel's area.
        super.paint(g);
        if (imageType == 1 || imageType == 4) {
            if (excerpt != null) {
                Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
                int gx = getContentPanel().getLocation().x;
                // gx is the panel's x within its parent. gy converts the panel's screen y to frame
                // coordinates by subtracting the top gap of a dialog centered on screen. For
                // example, a screen 800 high and a dialog 600 high give a gap of (800-600)/2 =
                // 100, so a panel at screen y 250 gives gy 150.
                int gy = getContentPanel().getLocationOnScreen().y - (screenSize.height - resourceLoader.getRectangle("dialog.bounds").height)/2;
                // On success, double tap becomes live and the error panel is hidden; on failure,
                // only the error panel is shown.
                if (drawNativeImage(context.getFrame(), dialogSize, gx, gy)){
                    ActionUtil.bindRepaintingAction(contentPanel, doubleTapAction, "doubleTap", false, true);
                    errorPanel.setVisible(false);
                } else {
                    errorPanel.setVisible(true);
                }
            }
        }
    }

    @Override
    protected FooterComponent buildFooter(DisplayableExcerpt d)
    {
        // push the excerpt into the footer
        footerComponent.populate(d);
        return footerComponent;
    }

    /**
     * Full screen view of the current image excerpt.
     */
    private class FullScreenDialog extends ReaderKDialog implements PowerManagementStateListener {

        /**
         * Area left for the image once the title bar and footer are taken off the screen height.
         */
        private Dimension contentSize;
        private JPanel titlePanel;
        private JLabel fullScreenLabel;
        private ImageFooterComponent footer;
        /**
         * May be null; when present, the dialog listens from construction until closeDialog.
         */
        private final PowerService powerService = (PowerService)Xray.readerSdk.getService(PowerService.class);

        /**
         * Constructs a new dialog.
         */
        public FullScreenDialog()
        {
            // The dialog is created under the reader context's app id.
            super(ImageCarouselComponent.this.context.getAppId());
            if (powerService != null) {
                powerService.addStateListener(this);
            }
            initUI();
        }

        private void initUI() {

            // set up the dialog
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            // Covers the whole screen from the origin, with automatic borders, centering and the
            // title bar turned off, so the title panel built below is the only header.
            setDialogBounds(new Rectangle(0, 0, screenSize.width, screenSize.height));
            setAutoBordersEnabled(false);
            setAutoCenteredEnabled(false);
            setBorder(BorderFactory.createEmptyBorder());
            setTitleBarEnabled(false);

            // create the title bar
            titlePanel = new JPanel();
            titlePanel.setLayout(new BoxLayout(titlePanel, BoxLayout.X_AXIS));
            titlePanel.setBorder(ImageCarouselComponent.this.context.getResources().getBorder("xray.fullscreen.image.title.border"));
            // Horizontal glue pushes the close button to the right edge.
            JButton closeButton = getCloseButton();
            titlePanel.add(Box.createHorizontalGlue());
            titlePanel.add(closeButton);

            // create the footer and resulting content pane
            JPanel contentPane = getContentPane();
            contentPane.setLayout(new BorderLayout());
            // This footer is framed and measures text against the whole screen width, and its goto
            // action closes the dialog before navigating.
            footer = new ImageFooterComponent(ImageCarouselComponent.this.context, true) {
                @Override
                public void updateTextWidth() {
                    // text width is the screen width without the border insets and margin
                    textWidth = Toolkit.getDefaultToolkit().getScreenSize().width
                                    - this.getBorder().getBorderInsets(this).left
                                    - this.getBorder().getBorderInsets(this).right
                                    - ImageCarouselComponent.this.context.getResources().getPixels("xray.margin.medium");
                }

                @Override
                public AbstractAction createGotoAction()
                {
                    return new AbstractAction()
                    {
                        @Override
                        public void actionPerformed(ActionEvent e)
                        {
                            // if this component is unbound, just ignore the event, we really
                            // shouldn't be getting this event at this point
                            if (ImageCarouselComponent.this.excerpt == null) {
                                return;
                            }

                            // close the container dialog first
                            ImageCarouselComponent.this.fullScreenDialog.closeDialog();

                            // go to the appropriate location within the document
                            ReadingStreams.recordAction("XrayCard_Image", "GoToBookLocation");
                            ImageCarouselComponent.this.context.getMetricsRecorder().record(XrayMetric.goTo().goToLocation());
                            // Navigates to the bound excerpt's goto position through the shared
                            // context.
                            Xray.sdkUtil.navigateTo(ImageCarouselComponent.this.context,
                                    ImageCarouselComponent.this.excerpt.record.gotoPosition);
                        }
                    };
                }
            };

            // With a screen 800 high, a 60-pixel title and a 140-pixel footer, the image area is
            // 600 high and the full screen width.
            contentSize = new Dimension(screenSize.width,
                    screenSize.height - titlePanel.getPreferredSize().height - footer.getPreferredSize().height);

            contentPane.add(titlePanel, BorderLayout.NORTH);
            contentPane.add(footer, BorderLayout.SOUTH);

            // Type 0 puts a label in the center and makes double tap close the dialog. Types 1 and
            // 4 leave the center empty for paint to draw into.
            switch (imageType) {
                case 0:
                    fullScreenLabel = new JLabel();
                    contentPane.add(wrapImageLabel(fullScreenLabel), BorderLayout.CENTER);
                    ActionUtil.bindRepaintingAction(this, (AbstractAction)getCloseAction(),
                            "doubleTap", false, true);
                    break;

                case 1:
                case 4:
                    break;
            }
            // Restores sensitivity 0 on the dialog's own frame.
            KindleFrameFactory.setSensitivity(getFrame(), 0);
        }

        /**
         * Updates the panel with the active excerpt.
         */
        private void refreshContent()
        {
            // update the text in the footer
            footer.populate(ImageCarouselComponent.this.excerpt);

            JPanel contentPane = getContentPane();

            // Centered horizontally within the content pane.
            footer.setAlignmentX(0.5f);

            switch (imageType) {

                case 0: {
                    // A swipe while open can bind an excerpt without an image, or none at all;
                    // the label is then cleared.
                    if (ImageCarouselComponent.this.excerpt == null || ImageCarouselComponent.this.excerpt.icon == null) {
                        LOG.warning("Excerpt or excerpt image is null");
                        fullScreenLabel.setIcon(null);
                        break;
                    }
                    // Scaled to the full-screen area rather than the card's dialogSize.
                    ImageIcon image = scaleImage(ImageCarouselComponent.this.excerpt.icon, contentSize);
                    if (image == null) {
                        LOG.warning("Failed to render image with id: " + ImageCarouselComponent.this.excerpt.record.imageId);
                        MetricUtil.getInstance().countEvent("FullScreenImageDialog", "Mobi7RenderError");
                        // A render failure puts a new error layout in the center region.
                        contentPane.add(new ErrorMessageLayout(ImageCarouselComponent.this.context), BorderLayout.CENTER);
                    } else {
                        fullScreenLabel.setIcon(image);
                    }
                    break;
                }

                case 1:
                case 4:
                    break;
            }

            // The repaint makes the native paths redraw with the new excerpt.
            repaint();
        }

        @Override
        public void paint(Graphics g) {
            super.paint(g);
            switch (imageType) {
                case 0:
                    break;

                case 1:
                case 4:
                    if (ImageCarouselComponent.this.excerpt == null) {
                        break;
                    }
                    // Native drawing uses screen coordinates, shifted down by the title bar height
                    // so the image starts below it.
                    int gx = (int)getLocationOnScreen().getX();
                    int gy = (int)(getLocationOnScreen().getY() + titlePanel.getPreferredSize().height);
                    // Success makes double tap close the dialog; failure draws the error text by
                    // hand, because no Swing error panel covers this area.
                    if (drawNativeImage(getFrame(), contentSize, gx, gy)) {
                        ActionUtil.bindRepaintingAction(this, (AbstractAction)getCloseAction(),
                                "doubleTap", false, true);
                    } else {
                        // the image couldn't be rendered, inform the user
                        int padding = ImageCarouselComponent.this.context.getResources().getPixels("xray.margin.medium");
                        Font messageFont = ImageCarouselComponent.this.context.getResources().getFont("xray.error.message.font");
                        String message = ImageCarouselComponent.this.context.getResources().getString("xray.error.message");
                        FontMetrics fontMetrics = this.getFontMetrics(messageFont);
                        // The message is centered in the image area inset by padding on every
                        // side; a 600x600 area with 20 pixels of padding gives a 560x560 box at
                        // (gx+20, gy+20).
                        XraySwingUtilities.drawCenteredText((Graphics2D)g, message, messageFont, fontMetrics,
                                gx + padding, gy + padding, contentSize.width - 2 * padding, contentSize.height - 2 * padding);
                    }
                    break;
            }
        }

        @Override
        public void onPowerStateChanged(PowerManagementStateEvent event) {
            // Close full screen dialog when the device goes into screen saver mode
            if ("goingToScreenSaver" == event.getState()) {
                closeDialog();
            }
        }

        /**
         * Unregisters from the power service before closing, so state events stop reaching the
         * closed dialog.
         */
        @Override
        public void closeDialog() {
            if (powerService != null) {
                powerService.removeStateListener(this);
            }
            super.closeDialog();
        }
    }

    /**
     * Card footer with a goto-location button row above a caption wrapped to textWidth.
     */
    private class ImageFooterComponent extends CarouselComponent.FooterComponent
    {
        private final Context context;
        private JLabel captionLabel;
        /**
         * Last excerpt passed to populate; the goto action reads it, so clearing it disables
         * navigation.
         */
        private DisplayableExcerpt excerpt;
        /**
         * Wrap width for the caption; it is set by updateTextWidth at the end of the constructor,
         * and subclasses can override that.
         */
        protected int textWidth;
        protected final JButton gotoButton;
        private final boolean framed;

        public ImageFooterComponent(Context context, boolean framed)
        {
            // Footer height comes from a resource key picked by framed.
            super(context.getResources().getInt(framed ?
                    "xray.image.caption.footer.height" : "xray.framed.image.caption.footer.height"));
            this.context = context;
            this.framed = framed;

            // the caption label
            captionLabel = new JLabel();
            captionLabel.setFont(context.getResources().getFont("footer.font"));
            captionLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, context.getResources().getPixels("xray.margin.small"), 0));
            captionLabel.setName("Image_Caption");

            // go to link on a separate line
            gotoButton = new JButton(createGotoAction());
            gotoButton.setAlignmentX(0f);
            gotoButton.setFont(context.getResources().getFont("footer.font"));
            gotoButton.setName("Image_Goto_Button");

            // panel holding the go to link
            JPanel gotoLinkPanel = new StretchyBoxPanel(BoxLayout.X_AXIS);
            gotoLinkPanel.add(gotoButton);
            gotoLinkPanel.add(Box.createHorizontalGlue());
            gotoLinkPanel.setBorder(BorderFactory.createEmptyBorder(
                    context.getResources().getPixels("xray.margin.small"), 0, 0, 0));

            // give the button a compound border: an empty margin around a thin zero inset border
            int margin = context.getResources().getPixels("xray.margin.small");
            // The empty margin wraps the thin border, so the spacing sits outside the visible
            // line.
            Border zeroInsetBorder = XrayBorderFactory.createThinZeroInsetBorder(context);
            Border buttonEmptyBorder = BorderFactory.createEmptyBorder(margin, 0, margin, 0);
            gotoButton.setBorder(BorderFactory.createCompoundBorder(buttonEmptyBorder, zeroInsetBorder));

            // lay out the components
            this.add(gotoLinkPanel);
            this.add(captionLabel);
            // Runs last, after borders are set, because the dialog override reads this component's
            // border insets.
            updateTextWidth();
        }

        @Override
        public void populate(DisplayableExcerpt d)
        {
            // Stored before branching, so a null excerpt also leaves the goto action inert.
            excerpt = d;
            if (d == null) {
                clearFields();
            } else {
                populateFields();
            }
        }

        /**
         * Populates the labels with the currently bound excerpt.
         */
        private void populateFields()
        {
            // update the goto text and button
            gotoButton.setText(excerpt.locationLabel);
            gotoButton.setEnabled(true);

            // update the caption
            String excerptText = excerpt.text;
            if (StringUtils.isNullOrEmpty(excerptText)) {
                captionLabel.setText("");
            } else {
                // Wrapped to textWidth using the label's own font metrics, with a line cap from a
                // resource key picked by framed.
                String modifiedText = XrayStringUtil.wrapText(captionLabel.getFontMetrics(captionLabel.getFont()),
                        excerptText, context.getResources().getInt(framed ?
                                "xray.image.caption.max.lines" : "xray.framed.image.max.lines"), textWidth);
                captionLabel.setText(modifiedText);
            }
        }

        /**
         * Clears out the labels.
         */
        private void clearFields()
        {
            gotoButton.setText("");
            // Disabled so that an unbound footer offers no navigation.
            gotoButton.setEnabled(false);
            captionLabel.setText("");
        }

        /**
         * Navigates to the goto position of the footer's own bound excerpt.
         */
        public AbstractAction createGotoAction()
        {
            return new AbstractAction()
            {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    // if this component is unbound, just ignore the event, we really
                    // shouldn't be getting this event at this point
                    if (excerpt == null) {
                        return;
                    }

                    // go to the appropriate location within the document
                    ReadingStreams.recordAction("XrayCard_Image", "GoToBookLocation");
                    context.getMetricsRecorder().record(XrayMetric.goTo().goToLocation());
                    Xray.sdkUtil.navigateTo(context, excerpt.record.gotoPosition);
                }
            };
        }

        /**
         * With dialog bounds 600 wide and an arrow panel width of 50, captions wrap at 600 - 2*50
         * = 500.
         */
        public void updateTextWidth() {
            // Don't include panel insets and border insets for text width.
            textWidth = context.getResources().getRectangle("dialog.bounds").width
                    - 2 * context.getResources().getPixels("xray.arrow.panel.width");
        }
    }
}
