/*
 * Supplies Chinese-locale curator cover sizes and a review-count message through CONTENTS_DEFAULT.
 */
package com.amazon.ebook.kindlecurator.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Dimension;

public class CuratorResources_zh extends KindleResourceBundle {

    public CuratorResources_zh() {
        // Plural on argument 1: =0 shows neither argument; one and other show argument 0 then
        // argument 1 as an integer.
        CONTENTS_DEFAULT = new Object[][]{{"curator.covers.size.dnt", new Dimension(pixVal(116.54F), pixVal(116.54F))}, {"curator.covers.size.recommendations", new Dimension(pixVal(135.84F), pixVal(211.2F))}, {"curator.recommendations.review.text", "{1,plural,=0 { 次查看} one {{0} {1,number,integer} 次查看} other {{0} {1,number,integer} 次查看}}"}};
    }
}
