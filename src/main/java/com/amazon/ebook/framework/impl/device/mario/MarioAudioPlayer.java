/*
 * Adapts a platform AudioServicePlayer to the framework's AudioPlayer interface. Each control call
 * is forwarded to the service player, and any AudioExtensionServiceException it throws is rethrown
 * as an AudioExtensionException with this adapter as source, the code translated by
 * AudioErrorMapper and the original message. In the other direction the adapter registers itself
 * as the service player's listener at construction, turns incoming service events and errors into
 * framework objects and fans them out to two listener sets. AudioListeners receive both events and
 * errors, while AudioErrorListeners receive errors only. Each set is guarded by its own monitor.
 */
package com.amazon.ebook.framework.impl.device.mario;

import com.amazon.ebook.framework.service.media.AudioPlayer;
import com.amazon.ebook.framework.service.media.event.AudioErrorListener;
import com.amazon.ebook.framework.service.media.event.AudioEvent;
import com.amazon.ebook.framework.service.media.event.AudioExtensionException;
import com.amazon.ebook.framework.service.media.event.AudioListener;
import com.amazon.ebook.pl.service.AudioServicePlayer;
import com.amazon.ebook.pl.service.event.AudioExtensionServiceException;
import com.amazon.ebook.pl.service.event.AudioServiceListener;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class MarioAudioPlayer implements AudioPlayer, AudioServiceListener
{
    /**
     * The single wrapped player; all playback state lives there, and this adapter keeps none of
     * its own.
     */
    private final AudioServicePlayer servicePlayer;

    /**
     * AudioListeners that receive both translated events and errors; guarded by synchronizing on
     * the set itself, and a HashSet so adding the same listener twice registers it once.
     */
    private final Set listeners = new HashSet();

    /**
     * Error-only listeners, kept apart from the main set and guarded by their own lock so the two
     * sets never block each other.
     */
    private final Set errorListeners = new HashSet();

    public MarioAudioPlayer(AudioServicePlayer player)
    {
        servicePlayer = player;
        // Registers this adapter as the service player's callback target, which is what routes the
        // player's events and errors into serviceEventOccurred and serviceErrorOccurred below.
        servicePlayer.setListener(this);
    }

    /**
     * @see AudioPlayer#getCurrentPosition
     */
    public int getCurrentPosition() throws AudioExtensionException
    {
        try
        {
            return servicePlayer.getCurrentPosition();
        }
        catch (AudioExtensionServiceException e)
        {
            // The framework exception names this adapter as its source so listeners and callers
            // can tell which player failed; the same translation is repeated in every forwarding
            // method below.
            throw new AudioExtensionException(this, AudioErrorMapper.toFrameworkError(e.getAudioErrorCode()), e.getMessage());
        }
    }

    /**
     * @see AudioPlayer#getDuration
     */
    public int getDuration() throws AudioExtensionException
    {
        try
        {
            return servicePlayer.getDuration();
        }
        catch (AudioExtensionServiceException e)
        {
            throw new AudioExtensionException(this, AudioErrorMapper.toFrameworkError(e.getAudioErrorCode()), e.getMessage());
        }
    }

    /**
     * @see AudioPlayer#pause
     */
    public void pause() throws AudioExtensionException
    {
        try
        {
            servicePlayer.pause();
        }
        catch (AudioExtensionServiceException e)
        {
            throw new AudioExtensionException(this, AudioErrorMapper.toFrameworkError(e.getAudioErrorCode()), e.getMessage());
        }
    }

    /**
     * @see AudioPlayer#play
     */
    public void play() throws AudioExtensionException
    {
        try
        {
            servicePlayer.play();
        }
        catch (AudioExtensionServiceException e)
        {
            throw new AudioExtensionException(this, AudioErrorMapper.toFrameworkError(e.getAudioErrorCode()), e.getMessage());
        }
    }

    /**
     * @see AudioPlayer#prefetch
     */
    public void prefetch() throws AudioExtensionException
    {
        try
        {
            servicePlayer.prefetch();
        }
        catch (AudioExtensionServiceException e)
        {
            throw new AudioExtensionException(this, AudioErrorMapper.toFrameworkError(e.getAudioErrorCode()), e.getMessage());
        }
    }

    /**
     * @see AudioPlayer#release
     */
    public void release() throws AudioExtensionException
    {
        try
        {
            servicePlayer.release();
        }
        catch (AudioExtensionServiceException e)
        {
            throw new AudioExtensionException(this, AudioErrorMapper.toFrameworkError(e.getAudioErrorCode()), e.getMessage());
        }
    }

    /**
     * @see AudioPlayer#resume
     */
    public void resume() throws AudioExtensionException
    {
        try
        {
            servicePlayer.resume();
        }
        catch (AudioExtensionServiceException e)
        {
            throw new AudioExtensionException(this, AudioErrorMapper.toFrameworkError(e.getAudioErrorCode()), e.getMessage());
        }
    }

    /**
     * @see AudioPlayer#seek
     */
    public void seek(int time) throws AudioExtensionException
    {
        try
        {
            // The time value is passed through unchanged, so its unit and valid range are whatever
            // the service player defines.
            servicePlayer.seek(time);
        }
        catch (AudioExtensionServiceException e)
        {
            throw new AudioExtensionException(this, AudioErrorMapper.toFrameworkError(e.getAudioErrorCode()), e.getMessage());
        }
    }

    /**
     * @see AudioPlayer#stop
     */
    public void stop() throws AudioExtensionException
    {
        try
        {
            servicePlayer.stop();
        }
        catch (AudioExtensionServiceException e)
        {
            throw new AudioExtensionException(this, AudioErrorMapper.toFrameworkError(e.getAudioErrorCode()), e.getMessage());
        }
    }

    /**
     * @see AudioPlayer#setLoopCount
     */
    public void setLoopCount(int loops) throws AudioExtensionException
    {
        try
        {
            // The loop count is forwarded as given, so any interpretation of zero or negative
            // values is left to the service player.
            servicePlayer.setLoopCount(loops);
        }
        catch (AudioExtensionServiceException e)
        {
            throw new AudioExtensionException(this, AudioErrorMapper.toFrameworkError(e.getAudioErrorCode()), e.getMessage());
        }
    }

    /** The framework's name for reset. */
    public void rewind() throws AudioExtensionException
    {
        reset();
    }

    /**
     * @see AudioPlayer#reset
     */
    public void reset() throws AudioExtensionException
    {
        try
        {
            servicePlayer.reset();
        }
        catch (AudioExtensionServiceException e)
        {
            throw new AudioExtensionException(this, AudioErrorMapper.toFrameworkError(e.getAudioErrorCode()), e.getMessage());
        }
    }

    /**
     * @see AudioPlayer#addListener
     */
    public void addListener(AudioListener listener)
    {
        // Registration is only guarded by this lock; dispatch works on a snapshot, so a listener
        // added during dispatch first hears the next event.
        synchronized (listeners)
        {
            listeners.add(listener);
        }
    }

    /**
     * @see AudioPlayer#removeListener
     */
    public void removeListener(AudioListener listener)
    {
        synchronized (listeners)
        {
            listeners.remove(listener);
        }
    }

    /**
     * Error-only registration; listeners here never see ordinary playback events.
     */
    public void addPlayerListener(AudioErrorListener listener)
    {
        synchronized (errorListeners)
        {
            errorListeners.add(listener);
        }
    }

    public void removePlayerListener(AudioErrorListener listener)
    {
        synchronized (errorListeners)
        {
            errorListeners.remove(listener);
        }
    }

    /**
     * Takes a snapshot under the lock so the caller can iterate without holding it while listener
     * code runs.
     */
    private Set copyListeners()
    {
        synchronized (listeners)
        {
            return new HashSet(listeners);
        }
    }

    public void serviceEventOccurred(com.amazon.ebook.pl.service.event.AudioEvent evt)
    {
        // One framework event object is built per service event and the same instance is handed to
        // every listener, with the service event code translated by AudioEventMapper.
        AudioEvent evtCopy =
            new AudioEvent(this,
                AudioEventMapper.toFrameworkEvent(evt.getEvent()));

        // Iterates over a copy taken under the listeners lock, so a listener may be added or
        // removed during dispatch.
        for (Iterator it = copyListeners().iterator(); it.hasNext();)
        {
            ((AudioListener) it.next()).handleEvent(evtCopy);
        }
    }

    public void serviceErrorOccurred(AudioExtensionServiceException evt)
    {
        // A single exception object is built and shared by both listener sets, so AudioListeners
        // and AudioErrorListeners see the same source, code and message.
        AudioExtensionException evtCopy =
            new AudioExtensionException(this,
                AudioErrorMapper.toFrameworkError(evt.getAudioErrorCode()),
                evt.getMessage());

        // Listeners get the error through handleError and nothing is thrown to the service. The
        // iteration uses a copy taken under the lock, as event dispatch does.
        for (Iterator it = copyListeners().iterator(); it.hasNext();)
        {
            ((AudioListener) it.next()).handleError(evtCopy);
        }
        // Unlike the AudioListener set, error listeners are notified while the errorListeners lock
        // is held, and only after every AudioListener has handled the error.
        synchronized (errorListeners)
        {
            for (Iterator it = errorListeners.iterator(); it.hasNext();)
            {
                ((AudioErrorListener) it.next()).onError(evtCopy);
            }
        }
    }

}
