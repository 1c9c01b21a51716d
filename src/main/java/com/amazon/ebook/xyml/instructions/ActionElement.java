package com.amazon.ebook.xyml.instructions;

/**
 * A page element that runs its own action when clicked.
 */
public interface ActionElement
{
    /**
     * Called when the element is clicked; it carries out its own action.
     */
    void perform();
}
