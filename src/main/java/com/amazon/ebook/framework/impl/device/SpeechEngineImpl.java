/*
 * Adapts the SpeechEngine interface onto the platform's accessibility speech service, which the
 * constructor fetches once and keeps for the object's life. Each speak or queue method forwards
 * its text and charset, plus a fixed leading flag, to that one service, and clearQueue empties its
 * queue. No state is kept between calls, so the getters cannot reflect what the service is doing.
 */
package com.amazon.ebook.framework.impl.device;

import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.framework.service.media.MediaListener;
import com.amazon.ebook.framework.service.media.SpeechEngine;
import com.amazon.ebook.framework.service.media.Voice;
import com.amazon.ebook.framework.service.media.event.SpeechEventListener;
import com.amazon.ebook.pl.Platform;
import com.amazon.ebook.pl.service.AccessibilitySpeech;
import com.amazon.ebook.util.log.Logger;

/**
 * Only the speak, queue and clear calls reach the speech service. The other methods do nothing or
 * return null, zero or false.
 */
public class SpeechEngineImpl implements SpeechEngine 
{
	private static final Logger logger = Logger.getInstance("SpeechEngineImpl");
	private BookletEnvironment booklet;
	private Platform platform;
	/**
	 * Set only in the constructor; if the platform returns null here, every speak, queue and clear
	 * call throws NullPointerException.
	 */
	private AccessibilitySpeech speechService;


	public SpeechEngineImpl(BookletEnvironment booklet)
	{
		this.booklet = booklet;
		// The plugin registry doubles as the Platform that supplies the speech service.
		this.platform = this.booklet.getPluginRegistry();
		this.speechService = this.platform.getSpeechService();
	}
	
	/**
	 * Returns null rather than an empty array, so callers must check for null before iterating;
	 * the two locale variants below do the same.
	 */
	public Voice[] getVoices()
	{
		return null;
	}
	
	public Voice[] getVoicesByLocale(String locale)
	{
		return null;
	}
	
	public Voice[] getVoicesByLocaleAndIndex(String locale, int index)
	{
		return null;
	}
	
	public int getVolume()
	{
		return 0;
	}
	
	public int getRate()
	{
		return 0;
	}
	
	public int getPitch()
	{
		return 0;
	}
	
	public Voice getCurrentVoice()
	{
		return null;
	}
	
	/**
	 * Returns false even right after speakText, since this class tracks no speaking state.
	 */
	public boolean isSpeaking()
	{
		return false;
	}
	
	public void preloadWords(String[] words)
	{
	}
	
	public void pause()
	{
	}
	
	public void loadVoice(String voiceIdentifier)
	{
		
	}
	
	public void resume()
	{
	}
	
	public void setRate(int wordsPerMinute)
	{
	}
	
	/**
	 * False for every voice, null included.
	 */
	public boolean isVoiceAvailable(Voice voice)
	{
		return false;
	}
	
	public void speakText(String text, int charset)
	{
		// The Now variants below pass false where these pass true, with the text and charset
		// otherwise unchanged.
		this.speechService.speak(text, true, charset);
	}
	
	public void queueText(String text, int charset, boolean startQueueImmediately)
	{
		// The second argument is fixed at true, while startQueueImmediately is passed through
		// unchanged.
		this.speechService.queue(text, true, startQueueImmediately, charset);
	}
	
	public void speakTextNow(String text, int charset)
	{
		this.speechService.speak(text, false, charset);	
	}
	
	public void queueTextNow(String text, int charset, boolean startQueueImmediately)
	{
		this.speechService.queue(text, false, startQueueImmediately, charset);
	}
	
	public void clearQueue()
	{	
		this.speechService.clear();
	}
	
	public void speakWithMarks(String text, boolean queue, int[] marked, SpeechEventListener el)
	{
		
	}
	
	public void addMediaListener(MediaListener ml)
	{
		
	}
	
	public void addMediaEventListener(MediaListener ml, SpeechEventListener tel)
	{
	}
	
	public void stop()
	{
	}
	
	public void clearVoices(String[] voiceList)
	{
	}

}
