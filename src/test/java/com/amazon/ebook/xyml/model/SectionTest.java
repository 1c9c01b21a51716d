package com.amazon.ebook.xyml.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The page parser's style stack: nested styles make a path, and a nested size overrides the base.
 */
public class SectionTest {

    @Test
    public void nestedStylesFormAPathAndPopReturnsToTheOuterOne() {
        // A pushed size of 0 keeps the outer size, so the size stays 10 through h1 and em.
        Section style = new Section("body", 10);
        style.push("h1", 0);
        style.push("em", 0);
        assertEquals("body;h1;em", style.getPath());
        assertEquals(10, style.getSize());
        style.pop();
        assertEquals("body;h1", style.getPath());
    }

    @Test
    public void nestedSizeOverridesAndPopOnEmptyStackIsIgnored() {
        Section style = new Section("body", 10);
        // A nonzero pushed size overrides the base. The second pop below goes past the base style
        // and is ignored, which leaves "body" at size 10.
        style.push("big", 14);
        assertEquals(14, style.getSize());
        style.pop();
        style.pop();
        assertEquals(10, style.getSize());
        assertEquals("body", style.getPath());
    }
}
