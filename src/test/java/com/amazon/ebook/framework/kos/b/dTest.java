package com.amazon.ebook.framework.kos.b;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The framework's class-name map: without a map file every known name maps to itself, and a
 * prefixed name is looked up without its prefix.
 */
public class dTest {

    @Test
    public void prefixedNameMapsToTheRealClassName() {
        // This uses the shared instance, and the result holds only while no map file is found.
        assertEquals("com.amazon.ebook.booklet.reader.Reader",
                d.getInstance().getMappedClassName(d.NAMES.READER));
    }

    @Test
    public void unknownNameIsReturnedUnchanged() {
        assertEquals("com.example.NotMapped", d.getInstance().getMappedClassName("com.example.NotMapped"));
    }
}
