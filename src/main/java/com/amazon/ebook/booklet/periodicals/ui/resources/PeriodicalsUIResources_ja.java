/*
 * Holds Japanese-locale menu labels, a title-bar date pattern and the allowed screen dimensions
 * for the periodicals viewer, all set up in the constructor.
 */
package com.amazon.ebook.booklet.periodicals.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.DateUtils;

import java.awt.Dimension;
import java.text.MessageFormat;

/**
 * This class returns the strings for the menus used in the periodicals
 * newspaper viewer.
 */
public class PeriodicalsUIResources_ja extends KindleResourceBundle
{

    public PeriodicalsUIResources_ja()
    {
        // The date pattern is passed through DateUtils.applyUtcToDateFormats, and whatever that
        // call returns is the value stored.
        CONTENTS_DEFAULT = new Object[][] { 
            { "menu.label.text", "メニュー" },
            { "menu.common.action.keep_issue.text", "この号をキープ" },
            { "menu.common.action.dont_keep_issue.text", "この号のキープを解除" },
            { "menu.common.action.clip_article.text", "この記事をクリッピング" },
            { "menu.common.action.sync_page.text", "読み終えた最後のページに同期" },
            { "message.titlebar.date", DateUtils.applyUtcToDateFormats(new MessageFormat("{0, date, medium}")) }
        };  
        // Each density lists a single allowed Dimension in a one-element array: 600 by 800 here
        // and 758 by 1024 in the 212 table.
        CONTENTS_DPI_167 = new Object[][] { 
            { "dimensions.allowed", new Dimension[]{new Dimension(600, 800)} }, 
        };
        CONTENTS_DPI_212 = new Object[][] { 
            { "dimensions.allowed", new Dimension[]{new Dimension(758, 1024)} } 
        };
    }
    
}
