package com.amazon.ebook.kindlecurator.Imagemanagement;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The curator's image request style code: tokens in call order after a leading dot.
 */
public class ImageStyleCodeBuilderTest {

    @Test
    public void buildsSizeQualityAndSharpeningTokensInCallOrder() {
        ImageStyleCodeBuilder builder = new ImageStyleCodeBuilder();
        builder.setWidth(1072.0);
        builder.setHeight(1448.4);
        builder.setQuality(100);
        builder.setSharpening(99);
        assertEquals("._UX1072_UY1448_QL100_SH99", builder.build());
    }

    @Test
    public void emptyCodeIsTheDot() {
        assertEquals(".", new ImageStyleCodeBuilder().build());
    }
}
