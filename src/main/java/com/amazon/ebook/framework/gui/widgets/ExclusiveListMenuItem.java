package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.gui.LineRenderer;
import com.amazon.ebook.framework.gui.foundation.Actionable;
import com.amazon.ebook.framework.gui.foundation.AbstractWidget2;
import com.amazon.ebook.framework.gui.foundation.KWindow;
import com.amazon.ebook.framework.gui.foundation.MenuItem;
import com.amazon.ebook.framework.gui.foundation.Owner;
import com.amazon.ebook.framework.gui.foundation.Widget2;
import com.amazon.ebook.framework.gui.menu.CursorBounds;
import com.amazon.ebook.framework.gui.menu.CursorNavigator;
import com.amazon.ebook.framework.gui.menu.DirectionalCursorHandler;
import com.amazon.ebook.framework.gui.menu.MenuController;
import com.amazon.ebook.framework.kos.util.TextTruncation;
import com.amazon.ebook.util.task.ScheduledTask;
import com.amazon.ebook.util.task.TaskScheduler;
import com.amazon.ebook.util.text.FontMetricsCache;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ResourceBundle;

/**
 * A row of mutually exclusive choices, with an optional label placed to the left and right-aligned
 * at getLabelWidth(). The committed choice lives in selectedIndex, while the cursor's position
 * lives in the MenuController, and the two can differ.
 */
public class ExclusiveListMenuItem extends MenuItem {
    /**
     * Resourcebundle containing constants
     */
    private static final ResourceBundle resources =
            ResourceBundle.getBundle("com.amazon.ebook.framework.resources.ExclusiveListMenuItemResources");

    /**
     * The width of a button gap.
     */
    static final int buttonGap = ((Integer) resources.getObject("menuitem.button.gap")).intValue();

    /**
     * Bottom margin for a menu item.
     */
    static final int marginBottom = ((Integer) resources.getObject("menuitem.margin.bottom")).intValue();

    /**
     * Top margin for a menu item.
     */
    static final int marginTop = ((Integer) resources.getObject("menuitem.margin.top")).intValue();

    /**
     * The time to wait before braadcasting item visted event after it's highlighted.
     */
    static final long visitDelayMs = 300L;

    /**
     * Width of the label (right aligned).
     */
    static final int labelAlignRight = ((Integer) resources.getObject("menuitem.label.align.right")).intValue();

    /**
     * Width of the cursor.
     */
    static final int cursorThickness = ((Integer) resources.getObject("menuitem.cursor.thickness")).intValue();

    /**
     * Default height of the menu item.
     */
    static final int defaultHeight = ((Integer) resources.getObject("menuitem.default.height")).intValue();

    /**
     * Item widgets.
     */
    protected AbstractWidget2[] items;

    /**
     * Whether the buttons are disabled.
     */
    protected boolean[] itemDisabled;

    /**
     * Pending visit (and thus move in hover mode).
     */
    protected VisitTask pendingVisit;

    /**
     * Cursor that handles cursor movements and triggering buttons.
     */
    protected MenuController cursor;

    /**
     * Currently selected index by the cursor (optional).
     */
    protected int selectedIndex;

    protected int hoverIndex;

    /**
     * Number of horizontal points between the buttons.
     */
    protected int itemSpacing = buttonGap;

    /**
     * Override for label width, if set.
     */
    protected int labelWidthOverride = -1;

    /**
     * Vertical align 2 keeps items on the bottom edge. The public constructors later replace
     * horizontal align 0 with their own alignment.
     */
    protected ExclusiveListMenuItem(String label, int selectedIndex, Owner owner) {
        super(label, owner);
        this.selectedIndex = selectedIndex;
        this.setActionHeight(marginBottom);
        this.setLabelTopOffset(marginTop);
        this.setHorizontalAlign(0);
        this.setVerticalAlign(2);
        this.setFixedHeight(defaultHeight);
    }

    /**
     * Construct an exclusive list menu item.
     *
     * @param label Menu item label.
     * @param itemList Menu item texts.
     * @param selectedIndex Index of a selected button.
     * @param alignment Horizontal alignment.
     * @param owner Item owner.
     */
    public ExclusiveListMenuItem(String label, String[] itemList, int selectedIndex,
            int alignment, Owner owner) {
        this(label, selectedIndex, owner);
        initItems(label, itemList, alignment);
        // A null array means every item follows the enabled state of the whole widget.
        itemDisabled = null;
    }

    /**
     * Construct an exclusive list menu item with a label width override.
     *
     * @param label Menu item label.
     * @param itemList Menu item texts.
     * @param selectedIndex Index of a selected button.
     * @param alignment Horizontal alignment.
     * @param labelWidthOverride Label width to use instead of the default.
     * @param owner Item owner.
     */
    public ExclusiveListMenuItem(String label, String[] itemList, int selectedIndex,
            int alignment, int labelWidthOverride, Owner owner) {
        this(label, selectedIndex, owner);
        // -1 means no override; getLabelWidth() then uses labelAlignRight.
        this.labelWidthOverride = labelWidthOverride;
        initItems(label, itemList, alignment);
    }

    /**
     * Construct an exclusive list menu item with optional controls.
     *
     * @param label Menu item label.
     * @param itemList Menu item texts.
     * @param itemDisabled Which items are disabled.
     * @param selectedIndex Index of a selected button.
     * @param alignment Horizontal alignment.
     * @param owner Item owner.
     */
    public ExclusiveListMenuItem(String label, String[] itemList, boolean[] itemDisabled,
            int selectedIndex, int alignment, Owner owner) {
        this(label, selectedIndex, owner);
        initItems(label, itemList, alignment);
        // The array is kept by reference, and paintItems() indexes it by item, so it must hold at
        // least as many entries as itemList.
        this.itemDisabled = itemDisabled;
    }

    /**
     * Initialize items.
     *
     * @param label Label. If <code>null</code>, the items use the
     * default menu item font.
     * @param itemList Item captions.
     * @param alignment Horizontal alignment.
     */
    private void initItems(String label, String[] itemList, int alignment) {
        setHorizontalAlign(alignment);
        Font itemFont = null;
        // Only a label-less row gets the default menu font for its items.
        if ( label == null ) {
            itemFont = (Font) ResourceBundle.getBundle(
                    "com.amazon.ebook.framework.resources.UIResources").getObject(
                    "menuitem.default.font");
        }
        if (itemList != null) {
            items = new AbstractWidget2[itemList.length];
            for (int i = 0; i < itemList.length; i++) {
                items[i] = new TextIcon(this, itemList[i], itemFont);
            }
            // A null itemList leaves items null.
            init();
        }
    }

    /**
     * Construct an exclusive list menu item.
     *
     * @param label Label.
     * @param itemList Item captions.
     * @param selectedIndex Index of a selected item.
     * @param owner Focus owner.
     */
    public ExclusiveListMenuItem(String label, String[] itemList, int selectedIndex,
            Owner owner) {
        this(label, itemList, selectedIndex, 0, owner);
    }

    /**
     * Construct an exclusive list menu item.
     *
     * @param label Label.
     * @param itemList Item captions.
     * @param itemImages Item images.
     * @param selectedIndex Index of a selected item.
     * @param owner Focus owner.
     */
    public ExclusiveListMenuItem(String label, String[] itemList, String[] itemImages,
            int selectedIndex, Owner owner) {
        this(label, selectedIndex, owner);
        if (itemList != null) {
            items = new AbstractWidget2[itemList.length];
            for (int i = 0; i < itemList.length; i++) {
                items[i] = new IconWidget(this, itemList[i], (itemImages == null ? null : itemImages[i]));
            }
        }
        init();
    }

    /**
     * Forward item actions to the owner of this menu item.
     */
    protected void init() {
        for (int i = 0; i < items.length; i++) {
            // Each item's owner is replaced by a forwarder that reports this widget, not the item.
            // The owner is looked up at action time, and the action is dropped if there is none.
            items[i].setOwner(new Owner() {
                public void onSelect(Widget2 widget, int actionId) {
                    Owner owner = ExclusiveListMenuItem.this.getOwner();
                    if (owner != null) {
                        owner.onSelect(ExclusiveListMenuItem.this, actionId);
                    }
                }
            });
        }
    }

    public int getCursorThickness() {
        return cursorThickness;
    }

    /**
     * This is the cursor's index, not the field. The two differ while a TextListSelectHandler
     * owner defers selection.
     */
    public int getSelectedIndex() {
        return getHelpInfo().getSelectedIndex();
    }

    /**
     * Created lazily and synchronized, so only one controller exists. Creating it needs
     * getOwner2().getWindow(), so the first call must come once an owner window exists. Example:
     * thickness 3 gives an offset of -4.
     */
    public synchronized MenuController getHelpInfo() {
        if (cursor == null) {
            int cursorThickness = getCursorThickness();
            cursor = new MenuController(
                    new ButtonCursorHandler(),
                    new CursorBounds(getOwner2().getWindow(),
                        cursorThickness,
                        -(cursorThickness + 1)),
                    new CursorNavigator());
        }
        return cursor;
    }

    public Dimension computePreferredSize(Graphics g) {
        int maxItemHeight = 0;
        Dimension buttonSize = null;
        String label = getLabel();

        // Width = gaps + right action + (label width + 2 gaps, or left action) + item widths.
        // Example: 3 items of 40, gap 10, right 5, label 200 gives 20 + 5 + 220 + 120 = 365. With
        // no items the gap term is negative.
        int width = itemSpacing * (items.length - 1) + getRightActionWidth();
        if (label != null && label.length() != 0) {
            width += getLabelWidth() + 2 * itemSpacing;
        } else {
            width += getLeftActionWidth();
        }
        for (int i = 0; i < items.length; i++) {
            buttonSize = items[i].computePreferredSize(g);
            width += buttonSize.width;
            maxItemHeight = Math.max(maxItemHeight, buttonSize.height);
        }
        return new Dimension(width,
                Math.max(defaultHeight, maxItemHeight + getLabelTopOffset() + getActionHeight()));
    }

    /**
     * The controller starts at the committed selectedIndex.
     */
    public void onAttach() {
        MenuController cursor = getHelpInfo();
        cursor.setItems(items);
        cursor.setSelectedIndex(selectedIndex);
    }

    public void onDetach() {
    }

    public void setFocused(boolean focus) {
        super.setFocused(focus);
        if (focus) {
            // Gaining focus resets the cursor to the committed selection, dropping any uncommitted
            // position.
            getHelpInfo().setSelectedIndex(selectedIndex);
        }
        paintUnderline(getOwner2().getWindow().getGraphics());
        getOwner2().getWindow().refresh(false);
    }

    /**
     * fillColor is ignored; the underline is this widget's decoration.
     */
    protected void paintDecoration(Graphics g, Color fillColor) {
        paintUnderline(g);
    }

    private int getLabelWidth() {
        return labelWidthOverride != -1 ? labelWidthOverride : labelAlignRight;
    }

    protected void paintLabel(Graphics g) {
        String label;
        if ((label = getLabel()) != null && label.length() > 0) {
            Rectangle bounds = getBounds();
            g.setFont(getFont());
            FontMetricsCache fm = getTextMetrics(g);
            Point p = computeLabelPoint(g, bounds);

            /*
             * Right-aligned label.
             */
            int labelWidth = getLabelWidth();
            // Reduces to labelWidth - leftActionWidth. Example: 200 - 10 = 190.
            int labelMaxWidth = bounds.width - getLeftActionWidth() - (bounds.width - labelWidth);
            int stringWidth = fm.stringWidth(label);

            if (stringWidth > labelMaxWidth) {
                label = TextTruncation.truncate(label, g.getFontMetrics(), labelMaxWidth);
                // The truncated label starts at leftActionWidth, and its right edge stays at
                // labelWidth. These x values are computed without bounds.x, while y comes from
                // computeLabelPoint().
                p.x = labelWidth - labelMaxWidth;
            } else {
                p.x = labelWidth - stringWidth;
            }
            g.drawString(label, p.x, p.y);
        }
        // The order matters: underlines read item bounds set by layoutItems(), and the cursor is
        // painted last, after the old one is cleared, so it stays on top.
        layoutItems(g);
        paintItems(g);
        paintUnderline(g);
        if (hasFocus()) {
            KWindow window = getOwner2().getWindow();
            window.clearCursor();
            getHelpInfo().paintCurrent();
        }
    }

    /**
     * Paint items.
     *
     * @param g Graphics.
     */
    protected void paintItems(Graphics g) {
        Color color = (isEnabled() ? getFocusColor() : getDisabledColor());
        for (int i = 0; i < items.length; i++) {
            // A per-item disable overrides the whole widget being enabled.
            if (itemDisabled != null && itemDisabled[i]) {
                items[i].setEnabled(false);
                items[i].setForegroundColor(getDisabledColor());
            } else {
                items[i].setEnabled(isEnabled());
                items[i].setForegroundColor(color);
            }
            items[i].paint(g);
        }
    }

    /**
     * Paint the underlines of the items.
     *
     * @param g Graphics.
     */
    protected void paintUnderline(Graphics g) {

        Color color;
        Rectangle bounds = getBounds();
        // left and minTop start at the far edge and right at bounds.x, so the min/max loop finds
        // the items' extent. With no items the dirty width is negative.
        int left = bounds.x + bounds.width;
        int minTop = bounds.y + bounds.height;
        int right = bounds.x;

        color = isEnabled() ? getFocusColor() : getDisabledColor();

        // Underline buttons
        //
        for (int i = 0; i < items.length; i++) {
            Rectangle buttonBounds = items[i].getBounds();
            left = Math.min(left, buttonBounds.x);

            minTop = Math.min(minTop, buttonBounds.y + buttonBounds.height);
            right = Math.max(right, buttonBounds.x + buttonBounds.width);

            // The underline uses the committed selectedIndex. When unfocused, all other underlines
            // are drawn over in white, leaving only the selection marked. When focused, every item
            // is underlined.
            if (!hasFocus() && (i != selectedIndex)) {
                g.setColor(Color.white);
                g.drawLine(buttonBounds.x, buttonBounds.y + buttonBounds.height,
                        buttonBounds.x + buttonBounds.width - 1,
                        buttonBounds.y + buttonBounds.height);
            } else {
                LineRenderer.drawLine(g, buttonBounds.x,
                            buttonBounds.x + buttonBounds.width - 1,
                            buttonBounds.y + buttonBounds.height, color);
            }
        }
        // Only a 1-pixel strip under the items is marked for repaint.
        getOwner2().getWindow().markDirty(new Rectangle(left, minTop, right - left, 1));
    }

    private int computeItemsWidth(Graphics g) {
        int itemsWidth = 0;
        for (int i = 0; i < items.length; i++) {
            itemsWidth += items[i].computePreferredSize(g).width;
        }
        // n items have n - 1 gaps.
        itemsWidth += (items.length - 1) * itemSpacing;

        return itemsWidth;
    }

    protected void layoutItems(Graphics g) {
        int x = 0;
        Insets insets = getInsets();
        Rectangle bounds = getBounds();
        String label;
        // A label fixes the start after the label and two gaps, so alignment applies only without
        // a label.
        if ((label = getLabel()) != null && label.length() != 0) {
            x = getLabelWidth() + itemSpacing * 2;
        } else {
            switch (getHorizontalAlign()) {
                case 0:
                    x += getLeftActionWidth();
                    break;

                case 1:
                    x += (bounds.width - getRightActionWidth() - getLeftActionWidth()
                            - computeItemsWidth(g)) / 2 + getRightActionWidth();
                    break;

                case 2:
                    x += bounds.width - getRightActionWidth() - computeItemsWidth(g);
                    break;

                default:
                    throw new UnsupportedOperationException("Unsupported justification "
                            + getHorizontalAlign());
            }
        }
        // Baseline for the items' bottoms. Example: y 100, height 60, action height 8, bottom
        // inset 2 gives 150. An item 30 high with offset 4 spans 124 to 154.
        int y = (bounds.y + bounds.height) - getActionHeight() - insets.bottom;
        for (int i = 0; i < items.length; i++) {
            int offset;
            if (items[i] instanceof IconWidget) {
                offset = ((IconWidget) items[i]).getIconBottom();
            } else {
                // Items that are not IconWidget must be TextIcon, or this cast fails.
                offset = ((TextIcon) items[i]).getCursorGap();
            }
            AbstractWidget2 item = items[i];
            Dimension is = item.computePreferredSize(g);
            item.setBounds(x, y - is.height + offset, is.width, is.height);
            x += is.width + itemSpacing;
        }
    }

    public Actionable.Action[] getActions() {
        if (!hasFocus()) {
            return null;
        }
        // Uses the cursor's index. FontSizeItem actions are never offered here.
        AbstractWidget2 item = items[getSelectedIndex()];
        if (item instanceof Actionable && !(item instanceof FontSizeItem)) {
            return ((Actionable) item).getActions();
        }
        return null;
    }

    /**
     * Get items.
     *
     * @return Items.
     */
    public AbstractWidget2[] getItems() {
        return items;
    }

    /**
     * Interface for item select handlers.
     */
    public interface TextListSelectHandler extends Owner {
        /**
         * Callback when a button is visited.
         */
        void onItemVisited(int itemIndex);

        /**
         * Should a selected be updated as soon as the button is selected.
         */
        boolean selectsImmediately();
    }

    /**
     * Handle cursor movement between the buttons.
     */
    class ButtonCursorHandler extends DirectionalCursorHandler {
        public ButtonCursorHandler() {
            super(false);
        }

        public synchronized boolean moveCursor(int actionModifier, int fromIndex, int toIndex) {
            int oldSelected = getSelectedIndex();
            if (!super.moveCursor(actionModifier, fromIndex, toIndex)) {
                return false;
            }

            int newSelected = getSelectedIndex();
            Owner owner = ExclusiveListMenuItem.this.getOwner();
            // A TextListSelectHandler owner gets a debounced visit. Each move cancels the pending
            // one, so only a position held for visitDelayMs is reported. Other owners commit the
            // move at once.
            if (newSelected != oldSelected) {
                if (owner instanceof TextListSelectHandler) {
                    if (((TextListSelectHandler) owner).selectsImmediately()) {
                        selectedIndex = newSelected;
                    }
                    if (pendingVisit != null) {
                        pendingVisit.cancel();
                        pendingVisit = null;
                    }
                    pendingVisit = new VisitTask(newSelected);
                    TaskScheduler.getInstance().schedule(pendingVisit, ExclusiveListMenuItem.visitDelayMs);
                } else {
                    selectedIndex = newSelected;
                }
            } else if (fromIndex != 0 && owner instanceof TextListSelectHandler &&
                    !((TextListSelectHandler) owner).selectsImmediately()) {

                // Restore old position
                cursor.updateCurrent();
                setSelectedIndex(selectedIndex);
            }
            return true;
        }
    }

    /**
     * Task to visit an item.
     */
    class VisitTask extends ScheduledTask {
        final int itemIndex;

        /**
         * Construct a visit task.
         *
         * @param itemIndex The index of the hovered button.
         */
        VisitTask(int itemIndex) {
            super();
            this.itemIndex = itemIndex;
        }

        /**
         * Notify the owner that the hovered button has been visited.
         */
        public void run() {
            ((TextListSelectHandler) ExclusiveListMenuItem.this.getOwner()).onItemVisited(itemIndex);
            // Only clears the field if no newer visit has replaced this one, so a later pending
            // task is not lost.
            if (pendingVisit == this) {
                pendingVisit = null;
            }
        }
     }
}
