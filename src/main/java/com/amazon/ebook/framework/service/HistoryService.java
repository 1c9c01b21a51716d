package com.amazon.ebook.framework.service;

import com.amazon.ebook.framework.Booklet;
import com.amazon.ebook.framework.kos.event.HistoryException;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * The framework's navigation history across booklets: back, forward, go to a URI, record an entry.
 */
public interface HistoryService extends SharedService {

    /**
     * back and forward move through the entries that addEntry records. Unlike navigateTo, they
     * declare no exceptions.
     */
    void back();

    void forward();

    void navigateTo(URI uri) throws HistoryException, URISyntaxException;

    void addEntry(Booklet booklet, String comment) throws HistoryException;
}
