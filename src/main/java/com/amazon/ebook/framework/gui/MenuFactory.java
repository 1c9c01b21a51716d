package com.amazon.ebook.framework.gui;

import com.amazon.ebook.framework.BookletHost;
import com.amazon.ebook.framework.gui.foundation.MenuComponent;
import com.amazon.ebook.framework.gui.widgets.InlineOptionMenu;
import com.amazon.ebook.framework.gui.widgets.MenuDelegate;

import java.util.ResourceBundle;

/**
 * Builds the standard entries of the page menus.
 */
public final class MenuFactory
{
    private MenuFactory()
    {
    }

    /**
     * The font size entry: the sizes of the UI resources ("fontmenu.default.font.size.list"), the
     * one at selectedIndex selected.
     */
    public static MenuComponent createFontSizeMenu(int selectedIndex, MenuDelegate delegate)
    {
        int[] sizes = (int[]) ResourceBundle.getBundle("com.amazon.ebook.framework.resources.UIResources")
                .getObject("fontmenu.default.font.size.list");
        String[] options = new String[sizes.length];
        for (int i = 0; i < sizes.length; i++)
        {
            options[i] = String.valueOf(sizes[i]);
        }
        return new InlineOptionMenu(null, options, selectedIndex, delegate);
    }

    /**
     * The entry that resets the page settings; none: the page menus offer no reset (callers leave
     * it out when null).
     */
    public static MenuComponent createResetMenu(BookletHost host)
    {
        return null;
    }
}
