// Stand-in for the device's application utility library: a bar of tappable crumbs (tabs and titles).
package com.amazon.kindle.apps.util.crumb;

import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.DefaultAccessibleWidget;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Crumbs stand in four groups: 0 the leading texts (tabs), 1 and 2 middle texts, 3 the end texts.
 * A tap on a crumb of a group its listener names in getActionedSegments is passed to onTap.
 */
public class CrumbBar extends JPanel {
    /** Told when a segment of the bar is tapped. */
    public interface CrumbListener {
        void onTap(Segment segment);

        /** The groups whose taps this listener wants. */
        int[] getActionedSegments();
    }

    /** One crumb: its group (ID) and index in the group. */
    public static class Segment {
        private final int id;
        private final int index;
        private final Component component;

        public Segment(int id, int index, Component component) {
            this.id = id;
            this.index = index;
            this.component = component;
        }

        public int getID() { return id; }

        public int getIndex() { return index; }

        /** Where the crumb stands on the screen. */
        public SegmentBounds bvg() { return getBounds(); }

        public SegmentBounds getBounds() {
            Point p = component.isShowing() ? component.getLocationOnScreen() : component.getLocation();
            return new SegmentBounds(p.x, p.y, component.getWidth(), component.getHeight());
        }
    }

    /** Screen bounds of a crumb. */
    public static class SegmentBounds extends java.awt.Rectangle {
        public SegmentBounds(int x, int y, int width, int height) {
            super(x, y, width, height);
        }

        public int getAbsoluteMaxY() { return y + height; }
    }

    /** A crumb's text, which may be selected (shown bold). */
    public static class CrumbText extends JLabel {
        private boolean selected;

        public boolean isSelected() { return selected; }

        public void setSelected(boolean selected) { this.selected = selected; }
    }

    protected CrumbText[] mLeadingTexts;
    protected CrumbText[] mMiddleTexts = new CrumbText[0];
    protected CrumbText[] mMoreTexts = new CrumbText[0];
    protected CrumbText[] mEndTexts;
    /** Gaps between the texts of each group (4: the end group). */
    protected int[] mTextGaps = new int[5];
    protected FontMetrics[] mFontMetrics = new FontMetrics[4];
    protected FontMetrics mLeadingFontMetricsBold;
    protected FontMetrics mEndFontMetricsBold;
    protected int mLeadingSeparatorSpan;
    private final List listeners = new ArrayList();

    public CrumbBar() {
        this(1, 0);
    }

    public CrumbBar(int leadingCount, int endCount) {
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        setOpaque(false);
        mLeadingTexts = makeTexts(0, leadingCount);
        mEndTexts = makeTexts(3, endCount);
        Font plain = getDefaultCrumbarFont();
        Font bold = getSelectedCrumbarFont();
        for (int i = 0; i < mFontMetrics.length; i++) {
            mFontMetrics[i] = getFontMetrics(i == 0 ? getTabCrumbarFont() : plain);
        }
        mLeadingFontMetricsBold = getFontMetrics(bold);
        mEndFontMetricsBold = mLeadingFontMetricsBold;
        layoutTexts();
    }

    private CrumbText[] makeTexts(final int group, int count) {
        CrumbText[] texts = new CrumbText[Math.max(0, count)];
        for (int i = 0; i < texts.length; i++) {
            final int index = i;
            texts[i] = new CrumbText();
            texts[i].setFont(group == 0 ? getTabCrumbarFont() : getDefaultCrumbarFont());
            texts[i].addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                    tapped(group, index);
                }
            });
        }
        return texts;
    }

    private void layoutTexts() {
        removeAll();
        CrumbText[][] groups = { mLeadingTexts, mMiddleTexts, mMoreTexts, mEndTexts };
        for (int g = 0; g < groups.length; g++) {
            for (int i = 0; i < groups[g].length; i++) {
                add(groups[g][i]);
            }
        }
        revalidate();
    }

    private CrumbText[] group(int group) {
        switch (group) {
            case 0: return mLeadingTexts;
            case 1: return mMiddleTexts;
            case 2: return mMoreTexts;
            default: return mEndTexts;
        }
    }

    private CrumbText text(int group, int index) {
        CrumbText[] texts = group(group);
        return index >= 0 && index < texts.length ? texts[index] : null;
    }

    private void tapped(int group, int index) {
        if (!text(group, index).isEnabled()) {
            return;
        }
        Segment segment = new Segment(group, index, text(group, index));
        for (int l = 0; l < listeners.size(); l++) {
            CrumbListener listener = (CrumbListener) listeners.get(l);
            int[] groups = listener.getActionedSegments();
            for (int g = 0; groups != null && g < groups.length; g++) {
                if (groups[g] == group) {
                    listener.onTap(segment);
                    break;
                }
            }
        }
    }

    public void addListener(CrumbListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(CrumbListener listener) { listeners.remove(listener); }

    /** Sets the texts of all groups; a null array leaves that group as it is. */
    public void setText(String[] leading, String[] middle, String[] more, String[] end) {
        if (leading != null) { mLeadingTexts = makeTexts(0, leading.length); fill(mLeadingTexts, leading); }
        if (middle != null) { mMiddleTexts = makeTexts(1, middle.length); fill(mMiddleTexts, middle); }
        if (more != null) { mMoreTexts = makeTexts(2, more.length); fill(mMoreTexts, more); }
        if (end != null) { mEndTexts = makeTexts(3, end.length); fill(mEndTexts, end); }
        layoutTexts();
    }

    private static void fill(CrumbText[] texts, String[] values) {
        for (int i = 0; i < texts.length; i++) {
            texts[i].setText(values[i]);
        }
    }

    public void setText(int group, int index, String text) {
        CrumbText t = text(group, index);
        if (t != null) {
            t.setText(text);
        }
    }

    /** Sets the text of a leading crumb. */
    public void setText(int index, String text) { setText(0, index, text); }

    public void setSelected(int group, int index, boolean selected) {
        CrumbText t = text(group, index);
        if (t != null) {
            t.setSelected(selected);
            t.setFont(selected ? getSelectedCrumbarFont() : group == 0 ? getTabCrumbarFont() : getDefaultCrumbarFont());
            repaint();
        }
    }

    public void setEnabled(int group, int index, boolean enabled) {
        CrumbText t = text(group, index);
        if (t != null) {
            t.setEnabled(enabled);
        }
    }

    public AccessibleWidgetData getAccessibilityWidgetInfo(String widgetName) {
        HashMap basic = new HashMap();
        basic.put("name", widgetName);
        return new DefaultAccessibleWidget(basic, new HashMap(), new HashMap());
    }

    protected Font getDefaultCrumbarFont() { return new Font("SansSerif", Font.PLAIN, 14); }

    protected Font getSelectedCrumbarFont() { return new Font("SansSerif", Font.BOLD, 14); }

    protected Font getTabCrumbarFont() { return getDefaultCrumbarFont(); }
}
