/*
 * Builds the horizontal font size control, made of a minus button, a labelled JSlider and a plus
 * button, and applies slider moves straight to the reader. The slider holds the zero-based font
 * index plus one, so every read subtracts one and every write adds one. buildPanel must run before
 * setSizeIndex or addSizeChangeListener, because only buildPanel creates the slider. On a settled
 * change, the listener updates the buttons' accessibility labels, sets the new size, repaints the
 * main panel and publishes the size.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.ui.font.FontReadingStreamsPublisher;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.AccessibleUtils;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A slider panel for font sizes. The range and default come from the reader resources.
 */
public class FontSizeSliderPanel {

    /**
     * Null until buildPanel runs, and each call to buildPanel replaces it with a new slider.
     */
    private JSlider slider;
    private static final Log LOG = Log.getLogger("FontSizeSliderPanel");
    private final ReaderSDKImpl readerSdk;
    private final ReaderUI readerUI;

    /**
     * Creates an instance of the panel.
     */
    public FontSizeSliderPanel(ReaderSDKImpl readerSdk, ReaderUI readerUI) {
        this.readerSdk = readerSdk;
        this.readerUI = readerUI;
    }

    /**
     * Sets font size slider to final size.
     */
    public void setSizeIndex(int sizeIndex) {
        // Shifts the zero-based index to the slider's one-based scale, so index 2 puts the thumb
        // on label 3. If this moves the thumb, the change listeners run, and the one added in
        // buildPanel skips reapplying when the index already matches the reader's size.
        slider.setValue(sizeIndex + 1);
    }

    public void addSizeChangeListener(ChangeListener listener) {
        // Listeners go straight onto the slider, so they hear every change, including drag updates
        // and the moves made by setSizeIndex.
        slider.addChangeListener(listener);
    }

    /**
     * Builds and returns a JPanel with the font size slider and its minus and plus buttons.
     */
    public JPanel buildPanel(final boolean edit) {
        // The bundle is looked up again on every build, and every range, size, icon and string
        // below comes from it.
        final ResourceBundle resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");

        final JPanel sizeControl = new JPanel();
        sizeControl.setLayout(new BoxLayout(sizeControl, BoxLayout.X_AXIS));
        final Border border = (Border) resourceBundle.getObject("font.size.slider.panel.border");
        sizeControl.setBorder(border);

        // One-based slider value for the current size, so a reader size of 4 gives 5.
        final int currentFontSize = readerUI.getFontSize() + 1;

        // The range runs from 0 to the level count, one more position than there are sizes. When
        // the computed value is negative, the resource default index plus one is used instead.
        slider = new JSlider(JSlider.HORIZONTAL, 0,
                             (Integer) resourceBundle.getObject("font.size.slider.levels"),
                             (currentFontSize < 0) ? (((Integer) resourceBundle.getObject("font.menu.size.default")) + 1) : currentFontSize);
        slider.putClientProperty("slider.kindle.look4", Boolean.TRUE);
        // Paint the size labels
        slider.setPaintLabels(true);
        // Limit height to slider
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Width is capped at the screen width and height at the resource slider height. The panel
        // copies this cap so that a vertical BoxLayout parent does not stretch it taller.
        slider.setMaximumSize(new Dimension(screenSize.width,
                ((Integer) resourceBundle.getObject("font.slider.height"))));
        sizeControl.setMaximumSize(slider.getMaximumSize());

        Dictionary<Integer, JLabel> labels = new Hashtable<Integer, JLabel>();
        // Labels cover positions 1 to the maximum, each showing its own number. With 8 levels,
        // positions 1 to 8 read 1 to 8 and position 0 stays unlabelled.
        for (int i = slider.getMinimum(); i < slider.getMaximum(); i++) {
            final Integer index = i + 1;
            final JLabel label = new JLabel(index.toString());
            label.setFont((Font)resourceBundle.getObject("font.slider.text.font"));
            label.setVerticalAlignment(SwingConstants.CENTER);
            label.setPreferredSize((Dimension)resourceBundle.getObject("font.slider.label.size"));
            labels.put(index, label);
        }
        slider.setLabelTable(labels);
        final JLabel sliderLabel;
        // Only the non-edit form gets a leading text label. FontResizeDialog builds with edit
        // true, so it shows just the buttons and the slider.
        if (!edit) {
            sliderLabel = new JLabel( resourceBundle.getString("font.size.label"));
            sliderLabel.setFont((Font) resourceBundle.getObject("font.menu.slider.label.font"));
            sliderLabel.setHorizontalAlignment(SwingConstants.LEFT);
            sliderLabel.setVerticalAlignment(SwingConstants.CENTER);
            sliderLabel.setPreferredSize((Dimension) resourceBundle.getObject("font.boldandsize.label.size"));
            sliderLabel.setMaximumSize((Dimension) resourceBundle.getObject("font.boldandsize.label.size"));
            sliderLabel.setMinimumSize((Dimension) resourceBundle.getObject("font.boldandsize.label.size"));
            sizeControl.add(sliderLabel);
        }
        final ImageIcon down = (ImageIcon)resourceBundle.getObject("font.minus.button.icon");
        final ImageIcon downActive = (ImageIcon)resourceBundle.getObject("font.minus.button.icon.disabled");
        final ImageIcon downGlowed = (ImageIcon)resourceBundle.getObject("font.minus.button.icon.pressed");
        final Dimension size = (Dimension)resourceBundle.getObject("font.minusPlus.button.size");
        SliderMinusPlusButton minusButton = new SliderMinusPlusButton(down, downActive, downGlowed, size, -1, slider);
        minusButton.setName("Font_Size_Minus");
        sizeControl.add(minusButton);
        // The first accessibility text embeds the one-based current size and the slider maximum,
        // for example size 5 of 8 levels.
        AccessibleUtils.addAccessDataEntry(minusButton, "aria-label",
                resourceBundle.getString("font.size.minus.button.accessibility") +
                currentFontSize +
                resourceBundle.getString("font.button.accessibility.of") +
                slider.getMaximum());

        slider.setName("Font_Size_Slider");
        AccessibleUtils.addAccessDataEntry(slider, "aria-label",
                                           resourceBundle.getString("font.size.label.accessibility"));

        sizeControl.add(slider);

        final ImageIcon up = (ImageIcon)resourceBundle.getObject("font.plus.button.icon");
        final ImageIcon upActive = (ImageIcon)resourceBundle.getObject("font.plus.button.icon.disabled");
        final ImageIcon upGlowed = (ImageIcon)resourceBundle.getObject("font.plus.button.icon.pressed");

        SliderMinusPlusButton plusButton = new SliderMinusPlusButton(up, upActive, upGlowed, size, 1, slider);
        plusButton.setName("Font_Size_Plus");
        sizeControl.add(plusButton);

        AccessibleUtils.addAccessDataEntry(plusButton, "aria-label",
                                           resourceBundle.getString("font.size.plus.button.accessibility") +
                                           currentFontSize +
                                           resourceBundle.getString("font.button.accessibility.of") +
                                           slider.getMaximum());

        slider.addChangeListener(new ChangeListener () {
            public void stateChanged (final ChangeEvent e) {
                final JSlider source = (JSlider)e.getSource();
                // On Drag, do not respond to the value yet
                if (!source.getValueIsAdjusting()) {
                    int index = source.getValue();
                    // Value 0 is moved up to 1
                    if (index == 0) {
                        source.setValue(1);
                    } else {
                        // Other positions drop by one, so position 3 becomes index 2.
                        index--;
                    }
                    // Skips the work when the index already matches, which covers the echo from
                    // setSizeIndex and the nested call above.
                    if (index != readerUI.getFontSize()) {
                        if (Log.isDebugEnabled()) {
                            LOG.debug("FONTMENU - Changed size index = " + (index) + " was = " + (readerUI.getFontSize()) + " bounds = " + source.getBounds());
                        }

                        AccessibleUtils.addAccessDataEntry(minusButton, "aria-label",
                                                           resourceBundle.getString("font.size.minus.button.accessibility") +
                                                           (index + 1) +
                                                           resourceBundle.getString("font.button.accessibility.of") +
                                                           slider.getMaximum());
                        AccessibleUtils.addAccessDataEntry(plusButton, "aria-label",
                                                           resourceBundle.getString("font.size.plus.button.accessibility") +
                                                           (index + 1) +
                                                           resourceBundle.getString("font.button.accessibility.of") +
                                                           slider.getMaximum());
                        // Passes true, the same flag FontResizeDialog uses for its delayed full
                        // relayout, then repaints the main panel so the new layout shows.
                        readerUI.setFontSize2(index, true);
                        readerUI.getMainPanel().repaint();
                        FontReadingStreamsPublisher fontPublisher = new FontReadingStreamsPublisher(readerSdk, readerUI);
                        if (fontPublisher != null) {
                            fontPublisher.publishFontSize(true);
                        }
                    }
                }
            }
        });

        return sizeControl;
    }
}
