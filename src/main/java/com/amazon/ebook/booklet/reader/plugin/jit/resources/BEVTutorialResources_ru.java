package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Resources for the BEV Tutorial.
 */
public class BEVTutorialResources_ru  extends KindleResourceBundle
{
    /**
     * Key for the tutorial text to display on the tooltip
     */
    public final static String JIT_TUTORIAL_BEV_TEXT = "jit.tutorial.bev.text";

    /**
     * Key for the tutorial text to display on the tooltip when the feature is not supported
     */
    public final static String JIT_TUTORIAL_BEV_NOT_SUPPORTED_TEXT = "jit.tutorial.bev.text.not_supported";

    /**
     * Tooltip gap key; its value is an Integer of scaled pixels, not a String.
     */
    public final static String JIT_TUTORIAL_BEV_TOOLTIP_GAP = "jit.tutorial.bev.tooltip.gap";

    /**
     * Russian texts for the tutorial tooltip, with a separate message for books where the feature
     * is not supported.
     */
    public BEVTutorialResources_ru()
    {
        // The gap is boxed as Integer, so readers of this key must cast to Integer.
        CONTENTS_DEFAULT = new Object[][] {
            {
                JIT_TUTORIAL_BEV_TEXT,
                "Коснитесь здесь, чтобы открыть панель прокрутки страниц и изучить книгу, не теряя места чтения."
            },
            {
                JIT_TUTORIAL_BEV_NOT_SUPPORTED_TEXT,
                "Одновременный просмотр нескольких страниц пока не поддерживается для этой книги. Используйте панель прокрутки страниц, чтобы изучить книгу, не теряя места чтения."
            },
            { JIT_TUTORIAL_BEV_TOOLTIP_GAP, new Integer(pixVal(3.7f)) }
        };

        // Left empty, so the default entries apply on every listed resolution.
        CONTENTS_600x800_167 = new Object[][] {
            
        };
        
        CONTENTS_758x1024_212 = new Object[][] {
            
        };
        
        CONTENTS_1072x1448_300 = new Object[][] {
            
        };
    }
}
