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

    /** Makes a player for the audio: the handler of its URL plays it. */
    default AudioServicePlayer createPlayer(PlayerOptions options)
            throws ServiceException, AudioExtensionServiceException {
        java.net.URL url = options.getUrl();
        // A local path wins over the given URL. If it cannot become a file URL, the given URL is
        // kept.
        if (options.getLocalPath() != null) {
            try {
                url = new java.io.File(options.getLocalPath()).toURI().toURL();
            } catch (java.net.MalformedURLException e) {
                // keep the given URL
            }
        }
        // The handler is chosen for the URL that is actually played, whether that is the local
        // file or the given URL.
        AudioExtension handler = getOrCreateHandler(new AudioExtensionRequest(url));
        return new AudioServicePlayer(handler.createPlayer(new AudioSource(url, options.getMimeType())));
    }
}
