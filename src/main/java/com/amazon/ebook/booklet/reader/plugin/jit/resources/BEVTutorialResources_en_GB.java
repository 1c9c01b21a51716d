package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Tooltip text for the Page Flip tutorial. The second text is for books that cannot show several
 * pages at once.
 */
public class BEVTutorialResources_en_GB extends KindleResourceBundle {
    public BEVTutorialResources_en_GB()
    {
	// The tooltip gap is boxed as an Integer, so callers must read it as an Integer and not as a
	// float.
	super();

        //Text Constants
        CONTENTS_DEFAULT = new Object[][] {
	    { "jit.tutorial.bev.text", "Tap here to open Page Flip and explore the book without losing your place." }, 
            { "jit.tutorial.bev.text.not_supported", "This book does not yet support viewing multiple pages at once, but you can still use Page Flip to explore without losing your place." },
            { "jit.tutorial.bev.tooltip.gap", new Integer(pixVal(3.7f))},
        };

        CONTENTS_600x800_167 = new Object[][]
        {
            // There are no resolution-specific resources in this bundle.
        };

        CONTENTS_758x1024_212 = new Object[][]
        {
            // There are no resolution-specific resources in this bundle.
        };

        CONTENTS_1072x1448_300 = new Object[][]
        {
            // There are no resolution-specific resources in this bundle.
        };
    }
}
