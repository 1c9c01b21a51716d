/*
 * Bridges an audio player reached over LIPC to the AudioManager interface. Playback commands and
 * queries become writes and reads of named properties on the com.torvolor.audio service. Incoming
 * LIPC events and audioHS system events become numbered AudioEvents, which are delivered to each
 * registered AudioChangeListener. LIPC event names that none of the branches match fall through to
 * the AudioExtensionManager built in the constructor.
 */
package com.torvolor.linux.arm;

import com.amazon.ebook.pl.service.AudioExtensionManagerService;
import com.amazon.ebook.pl.service.AudioManager;
import com.amazon.ebook.pl.service.PowerManagement;
import com.amazon.ebook.pl.service.event.AudioEvent;
import com.amazon.ebook.pl.service.event.AudioChangeListener;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Logger;

import java.util.Iterator;
import java.util.List;

/**
 * Relays com.torvolor.audio LIPC events to AudioListeners as numbered AudioEvents. Names it does not
 * know go to the extension backend.
 */
public class AudioService extends LipcService implements AudioManager, SystemEventListener
{
	private static final Logger LOG = Logger.getInstance("AudioService");
	private static final LogMessage UNHANDLED_EVENT = new LogMessage("Unhandled event", new String[]{"source", "name"});
	private static final LogMessage EVENT_ERROR = new LogMessage("Event Error",null);

	private static final String AUDIO_SERVICE_NAME="com.torvolor.audio";
	private static final String AUDIO_AVAILABLE="audioAvailable";
	private static final String AUDIO_PLAYING="audioPlaying";
	private static final String AUDIO_EOS="audioEOS";
	private static final String AUDIO_LOADED="audioLoaded";
	private static final String AUDIO_STOPPED="audioStopped";
	private static final String AUDIO_VOLUME_CHANGED="audioVolumeChanged";
	private static final String CHAPTER_CHANGED="chapterChanged";
	private static final String AUDIO_FAILED="audioFailed";
	private static final String SEEK = "Seek";
	private static final String URI = "URI";
	private static final String CONTROL = "Control";
	private static final String VOLUME = "Volume";
	private static final String CHAPTER = "Chapter";
	private static final String AUDIO_HS = "audioHS";
	
	/**
	 * Values written to the Control property: play, pause and stop each send one of them.
	 */
	private static final int CONTROL_PLAY=1;
	private static final int CONTROL_PAUSE=2;
	private static final int CONTROL_STOP=3;

	/**
	 * Declared as the interface but always built as an AudioExtensionManager, which is why
	 * onLipcEvent can cast it to reach dispatchMessage.
	 */
	private final AudioExtensionManagerService backend;

	public AudioService(SystemEventService _fieldSvc, PowerManagement _props) 
	{
		super(AUDIO_SERVICE_NAME);
		this.backend = new AudioExtensionManager(this, _props);
		// Registers for system events so that onHalEvent can relay audioHS changes.
		_fieldSvc.addSystemEventListener(this);
	}
	
	public void addAudioListener(AudioChangeListener _listener)
	{
		super.addListener(_listener);
	}

	public void removeAudioListener(AudioChangeListener _listener)
	{
		super.removeListener(_listener);
	}

	public void setUri(final String _uri)
	{
		super.setProperty(URI,_uri);
	}

	public void close(){}
	
	public int getCurrentPosition()
	{
		// Position is read back from the same Seek property that seek writes.
		return super.getIntProperty(SEEK);
	}
	
	public int getChapter()
	{
		return super.getIntProperty(CHAPTER);
	}

	public void pause()
	{
		super.setProperty(CONTROL,CONTROL_PAUSE);
	}

	public void play()
	{
		super.setProperty(CONTROL,CONTROL_PLAY);
	}

	public void seek(int _seekTime)
	{
		super.setProperty(SEEK,_seekTime);
	}

	public void stop()
	{
		super.setProperty(CONTROL,CONTROL_STOP);
	}

	public int getVolume()
	{
		return super.getIntProperty(VOLUME);
	}
	
	public void setChapter(final int _chapter)
	{
		super.setProperty(CHAPTER,_chapter);
	}

	public void setVolume(int _volume)
	{
		super.setProperty(VOLUME,_volume);
	}

	public int getMaxVolume()
	{
		// Fixed ceiling; setVolume passes its value through without clamping it to 100.
		return 100;
	}
	
	public void onLipcEvent(String _source, String _name, List _args, 
			boolean _fromLipcThread)
	{
		// The superclass handler runs first, always with its thread flag set to true whatever
		// _fromLipcThread holds. The name is then mapped to an AudioEvent code; for example,
		// audioLoaded becomes AudioEvent(2).
		super.onLipcEvent(_source, _name, _args, true);
		if (AUDIO_AVAILABLE.equals(_name))
		{
			this.fireAudioChange(new AudioEvent(7));
		}
		else if (AUDIO_PLAYING.equals(_name))
		{
			this.fireAudioChange(new AudioEvent(0));
		}
		else if (AUDIO_EOS.equals(_name))
		{
			this.fireAudioChange(new AudioEvent(1));
		}
		else if (AUDIO_LOADED.equals(_name))
		{
			this.fireAudioChange(new AudioEvent(2));
		}
		else if (AUDIO_STOPPED.equals(_name))
		{
			this.fireAudioChange(new AudioEvent(3));
		}
		else if (AUDIO_VOLUME_CHANGED.equals(_name))
		{
			// Volume and chapter events need a Number as the first argument. An empty list or
			// another type throws here, and no event is fired.
			this.fireAudioChange(new AudioEvent(5,
					((Number)_args.get(0)).intValue()));
		}
		else if (CHAPTER_CHANGED.equals(_name))
		{
			this.fireAudioChange(new AudioEvent(6,
					((Number)_args.get(0)).intValue()));
		}
		else if (AUDIO_FAILED.equals(_name))
		{
			// If audioFailed carries no arguments, the error stays 0, so listeners still receive
			// AudioEvent(8, 0).
			int error = 0;
			if (_args.size() > 0)
			{
				error = ((Number)_args.get(0)).intValue(); 
			}
			this.fireAudioChange(new AudioEvent(8,error));
		}
		else
		{
			// Any other name is offered to the backend. Names the backend also declines are logged
			// at info level along with their source.
			boolean handled = 
				((AudioExtensionManager)this.backend).dispatchMessage(_source, _name, _args);
			if (!handled)
			{
				LOG.info(UNHANDLED_EVENT, new String[]{_source, _name}, null);
			}
		}
		return;
	}
	
	private void fireAudioChange(AudioEvent _event)
	{
		Iterator it = this.getListenerIterator();
		while (it.hasNext())
		{
			// Each listener is wrapped on its own, so one that throws is logged and the remaining
			// listeners are still notified.
			try
			{
				AudioChangeListener listener = (AudioChangeListener)it.next();
				listener.onAudioChange(_event);
			}
			catch (Throwable throwable)
			{
				LOG.error(EVENT_ERROR, null, null, throwable);
			}
		}
		return;		
	}

	public void onHalEvent(SystemEvent _arg0) { onAudioHsEvent(_arg0); }

	public void onSystemEvent(SystemEvent _arg) { onMediaEvent(_arg); }

	public void onAudioHsEvent(SystemEvent _arg0)
	{
		// Only audioHS fires code 4, carrying the event value as an int; that value must be a
		// Number.
		if (AUDIO_HS.equals(_arg0.getName()))
		{
			this.fireAudioChange(new AudioEvent(4, 
					((Number)_arg0.getValue()).intValue()));
		}

	}

	public void onMediaEvent(SystemEvent _arg)
	{
	}

	public AudioExtensionManagerService getBackend()
	{
		return this.backend;
	}
}
