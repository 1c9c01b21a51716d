package com.amazon.ebook.xyml.resources;

import com.amazon.ebook.framework.font.h;

import java.util.ListResourceBundle;

/**
 * Portuguese line-break segment font setting.
 */
public class LineBreakSegmentResources_pt extends ListResourceBundle {
    
    /**
     * The font is fetched when this class loads, so h must already be usable then.
     */
    static final Object[][] contents = {
            {"default.font",        h.getInstance().getFont( 21 )},
            };
    

    protected Object[][] getContents()
    {
        return contents;
    }
    
}
