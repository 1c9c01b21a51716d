package com.amazon.ebook.booklet.search.sdk;

/**
 * A Snippet that also carries the name of its publisher.
 */
public class PublisherSnippet extends Snippet
{

    private final String publisher;

    public PublisherSnippet(
        int position,
        String text,
        String publisher)
    {
        super(position, text);
        this.publisher = publisher;
    }

    public String getPublisher()
    {
        return this.publisher;
    }

}
