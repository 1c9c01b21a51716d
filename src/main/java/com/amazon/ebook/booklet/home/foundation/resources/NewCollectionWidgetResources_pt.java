package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

public class NewCollectionWidgetResources_pt extends ListResourceBundle {

    /**
     * The font is created through FontProvider.getInstance() during class initialization, so it is built once
     * per class load and reused.
     */
    static final Object[][] CONTENTS = {
        {"new.collection.widget.font", 
            FontProvider.getInstance().getFontWithFlags(
                791, true, false)},
        {"new.collection.widget.text", "Criar nova cole\u00E7\u00E3o"}
    };

    public Object[][] getContents() { return CONTENTS; }
}
