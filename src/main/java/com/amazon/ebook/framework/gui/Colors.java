/*
 * Defines the screen's grey levels and maps each widget role to one of them, so roles that share a
 * level always draw alike. The roles refer to the levels by name, so a level must be declared
 * above any constant that uses it.
 */
package com.amazon.ebook.framework.gui;

import java.awt.Color;

/**
 * The grey levels of the e-ink screen and the roles the widgets and resource bundles give them.
 */
public class Colors
{
    public static final Color BLACK = Color.black;
    /**
     * 0x55 and 0xAA are 85 and 170 of 255, so with black and white they split the range into equal
     * thirds; 0x80 (128) is the midpoint.
     */
    public static final Color DARK_GRAY = new Color(0x55, 0x55, 0x55);
    public static final Color GRAY = new Color(0x80, 0x80, 0x80);
    public static final Color LIGHT_GRAY = new Color(0xAA, 0xAA, 0xAA);
    public static final Color WHITE = Color.white;

    /**
     * The roles only alias the levels above, and Java rejects a forward reference to a static
     * field here, so these lines must stay below the levels.
     */
    public static final Color FOREGROUND = BLACK;
    public static final Color BACKGROUND = WHITE;
    public static final Color TEXT = BLACK;
    public static final Color DEFAULT = BLACK;
    public static final Color SECONDARY = DARK_GRAY;
    public static final Color DISABLED = GRAY;
    public static final Color HINT = GRAY;
    public static final Color SHADE = LIGHT_GRAY;
    public static final Color ACCENT = DARK_GRAY;
    public static final Color DIVIDER = GRAY;
    public static final Color BORDER = BLACK;
    public static final Color HIGHLIGHT = BLACK;
    public static final Color PASSWORD_AREA = LIGHT_GRAY;
    public static final Color FOOTER_BACKGROUND = LIGHT_GRAY;

    /**
     * These aliases are set from the roles, not from the levels, so changing a role also changes
     * every alias that names it.
     */
    public static final Color PLAIN_TEXT = TEXT, PRIMARY_TEXT = TEXT;
    public static final Color FOREGROUND_COLOR = FOREGROUND, BACKGROUND_COLOR = BACKGROUND;
    public static final Color SECONDARY_COLOR = SECONDARY, DISABLED_COLOR = DISABLED;
    public static final Color HINT_COLOR = HINT, HINT_FOREGROUND_COLOR = HINT;
    public static final Color CHECK_COLOR = FOREGROUND, BOX_COLOR = FOREGROUND, CHECK_CLEAR_COLOR = BACKGROUND;
    public static final Color CONNECTING_COLOR = SECONDARY;
    public static final Color WPS_FOOTER_FG_COLOR = FOREGROUND, WPS_FOOTER_BG_COLOR = FOOTER_BACKGROUND;
    public static final Color foreground = FOREGROUND, foregroundColor = FOREGROUND, defaultForegroundColor = FOREGROUND;
    public static final Color backgroundColor = BACKGROUND, defaultBackgroundColor = BACKGROUND;
    public static final Color windowBackgroundColor = BACKGROUND;
    public static final Color hint = HINT, hintColor = HINT, muted = DISABLED, disabledColor = DISABLED;
    public static final Color borderColor = BORDER;

    /**
     * Set from roles or levels like the aliases above; renaming or removing them breaks any code
     * that reads them.
     */
    public static final Color f = FOREGROUND, I = FOREGROUND, C = BACKGROUND, K = WHITE;
    public static final Color l = DARK_GRAY, L = LIGHT_GRAY, h = DIVIDER;
}
