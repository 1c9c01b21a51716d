/*
 * Supplies the clipping plugin's text as a key-to-pattern table that ListResourceBundle looks up
 * by key; each value is a message pattern whose numbered arguments the caller fills in.
 */
package com.amazon.ebook.booklet.reader.plugin.clippings.resources;

import java.util.ListResourceBundle;

/**
 * Resources for the clippings plugin
 */
public class ClippingsResources extends ListResourceBundle {
    /**
     * Each row is {key, pattern}. The label patterns pick their wording by argument 0: "location",
     * "page", "pdf" or anything else; with 0="page", 1=12 and 2=340 the highlight label reads
     * "Your Highlight on page 12 | Location 340". In the full clipping pattern, argument 1 chooses
     * between a single space (0) and "({2})" (1 and up), and each entry ends with a line of ten
     * equals signs, with every line ending in CRLF.
     */
    static final Object[][] CONTENTS = {

        { "bookmark.clipping.label.pattern",
                "{0,select, location {Your Bookmark on Location {1}}" +
                            " page {Your Bookmark on page {1} | Location {2}} " +
                            "pdf {Your Bookmark on page {1}}" +
                            "other {Your Bookmark on {1}}}"},

        { "note.clipping.label.pattern",
                "{0,select,location {Your Note on Location {1}}" +
                    "page {Your Note on page {1} | Location {2}}" +
                    "pdf {Your Note on page {1}}" +
                    "other {Your Note on {1}}}"},

        { "highlight.clipping.label.pattern",
                "{0,select," +
                "location {Your Highlight on Location {1}}" +
                "page {Your Highlight on page {1} | Location {2}}" +
                "pdf {Your Highlight on page {1}}" +
                "other {Your Highlight on {1}}}"},

        { "clip_article.clipping.label.pattern",
                "{0,select," +
                        "location {Clip This Article on Location {1}}" +
                        "page {Clip This Article on page {1} | Location {2}}" +
                        "pdf {Clip This Article on page {1}}" +
                        "other {Clip This Article on {1}}}"},

        { "reader.clipping.position.range.pattern", "{0}-{1}" },

        { "reader.clipping.limit.pattern",
                "{3,plural,=0 {} other {{0}}} " +
                        "<{1,select," +
                        "passwordProtected {This item is password protected} " +
                        "noPublisher {You have reached the clipping limit for this item} " +
                        "other {You have reached the clipping limit set by the publisher, {2}}}>" },

        { "reader.clipping.pattern",
                "{0} {1,choice,0# |1#({2})}\r\n" +
                        "- {3} | Added on {4,date,full} {4,time,medium}\r\n\r\n" +
                        "{5}\r\n" +
                        "==========\r\n" },

        // END OF MATERIAL TO LOCALIZE
    };

    @Override
    public Object[][] getContents() {
        // Hands back the static table itself, not a copy.
        return CONTENTS;
    }

}
