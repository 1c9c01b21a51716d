package com.amazon.ebook.framework.booklet;

/**
 * Something that can hand out the booklet context of the framework's services (the framework
 * context does, through an adapter).
 */
public interface BookletContextSource
{
    /**
     * The context handed out belongs to the framework's services.
     */
    BookletContext getBookletContext();
}
