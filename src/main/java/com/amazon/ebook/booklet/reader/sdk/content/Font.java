package com.amazon.ebook.booklet.reader.sdk.content;

/**
 * A font identified only by its name.
 */
public interface Font {

    /**
     * Name of this font
     */
    public String getFontName();
}
