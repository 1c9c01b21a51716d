package com.amazon.ebook.kindlecurator.Imagemanagement;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The curator's image request style code: tokens in call order after a leading dot, sizes as whole
 * numbers without grouping.
 */
public class ImageStyleCodeBuilderTest {

    @Test
    public void buildsSizeQualityAndSharpeningTokensInCallOrder() {
        ImageStyleCodeBuilder builder = new ImageStyleCodeBuilder();
        builder.appendWidth(1072.0);
        // 1448.4 is written as 1448 and 1072.0 as 1072, both without a decimal point.
        builder.appendHeight(1448.4);
        builder.appendQuality(100);
        builder.appendSharpness(99);
        assertEquals("._UX1072_UY1448_QL100_SH99", builder.build());
    }
}
