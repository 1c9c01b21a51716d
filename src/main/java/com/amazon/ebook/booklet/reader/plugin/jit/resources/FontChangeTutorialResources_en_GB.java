/*
 * Holds the one British English text announcing themes for the font change tutorial.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * English resources for the font change tutorial.
 */
public class FontChangeTutorialResources_en_GB extends KindleResourceBundle {
    public FontChangeTutorialResources_en_GB() {
        CONTENTS_DEFAULT = new Object[][] {
	    { "jitt.tutorial.font.change.text", "Introducing Themes - You can easily customise your reading experience using themes. Choose from existing themes or create and manage your own theme using the Font & Page Settings." },
        };

        // The three resolution tables are assigned empty arrays, so the default text is this
        // bundle's only entry.
        CONTENTS_600x800_167 = new Object[][] {};
        CONTENTS_758x1024_212 = new Object[][] {};
        CONTENTS_1072x1448_300 = new Object[][] {};
    }
}
