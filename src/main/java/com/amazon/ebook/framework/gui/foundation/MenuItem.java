/*
 * One row of a two-column menu. It draws a label between up to three action slots (left, center,
 * right) and can hand its own selection to an Owner. Column widths, the window to repaint and a
 * default border come from the owning TwoColumnMenu. paintFocused draws a bar in the focus color,
 * then asks a system-wide timer to draw the actions 500 ms later. setFocused(false) cancels that
 * request. The item's own lock guards the pending task and the painting of actions, so a cancel
 * and a timed draw never interleave.
 */
package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.framework.gui.Colors;
import com.amazon.ebook.framework.gui.menu.MenuController;
import com.amazon.ebook.framework.gui.menu.MenuEntry;
import com.amazon.ebook.framework.kos.util.TextTruncation;
import com.amazon.ebook.util.text.FontMetricsCache;
import com.amazon.ebook.util.timer.SystemWideTimerTask;
import com.amazon.ebook.util.timer.SystemWideTimer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ResourceBundle;

public class MenuItem implements Widget2, Widget, MenuEntry, Actionable, MenuComponent
{
    /**
     * Positions taken by getItem and setItem; POSITION_END maps to the right action slot.
     */
    public static final int POSITION_START = 0;
    public static final int POSITION_END = 1;
    /**
     * Indices into actions and actionBounds.
     */
    public static final int ACTION_LEFT = 0;
    public static final int ACTION_CENTER = 1;
    public static final int ACTION_RIGHT = 2;
    /**
     * horizontalAlign values; computeLabelPoint also centers the label for 1, which has no
     * constant here.
     */
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_RIGHT = 2;
    public static final int VALIGN_TOP = 0;
    public static final int VALIGN_MIDDLE = 1;
    public static final int VALIGN_BOTTOM = 2;
    protected static final int ACTION_COUNT = 3;
    protected static final Insets NO_INSETS = new Insets(0, 0, 0, 0);
    /**
     * Same values the constructor sets as literals: row height, action strip height and label
     * offset.
     */
    protected static final int DEFAULT_HEIGHT = 47;
    protected static final int DEFAULT_ACTION_HEIGHT = 12;
    protected static final int DEFAULT_LABEL_OFFSET = 18;
    /**
     * Same as the bar thickness and timer delay paintDecoration and paintFocused use as literals.
     */
    protected static final int DECORATION_THICKNESS = 5;
    protected static final long DRAW_DELAY_MS = 500L;
    protected static final Color DEFAULT_FOCUS_COLOR;
    protected static final Color DEFAULT_DISABLED_COLOR;
    protected static final Color DEFAULT_BACKGROUND_COLOR;
    protected static final Color DEFAULT_TEXT_COLOR;
    protected static final Color DEFAULT_HIGHLIGHT_COLOR;
    private String label;
    private Font font;
    /**
     * Told when the item is selected; a ComponentAction can play this role.
     */
    private Owner handler;
    /** The item's icon, drawn by menus that show icons; null for none. */
    private java.awt.Image icon;
    /**
     * The menu supplying column widths, window and default border; null while detached.
     */
    private TwoColumnMenu owner;
    private Rectangle bounds;
    private boolean enabled;
    private boolean focused;
    /**
     * Backs isSelectable and setSelectable.
     */
    private boolean selected;
    private boolean highlighted;
    private boolean actionsVisible;
    private int verticalAlign;
    private int horizontalAlign;
    private int actionHeight;
    private int labelTopOffset;
    /**
     * Style 1 draws the focus bar; other values draw none.
     */
    private int decorationStyle;
    /**
     * When above 0 it replaces the computed preferred height.
     */
    private int fixedHeight;
    private Color backgroundColor;
    private Color focusColor;
    private Color disabledColor;
    private Color textColor;
    private Border border;
    /**
     * Delayed action draw not yet run; only touched while holding this item's lock.
     */
    private DrawActionsTimerTask pendingDrawTask;
    /**
     * Metrics for the current font, built lazily and dropped by setFont.
     */
    protected FontMetricsCache metricsCache;
    protected ComponentAction actions[];
    /**
     * Slot rectangles from the last paintActions, indexed like actions.
     */
    protected Rectangle actionBounds[];

    public MenuItem(String text)
    {
        bounds = new Rectangle(0, 0, 0, 0);
        enabled = true;
        focused = false;
        selected = false;
        highlighted = false;
        actionsVisible = false;
        // Starts with the label at the bottom and aligned left.
        verticalAlign = 2;
        horizontalAlign = 0;
        actionHeight = 12;
        labelTopOffset = 18;
        decorationStyle = 1;
        fixedHeight = 47;
        backgroundColor = DEFAULT_BACKGROUND_COLOR;
        focusColor = DEFAULT_FOCUS_COLOR;
        disabledColor = DEFAULT_DISABLED_COLOR;
        textColor = DEFAULT_TEXT_COLOR;
        metricsCache = null;
        actions = new ComponentAction[3];
        actionBounds = new Rectangle[3];
        label = text;
        ResourceBundle resourcebundle = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.UIResources");
        // The default font comes from the UI resource bundle; a missing key fails construction.
        font = (Font)resourcebundle.getObject("menuitem.default.font");
        handler = null;
    }

    public MenuItem(String text, Owner owner)
    {
        this(text);
        handler = owner;
    }

    public void setIcon(java.awt.Image icon)
    {
        this.icon = icon;
    }

    public java.awt.Image getIcon()
    {
        return icon;
    }

    public void setActionHeight(int height)
    {
        actionHeight = height;
    }

    public int getActionHeight()
    {
        return actionHeight;
    }

    public int getLeftActionWidth()
    {
        // Width comes from the menu's setFirstColumnVisible, told whether a left action is set; 0
        // without a menu.
        return owner == null ? 0 : owner.setFirstColumnVisible(actions[0] != null);
    }

    public int getRightActionWidth()
    {
        // Same for the right column, keyed on the right action.
        return owner == null ? 0 : owner.setSecondColumnVisible(actions[2] != null);
    }

    public int getContentTopOffset()
    {
        return owner == null ? 0 : owner.getFirstColumnWidth();
    }

    public int getContentWidth()
    {
        return owner == null ? 0 : owner.getSecondColumnWidth();
    }

    public void setLabelTopOffset(int offset)
    {
        labelTopOffset = offset;
    }

    public int getLabelTopOffset()
    {
        return labelTopOffset;
    }

    public void setFixedHeight(int height)
    {
        fixedHeight = height;
    }

    public int getFixedHeight()
    {
        return fixedHeight;
    }

    public void setDecorationStyle(int style)
    {
        decorationStyle = style;
    }

    public int getDecorationStyle()
    {
        return decorationStyle;
    }

    public void setBorder(Border newBorder)
    {
        border = newBorder;
    }

    public Border getBorder()
    {
        return border;
    }

    public synchronized void setOwner2(TwoColumnMenu menu)
    {
        owner = menu;
        // The menu's layout becomes the border only when none is set; an existing border is kept.
        if(border == null && owner != null)
            border = owner.getLayout();
    }

    public synchronized TwoColumnMenu getOwner2()
    {
        return owner;
    }

    public void setAction(int position, ComponentAction action)
    {
        // Only 0 to 2 are valid; a null action empties the slot.
        if(position < 0 || position > 2)
        {
            throw new IllegalArgumentException("Bad Action Position");
        } else
        {
            actions[position] = action;
            return;
        }
    }

    public ComponentAction getAction(int position)
    {
        if(position < 0 || position > 2)
        {
            throw new IllegalArgumentException("Bad Action Position");
        } else
        {
            return actions[position];
        }
    }

    public void setBounds(Rectangle rectangle)
    {
        setBounds(rectangle.x, rectangle.y, rectangle.width, rectangle.height);
    }

    public void setBounds(int x, int y, int width, int height)
    {
        // Updates the same Rectangle in place, so a rectangle from getBounds reflects later moves.
        bounds.x = x;
        bounds.y = y;
        bounds.width = width;
        bounds.height = height;
    }

    public Rectangle getBounds()
    {
        return bounds;
    }

    public Owner getOwner()
    {
        return handler;
    }

    public void setOwner(Owner owner)
    {
        handler = owner;
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabel(String text)
    {
        label = text;
    }

    public void setActionsVisible(boolean visible)
    {
        actionsVisible = visible;
    }

    public boolean isActionsVisible()
    {
        return actionsVisible;
    }

    public Font getFont()
    {
        return font;
    }

    public void setFont(Font newFont)
    {
        font = newFont;
        // Forces getTextMetrics to rebuild the metrics for the new font.
        metricsCache = null;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean value)
    {
        enabled = value;
    }

    public boolean isSelectable()
    {
        return selected;
    }

    public void setSelectable(boolean value)
    {
        selected = value;
    }

    public boolean hasFocus()
    {
        return focused;
    }

    public void setFocused(boolean value)
    {
        focused = value;
        // Cancelling under the item lock means a timer run already waiting on that lock sees the
        // cancel and draws nothing.
        synchronized(this)
        {
            if(!value && pendingDrawTask != null)
            {
                pendingDrawTask.cancel();
                pendingDrawTask = null;
            }
        }
    }

    public MenuController getHelpInfo()
    {
        return null;
    }

    /** The nested controller (getHelpInfo, which menus with columns override). */
    public MenuController getController()
    {
        return getHelpInfo();
    }

    public Dimension getPreferredSize(Graphics g)
    {
        return computePreferredSize(g);
    }

    public Dimension getPreferredSize2(Graphics g)
    {
        return computePreferredSize(g);
    }

    public Dimension computePreferredSize(Graphics g)
    {
        String text = getLabel();
        FontMetricsCache metrics = getTextMetrics(g);
        int width = 0;
        if(text != null)
            width = metrics.stringWidth(text);
        Insets insets = getInsets();
        width += getLeftActionWidth() + getRightActionWidth();
        // A non-positive fixed height gives a computed one: font height 20 plus offset 18 plus
        // action strip 12 gives 50 with no insets.
        if(fixedHeight <= 0)
            return new Dimension(width, metrics.getHeight() + labelTopOffset + actionHeight + insets.top + insets.bottom);
        else
            return new Dimension(width, fixedHeight);
    }

    public void paint(Graphics g)
    {
        paintBackground(g);
        if(isEnabled())
            g.setColor(focusColor);
        else
            g.setColor(disabledColor);
        paintLabel(g);
        if(isActionsVisible())
            synchronized(this)
            {
                paintActions(g);
            }
    }

    public void drawBorder(Graphics g)
    {
        // The border paints in this color unless it sets its own.
        g.setColor(Colors.SECONDARY);
        if(border != null)
            border.paintBorder(g, getBounds());
    }

    public void paintFocused(Graphics g)
    {
        Color color = backgroundColor;
        // Unfocused items repaint the bar in the background color, erasing a previous focus bar.
        if(hasFocus())
            color = focusColor;
        synchronized(this)
        {
            paintDecoration(g, color);
            if(hasFocus() && hasActions())
            {
                // actions are drawn after a delay while the item keeps focus
                pendingDrawTask = new DrawActionsTimerTask(g);
                SystemWideTimer.getInstance().scheduleOnce(pendingDrawTask, 500L);
            } else
            {
                // Without focus or actions, the slots are drawn or cleared right away.
                paintActions(g);
            }
        }
    }

    protected boolean hasActions()
    {
        // True when at least one of the three slots holds an action.
        return actions[0] != null || actions[1] != null || actions[2] != null;
    }

    protected void paintActions(Graphics g)
    {
        Rectangle rectangle = getBounds();
        int leftWidth = getLeftActionWidth();
        int rightWidth = getRightActionWidth();
        int height = getActionHeight();
        Insets insets = getInsets();
        // For bounds (0,0,300,47) with 40-pixel columns, a 12-pixel strip and no insets, this
        // gives left (0,0,40,47), center (40,35,220,12) and right (260,0,40,47).
        actionBounds[0] = new Rectangle(rectangle.x + insets.left, rectangle.y + insets.top, leftWidth, rectangle.height - insets.bottom - insets.top);
        actionBounds[1] = new Rectangle(rectangle.x + leftWidth, (rectangle.y + rectangle.height) - height, (rectangle.width - leftWidth) - rightWidth, height - insets.bottom);
        actionBounds[2] = new Rectangle((rectangle.x + rectangle.width) - rightWidth, rectangle.y + insets.top, rightWidth, rectangle.height - insets.bottom - insets.top);
        for(int index = 0; index < 3; index++)
            if(actions[index] != null)
            {
                g.setColor(hasFocus() ? focusColor : backgroundColor);
                // Actions are drawn when focused or always shown; otherwise the slot is filled
                // with the background color to erase them.
                if(hasFocus() || isActionsVisible())
                    actions[index].paintAction(g, this, actionBounds[index]);
                else
                    g.fillRect(actionBounds[index].x, actionBounds[index].y, actionBounds[index].width, actionBounds[index].height);
                // Each slot drawn is pushed to the menu window as its own repaint area.
                if(getOwner2() != null && getOwner2().getWindow() != null)
                    getOwner2().getWindow().repaintRect(actionBounds[index]);
            }

    }

    protected void paintDecoration(Graphics g, Color color)
    {
        if(decorationStyle == 1)
        {
            g.setColor(color);
            Rectangle rectangle = getBounds();
            Insets insets = getInsets();
            // A 5-pixel bar along the bottom, above the bottom inset, starting after the left
            // column and as wide as the menu's second column. With y 0 and height 47 it covers
            // rows 42 to 46.
            Rectangle decoration = new Rectangle(rectangle.x + getLeftActionWidth(), (rectangle.y + rectangle.height) - insets.bottom - 5, getOwner2().getSecondColumnWidth(), 5);
            g.fillRect(decoration.x, decoration.y, decoration.width, decoration.height);
            getOwner2().getWindow().repaintRect(decoration);
        }
    }

    protected FontMetricsCache getTextMetrics(Graphics g)
    {
        // Built once from the metrics of g for the item font and reused until the font changes.
        if(metricsCache == null)
        {
            FontMetrics fontmetrics = g.getFontMetrics(getFont());
            metricsCache = FontMetricsCache.fromMetrics(getFont(), fontmetrics);
        }
        return metricsCache;
    }

    protected Insets getInsets()
    {
        if(border != null)
            return border.getInsets();
        else
            return NO_INSETS;
    }

    protected Point computeLabelPoint(Graphics g, Rectangle rectangle)
    {
        FontMetricsCache metrics = getTextMetrics(g);
        // The label starts after the left column; right alignment ends it before the right column;
        // value 1 centers it between them.
        int x = rectangle.x + getLeftActionWidth();
        if(horizontalAlign == 2)
        {
            int labelWidth = metrics.stringWidth(getLabel());
            x = (rectangle.x + rectangle.width) - getRightActionWidth() - labelWidth;
        } else
        if(horizontalAlign == 1)
        {
            int labelWidth = metrics.stringWidth(getLabel());
            x = (rectangle.x + getLeftActionWidth()) + (((rectangle.width - getRightActionWidth()) - getLeftActionWidth()) - labelWidth) / 2;
        }
        Insets insets = getInsets();
        int textHeight = metrics.getAscent() + metrics.getDescent();
        // The default baseline sits labelTopOffset below the top inset, plus the ascent.
        int y = rectangle.y + insets.top + getLabelTopOffset() + metrics.getAscent();
        if(verticalAlign == 2)
            y = rectangle.y + rectangle.height - getActionHeight() - insets.bottom;
        else
        if(verticalAlign == 1)
        {
            // Centers the text in the band below the label offset and above the strip. With height
            // 47, offset 18, strip 12, ascent 10 and descent 3, the top is 20 and the baseline 30.
            y = rectangle.y + getLabelTopOffset() + ((rectangle.height - getLabelTopOffset()) - getActionHeight() - textHeight) / 2;
            y += metrics.getAscent();
        }
        return new Point(x, y);
    }

    protected void paintLabel(Graphics g)
    {
        Rectangle rectangle = getBounds();
        g.setFont(getFont());
        FontMetricsCache metrics = getTextMetrics(g);
        Point point = computeLabelPoint(g, rectangle);
        String text = getLabel();
        int availableWidth = rectangle.width - getLeftActionWidth() - getRightActionWidth();
        if(metrics.stringWidth(text) > availableWidth)
        {
            // Truncation uses the metrics of g, which now carry the item font set above.
            text = TextTruncation.truncate(text, g.getFontMetrics(), availableWidth);
            if(horizontalAlign == 1)
                point.x = rectangle.x + (rectangle.width - availableWidth) / 2;
        }
        g.drawString(text, point.x, point.y);
    }

    private final void paintBackground(Graphics g)
    {
    }

    public Color getTextColor()
    {
        return textColor;
    }

    public void setTextColor(Color color)
    {
        textColor = color;
    }

    public boolean isHighlighted()
    {
        return highlighted;
    }

    public void setHighlighted(boolean value)
    {
        highlighted = value;
        // Replaces any background color set before with one of the two defaults.
        if(highlighted)
            setBackgroundColor(DEFAULT_HIGHLIGHT_COLOR);
        else
            setBackgroundColor(DEFAULT_BACKGROUND_COLOR);
    }

    public Color getBackgroundColor()
    {
        return backgroundColor;
    }

    public void setBackgroundColor(Color color)
    {
        backgroundColor = color;
    }

    public Color getFocusColor()
    {
        return focusColor;
    }

    public void setFocusColor(Color color)
    {
        focusColor = color;
    }

    public Color getDisabledColor()
    {
        return disabledColor;
    }

    public void setDisabledColor(Color color)
    {
        disabledColor = color;
    }

    public int getHorizontalAlign()
    {
        return horizontalAlign;
    }

    public void setHorizontalAlign(int align)
    {
        horizontalAlign = align;
    }

    public int getVerticalAlign()
    {
        return verticalAlign;
    }

    public void setVerticalAlign(int align)
    {
        verticalAlign = align;
    }

    // The members the delegating widget and the menu labels use, over the fields above.
    private boolean opaque = true;
    private boolean visible = true;
    private int borderWidth;
    private Color borderColor = Colors.SECONDARY;
    private int topMargin, bottomMargin, leftMargin, rightMargin;

    public MenuController getModel() { return getController(); }
    /** The handler told when the item is selected: its owner. */
    public Owner getSelectableHandler() { return getOwner(); }
    public TwoColumnMenu getMenu() { return getOwner2(); }
    public void setMenu(TwoColumnMenu menu) { setOwner2(menu); }
    public boolean isOpaque() { return opaque; }
    public void setOpaque(boolean opaque) { this.opaque = opaque; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public void hide() { setVisible(false); }
    public void show() { setVisible(true); }
    /** The label column: the width between the left and right actions. */
    public int getFirstColumnWidth() { return getContentWidth(); }
    /** The right action column. */
    public int getSecondColumnWidth() { return getRightActionWidth(); }
    public int getPreferredWidth() { return getBounds().width; }
    public Dimension getMinimumSize(Graphics g) { return getPreferredSize(g); }
    public int getAlignment() { return getHorizontalAlign(); }
    public void setAlignment(int align) { setHorizontalAlign(align); }
    /**
     * A null justification leaves the alignment unchanged.
     */
    public void setJustification(Integer justification) { if (justification != null) setHorizontalAlign(justification.intValue()); }
    public void setForegroundColor(Color color) { setTextColor(color); }
    public Color getSelectedColor() { return getFocusColor(); }
    public void setSelectedColor(Color color) { setFocusColor(color); }
    public int getBorderWidth() { return borderWidth; }
    public void setBorderWidth(int width) { borderWidth = width; }
    public Color getBorderColor() { return borderColor; }
    public void setBorderColor(Color color) { borderColor = color; }
    public void paintBorder(Graphics g) { drawBorder(g); }
    public int getTopMargin() { return topMargin; }
    public void setTopMargin(int top) { topMargin = top; }
    public int getBottomMargin() { return bottomMargin; }
    public void setBottomMargin(int bottom) { bottomMargin = bottom; }
    public int getLeftMargin() { return leftMargin; }
    public void setLeftMargin(int left) { leftMargin = left; }
    public int getRightMargin() { return rightMargin; }
    public void setRightMargin(int right) { rightMargin = right; }
    /** The entry at a position (POSITION_START, POSITION_END): its action. */
    public Item getItem(int index) { return getAction(index == POSITION_END ? ACTION_RIGHT : index); }
    /**
     * POSITION_END becomes the right slot and other indices pass through. An item that is not a
     * ComponentAction fails the cast with ClassCastException.
     */
    public void setItem(int index, Item item) { setAction(index == POSITION_END ? ACTION_RIGHT : index, (ComponentAction) item); }

    /** Fills the item's bounds with the color. */
    protected void paintBackground(Graphics g, Color fillColor)
    {
        Rectangle r = getBounds();
        g.setColor(fillColor);
        g.fillRect(r.x, r.y, r.width, r.height);
    }

    public void onAttach()
    {
    }

    public void onDetach()
    {
    }

    public Action[] getActions()
    {
        // A single Action carrying the item's label.
        return (new Action[] {
            new Action(getLabel())
        });
    }

    static DrawActionsTimerTask setPendingDrawTask(MenuItem item, DrawActionsTimerTask task)
    {
        // Lets the timer task clear the field; returns the value it stored.
        return item.pendingDrawTask = task;
    }

    static 
    {
        DEFAULT_FOCUS_COLOR = Colors.FOREGROUND;
        DEFAULT_DISABLED_COLOR = Colors.SECONDARY;
        DEFAULT_BACKGROUND_COLOR = Colors.BACKGROUND;
        DEFAULT_TEXT_COLOR = Colors.SECONDARY;
        DEFAULT_HIGHLIGHT_COLOR = Colors.SECONDARY;
    }

    /**
     * Timer work that draws the actions of a still-focused item after the delay, using the
     * Graphics captured when it was scheduled.
     */
    private class DrawActionsTimerTask extends SystemWideTimerTask
    {

        public DrawActionsTimerTask(Graphics g)
        {
            super();
            component = MenuItem.this;
            graphics = g;
            cancelled = false;
        }

        public synchronized boolean cancel()
        {
            // The flag is set before the timer cancel, so a run that has already started still
            // sees it when it gets the item lock.
            cancelled = true;
            return super.cancel();
        }

        public void execute()
        {
            synchronized(component)
            {
                // Draws only if not cancelled and the item is still focused and attached to a
                // menu.
                if(!cancelled && component.hasFocus() && component.getOwner2() != null)
                {
                    component.paintActions(graphics);
                    if(component.getOwner2() != null && component.getOwner2().getWindow() != null)
                        component.getOwner2().getWindow().setFocusable(false);
                }
                // Cleared on every run, drawn or not, so a later paintFocused can schedule again.
                MenuItem.setPendingDrawTask(component, null);
            }
        }

        private Graphics graphics;
        private volatile boolean cancelled;
        private final MenuItem component;
    }

}
