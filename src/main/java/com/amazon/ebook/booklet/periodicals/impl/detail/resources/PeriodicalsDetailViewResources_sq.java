/*
 * Supplies a fixed key/value table to the standard ListResourceBundle lookup, which obtains it
 * through getContents. The table holds menu and label strings and a publication date format. The
 * table is a static final array, so it is built once when the class initializes. The date format
 * entry is computed at that point as well: it is the result of DateUtils.a applied to a
 * MessageFormat whose two fields both format argument 0, first with the custom EEE pattern and
 * then in medium date style. Because of that, its value is not a literal string like the other
 * entries.
 */
package com.amazon.ebook.booklet.periodicals.impl.detail.resources;

import com.amazon.ebook.util.text.DateUtils;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.util.ListResourceBundle;

/**
 * The Class PeriodicalsDetailViewResources_sq.
 */
public class PeriodicalsDetailViewResources_sq extends ListResourceBundle
{

    /** The Constant contents. */
    static final Object[][] contents =
    {
            {
                    "addto.collection.label",
                    "43056\u300c\u00c5dd t\u00f6 C\u00f8ll\u00e8ct\u00ef\u00f2n\u300d"
                },
            {
                    "menu.action.goto_first_page",
                    "56767\u300cG\u00f3 T\u00f4 F\u00ecrst P\u00e2g\u00e9\u300d"
                },
            {
                    "menu.action.goto_content_page",
                    "48694\u300cG\u00f5 T\u00f6 S\u00eact\u00ed\u00f8ns & \u00c0rt\u00eecl\u00ebs\u2014\u2014\u300d"
                },
            {
                    "menu.action.view_back_issues",
                    "38011\u300cV\u00ef\u00e8w B\u00e3ck \u00cess\u00f9\u00e9s\u300d"
                },
            {
                    "notesandmarks.label",
                    "50662\u300cV\u00ec\u00eaw N\u00f2t\u00ebs & M\u00e4rks\u300d"
                },
            {
                "archive.addtohome.label",
                    "27807\u300cD\u00f3wnl\u00f4\u00e5d\u300d"
                },
            {
                    "search.blog.label",
                    "34368\u300cS\u00e8\u00e0rch Th\u00eds Bl\u00f5g\u300d"
                },
            {
                    "delete.blog.label",
                    "53766\u300cD\u00e9l\u00eat\u00eb Th\u00ees Bl\u00f6g\u300d"
                },
            {
                    "search.issue.label",
                    "49972\u300cS\u00e8\u00e1rch Th\u00efs \u00cfss\u00fa\u00e9\u300d"
                },
            {
                    "delete.issue.label",
                    "10994\u300cD\u00eal\u00ebt\u00e8 Th\u00ecs \u00ccss\u00fb\u00e9\u300d"
                },
            {
                            "keep.issue.label",
                            "52198\u300cK\u00ea\u00ebp Th\u00eds \u00cdss\u00fb\u00e8\u300d"
                        },
                {
                        "dontkeep.issue.label",
                        "40629\u300cD\u00f8 N\u00f2t K\u00e9\u00eap Th\u00ees \u00cess\u00f9\u00eb\u2014\u300d"
                    },
            {
                    "publication.date.label",
                    "18656\u300cD\u00e2t\u00e8: \u300d"
                },
            {
                "publication.date.unknown",
                "22660\u300c\u00d9nkn\u00f3wn\u300d"
                },
            {
                    "publication.date.format",
                    DateUtils.a(
                    new MessageFormat(
                        "17721\u300c{0,date,EEE}, {0,date,medium}\u300d"
                        ))
                },
    };

    /* (non-Javadoc)
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    protected Object[][] getContents()
    {
        // Returns the shared static array itself on every call rather than a copy.
        // ListResourceBundle reads this array into its own lookup map when a bundle instance first
        // needs it, and a null key or value anywhere in the table would make that load throw
        // NullPointerException.
        return contents;
    }

}
