package com.amazon.ebook.reader.bookmentions.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

public class BookMentionsDecoratorResources_es extends KindleResourceBundle {

	public BookMentionsDecoratorResources_es() {	  
		// Sizes go through pixVal so one physical size yields device-specific pixels. The color is
		// a shared constant rather than a localized value.
		CONTENTS_DEFAULT = new Object[][] {
               	{"bookmentions.underline.padding", new Integer(pixVal(1.02f))},
               	{"bookmentions.underline.clip.padding", new Integer(pixVal(1.5f))},
               	{"bookmentions.underline.width", new Integer(pixVal(0.34f))},
                {"bookmentions.underline.color", KindleColor.GRAY_13},
	    	    
		};
	// Empty tables add no overrides, so these screen sizes fall back to the default entries.
	CONTENTS_600x800_167 = new Object[][] {
      // Add locale overrides (if any) here
    };

    CONTENTS_758x1024_212 = new Object[][] {
      // Add locale overrides (if any) here
    };

    CONTENTS_1072x1448_300 = new Object[][] {
      // Add locale overrides (if any) here
	};
	}

}
