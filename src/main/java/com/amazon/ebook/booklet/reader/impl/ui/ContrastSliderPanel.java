/*
 * Builds a horizontal contrast slider panel for the reader and keeps it in step with the reader's
 * contrast setting. The constructor only stores the reader UI and loads the resource bundle.
 * buildPanel must run before setSliderValue, because buildPanel creates the slider that
 * setSliderValue moves. The two mapping methods translate between contrast settings 2..-2 and
 * slider positions 0..4. The slider's change listener uses the reverse mapping to push user moves
 * back into the reader, repaint it and refresh the minus and plus button labels.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.impl.ReaderUIImpl;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.AccessibleUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ContrastSliderPanel {
    private ResourceBundle resourceBundle;
    private int[] contrastValues;
    private JSlider contrastSlider;
    private static final Log LOG;
    private ReaderUIImpl readerUI;
    
    static {
        LOG = Log.getLogger("ContrastSliderPanel");
    }
    
    /**
     * The reader UI is kept so the panel can read and write contrast and repaint the reader's main
     * component after a change.
     */
    public ContrastSliderPanel(final ReaderUIImpl readerUI) {
        this.readerUI = readerUI;
        this.resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
    }
    
    // Maps a contrast setting (2..-2) to a slider position (0..4).
    public int toSliderPosition(final int contrastSetting) {
        final int sliderPosition = 3;
        int sliderPosition2;
        switch (contrastSetting) {
            case 2: {
                sliderPosition2 = 0;
                break;
            }
            case 1: {
                sliderPosition2 = 1;
                break;
            }
            case 0: {
                sliderPosition2 = 2;
                break;
            }
            case -1: {
                sliderPosition2 = 3;
                break;
            }
            case -2: {
                sliderPosition2 = 4;
                break;
            }
            // Any setting outside 2..-2, for example 5, falls back to the middle position 2.
            default: {
                sliderPosition2 = 2;
                break;
            }
        }
        return sliderPosition2;
    }
    
    /**
     * Valid only after buildPanel has created contrastSlider. If the position actually changes,
     * the slider's listener runs, and it writes back to the reader only when the mapped setting
     * differs from the current contrast.
     */
    public void setSliderValue(final int contrastSetting) {
        final int sliderValue = this.toSliderPosition(contrastSetting);
        this.contrastSlider.setValue(sliderValue);
    }
    
    // Maps a slider position (0..4) back to a contrast setting (2..-2).
    private int toContrastSetting(final int sliderValue) {
        final int n = -1;
        int userSetting = 0;
        switch (sliderValue) {
            case 4: {
                userSetting = -2;
                break;
            }
            case 3: {
                userSetting = n;
                break;
            }
            case 2: {
                userSetting = 0;
                break;
            }
            case 1: {
                userSetting = 1;
                break;
            }
            case 0: {
                userSetting = 2;
                break;
            }
            // Because n is fixed at -1, the test n > -2 holds, so any position outside 0..4 yields
            // -2; for example, position 5 with a six-entry value list.
            default: {
                if (n > -2) {
                    userSetting = -2;
                    break;
                }
                if (n < 2) {
                    userSetting = 2;
                    break;
                }
                userSetting = n;
                break;
            }
        }
        return userSetting;
    }
    
    public JPanel buildPanel() {
        final JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder((Border)this.resourceBundle.getObject("pdfconrast.panel.border"));
        panel.setPreferredSize((Dimension)this.resourceBundle.getObject("pdfconrast.panel.size"));
        // Only the length of this list is used: it sets the slider maximum, so a five-entry list
        // gives positions 0..4, which matches the mapping methods.
        this.contrastValues = (int[])this.resourceBundle.getObject("font.contrast.value.list");
        // The starting position comes from the reader's current contrast. The slider created next
        // is horizontal (orientation 0) and ranges from 0 to the list length minus one.
        final int sliderValue = this.toSliderPosition(this.readerUI.getContrast());
        (this.contrastSlider = new JSlider(0, 0, this.contrastValues.length - 1, sliderValue)).setName("Font_Contrast_Slider");
        AccessibleUtils.addAccessDataEntry(this.contrastSlider, "aria-label", this.resourceBundle.getString("Contrast.label.accessibility"));
        panel.add(this.contrastSlider, "Center");
        final Insets insets = (Insets)this.resourceBundle.getObject("font.minusPlus.border.insets");
        // The minus button gets step -1 and the plus button step 1, both tied to this slider. They
        // share the insets and font from the bundle.
        final SliderMinusPlusButton minusButton = new SliderMinusPlusButton(this.resourceBundle.getString("font.minus.button.text"), insets, -1, this.contrastSlider);
        minusButton.setFont((Font)this.resourceBundle.getObject("font.minusPlus.button.font"));
        panel.add(minusButton, "West");
        minusButton.setName("Font_Contrast_Minus");
        // The spoken label joins the minus text, the current slider position, the "of" text and
        // the maximum; for a five-entry list at position 2 it reports 2 of 4.
        AccessibleUtils.addAccessDataEntry(minusButton, "aria-label", this.resourceBundle.getString("Contrast.minus.button.accessibility") + this.contrastSlider.getValue() + this.resourceBundle.getString("font.button.accessibility.of") + this.contrastSlider.getMaximum());
        final SliderMinusPlusButton plusButton = new SliderMinusPlusButton(this.resourceBundle.getString("font.plus.button.text"), insets, 1, this.contrastSlider);
        plusButton.setFont((Font)this.resourceBundle.getObject("font.minusPlus.button.font"));
        panel.add(plusButton, "East");
        AccessibleUtils.addAccessDataEntry(plusButton, "aria-label", this.resourceBundle.getString("Contrast.plus.button.accessibility") + this.contrastSlider.getValue() + this.resourceBundle.getString("font.button.accessibility.of") + this.contrastSlider.getMaximum());
        plusButton.setName("Font_Contrast_Plus");
        // Registered after both buttons exist, because the listener rewrites their labels.
        this.contrastSlider.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(final ChangeEvent e) {
                final JSlider slider = (JSlider)e.getSource();
                // Events fired while the user is still dragging are skipped, so the reader is
                // updated once per settled position.
                if (!slider.getValueIsAdjusting()) {
                    final int sliderValue = slider.getValue();
                    final int contrastSetting = ContrastSliderPanel.this.toContrastSetting(sliderValue);
                    // Writing, repainting and relabeling happen only when the mapped setting
                    // differs from the reader's contrast, so a move that lands on the current
                    // setting leaves the button labels unchanged.
                    if (contrastSetting != ContrastSliderPanel.this.readerUI.getContrast()) {
                        ContrastSliderPanel.this.readerUI.setContrast(contrastSetting);
                        ContrastSliderPanel.this.readerUI.getMainComponent().repaint();
                        // The labels report the slider position, not the contrast setting; for
                        // example, setting -1 is announced as 3.
                        AccessibleUtils.addAccessDataEntry(minusButton, "aria-label", ContrastSliderPanel.this.resourceBundle.getString("Contrast.minus.button.accessibility") + ContrastSliderPanel.this.contrastSlider.getValue() + ContrastSliderPanel.this.resourceBundle.getString("font.button.accessibility.of") + ContrastSliderPanel.this.contrastSlider.getMaximum());
                        AccessibleUtils.addAccessDataEntry(plusButton, "aria-label", ContrastSliderPanel.this.resourceBundle.getString("Contrast.plus.button.accessibility") + ContrastSliderPanel.this.contrastSlider.getValue() + ContrastSliderPanel.this.resourceBundle.getString("font.button.accessibility.of") + ContrastSliderPanel.this.contrastSlider.getMaximum());
                    }
                }
            }
        });
        // The default GridLayout puts the three captions in one row of equal cells, aligned left,
        // center and right (2, 0, 4). Position 0, which is setting 2, therefore lies under the
        // lightest caption.
        final GridLayout gridLayout = new GridLayout();
        final JPanel labels = new JPanel(gridLayout);
        final JLabel lightestLabel = new JLabel(this.resourceBundle.getString("pdf.lightest.text"), 2);
        lightestLabel.setFont((Font)this.resourceBundle.getObject("pdf.contrast.text.font"));
        labels.add(lightestLabel);
        final JLabel normalLabel = new JLabel(this.resourceBundle.getString("pdf.normal.text"), 0);
        normalLabel.setFont((Font)this.resourceBundle.getObject("pdf.contrast.text.font"));
        labels.add(normalLabel);
        final JLabel darkestLabel = new JLabel(this.resourceBundle.getString("pdf.darkest.text"), 4);
        darkestLabel.setFont((Font)this.resourceBundle.getObject("pdf.contrast.text.font"));
        labels.add(darkestLabel);
        panel.add(labels, "South");
        return panel;
    }
}
