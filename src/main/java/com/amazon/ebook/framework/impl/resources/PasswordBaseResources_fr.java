package com.amazon.ebook.framework.impl.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Password dialog resource data
 */
public class PasswordBaseResources_fr extends ListResourceBundle {

    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    protected Object[][] getContents() {
        // Returns the static array itself, so nothing may modify it after loading.
        return contents;
    }

    /**
     * Layout sizes are pixel values and fonts are built once when the class loads; the FontProvider and Colors
     * entries are taken as they stand. A max.password.characters value of 14 caps the length of
     * the entered password.
     */
    static final Object[][] contents = {
        //Set key name and value in the bundle

        { "max.password.characters", new Integer(14) },

        { "window.height", new Integer(246) },
        { "customer.service.text.border", new Integer(27) },
        { "text.entry.height", new Integer(40) },
        { "text.entry.width", new Integer(480) },
        { "ok.button.width", new Integer(110) },
        { "top.text.margin", new Integer(50) },
        { "bottom.text.margin2", new Integer(45) },
        { "customer.service.width", new Integer(550) },

        { "window.background.color", Colors.f },
        { "window.password.area.color", Colors.K },
        { "round.rect.inset", new Integer(16) },
        { "round.rect.corners", new Integer(16) },
        { "hint.textcolor", Colors.f },

        { "password.text.font", FontProvider.getInstance().getFontWithAntialias( 279, false ) },
        { "password.window.font", FontProvider.getInstance().getFontWithAntialias( 279, false ) },
        { "password.window.font2", FontProvider.getInstance().getFontWithAntialias( 275, false )},
        { "symbols.hint.font", FontProvider.getInstance().getFontWithAntialias( 531, false )}
    };

}
