/*
 * Keeps the selection state of one TextInput: whether text is selected, and an anchor that counts
 * selected characters. setSelectedText replaces the input's text and selects all of it. A left or
 * right key then collapses the selection and moves the scroll offset to the start or the end.
 * deleteSelection drops the anchored number of characters from the front of the contents. Page
 * keys collapse the selection only after setExtendSelection(true).
 */
package com.amazon.ebook.framework.gui.foundation;

import java.awt.event.KeyEvent;

/**
 * Tracks one text selection (selectable text.)
 *
 */
public class TextSelection {
    private TextInput owner;
    private boolean selected;
    private int anchor;
    private boolean extendSelection;

    public TextSelection(TextInput lineStart) {
        owner = lineStart;
    }

    public void setSelectedText(String text) {
        owner.setText(text);
        if (text != null && text.length() > 0) {
            selected = true;
            // The anchor is the full length, so everything is selected; null or empty text leaves
            // nothing selected.
            anchor = text.length();
        } else {
            selected = false;
            anchor = 0;
        }
    }

    public boolean isSelected() {
        return selected;
    }

    public void clearSelection() {
        selected = false;
        anchor = 0;
    }

    public boolean keyPressed(KeyEvent keyEvent) {
        boolean consumed = false;
        if (selected) {
            consumed = true;
            switch (keyEvent.getKeyCode()) {
                case KeyEvent.VK_LEFT:
                    owner.setScrollOffset(0);
                    break;
                case KeyEvent.VK_RIGHT:
                    owner.setScrollOffset(owner.length());
                    break;
                case KeyEvent.VK_PAGE_UP:
                    if (extendSelection) {
                        owner.setScrollOffset(0);
                    } else {
                        consumed = false;
                    }
                    break;
                case KeyEvent.VK_PAGE_DOWN:
                    if (extendSelection) {
                        owner.setScrollOffset(owner.length());
                    } else {
                        consumed = false;
                    }
                    break;
                default:
                    consumed = false;
                    break;
            }
            // Only handled keys clear the state and consume the event; any other key returns false
            // and leaves the selection in place.
            if (consumed) {
                selected = false;
                anchor = 0;

                // Wipe anything else current highlighted within this widget.
                owner.deleteSelection();
                keyEvent.consume();
                consumed = true;
            }
        }
        return consumed;
    }

    public void deleteSelection(boolean keepRemainder) {
        // Nothing happens unless keepRemainder is true and a selection exists.
        if (keepRemainder && selected) {
            String str = owner.getContents();
            int len = str.length();
            // beginIdx is the length of the unselected prefix. When it is 0, which means
            // everything is selected, the text is cleared.
            int beginIdx = len - anchor;
            // Example: 11 characters with anchor 5 give beginIdx 6 and keep substring(5), the last
            // 6 characters; an anchor equal to or above the length clears the text instead.
            if (beginIdx > 0) {
                str = str.substring(len - beginIdx);
                owner.setText(str);
                selected = false;
                anchor = 0;
            } else {
                owner.setText(null);
                selected = false;
                anchor = 0;
            }
        }
    }

    public void setExtendSelection(boolean enabled) {
        extendSelection = enabled;
    }
}
