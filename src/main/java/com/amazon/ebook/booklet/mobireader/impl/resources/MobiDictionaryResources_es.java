/*
 * Spanish resource bundle whose constructor fills a default key-value table for dictionary layout
 * (line spacing 3, font size 9, font "dialog") and the Go to menu and dialog text, plus a second
 * table that gives only a font size of 10.
 */
package com.amazon.ebook.booklet.mobireader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class MobiDictionaryResources_es extends KindleResourceBundle {
    public MobiDictionaryResources_es() {
        this.CONTENTS_DEFAULT = new Object[][]{new Object[]{"mobidictionary.line.spacing", new Integer(3)}, new Object[]{"mobidictionary.font.size", new Integer(9)}, new Object[]{"mobidictionary.font", "dialog"}, new Object[]{"goto.menu.text", "Ir a..."}, new Object[]{"goto.dialog.title", "Ir a"}};
        this.CONTENTS_1264x1680_300 = new Object[][]{new Object[]{"mobidictionary.font.size", new Integer(10)}};
    }
}
