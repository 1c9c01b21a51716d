/*
 * Supplies only the clip-article menu font, at size 10 instead of the size 8 in
 * PeriodicalsUIResources.
 */
package com.amazon.ebook.booklet.periodicals.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

public class PeriodicalsUIResources_large extends KindleResourceBundle
{
    public PeriodicalsUIResources_large()
    {
        CONTENTS_DEFAULT = new Object[][] { 
            {"menu.common.action.clip_article.font", FontCache.getInstance().getFont("dialog", 0, 10)},
        };
    }
}
