/*
 * Supplies a font service that knows no fonts: font lookups return null and name lookups hand back
 * one of their inputs unchanged.
 */
package com.torvolor.linux.arm;

import com.amazon.ebook.pl.service.FontService;

import java.awt.Font;

/**
 * Null implementation of FontService.
 */
public class NullFontService
    implements FontService
{
    public Font[] getFonts(String asset)
    {
        return null;
    }

    public String resolveFontName(String style, String font)
    {
        return style;
    }

    /**
     * Returns fontName, because resolveFontName echoes its first argument.
     */
    public String getCanonicalFontName(String locale, String fontName) { return resolveFontName(fontName, locale); }

    public Font[] getAvailableCanonicalFonts(String locale) { return getFonts(locale); }
}
