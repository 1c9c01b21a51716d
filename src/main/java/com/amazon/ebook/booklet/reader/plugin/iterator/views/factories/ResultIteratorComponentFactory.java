/*
 * Builds the Swing pieces of the search result iterator: two image buttons and three
 * bottom-aligned labels, each tied by a mouse listener to one IteratorController call. Every
 * factory method loads the same resource bundle afresh and reads its images, borders, scales and
 * text by the key constants declared here. Both buttons go through one private helper, so they
 * differ only in their images, name and the controller call on click. The three labels also report
 * a metric through the static recorder when one is set, in the order noted at each listener.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.views.factories;

import com.amazon.ebook.booklet.reader.impl.ui.XORableButtonPanel;
import com.amazon.ebook.booklet.reader.plugin.iterator.controller.IteratorController;
import com.amazon.ebook.booklet.reader.plugin.iterator.metrics.IteratorMetricsRecorder;
import com.amazon.ebook.booklet.reader.plugin.iterator.views.ExtendedClickAreaButtonPanel;
import com.amazon.ebook.util.log.Log;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Optional;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * Factory to generate the buttons and labels for the search result iterator.
 * 
 */
public enum ResultIteratorComponentFactory {
    /**
     * Single-instance enum. Its only mutable state is the static recorder, shared by every
     * component it creates.
     */
    INSTANCE;

    /**
     * Bundle keys for the east button: its image, the image used as its disabled icon, and its
     * border, read in that order-independent way by createEastButton.
     */
    public final static String ITERATOR_RESULT_EAST_IMAGE_KEY_NAME = "result.east.img";
    public final static String ITERATOR_RESULT_EAST_IMAGE_XOR_KEY_NAME = "result.east.xor.img";
    public final static String ITERATOR_RESULT_EAST_IMAGE_DIMENSION_KEY_NAME = "result.east.img.border";

    public static final String ITERATOR_RESULT_WEST_IMAGE_KEY_NAME = "result.west.img";
    /**
     * These two scale keys are shared by both buttons, so east and west always get the same
     * click-area scaling.
     */
    public static final String ITERATOR_NAVIGATE_BUTTON_CLICK_AREA_HEIGHT_SCALE = "button.click.area.height.scale";
    public static final String ITERATOR_NAVIGATE_BUTTON_CLICK_AREA_WIDTH_SCALE = "button.click.area.width.scale";
    public static final String ITERATOR_RESULT_WEST_IMAGE_XOR_KEY_NAME = "result.west.xor.img";
    public static final String ITERATOR_RESULT_WEST_IMAGE_DIMENSION_KEY_NAME = "result.west.img.border";
    /**
     * Set with setName on the button panels, not on the inner labels.
     */
    public final static String EAST_BUTTON_NAME = "IteratorEastButton";
    public final static String WEST_BUTTON_NAME = "IteratorWestButton";
    public static final String ITERATOR_RESULT_FORMAT_KEY_NAME = "result.text";
    public final static String ITERATOR_GO_BACK_TO_PAGE_LONG_KEY_NAME = "goback.page.text.long";
    public final static String ITERATOR_GO_BACK_TO_PAGE_SHORT_KEY_NAME = "goback.page.text.short";
    public final static String ITERATOR_GO_BACK_TO_LOCATION_KEY_NAME = "goback.location.text";
    /**
     * Despite the name, this border is read by all three label factories, not only the go-back
     * one.
     */
    public final static String GO_BACK_BORDER_KEY_NAME = "goback.border";
    public static final String PROGRESS_LABEL_NAME = "IteratorProgressLabel";
    public static final String GO_BACK_LABEL_NAME = "GoBackLabel";

    public final static String READ_HERE_LABEL = "ReadHere";
    public static final String READ_HERE_TEXT_KEY_NAME = "read.here";

    /**
     * Logs only the button factories' failures; the label factories log nothing.
     */
    private static final Log LOG = Log.tm(ResultIteratorComponentFactory.class.getName());

    /**
     * Set by IteratorPlugin at start. While empty, clicks still drive the controller but record no
     * metric.
     */
    public static Optional<IteratorMetricsRecorder> iteratorMetricsRecorder = Optional.empty();

    /**
     * Wraps the icon in a label centred in a BorderLayout panel. A null border or dim leaves the
     * label's own. The two scales go unchanged to ExtendedClickAreaButtonPanel.
     */
    private XORableButtonPanel createButtonPanel(
            final ImageIcon image, final ImageIcon disabledImage, final Border border,
            final String name, final MouseAdapter listener, final Dimension dim,
            final double buttonClickAreaWidthScale, final double buttonClickAreaHeightScale) {

        final XORableButtonPanel panel = new ExtendedClickAreaButtonPanel(
                buttonClickAreaWidthScale, buttonClickAreaHeightScale);
        // Set on every button panel alike; no factory method here changes it afterwards.
        panel.setDelay(50);
        final JLabel label = new JLabel(image);
        // The second image read from the bundle becomes the disabled icon, so it shows whenever
        // the label is disabled.
        label.setDisabledIcon(disabledImage);
        if (border != null) {
            label.setBorder(border);
        }
        panel.setLayout(new BorderLayout());
        panel.add(label, BorderLayout.CENTER);
        // Both callers in this enum pass null for dim, so for them the label keeps whatever size
        // layout gives it.
        if (dim != null) {
            label.setSize(dim);
        }
        panel.setName(name);
        // The listener is attached to the panel rather than to the inner label.
        panel.addMouseListener(listener);
        return panel;
    }

    public JLabel createReadHereLabel(final IteratorController<?> controller) {
        // This lookup sits outside any try, so a missing bundle throws MissingResourceException
        // straight to the caller, unlike the button factories, which wrap it.
        final ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.iterator.resources.SearchResultIteratorPanelResources");
        final JLabel label = new JLabel();
        label.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(final MouseEvent clickEvent) {
                // Only the primary button acts. Closing happens before the metric is recorded, the
                // reverse of the progress and go-back labels.
                if (MouseEvent.BUTTON1 == clickEvent.getButton()) {
                    controller.close();
                    iteratorMetricsRecorder.ifPresent(IteratorMetricsRecorder::FT);
                }
            }
        });
        // Set before the text and border are read, so a failing lookup below leaves this name
        // already set on a label that is never returned.
        label.setName(READ_HERE_LABEL);
        // A missing key throws MissingResourceException. The border entry must be a Border, or the
        // cast fails.
        label.setText(bundle.getString(READ_HERE_TEXT_KEY_NAME));
        label.setVerticalAlignment(SwingConstants.BOTTOM);
        label.setBorder((Border) bundle.getObject(GO_BACK_BORDER_KEY_NAME));
        return label;
    }

    /**
     * Any missing or mistyped bundle entry is logged and rethrown unchecked, so no half-built
     * button is returned.
     */
    public XORableButtonPanel createEastButton(final IteratorController<?> controller) {
        try {
            // Any failure from here to the return, including a missing key or a ClassCastException
            // on a wrong entry type, reaches the catch below.
            final ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.iterator.resources.SearchResultIteratorPanelResources");
            final Border imageBorder = (Border) bundle.getObject(ITERATOR_RESULT_EAST_IMAGE_DIMENSION_KEY_NAME);
            final ImageIcon eastImage = (ImageIcon) bundle.getObject(ITERATOR_RESULT_EAST_IMAGE_KEY_NAME);
            final ImageIcon eastDisabledImage = (ImageIcon) bundle.getObject(ITERATOR_RESULT_EAST_IMAGE_XOR_KEY_NAME);
            // Both scales must be stored as Double; they are unboxed into the double parameters.
            final Double buttonClickAreaHeightScale = (Double) bundle.getObject(ITERATOR_NAVIGATE_BUTTON_CLICK_AREA_HEIGHT_SCALE);
            final Double buttonClickAreaWidthScale = (Double) bundle.getObject(ITERATOR_NAVIGATE_BUTTON_CLICK_AREA_WIDTH_SCALE);
            // Height is read first but width is passed first, matching the helper's parameter
            // order; swapping them would scale the click area on the wrong axes.
            return createButtonPanel(eastImage, eastDisabledImage, imageBorder, EAST_BUTTON_NAME,
                    new MouseAdapter() {
                        @Override
                        public void mouseClicked(final MouseEvent clickEvent) {
                            // No button check here: any mouse button moves the iterator, unlike
                            // the labels, which act only on BUTTON1.
                            controller.afc();
                        }
                    }, null, buttonClickAreaWidthScale, buttonClickAreaHeightScale);
        } catch (final Exception e) {
            // The original exception travels as the cause of the unchecked one, so callers can
            // still inspect it.
            LOG.error("Encountered exception while attempting to create Button", e);
            throw new RuntimeException(e);
        }

    }

    /**
     * Same as createEastButton but with the west images; a click calls afd() instead of afc().
     */
    public XORableButtonPanel createWestButton(final IteratorController<?> controller) {
        try {
            final ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.iterator.resources.SearchResultIteratorPanelResources");
            final Border imageBorder = (Border) bundle.getObject(ITERATOR_RESULT_WEST_IMAGE_DIMENSION_KEY_NAME);
            final ImageIcon westImage = (ImageIcon) bundle.getObject(ITERATOR_RESULT_WEST_IMAGE_KEY_NAME);
            final ImageIcon westDisabledImage = (ImageIcon) bundle.getObject(ITERATOR_RESULT_WEST_IMAGE_XOR_KEY_NAME);
            final Double buttonClickAreaHeightScale = (Double) bundle.getObject(ITERATOR_NAVIGATE_BUTTON_CLICK_AREA_HEIGHT_SCALE);
            final Double buttonClickAreaWidthScale = (Double) bundle.getObject(ITERATOR_NAVIGATE_BUTTON_CLICK_AREA_WIDTH_SCALE);
            // Same argument order as the east button: width scale, then height scale, with null
            // for dim.
            return createButtonPanel(westImage, westDisabledImage, imageBorder, WEST_BUTTON_NAME,
                    new MouseAdapter() {
                        @Override
                        public void mouseClicked(final MouseEvent clickEvent) {
                            // As with the east button, any mouse button triggers this call.
                            controller.afd();
                        }
                    }, null, buttonClickAreaWidthScale, buttonClickAreaHeightScale);
        } catch (final Exception e) {
            LOG.error("Encountered exception while attempting to create Button", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Created without text. Only the name, alignment and go-back border are set here.
     */
    public JLabel createProgressLabel(final IteratorController<?> controller) {
        // Outside any try, so a missing bundle or key here throws to the caller unwrapped and
        // unlogged.
        final ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.iterator.resources.SearchResultIteratorPanelResources");
        final JLabel label = new JLabel();
        label.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(final MouseEvent clickEvent) {
                if (MouseEvent.BUTTON1 == clickEvent.getButton()) {
                    // The metric is recorded first, then the controller acts.
                    iteratorMetricsRecorder.ifPresent(IteratorMetricsRecorder::afV);
                    // Runs even when no recorder is set; only the metric is skipped.
                    controller.afe();
                }
            }
        });
        label.setName(PROGRESS_LABEL_NAME);
        label.setVerticalAlignment(SwingConstants.BOTTOM);
        // A wrong entry type under the go-back key makes this cast throw, and the label with its
        // listener is discarded.
        label.setBorder((Border) bundle.getObject(GO_BACK_BORDER_KEY_NAME));
        return label;
    }

    /**
     * Created without text. It shares the go-back border with the other labels.
     */
    public JLabel createGoBackLabel(final IteratorController<?> controller) {
        // The bundle is fetched on each call rather than held in the enum instance.
        final ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.iterator.resources.SearchResultIteratorPanelResources");
        final JLabel label = new JLabel();
        label.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(final MouseEvent clickEvent) {
                if (MouseEvent.BUTTON1 == clickEvent.getButton()) {
                    // Metric first, then the controller call, the same order as the progress label
                    // and the opposite of the read-here label.
                    iteratorMetricsRecorder.ifPresent(IteratorMetricsRecorder::afW);
                    controller.aff();
                }
            }
        });
        // The name set here is the only thing besides the border that tells this label apart from
        // the progress label, since neither gets text in this factory.
        label.setName(GO_BACK_LABEL_NAME);
        label.setVerticalAlignment(SwingConstants.BOTTOM);
        label.setBorder((Border) bundle.getObject(GO_BACK_BORDER_KEY_NAME));
        return label;
    }
}
