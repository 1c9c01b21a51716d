package com.amazon.ebook.booklet.reader.sdk.history;

import com.amazon.ebook.booklet.reader.sdk.content.Position;

import java.util.Date;

/**
 * Used to store information about a navigation event the user has undertaken in the course of reading.
 */
public interface PageHistoryRecord
{
    /**
     * The reading position this navigation event led to; getTimestamp records when it occurred.
     */
    public Position getPosition();

    public Date getTimestamp();
}
