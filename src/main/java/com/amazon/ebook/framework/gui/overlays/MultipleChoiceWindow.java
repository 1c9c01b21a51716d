/*
 * Shows ActionBase items as a paged list of fixed-height rows, with a footer holding a page
 * counter and a centered close button. The number of rows per page comes from the window height
 * minus the footer; mCurrentPageIndex is the first item shown and mCurrentIndex the focused item,
 * or -1. Keys move focus within a page and onto the close button, flip pages, or hand left, right,
 * select and reset to the focused item, whose result can close the window. hide() removes the
 * window and notifies the handler. setItems must run before painting or key handling, since both
 * index mItems directly.
 */
package com.amazon.ebook.framework.gui.overlays;

import com.amazon.ebook.framework.gui.ColorPalette;
import com.amazon.ebook.framework.gui.foundation.KWindow;
import com.amazon.ebook.framework.gui.foundation.WindowManager;
import com.amazon.ebook.framework.gui.foundation.Owner;
import com.amazon.ebook.framework.gui.foundation.Button;
import com.amazon.ebook.framework.gui.widgets.WidgetFactory;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.LogMessage;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.ResourceBundle;

public class MultipleChoiceWindow extends KWindow {
    private static final long serialVersionUID = 1L;
    private static final Logger LOG = Logger
            .getInstance("MultipleChoiceWindow");
    private static final LogMessage GRAPHICS_EX = new LogMessage(
            "ErrorDisposingOfWindow", new String[] { "window" });
    /**
     * Null until setItems is called.
     */
    private ActionBase[] mItems;
    /**
     * Kept while the close button holds focus, so PAGE_UP can return to this item.
     */
    private int mCurrentIndex = -1;
    // the index of the first item on the current page
    private int mCurrentPageIndex = 0;
    private final MultipleChoiceWindowHandler mHandler;
    public static final int DEFAULT_ITEM_HEIGHT = 70;
    private static final int DEFAULT_FOOTER_HEIGHT = 45;
    private int mItemHeight = DEFAULT_ITEM_HEIGHT;
    private boolean mShowFooter = true;
    protected int footerHeight = DEFAULT_FOOTER_HEIGHT;
    private Button mCloseButton;
    /**
     * Bounds at the last draw; a change triggers clampSelection.
     */
    private Rectangle oldBounds;

    /**
     * After a resize, an item past the page's last row loses focus and item 0 gains it;
     * mCurrentPageIndex is left unchanged. E.g. page start 8, 3 rows and focused item 12 >= 11
     * move focus to item 0.
     */
    private void clampSelection() {
        int itemsPerPage = getItemsPerPage();
        if (mCurrentIndex >= mCurrentPageIndex + itemsPerPage) {
            if (mCurrentIndex >= 0) {
                getItem(mCurrentIndex).setFocused(false);
            }

            mCurrentIndex = -1;
            if (mItems.length > 0) {
                mCurrentIndex = 0;
                getItem(mCurrentIndex).setFocused(true);
            }
        }
    }

    public MultipleChoiceWindow(MultipleChoiceWindowHandler handler) {
        mHandler = handler;
        mCloseButton = (Button) WidgetFactory.createCloseButton(null);
    }

    public MultipleChoiceWindow(MultipleChoiceWindowHandler handler,
            Button closeButton) {
        mHandler = handler;
        mCloseButton = closeButton;
    }

    /** Marks area for the next display update. */
    public void updateArea(Rectangle area) {
        addUpdateRect(area);
    }

    /** Whether the next update flashes the whole display. */
    public void setFullRefresh(boolean full) {
        setDoFlash(full);
    }

    public void setCloseButton(Button closeButton) {
        mCloseButton = closeButton;
    }

    public void setShowFooter(boolean showFooter) {
        mShowFooter = showFooter;
    }

    public void setItemHeight(int height) {
        mItemHeight = height;
    }

    /**
     * oldBounds is null on the first draw, so Rectangle.equals fails and the selection is clamped
     * then too.
     */
    public void drawWindow2(Graphics g) {
        Rectangle currentBounds = getBounds();
        if (!currentBounds.equals(oldBounds)) {
            clampSelection();
        }
        Color foreground = Color.white;

        g.setColor(foreground);
        int width = getWidth();
        int height = getHeight();
        g.fillRect(0, 0, width, height);

        paintItems(g);
        requestRepaint(true);
        oldBounds = currentBounds;
    }

    /**
     * Integer division drops any partial row, e.g. (600 - 45) / 70 = 7 rows.
     */
    private int getItemsPerPage() {
        int height = getHeight();
        if (mShowFooter) {
            height -= footerHeight;
        }
        return height / mItemHeight;
    }

    public void paintItems(Graphics g) {
        int width = getWidth();
        int itemsPerPage = getItemsPerPage();
        // Rows on this page: the lesser of a full page and the items left, e.g. 10 items from
        // start 7 at 7 per page give 3.
        int maxItemsOnPage = ((mItems.length) < (mCurrentPageIndex + itemsPerPage) ? (mItems.length)
                - mCurrentPageIndex : itemsPerPage);

        for (int i = 0; i < maxItemsOnPage; i++) {
            ActionBase item = mItems[mCurrentPageIndex + i];
            item.setBounds(new Rectangle(0, i * mItemHeight, width, mItemHeight));

            item.paint(g);
        }

        if (mShowFooter) {
            paintFooter(g);
        }
    }

    private void paintFooter(Graphics g) {
        paintFooterBackground(g);

        int itemsPerPage = getItemsPerPage();

        // Page number is start / perPage + 1, plus one more when the start is not a multiple of
        // perPage. The total adds ceil(items after this page / perPage); e.g. 20 items, 7 per
        // page, start 7 give page 2 and total 2 + ceil(6 / 7) = 3.
        int remainder = 0;
        int first = 1;
        remainder = (mCurrentPageIndex / itemsPerPage) + first;
        if (mCurrentPageIndex > (remainder - first) * itemsPerPage) {
            remainder = remainder + first;
        }

        int max = remainder;
        if (mItems.length > mCurrentPageIndex + itemsPerPage) {
            int max_1 = (mCurrentPageIndex) + itemsPerPage;
            int length = (mItems.length) - max_1;
            int itemlen = length / itemsPerPage;
            if (((mItems.length) - max_1) > (itemlen * itemsPerPage)) {
                itemlen++;
            }
            max = max + (itemlen);
        }
        ResourceBundle rbundle = ResourceBundle
                .getBundle("com.amazon.ebook.framework.resources.UIResources");
        g.setFont((Font) (rbundle)
                .getObject("multichoice.default.font"));

        String pagePattern = rbundle
                .getString("multichoice.page.pattern");
        Object[] args = { new Integer(remainder),
                new Integer(max) };
        pagePattern = new MessageFormat(pagePattern).format(args);
        int tXpos = ((Integer) rbundle
                .getObject("multichoice.page.x")).intValue();
        int tYpos = getHeight()
                - ((Integer) rbundle
                        .getObject("multichoice.page.y")).intValue();

        // The white copy drawn one pixel lower gives the black text a light shadow.
        g.setColor(Color.white);
        g.drawString(pagePattern, tXpos, tYpos + 1);
        g.setColor(Color.black);
        g.drawString(pagePattern, tXpos, tYpos);

        paintCloseButton(g);
    }

    protected void paintFooterBackground(Graphics g) {
        g.setColor(ColorPalette.FOOTER_BACKGROUND);
        int x = 0;
        int y = getHeight() - footerHeight;
        int width = getWidth();
        int height = footerHeight;
        g.fillRect(x, y, width, height);
    }

    /**
     * Centers the close button within the footer band; its bounds are also used as the update
     * rectangle.
     */
    private void paintCloseButton(Graphics g) {
        int y = getHeight() - footerHeight;

        Dimension d = mCloseButton.getPreferredSize(g);
        int x = (getWidth() - d.width) / 2;
        y += (footerHeight - d.height) / 2;

        mCloseButton.setBounds(x, y, d.width, d.height);
        mCloseButton.paint(g);
    }

    public void showAt(Rectangle bounds) {
        setBounds(bounds);
        WindowManager.getInstance().showWindow(this);
        setVisible(true);
    }

    /**
     * The handler is told on every hide, including those triggered by keys.
     */
    public void hide() {
        WindowManager.getInstance().hideWindow(this);
        mHandler.onClose();
    }

    public interface MultipleChoiceWindowHandler {
        void onClose();
    }

    /**
     * Each item gets a back-reference to this window. Focus goes to the first item, or to the
     * close button when the array is empty.
     */
    public void setItems(ActionBase[] items) {
        mItems = items;
        for (int i = 0; i < items.length; i++) {
            items[i].setChoiceWindow(this);
        }
        mCurrentIndex = -1;
        mCurrentPageIndex = 0;
        if (items.length > 0) {
            mCurrentIndex = 0;
            getItem(0).setFocused(true);
        } else {
            setCloseButtonSelected(true);
        }
    }

    /**
     * Both the old and new items are repainted and queued, so only their rows refresh.
     */
    private void selectItem(int index) {
        if (mCurrentIndex >= 0) {
            getItem(mCurrentIndex).setFocused(false);
            repaintItem(mCurrentIndex);
        }
        getItem(index).setFocused(true);
        repaintItem(index);
        mCurrentIndex = index;
    }

    /**
     * Repaints immediately only when visible; otherwise only the focus flag changes.
     */
    private void setCloseButtonSelected(boolean selected) {
        mCloseButton.setFocused(selected);
        if (isVisible()) {
            paintCloseButton(getGraphics());
            addUpdateRect(mCloseButton.getBounds());
            requestRepaint(false);
        }
    }

    /**
     * Keys not listed return without consuming. PAGE_DOWN past the page's last row or the last
     * item moves focus to the close button. PAGE_UP stops at the page's first row. Keys 61451,
     * 61441, 61450/61452 and 61448/61449 select, reset-or-close, go back a page, and go forward a
     * page.
     */
    public void keyPressed(KeyEvent event) {
        boolean dismiss = false;
        int key = event.getKeyCode();

        final int itemsPerPage = getItemsPerPage();
        switch (key) {
            case KeyEvent.VK_PAGE_DOWN: {
                if (!mCloseButton.hasFocus()) {
                    int newIndex = mCurrentIndex + 1;
                    if ((newIndex < (mCurrentPageIndex + itemsPerPage))
                            && (newIndex < mItems.length)) {
                        selectItem(newIndex);
                    } else {
                        if (mCurrentIndex >= 0) {
                            getItem(mCurrentIndex).setFocused(false);
                            repaintItem(mCurrentIndex);
                        }
                        setCloseButtonSelected(true);
                    }
                    event.consume();
                }
                break;
            }

            case KeyEvent.VK_PAGE_UP: {
                int newIndex = mCurrentIndex - 1;
                if (mCloseButton.hasFocus()) {
                    // No item to return to, so the event is left unconsumed.
                    if (mCurrentIndex < 0) {
                        return;
                    }
                    setCloseButtonSelected(false);
                    getItem(mCurrentIndex).setFocused(true);
                    repaintItem(mCurrentIndex);
                } else if (newIndex >= mCurrentPageIndex) {
                    selectItem(newIndex);
                }
                event.consume();
                break;
            }

            case KeyEvent.VK_LEFT:
                if (!mCloseButton.hasFocus() && (mCurrentIndex >= 0)) {
                    dismiss = getItem(mCurrentIndex).handleLeft();
                }
                break;

            case KeyEvent.VK_RIGHT:
                if (!mCloseButton.hasFocus() && (mCurrentIndex >= 0)) {
                    dismiss = getItem(mCurrentIndex).handleRight();
                }
                break;

            case 61451: {
                if (mCloseButton.hasFocus()) {
                    Owner listener = mCloseButton.getOwner();
                    if (listener != null) {
                        listener.onSelect(mCloseButton,
                                event.getModifiers());
                    }
                    dismiss = true;
                } else if (mCurrentIndex >= 0) {
                    dismiss = getItem(mCurrentIndex).handleSelect();
                }
                break;
            }

            // The focused item may consume the reset; only otherwise does the window close.
            case 61441: {
                boolean consumed = false;
                if ((mCurrentIndex >= 0) && !mCloseButton.hasFocus()) {
                    consumed = getItem(mCurrentIndex).reset();
                }
                if (!consumed) {
                    hide();
                }
                event.consume();
                break;
            }

            case 61450:
            case 61452:
                changePage(-1);
                event.consume();
                break;

            case 61448:
            case 61449:
                changePage(1);
                event.consume();
                break;

            default:
                return;
        }

        if (dismiss) {
            hide();
            event.consume();
        }
    }

    /**
     * E.g. 20 items, 7 per page: forward from start 7 goes to 14. Forward from 14 reaches 21,
     * which steps back to 14, equal to the current page, so nothing happens. Back from 0 clamps to
     * 0 and also returns. On a real change, focus moves to the new page's first item and the whole
     * window is redrawn.
     */
    private void changePage(int amount) {
        final int itemsPerPage = getItemsPerPage();
        int newPage = mCurrentPageIndex + (itemsPerPage * amount);
        if (newPage < 0) {
            newPage = 0;
        } else if (newPage >= mItems.length) {
            // step back to the last page that still starts with an item
            int page = newPage;
            while (page >= mItems.length) {
                page -= itemsPerPage;
            }
            newPage = page;
        }
        if ((newPage < 0) || (newPage == mCurrentPageIndex)) {
            return;
        }
        mCloseButton.setFocused(false);

        if (mCurrentIndex >= 0) {
            getItem(mCurrentIndex).setFocused(false);
        }

        mCurrentIndex = newPage;
        mCurrentPageIndex = newPage;
        getItem(mCurrentIndex).setFocused(true);
        drawWindow2(getGraphics());
    }

    /**
     * Returns null for any index out of range, including -1.
     */
    private ActionBase getItem(int index) {
        if ((index < 0) || (index >= mItems.length)) {
            return null;
        }
        return mItems[index];
    }

    /**
     * Removes the first item equal to the given one. If the focus was on the last item, it moves
     * to the new last item, and the page start steps back by one when it was that same index.
     * Nothing is repainted here.
     */
    public void removeItem(ActionBase item) {
        if (item == null) {
            return;
        }

        // remove the item from the item list
        int removeIndex = -1;
        for (int i = 0; i < mItems.length; i++) {
            if (item.equals(mItems[i])) {
                removeIndex = i;
                break;
            }
        }
        if ((removeIndex < 0) || (removeIndex >= mItems.length)) {
            return;
        }
        // Removing the only item leaves an empty list with the close button focused.
        if (mItems.length == 1) {
            mCurrentIndex = -1;
            mCurrentPageIndex = 0;
            mItems = new ActionBase[0];
            setCloseButtonSelected(true);
            return;
        }
        ActionBase[] newItems = new ActionBase[(mItems.length) - 1];
        System.arraycopy(mItems, 0, newItems, 0, removeIndex);
        if (removeIndex < newItems.length) {
            System.arraycopy(mItems, removeIndex + 1, newItems, removeIndex,
                    (mItems.length) - removeIndex - 1);
        }
        if (mCurrentIndex >= newItems.length) {
            if (mCurrentPageIndex == mCurrentIndex) {
                mCurrentPageIndex--;
            }
            mCurrentIndex = newItems.length - 1;
        }
        mItems = newItems;
        // select the new current item
        getItem(mCurrentIndex).setFocused(true);
    }

    /**
     * Paints at the item's last assigned bounds, so it is only correct after paintItems has placed
     * it.
     */
    public void repaintItem(int index) {
        ActionBase item = getItem(index);
        if (item == null) {
            return;
        }
        item.paint(getGraphics());
        addUpdateRect(item.getBounds());
        requestRepaint(false);
    }
}
