/*
 * Supplies font size lists from the reader's resource bundle. It picks the CJK list when the
 * inherited font settings name a CJK family for the inherited language.
 */
package com.amazon.ebook.booklet.mobireader.impl;

import com.amazon.ebook.booklet.mobireader.impl.drawing.AWTFontFactory;

import java.util.ResourceBundle;

/**
 * This class allows us to override default font sizes.
 */
public class MobiFontFactory extends AWTFontFactory{

    private int[] defaultSizes;
    private int[] cjkSizes;
    
    public MobiFontFactory(final boolean bold, final boolean italic) {
        super(bold, italic);
    }

    @Override
    public int[] getFontSizes() {
        // Both lists load together on the first call and are then cached for later calls.
        if (defaultSizes == null) {
            ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.mobireader.impl.resources.MobiReaderImplResources");
            defaultSizes = (int[]) bundle.getObject("mobireader.default.font.size.list");
            cjkSizes = (int[]) bundle.getObject("mobireader.default.font.size.list.cjk");
        }
        
        if (fontSettings.getCjkFamily(language).length() > 0) {
            return cjkSizes;
        }else
        
        return defaultSizes;
    }

}
