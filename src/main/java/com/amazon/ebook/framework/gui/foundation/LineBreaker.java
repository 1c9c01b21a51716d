package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.framework.gui.Colors;
import com.amazon.ebook.util.unicode.TextMeasurer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ResourceBundle;

/**
 * Editable text in a buffer with a caret, a selection and a word cursor: the base of the
 * single-line TextField and the multi-line TextWidget. The word cursor (setPosition, nextWord,
 * peekWord, takeChars) walks the text a word at a time for line wrapping; a word keeps its
 * trailing blanks and ends after a line break.
 */
public abstract class LineBreaker extends AbstractWidget2
        implements TextInput, Focusable, Queryable, KeyListener,
        com.amazon.ebook.framework.gui.event.KeyboardAwareness {

    protected Font font;
    protected int leftMargin;
    protected int rightMargin;
    protected int topMargin;
    protected int bottomMargin;
    /** Where the text sits vertically: 0 top, 1 centre, 2 bottom. */
    protected int verticalAlignment = 1;
    /** Orientation set by the panels (0 horizontal); kept for subclasses. */
    protected int orientation;
    /** Preferred width in pixels given at construction, -1 for none. */
    protected int fixedWidth;
    /** The surface this field paints on (the panel or window that holds it). */
    protected Container2 renderable;
    /** Icons drawn inside the field: the hint shown while it is empty, and a secondary one. */
    protected HintTextField primaryIcon;
    protected HintTextField secondaryIcon;
    protected final TextSelection keyHandler = new TextSelection(this);

    /**
     * Never null; edits change it in place. The caret is the editing point and always stays within
     * 0..length. The word cursor (position) is separate and only moves through its own methods and
     * setText.
     */
    private final StringBuffer text;
    private int caret;
    private int position;
    private int scrollOffset;
    private boolean editable;
    private boolean overwrite;
    private boolean modified;
    private String suggestion;
    private Color cursorColor;
    private Color hintColor;
    private TextMeasurer measurer;

    public LineBreaker(int size) {
        fixedWidth = size;
        // This sets only the starting capacity, at least 16 even for a size of -1. It does not
        // limit the text length.
        text = new StringBuffer(Math.max(size, 16));
        // A missing bundle or key throws MissingResourceException here. A value that is not a
        // Color throws ClassCastException.
        ResourceBundle rb = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.UIResources");
        cursorColor = (Color) rb.getObject("textwidget.cursor.color");
        hintColor = (Color) rb.getObject("textwidget.hint.font.color");
    }

    // TEXT

    public String getText() {
        return text.toString();
    }

    public String getContents() {
        return getText();
    }

    /** Replaces the text (null clears it) and puts the caret at its end. */
    public boolean setText(String s) {
        text.setLength(0);
        if (s != null) {
            text.append(s);
        }
        caret = text.length();
        // Replaced text counts as unmodified, and the word cursor restarts at 0.
        position = 0;
        keyHandler.clearSelection();
        modified = false;
        return true;
    }

    public void setInitialText(String s) {
        setText(s);
    }

    public void appendText(String s) {
        if (s != null) {
            // Appends whether or not the field is editable, and moves the caret to the end.
            text.append(s);
            caret = text.length();
            modified = true;
        }
    }

    public void insertText(String s) {
        // Goes one character at a time through insertChar, so the editable and overwrite rules
        // apply to each. Null inserts nothing.
        for (int i = 0; s != null && i < s.length(); i++) {
            insertChar(s.charAt(i));
        }
    }

    public boolean insertChar(char c) {
        return typeChar(c, true);
    }

    /** Puts c at the caret (over the next character in overwrite mode); forward moves the caret past it. */
    public boolean typeChar(char c, boolean forward) {
        if (!editable) {
            return false;
        }
        // Overwrite replaces only when a character follows the caret; at the end it inserts. For
        // example, "abc" with the caret at 1 and 'x' gives "axc".
        if (overwrite && caret < text.length()) {
            text.setCharAt(caret, c);
        } else {
            text.insert(caret, c);
        }
        // With forward false the character goes in but the caret stays before it.
        if (forward) {
            caret++;
        }
        modified = true;
        return true;
    }

    public int length() {
        return text.length();
    }

    public String textAt(int index) {
        // An index out of range gives "" rather than throwing.
        return index >= 0 && index < text.length() ? String.valueOf(text.charAt(index)) : "";
    }

    public String getTrailingText() {
        return text.substring(caret);
    }

    public int indexOfText(String s) {
        return text.indexOf(s);
    }

    public int searchText(String s, int increment, boolean forward) {
        // The search starts increment characters away from the caret. For example, caret 5 and
        // increment 1 search forward from 6 or backward from 4. A negative backward start finds
        // nothing (-1).
        int from = caret + (forward ? increment : -increment);
        return forward ? text.indexOf(s, Math.max(from, 0)) : text.lastIndexOf(s, from);
    }

    public void setSuggestion(String s) {
        suggestion = s;
    }

    public String getSuggestion() {
        return suggestion;
    }

    // CARET AND SELECTION

    public int getCaretPosition() {
        return caret;
    }

    public int getCaret() {
        return caret;
    }

    public int getCursorPosition() {
        return caret;
    }

    public void setCaret(int pos) {
        // Clamps, so callers may pass any position, including negative ones or ones past the end.
        caret = Math.max(0, Math.min(pos, text.length()));
    }

    /** Moves the caret; a negative position puts it at the start. */
    public void setCaretPosition(int pos) {
        setCaret(pos);
    }

    public void setCursorPosition(int pos) {
        setCaret(pos);
    }

    public void seek(int index) {
        setCaret(index);
    }

    /** Used by the selection: collapses it and moves the caret to offset. */
    public void setScrollOffset(int offset) {
        // The offset is stored as given; only the caret is clamped.
        scrollOffset = offset;
        setCaret(offset);
    }

    public int getAnchor() {
        // A selection here always covers the whole text (see getSelectedText), so its anchor is 0.
        return keyHandler.isSelected() ? 0 : caret;
    }

    public boolean hasTextAfterCaret() {
        return caret < text.length();
    }

    public boolean isCursorAtEnd() {
        return caret == text.length();
    }

    public boolean isCursorVisible() {
        return hasFocus() && editable && isEnabled();
    }

    public void selectAll() {
        keyHandler.setSelectedText(getText());
    }

    public boolean isSelected() {
        return keyHandler.isSelected();
    }

    public String getSelectedText() {
        return isSelected() ? getText() : "";
    }

    public void deleteSelection() {
        if (isSelected()) {
            // setText(null) also clears the selection and resets the caret and word cursor.
            setText(null);
        }
    }

    // EDITING

    public void setEditable(boolean b) {
        editable = b;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setOverwriteMode(boolean mode) {
        overwrite = mode;
    }

    public boolean isValid() {
        return true;
    }

    public boolean isModified() {
        return modified;
    }

    /**
     * Typed characters go in at the caret; backspace and delete remove around it, the arrows,
     * home and end move it. Consumes the keys it uses and repaints.
     */
    public void processKeyEvent(KeyEvent e) {
        boolean used = false;
        if (e.getID() == KeyEvent.KEY_TYPED) {
            char c = e.getKeyChar();
            // Backspace and delete are handled as KEY_PRESSED below. Their typed characters (127
            // is DEL) and undefined characters are dropped unconsumed.
            if (c == '\b' || c == KeyEvent.CHAR_UNDEFINED || c == 127) {
                return;
            }
            // Consumed only when the character went in, so a read-only field leaves typed keys to
            // other listeners.
            used = typeChar(c, true);
        } else if (e.getID() == KeyEvent.KEY_PRESSED) {
            switch (e.getKeyCode()) {
                case KeyEvent.VK_BACK_SPACE:
                    if (editable && caret > 0) {
                        // The pre-decrement removes the character before the caret and leaves the
                        // caret in front of where it was.
                        text.deleteCharAt(--caret);
                        modified = used = true;
                    }
                    break;
                case KeyEvent.VK_DELETE:
                    if (editable && caret < text.length()) {
                        text.deleteCharAt(caret);
                        modified = used = true;
                    }
                    break;
                case KeyEvent.VK_LEFT:
                    // Worked out before the move, so a left press at the start (or a right press
                    // at the end) is not consumed.
                    used = caret > 0;
                    setCaret(caret - 1);
                    break;
                case KeyEvent.VK_RIGHT:
                    used = caret < text.length();
                    setCaret(caret + 1);
                    break;
                case KeyEvent.VK_HOME:
                    // Home and End are always consumed, even when the caret does not move.
                    setCaret(0);
                    used = true;
                    break;
                case KeyEvent.VK_END:
                    setCaret(text.length());
                    used = true;
                    break;
                default:
                    break;
            }
        }
        // Unused keys are neither consumed nor repainted.
        if (used) {
            e.consume();
            repaint();
        }
    }

    /** Shows the keyboard under this field if it is editable and focused; true when shown. */
    public boolean keyboardRequested() {
        if (!editable || !hasFocus()) {
            return false;
        }
        Point p = getLocationOnScreen();
        // The popup's top goes at the field's bottom edge on screen.
        KeyboardManager.getInstance().showKeyboard(this, p.x, p.y + bounds.height, true);
        return true;
    }

    /** A field lets the keyboard close. */
    public boolean keyboardStopping() {
        return false;
    }

    /** The keyboard popup this field types with (showKeyboardFor), or null. */
    protected KeyboardPopup popup;

    /** Whether the keyboard goes above the field rather than below it. */
    protected boolean keyboardAbove;

    /** Takes the keyboard popup for this field, starting from the given text when not null. */
    public void showKeyboardFor(String startText, boolean above) {
        popup = KeyboardManager.getInstance().getKeyboardPopup();
        keyboardAbove = above;
        // A null start text keeps the current text. Otherwise setText also resets the caret and
        // the modified flag.
        if (startText != null) {
            setText(startText);
        }
    }

    /** Centres the keyboard popup under (or above) the field. */
    public void positionKeyboard() {
        if (popup == null) {
            return;
        }
        Point p = getLocationOnScreen();
        java.awt.Rectangle kb = popup.getBounds();
        // Centred: a 200-wide field with a 248-wide popup gives x = p.x - 24. Both coordinates are
        // clamped at 0, so the popup never starts past the left or top edge.
        int x = p.x + (bounds.width - kb.width) / 2;
        int y = keyboardAbove ? p.y - kb.height : p.y + bounds.height;
        popup.setLocation(Math.max(0, x), Math.max(0, y));
    }

    /** Sets the focus, repainting only when asked. */
    public void setFocusInternal(boolean focus, boolean repaint) {
        setFocused(focus);
        if (repaint) {
            repaint();
        }
    }

    // WORD CURSOR

    public int getPosition() {
        return position;
    }

    public void setPosition(int pos) {
        position = Math.max(0, Math.min(pos, text.length()));
    }

    public int getRemainingCount() {
        return text.length() - position;
    }

    public boolean hasNextWord() {
        return position < text.length();
    }

    public boolean hasMoreText() {
        return hasNextWord();
    }

    /** The word at the word cursor, with its trailing blanks or line break; null at the end. */
    public String peekWord() {
        // For example, "ab  cd\nef" gives "ab  ", then "cd\n", then "ef". Blanks after a line
        // break form a word of their own, and an empty line is the word "\n". Before the end the
        // result is never empty, so nextWord always advances.
        int n = text.length();
        if (position >= n) {
            return null;
        }
        int end = position;
        while (end < n && !Character.isWhitespace(text.charAt(end))) {
            end++;
        }
        // Stops at '\n', so only one line break ends up in a word.
        while (end < n && text.charAt(end) != '\n' && Character.isWhitespace(text.charAt(end))) {
            end++;
        }
        if (end < n && text.charAt(end) == '\n') {
            end++;
        }
        return text.substring(position, end);
    }

    public String nextWord() {
        String word = peekWord();
        if (word != null) {
            position += word.length();
        }
        return word;
    }

    /** Takes count characters from the word cursor. */
    public String takeChars(int count) {
        // A negative count takes nothing; a count past the end takes the rest.
        int end = Math.min(position + Math.max(count, 0), text.length());
        String s = text.substring(position, end);
        position = end;
        return s;
    }

    // LOOK

    public Font getFont() {
        return font;
    }

    public void setFont(Font f) {
        font = f;
    }

    public void setOrientation(int value) {
        orientation = value;
    }

    public void setFrameVisible(boolean b) {
        setBorderVisible(b);
    }

    public int getTopMargin() {
        return topMargin;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public void setMarginTop(int m) {
        topMargin = m;
    }

    public void setMarginBottom(int m) {
        bottomMargin = m;
    }

    public void setMarginLeft(int m) {
        leftMargin = m;
    }

    public void setMarginRight(int m) {
        rightMargin = m;
    }

    public Color getCursorColor() {
        return cursorColor;
    }

    public Color getSelectionColor() {
        return Colors.SHADE;
    }

    public Color getHintColor() {
        return hintColor;
    }

    /** The hint drawn while the field is empty. */
    public void setHintRenderer(HintTextField hint) {
        primaryIcon = hint;
    }

    public boolean isPrimaryIconShown() {
        return primaryIcon != null && text.length() == 0;
    }

    public boolean isSecondaryIconShown() {
        return secondaryIcon != null;
    }

    public void setEnabled(boolean enabled, boolean repaint) {
        setEnabled(enabled);
        if (repaint) {
            repaint();
        }
    }

    /** A measurer bound to g in this widget's font. */
    protected TextMeasurer getTextMeasurer(Graphics g) {
        // The widget's font is set on g first so the measurer picks it up. With no font set, g
        // keeps its current one.
        if (font != null) {
            g.setFont(font);
        }
        // Created once, then rebound to the given g and its font on every call.
        if (measurer == null) {
            measurer = TextMeasurer.create(g);
        } else {
            measurer.setGraphics(g);
            measurer.setFont(g.getFont());
        }
        return measurer;
    }

    protected void drawBorder(Graphics g) {
        g.setColor(getForegroundColor());
        // Drawn at bounds.x and bounds.y, so g is in the host's coordinates. The -1 keeps the
        // frame inside the bounds.
        g.drawRect(bounds.x, bounds.y, bounds.width - 1, bounds.height - 1);
    }

    // HOST

    public void setContainer(Container2 c) {
        renderable = c;
    }

    public void setContainer(Component c) {
        setParentComponent(c);
    }

    /** Paints on an AWT component (a window). */
    public void setParentComponent(final Component c) {
        // Wraps the AWT component so that repaints and screen location go through it. A null
        // component detaches the field.
        renderable = c == null ? null : new Container2() {
            public Graphics getGraphics() {
                return c.getGraphics();
            }

            public void flushPaint() {
                c.repaint();
            }

            public void repaint(long tm, int x, int y, int width, int height) {
                c.repaint(tm, x, y, width, height);
            }

            public Point getLocationOnScreen() {
                // A component that is not showing has no screen location (AWT throws
                // IllegalComponentStateException), so its parent-relative location is used.
                return c.isShowing() ? c.getLocationOnScreen() : c.getLocation();
            }
        };
    }

    public void attachTo(Component window) {
        setParentComponent(window);
    }

    public void updateLayout() {
        repaint();
    }

    public void refresh() {
        repaint();
    }

    public void repaint() {
        // Falls back to the parent when no host was set; with neither, nothing is repainted. Only
        // the field's bounds are requested.
        Container2 host = renderable != null ? renderable : getParent();
        if (host != null) {
            host.repaint(0, bounds.x, bounds.y, bounds.width, bounds.height);
        }
    }
}
