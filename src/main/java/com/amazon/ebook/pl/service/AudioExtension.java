package com.amazon.ebook.pl.service;

import com.amazon.ebook.pl.service.event.AudioExtensionServiceException;

/**
 * Plug-in that creates AudioPlayer instances for AudioSource objects; initialize, release and
 * cleanup bracket its use.
 */
public interface AudioExtension
{

    void initialize();

    /**
     * Creates a new instance of this extension's audio player implementation.
     * 
     * @param audioSrc The audio source for the player to use.
     * @return instance of the audio extension service player implementation
     * @throws ServiceException 
     * @throws AudioExtensionServiceException
     */
    AudioPlayer createPlayer(final AudioSource audioSrc) throws ServiceException, AudioExtensionServiceException;

    void release() throws AudioExtensionServiceException;

    void cleanup();

}
