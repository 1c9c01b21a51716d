/*
 * Base for text-entry widgets: typed text lives in a StringBuffer edited at a cursor index, while
 * a separate read index lets renderers pull the same text line by line through a locale line-break
 * iterator. Key events flow through processKeyEvent into the insert, delete and cursor methods,
 * and each edit ends in repaintText, which calls redraw. showKeyboardFor must run first to fetch
 * the keyboard popup and hook a listener on the window. After that, keyboardRequested can position
 * the popup and show it, and closeSymbolMenu or hideKeyboard take it down. Focus, editability and
 * prefill display are driven by the focused flag.
 */
package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.framework.gui.foundation.OverlayManager;
import com.amazon.ebook.framework.gui.event.KWindowListener;
import com.amazon.ebook.framework.gui.event.KeyEventListener;
import com.amazon.ebook.framework.gui.event.KeyboardRequestHandler;
import com.amazon.ebook.framework.gui.overlays.Overlay;
import com.amazon.ebook.framework.gui.widgets.KWSystemBar;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.TextUtil;
import com.amazon.ebook.util.unicode.TextMetrics;
import com.ibm.icu.text.BreakIterator;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.ResourceBundle;

/**
 * Editing methods move only cursorPosition and reading methods move only readPosition, though both
 * index the same buffer.
 */
public abstract class BaseWidget extends SelectableWidget implements TextSource, KeyboardRequestHandler, KeyEventListener,
		FocusableComponent, InputComponent, Actionable {
	private static final Log LOG = Log
			.getInstance("TextWidget");

	/**
	 * Bundle that the colour getters load from when no colour has been set.
	 */
	protected static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.framework.resources.UIResources";


	public static final int SCROLL_NONE = 0;

	public static final int SCROLL_LINE = 1;

	public static final int SCROLL_PAGE = 2;

	public static final int SCROLL_TOP = 3;

	public static final int SCROLL_BOTTOM = 4;

	public static final int DEFAULT_MARGIN = 10;

	public static final int DEFAULT_PADDING = 8;

	public static final int DEFAULT_COLUMNS = 10;

	public static final int DEFAULT_ROWS = 10;

	public static final int DEFAULT_INDENT = 10;

	public static final int DEFAULT_SPACING = 10;

	public static final int MIN_HEIGHT = 11;

	public static final int MAX_HEIGHT = 12;

	protected int scrollOffset = 0;

	protected int visibleLines = 3;

	public static final char NEWLINE = '\n';

	public static final char CARRIAGE_RETURN = '\r';

	public static final char TAB = '\t';

	public static final char SPACE = ' ';

	public static final char BACKSPACE = '\b';

	/**
	 * Null until set or until getHintColor first loads it from the bundle; the prefill and cursor
	 * colours below work the same way.
	 */
	private Color hintColor;

	private Color prefillColor;

	private Color cursorColor;

	/**
	 * When set, redraw paints straight into this window and the keyboard is centred on its bounds
	 * rather than on the widget's.
	 */
	protected KWindow window;

	/**
	 * Popup fetched by showKeyboardFor; while it is null, keyboardRequested returns false and
	 * shows nothing.
	 */
	protected KeyboardPopup keyboard;

	protected boolean keyboardVisibleAbove;

	/**
	 * Chooses the redraw path: true paints directly into the window, false asks the parent to
	 * repaint.
	 */
	protected boolean drawing = false;

	protected int minColumns = DEFAULT_COLUMNS;

	protected int columns = DEFAULT_COLUMNS;

	protected int marginTop = DEFAULT_MARGIN;

	protected int marginLeft = DEFAULT_MARGIN;

	protected Font font;

	protected boolean focused = true;

	protected TextModel model;

	protected TextModel prefillModel;

	/**
	 * Listener registered on the current window; attachToWindow replaces it and hideKeyboard or
	 * setWindow remove it.
	 */
	protected KWindowListener keyboardListener;

	protected final KeyboardBridge keyboardBridge;
	/** The keyboard input of the widget (its keyboard bridge). */
	protected final KeyboardBridge inputHandler;
	/** The keyboard window shown for the widget and its owner, while shown. */
	protected java.awt.Component keyboardWidget;
	protected Object keyboardOwner;

	/**
	 * Follows focus, because setFocusInternal passes the new focus value here.
	 */
	protected boolean editable = true;

	protected BaseWidget self;

	protected TextMetrics textMetrics;

	private boolean inserting = false;

	/**
	 * Set by a Shift press while the popup is hidden; it uppercases the next typed character and
	 * is then cleared.
	 */
	private boolean capsPending = false;

	/**
	 * clearBuffer and setText replace this buffer rather than emptying it in place.
	 */
	private StringBuffer buffer = null;

	/**
	 * Negative means unlimited; the one- and two-argument constructors pass -1 or the given
	 * length.
	 */
	protected int maxLength;

	private int readPosition = 0;

	private BreakIterator lineBreaker;

	/**
	 * Index where inserts and deletes happen; cursor moves treat a CR LF pair as one step.
	 */
	private int cursorPosition = 0;

	private String promptText;

	protected boolean altShortcutsEnabled = true;

	protected boolean symbolsEnabled = true;

	/**
	 * Unlimited length, with the locale string from TextUtil used as the prompt.
	 */
	public BaseWidget() {
		this(-1, TextUtil.getLocaleString());
	}

	public BaseWidget(int length) {
		this(length, TextUtil.getLocaleString());
	}

	/**
	 * The prompt also fixes the line-break locale, because setPromptText turns it into a Locale
	 * and fetches a cached iterator. Alt shortcuts end up disabled, overriding the field
	 * initializer.
	 */
	public BaseWidget(int length, String prompt) {
		self = this;
		buffer = new StringBuffer();
		maxLength = length;
		setPromptText(prompt);
		setAltShortcutsEnabled(false);
		keyboardBridge = new KeyboardBridge(this);
		inputHandler = keyboardBridge;
	}

	@Override
    public void refresh() {
		repaintText();
	}

	/**
	 * Keeps the keyboard bridge's drawing flag in step with this widget's.
	 */
	@Override
    protected void setDrawing(boolean val) {
		drawing = val;
		keyboardBridge.setDrawing(val);
	}

	/**
	 * A null colour is ignored, so the old colour or the bundle default stays in use.
	 */
	public void setHintColor(Color c) {
		if (c == null) {
			return;
		}
		hintColor = c;
	}

	public void setPrefillColor(Color c) {
		if (c == null) {
			return;
		}
		prefillColor = c;
	}

	public void setCursorColor(Color c) {
		if (c == null) {
			return;
		}
		cursorColor = c;
	}

	/**
	 * Loaded lazily and cached, so the bundle is read at most once per widget unless a colour is
	 * later set.
	 */
	public Color getHintColor() {
		if (hintColor == null) {
			hintColor = (Color) ResourceBundle
					.getBundle(RESOURCE_BUNDLE_NAME).getObject(
							"textwidget.hint.font.color");
		}
		return hintColor;
	}
	public Color getPrefillColor() {
		if (prefillColor == null) {
			prefillColor = (Color) ResourceBundle
					.getBundle(RESOURCE_BUNDLE_NAME).getObject(
							"textwidget.prefill.color");
		}
		return prefillColor;
	}

	public Color getCursorColor() {
		if (cursorColor == null) {
			cursorColor = (Color) ResourceBundle
					.getBundle(RESOURCE_BUNDLE_NAME).getObject(
							"textwidget.cursor.color");
		}
		return cursorColor;
	}

	/**
	 * A single action carrying the current contents.
	 */
	public Actionable.Action[] getActions() {
		return new Actionable.Action[] { new Actionable.Action(getContents()) };
	}

	public String getPrefillText() {
		if (prefillModel != null) {
			return prefillModel.getModelText();
		}
		return null;
	}

	/**
	 * Null removes the prefill model, which makes shouldShowPrefill return false.
	 */
	public void setPrefillText(String text) {
		if (text == null) {
			prefillModel = null;
		} else {
			prefillModel = new TextModel(text, true);
		}
	}

	public String getModelText() {
		if (model != null) {
			return model.getModelText();
		}
		return null;
	}

	public void setModelText(String text) {
		if (text == null) {
			model = null;
		} else {
			model = new TextModel(text);
		}
	}

	public void setModel(TextModel model) {
		this.model = model;
	}

	public void showKeyboard(boolean aboveField) {
		showKeyboardFor(null, aboveField);
	}

	/**
	 * Fetches the popup and re-hooks the window listener, but does not display anything; display
	 * is left to keyboardRequested. Non-null text replaces the model, while null keeps the
	 * existing model or creates an empty one.
	 */
	public void showKeyboardFor(String text, boolean aboveField) {
		keyboard = KeyboardManager.getInstance().getKeyboardPopup();
		if (window != null) {
			attachToWindow(window);
		}

		keyboardVisibleAbove = aboveField;

		if (text != null) {
			model = new TextModel(text);
		} else {
			if (model == null) {
				model = new TextModel();
			}
		}
	}

	/**
	 * The old listener is removed from nextWindow, which may not be the window it was added to, so
	 * NoSuchElementException is ignored. Unregistering before registering keeps the widget
	 * registered once with the manager.
	 */
	protected void attachToWindow(KWindow nextWindow) {
		if (keyboardListener != null) {
			try {
				nextWindow.removeWindowListener(keyboardListener);
			} catch (NoSuchElementException nsee) {
			}
		}
		// tell the keyboard to notify us if the
		// textfield in the dialog is destroyed
		KeyboardManager.getInstance().unregisterWidget(this);
		KeyboardManager.getInstance().registerWidget(this);
		keyboardListener = new KWindowListener() {
			// Follows window moves only while both the window and the popup are visible.
			public void windowMoved(KWindow theWindow) {
				if (nextWindow.isVisible() && keyboard.isVisible()) {
					positionKeyboard();
				}
			}

			public void windowShown(KWindow w) {
			}

			public void windowClosed(KWindow w) {
				KeyboardManager.getInstance().unregisterWidget(BaseWidget.this);
			}

		};
		nextWindow.addWindowListener(keyboardListener);
	}

	/**
	 * Hides a visible popup first, then detaches the listener and drops both the keyboard and the
	 * model.
	 */
	public void hideKeyboard() {
		closeSymbolMenu();
		if (keyboardListener != null) {
			window.removeWindowListener(keyboardListener);
			keyboardListener = null;
		}
		keyboard = null;
		model = null;
	}

	public boolean isKeyboardVisible() {
		return (keyboard != null) && keyboard.isVisible();
	}

	/**
	 * Succeeds only when the widget is focused, its window is the active overlay or no overlay is
	 * active, and a popup has been fetched but is hidden. Calling it again while the popup is
	 * shown returns false.
	 */
	public boolean keyboardRequested() {
		if (!hasFocus()) {
			return false;
		}
		Overlay topWindow;
		if (window != null && (topWindow = OverlayManager.getInstance().getActiveOverlay()) != null
				&& topWindow != window) {
			return false;
		}

		capsPending = false;
		if (keyboard == null || keyboard.isVisible()) {
			return false;
		}

		positionKeyboard();
		Rectangle bounds = keyboard.getBounds();
		KeyboardManager.getInstance().showKeyboard(this, bounds.x, bounds.y, true);
		repaintHighlighted();
		return true;
	}

	public boolean keyboardStopping() {
		if (!hasFocus()) {
			return false;
		}
		return closeSymbolMenu();
	}

	/**
	 * Forces the direct window paint path for one redraw, then restores the caller's drawing flag.
	 */
	public void repaintHighlighted() {
		boolean drawEnabled = drawing;
		drawing = true;
		redraw();
		drawing = drawEnabled;
	}

	/**
	 * Returns true only when it actually hid a visible popup; keyboardStopping reports this value.
	 */
	private boolean closeSymbolMenu() {
		if (Log.isDebugEnabled()) {
			LOG.debug("Exiting symbol menu");
		}
		if (keyboard != null && keyboard.isVisible()) {
			KeyboardManager.getInstance().hideKeyboard();
			repaintHighlighted();
			return true;
		}
		return false;
	}

	/**
	 * Centres the popup horizontally and places it above or below the window or widget. Example:
	 * window x=100, width 400, popup width 300 gives x = 100 + (400 - 300) / 2 = 150.
	 */
	public void positionKeyboard() {
		int x, y;
		Rectangle kbdBounds = keyboard.getBounds();
		if (window != null) {
			Rectangle bounds = window.getBounds();
			x = bounds.x + ((bounds.width - kbdBounds.width) / 2);
			y = (keyboardVisibleAbove ? bounds.y - kbdBounds.height
					: (bounds.y + bounds.height));
		} else {
			// Convert to screen-absolute
			Rectangle bounds = getBounds();
			Point origin = awtComponent.getLocationOnScreen();
			origin.translate(bounds.x, bounds.y);
			x = origin.x + ((bounds.width - kbdBounds.width) / 2);
			y = (keyboardVisibleAbove ? origin.y - kbdBounds.height : origin.y
					+ bounds.height);
		}

		KWSystemBar infoBar = KWSystemBar.getInstance();
		// Keeps the popup on screen at the left and below the system bar when the bar is visible.
		keyboard.setLocation(Math.max(0, x), Math.max(infoBar.isVisible() ? infoBar.getHeight() : 0, y));
	}

	/**
	 * Detaches from the old window before attaching to the new one; a null window just clears it.
	 */
	public void setWindow(KWindow nextWindow) {
		if (window != null && keyboardListener != null) {
			window.removeWindowListener(keyboardListener);
			keyboardListener = null;
		}
		if (nextWindow != null) {
			attachToWindow(nextWindow);
		}
		window = nextWindow;
	}

	public void setFont(Font nextFont) {
		font = nextFont;
	}

	public Font getFont() {
		return font;
	}

	/**
	 * One metrics object is reused and rebound to each Graphics; the font is reset when the
	 * reference differs.
	 */
	protected TextMetrics getTextMetrics(Graphics g) {
		if (textMetrics == null) {
			textMetrics = TextMetrics.forGraphics(g);
		} else {
			textMetrics.setGraphics(g);
			if (font != textMetrics.getFont()) {
				textMetrics.setFont(font);
			}
		}
		return textMetrics;
	}

	public void setKeyboardText(String text) {
		keyboardBridge.setKeyboardText(text);
	}

	public boolean isKeyboardOpen() {
		return keyboardBridge.isKeyboardOpen();
	}

	protected void drawContents(Graphics g) {
	}

	/**
	 * Prefill shows when it exists and the widget is either focused or empty.
	 */
	protected boolean shouldShowPrefill() {
		if (prefillModel != null && (hasFocus() || isEmpty())) {
			return true;
		}
		return false;
	}

	protected boolean canShowPrefill() {
		if (hasFocus() && isEmpty() && model != null) {
			return true;
		}
		return false;
	}

	protected boolean isEmpty() {
		return length() == 0;
	}

	protected void drawText(Graphics g, int baseColor, int backColor,
			int padding) {
	}

	/**
	 * The direct path paints, marks the bounds dirty and flushes them. Otherwise the parent
	 * repaints the bounds, and without a parent nothing is drawn.
	 */
	@Override
    public void redraw() {
		if (window != null && drawing) {
			Graphics g = window.getGraphics();
			paintWidget(g);
			window.addDirtyRegion(getBounds());
			window.repaintDirtyRegions(false);
		} else {
			Container2 parent = getParent();
			if (parent == null) {
				if (Log.isDebugEnabled()) {
					LOG.debug("TextField.draw: Parent should not be null!");
				}
				return;
			}
			Rectangle bounds = getBounds();
			parent.repaint(0, bounds.x, bounds.y, bounds.width, bounds.height);
		}
	}

	/**
	 * Repaints only when the state actually changed and the caller asked for it.
	 */
	public void setEditableState(boolean newState, boolean repaint) {
		boolean requestRepaint = (editable != newState);
		editable = newState;
		if (repaint && requestRepaint) {
			repaintText();
		}
	}

	public boolean isEditable() {
		return editable;
	}

	protected void drawBorder(Graphics g) {
	}

	public void reset() {
		closeSymbolMenu();
	}

	public void clearCapsPending() {
		capsPending = false;
	}

	public boolean hasFocus() {
		return focused;
	}

	/**
	 * Losing focus while the bridge keyboard is open commits its input first, before editable
	 * turns false.
	 */
	public void setFocusState(boolean newFocus) {
		if (!newFocus && hasFocus() && isKeyboardOpen()) {
			commitInput();
		}
		setFocusInternal(newFocus, true);
	}

	public void setFocusInternal(boolean newFocus, boolean repaint) {
		focused = newFocus;
		setEditableState(newFocus, repaint);
	}

	public void onFocusStateChanged(boolean newFocus) {// override to receive
		// notice that focus state
		// changed

	}

	public void commitInput() {
		keyboardBridge.commitInput();
        repaintText();
	}

	public int getColumns() {
		return columns;
	}

	public void setColumns(int val) {
		columns = val;
	}

	public int getMarginTop() {
		return marginTop;
	}

	public void setMarginTop(int newValue) {
		marginTop = newValue;
	}

	public int getMarginLeft() {
		return marginLeft;
	}

	public void setMarginLeft(int newValue) {
		marginLeft = newValue;
	}

	public int getMinColumns() {
		return minColumns;
	}

	public void setMinColumns(int val) {
		// Values below 8 are raised to 8, so 5 becomes 8.
		minColumns = val;
		if (val < 8) {
			minColumns = 8;
		}
	}

	public int getScrollOffset() {
		return scrollOffset;
	}

	public void setScrollOffset(int nextOffset) {
		scrollOffset = nextOffset;
	}

	public int getVisibleLines() {
		return visibleLines;
	}

	public void setVisibleLines(int val) {
		visibleLines = val;
	}

	/**
	 * Unchanged bounds return early. Otherwise the popup is repositioned only when both the AWT
	 * component and the keyboard exist.
	 */
	public void setBounds(int x, int y, int width, int height) {
		Rectangle oldBounds = getBounds();
		if (x == oldBounds.x && y == oldBounds.y && width == oldBounds.width
				&& height == oldBounds.height) {
			return;
		}
		super.setBounds(x, y, width, height);

		if (awtComponent != null) {
			if (keyboard != null) {
				positionKeyboard();
			}
		}
	}

	public void setMaxLength(int val) {
		maxLength = val;
	}

	public int getMaxLength() {
		return maxLength;
	}

	public String getContents() {
		return buffer.toString();
	}

	public String getPromptText() {
		return promptText;
	}

	/**
	 * The prompt string doubles as a locale tag for TextUtil.toLocale.
	 */
	public void setPromptText(String prompt) {
		promptText = prompt;
		lineBreaker = BreakIteratorCache.forLocale(TextUtil.toLocale(prompt));
	}

	protected boolean isAtEnd() {
		return getReadPosition() == buffer.length();
	}

	/**
	 * Handles events in three passes: page and arrow presses return whether or not they were
	 * consumed, typed characters edit the text, and a second press pass handles Shift and Alt+H/J.
	 */
	public void processKeyEvent(KeyEvent event) {
		if (event == null) {
			return;
		}

		if (event.getID() == KeyEvent.KEY_PRESSED) {
			switch (event.getKeyCode()) {
			case KeyEvent.VK_PAGE_UP: {
				if (pageUp()) {
					event.consume();
				}
				return;
			}
			case KeyEvent.VK_PAGE_DOWN: {
				if (pageDown()) {
					event.consume();
				}
				return;
			}
			case KeyEvent.VK_LEFT: {
				if (moveCursorLeft()) {
					event.consume();
				}
				return;
			}
			case KeyEvent.VK_RIGHT: {
				if (moveCursorRight()) {
					event.consume();
				}
				return;
			}
			}
			
		}
		if (event.getID() == KeyEvent.KEY_TYPED) {
			switch (event.getKeyChar()) {
			case BACKSPACE:
				// Alt+Backspace clears everything, and plain Backspace deletes one character or
				// one CR LF pair.
				if (event.isAltDown()) {
					clearBuffer();
				} else {
					deleteBackward();
				}
				event.consume();
				break;
			case KeyEvent.CHAR_UNDEFINED:
				break;
			case NEWLINE: {
				// Inserts CR without repainting, then LF with a repaint, so a line ends as a CR LF
				// pair; Alt+Enter inserts nothing.
				if (!event.isAltDown()) {
					insertCharacter(CARRIAGE_RETURN, false);
					insertChar(NEWLINE);
					event.consume();
				}
				capsPending = false;
				return;
			}
			default:
				// Alt with 6, 9, 8, 7 or 0 inserts ?, ", :, comma or an apostrophe. Any other Alt
				// character is left unconsumed and inserts nothing.
				if (event.isAltDown()) {
					if (symbolsEnabled) {
						switch (event.getKeyChar()) {
						case '6':
							insertChar('?');
							event.consume();
							break;
						case '9':
							insertChar('\"');
							event.consume();
							capsPending = false;
							return;
						case '8':
							insertChar(':');
							event.consume();
							break;
						case '7':
							insertChar(',');
							event.consume();
							break;
						case '0':
							insertChar('\'');
							event.consume();
							break;
						}
					}
					break;
				}

				// Uppercases with the default locale through insertText, which inserts at the
				// cursor when focused and at the end otherwise.
				if (capsPending) {
					insertText(Character.toString(event.getKeyChar())
							.toUpperCase(Locale.getDefault()));
				} else {
					insertChar(event.getKeyChar());
				}
				event.consume();
				break;
			}
			capsPending = false;
			return;
		}

		if (event.getID() == KeyEvent.KEY_PRESSED) {
			switch (event.getKeyCode()) {
			case KeyEvent.VK_SHIFT:
				// Shift arms caps only while the popup is hidden; with the popup visible, the
				// event is consumed instead.
				capsPending = !isKeyboardVisible();
				if (!capsPending) {
					event.consume();
				}
				break;
			// Alt+H moves left and Alt+J moves right, but only when alt shortcuts are enabled.
			case KeyEvent.VK_H:
				if ((event.getID() == KeyEvent.KEY_PRESSED)
						&& event.isAltDown() && altShortcutsEnabled
						&& moveCursorLeft()) {
					event.consume();
				}
				break;
			case KeyEvent.VK_J:
				if (event.getID() == KeyEvent.KEY_PRESSED
						&& event.isAltDown() && altShortcutsEnabled
						&& moveCursorRight()) {
					event.consume();
				}
				return;
			}
		}
	}

	public boolean allowsNewlines() {
		return false;
	}

	protected boolean pageUp() {
		return false;
	}

	public boolean isLocked() {
		return false;
	}

	protected boolean pageDown() {
		return false;
	}

	/**
	 * An open bridge keyboard always counts. Otherwise one CR and one LF at the cursor are
	 * skipped; for example, "ab\r\ncd" with the cursor at 2 reaches 4 < 6, which gives true.
	 */
	public boolean hasNextLine() {
		if (keyboardBridge.isKeyboardOpen()) {
			return true;
		}
		int nextLine = getCursorPosition();
		if (nextLine >= buffer.length()) {
			return false;
		} else if (buffer.charAt(nextLine) == CARRIAGE_RETURN) {
			nextLine++;
		}
		if (nextLine < buffer.length() && buffer.charAt(nextLine) == NEWLINE) {
			nextLine++;
		}
		return nextLine < buffer.length();
	}

	/**
	 * Steps over a CR LF pair as a unit: in "a\r\nb", the cursor moves from 1 to 3.
	 */
	protected boolean moveCursorRight() {
		if (getCursorPosition() >= buffer.length()) {
			return false;
		}
		if (getCursorPosition() + 1 < buffer.length()
				&& buffer.charAt(getCursorPosition()) == CARRIAGE_RETURN
				&& buffer.charAt(getCursorPosition() + 1) == NEWLINE) {
			setCursorPosition(getCursorPosition() + 1);
		}
		setCursorPosition(getCursorPosition() + 1);
		repaintText();
		return true;
	}

	public boolean hasCursorBefore() {
		return getCursorPosition() > 0;
	}

	/**
	 * Mirror of moveCursorRight: in "a\r\nb", the cursor moves from 3 to 1.
	 */
	protected boolean moveCursorLeft() {
		if (getCursorPosition() <= 0) {
			return false;
		}
		if (getCursorPosition() > 1
				&& buffer.charAt(getCursorPosition() - 1) == NEWLINE
				&& buffer.charAt(getCursorPosition() - 2) == CARRIAGE_RETURN) {
			setCursorPosition(getCursorPosition() - 1);
		}
		setCursorPosition(getCursorPosition() - 1);
		repaintText();
		return true;
	}

	public boolean insertChar(char ch) {
		return insertCharacter(ch, true);
	}

	/**
	 * The length limit is bypassed while the bridge keyboard is open. Returns false and leaves the
	 * buffer unchanged when the buffer is full.
	 */
	public boolean insertCharacter(char ch, boolean repaint) {
		boolean inserted = false;
		int pos = getCursorPosition();
		if (maxLength < 0 || buffer.length() < maxLength || isKeyboardOpen()) {
			buffer.insert(pos, ch);
			setCursorPosition(pos + 1);
			if (repaint) {
				repaintText();
			}
			inserted = true;
		}
		return inserted;
	}

	public int insertText(String text) {
		int pos = hasFocus() ? getCursorPosition() : getText().length();
		return insertTextAt(text, pos, true);
	}

	/**
	 * Clamps pos into the buffer and inserts only what fits. Example: maxLength 10, length 8, text
	 * "abcd" inserts "ab" and returns 2. Empty text returns 0 and leaves the cursor alone.
	 */
	public int insertTextAt(String text, int pos, boolean repaint) {
		setInsertingText(true);
		int inserted = 0;
		if (text.length() > 0) {
			if (pos < 0) {
				pos = 0;
			} else if (pos > buffer.length()) {
				pos = buffer.length();
			}
			if (maxLength < 0) {
				buffer.insert(pos, text);
				inserted = text.length();
			} else if (pos <= maxLength) {
				int allowed = Math.min(text.length(), maxLength
						- buffer.length());
				if (allowed > 0) {
					buffer.insert(pos, text.substring(0, allowed));
					inserted = allowed;
				}
			}
		}
		if (inserted > 0) {
			setCursorPosition(pos + inserted);
			if (repaint) {
				repaintText();
			}
		}
		setInsertingText(false);
		return inserted;
	}

	public boolean isInsertingText() {
		return inserting;
	}

	public void setInsertingText(boolean flag) {
		inserting = flag;
	}

	private void clearBuffer() {
		if (buffer.length() > 0) {
			buffer = new StringBuffer();
			setCursorPosition(0);
			repaintText();
		}
	}

	/**
	 * Removes a CR LF pair together when the cursor sits just after it.
	 */
	public void deleteBackward() {
		if (getCursorPosition() > 0) {
			if (getCursorPosition() > 1
					&& buffer.charAt(getCursorPosition() - 1) == NEWLINE
					&& buffer.charAt(getCursorPosition() - 2) == CARRIAGE_RETURN) {
				buffer.deleteCharAt(getCursorPosition() - 1);
				setCursorPosition(getCursorPosition() - 1);
			}
			buffer.deleteCharAt(getCursorPosition() - 1);
			setCursorPosition(getCursorPosition() - 1);
			repaintText();
		}
	}

	/**
	 * Replaces the buffer and inserts without repainting. Returns true for null or when something
	 * was inserted, and false for "" or when maxLength is 0.
	 */
	public boolean setText(String text) {
		boolean pass = false;
		buffer = new StringBuffer();
		setCursorPosition(0);
		if (text != null) {
			int len = insertTextAt(text, 0, false);
			if (len > 0) {
				pass = true;
			}
		} else {
			pass = true;
		}
		return pass;
	}

	public String getText() {
		return getContents();
	}

	/**
	 * Turns drawing on for one redraw, so a widget with a window paints directly.
	 */
	public void repaintText() {
		setDrawing(true);
		redraw();
		setDrawing(false);
	}

	public void repaint() {
		redraw();
	}

	/**
	 * Peeks at the line at readPosition without advancing.
	 */
	protected int getCurrentLineLength() {
		String line = getNextLine();
		if (line == null) {
			return 0;
		}
		return line.length();
	}

	public boolean hasMoreText() {
		return buffer.length() > readPosition;
	}

	/**
	 * Advances past the returned line, including any trailing break characters it holds.
	 */
	protected String readNextLine() {
		String nextLine = getNextLine();
		if (nextLine != null) {
			readPosition += nextLine.length();
		}
		return nextLine;
	}

	/**
	 * Out-of-range positions are ignored; seek performs no such check.
	 */
	public void setReadPosition(int newReadPos) {
		if ((newReadPos < 0) || (newReadPos > buffer.length())) {
			return;
		}
		readPosition = newReadPos;
	}

	/**
	 * Returns null when fewer than count characters remain, leaving readPosition unchanged.
	 */
	public String readChars(int count) {
		if (readPosition + count > buffer.length()) {
			return null;
		}
		String output = buffer.substring(readPosition, readPosition + count);
		readPosition += count;
		return output;
	}

	public int length() {
		return buffer.length();
	}

	/**
	 * Finds the first break after readPosition. If the character before it is CR or LF, the line
	 * ends there. Otherwise it walks the breaks until one lands on a printable character, CR or
	 * LF, so trailing spaces stay with the line. Example: "hello world" from 0 gives "hello ".
	 */
	public String getNextLine() {
		if (!hasMoreText()) {
			return null;
		}
		// use the locale's line breaking rules to find the end of the line
		lineBreaker.setText(buffer.toString());
		int firstNewLine = lineBreaker.following(readPosition);

		if (firstNewLine > 0
				&& (buffer.charAt(firstNewLine - 1) == CARRIAGE_RETURN || buffer
						.charAt(firstNewLine - 1) == NEWLINE)) {
			return buffer.substring(readPosition,
					firstNewLine);
		}
		// end the line at the first break followed by a printable char or a line feed.
		for (int nextLine = firstNewLine; nextLine != BreakIterator.DONE
				&& nextLine < buffer.length(); nextLine = lineBreaker
				.next()) {
			char c = buffer.charAt(nextLine);
			if (!Character.isWhitespace(c) && !Character.isISOControl(c)
					|| c == CARRIAGE_RETURN || c == NEWLINE) {
				return buffer.substring(readPosition, nextLine);
			}
		}
		return buffer.substring(readPosition);
	}

	public void seek(int pos) {
		readPosition = pos;
	}

	public int getReadPosition() {
		return readPosition;
	}

	public int getCursorPosition() {
		return cursorPosition;
	}

	public void setCursorPosition(int position) {
		cursorPosition = position;
	}

	public void setAltShortcutsEnabled(boolean enabled) {
		altShortcutsEnabled = enabled;
	}

	public void setSymbolsEnabled(boolean enable) {
		symbolsEnabled = enable;
	}

	/**
	 * Access-ordered LRU cache holding at most three locales. Initial capacity is ceil(4 / 0.75) =
	 * 6, so the map holds MAX_ENTRIES plus one before eviction without resizing.
	 */
	private static class BreakIteratorCache {
		private static final int MAX_ENTRIES = 3;

		private static final float LOAD_FACTOR = 0.75f;
		private static final int INITIAL_CAPACITY = (int) Math
				.ceil((MAX_ENTRIES + 1) / LOAD_FACTOR);

		private static final Map cache = new LinkedHashMap(INITIAL_CAPACITY,
				LOAD_FACTOR, true) {
			protected boolean removeEldestEntry(Map.Entry eldest) {
				return size() > MAX_ENTRIES;
			}
		};

		private static BreakIterator getIterator(Locale l) {
			synchronized (BreakIteratorCache.class) {
				if (!cache.containsKey(l)) {
					cache.put(l, BreakIterator.getLineInstance(l));
				}

				// Returns a clone so that each widget's setText and following calls move its own
				// iterator and not the shared cached one.
				return ((BreakIterator) cache.get(l)).clone();
			}
		}

		static BreakIterator forLocale(Locale l) {
			return getIterator(l);
		}
	}

}
