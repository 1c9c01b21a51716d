/*
 * Supplies the periodicals menu label texts and the titlebar and clip-action resources. The labels
 * cover keeping an issue, not keeping it, clipping an article, syncing to a page and viewing back
 * issues. Only the default table gets rows, and the three size-specific tables stay empty.
 */
package com.amazon.ebook.booklet.periodicals.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.DateUtils;
import com.amazon.ebook.util.text.FontCache;

import java.text.MessageFormat;

public class PeriodicalsUIResources_sq extends KindleResourceBundle
{

    public PeriodicalsUIResources_sq()
    {
        // The titlebar entry is DateUtils.a applied to a MessageFormat whose {0, date, medium}
        // element renders argument 0 as a medium-length date. The clip font comes from
        // FontCache.getInstance() at construction, so both values are created whenever a bundle
        // instance is made.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "menu.label.text", "08429\u300cM\u00e8n\u00fa\u300d"
            }, {
                "menu.common.action.keep_issue.text", "59790\u300cK\u00e9\u00eap Th\u00efs \u00ccss\u00fb\u00eb\u300d"
            }, {
                "menu.common.action.dont_keep_issue.text", "16838\u300cD\u00f6 N\u00f8t K\u00e8\u00e9p Th\u00ecs \u00cdss\u00fb\u00ea\u2014\u300d"
            }, {
                "menu.common.action.clip_article.text", "05968\u300cCL\u00ceP TH\u00cfS \u00c2RT\u00ccCL\u00c8\u300d"
            }, {
                "menu.common.action.sync_page.text", "63742\u300cSync t\u00f2 F\u00f9rth\u00ebst P\u00e2g\u00e8 R\u00e9\u00e3d\u2014\u2014\u300d"
            }, {
                "menu.common.action.view_back_issues.text", "08963\u300cV\u00ed\u00eaw B\u00e4ck \u00cdss\u00fa\u00ebs\u300d"
            }, {
                "message.titlebar.date", DateUtils.a(new MessageFormat("53251\u300c{0, date, medium}\u300d"))
            }, {
                "menu.common.action.clip_article.font", FontCache.getInstance().getFont("59902\u300cd\u00ee\u00e5l\u00f3g\u300d", 0, 8)
            }
        });
        CONTENTS_600x800_167 = (new Object[0][]);
        CONTENTS_758x1024_212 = (new Object[0][]);
        CONTENTS_1072x1448_300 = (new Object[0][]);
    }
}
