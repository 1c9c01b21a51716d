package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.framework.gui.TextureDrawer;
import com.amazon.ebook.framework.gui.UIColors;
import com.amazon.ebook.framework.gui.UIImageFactory;

import edu.emory.mathcs.backport.java.util.concurrent.atomic.AtomicBoolean;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.ResourceBundle;

/**
 * SymbolPopup is a popup that shows pages of symbols in a grid, with one
 * tab per page, and types the symbol under the cursor.
 * <p>
 *     SymbolPopup also handles all of its own drawing.
 * </p>
 */
public class SymbolPopup
extends KWindow
implements com.amazon.ebook.framework.gui.event.KeyHandler,
		   com.amazon.ebook.framework.gui.event.WindowEventListener {

	private static final com.amazon.ebook.util.log.Logger LOG =
		com.amazon.ebook.util.log.Logger.getInstance("SymbolPopup");

	private static com.amazon.ebook.util.Keyboard keyboard =
		(com.amazon.ebook.util.Keyboard) com.amazon.ebook.util.PlatformServices.getInstance()
		.getService (com.amazon.ebook.util.Keyboard.class);

	private static final int LAST_ROW_WIDE_BUTTON_START_INDEX = 6;
	private static final int TAB_LAST_INDEX = 9;
	private static final int FIRST_PAGE_INDEX = 0;
	private static final int LAST_PAGE_INDEX = 4;
	private static final int DONE_KEY_CHARVALUE = 26;
	private static final int LEFT_KEY_CHARVALUE = 63490;
	private static final int RIGHT_KEY_CHARVALUE = 63491;

	private static final com.amazon.ebook.util.log.PerfLogger DRAW_PROFILER =
		new com.amazon.ebook.util.log.PerfLogger("DrawPerf", LOG);

	private static final Dimension SEPERATOR_H_LINE_DIM =
		UIImageFactory.getInstance().getImageSize("2-wide_dot_pattern.gif");

	private static final Dimension SEPERATOR_V_LINE_DIM =
		UIImageFactory.getInstance().getImageSize("2-tall_dot_pattern.gif");

	private static final String TAB_HINT_NAME = "keyboard_tab_hint.gif";

	private static ResourceBundle bundle = ResourceBundle.getBundle(
			"com.amazon.ebook.framework.resources.KeyboardBaseResources");
	private static ResourceBundle lbundle = ResourceBundle.getBundle(
			"com.amazon.ebook.framework.resources.KeyboardResources");

	/**
	 * Generated key press whose release is sent on the next key release.
	 */
	protected static KeyEvent lastDispatchedkeyPress = null;
	private int curRow,
		curCol,
		curPage;
	private final int defaultPage = ((Integer) bundle.getObject("symbols.default.page")).intValue(),
		numRows = ((Integer) bundle.getObject("symbols.max.rows")).intValue(),
		numCols = ((Integer) bundle.getObject("symbols.max.cols")).intValue();

	private final Button[][] buttons = new Button[numRows][numCols];
	private final WideButton[] tabButtons = new WideButton[LAST_PAGE_INDEX+1];

	/*
	 * Saved cursor positions per page, shared between instances.
	 */
	private static PositionsArrayList positions = null;

	private final Font
		font = (Font)bundle.getObject("symbols.default.font"),
		hintFont = (Font)bundle.getObject("symbols.hint.font"),
		keyAbbrevFont = (Font)bundle.getObject("symbols.abbrev.font"),
		tabFont = (Font)bundle.getObject("symbols.tab.font");

	private com.amazon.ebook.util.unicode.UnicodeFont unifont;
	private char[] specialKeys,
		specialKeychars;
	private String[] symbols;

	private int[] yBaselines;

	private final int leftMargin,
		topMargin;
	private int bottomMargin;

	private final Dimension cursorDim = (Dimension)bundle.getObject("symbols.cursor.dim");
	private final int gridWidth = ((Integer)bundle.getObject("symbols.grid.width")).intValue(),
		gridHeight = ((Integer)bundle.getObject("symbols.grid.height")).intValue();

	private int advancedTotalPages;

	/**
	 * Whether the next refresh flashes the screen; set when the popup is shown.
	 */
	private final AtomicBoolean flashUpdate = new AtomicBoolean(false);

	// Set while a page key is held down; cleared when it is released.
	private final AtomicBoolean waitForPageRelease = new AtomicBoolean(false);
	// Set while left/right is held down; cleared when it is released.
	private final AtomicBoolean waitforLeftRightRelease = new AtomicBoolean(false);
	// Set while up/down is held down; cleared when it is released.
	private final AtomicBoolean waitforUpDownRelease = new AtomicBoolean(false);

	private final Color backgroundColor = (Color)bundle.getObject("symbols.default.background.color");
	private final Color foregroundColor = (Color)bundle.getObject("symbols.default.foreground.color");

	protected TextCursorMovement textCursorMovement = null;

	private final char doneKeyValue = ((Character)bundle.getObject("symbols.done.key.value")).charValue();
	private final String doneKeyString = lbundle.getString("symbols.close.key.label");
	private final char[] doneKeyChars = doneKeyString.toCharArray();

	private final Insets cinset = (Insets) bundle.getObject ("symbols.cursor.margins");
	private final int cursorArc = ((Integer) bundle.getObject ("symbols.cursor.arc")).intValue();
	private final int bg_rectArc = ((Integer) bundle.getObject ("symbols.bg.rect.arc")).intValue();
	private final Rectangle bg_outerRect = (Rectangle)bundle.getObject ("symbols.bg.outer.rect"),
		bgOuterClearRect = (Rectangle) bundle.getObject("symbols.bg.outer.clearrect");
	private final Rectangle bg_mainRect = (Rectangle)bundle.getObject ("symbols.bg.mainrect"),
		bgMainClearRect = (Rectangle) bundle.getObject("symbols.bg.main.clearrect");
	private final Dimension tabDimension = (Dimension) bundle.getObject("symbols.tab.dim");
	private final int tabBorderWidth = ((Integer) bundle.getObject("symbols.tab.border.width")).intValue();
	private final Dimension tabCornerDim = (Dimension) bundle.getObject("symbols.corner.rect.dim");
	private final String[] tabLabels = (String[])bundle.getObject("symbols.tab.header.list");
	private final int tab_yoffset = ((Integer)bundle.getObject("symbols.tab.header.yoffset")).intValue(),
		pagehint_xloc = ((Integer) bundle.getObject("symbols.pagelabel.xloc")).intValue(),
		pagehint_yloc = ((Integer) bundle.getObject("symbols.pagelabel.yloc")).intValue(),
		closehint_yoff = ((Integer) bundle.getObject("symbols.close.hint1.yoffset")).intValue();

	private static final int ALPHA_LOWER_PAGE = 1;
	private static final int ALPHA_UPPER_PAGE = 2;
	private static final int I18N_ALPHA_LOWER_PAGE = 3;
	private static final int I18N_ALPHA_UPPER_PAGE = 4;

	/** A popup whose generated keys also go to the given component when it listens for keys. */
	public SymbolPopup(Component owner) {
		this();
		if (owner instanceof java.awt.event.KeyListener) {
			addKeyListener((java.awt.event.KeyListener) owner);
		}
	}

	SymbolPopup() {

		Insets insets = (Insets)bundle.getObject("symbols.margins");

		leftMargin = insets.left;
		topMargin = insets.top;

		final int BUTTONROW = numRows-1;

		int i = LAST_ROW_WIDE_BUTTON_START_INDEX;

		buttons[BUTTONROW][i++] = new WideButton();
		buttons[BUTTONROW][i++] = new WideButton();
		buttons[BUTTONROW][i++] = new WideButton();
		buttons[BUTTONROW][i++] = new WideButton();

		i = FIRST_PAGE_INDEX;
		WideButton button = new WideButton() {
			Dimension getCursorSize() {
					Dimension dim = super.getCursorSize();
					return new Dimension(dim.width-7, dim.height-8);
			}
		};
		tabButtons[i++] = button;
		tabButtons[i++] = button;
		tabButtons[i++] = button;
		tabButtons[i++] = button;
		tabButtons[i++] = button;

		Rectangle bounds = (Rectangle)bundle.getObject("symbols.bounds");
		setBounds(bounds.x, bounds.y, bounds.width, bounds.height);

		computeLayout();

		setVisible(false);
		setPopup(true);

		/*
		 * Initialize arrays that map special keys to characters;
		 * the table holds pairs of key and character.
		 */
		char[] table = (char[])bundle.getObject("symbols.special.key.table");

		specialKeys = new char[table.length/2];
		specialKeychars = new char[table.length/2];

		i = 0;

		for (int j = 0; j < table.length; j += 2) {
			specialKeys[i] = table[j];
			specialKeychars[i++] = table[j+1];
		}

		/*
		 * Fetch the graphics context with privileges.
		 */
		Graphics g = (Graphics)AccessController.doPrivileged(
			(PrivilegedAction)new PrivilegedAction() {
				public Object run() {
					return getGraphics();
				}
			});

		unifont = com.amazon.ebook.util.unicode.UnicodeFont.create(g);

		registerEventListener(this);

		// Start on the default symbol
		resetSelection(true);
	}

	/**
	 * Loads the default page and computes the bottom margin and the
	 * baselines of all rows.
	 */
	private void computeLayout() {

		curPage = defaultPage;
		loadSymbols();

		int pageHeight = getBounds().height;
		com.amazon.ebook.util.text.TextMetrics fm = com.amazon.ebook.util.text.TextMetrics
			.forFont(font);
		int fontHeight = fm.getLeading() +
			fm.getDescent() +
			fm.getMaxAscent();
		int y = topMargin + (gridHeight - fontHeight >> 1) +
			fm.getMaxAscent();
		bottomMargin = (pageHeight - topMargin) - numRows*gridHeight + 1;

		//
		// compute the y coords of baselines for all rows of symbols
		//

		yBaselines = new int[numRows];

		for (int row = 0; row < yBaselines.length; row++) {
			yBaselines[row] = y + row*gridHeight;
		}

	}

	/*
	 * Load / reload all rows of symbols for the current page.
	 * Also creates the saved positions, or restores the cursor
	 * position saved for the first page.
	 */
	private synchronized void loadSymbols() {

		final int MAXPERPAGE = numCols*numRows;
		StringBuffer symbolSet = new StringBuffer(bundle.getString("default.symbols"));
		symbolSet.append(bundle.getString("alt.symbols"));
		String syms = symbolSet.toString();

		symbols = new String[numRows];

		int length = syms.length(),
			startIndex = curPage*MAXPERPAGE,
			j = 0;

		advancedTotalPages = (length/MAXPERPAGE) + (length%MAXPERPAGE > 0 ? 1 : 0);

		if (startIndex > length) {
			curPage = defaultPage;
		}

		for (int i = 0; i < numRows; i++) {
			if (startIndex < length) {
				String temp = syms.substring(startIndex, Math.min(length, startIndex+numCols));
				symbols[j++] = temp;
			}
			else {
				symbols[j++] = "";
			}

			startIndex += numCols;
		}
		if(positions==null){
			positions = new PositionsArrayList(advancedTotalPages);
			for(j=0;j<advancedTotalPages;j++){
					positions.add(new Position(-1,-1));
			}
		}
		else {
			if (curRow >= 0 && curPage == FIRST_PAGE_INDEX) { // the default page
				Position pos = (Position)positions.get(curPage);

				if (pos.col >= 0 && pos.row >= 0) {
					curCol = pos.col;
					curRow = pos.row;
				}
			}
		}
	}

	/**
		Go back to the default page, first row and first column,
		or to the default character if requested and present.
    */
	void resetSelection(boolean topRow) {

		// Default to the default page...
		curPage = defaultPage;
		loadSymbols();
		curRow = curCol = 0;

		if (topRow) {
			// Move to the default char; the last row holding it wins
			char defaultChar = ((Character)bundle.getObject("symbols.default.char")).charValue();

			for (int i = 0; i < symbols.length; i++) {
				if (symbols[i].indexOf(defaultChar) >= 0) {
					curRow = i;
					curCol = symbols[i].indexOf(defaultChar);
				}
			}
		}
	}

	/*
	 * Perform complete redraw.
	 */
	void drawContents(Graphics g) {
		DRAW_PROFILER.start(false);
		unifont.setGraphics(g);

		drawBackground(g);
		drawSymbols(g);
		drawCloseHint(g);
		drawCursor(curRow, curCol, g);
		DRAW_PROFILER.mark("draw done");
	}

	private void drawSeparators(Graphics g) {
		Rectangle bounds = getBounds(),
		r;
		int gridStart = 0,
			limit = yBaselines.length,
			col = 0,
			colLimit = numCols-1;
		for (; col < colLimit; col++) {
			boolean shortLeft = col >= LAST_ROW_WIDE_BUTTON_START_INDEX && col%2 == 0,
				shortRight = col < TAB_LAST_INDEX && col%2 != 0;
			gridStart = shortRight ? bg_outerRect.height : topMargin+1;
			int gridEnd = bounds.height - topMargin - bottomMargin;
			r = new Rectangle(getCellX(col+1, 0) - 1, gridStart, 1, gridEnd);
			if (shortLeft) {
				r.height -= gridHeight;
			}
			if (shortRight) {
				r.height += topMargin-1;
			}

			TextureDrawer.drawTexture(g, r, "2-tall_dot_pattern.gif", SEPERATOR_V_LINE_DIM);
		}

		for (int row = 1; row <= limit; row++) {
			r = new Rectangle(leftMargin, topMargin + row*gridHeight + 1, bounds.width-leftMargin*2, 1);
			TextureDrawer.drawTexture(g, r, "2-wide_dot_pattern.gif", SEPERATOR_H_LINE_DIM);
		}
	}

	// redraw background prior to rest of symbols popup
	private void drawBackground(Graphics g) {
		Rectangle bounds = getBounds(),
			clip = g.getClipBounds();
		// Outer border
		g.setColor (foregroundColor);
		g.fillRoundRect (0, 0, bounds.width, bounds.height,
						 bg_rectArc, bg_rectArc);
		// Clear popup window background
		g.setColor (UIColors.SHADE);
		g.fillRoundRect (bg_outerRect.x, bg_outerRect.y,
						 bounds.width-bg_outerRect.width,
						 bounds.height-bg_outerRect.height,
						 bg_rectArc, bg_rectArc);
		g.setColor (backgroundColor);
		g.fillRoundRect (bgOuterClearRect.x, bgOuterClearRect.y,
			bounds.width-bgOuterClearRect.width,
			bounds.height-bgOuterClearRect.height,
			bg_rectArc, bg_rectArc);
		// Fill the area behind the page hint
		Rectangle tabHintClip = new Rectangle(pagehint_xloc+3, 0,
			bounds.width-pagehint_xloc, topMargin + 4);
		g.setClip(clip == null ? tabHintClip : tabHintClip.intersection (clip));
		g.setColor (UIColors.SHADE);
		g.fillRoundRect (bgOuterClearRect.x, bgOuterClearRect.y,
						 bounds.width-bgOuterClearRect.width,
						 bounds.height-bgOuterClearRect.height,
						 bg_rectArc, bg_rectArc);
		g.setClip (clip);
		// Draw edge of keyboard main window
		g.setColor (foregroundColor);
		g.fillRoundRect (bg_mainRect.x, bg_mainRect.y,
						 bounds.width-bg_mainRect.width,
						 bounds.height-bg_mainRect.height,
						 bg_rectArc, bg_rectArc);
		// Clear popup window background
		g.setColor (backgroundColor);
		g.fillRoundRect (bgMainClearRect.x, bgMainClearRect.y,
						 bounds.width-bgMainClearRect.width,
						 bounds.height-bgMainClearRect.height,
						 bg_rectArc, bg_rectArc);

		// Fill the footer area below the grid
		Rectangle bgFooterClip = new Rectangle(0,0,bounds.width,bounds.height);
		bgFooterClip.y = bgFooterClip.height - bottomMargin + 4;
		g.setClip(clip == null ? bgFooterClip : bgFooterClip.intersection(clip));
		g.setColor (UIColors.SHADE);
		g.fillRoundRect (bgMainClearRect.x, bgMainClearRect.y,
						 bounds.width-bgMainClearRect.width,
						 bounds.height-bgMainClearRect.height,
						 bg_rectArc, bg_rectArc);
		g.setClip(clip);
		drawSeparators(g);

		// Draw Page label hint
		UIImageFactory.getInstance().drawImage(TAB_HINT_NAME,
			g, pagehint_xloc, pagehint_yloc);

		// Draw border between top of main window and tabs
		g.setColor (foregroundColor);
		g.fillRect (bg_mainRect.x+tabCornerDim.width, bg_mainRect.y,
			bounds.width-bg_mainRect.width-(tabCornerDim.width*2), tabBorderWidth);
		if (curPage == FIRST_PAGE_INDEX) {
			// 1st TAB: draw upper left corner
			g.setColor (backgroundColor);
			g.fillRect (bg_mainRect.x, bg_mainRect.y, tabCornerDim.width, tabCornerDim.height);
			g.setColor (foregroundColor);
			g.fillRect (bg_mainRect.x, bg_mainRect.y, tabBorderWidth, tabCornerDim.height);
		}

		// Clear area INSIDE active tab section
		Rectangle rectangle = getTabRect (curPage),
			tabinterior = new Rectangle (rectangle);

		g.setClip(clip == null ? tabinterior : tabinterior.intersection (clip));
		g.setColor (backgroundColor);
		switch (curPage) {
			// Active tab interior clear rect depends on position:
			case FIRST_PAGE_INDEX :
				g.fillRect (rectangle.x+tabCornerDim.width, rectangle.y,
					rectangle.width-tabCornerDim.width, rectangle.height);
				break;
			case LAST_PAGE_INDEX :
				g.fillRect (rectangle.x, rectangle.y, rectangle.width-tabCornerDim.width, rectangle.height);
				break;
			default :
				g.fillRect (rectangle.x, rectangle.y, rectangle.width, rectangle.height);
				break;
		}
		// Outer edge of active tab (via fill/clear rects)
		g.setColor (foregroundColor);
		g.fillRoundRect (rectangle.x, rectangle.y,
			rectangle.width, rectangle.height+tabCornerDim.height,
			bg_rectArc, bg_rectArc);
		g.setColor (backgroundColor);
		g.fillRoundRect (rectangle.x+tabBorderWidth, rectangle.y+tabBorderWidth,
			rectangle.width-(tabBorderWidth<<1), rectangle.height+tabBorderWidth,
			bg_rectArc, bg_rectArc);

		g.setClip(clip);
		// Dotted line under the active tab, reusing the tab rectangle.
		rectangle.x += tabBorderWidth;
		rectangle.y = topMargin+1;
		rectangle.width -= (tabBorderWidth<<1);
		rectangle.height = 1;
		TextureDrawer.drawTexture(g, rectangle, "2-wide_dot_pattern.gif", SEPERATOR_H_LINE_DIM);

		unifont.setFont (tabFont);

		// Draw the tab labels
		for (int ii = 0; ii < advancedTotalPages; ii++) {
			rectangle = getTabRect(ii);
			int w = unifont.stringWidth (tabLabels[ii]);
			g.setColor (foregroundColor);
			// Write the horizontally centered text label in each tab
			unifont.drawString (tabLabels[ii], rectangle.x +
				(rectangle.width-w >> 1), rectangle.y+tab_yoffset);
		}

		DRAW_PROFILER.mark("drawBackground");
	}

	private Rectangle getTabRect(int index) {
		return (new Rectangle(((index*(tabDimension.width-((tabBorderWidth-1)<<1))))+
			bg_mainRect.x-index,
			bgOuterClearRect.y, tabDimension.width, tabDimension.height));
	}

	private void drawCloseHint(Graphics g) {

		unifont.setFont(hintFont);

		Color saveColor = g.getColor(),
			keyColor = foregroundColor;
		g.setColor(keyColor);

		String text = KeyboardManager.getInstance().getCloseHint();

		int inset = closehint_yoff,
			w = unifont.stringWidth(text),
			x = getBounds().width - w >> 1,
			y = getBounds().height-inset;

		unifont.drawString(text, x, y);

		g.setColor(saveColor);
	}

	/*
	 * Redraw all rows of symbols for the current page.
	 */
	private void drawSymbols(Graphics g) {

		g.setColor(foregroundColor);

		int row, col;

		for (row = 0; row < symbols.length; row++) {
			for (col = 0; col < symbols[row].length(); col++) {

				drawSymbol(row, col, g);
			}
		}
	}

	/*
	 * Redraw a single symbol, given row and column.
	 */
	private void drawSymbol(int row, int col, Graphics g) {

		if (row < 0 || row >= symbols.length ||
			col < 0 || col >= symbols[row].length()) {
            return;
        }

		char c = symbols[row].charAt(col);

		if (c == '\u0000') {
			return;
		}

		if (c == doneKeyValue) {
			unifont.setFont (keyAbbrevFont);
		} else {
			unifont.setFont (font);
		}

		int x = getCharX(c, col, row),
			y = yBaselines[row];

		// The done key shows a label centered in its cell
		if (c == doneKeyValue) {
			// Button class tracks its own cell width
			Button button = buttons[row][col];
			int dw = button == null ? gridWidth : button.getCellWidth();
			int lw = unifont.charsWidth(doneKeyChars, 0, doneKeyChars.length);
			unifont.drawString (doneKeyString, getCellX(col, row)+(dw-lw >> 1), y);
		} else {
			unifont.drawChars (new char[] {c}, 0, 1, x, y);
		}
	}

	/*
	 * Returns the x pixel coordinate of <col> in given row <row>.
	 */
	private int getCellX(int col, int row) {

		return getRowX(buttons[row], col);
	}

	/*
	 * Returns the x pixel coordinate of column <col> in the given row of buttons.
	 */
	private int getRowX(Button[] buttonsRow, int col) {

		int width = 0;

		for (int i = 0; i < col && i < buttonsRow.length; i++) {
			Button button = buttonsRow[i];

			if (button != null) {
				width += button.getCellWidth();
			} else {
				width += gridWidth;
			}
		}

		return leftMargin + width;
	}

	/*
	 * Returns the x pixel coordinate of character <c> in given row <row>.
	 */
	private int getCharX(char c, int col, int row) {

		int charWidth = unifont.charWidth(c);
		Button button = buttons[row][col];
		int dw = button == null ? gridWidth : button.getCellWidth(),
			x = getCellX(col, row);

		return x + (dw - charWidth >> 1);
	}

	/*
	 * Perform cursor redraw, for given row and column; a negative row
	 * means the tabs. Drawn in XOR mode, so drawing it again erases it.
	 */
	private Rectangle drawCursor(int row, int col, Graphics g) {

		boolean symbolMode = row >= 0;
		Button button = symbolMode ? buttons[row][col] : tabButtons[col];

		// NOTE: adjust y-pos of cursor on tab keys.
		final int y = symbolMode ? topMargin + (row*gridHeight) + cinset.top
			: bgOuterClearRect.height + 1,
			x = getRowX (symbolMode ? buttons[row] : tabButtons, col) + cinset.left;

		Rectangle r = new Rectangle (x, y, 
			button == null ? cursorDim.width : button.getCursorSize().width,
			button == null ? cursorDim.height : button.getCursorSize().height);
		if (!symbolMode) {
			r.x += 3;
		}

		Color saveColor = g.getColor();
		g.setColor (backgroundColor);
		g.setXORMode (foregroundColor);

		g.fillRoundRect (r.x, r.y, r.width, r.height, cursorArc, cursorArc);

		g.setPaintMode();
		g.setColor(saveColor);
		return r;
	}

	private int findColumn(Button[] buttonsRow, int priorCol, int priorRow) {
		int x = getRowX (priorRow >= 0 ? buttons[priorRow] : tabButtons, priorCol),
			col = 0,
			numCols = buttonsRow.length,
			rowX;

		while ((rowX = getRowX(buttonsRow, col++)) < x && col < numCols) ;

		int adjCol = rowX > x ? col-2 : col-1;

		return adjCol;
	}

	/**
			Move cursor <n> rows up or down.
			Accounts for variations in # columns across rows.
	*/
	private boolean moveRow(int n) {
		if (curRow < 0 && n < 0) {
			return false;
		}

		int row = curRow,
			priorRow = row;

		row += n;

		// Stay on the last row; an empty row cannot be entered.
		if (row >= symbols.length) {
			row = symbols.length - 1;
		} else if (row >= 0 && symbols[row].length() == 0) {
			return false;
		}

		boolean moved = (curRow != row);

		if (moved) {
			curCol = findColumn(row >= 0 ? buttons[row] : tabButtons, curCol, priorRow);
			if (row >= 0 && curCol >= symbols[row].length()) {
				curCol = symbols[row].length() - 1;
			}
		}

		// Adjust column backwards to 1st valid column position
		while (row >= 0 && symbols[row].charAt(curCol) == '\u0000') {
			curCol--;
		}

		// Remember to update current row
		curRow = row;

		return moved;
	}

	/**
			Change the page by <n>, wrapping around.
			Saves the cursor position when leaving the first page.
	*/
	private boolean changePage(int n) {

		if (curPage == FIRST_PAGE_INDEX) {
			Position pos = new Position(curCol, curRow);
			positions.set(curPage, pos);
		}
		// adjust page by one; handle overflow at either end.
		curPage += n;

		if (curPage < 0) {
			curPage = advancedTotalPages-1;
		} else if (curPage >= advancedTotalPages) {
			curPage = FIRST_PAGE_INDEX;
		}

		loadSymbols();

		int oldRow = curRow,
			oldCol = curCol;
		clampCursor();

		boolean moved = (curRow != oldRow || curCol != oldCol);

		if (moved) {
			repaintCursors(oldRow, oldCol, curRow, curCol);
		}
		return true;
	}

	/*
			Force cursor to not exceed bounds.
	 */
	private void clampCursor() {

		if (curRow > symbols.length-1) {
			curRow = symbols.length-1;
		}
		// Move up from empty rows to a (valid) prior row.
		while (curRow > 0 && symbols[curRow].length() == 0) {
			curRow--;
			// default to last valid char
			curCol = symbols[curRow].length()-1;
		}
		if (curCol < 0) {
			curCol = 0;
		}
		if (curRow >= 0 && curCol > symbols[curRow].length()-1) {
			curCol = symbols[curRow].length()-1;
		}
	}

	/**
			Move cursor <n> columns left or right.
			Accounts for variations in # columns across rows.
			Allows cursor to wrap to the previous or next row.
			@return Whether cursor moved or not...
			@param shiftMode Whether the keyboard modifier is held; the cursor
			then stops at the ends of the row instead of wrapping.
	*/
	private boolean moveColumn(int n, boolean shiftMode) {
		int col = curCol;

		if (curRow < 0) {
			// Don't allow cursor movement past the first/last tab
			if (n < 0 && curCol == 0) {
				return false;
			}
			if (n > 0 && curCol >= tabButtons.length-1) {
				return false;
			}
			curCol += n;
			return true;
		}

		col += n;

		if (col < 0) {
			// Don't allow wrap around at very top
			if (!shiftMode && curRow == 0) {
				return false;
			}

			if (shiftMode && (curCol > 0 || curRow == 0)) {
				// stop cursor motion at start of row
				col = 0;
			} else {
				// bump up a row to its last char
				curRow--;
				col = symbols[curRow].length()-1;
			}
		} else if ((n > 0) && curRow >= symbols.length-1 && curCol >= symbols[curRow].length()-1) {
			// Don't allow wrap around at very bottom
			return false;
		} else if (col >= symbols[curRow].length()) {
			// Stop at end of row OR drop down a row
			if (shiftMode && curCol < symbols[curRow].length()-1) {
				col = symbols[curRow].length()-1;
			} else {
				if (moveRow(1)) {
					col = 0;
				} else {
					return false;
				}
			}
		}

		// Adjust column backwards to 1st valid column position
		while (symbols[curRow].charAt(col) == '\u0000') {
			col--;
		}

		boolean moved = (curCol != col);
		curCol = col;

		return moved;
	}

	public void keyPressed(KeyEvent ev) {

		handleKeyPress(ev);

		if (ev.isConsumed() && keyboard.hasKeyboardKeyModifier(ev) &&
			!KeyboardManager.isKeyboardKey(ev)) {
			KeyboardManager.clearModifier();
		}
	}

	public void keyReleased(KeyEvent ev) {
		// Release the key press generated earlier
		if (!KeyboardManager.isKeyboardKey(ev)) {
			KeyEvent keyPress = lastDispatchedkeyPress;
			lastDispatchedkeyPress = null;

			if (keyPress != null) {
				dispatchEvent (new GeneratedKeyEvent (this, KeyEvent.KEY_RELEASED, System.currentTimeMillis(),
					0,
					keyPress.getKeyCode(),
					KeyEvent.CHAR_UNDEFINED));
			}
		}
		// Clear the matching held-key state
		switch(ev.getKeyCode()) {
			case KeyEvent.VK_PAGE_UP:
			case KeyEvent.VK_PAGE_DOWN:
				waitforUpDownRelease.set(false);
				break;
			case KeyEvent.VK_LEFT:
			case KeyEvent.VK_RIGHT:
				waitforLeftRightRelease.set(false);
				break;
			case 61448:
			case 61449:
			case 61450:
			case 61452:
				waitForPageRelease.set(false);
				ev.consume();
				return;
			default:
				break;
		} // END OF SWITCH
		ev.consume();
	}

	private void handleKeyPress(KeyEvent ev) {

		int keyCode = ev.getKeyCode();

		final boolean keyboardMask = keyboard.hasKeyboardKeyModifier(ev);

		// Select key: type the symbol under the cursor, or switch to the selected tab
		if (keyCode == 61451) {
			if (curRow < 0) {
				ev.consume();
				if (keyboardMask) {
					KeyboardManager.clearModifier();
					return;
				}
				if (curCol != curPage) {
					curPage = curCol;
					loadSymbols();
					refresh (getGraphics());
				}
				return;
			}
			char c = symbols[curRow].charAt(curCol);

			int motionMask = 0;

			if (keyboardMask) {
				// Uppercase it first, if a lowercase character
				c = Character.toUpperCase (symbols[curRow].charAt(curCol));
				motionMask = keyboard.getKeyboardKeyModifier();
			}
			/*
			 * First check that this is not a special (non-character)
			 * key; scan special key table for a pairing
			 */
			for (int ii = 0; ii < specialKeys.length; ii++) {

				if (c == specialKeys[ii]) {
				    c = specialKeychars[ii];
					break;
				}
			}
			switch (c) {
				/*
				 keyboard-completion keystroke
				 */
				case DONE_KEY_CHARVALUE : {
					if (keyboardMask) {
						KeyboardManager.clearModifier();
						ev.consume();
						return;
					}
					KeyboardManager.getInstance().handleDoneKey(ev);
					KeyboardManager.dismiss();
					return;
				} // end of case for completion key handling
				case LEFT_KEY_CHARVALUE: {
					ev.consume();
					if (keyboardMask) {
						KeyboardManager.clearModifier();
						return;
					}
					if (textCursorMovement != null && !textCursorMovement.canMoveLeft()) {
						return;
					}
					dispatchKey(KeyEvent.VK_LEFT);
					return;
				}
				case RIGHT_KEY_CHARVALUE: {
					ev.consume();
					if (keyboardMask) {
						KeyboardManager.clearModifier();
						return;
					}
					if (textCursorMovement != null && !textCursorMovement.canMoveRight()) {
						return;
					}
					dispatchKey(KeyEvent.VK_RIGHT);
					return;
				}
				default : {
					ev.consume();
					dispatchEvent (new KeyEvent (this, KeyEvent.KEY_TYPED, System.currentTimeMillis(),
									motionMask, KeyEvent.VK_UNDEFINED, c));
					KeyboardManager.keyDispatched();
					return;
				}
			} // END OF SWITCH
		}

		// Navigation keys from here on in

		int prevRow = curRow,
			prevCol = curCol,
			rowMotion = 0,
			colMotion = 0,
			pageMotion = 0;

		switch(keyCode) {
			case KeyEvent.VK_PAGE_UP:
				if (keyboardMask) {
					ev.consume();
					if (textCursorMovement != null && !textCursorMovement.canMoveUp()) {
						return;
					}
					dispatchKey(KeyEvent.VK_PAGE_UP);
					return;
				}
				rowMotion = -1;
				break;
			case KeyEvent.VK_PAGE_DOWN:
				if (keyboardMask) {
					ev.consume();
					if (textCursorMovement != null && !textCursorMovement.canMoveDown()) {
						return;
					}
					dispatchKey(KeyEvent.VK_PAGE_DOWN);
					return;
				}
				rowMotion = 1;
				break;
			case KeyEvent.VK_LEFT:
				// With the modifier, jump half a row
				colMotion = keyboardMask && curRow >= 0 ? -(numCols >> 1) : -1;
				break;
			case KeyEvent.VK_RIGHT:
				colMotion = keyboardMask && curRow >= 0 ? numCols >> 1 : 1;
				break;
			case 61448:
				if (keyboardMask) {
					ev.consume();
					dispatchEvent (new KeyEvent (this, KeyEvent.KEY_TYPED, System.currentTimeMillis(),
						0, KeyEvent.VK_UNDEFINED, ' '));
					return;
				}
				if (debouncePageKey(ev)) {
					return;
				}
				pageMotion = 1;
				break;
			case 61449:
				if (keyboardMask) {
					ev.consume();
					if (textCursorMovement != null && !textCursorMovement.canMoveRight()) {
						return;
					}
					dispatchKey(KeyEvent.VK_RIGHT);
					return;
				}
				if (debouncePageKey(ev)) {
					return;
				}
				pageMotion = 1;
				break;
			case 61450:
				if (keyboardMask) {
					// Type a backspace
					ev.consume();
					dispatchEvent (new KeyEvent (this, KeyEvent.KEY_TYPED, System.currentTimeMillis(),
						0, KeyEvent.VK_UNDEFINED, '\b'));
					return;
				}
				if (debouncePageKey(ev)) {
					return;
				}
				pageMotion = -1;
				break;
			case 61452:
				if (keyboardMask) {
					ev.consume();
					if (textCursorMovement != null && !textCursorMovement.canMoveLeft()) {
						return;
					}
					dispatchKey(KeyEvent.VK_LEFT);
					return;
				}
				if (debouncePageKey(ev)) {
					return;
				}
				pageMotion = -1;
				break;
			default:
				return;
		} // end of switch on key  processing for non-print keys

		boolean proceed = false;

		// Change pages if the right kinda keystroke; refresh contents automatically
		if (pageMotion != 0) {
			if (changePage(pageMotion)) {
				refresh (getGraphics());
				ev.consume();
			}
			return;
		}

		if (rowMotion != 0) {
			// At the first or last row, only a fresh press moves on.
			boolean uplineMotion = waitforUpDownRelease.compareAndSet(false, true);
			boolean atEdge = curRow >= 0 &&
				((rowMotion < 0 && curRow == 0) ||
				 (rowMotion > 0 && curRow >= symbols.length-1));
			if (!atEdge) {
				proceed = moveRow (rowMotion);
			} else if (uplineMotion) {
				proceed = moveRow (rowMotion);
			}
		} else if (colMotion != 0) {
			// At either end of a row, only a fresh press moves on.
			boolean pageNextMotion = waitforLeftRightRelease.compareAndSet(false, waitforLeftRightRelease.get() || !keyboardMask);
			boolean atEdge = curRow >= 0 && ((colMotion < 0 && curCol == 0) ||
				(colMotion > 0 && curCol >= symbols[curRow].length()-1));
			if (!atEdge) {
				proceed = moveColumn (colMotion, keyboardMask);
			} else if (pageNextMotion) {
				proceed = moveColumn (colMotion, keyboardMask);
			}
		}

		ev.consume();

		// Repaint cursors only if moved
		if (proceed) {
			repaintCursors(prevRow, prevCol, curRow, curCol);
		}
	}

	/**
			Dispatch a generated key press for <keyCode>; the matching
			release is sent on the next key release.
	*/
	private void dispatchKey(int keyCode) {
		KeyboardManager.keyDispatched();
		KeyEvent gKeyEvent = new GeneratedKeyEvent (this, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
												  keyCode,
												  KeyEvent.CHAR_UNDEFINED);
		lastDispatchedkeyPress = gKeyEvent;
		dispatchEvent (gKeyEvent);
	}

	/** Returns true, consuming the event, while a page key is still held down. */
	private boolean debouncePageKey(KeyEvent ke) {
		boolean alreadyPressed = !waitForPageRelease.compareAndSet(false, true);

		if (alreadyPressed) {
			ke.consume();
		}

		return alreadyPressed;
	}

	public void keyTyped(KeyEvent e) {}

	private void repaintCursors(int priorRow, int priorCol,
		int row, int col) {

		Graphics g = getGraphics();
		// Draw new cursor and retrieve its rectangle
		Rectangle rectangle = drawCursor(row, col, g);
		// Draw over old cursor to erase it
		Rectangle priorRectangle = drawCursor(priorRow, priorCol, g);
		// Mark both cursor areas for update
		addDirtyRect (priorRectangle);
		addDirtyRect (rectangle);
		refreshScreen(false);

		// Flush to screen
		flush(false);
	}

	/**
	 * Draw the whole popup and, when visible, update the screen,
	 * flashing it on the first refresh after being shown.
	*/
	public void refresh(Graphics g) {
		drawContents(g);

		if (isVisible()) {
			boolean bool = flashUpdate.compareAndSet(true, false);
			refreshScreen(bool);
			DRAW_PROFILER.mark("screen refreshed");
		}
	}

	public void drawWindow2(Graphics g) {
		refresh(g);
	}

	public void hide(int resultCode) {
		setVisible(false);
	}

	public void onWindowShown(KWindow window) {

	}

	public void onWindowHidden(KWindow window) {
		if (window == this && !isVisible()) {
			positions = null;
		}
	}

	public void onWindowFocused(KWindow window) {

	}

	public void setVisible(boolean vis) {
		if (!isVisible()) {
			flashUpdate.set(vis);
		}

		if (!vis) {
			releaseFocus();
		}

		super.setVisible(vis);

		if (vis) {
			takeFocus (true);
		}
	}

	public boolean isPersistent() {
		return false;
	}

	/*
	 * Lower and upper case pages of the same alphabet share a saved position.
	 */
	private class PositionsArrayList extends ArrayList {
		private PositionsArrayList(int initialCapacity){
			super(initialCapacity);
		}

		public Object set(int index, Object element){
			Object obj =super.set(index,element);
			switch(index){
				case ALPHA_LOWER_PAGE:
					super.set(ALPHA_UPPER_PAGE,element);
					break;
				case ALPHA_UPPER_PAGE:
					super.set(ALPHA_LOWER_PAGE,element);
					break;
				case I18N_ALPHA_LOWER_PAGE:
					super.set(I18N_ALPHA_UPPER_PAGE,element);
					break;
				case I18N_ALPHA_UPPER_PAGE:
					super.set(I18N_ALPHA_LOWER_PAGE,element);
					break;
				default:
					break;
			}
			return obj;
		}
	}

	private class Button {

		int getCellWidth() {

			return gridWidth;
		}

		Dimension getCursorSize() {
			return new Dimension (cursorDim.width, cursorDim.height);
		}
	}

	private class WideButton extends Button{

		int getCellWidth() {
			return gridWidth<<1;
		}

		Dimension getCursorSize() {
			return new Dimension((cursorDim.width<<1)+6, cursorDim.height);
		}
	}

	private final class Position {
		int col, row;

		private Position(int col, int row){
			this.col = col;
			this.row = row;
		}
	}

	protected final class GeneratedKeyEvent extends KeyEvent {

		private GeneratedKeyEvent (Component source, int id,
						 long when, int modifiers, int keyCode, char keyChar) {
			super (source, id, when, modifiers, keyCode, keyChar);
		}
	}
}
