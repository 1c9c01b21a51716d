package com.amazon.ebook.xyml.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * Portuguese line-break segment font setting.
 */
public class LineBreakSegmentResources_pt extends ListResourceBundle {
    
    /**
     * The font is fetched when this class loads, so FontProvider must already be usable then.
     */
    static final Object[][] contents = {
            {"default.font",        FontProvider.getInstance().getFont( 21 )},
            };
    

    protected Object[][] getContents()
    {
        return contents;
    }
    
}
