package com.amazon.ebook.booklet.search.sdk;

/**
 * A simple snippet class that requires no additional info.
 *
 */
public class PlainSnippet extends Snippet
{
    /**
     * A snippet with a position and text and nothing else.
     */
    public PlainSnippet(int position, String text)
    {
        super(position, text);
    }
}
