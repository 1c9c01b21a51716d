package com.amazon.ebook.framework.service.journal;

/**
 * What a journal entry records was done to its item.
 */
public enum Action {
    CREATE, MOVE, DELETE_ALL
}
