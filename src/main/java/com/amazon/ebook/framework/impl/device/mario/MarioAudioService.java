/*
 * Serves as the framework's audio extension on this device, backed by the platform's
 * AudioExtensionManagerService. createPlayer builds PlayerOptions from an AudioSource and wraps
 * the resulting service player in a MarioAudioPlayer. initialize, release and cleanup forward
 * straight to the service. Every service failure is rethrown as an AudioExtensionException with a
 * null source and an error code translated by AudioErrorMapper.
 */
package com.amazon.ebook.framework.impl.device.mario;

import com.amazon.ebook.framework.impl.booklet.ScreenSource;
import com.amazon.ebook.framework.service.media.AudioExtension;
import com.amazon.ebook.framework.service.media.AudioPlayer;
import com.amazon.ebook.framework.service.media.AudioSource;
import com.amazon.ebook.framework.service.media.event.AudioExtensionException;
import com.amazon.ebook.pl.Platform;
import com.amazon.ebook.pl.service.AudioExtensionManagerService;
import com.amazon.ebook.pl.service.PlayerOptions;
import com.amazon.ebook.pl.service.ServiceException;
import com.amazon.ebook.pl.service.event.AudioExtensionServiceException;

public class MarioAudioService implements AudioExtension
{
    private final Platform application;

    private final AudioExtensionManagerService mediaService;

    private final ScreenSource frameworkContext;

     public MarioAudioService(Platform application, ScreenSource frameworkContext)
     {
         this.application = application;

         this.frameworkContext = frameworkContext;

         // The audio extension service is looked up once here, so the platform's media services
         // must already be available when this object is constructed.
         this.mediaService = application.getMediaServices().getAudioExtensionService();
     }

    /**
     *
     * @see AudioExtension#createPlayer(AudioSource)
     */
    public AudioPlayer createPlayer(AudioSource source)
        throws AudioExtensionException
    {
        // Rejected with an unchecked exception rather than an AudioExtensionException, so callers
        // catching only the checked type will not see it.
        if (source == null)
        {
            throw new IllegalArgumentException("audio source cannot be null");
        }

        PlayerOptions opts;

        // Remote sources are described only by URL and MIME type, while local sources also pass
        // their local path ahead of the URL.
        if (source.isRemote())
        {
            opts = new PlayerOptions(source.getURL(), source.getMimeType());
        }
        else
        {
            opts = new PlayerOptions(source.getLocalPath(), source.getURL(), source.getMimeType());
        }

        try
        {
            // Each call produces a fresh service player and a fresh adapter; the adapter hooks
            // itself onto that player as its listener.
            return new MarioAudioPlayer(mediaService.createPlayer(opts));
        }
        catch (AudioExtensionServiceException e)
        {
            // The source is null because no player exists yet, and unlike the lifecycle methods
            // below the service message is not carried over.
            throw new AudioExtensionException(null, AudioErrorMapper.toFrameworkError(e.getAudioErrorCode()));
        }
    }

    /**
     * @see AudioExtension#initialize()
     */
    public void initialize() throws AudioExtensionException
    {
        try
        {
            mediaService.initialize();
        }
        catch(ServiceException ex)
        {
            // Lifecycle failures arrive as the broader ServiceException and keep both the
            // translated code and the message.
            throw new AudioExtensionException(null,
                AudioErrorMapper.toFrameworkError(ex.getErrorCode()),
                ex.getMessage());
        }
    }

    /**
     * @see AudioExtension#release()
     */
    public void release() throws AudioExtensionException
    {
        try
        {
            mediaService.release();
        }
        catch(ServiceException ex)
        {
            throw new AudioExtensionException(null,
                AudioErrorMapper.toFrameworkError(ex.getErrorCode()),
                ex.getMessage());
        }
    }

    /**
     * @see AudioExtension#cleanup()
     */
    public void cleanup() throws AudioExtensionException
    {
        try
        {
            mediaService.cleanup();
        }
        catch(ServiceException ex)
        {
            throw new AudioExtensionException(null,
                AudioErrorMapper.toFrameworkError(ex.getErrorCode()),
                ex.getMessage());
        }
    }
}
