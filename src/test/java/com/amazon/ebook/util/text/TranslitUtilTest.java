package com.amazon.ebook.util.text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Search folds hiragana to katakana before it compares words. */
public class TranslitUtilTest {

    @Test
    public void hiraganaBecomesKatakanaAndTheRestStays() {
        assertEquals("\u30a2a\u30ab\u4e00", TranslitUtil.transliterate("\u3042a\u304b\u4e00"));
        // One input character can become two, so the output can be longer than the input.
        assertEquals("\u30e8\u30ea", TranslitUtil.transliterate("\u309f"));
    }
}
