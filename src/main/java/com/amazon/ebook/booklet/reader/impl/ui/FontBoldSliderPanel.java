/*
 * Builds a row with a caption, a minus button, a labelled bold-level slider and a plus button, and
 * passes slider changes on to the reader. buildPanel reads the range from the resource bundle and
 * the starting level from the reader UI, replacing an out-of-range level with a default. It
 * creates the components that setBoldValue and setEnabled act on, so those two must only be called
 * afterwards. When a new level settles, the listener updates the button labels, stores the level
 * in the reader UI, repaints, publishes through FontReadingStreamsPublisher and then notifies the
 * reader UI.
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
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class FontBoldSliderPanel {
    private JLabel boldLabel;
    private SliderMinusPlusButton minusButton;
    private JSlider boldSlider;
    private SliderMinusPlusButton plusButton;
    private static final Log LOG;
    private final ReaderSDKImpl readerSDK;
    private final ReaderUI readerUI;
    
    static {
        LOG = Log.getLogger("FontBoldSliderPanel");
    }
    
    /**
     * The SDK is needed only to build the publisher in the change listener. The reader UI is read
     * for the current level and written when the level changes.
     */
    public FontBoldSliderPanel(final ReaderSDKImpl sdk, final ReaderUI ui) {
        this.readerSDK = sdk;
        this.readerUI = ui;
    }
    
    /**
     * Moving the slider fires its change listener, which applies the level to the reader only if
     * it differs from the current one.
     */
    public void setBoldValue(final int index) {
        this.boldSlider.setValue(index);
    }
    
    /**
     * The caption, both buttons and the slider are switched together, so no part of the row stays
     * active alone.
     */
    public void setEnabled(final boolean enabled) {
        this.boldLabel.setEnabled(enabled);
        this.minusButton.setEnabled(enabled);
        this.boldSlider.setEnabled(enabled);
        this.plusButton.setEnabled(enabled);
    }
    
    public JPanel buildPanel() {
        final ResourceBundle res = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
        // The level count serves both as the slider maximum and as the upper bound for the
        // starting-index check.
        final int maxIndex = (Integer)res.getObject("font.bold.slider.levels");
        final JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, 0));
        panel.setBorder((Border)res.getObject("font.bold.slider.panel.border"));
        int index = this.readerUI.getBoldIndex();
        // A stored level outside 0..maxIndex, for example -1 or maxIndex + 1, is logged and
        // replaced by the bundle default, which is not range-checked again.
        if (index < 0 || index > maxIndex) {
            FontBoldSliderPanel.LOG.error("Bold Slider Index out of range = " + index + " Set to default.");
            index = (Integer)res.getObject("font.menu.bold.default");
        }
        this.boldSlider = new JSlider(0, 0, maxIndex, index);
        this.boldSlider.putClientProperty("slider.kindle.look4", Boolean.TRUE);
        this.boldSlider.setPaintLabels(true);
        final Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // The slider may be as wide as the screen, but its height is capped by the bundle value.
        // The panel copies this maximum so the horizontal BoxLayout cannot make the row taller
        // than the slider.
        this.boldSlider.setMaximumSize(new Dimension(screenSize.width, ((Integer)res.getObject("font.slider.height")).intValue()));
        panel.setMaximumSize(this.boldSlider.getMaximumSize());
        final Dictionary<Integer, JLabel> labels = new Hashtable<Integer, JLabel>();
        // The loop stops before the maximum but uses key i + 1, so labels land on positions
        // 1..maximum, each showing its own position number. With maximum 4, positions 1 to 4 read
        // "1" to "4" and position 0 has no label.
        for (int i = this.boldSlider.getMinimum(); i < this.boldSlider.getMaximum(); ++i) {
            final Integer key = i + 1;
            final JLabel l = new JLabel(key.toString());
            l.setFont((Font)res.getObject("font.slider.text.font"));
            l.setVerticalAlignment(0);
            l.setPreferredSize((Dimension)res.getObject("font.slider.label.size"));
            labels.put(key, l);
        }
        this.boldSlider.setLabelTable(labels);
        this.boldLabel = new JLabel(res.getString("font.bold.label"));
        this.boldLabel.setFont((Font)res.getObject("font.menu.slider.label.font"));
        this.boldLabel.setHorizontalAlignment(2);
        this.boldLabel.setVerticalAlignment(0);
        // Setting the preferred, maximum and minimum sizes to the same value keeps the caption
        // width fixed in the BoxLayout.
        this.boldLabel.setPreferredSize((Dimension)res.getObject("font.boldandsize.label.size"));
        this.boldLabel.setMaximumSize((Dimension)res.getObject("font.boldandsize.label.size"));
        this.boldLabel.setMinimumSize((Dimension)res.getObject("font.boldandsize.label.size"));
        panel.add(this.boldLabel);
        this.minusButton = new SliderMinusPlusButton((ImageIcon)res.getObject("font.minus.button.icon"), (ImageIcon)res.getObject("font.minus.button.icon.disabled"), (ImageIcon)res.getObject("font.minus.button.icon.pressed"), (Dimension)res.getObject("font.minusPlus.button.size"), -1, this.boldSlider);
        this.minusButton.setName("Font_Bold_Minus");
        panel.add(this.minusButton);
        // The spoken label uses the starting index after any range replacement; for example, minus
        // text, 2, "of" text, 4.
        AccessibleUtils.addAccessDataEntry(this.minusButton, "aria-label", res.getString("font.bold.minus.button.accessibility") + index + res.getString("font.button.accessibility.of") + this.boldSlider.getMaximum());
        this.boldSlider.setName("Font_Bold_Slider");
        AccessibleUtils.addAccessDataEntry(this.boldSlider, "aria-label", res.getString("font.bold.label.accessibility"));
        panel.add(this.boldSlider);
        this.plusButton = new SliderMinusPlusButton((ImageIcon)res.getObject("font.plus.button.icon"), (ImageIcon)res.getObject("font.plus.button.icon.disabled"), (ImageIcon)res.getObject("font.plus.button.icon.pressed"), (Dimension)res.getObject("font.minusPlus.button.size"), 1, this.boldSlider);
        this.plusButton.setName("Font_Bold_Plus");
        panel.add(this.plusButton);
        AccessibleUtils.addAccessDataEntry(this.plusButton, "aria-label", res.getString("font.bold.plus.button.accessibility") + index + res.getString("font.button.accessibility.of") + this.boldSlider.getMaximum());
        this.boldSlider.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(final ChangeEvent e) {
                final JSlider source = (JSlider)e.getSource();
                // Intermediate drag events are skipped, so the reader is updated once per settled
                // level.
                if (!source.getValueIsAdjusting()) {
                    final int num = source.getValue();
                    if (Log.isDebugEnabled()) {
                        FontBoldSliderPanel.LOG.debug("FONTMENU - Changed bold index = " + num + " was = " + FontBoldSliderPanel.this.readerUI.getBoldIndex() + " bounds = " + source.getBounds());
                    }
                    // Only a level different from the reader's current one starts the update
                    // chain. In order: the labels are refreshed, the level is stored with flag
                    // true, the main component is repainted, the publisher is called with true,
                    // and the change notification is sent last.
                    if (num != FontBoldSliderPanel.this.readerUI.getBoldIndex()) {
                        AccessibleUtils.addAccessDataEntry(FontBoldSliderPanel.this.minusButton, "aria-label", res.getString("font.bold.minus.button.accessibility") + num + res.getString("font.button.accessibility.of") + FontBoldSliderPanel.this.boldSlider.getMaximum());
                        AccessibleUtils.addAccessDataEntry(FontBoldSliderPanel.this.plusButton, "aria-label", res.getString("font.bold.plus.button.accessibility") + num + res.getString("font.button.accessibility.of") + FontBoldSliderPanel.this.boldSlider.getMaximum());
                        FontBoldSliderPanel.this.readerUI.setBoldIndex(num, true);
                        FontBoldSliderPanel.this.readerUI.getMainComponent().repaint();
                        final FontReadingStreamsPublisher frsp = new FontReadingStreamsPublisher(FontBoldSliderPanel.this.readerSDK, FontBoldSliderPanel.this.readerUI);
                        if (frsp != null) {
                            frsp.publish(true);
                        }
                        FontBoldSliderPanel.this.readerUI.notifyBoldChanged();
                    }
                }
            }
        });
        return panel;
    }
}
