package com.amazon.ebook.util.text;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilTest {

    /** Classes come from a directory here, not a jar: English is still listed. */
    @Test
    public void availableLanguagesWithoutJar() {
        assertTrue(StringUtil.getAvailableLanguages().contains("en"));
    }

    /** At whitespace, the words past the limit come back as the remainder. */
    @Test
    public void splitAtWhitespaceKeepsRemainder() {
        assertArrayEquals(new String[] {"a", "b c d"}, StringUtil.splitWithLimit("a b c d", null, 1));
    }
}
