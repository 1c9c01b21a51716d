package com.amazon.ebook.booklet.reader.sdk.content.fixedlayout;

/**
 * The common part of the fixed layout data stored in the DataStore.
 * This data version includes all the flags associated with fixed layout.
 */
public class CommonFixedLayoutDataObjectV3 extends FixedLayoutDataObjectV3 {
    
    public static final String KEY = "fixed.layout.data.v3";
    
    /**
     * Paired with defaultValues by index, so both arrays must keep the same length and order; the
     * base constructor throws on a length mismatch.
     */
    private static final Integer[] defaultKeys = {KEY_ANIMATE, KEY_OPTION2, KEY_OPTION3, 
        KEY_OPTION4, KEY_PAGE_REFRESH, KEY_FIT_TO_SCREEN,
        KEY_VIRTUAL_PANEL, KEY_OPTION8, KEY_OPTION9, KEY_DUAL_PAGE_SPREAD, KEY_AUTO_CROP};
    
    private static final Boolean[] defaultValues = {false, true, true, true, false, true, false, true, false, true, false};
    
    public CommonFixedLayoutDataObjectV3() {
        // Seeds every listed flag with its paired value. These are the values a new object starts
        // with, not the fallback table in the base class.
        super(defaultKeys, defaultValues);
    }
    
    /** called by the data factory for a migration */
    public CommonFixedLayoutDataObjectV3(FixedLayoutDataObject old) {
         // Runs the default constructor first so that all eleven flags exist. The three values
         // copied from the old object then overwrite their defaults, and every other flag keeps
         // its V3 default.
         this();
        
         // The V3 setters only store a value that differs from the current one. Copied values that
         // match the defaults leave the object clean.
         setAnimate(old.getAnimate());
         setOption2(old.getOption2());
         setOption3(old.getOption3());
    }
    

    @Override
    public String getType()
    {
    	return CommonFixedLayoutDataObjectV3.KEY;
    }

}
