/*
 * Supplies the Chinese-locale small book cover size, built with pixVal, by setting
 * CONTENTS_DEFAULT when constructed.
 */
package com.amazon.ebook.kindlecurator.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Dimension;

public class BookCoverResources_zh extends KindleResourceBundle {

    public BookCoverResources_zh() {
        CONTENTS_DEFAULT = new Object[][]{{"book.cover.small.size", new Dimension(pixVal(185.28F), pixVal(240F))}};
    }
}
