/*
 * Supplies the framework's English system texts as a list resource bundle looked up by key. They
 * cover connection and store errors, disabled-policy notices, airplane mode and battery warnings,
 * the wake notice, special-offer reset alerts and software update prompts.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

/**
 * The framework's system messages: alerts and notices shown by the framework and its booklets.
 */
public class SystemMessages extends ListResourceBundle
{
	/**
	 * ListResourceBundle reads these pairs when a key is first asked for and then keeps its own
	 * table. Changes made to the array after that point are not seen by the bundle.
	 */
	protected Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Each row is a key and its text. The alert.repeat.occurs.pattern row holds two placeholders:
	 * formatted with MessageFormat, the arguments Meeting and 2 give Meeting (2). The
	 * device.tz.country row holds a country code rather than a sentence.
	 */
	static final Object[][] contents =
	{
		{ "alert.repeat.occurs.pattern", "{0} ({1})" },
		{ "wn.cant.connect.msg", "Unable to connect. Please check your wireless connection and try again." },
		{ "wn.cant.connect.restart.msg", "Unable to connect. Please try again later. If the problem persists, restart your device." },
		{ "wn.server.error.store.msg", "The store is not available right now. Please try again later." },
		{ "wn.download.failed.msg", "The download failed. Please try again later." },
		{ "settings.registration.server.error.text", "Registration could not be completed because of a server error. Please try again later." },
		{ "device.policy.action.settings.wifisettings.disabled", "Wi-Fi settings have been disabled on this device." },
		{ "text.msg.managewifi.disabled.message", "Managing wireless networks has been disabled on this device." },
		{ "am.off.title", "Turn Off Airplane Mode?" },
		{ "am.off.msg", "This action needs a wireless connection. Turn off Airplane Mode to continue." },
		{ "item.body", "Check for new items" },
		{ "progress.checking", "Checking for new items..." },
		{ "pb.battery.low.wanoff.msg", "The battery is too low to use wireless. Please charge your device." },
		{ "device.tz.country", "US" },
		{ "screen.wake.msg", "Press the power button to wake your device." },
		{ "ad.reset.alert.msg", "The special offers on your device have been reset." },
		{ "ad.reset.alert.button.label", "OK" },
		{ "um.no.update.msg", "No update is available." },
		{ "um.apply.update.title", "Update Your Device" },
		{ "um.apply.update.msg", "An update is ready to be installed. Your device will restart when the update is complete." },
		{ "um.battery.low.msg", "The battery is too low to install the update. Please charge your device and try again." },
	};
}
