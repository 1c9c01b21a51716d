package com.amazon.ebook.framework.service.journal;

/**
 * Keeps the journal of annotation changes to upload.
 */
public interface JournalingService {
}
