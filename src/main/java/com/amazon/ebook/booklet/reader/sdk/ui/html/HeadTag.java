/*
 * Head elements report themselves as not block-level.
 */
package com.amazon.ebook.booklet.reader.sdk.ui.html;

/**
 * Root head tag
 * 
 */
public class HeadTag extends Tag {
        
    /** {@inheritDoc} **/
    @Override
    public boolean isBlock() {
        return false;
    }

}
