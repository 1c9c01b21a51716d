package com.amazon.ebook.pl.service;

/**
 * Maps a font family name to the family the platform installs for a script.
 */
public interface FontNameService {

    /**
     * @param fontName the family asked for
     * @param scriptName the script ("*" for any)
     * @return the installed family's name
     */
    String lookupFontName(String fontName, String scriptName);
}
