// Stand-in for the device toolkit's navigation listener: told when the focus comes back to the page.
package com.amazon.ebook.framework.gui.input;

import java.awt.Graphics;

public interface NavigationListener
{
    void onFocusReturned(Graphics g);
}
