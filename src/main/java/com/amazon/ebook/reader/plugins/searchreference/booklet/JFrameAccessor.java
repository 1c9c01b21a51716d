/*
 * Hands a view the booklet's frame through a single getter, fetched on demand.
 */
package com.amazon.ebook.reader.plugins.searchreference.booklet;

import javax.swing.JFrame;

public interface JFrameAccessor
{
    public JFrame getFrame();

    /** Same as getFrame. */
}
