package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Resources for the Font Change Tutorial.
 * These text strings include basic information on how to change font and page setup.
 */
public class FontChangeTutorialResources_ru extends KindleResourceBundle
{
    /**
     * Key for the tutorial text to display
     */
    public final static String JITT_TUTORIAL_FONT_CHANGE_TEXT = "jitt.tutorial.font.change.text";

    
    /**
     * Russian font-change tutorial text; layout tables stay empty.
     */
    public FontChangeTutorialResources_ru()
    {
        // Only the text key is set, so this bundle has no sizes that vary by resolution.
        CONTENTS_DEFAULT = new Object[][] {
            {
                JITT_TUTORIAL_FONT_CHANGE_TEXT,
                "Коснитесь здесь для изменения шрифта и настроек страницы."
            }
        };

        // Empty, so the default text serves every resolution.
        CONTENTS_600x800_167 = new Object[][] {
            
        };
        
        CONTENTS_758x1024_212 = new Object[][] {
            
        };
        
        CONTENTS_1072x1448_300 = new Object[][] {
            
        };            
    }
}
