package com.amazon.ebook.framework.gui.foundation;

import java.awt.Rectangle;

/**
 * An entry of a menu panel, as the menu builders set it up.
 */
public interface MenuComponent
{
    void setEnabled(boolean enabled);

    /** The horizontal alignment of the entry's content (MenuItem ALIGN_*); null keeps it. */
    void setJustification(Integer justification);

    /** The line drawn around the entry; null for none. */
    void setBorder(Border border);

    Rectangle getBounds();
}
