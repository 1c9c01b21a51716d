package com.amazon.ebook.framework.gui.foundation;

/**
 * Tells a keyboard popup where the caret of the text being edited can still move, so arrow keys
 * past the text's edge are not sent.
 */
public interface TextCursorMovement
{
    /**
     * Each method answers whether an arrow key in that direction should still be sent.
     */
    boolean canMoveLeft();

    boolean canMoveRight();

    boolean canMoveUp();

    boolean canMoveDown();
}
