/*
 * Supplies the default labels, a localized date format and a small font for the periodicals menus
 * and chrome. The three screen-size tables are left empty, so this class adds no entries to them.
 */
package com.amazon.ebook.booklet.periodicals.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.DateUtils;
import com.amazon.ebook.util.text.FontCache;

import java.text.MessageFormat;

public class PeriodicalsUIResources extends KindleResourceBundle
{
    public PeriodicalsUIResources()
    {
        CONTENTS_DEFAULT = new Object[][] { 
                {"menu.label.text", "Menu"},
                {"menu.common.action.keep_issue.text", "Keep This Issue"},
                {"menu.common.action.dont_keep_issue.text", "Do Not Keep This Issue"},
                {"menu.common.action.clip_article.text", "Clip This Article"},
                {"menu.common.action.sync_page.text", "Sync to Furthest Page Read"},
                {"menu.common.action.view_back_issues.text", "View Back Issues"},
                {"message.titlebar.date", DateUtils.localizeFormat(new MessageFormat("{0, date, medium}"))},
                {"menu.common.action.clip_article.font", FontCache.getInstance().getFont("dialog", 0, 8)},
                {"menu.common.action.periodicals_home", "Featured Articles"},
                {"chrome.action.back", "Back to Article"}
        };
        
        // Left empty; the entries are only in CONTENTS_DEFAULT.
        CONTENTS_600x800_167 = new Object[][] { };
        
        CONTENTS_758x1024_212 = new Object[][] { };
        
        CONTENTS_1072x1448_300 = new Object[][] { };
    }
}
