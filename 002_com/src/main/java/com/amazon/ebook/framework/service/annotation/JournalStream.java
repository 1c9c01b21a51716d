package com.amazon.ebook.framework.service.annotation;

/**
 * A stream over the annotation journal; done() tells the journal the data was consumed.
 */
public interface JournalStream {

    void done();
}
