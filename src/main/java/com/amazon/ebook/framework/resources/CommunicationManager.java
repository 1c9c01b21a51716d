/*
 * Supplies the communication manager's English status texts as a list resource bundle keyed by
 * message name: connecting, items synced or deleted, wireless off, and restart and factory reset
 * notices.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

/**
 * Messages of the framework's communication manager (syncing items with the store).
 */
public class CommunicationManager extends ListResourceBundle
{
	/**
	 * Hands the shared array itself to ListResourceBundle, which builds its own key lookup from
	 * these pairs.
	 */
	protected Object[][] getContents()
	{
		return contents;
	}

	static final Object[][] contents =
	{
		{ "comm.message.connecting", "Connecting..." },
		{ "comm.message.items.deleted", "Items deleted" },
		{ "comm.message.items.downloaded", "Items downloaded" },
		{ "comm.message.no.new.items", "No new items" },
		{ "comm.message.radio.turned.off", "Wireless is turned off" },
		{ "comm.message.reboot", "Your device will restart now." },
		{ "comm.message.factory.reset", "Your device will be reset to its factory settings and restart." },
	};
}
