/*
 * Provides sizes, margins, colors and fonts for a password entry window as a key-to-value table,
 * which ResourceBundle lookup picks for the pt locale through the class-name suffix.
 * ResourceBundle reads the table through getContents when a key is first requested, and numeric
 * keys such as window.height come back as boxed Integers for the caller to unbox.
 */
package com.amazon.ebook.framework.impl.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class PasswordBaseResources_pt extends ListResourceBundle
{
    /**
     * Returns the static array itself rather than a copy, so editing an entry would change it for
     * every user of the bundle.
     */
    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * Everything except the Integers is a non-String object, so read those entries with getObject.
     * The FontProvider.getInstance() calls run when this class initializes, so loading the bundle triggers
     * them.
     */
    static final Object[][] contents = {
        { "max.password.characters", new Integer( 14 ) }, { "window.height", new Integer( 246 ) }, { "customer.service.text.border", new Integer( 27 ) }, { "text.entry.height", new Integer( 40 ) }, { "text.entry.width", new Integer( 480 ) }, { "ok.button.width", new Integer( 110 ) }

        , { "top.text.margin", new Integer( 50 ) }, { "bottom.text.margin2", new Integer( 45 ) }, { "customer.service.width", new Integer( 550 ) }, { "window.background.color", Colors.f }, { "window.password.area.color", Colors.K }, { "round.rect.inset", new Integer( 16 ) }, { "round.rect.corners", new Integer( 16 ) }, { "hint.textcolor", Colors.f }
        // Fonts

        , { "password.text.font", FontProvider.getInstance().getFontWithAntialias( 279, false ) }, { "password.window.font", FontProvider.getInstance().getFontWithAntialias( 279, false ) }, { "password.window.font2", FontProvider.getInstance().getFontWithAntialias( 275, false ) }, { "symbols.hint.font", FontProvider.getInstance().getFontWithAntialias( 531, false ) }
    };
}
