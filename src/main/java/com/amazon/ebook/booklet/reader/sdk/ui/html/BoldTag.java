/*
 * Handles bold elements through the BOLD attribute: saveAttributes returns its current value,
 * applyAttributes sets it to true, and restoreAttributes writes the saved value back once the
 * element ends.
 */
package com.amazon.ebook.booklet.reader.sdk.ui.html;

/**
 * Beginning bold tag
 * 
 */
public class BoldTag extends Tag {

    /** {@inheritDoc} */
    @Override
    public Object saveAttributes(ElementAttributes elementAttributes) {
        // The cast lets null through but fails on any stored value that is not a Boolean.
        return (Boolean) elementAttributes.getAttribute(ElementAttributes.BOLD);
    }

    /** {@inheritDoc} */
    @Override
    public void restoreAttributes(ElementAttributes elementAttributes, Object val) {
        elementAttributes.setAttribute(ElementAttributes.BOLD, val);
    }
    
    /** {@inheritDoc} */
    @Override
    public void applyAttributes(ElementAttributes attrs, Object val) {
        attrs.setAttribute(ElementAttributes.BOLD, new Boolean(true));
    }
}
