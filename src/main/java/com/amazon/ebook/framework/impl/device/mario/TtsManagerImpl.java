package com.amazon.ebook.framework.impl.device.mario;

import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.framework.impl.FrameworkManagerImpl;
import com.amazon.ebook.framework.service.media.AudioManager;
import com.amazon.ebook.framework.service.media.TtsManager;
import com.amazon.ebook.framework.service.media.event.AudioException;
import com.amazon.ebook.framework.service.media.event.AudioListener;
import com.amazon.ebook.framework.service.media.event.TTSException;
import com.amazon.ebook.framework.service.media.event.TtsListener;
import com.amazon.ebook.pl.Platform;
import com.amazon.ebook.pl.service.SpeechOutputService;
import com.amazon.ebook.pl.service.event.TtsServiceListener;
import com.amazon.ebook.util.file.FileInfo;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.awt.EventQueue;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class TtsManagerImpl implements TtsManager,
		AudioListener, TtsServiceListener {

	/**
	 * Every iteration is wrapped in synchronized (listeners), because a synchronized list does not
	 * lock its iterators. The list size also decides when initialize and shutdown run.
	 */
	private List listeners = Collections
			.synchronizedList(new ArrayList());

	private static final Logger logger = Logger
			.getInstance("TTSManagerImpl");
	private static final LogEvent speakLogger = new LogEvent("Speak", null);

	private static final int DEFAULT_MODE = 1;

	/**
	 * The same path is built into FIFO_URI, so what speak writes is what the player reads.
	 */
	private static final String FIFO_PATH = "/var/tmp/ttsUSFifo";
	private static final String FIFO_ENCODING = "UTF-8";
	private static final String FIFO_ENCODING_NAME = FIFO_ENCODING;
	private static final String FIFO_URI = "tts://" + FIFO_PATH;
	
	public static final String VOICE_PREF_KEY = "TTS_VOICE";
	public static final String SPEECH_RATE_PREF_KEY = "TTS_SPEECH_RATE";
	/**
	 * Indexed by the rate setting that callers pass and that is stored in prefs. For example,
	 * index 2, the default in initTts, gives 100.
	 */
	public static final int[] SPEECH_RATES = { 65, 80, 100, 150, 200 };

	private static final int TEXT_BUFFER_SIZE = 1024;

	private String[] voices;
	private String language;
	/**
	 * Holds the index into SPEECH_RATES, not the rate value sent to the service.
	 */
	private int speechRate;

	/**
	 * Static, so each constructor call overwrites the values used by every instance.
	 */
	private static Platform platform;
	private static SpeechOutputService ttsService;
	private AudioManager audioPlayer;
	
	/**
	 * Registers with the speech service at once, but registration with the audio player waits
	 * until the first TtsListener arrives.
	 */
	public TtsManagerImpl(Platform devicePlatform,
			AudioManager player) {
		super();

		platform = devicePlatform;
		audioPlayer = player;
		ttsService = platform.getTtsService();
		ttsService.addListener(this);
	}

	public void abort() {
		try {
			audioPlayer.stop();
		} catch (AudioException e) {
			logger.log(Logger.WARNING, null,
					"abort - Exception when stopping audio.");
			if (Logger.isDebugEnabled())
				logger.logException(0, null, null, "Error trace:", e);
		}
	}

	public void addListener(TtsListener listener) {
		// The check runs after the add, so only the add that takes the size from 0 to 1 calls
		// initialize. A second add of the same listener is stored again and does not
		// re-initialize.
		listeners.add(listener);
		if (listeners.size() == 1)
			initialize();
	}

	public void removeListener(TtsListener listener) {
		listeners.remove(listener);
		// The check runs even if remove found nothing, so calling this while the list is empty
		// runs shutdown again.
		if (listeners.size() <= 0)
			shutdown();
	}

	public boolean isSupported() {
		return true;
	}

	public void pause() {
		try {
			audioPlayer.pause();
		} catch (AudioException e) {
			logger.log(Logger.WARNING, null,
					"pause - Exception when pausing audio");
			if (Logger.isDebugEnabled())
				logger.logException(0, null, null, "Error trace:", e);
		}
	}

	public void resume() {
		try {
			audioPlayer.resume();
		} catch (AudioException e) {
			logger.log(Logger.WARNING, null,
					"resume - Exception when resuming audio");
			if (Logger.isDebugEnabled())
				logger.logException(0, null, null, "Error trace:", e);
		}
	}

	/**
	 * Opens the pipe afresh on each call, writes the text, flushes and closes it. A write failure
	 * is only logged, so callers always get 1 back. When play is true, the player is started after
	 * the text is written.
	 */
	public int speak(String text, boolean interrupt, boolean play)
			throws TTSException {
		logger.logEvent(speakLogger, null, "------TTSManagerImpl.speak["
				+ text.length() + "]:");
		// The text is handed to the speech daemon through its FIFO
		try {
			OutputStreamWriter osw = new OutputStreamWriter(
					new FileOutputStream(FIFO_PATH), FIFO_ENCODING_NAME);
			BufferedWriter bw = new BufferedWriter(osw);
			char[] chars = text.toCharArray();
			for (int i = 0; i < chars.length; i++) {
				// The writer's UTF-8 encoder turns each char into bytes. The flush pushes them
				// into the pipe before the player is started below.
				bw.write(chars[i]);
			}
			bw.flush();
			if (Logger.isDebugEnabled()) {
				StringBuffer sb = new StringBuffer();
				sb.append("speak - wrote to ");
				sb.append(FIFO_PATH);
				sb.append(" using ");
				sb.append(osw.getEncoding());
				sb.append(" encoding.");
				if (Logger.isDebugEnabled())
					logger.debug(sb.toString());
			}
			bw.close();
		} catch (IOException e) {
			logger.log(Logger.ERROR, null,
					"speak - IOException when writing to FIFO");
			if (Logger.isDebugEnabled())
				logger.logException(0, null, null, "Error trace:", e);
		}
		if (play) {
			try {
				audioPlayer.play();
			} catch (AudioException e1) {
				logger.log(Logger.WARNING, null,
						"speak - Exception when trying to play audio");
				if (Logger.isDebugEnabled())
					logger.logException(0, null, null, "Error trace:", e1);
			}
		}
		logger.logEvent(speakLogger, null, "speak - wrote characters.");
		return 1;
	}

	public void addBookmark(int sgrid) throws TTSException {
		try {
			ttsService.addBookmark(sgrid);
		} catch (Exception e) {
			throw new TTSException(
					"TTSManagerImpl fails to addBookmarkCrossingEvent",
					e);
		}
	}

	public int getSpeechRate() throws TTSException {
		return speechRate;
	}

	/**
	 * Caches the voices for one language. A null language means "en-us". If the service returns
	 * null for the requested language, the cache falls back to the "en-us" voices. For example, a
	 * request for "fr-fr" that returns null leaves language set to "en-us" and voices holding that
	 * list.
	 */
	public String[] getVoices(String language) {
		if (language == null)
			language = "en-us";
		if (language != null && language.equals(this.language) && voices != null)
			return voices;
		voices = ttsService.getVoices(language);
		if (voices != null) {
			this.language = language;
			return voices;
		} else {
			this.language = "en-us";
			voices = ttsService.getVoices(this.language);
			return voices;
		}
	}

	public String getDefaultVoice() throws TTSException {
		return ttsService.getDefaultVoice();
	}

	public void setSpeechRate(int rate) throws TTSException {
		try {
			// An index outside 0 to 4 throws ArrayIndexOutOfBoundsException, which the catch below
			// wraps as a TTSException. For example, 3 maps to 150.
			int osRate = SPEECH_RATES[rate];
			if (Logger.isDebugEnabled())
				logger.debug("TTSManagerImpl.setSpeechRate: new rate = "
						+ osRate);
			// The service is updated first. If it throws, neither the saved preference nor
			// speechRate changes.
			ttsService.setSpeechRate(osRate);
			FrameworkManagerImpl.setProperty(SPEECH_RATE_PREF_KEY,
					Integer.toString(rate));
			speechRate = rate;
		} catch (Exception e) {
			throw new TTSException(
					"TTSManagerImpl.setSpeechRate: Could not set speech rate",
					e);
		}
	}

	public void setVoice(String voiceId) throws TTSException {
		// language can still be null before any lookup, in which case getVoices treats it as
		// "en-us". This local array hides the field of the same name.
		String[] voices = getVoices(language);
		if (voices == null) {
			throw new TTSException(
					"TTSManager.setVoice: TTS support not available");
		} else if (voices.length == 0) {
			throw new TTSException(
					"TTSManager.setVoice: TTS subsystem not ready for use yet");
		} else {
			int i = 0;
			// Throws when the last entry does not match. For example, with voices {a, b} and
			// voiceId c, index 0 fails, then index 1 fails with i == 1 and throws. A match breaks
			// out and falls through to set the voice.
			while (i < voices.length) {
				if (voices[i].equals(voiceId)) {
					break;
				} else if (i == voices.length - 1) {
					throw new TTSException(
							"TTSManager.setVoice: Invalid voiceId");
				}
				i++;
			}
		}
		try {
			if (Logger.isDebugEnabled())
				logger.debug("TTSManagerImpl.setVoice: new voice = "
						+ voiceId);
			ttsService.setVoice(voiceId);
			// The voice is saved as a preference only after the service has accepted it.
			FrameworkManagerImpl.setProperty(VOICE_PREF_KEY, voiceId);
		} catch (Exception e) {
			throw new TTSException(
					"TTSManager.setVoice: Could not set voice",
					e);
		}
	}

	private void initialize() {
		audioPlayer.addListener(this);
		initTts();
	}

	/**
	 * Also called from onRestart to point the player back at the pipe and reapply the saved voice
	 * and rate. Each of the three steps logs its own failure and lets the next step run.
	 */
	private void initTts() {
		try {
			audioPlayer.setDataSource(FIFO_URI);
			audioPlayer.play();
		} catch (AudioException e) {
			logger.log(Logger.WARNING, null,
					"init - Exception when starting audio");
			if (Logger.isDebugEnabled())
				logger.logException(0, null, null, "Error trace:", e);
		}
		FileInfo fi = Framework.getFileInfo();
		try {
			// getDefaultVoice is called before the lookup even when a saved voice exists, so a
			// failure there skips setVoice through the catch below.
			String voice = fi.getString(VOICE_PREF_KEY, getDefaultVoice());
			if (voice != null) {
				setVoice(voice);
			}
		} catch (TTSException e) {
			logger.log(Logger.WARNING, null,
					"initTTSDaemon - Exception when setting voice");
			if (Logger.isDebugEnabled())
				logger.logException(0, null, null, "Error trace:", e);
		}
		// With no saved rate, index 2 is used, which means 100.
		int rate = fi.getInt(SPEECH_RATE_PREF_KEY, 2);
		try {
			setSpeechRate(rate);
		} catch (TTSException e) {
			logger.log(Logger.WARNING, null,
					"initTTSDaemon - Exception when setting speech rate");
			if (Logger.isDebugEnabled())
				logger.logException(0, null, null, "Error trace:", e);
		}
	}

	private void shutdown() {
		audioPlayer.removeListener(this);
		// After release, the next first listener runs initialize again, which sets the data source
		// anew.
		audioPlayer.release();
	}

	// Escape sequence that embeds a bookmark in the spoken text.
	public String getBookmarkMarkup(int position) {
		// Produces an ESC character followed by \Mrk=, the position and a closing backslash. For
		// example, position 42 gives ESC\Mrk=42\.
		StringBuffer sb = new StringBuffer();
		sb.append((char) 27);
		sb.append("\\Mrk=");
		sb.append(position);
		sb.append("\\");
		return sb.toString();
	}

	public int getTextBufferSize() {
		return TEXT_BUFFER_SIZE;
	}

	public int getTextToProcessBytes() throws TTSException {
		try {
			return ttsService.getTextToProcessBytes();
		} catch (Exception e) {
			// Any failure from the service, including runtime ones, reaches the caller as a
			// TTSException.
			throw new TTSException(
					"TTSManager.getTextToProcessBytes failed.", e);
		}
	}

	public void onSpeechStart() {
		// Delivery is deferred to the AWT event thread. The lock is held for the whole loop, so an
		// add or remove made at the same time waits until all listeners are told.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				synchronized (listeners) {
					Iterator iter = listeners.iterator();
					while (iter.hasNext()) {
						((TtsListener) iter.next()).onSpeechStart();
					}
				}
			}
		});
	}

	public void onSpeechPause() {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				synchronized (listeners) {
					Iterator iter = listeners.iterator();
					while (iter.hasNext()) {
						((TtsListener) iter.next()).onSpeechPause();
					}
				}
			}
		});
	}

	/**
	 * Left empty, so a resume reported by the audio player reaches no TtsListener.
	 */
	public void onSpeechResume() {
	}

	public void onSpeechStop() {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				synchronized (listeners) {
					Iterator iter = listeners.iterator();
					while (iter.hasNext()) {
						((TtsListener) iter.next()).onSpeechStop();
					}
				}
			}
		});
	}

	public void onSpeechEnd() {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				synchronized (listeners) {
					Iterator iter = listeners.iterator();
					while (iter.hasNext()) {
						((TtsListener) iter.next()).onSpeechEnd();
					}
				}
			}
		});
	}

	public void onSentenceStart(int sgrid) {
	}

	public void onSpeechState(boolean state) {
	}

	public void onWordStart(int wid) {
	}

	public void onVoiceChange(String voice) {
	}

	public void onReady() {
	}

	/**
	 * Unlike the other callbacks, this one re-initializes and notifies listeners on the calling
	 * thread rather than through the event queue.
	 */
	public void onRestart() {
		initTts();
		synchronized (listeners) {
			Iterator iter = listeners.iterator();
			while (iter.hasNext()) {
				((TtsListener) iter.next()).onRestart();
			}
		}
	}

	public void onBookmark() {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				synchronized (listeners) {
					Iterator iter = listeners.iterator();
					while (iter.hasNext()) {
						((TtsListener) iter.next()).onWordStart(1);
					}
				}
			}
		});
	}

	public void onBufferLow() {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				synchronized (listeners) {
					Iterator iter = listeners.iterator();
					while (iter.hasNext()) {
						((TtsListener) iter.next()).onBufferLow();
					}
				}
			}
		});
	}

	public void onPosition(int position) {
		// Copied into a final local so the anonymous Runnable can read it.
		final int pos = position;
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				synchronized (listeners) {
					Iterator iter = listeners.iterator();
					while (iter.hasNext()) {
						((TtsListener) iter.next()).onPosition(pos);
					}
				}
			}
		});
	}

	// The audio player's events are the speech's events.

	public void onStart() {
		onSpeechStart();
	}

	public void onStop() {
		onSpeechStop();
	}

	public void onPause() {
		onSpeechPause();
	}

	public void onResume() {
		onSpeechResume();
	}

	public void onEnd() {
		onSpeechEnd();
	}

	public void onSeek(int position) {
		onPosition(position);
	}

	public void onPrepared() {
		// onReady is empty, so a prepared player produces no listener event.
		onReady();
	}

	public void onVolumeChange(int level) {
	}
}
