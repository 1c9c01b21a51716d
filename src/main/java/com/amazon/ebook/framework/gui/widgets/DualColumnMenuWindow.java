package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.gui.UiManager;
import com.amazon.ebook.framework.gui.foundation.BasicMenu;
import com.amazon.ebook.framework.gui.foundation.MenuWindow;
import com.amazon.ebook.framework.gui.foundation.TwoColumnMenu;
import com.amazon.ebook.framework.gui.foundation.Widget2;
import com.amazon.ebook.framework.gui.menu.MenuController;
import com.amazon.ebook.framework.gui.menu.SubMenuContainer;
import com.amazon.ebook.framework.gui.menu.TwoColumnSubMenuController;
import com.amazon.ebook.util.kgt.Screen;
import com.amazon.ebook.util.kgt.ScreenHolder;
import com.amazon.ebook.util.log.Command;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.Logger2;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.LinkedList;
import java.util.List;
import java.util.ResourceBundle;

/**
 * A menu window that can show its menu split into a left and a right column.
 */
public class DualColumnMenuWindow extends MenuWindow {
    private static final long serialVersionUID = 1L;

    private static final Logger LOG = Logger.getInstance("DualColumnMenuWindow");

    /**
     * Logged with the left and right lengths of a split request; see splitMenu.
     */
    private static final Command SPLIT_MENU = new Command("SplittingMenu", new String[] {
            "left-len", "right-len" });

    private static final String BUNDLE_NAME = "com.amazon.ebook.framework.resources.UIResources";

    public static final int LEFT_COLUMN = 0;

    public static final int RIGHT_COLUMN = 1;

    private static final int MINIMUM_INSET_VALUE = 20;

    /**
     * LEFT_COLUMN holds the active menu. RIGHT_COLUMN holds the overflow column created by
     * splitMenu, or null while the menu fits in one column.
     */
    private TwoColumnMenu[] mSubMenus = new TwoColumnMenu[2];

    /**
     * Every item of the active menu; the columns hold slices of it.
     */
    private List mMasterList;

    private MenuController mSelMgr;

    protected SubMenuContainer mCurs;

    protected final UiManager mUIMgr;

    public DualColumnMenuWindow(UiManager uiMgr, int width, int height) {
        super(null, width, height);
        mUIMgr = uiMgr;
    }

    /**
     * Returns the selection manager, creating the cursor and the manager when needed.
     */
    public MenuController getSelectionManager() {
        // A new cursor drops any existing controller so that the controller is rebuilt around this
        // cursor. Returns null while no left column exists.
        if (mCurs == null) {
            mCurs = new SubMenuContainer(this);
            mCurs.setHosts(mSubMenus);
            mCurs.setHostIndex(LEFT_COLUMN);
            mSelMgr = null;
        }

        if (mSelMgr == null && mSubMenus[LEFT_COLUMN] != null) {
            mSelMgr = new TwoColumnSubMenuController(mSubMenus[LEFT_COLUMN], mCurs);
        }
        return mSelMgr;
    }

    /**
     * Forwards key events to the selection manager.
     * 
     * @param e
     *            the key event
     */
    public void keyPressed(KeyEvent e) {
        getSelectionManager().processKeyEvent(e);
    }

    /**
     * Set the current active menu. It becomes the left column; the right column is cleared.
     */
    public void setActiveMenu(TwoColumnMenu menu) {
        // When the active menu is cleared, its handler, focus and selection are released while
        // mMenu still refers to the old menu, and the master list is dropped.
        if (mMenu != null && menu == null) {
            mMasterList = null;
            mMenu.setEventHandler(null);
            mMenu.setFocused(false);
            Widget2 w2 = null;
            if ((w2 = getSelectionManager().getCurrentItem()) != null) {
                w2.setFocused(false);
            }
            getSelectionManager().setSelectedIndex(-1);
        }
        mMenu = menu;
        mSubMenus[LEFT_COLUMN] = this.mMenu;
        // A new menu always starts as a single column; only splitMenu adds the right one.
        mSubMenus[RIGHT_COLUMN] = null;
        if (mMenu != null) {
            mMasterList = mMenu.getItems();
            mMenu.setEventHandler(this);
            mMenu.showAt(new Point(0, 0));
            mMenu.moveTo(mMaxWidth, mMaxHeight);
            mMenu.setFocused(true);
        } else {
            eraseMenu2();
        }
    }

    /**
     * mMenu is null while the window's visibility changes and points to the left column
     * afterwards. Columns are shown before the window and hidden after it.
     */
    public void setVisible(boolean visible) {
        // Clear the menu while the columns are shown or hidden.
        mMenu = null;

        if (visible) {
            if (mSubMenus[LEFT_COLUMN] != null) {
                mSubMenus[LEFT_COLUMN].show();
            }
            if (mSubMenus[RIGHT_COLUMN] != null) {
                mSubMenus[RIGHT_COLUMN].show();
            }
        }
        super.setVisible(visible);
        if (!visible) {
            if (mSubMenus[LEFT_COLUMN] != null) {
                mSubMenus[LEFT_COLUMN].hide();
            }
            if (mSubMenus[RIGHT_COLUMN] != null) {
                mSubMenus[RIGHT_COLUMN].hide();
            }
        }

        // Restore the menu.
        mMenu = mSubMenus[LEFT_COLUMN];

        if (mCurs != null) {
            // Every call moves the cursor back to the first item; relayout restores its selection
            // afterwards.
            mCurs.setHostIndex(0);
            mCurs.setSelectedIndex(0);
        }
    }

    public void relayout(int newMode) {
        super.relayout(newMode);
        Screen screen = ScreenHolder.getInstance().getScreen();
        // These locals shadow the fields of the same name, which stay unchanged here.
        int mMaxWidth = screen.getWidth();
        int mMaxHeight = screen.getHeight();
        setMaxSize(mMaxWidth, mMaxHeight);
        TwoColumnMenu mActive = getMenu();
        if (mActive == null || !isVisible()) {
            return;
        }
        if (mCurs == null) {
            getSelectionManager();
        }
        // Remember the selection as an index into the whole list.
        int index = mCurs.getSelectedIndex();
        if (mCurs.getHostIndex() == RIGHT_COLUMN) {
            index += mSubMenus[LEFT_COLUMN].getItemCount();
        }
        // The menu goes back to one column holding the whole master list. A right column exists
        // again only after a later splitMenu.
        mSubMenus[RIGHT_COLUMN] = null;

        setVisible(false);
        // The handler is detached while the whole list is loaded and measured, and attached again
        // before the window is shown.
        mActive.setEventHandler(null);
        mActive.setItems(mMasterList);
        Dimension size = mActive.getPreferredSize(getGraphics());
        // menu.top.row must be an Integer in UIResources. The window is right-aligned to the
        // screen. Example: a 600-wide screen and a 250-wide menu give x = 350.
        Integer topRow = (Integer) (ResourceBundle.getBundle(BUNDLE_NAME))
                .getObject("menu.top.row");
        setBounds(mMaxWidth - size.width, topRow.intValue(), size.width, size.height);
        mActive.setEventHandler(this);

        setVisible(true);
        mActive.setBounds(0, 0, size.width, size.height);

        // setVisible(true) reset the cursor, so the flat index is mapped back to a column.
        // Example: index 11 with 6 items now on the left selects item 5 of the right column.
        if (index < mSubMenus[LEFT_COLUMN].getItemCount()) {
            mCurs.setHostIndex(LEFT_COLUMN);
            mCurs.setSelectedIndex(index);
        } else {
            mCurs.setHostIndex(RIGHT_COLUMN);
            index -= mSubMenus[LEFT_COLUMN].getItemCount();
            mCurs.setSelectedIndex(index);
        }
    }

    public void drawWindow2(Graphics g) {
        Logger2 drawTimer = new Logger2("DualColumnMenuWindow", LOG);
        // With no left column or no Graphics, nothing is drawn and the dirty flag stays set. The
        // draw time is logged in any case.
        if (mSubMenus[LEFT_COLUMN] != null && g != null) {
            this.drawBorder(g);
            // paint the menu items - check, if we actually have 2 menus.
            mSubMenus[LEFT_COLUMN].paint(g);
            if (mSubMenus[RIGHT_COLUMN] != null) {
                mSubMenus[RIGHT_COLUMN].paint(g);
            }
            this.finishPaint();
            this.setDirty(false);
        }

        drawTimer.logElapsed("Menu draw time");
    }

    /**
     * Splits the items of the master list between the left and the right column. Only the left column can be split; a
     * request for the right column is only logged.
     * 
     * @param source
     *            the column requesting the split
     * @param lengthSourceCol
     *            the number of rows that fit into the source column
     */
    public void splitMenu(TwoColumnMenu source, int lengthSourceCol) {

        // Logged before the checks, so ignored requests are logged too. Example: 10 items with
        // lengthSourceCol 6 log 5 and 5.
        LOG.logCommand(SPLIT_MENU, new String[] {
                Integer.toString(lengthSourceCol-1), Integer.toString(mMasterList.size() - lengthSourceCol+1)
        },"menuFull");

        // Requests of two rows or fewer, and any request from a menu other than the left column,
        // are ignored.
        if (lengthSourceCol <= 2 || source != mSubMenus[LEFT_COLUMN]) {
            if (source == mSubMenus[RIGHT_COLUMN]){
               LOG.warn("Right column menu requested to be split, unable to do so.");
            }
            return;
        }

        Rectangle windowRect = this.getBounds();
        Rectangle leftColRect = source.getBounds();

        // Without column data the list is split in half.
        TwoColumnMenu.TwoColumnMenuData columnData;
        int lengthSecondCol;
        // Without column data, both values are half the list rounded down. Example: 9 items put
        // items 0 to 3 on the left and 4 to 8 on the right. With column data, secondColumn is
        // where the right column starts in the master list, and that column runs to the end.
        if ((columnData = source.getColumnData()) == null) {
            lengthSecondCol = mMasterList.size() / 2;
            lengthSourceCol = lengthSecondCol;
        } else {
            lengthSourceCol = columnData.firstColumn;
            lengthSecondCol = columnData.secondColumn;
        }

        // First the left column. It starts at the beginning of the master list.
        copyMenuItems(source, mMasterList, 0, lengthSourceCol);
        Dimension leftColSize = source.getPreferredSize(this.getGraphics());

        // The right column is created once and reused by later splits.
        if (mSubMenus[RIGHT_COLUMN] == null) {
            mSubMenus[RIGHT_COLUMN] = new BasicMenu(mUIMgr);
            mSubMenus[RIGHT_COLUMN].setEventHandler(this);
            mSubMenus[RIGHT_COLUMN].moveTo(mMaxWidth, mMaxHeight);
        }
        // The right column takes the rest of the master list.
        copyMenuItems(mSubMenus[RIGHT_COLUMN], mMasterList, lengthSecondCol, mMasterList.size()
                - lengthSecondCol);
        Dimension rightColSize = mSubMenus[RIGHT_COLUMN].getPreferredSize(this.getGraphics());
        // The width grows by the wider column, capped at mMaxWidth. The height is the taller
        // column, capped at mMaxHeight.
        int finalWidth = Math.min(mMaxWidth, windowRect.width + Math.max(leftColSize.width, rightColSize.width));
        int finalHeight = Math.min(Math.max(leftColSize.height, rightColSize.height), mMaxHeight);

        // The window moves left by the left column's width, but not past x = 20. Example: x 300
        // with left width 200 gives 100; left width 290 gives 20.
        this.setBounds(Math.max(MINIMUM_INSET_VALUE, windowRect.x - leftColRect.width), windowRect.y, finalWidth,
                finalHeight);

        if (mCurs == null) {
            getSelectionManager();
        }
        // The cursor gets the array again and starts on the left column.
        mCurs.setHosts(mSubMenus);
        mCurs.setHostIndex(LEFT_COLUMN);
    }

    /** A column has too many rows for the window: split the list over two columns. */
    public void insertChild(TwoColumnMenu source, int lengthSourceCol) {
        splitMenu(source, lengthSourceCol);
    }

    public TwoColumnMenu[] getSubMenus() {
        return mSubMenus;
    }

    public void setBounds(int x, int y, int w, int h) {
        super.setBounds(x, y, w, h);
        Rectangle mBounds = getBounds();
        // With a right column, both columns are w / 2 wide and the right one starts at w / 2.
        // Example: w 401 gives 200 each, with the right starting at 200 and one pixel unused.
        // Without a right column, the left column fills the window.
        int rightStartPosition = mBounds.width;

        if (mSubMenus[RIGHT_COLUMN] != null) {
            rightStartPosition = w / 2;
            mSubMenus[RIGHT_COLUMN].setBounds(rightStartPosition, 0, rightStartPosition,
                    mBounds.height);
        }
        if (mSubMenus[LEFT_COLUMN] != null) {
            mSubMenus[LEFT_COLUMN].setBounds(0, 0, rightStartPosition, mBounds.height);
        }
    }

    /** Copies up to length items of baseList, starting at startPos, into target. */
    protected void copyMenuItems(TwoColumnMenu target, List baseList, int startPos, int length) {
        // Copying stops at the end of baseList, so a start past the end, or a length of zero or
        // less, gives an empty column. The items go into a new list; baseList itself is not handed
        // to target.
        int size = baseList.size();

        List mList = new LinkedList();

        for (int i = startPos; i < length + startPos && i < size; i++) {
            mList.add(baseList.get(i));
        }

        target.setItems(mList);
    }
}
