/*
 * Supplies British English clipping text as a ListResourceBundle in which every value is a message
 * pattern still to be filled in, not finished text. The four label patterns select on argument 0
 * (location, page, pdf or anything else) and take the position from arguments 1 and 2. The limit
 * pattern prints argument 0 only when argument 3 is not 0, then a reason in angle brackets picked
 * by argument 1: noPublisher gives the plain limit message, and any unlisted value quotes argument
 * 2 as the publisher's limit. The entry pattern writes argument 0, then a space when argument 1 is
 * below 1 or argument 2 in brackets otherwise, then a dash line with argument 3 and argument 4 as
 * a full date and medium time, a blank line, argument 5 and a row of equals signs, with CRLF
 * ending each line. Select and plural need a formatter that understands them, which
 * java.text.MessageFormat does not.
 */
package com.amazon.ebook.booklet.reader.plugin.clippings.resources;

import java.util.ListResourceBundle;

/**
 * Bundle of default raw localized clipping messages, and substitution formatter message patterns.
 * This is not a {@link KindleResourceBundle}.
 */
public class ClippingsResources_en_GB extends ListResourceBundle
{
    /** default messages */
    static final Object[][] contents = {
                                         { "bookmark.clipping.label.pattern",
                                           "{0,select, " + 
                                             "location {Your Bookmark at location {1}} " +
                                             "page {Your Bookmark on page {1} | location {2}} " +
                                             "pdf {Your Bookmark on page {1}}" +
                                             "other {Your Bookmark on {1}}}"
                                         },
                                         { "note.clipping.label.pattern",
                                           "{0,select," +
                                             "location {Your Note at location {1}}" +
                                             "page {Your Note on page {1} | location {2}}" +
                                             "pdf {Your Note on page {1}}" +
                                             "other {Your Note on {1}}}"
                                         },
                                         { "highlight.clipping.label.pattern",
                                           "{0,select," +
                                             "location {Your Highlight at location {1}}" +
                                             "page {Your Highlight on page {1} | location {2}}" +
                                             "pdf {Your Highlight on page {1}}" +
                                             "other {Your Highlight on {1}}}"
                                         },
                                         { "clip_article.clipping.label.pattern",
                                           "{0,select," +
                                             "location {Clip This Article at Location {1}}" +
                                             "page {Clip This Article on page {1} | Location {2}}" +
                                             "pdf {Clip This Article on page {1}}" +
                                             "other {Clip This Article on {1}}}"
                                         },
                                         { "reader.clipping.position.range.pattern", "{0}-{1}" },
                                         { "reader.clipping.limit.pattern",
                                           "{3,plural,=0 {} other {{0}}} <{1,select," +
                                           "passwordProtected {This item is password-protected} " +
                                           "noPublisher {You have reached the clipping limit for this item} " +
                                           "other {You have reached the clipping limit set by the publisher, {2}}}>",
                                         },
                                         { "reader.clipping.pattern",
                                           "{0} {1,choice,0# |1#({2})}\r\n- {3} | Added on {4,date,full} {4,time,medium}\r\n\r\n{5}\r\n==========\r\n"
                                         },
    };

    /* (non-Javadoc)
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents()
    {
        // ListResourceBundle builds its lookup map from this array on first use, so a repeated key
        // lets the later row win and a null key or value makes the lookup fail.
        return contents;
    }
}
