package com.amazon.ebook.framework.gui.foundation;

/**
 * Text field of the overlay forms: tells onFocusChanged when it gains or loses the focus, keeps
 * the window it is attached to as its owner, and takes only digits when made a number field.
 */
public class InputField extends TextField {

    /** The window this field is attached to (hides the widget owner, which takes its events). */
    protected KWindow owner;

    /**
     * Fixed at construction. In a number field, each typed char is checked on its own.
     */
    private final boolean numField;

    public InputField(boolean numField) {
        this.numField = numField;
    }

    /** Space above the text (the top margin). */
    public int getTopInset() {
        return topMargin;
    }

    /** Shows the text, or masks it as a password. */
    public void setTextVisible(boolean visible) {
        setPasswordMode(!visible);
    }

    /** Whether the cursor can move right (it is not at the end of the text). */
    public boolean canMoveRight() {
        // At the end of the text the position equals length, so this returns false.
        return getCursorPosition() < length();
    }

    /** Attaches the field to the window it is shown in. */
    public void setParentContainer(KWindow window) {
        this.owner = window;
    }

    /** Called when the focus changes; isTraversal is true when it moved by key navigation. */
    public void onFocusChanged(boolean gained, boolean isTraversal) {
    }

    public void setFocused(boolean focused) {
        // Read before super changes the flag, so onFocusChanged fires only on a real change. From
        // here, isTraversal is always false.
        boolean changed = focused != hasFocus();
        super.setFocused(focused);
        if (changed) {
            onFocusChanged(focused, false);
        }
    }

    public void attachTo(KWindow window) {
        owner = window;
        // Sets both the window owner and the parent component; setParentContainer sets only the
        // owner.
        setParentComponent(window);
    }

    public boolean typeChar(char c, boolean forward) {
        // Non-digits are refused before super sees them. Character.isDigit also accepts non-ASCII
        // Unicode digits.
        return (!numField || Character.isDigit(c)) && super.typeChar(c, forward);
    }
}
