package com.amazon.ebook.readersharing.service;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A share message's length is counted the Weibo way: Latin-1 half, the rest of the BMP one,
 * supplementary characters two, rounded up.
 */
public class WeiboSharingUtilsTest {

    @Test
    public void messageLengthIsWeightedAndRoundedUp() {
        // "abc" weighs 3 × 0.5 = 1.5, rounded up to 2. "ab中" weighs 0.5 + 0.5 + 1 = 2.
        assertEquals(2, WeiboSharingUtils.countWeiboLength("abc"));
        assertEquals(2, WeiboSharingUtils.countWeiboLength("ab\u4e2d"));
        assertEquals(0, WeiboSharingUtils.countWeiboLength(""));
    }

    @Test
    public void supplementaryCharacterCountsOnceAsTwo() {
        // 0.5 + 2 = 2.5, rounded up to 3. Counting the pair as two BMP units would give 2.5 as
        // well, but counting it as two supplementary characters would give 4.5.
        assertEquals(3, WeiboSharingUtils.countWeiboLength("a\ud83d\ude00"));
    }
}
