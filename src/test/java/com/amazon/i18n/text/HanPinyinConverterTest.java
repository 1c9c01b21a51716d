package com.amazon.i18n.text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HanPinyinConverterTest {

    @Test
    public void hanCharactersBecomeSpacedSyllables() {
        // 中 and 文 map to the syllables "zhong" and "wen"; ASCII text is copied unchanged.
        String pinyin = HanPinyinConverter.toPinyinString("\u4e2d\u6587 ab");
        assertEquals("zhong wen ab", pinyin.trim().replaceAll("\\s+", " "));
    }
}
