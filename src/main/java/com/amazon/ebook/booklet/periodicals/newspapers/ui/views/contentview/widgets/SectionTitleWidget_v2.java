/*
 * A grid cell that shows one section title from the table of contents. Tapping it closes an open
 * reader menu and asks the contents view to select this widget's position. setEntry lays out a
 * single absolutely positioned label and skips the work when the position is unchanged. The
 * selection methods swap the font and border. setBorder is overridden so that any border other
 * than the three built in initialize is remembered as a custom one and, while the widget is
 * selected, wrapped with the selected strip. Enumeration sees the widget as one item carrying its
 * title and selection state.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.widgets;

import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.widget.BasicWidget;
import com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.ContentsView;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.GenericWidgetData;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.MultipleWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;

public class SectionTitleWidget_v2 extends BasicWidget implements
        MultipleWidgetData {

    private static final Log LOG = Log.getLogger("SectionTitleWidget");
    private static final String bundleName = "com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources.SectionTitleWidgetResources";
    private JLabel titleLabel;
    private Border defaultBorder;
    private AbstractBorder separatorBorder;
    private AbstractBorder selectedBorder;
    private ContentsView contentsView;
    /**
     * Read by setBorder to decide whether a custom border gets the selected strip, so each
     * selection method sets this field before changing the border.
     */
    private boolean selected;
    /**
     * The last border given to setBorder that was not one of the three built-in ones. It stays
     * null until then, and once set it is used instead of the built-in selected or default border.
     */
    private Border customBorder;

    /**
     * Create a new SectionTitleWidget_v2.
     */
    public SectionTitleWidget_v2(int widgetID, Dimension size, int row, int column, ReaderSDK readerSDK,
            PeriodicalsUI uiManager, ContentsView contentsView) {
        super(widgetID, size, row, column, readerSDK, uiManager, null, null);
        this.contentsView = contentsView;
        selected = false;
        customBorder = null;
    }

    /**
     * Register event listeners.
     */
    @Override
    protected void registerActions() {
        ResourceBundle resources = ResourceBundle.getBundle(bundleName);
        addMouseListener(periodicalsUI.getGestureListener());
        this.getActionMap().put(resources.getString("event.gesture.tap"), new LoadArticlesForSection());
    }

    /**
     * Initialize implementing classes.
     */
    @Override
    public void initialize() {
        super.initialize();
        ResourceBundle resources = ResourceBundle.getBundle(bundleName);
        this.setBackground((Color) resources.getObject("color.background"));
        // The label and borders are created here, not in the constructor, so setEntry and the
        // selection methods must not run before initialize.
        this.titleLabel = new JLabel();
        this.titleLabel.setFont((Font) resources.getObject("section.title.font"));
        this.defaultBorder = new ContentsView.HorizontalBorder(((Integer) resources.getObject("margin.left")).intValue(), ((Integer) resources.getObject("margin.right")).intValue());
        this.separatorBorder = new HorizontalSeparatorBorder();
        // The selected look is the separator line plus a background-coloured strip on the right
        // edge. Both borders have zero insets, so the compound paints them over the same
        // rectangle.
        this.selectedBorder = BorderFactory.createCompoundBorder(this.separatorBorder, new SelectedBorder());
        this.setLayout(null);
    }

    /**
     * Pass a entry to widget for layout.
     *
     * @param entry
     */
    @Override
    public void setEntry(TableOfContentsEntry entry) {
        if (entry == null) {
            return;
        }
        // An entry at the same position as the current one is skipped, so repeated layout passes
        // do not rebuild the label.
        if ((position != null) &&
                (position.equals(entry.getPosition()))) {
            if(Log.isDebugEnabled()) {
                LOG.debug("Layout requested for the same TableOfContentsEntry. Skipping layout.");
            }
            return;
        }

        super.setEntry(entry);
        // Clears earlier children and size hints so the label is added back once, sized only by
        // the bounds set below.
        this.removeAll();
        resetLabelSizes();
        this.titleLabel.setText(entry.getLabel());
        ResourceBundle resources = ResourceBundle.getBundle(bundleName);
        int left = (Integer) resources.getObject("margin.left");
        int labelWidth = widgetSize.width - left - ((Integer) resources.getObject("margin.right")).intValue();
        int top = (Integer) resources.getObject("margin.top");
        // Label height comes from the bundle's widget height, not from widgetSize. For width 300,
        // left 20, right 10, widget height 60, top 8 and bottom 12, the label is 270 by 40 at (20,
        // 8).
        int labelHeight = ((Integer) resources.getObject("widget.height")).intValue() - ((Integer) resources.getObject("margin.bottom")).intValue() - top;
        this.titleLabel.setBounds(left, top, labelWidth, labelHeight);
        this.add(titleLabel);
        // defaultBorder passes straight through the overridden setBorder, so a new entry shows the
        // plain border; any stored custom border stays in customBorder for the next selection
        // change.
        this.setBorder(defaultBorder);
    }

    private void resetLabelSizes() {
        titleLabel.setMaximumSize(null);
        titleLabel.setMinimumSize(null);
        titleLabel.setPreferredSize(null);
    }

    @Override
    public String getName() {
        return "Section_Title_Widget." + this.getKey();
    }

    /**
     * @param selectWidget whether the widget is selected
     */
    public void setSelected(boolean selectWidget) {
        selected = selectWidget;
        Border border;
        ResourceBundle resources = ResourceBundle.getBundle(bundleName);
        // A custom border takes the custom branch of setBorder, and because selected is already
        // true, it is shown wrapped with the SelectedBorder strip.
        if (selectWidget) {
            this.titleLabel.setFont((Font) resources.getObject("section.title.selected.font"));
            if (customBorder == null) {
                border = this.selectedBorder;
            } else {
                border = customBorder;
            }
        } else {
            // Unselecting through this method shows the separator line, whereas deselect shows the
            // default or custom border.
            border = this.separatorBorder;
        }
        this.setBorder(border);
        invalidate();
    }

    @Override
    public void setBorder(Border border) {
        // A null border cannot be passed, since equals is called on it.
        if (border.equals(separatorBorder) || border.equals(selectedBorder) || border.equals(defaultBorder)) {
            super.setBorder(border);
        } else {
            customBorder = border;
            if (selected) {
                // Example: when selected is true and a new custom border C arrives, the result is
                // a compound with C outside and the strip inside; deselect later reapplies C
                // alone.
                super.setBorder(BorderFactory.createCompoundBorder(customBorder, new SelectedBorder()));
            } else {
                super.setBorder(customBorder);
            }
        }
    }

    /**
     * deselect
     */
    public void deselect() {
        // Cleared before setBorder so that a custom border is applied without the selected strip.
        selected = false;
        ResourceBundle resources = ResourceBundle.getBundle(bundleName);
        this.titleLabel.setFont((Font) resources.getObject("section.title.font"));
        if (customBorder == null) {
            this.setBorder(defaultBorder);
        } else {
            this.setBorder(customBorder);
        }
        invalidate();
    }

    public class LoadArticlesForSection extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {
            if (readerSDK.getReaderUI().isMenuOpen()) {
                readerSDK.getReaderUI().closeMenu();
            }
            contentsView.selectPosition(SectionTitleWidget_v2.this, SectionTitleWidget_v2.this.position);
        }

    }

    private static class HorizontalSeparatorBorder extends AbstractBorder {

        private int marginLeft;
        private Color borderColor;
        private Color backgroundColor;
        private int thickness;

        public HorizontalSeparatorBorder() {
            ResourceBundle bundle = ResourceBundle.getBundle(bundleName);
            borderColor = (Color) bundle.getObject("separator.horizontal.color");
            marginLeft = (Integer) bundle.getObject("margin.left");
            thickness = (Integer) bundle.getObject("separator.selected.border.thickness");
            backgroundColor = (Color) bundle.getObject("color.background");
        }

        @Override
    public void paintBorder(Component component, Graphics graphics, int x, int y, int w, int h) {
            Color savedColor = graphics.getColor();
            graphics.setColor(borderColor);
            // The line runs along the bottom from the left margin and extends thickness pixels
            // past the right edge: for width 300, margin 20 and thickness 3 it covers x+20 to
            // x+303.
            graphics.fillRect(x + marginLeft, y + h - thickness, w - marginLeft + thickness, thickness);
            graphics.setColor(savedColor);

        }
    }

    private static class SelectedBorder extends AbstractBorder {

        private int thickness;
        private Color borderColor;

        public SelectedBorder() {
            ResourceBundle bundle = ResourceBundle.getBundle(bundleName);
            thickness = (Integer) bundle.getObject("separator.selected.border.thickness");
            borderColor = (Color) bundle.getObject("color.background");
        }

        @Override
    public void paintBorder(Component component, Graphics graphics, int x, int y, int w, int h) {
            Color savedColor = graphics.getColor();
            graphics.setColor(borderColor);
            graphics.setColor(borderColor);
            // Paints the rightmost thickness columns in the background colour, stopping thickness
            // short of the bottom so that the separator line, painted first as the outer border,
            // stays visible; for height 60 and thickness 3 it covers rows y to y+56.
            graphics.fillRect(x + w - thickness, y, thickness, h - thickness);
            graphics.setColor(savedColor);
        }

    }

    @Override
    public List getWidgetNames() {
        List<String> widgetNames = new ArrayList<String> ();
        widgetNames.add(getName());
        return widgetNames;
    }

    @Override
    public UIWidgetData getWidgetInfo(String context) {
        GenericWidgetData widget = new GenericWidgetData(context, titleLabel.getText());
        // The selection state is exported as the text "true" or "false" alongside the label's
        // title.
        widget.addAttribute("Is_Selected", String.valueOf(selected));
        widget.setBounds(
                this.getLocationOnScreen().x,
                this.getLocationOnScreen().y,
                this.getWidth(),
                this.getHeight());
        return widget;
    }

    @Override
    public boolean shouldEnumerateChildren() {
        return false;
    }
}
