/*
 * Static helpers that tell the user and the rest of the framework about content changes. Depending
 * on the method, each one shows a configured message on the UI status display, posts a numbered
 * booklet event through the environment's booklet services, and logs at debug level. Errors from
 * creating or posting an event are logged and not passed to the caller. The shared logger is the
 * only state.
 */
package com.amazon.ebook.framework.impl.ws.events;

import com.amazon.ebook.framework.BookletException;
import com.amazon.ebook.framework.gui.StatusDisplay;
import com.amazon.ebook.framework.impl.DeviceConfig;
import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.framework.kos.event.BookletEvent;
import com.amazon.ebook.util.log.Logger;

import java.util.List;

public class MessageEvents {

	/**
	 * Does nothing for a null or empty key list. Otherwise the key list is passed to createEvent
	 * as the payload of event code 22.
	 */
	public static void fireDeleteEvents(BookletEnvironment env, List keys, boolean toClient)
	{
		if (keys != null && keys.size() > 0){

			String msg = DeviceConfig.getItemsDeletedMessage();

			// toClient decides only whether the message is shown; the event is posted either way.
			if (toClient)
			{
				StatusDisplay g = env.getUIManager().getStatusDisplay();
				g.setMessage(msg);
				g.setVisible(true);
			}

			if (Logger.isDebugEnabled())
				log.debug("fireDeleteEvents " + msg);

			try	{
				BookletEvent evt = env.getBookletServices().createEvent(22, keys, false);
				env.getBookletServices().postEvent(evt);
			} catch	(Exception bre)				{
				log.log(Logger.ERROR, null, null, bre);
			}
		}
	}

	/**
	 * Runs only when count is positive. The count itself is not sent, because event code 21 is
	 * created with a null payload.
	 */
	public static void fireDownloadEvents(BookletEnvironment env, int count, boolean toClient)
	{
		if (count > 0){

			String msg = DeviceConfig.getItemsDownloadedMessage();

			if (toClient)
			{
				StatusDisplay g = env.getUIManager().getStatusDisplay();
				g.setMessage(msg);
				g.setVisible(true);
			}

			if (Logger.isDebugEnabled())
				log.debug("fireDownloadEvents " + msg);

			try	{
				BookletEvent evt = env.getBookletServices().createEvent(21, null, false);
				env.getBookletServices().postEvent(evt);
			} catch	(BookletException bre)				{
				log.log(Logger.ERROR, null, null, bre);
			}
		}
	}

	/** New content arrived (fireDownloadEvents). */
	public static void notifyNewContent(BookletEnvironment env, int count, boolean toClient) {
		fireDownloadEvents(env, count, toClient);
	}

	/**
	 * Always shows the message, whatever toClient is, and posts no event.
	 */
	public static void fireNoNewItemsEvents(BookletEnvironment env, boolean toClient)
	{
		String msg = DeviceConfig.getNoNewItemsMessage();

		StatusDisplay g = env.getUIManager().getStatusDisplay();
		g.setMessage(msg);
		g.setVisible(true);

		if (Logger.isDebugEnabled())
			log.debug("fireNoNewItemsEvents " + msg);
	}

	/**
	 * Declared after the methods that use it, but static initialisation still runs before any of
	 * them can be called.
	 */
	private static final Logger log = Logger.getInstance("MessageEvents");

	/**
	 * Posts event code 80 with no payload and shows nothing on screen; toClient is not read.
	 */
	public static void fireNotEnoughSpace(BookletEnvironment env, boolean toClient)
	{
		try	{
			BookletEvent evt = env.getBookletServices().createEvent(80, null, false);
			env.getBookletServices().postEvent(evt);
		} catch	(Exception bre)				{
			log.log(Logger.ERROR, null, null, bre);
		}
		if (Logger.isDebugEnabled())
			log.debug("fireNotEnoughSpace");
	}
}
