/*
 * Keeps only the page refresh and auto crop flags, both starting false, so write stores exactly
 * two key/value pairs; getters for other flags fall back to the base-class defaults unless read
 * stored them.
 */
package com.amazon.ebook.booklet.reader.sdk.content.fixedlayout;

public class YJGenericFixedLayoutDataObjectV3 extends FixedLayoutDataObjectV3 {

    public static final String KEY = "yjgeneric.fixed.layout.data.v3";
    
    private static final Integer[] defaultKeys = {KEY_PAGE_REFRESH, KEY_AUTO_CROP};
    
    private static final Boolean[] defaultValues = {false, false};
    
    public YJGenericFixedLayoutDataObjectV3() {
        super(defaultKeys, defaultValues);
    }
    
    @Override
    public String getType() {
        return KEY;
    }
}
