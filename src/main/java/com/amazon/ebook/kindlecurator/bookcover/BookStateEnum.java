package com.amazon.ebook.kindlecurator.bookcover;

/**
 * Reading state: an ebook open, no book open, or Audible audio playing.
 */
public enum BookStateEnum
{
    /**Book opened in ebook-reader*/
    BOOK_OPEN,

    /**Book closed (no book opened in ebook-reader)*/
    BOOK_CLOSE,

    /**Audible audio playing in Audi*/
    AUDI
}
