package com.amazon.ebook.controller;

import com.amazon.ebook.booklet.StoreBooklet;

/**
 * The store's controller for the device library, registered with the booklet services so the
 * framework can reach the store booklet.
 */
public class LibraryController
{
    private final StoreBooklet booklet;

    public LibraryController(StoreBooklet booklet)
    {
        // The class keeps the booklet only and has no methods of its own.
        this.booklet = booklet;
    }
}
