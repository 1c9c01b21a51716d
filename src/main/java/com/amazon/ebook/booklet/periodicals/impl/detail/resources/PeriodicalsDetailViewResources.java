/*
 * Supplies the English strings for the periodical detail view's menus, labels and publication date
 * line as a ListResourceBundle, and ResourceBundle lookups read the shared key/value table through
 * getContents.
 */
package com.amazon.ebook.booklet.periodicals.impl.detail.resources;

import com.amazon.ebook.util.text.DateUtils;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.util.ListResourceBundle;

/**
 * Localized resources for periodicals detail views.
 */
public class PeriodicalsDetailViewResources extends ListResourceBundle{

    /**
     * Each row pairs a lookup key with its value. Every value is a string except
     * publication.date.format, which is a date format object built once when the class loads, so
     * callers must fetch it with getObject, because getString would fail its String cast.
     */
    static final Object[][] CONTENTS = {
            {"addto.collection.label", "Add to Collection"},
            {"menu.action.goto_first_page", "Go To First Page"},
            {"menu.action.goto_content_page", "Go To Sections & Articles"},
            {"menu.action.view_back_issues", "View Back Issues"},
            {"notesandmarks.label", "View Notes & Marks"},
            {"archive.addtohome.label", "Download"},
            {"search.blog.label", "Search This Blog"},
            {"delete.blog.label", "Delete This Blog"},

            {"search.issue.label", "Search This Issue"},
            {"delete.issue.label", "Delete This Issue"},
            {"keep.issue.label", "Keep This Issue"},
            {"dontkeep.issue.label", "Do Not Keep This Issue"},
            {"publication.date.label", "Date: "},
            {"publication.date.unknown", "Unknown"},
            {"publication.date.format",
                DateUtils.createDateFormat(new MessageFormat("{0,date,EEE}, {0,date,medium}"))},

    };

    public PeriodicalsDetailViewResources() {
    }

    @Override
    protected Object[][] getContents() {
        return CONTENTS;
    }
}
