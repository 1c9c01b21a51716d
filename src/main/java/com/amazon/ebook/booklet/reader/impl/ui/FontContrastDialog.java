/*
 * Shows a dialog with a contrast slider and lighter and darker step buttons, and applies the
 * chosen level to the reader. The constructor loads the resources and builds the whole UI once.
 * Each time the dialog is posted, directly or through the action from createAction, the slider is
 * first resynced from the reader's current contrast and then the bounds are applied. The slider
 * listener maps the position back to a contrast setting and writes and repaints only when that
 * setting differs. The step buttons move the slider one position per press, and those moves go
 * through the same listener.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.ReaderUIImpl;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.booklet.BookletContext;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class FontContrastDialog extends ReaderKDialog
{
    private ReaderSDKImpl readerSDK;
    private ReaderUIImpl readerUI;
    private ResourceBundle resourceBundle;
    private Rectangle dialogBounds;
    private int[] contrastValues;
    private JSlider contrastSlider;
    private static final Log LOG;
    private static final String KEY_WINDOWID = "FontContrastDialog";
    
    static {
        LOG = Log.getLogger("FontContrastDialog");
    }
    
    /**
     * The bounds are read here but applied only in postDialog. initUI runs last because it reads
     * the resource bundle loaded just before.
     */
    public FontContrastDialog(final ReaderSDKImpl readerSDK, final ReaderUIImpl readerUI) {
        super(null, "dismissible");
        this.readerSDK = readerSDK;
        this.readerUI = readerUI;
        this.resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
        this.dialogBounds = (Rectangle)this.resourceBundle.getObject("font.contrast.panel.size");
        this.initUI();
    }
    
    public String getWindowId() {
        return "FontContrastDialog";
    }
    
    /**
     * The header panel, stacked vertically (axis 1), stays empty. The content goes into the
     * BorderLayout's center slot because no constraint is given.
     */
    private void initUI() {
        this.setTitleBarEnabled(true);
        this.setTitle(this.resourceBundle.getString("font.toggle.contrast"));
        final JPanel panel = this.getContentPane();
        panel.setLayout(new BorderLayout());
        panel.setBorder((Border)this.resourceBundle.getObject("font.menu.panel.border"));
        final JPanel headerPanel = new JPanel();
        headerPanel.setLayout(new BoxLayout(headerPanel, 1));
        headerPanel.setBorder((Border)this.resourceBundle.getObject("font.menu.border.panel"));
        panel.add(headerPanel, "North");
        panel.add(this.buildContent());
    }
    
    // Maps a contrast setting (2..-2) to a slider position (0..4).
    private int toSliderPosition(final int contrastSetting) {
        final int n = 3;
        int sliderPosition = 0;
        switch (contrastSetting) {
            case 2: {
                sliderPosition = 0;
                break;
            }
            case 1: {
                sliderPosition = 1;
                break;
            }
            case 0: {
                sliderPosition = 2;
                break;
            }
            case -1: {
                sliderPosition = 3;
                break;
            }
            case -2: {
                sliderPosition = 4;
                break;
            }
            // Any other setting, such as 3, falls back to the middle position 2.
            default: {
                sliderPosition = 2;
                break;
            }
        }
        return sliderPosition;
    }
    
    /**
     * Rereads the reader's contrast on every posting, because it can change between postings, for
     * example through ContrastSliderPanel. If the new position maps to the contrast the reader
     * already has, the listener writes nothing.
     */
    private void syncSlider() {
        final int sliderValue = this.toSliderPosition(this.readerUI.getContrast());
        this.contrastSlider.setValue(sliderValue);
    }
    
    /**
     * The slider is synced before the dialog is shown, so it opens at the reader's current
     * contrast. The booklet context name is then passed to the parent postDialog.
     */
    @Override
    public void postDialog() {
        this.syncSlider();
        this.setDialogBounds(this.dialogBounds);
        super.postDialog(((BookletContext)this.readerSDK.getBookletContext()).getName());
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
            // Because n is fixed at -1, the test n > -2 holds, so any other position yields -2.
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
    
    private JPanel buildContent() {
        final JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder((Border)this.resourceBundle.getObject("pdfconrast.panel.border"));
        // Only the list length is used, and it sets the slider maximum; five entries give
        // positions 0..4.
        this.contrastValues = (int[])this.resourceBundle.getObject("font.contrast.value.list");
        final int sliderPosition = this.toSliderPosition(this.readerUI.getContrast());
        this.contrastSlider = new JSlider(0, 0, this.contrastValues.length - 1, sliderPosition);
        // The listener is added before the step buttons exist. The buttons only call setValue,
        // which fires this listener whenever the value changes.
        this.contrastSlider.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(final ChangeEvent e) {
                final JSlider slider = (JSlider)e.getSource();
                // Events fired while the thumb is still being dragged are ignored, so contrast is
                // applied once per settled position.
                if (!slider.getValueIsAdjusting()) {
                    final int sliderValue = slider.getValue();
                    final int contrastSetting = FontContrastDialog.this.toContrastSetting(sliderValue);
                    // Skipping an unchanged setting avoids a redundant write and repaint; for
                    // example, when syncSlider sets the position the reader already has.
                    if (contrastSetting != FontContrastDialog.this.readerUI.getContrast()) {
                        FontContrastDialog.this.readerUI.setContrast(contrastSetting);
                        FontContrastDialog.this.readerUI.getMainComponent().repaint();
                    }
                }
            }
        });
        panel.add(this.contrastSlider, "Center");
        final Insets insets = (Insets)this.resourceBundle.getObject("pdf.marker.border.insets");
        // Lighter steps by -1 toward position 0, which sits under the left "lightest" caption.
        // Darker steps by +1 toward the last position on the right.
        final SliderStepButton makeLighterBtn = new SliderStepButton(this.resourceBundle.getString("pdf.makeLighter.text"), insets, -1, this.contrastSlider);
        makeLighterBtn.setFont((Font)this.resourceBundle.getObject("pdf.marker.font"));
        panel.add(makeLighterBtn, "West");
        final SliderStepButton makeDarkerBtn = new SliderStepButton(this.resourceBundle.getString("pdf.makeDarker.text"), insets, 1, this.contrastSlider);
        makeDarkerBtn.setFont((Font)this.resourceBundle.getObject("pdf.marker.font"));
        panel.add(makeDarkerBtn, "East");
        // One row of three captions, aligned left, center and right (2, 0, 4), under the slider's
        // ends and middle.
        final GridLayout gridLayout = new GridLayout();
        final JPanel labels = new JPanel(gridLayout);
        labels.add(new JLabel(this.resourceBundle.getString("pdf.lightest.text"), 2));
        labels.add(new JLabel(this.resourceBundle.getString("pdf.normal.text"), 0));
        labels.add(new JLabel(this.resourceBundle.getString("pdf.darkest.text"), 4));
        panel.add(labels, "South");
        return panel;
    }
    
    /**
     * The action only posts the dialog, so every trigger goes through the sync in postDialog. It
     * returns 100 as its priority and 2 as its type.
     */
    public ReaderAction createAction(final String title) {
        final ReaderAction aReaderAction = new ReaderAction(title) {
            @Override
            public void actionPerformed(final ActionEvent event) {
                FontContrastDialog.this.postDialog();
            }
            
            @Override
            public int getPriority() {
                return 100;
            }
            
            public int getType() {
                return 2;
            }
        };
        aReaderAction.putValue("lab126TestID", "Font_Contrast_Action");
        return aReaderAction;
    }
    
    private class SliderStepButton extends JButton
    {
        public SliderStepButton(final String label, final Insets insets, final int stepValue, final JSlider slider) {
            super(label);
            this.putClientProperty("classic.look", Boolean.TRUE);
            this.setBorder(new EmptyBorder(insets));
            this.setBorderPainted(false);
            this.setHorizontalTextPosition(0);
            this.setVerticalTextPosition(3);
            this.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(final ActionEvent e) {
                    // JSlider clamps the new value to its range, so pressing lighter at position 0
                    // leaves the slider at 0. Because the value does not change, no change event
                    // fires.
                    final int sliderValue = slider.getValue();
                    slider.setValue(sliderValue + stepValue);
                }
            });
        }
    }
}
