package com.amazon.ebook.pl.service;

import com.amazon.ebook.pl.service.event.AudioExtensionServiceException;

/**
 * Sets up and releases the device's audio extension and hands out its per-source handlers.
 */
public interface AudioExtensionManagerService {

    public AudioExtension getOrCreateHandler(AudioExtensionRequest request)
            throws ServiceException, AudioExtensionServiceException;

    public void initialize() throws ServiceException;

    public void release() throws ServiceException;

    public void cleanup() throws ServiceException;
}
