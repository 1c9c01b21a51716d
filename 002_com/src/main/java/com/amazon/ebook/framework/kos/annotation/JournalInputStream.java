package com.amazon.ebook.framework.kos.annotation;

/**
 * An input stream over the annotation journal; done() tells the journal the data was consumed.
 */
public interface JournalInputStream {

    void done();
}
