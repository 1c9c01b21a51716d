package com.amazon.ebook.pl.service;

/**
 * An interface for transliration of Chinese text (hanzi -> pinyin) functionality.
 *
 */
public interface ZHTransliterator {
    /**
     * Converts string containing Chinese characters to pinyin.
     *
     * @param  toltinize  A string that contains Chinese characters.
     * @return            pinyin version of input string.
    */
    public String transHan2Latin(String toltinize);
}
