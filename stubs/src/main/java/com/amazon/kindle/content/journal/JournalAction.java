// Stand-in for the device's annotation journal: what a journal entry does to the annotation.
package com.amazon.kindle.content.journal;

public enum JournalAction {
    ADD, UPDATE, DELETE
}
