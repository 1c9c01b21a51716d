/*
 * Presents the Word Wise hint level as a five-step slider from 1 to 5, with end captions from the
 * reader's resource bundle, and writes each changed value back to the language layer followed by a
 * display refresh. Callers push the layer's current level in through setHintLevel, and user moves
 * flow out through the private change listener, so both directions meet in the slider's model. The
 * same class answers accessibility and UI-test queries for three named pieces: the slider itself
 * and its two end labels.
 */
package com.amazon.ebook.reader.languagelayer.difficultycontrol;

import com.amazon.ebook.booklet.reader.impl.ui.uitest.WidgetUtils;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.utils.MathUtil;
import com.amazon.ebook.reader.languagelayer.LanguageLayerImpl;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.Font;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A component for manipulating the Word Wise hint level.
 */
public class DifficultyControlSlider extends JSlider implements MultipleAccessibilityWidgetData {

    /**
     * Starting value of the listener's last-seen level; it lies outside 1..5, so the first change
     * event is always forwarded.
     */
    private static final int UNSET_VALUE = -1;

    private static final int MIN_VALUE = 1;

    /**
     * With minimum 1 and maximum 5, a spacing of 4 puts the standard labels on exactly 1 and 5,
     * the two ends whose labels are replaced below.
     */
    private static final int MAJOR_TICK_SPACING = 4;

    private static final Log LOG = Log.getLog("KLL:DifficultyControlSlider");


    // the language layer
    private final LanguageLayerImpl languageLayer;

    // label indicating fewer hints
    private final JLabel fewerLabel;

    // label indicating more hints
    private final JLabel moreLabel;


    /**
     * Construct a new difficulty control slider.
     * @param languageLayer    the language layer
     */
    public DifficultyControlSlider(final LanguageLayerImpl languageLayer) {
        // JSlider(min, max) starts the value at (1 + 5) / 2 = 3, so the setHintLevel call at the
        // end of this constructor fires a change event, and writes back to the layer, only when
        // the stored level is not 3.
        super(MIN_VALUE, 5);
        this.languageLayer = languageLayer;
        final ResourceBundle bundle = ResourceBundle.getBundle(languageLayer.getReaderContext().getResourceBundleName());
        setOpaque(false);
        setName("DifficultyControlSlider");
        setFont((Font) bundle.getObject("slider.font"));
        setMinorTickSpacing(MIN_VALUE);
        setMajorTickSpacing(MAJOR_TICK_SPACING);
        setBorder((Border) bundle.getObject("slider.border"));

        // createStandardLabels counts up from the minimum in steps of 4, giving entries at 1 and
        // 5; the two puts below overwrite those numeric labels with the fewer and more captions.
        final Hashtable hash = createStandardLabels(MAJOR_TICK_SPACING);
        fewerLabel = new JLabel(bundle.getString("slider.fewer.label")) {{this.setHorizontalAlignment(SwingConstants.LEFT);}};
        hash.put(new Integer(MIN_VALUE), fewerLabel);
        moreLabel = new JLabel(bundle.getString("slider.more.label")) {{this.setHorizontalAlignment(SwingConstants.RIGHT);}};
        hash.put(new Integer(5), moreLabel);
        setLabelTable(hash);
        putClientProperty("slider.kindle.look3", Boolean.TRUE);
        // The listener is attached before setHintLevel so that an initial level other than 3 is
        // forwarded and recorded as lastValue.
        addChangeListener(new ValueChangeListener());
        setHintLevel(languageLayer.getHintLevel());
    }

    /**
     * Update the hint level.
     * @param hintLevel the hint level
     */
    public void setHintLevel(final int hintLevel) {
        // Out-of-range levels are pulled to the nearest end, e.g. 0 shows as 1 and 9 as 5; a value
        // that actually changes then reaches the language layer through ValueChangeListener.
        setValue(MathUtil.clamp(hintLevel, MIN_VALUE, 5));
    }

    /** {@inheritDoc} */
    @Override
    public void setEnabled(boolean value) {
        // The labels can be null only while the JSlider constructor is still running, before this
        // class assigns them, so these checks guard any call made from there.
        if (fewerLabel != null) {
            fewerLabel.setEnabled(value);
        }
        if (moreLabel != null) {
            moreLabel.setEnabled(value);
        }
        super.setEnabled(value);
    }

    /**
     * JSlider forwards every model change, such as the adjusting flag flipping at the start or end
     * of a drag, so comparing with lastValue keeps an unchanged value from resetting the level and
     * refreshing the display again.
     */
    private class ValueChangeListener implements ChangeListener {
        private int lastValue = UNSET_VALUE;
        @Override
        public void stateChanged(final ChangeEvent e) {
            if (lastValue == getValue()) return;
            languageLayer.setHintLevel(getValue());
            languageLayer.getReaderContext().refreshDisplay();
            lastValue = getValue();
        }
    }

    protected void onUpdate() {
        // extending classes can override if desired
    }

    /** {@inheritDoc} */
    public List getWidgetNames() {
        List names = new ArrayList();
        names.add("HintSlider");
        names.add("WordWiseFewerHints");
        names.add("WordWiseMoreHints");
        return names;
    }

    /** {@inheritDoc} */
    public UIWidgetData getWidgetInfo(String widgetName) {
        return getAccessibilityWidgetInfo(widgetName);
    }

    /** {@inheritDoc} */
    public boolean shouldEnumerateChildren() {
        return false;
    }

    /** {@inheritDoc} */
    public AccessibleWidgetData getAccessibilityWidgetInfo(String widgetName) {
        ReaderUIWidgetData data = null;
        final ResourceBundle bundle = ResourceBundle.getBundle(languageLayer.getReaderContext().getResourceBundleName());
        if ("WordWiseFewerHints".equals(widgetName)) {
            data = WidgetUtils.createWidgetData("WordWiseFewerHints", bundle.getString("slider.fewer.label"),
                    fewerLabel);
        } else if ("WordWiseMoreHints".equals(widgetName)) {
            data = WidgetUtils.createWidgetData("WordWiseMoreHints", bundle.getString("slider.more.label"),
                    moreLabel);
        } else if ("HintSlider".equals(widgetName)) {
            // The reported x follows the thumb: with value 3, extent 0 and maximum 5, pct is 0.6,
            // so on a 200-pixel-wide slider x is 120 pixels right of its left edge, or 80 when
            // inverted. getLocationOnScreen requires the slider to be showing.
            data = WidgetUtils.createWidgetData("HintSlider", new Integer(getValue()), this);
            double pct = 0;
            if (getMaximum() != 0) {
                pct = (double) (getValue() + getExtent()) / (double) getMaximum();
            }
            if (getInverted()) {
                data.setBounds(getLocationOnScreen().x + (int) (getWidth() * (1 - pct)),
                        getLocationOnScreen().y, getWidth(), getHeight());
            } else {
                data.setBounds(getLocationOnScreen().x + (int) (getWidth() * pct),
                        getLocationOnScreen().y, getWidth(), getHeight());
            }
        } else {
            // Any other name is logged and null is returned.
            LOG.error(WidgetUtils.getUnknownWidgetMessage("WordWiseFewerHints or WordWiseMoreHints or HintSlider",
                    widgetName));
        }
        return data;
    }

}
