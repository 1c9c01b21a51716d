package com.amazon.ebook.xyml.instructions;

/**
 * A bounded element whose bounds can be set once its anchor element is known.
 */
public interface MovableElement extends BoundedElement {

    /**
     * Called once the anchor's bounds are known, placing this element against its anchor.
     */
    void setBounds(int x, int y, int w, int h);
}
