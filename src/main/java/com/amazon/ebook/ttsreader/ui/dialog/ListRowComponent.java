/*
 * A list row painted by hand: the label on the left, a check icon on the right while the row is
 * selected, and a separator border on top. The row height is the check icon's height plus padding,
 * and the padding is zero. A TapAction stored under "tap" handles taps. On an enabled row it
 * paints the pressed, colour-inverted state straight away, notifies the listener, and clears the
 * pressed state after 400 ms. On a disabled row it only clears the pressed state. The row also
 * serves as its own testability and accessibility data, reporting a radioButton role, its selected
 * state and a label that the subclass supplies.
 */
package com.amazon.ebook.ttsreader.ui.dialog;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.agui.swing.plaf.kindle.SeparatorBorder;
import com.amazon.ebook.ttsreader.ui.resources.TTSReaderUILayoutResources;
import com.amazon.kindle.agui.util.AccessibleInterface;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.Timer;

/**
 * Represents a selectable row in a <code>ListDialog</code>. If the user taps on the row, they will be considered to
 * have selected it and then an <code>onRowSelected</code> callback will get run on the
 * <code>ListSelectionAction</code>.
 */
public abstract class ListRowComponent extends JComponent implements AccessibleWidgetData, MultipleAccessibilityWidgetData, UIWidgetData {

    public static final String ROW_NAME = "ListRowComponentName";
    public static final String CLOSE_BUTTON_NAME = "CloseButtonName";

    /**
     * A wide maximum lets a vertical BoxLayout stretch the row across the dialog while updateSize
     * keeps its height fixed.
     */
    private static final int MAX_WIDTH = 4000;

    /**
     * True from a tap until the reset timer fires; while true, painting swaps the foreground and
     * background colours.
     */
    private boolean pressed;
    private final String label;
    protected final Object param;
    private final Icon checkIcon;
    private final Icon pressedIcon;
    private final ListSelectionAction listener;
    private final Font font;
    private final Insets padding;
    private final SeparatorBorder separatorBorder;
    /**
     * Controls whether the check icon is drawn; ListDialog.setSelectedRow sets it through the
     * package-private setSelected.
     */
    private boolean selected;
    /**
     * Read through isEnabled: false turns the label grey through getForeground, and a tap then
     * only clears the pressed state.
     */
    private boolean enabled = true;
    private final ResourceBundle resources;

    public ListRowComponent(final ListSelectionAction onRowSelected, final String label, final Object param) {
        this.listener = onRowSelected;
        this.label = label;
        this.param = param;

        resources = TTSReaderUILayoutResources.getResourceBundle();

        // Each resource must hold the type it is cast to, or the constructor throws
        // ClassCastException.
        font = (Font) resources.getObject("list.row.font");

        // With zero padding the row height equals the icon height and the label starts at x = 0.
        padding = new Insets(0, 0, 0, 0);
        checkIcon = (ImageIcon) resources.getObject("image.check.default");
        pressedIcon = (ImageIcon) resources.getObject("image.check.pressed");

        separatorBorder = new SeparatorBorder((Color) resources.getObject("list.row.separator.color"),
                (Integer) resources.getObject("list.row.separator.thickness"));
        separatorBorder.setSeparatorInsets(0, 0);

        init();
    }

    private int getIconWidth() {
        return checkIcon.getIconWidth();
    }

    private int getIconHeight() {
        return checkIcon.getIconHeight();
    }

    /**
     * Example: a 48-pixel check icon with zero padding gives a row 48 pixels tall.
     */
    private int getRowHeight() {
        return padding.top + padding.bottom + getIconHeight();
    }

    void setSelected(final boolean selected) {
        // Repaints only when the value actually changes.
        if (this.selected == selected) {
            return;
        }
        this.selected = selected;
        repaint();
    }

    public boolean isRowSelected() {
        return selected;
    }

    public void setEnabled(final boolean enabled) {
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        repaint();
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns the user object associated with this row.
     *
     * @return
     */
    public Object getParam() {
        return this.param;
    }

    /**
     * A preferred width of 0 leaves the width to the layout, and a maximum height equal to the
     * preferred height stops a vertical BoxLayout from growing the row. ListDialog.scrollToRow
     * reads the maximum height set here, and the constructor does not call this method.
     */
    void updateSize() {
        setPreferredSize(new Dimension(0, getRowHeight()));
        setMaximumSize(new Dimension(MAX_WIDTH, getRowHeight()));
    }

    private void init() {
        addMouseListener(new GestureDispatcher());

        // TapAction is registered under the "tap" key beside the GestureDispatcher mouse listener.
        getActionMap().put("tap", new TapAction());
    }

    private void setPressed(final boolean pressed) {
        if (this.pressed == pressed) {
            return;
        }
        this.pressed = pressed;

        // Paints straight through getGraphics instead of calling repaint, so the pressed look
        // appears at once, and the toolkit sync flushes it. If no graphics context is available,
        // the flag changes without any painting.
        final Graphics g = getGraphics();
        if (g != null) {
            // Inverting the colors hurts the contrast, so we want to turn off text antialiasing.
            if (this.pressed) {
                ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
            }
            paintComponent(g);
            if (this.pressed) {
                ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            }
            Toolkit.getDefaultToolkit().sync();
        }
    }

    private void paintBackground(final Graphics g) {
        // The pressed state fills the background with the foreground colour, which inverts the
        // row.
        g.setColor(pressed ? getForeground() : getBackground());
        Rectangle bounds = this.getBounds();
        g.fillRect(padding.left, 0, bounds.width - padding.left - padding.right, bounds.height);
    }

    private int getCheckX() {
        // The check icon is right-aligned; for example, width 600 and a 48-pixel icon give x =
        // 552.
        return getWidth() - padding.right - getIconWidth();
    }

    private int getCheckY() {
        return padding.top;
    }

    
    @Override
	public Color getForeground() {
		// Greying here affects both the label colour and the pressed background fill.
		if(!isEnabled()){
			return Color.GRAY;
		}
		return super.getForeground();
	}

	/*
     * (non-Javadoc)
     *
     * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
     */
    @Override
    public void paintComponent(Graphics g) {
        paintBackground(g);
        // The text uses whichever colour the background did not, so the label stays readable in
        // both states.
        g.setColor(pressed ? getBackground() : getForeground());
        drawLabel(g, label, new Rectangle(padding.left, padding.top, getWidth() - padding.left - padding.right, getHeight() - padding.top - padding.bottom),
                font);
        if (selected) {
            // The pressed icon variant stands in for the normal check icon while the row is
            // pressed.
            if (pressed) {
                pressedIcon.paintIcon(this, g, getCheckX(), getCheckY());
            } else {
                checkIcon.paintIcon(this, g, getCheckX(), getCheckY());
            }
        }
        // The border is painted last, over the full component bounds.
        separatorBorder.paintBorder(this, g, 0, 0, getWidth(), getHeight());
    }

    private void drawLabel(final Graphics g, final String text, final Rectangle bounds, Font font) {
        FontMetrics fm = g.getFontMetrics(font);
        int x = bounds.x;
        // Centres the text vertically. Example: bounds at y 0 with height 60, font height 20 and
        // ascent 16 give a baseline at (60 - 20) / 2 + 16 = 36.
        int y = bounds.y + (bounds.height - fm.getHeight()) / 2 + fm.getAscent();
        g.setFont(font);
        g.drawString(text, x, y);
    }

    private class TapAction extends AbstractAction {

        /**
         * How long the pressed look stays after a tap before the timer clears it.
         */
        private static final int DELAY_MS = 400;

        private void startResetTimer(final ActionListener resetListener) {
            final Timer timer = new Timer(DELAY_MS, resetListener);
            // One-shot, so the pressed state is cleared only once per tap.
            timer.setRepeats(false);
            timer.start();
        }

        /*
         * (non-Javadoc)
         *
         * @see
         * java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent
         * )
         */
        @Override
        public void actionPerformed(final ActionEvent e) {
            // A disabled row never reaches the listener.
            if (!ListRowComponent.this.isEnabled()) {
                setPressed(false);
                return;
            }
            // The pressed state is painted before the listener runs, so the feedback is visible
            // while the selection is handled.
            setPressed(true);
            listener.onRowSelected(ListRowComponent.this);
            startResetTimer(new ActionListener() {

                @Override
                public void actionPerformed(final ActionEvent e) {
                    setPressed(false);
                }
            });
        }
    }

    @Override
    public List getWidgetNames() {
        // Reports a single widget name, and getWidgetInfo returns this row whatever name it is
        // given.
        ArrayList l = new ArrayList();
        l.add(ROW_NAME);
        return l;
    }

    @Override
    public UIWidgetData getWidgetInfo(String string) {
        return this;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData#
     * shouldEnumerateChildren()
     */
    public boolean shouldEnumerateChildren() {
        // The row exposes no child widgets.
        return false;
    }

    public AccessibleWidgetData getAccessibilityWidgetInfo(String string) {
        return this;
    }

    public HashMap getCustomData() {
        return null;
    }

    public HashMap getAccessDataTable() {
        // A new map is built on every call, so aria-selected reflects the selected flag at the
        // moment of the call.
        HashMap data = new HashMap();
        // Always Accessible
        data.put("accessible", Boolean.TRUE);
        // Always have a short key (describing role for ListRowComponent)
        data.put("aria-role", "radioButton");
        // Describe selection state
        data.put("aria-selected",
                selected ? AccessibleInterface.VALUE_ACCESSIBLE_TRUE : AccessibleInterface.VALUE_ACCESSIBLE_FALSE);
        // Assign ARIA description
        data.put("aria-label", getAriaLabel());
        data.put("parent", "JScrollPanel");

        return data;
    }

    public Boolean isWidgetVisible() {
        return Boolean.TRUE;
    }

    public Boolean isWidgetEnabled() {
        return Boolean.TRUE;
    }

    public Object getValue() {
        return null;
    }

    public Integer getWidgetXPosition() {
        // getLocationOnScreen throws IllegalComponentStateException if the row is not showing on
        // screen.
        return this.getLocationOnScreen().x;
    }

    public Integer getWidgetYPosition() {
        return this.getLocationOnScreen().y;
    }

    public Integer getWidgetWidth() {
        return this.getWidth();
    }

    public Integer getWidgetHeight() {
        return this.getHeight();
    }

    /** The label the screen reader reads for the row. */
    protected abstract String getAriaLabel();

}
