package com.amazon.ebook.booklet.reader.plugin.phls.resources;

import java.util.ListResourceBundle;

/**
 * Resources for the Reader
 */
public class PopularHighlightsResources_fr extends ListResourceBundle
{

    /**
     * Default contents to load it into the ResourceBundle
     */
    static final Object[][] CONTENTS = new Object[][] {
            {"annotation.label",              "Passages les plus surlignés"},
            };

    /*
     * (non-Javadoc)
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    public Object[][] getContents() { return CONTENTS; }
}
