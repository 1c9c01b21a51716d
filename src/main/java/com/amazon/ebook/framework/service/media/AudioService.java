package com.amazon.ebook.framework.service.media;

import com.amazon.ebook.framework.gui.foundation.AudibleComponent;
import com.amazon.ebook.framework.gui.foundation.SoundCue;
import com.amazon.ebook.framework.gui.foundation.WidgetNode;
import com.amazon.ebook.util.log.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the sound cues of audible components for voice guidance. The cues
 * are queued in order; interrupting drops the ones not yet played. Off the
 * device no sound output exists, so played cues are logged.
 */
public class AudioService
{
    private static final Log LOG = Log.getInstance("AudioService");
    private static final AudioService INSTANCE = new AudioService();

    private final List queue = new ArrayList();

    private AudioService()
    {
    }

    public static AudioService getInstance()
    {
        return INSTANCE;
    }

    /**
     * Plays the component's sound cues.
     *
     * @param interrupt whether cues still queued are dropped first
     */
    public synchronized void play(AudibleComponent component, boolean interrupt)
    {
        if (interrupt)
        {
            queue.clear();
        }
        WidgetNode[] children = component.getChildren();
        for (int i = 0; children != null && i < children.length; i++)
        {
            if (children[i] instanceof SoundCue)
            {
                queue.add(((SoundCue) children[i]).getSoundKey());
            }
        }
        while (!queue.isEmpty())
        {
            LOG.info("Sound cue: " + queue.remove(0));
        }
    }
}
