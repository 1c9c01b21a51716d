package com.amazon.ebook.framework.impl.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Layout sizes, colours and fonts for the German password window. The values are computed once,
 * when the class is initialised, so changing the locale later does not rebuild them.
 */
public class PasswordBaseResources_de extends ListResourceBundle {
    /**
     * Returns the shared static array; any change made through it would be seen by every later
     * lookup.
     */
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * The Integer entries are pixel sizes and margins and must stay Integer because callers cast
     * them. The font entries call FontProvider.getInstance() during static initialisation, so that instance
     * must be ready before the bundle first loads.
     */
    static final Object[][] contents = {
        {"max.password.characters", new Integer(14)},
        {"window.height", new Integer(246)},
        {"customer.service.text.border", new Integer(27)},
        {"text.entry.height", new Integer(40)},
        {"text.entry.width", new Integer(480)},
        {"ok.button.width", new Integer(100)},
        {"top.text.margin", new Integer(50)},
        {"bottom.text.margin2", new Integer(45)},
        {"customer.service.width", new Integer(550)},
        {"window.background.color", Colors.f},
        {"window.password.area.color", Colors.K},
        {"round.rect.inset", new Integer(16)},
        {"round.rect.corners", new Integer(16)},
        {"hint.textcolor", Colors.f},
        {"password.text.font", FontProvider.getInstance().getFontWithAntialias(279, false)},
        {"password.window.font", FontProvider.getInstance().getFontWithAntialias(279, false)},
        {"password.window.font2", FontProvider.getInstance().getFontWithAntialias(275, false)},
        {"symbols.hint.font", FontProvider.getInstance().getFontWithAntialias(531, false)}
    };
}
