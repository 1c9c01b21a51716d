/*
 * Fills two key tables for dictionary display: a default one with line spacing, font, size 9 and
 * menu and dialog texts, and one holding only size 10.
 */
package com.amazon.ebook.booklet.mobireader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class MobiDictionaryResources_sq extends KindleResourceBundle
{
    /**
     * Both tables go into fields inherited from KindleResourceBundle.
     */
    public MobiDictionaryResources_sq() {
        this.CONTENTS_DEFAULT = new Object[][] { { "mobidictionary.line.spacing", new Integer(3) }, { "mobidictionary.font.size", new Integer(9) }, { "mobidictionary.font", "24592\u300cd\u00ee\u00e3l\u00f6g\u300d" }, { "goto.menu.text", "61452\u300cG\u00f8 t\u00f2...\u300d" }, { "goto.dialog.title", "60008\u300cG\u00f3 T\u00f4\u300d" } };
        this.CONTENTS_1264x1680_300 = new Object[][] { { "mobidictionary.font.size", new Integer(10) } };
    }
}
