package com.amazon.ebook.reader.languagelayer.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The pinyin layer looks up each word cut down to its span from the first to the last Han
 * character.
 */
public class PinyinUtilTest {

    /**
     * Both halves of the surrogate pair must go; a high surrogate left behind fails the equality.
     */
    @Test
    public void trailingEmojiIsCutAndTheHanBeforeItKept() {
        // 汉字 followed by U+1F600, which is stored as a surrogate pair
        assertEquals("\u6C49\u5B57", PinyinUtil.trimToHanSpan("\u6C49\u5B57\uD83D\uDE00"));
    }
}
