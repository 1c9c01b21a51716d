package com.amazon.ebook.framework.impl.resources;

import com.amazon.ebook.framework.font.FontManager;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Spanish layout values for the password window; most are pixel sizes stored as Integer objects,
 * so callers must unbox them.
 */
public class PasswordBaseResources_es extends ListResourceBundle
{
    /**
     * The shared static array is returned directly, never a copy.
     */
    protected Object[][] getContents()
    {
        return CONTENTS;
    }

    /**
     * Fonts are fetched from FontManager while the class initializes, so FontManager has to be
     * ready before this bundle first loads. The window, text entry and button sizes only fit
     * together on screen if they are changed as a set.
     */
    static final Object[][] CONTENTS = new Object[][] {
        {"max.password.characters", new Integer(14)},
        {"window.height", new Integer(246)},               // the height of the password window
        {"customer.service.text.border", new Integer(27)}, // the margin around the customer service text
        {"text.entry.height", new Integer(40)},             // the height of the password area
        {"text.entry.width", new Integer(480)},            // the width of the password area
        {"ok.button.width", new Integer(100)},             // the width of the OK button
        {"top.text.margin", new Integer(50)},              // top margin of text.
        {"bottom.text.margin2", new Integer(45)},          // offset of the 2nd bottom text
        {"customer.service.width", new Integer(550)},
        {"window.background.color", Colors.BACKGROUND},
        {"window.password.area.color", Colors.PASSWORD_AREA},
        {"round.rect.inset", new Integer(16)},             // thickness of the gap
        {"round.rect.corners", new Integer(16)},           // arc radius of the rounded rects
        {"hint.textcolor", Colors.BACKGROUND},
        {"password.text.font", FontManager.getInstance().getFont(279, false)},
        {"password.window.font", FontManager.getInstance().getFont(279, false)},
        {"password.window.font2", FontManager.getInstance().getFont(275, false)},
        {"symbols.hint.font", FontManager.getInstance().getFont(531, false)},
    };
}
