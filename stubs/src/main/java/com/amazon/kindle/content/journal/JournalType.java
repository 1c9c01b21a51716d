// Stand-in for the device's annotation journal: the kind of annotation a journal entry is for.
package com.amazon.kindle.content.journal;

public enum JournalType {
    HIGHLIGHT, POPULAR_HIGHLIGHT, NOTE, BOOKMARK, HANDWRITING, LAST_PAGE_READ
}
