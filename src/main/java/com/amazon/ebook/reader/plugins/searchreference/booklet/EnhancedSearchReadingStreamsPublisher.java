package com.amazon.ebook.reader.plugins.searchreference.booklet;

import com.amazon.kindle.readingstreams.common.ReadingStreams;

/**
 * Forwards reading-session calls to ReadingStreams. The no-argument start and end methods always
 * use the name "SearchReferenceBook", so only they form a matching pair.
 */
public class EnhancedSearchReadingStreamsPublisher 
{
	public static final String SHOW_FULL_DEFINITION = "ShowFullDefinition";

	/**
	 * Indicates the start of a Reading Session for				 <br/>
	 * Reading Streams. <br/>										 <br/>
	 * <b>Note:</b> Call endReadingSession							 <br/>
	 * to cleanly end the session.									
	 */
	public void startReadingSession()
	{
		ReadingStreams.OH("SearchReferenceBook");
	}

	/**
	 * Indicates the end of a Reading Session for 					 <br/>
	 * Reading Streams. 											 <br/>
	 * <br/>													
	 * <b>Note:</b> Call startReadingSession							 <br/>
	 * before sending event.
	 */ 
	public void endReadingSession()
	{
		ReadingStreams.OI("SearchReferenceBook");
	}

	/**
	 * Indicates the start of a Reading Session for										<br/>
	 * Reading Streams under the given name. <br/>														<br/>
	 */
	public void startReadingSession( String pluginName )
	{
		// A session started here under another name is not closed by endReadingSession, which
		// always ends "SearchReferenceBook".
		ReadingStreams.OH( pluginName );
	}

	public void recordEvent( String eventType, String eventSource )
	{
		ReadingStreams.hH( eventType, eventSource );
	}

	// Starts a session for a card, records an event.
}
