package com.amazon.ebook.framework.service.media;

import com.amazon.ebook.framework.gui.foundation.Actionable;
import com.amazon.ebook.util.log.Logger;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Basic building block for accessibility support services
 */
public abstract class Accessibility {

	public static final String SPOKEN_SUFFIX = ".spoken";
	public static final String PHONETIC_SUFFIX = ".phonetic";

	/**
	 * Set by a concrete subclass; getInstance returns null until one assigns it.
	 */
	protected static Accessibility instance;

	/**
	 * Creates an action for a given key with parameters (optional). Suffixes
	 * used to get string keys for resource bundle.
	 *
	 * First try the spoken string. Else fall back to the phonetic string,
	 * which creates a phoneme action. Finally, use the plain key.
	 *
	 * @param resources
	 * @param key
	 * @param args
	 * @return action
	 */
	public static Actionable.Action createAction(ResourceBundle resources,
			String key, Object[] args) {

		// Lookup order is spoken, then phonetic as a PHONEME intent, then the bare key. For
		// example, key "menu" tries "menu.spoken", then "menu.phonetic", then "menu".
		Actionable.Action action = null;
		String name;
		if ((name = lookupString(resources, key + SPOKEN_SUFFIX)) != null
				&& name.length() > 0) {
			action = new Actionable.Action(args == null ? name : formatMessage(
					name, args));
		} else if ((name = lookupString(resources, key + PHONETIC_SUFFIX)) != null
				&& name.length() > 0) {
			action = new Actionable.Action(Actionable.Intent.PHONEME,
					args == null ? name : formatMessage(name, args));
		}

		// Name is empty or null only when the spoken and phonetic lookups both failed or were
		// empty. If the plain key is also missing, the method returns null.
		if ((name == null || name.length() == 0)
				&& (name = lookupString(resources, key)) != null) {
			action = new Actionable.Action(args == null ? name : formatMessage(
					name, args));
		}

		return action;
	}

	/**
	 * Action as above without parameters
	 *
	 * @param resources
	 * @param key
	 */
	public static Actionable.Action createSimpleAction(ResourceBundle resources,
			String key) {
		return createAction(resources, key, null);
	}

	/**
	 * Any failure, including a missing key, is logged and turned into null so that callers fall
	 * through to the next suffix.
	 */
	private static String lookupString(ResourceBundle resources, String key) {
		try {
			return resources.getString(key);

		} catch (Exception e) {
			log.error("Cannot find " + key + " in " + resources, e);
			return null;
		}
	}

	/**
	 * A formatting failure is logged and the unformatted pattern is returned, so an action is
	 * still created.
	 */
	private static String formatMessage(String name, Object[] args) {
		try {
			return MessageFormat.format(name, args);

		} catch (Exception e) {
			log.error("Cannot format message: " + name, e);
			return name;
		}
	}

	public abstract void setEnabled(boolean b);

	public abstract boolean isActive();

	public abstract void addListener(Actionable nc);

	public abstract void performAction(Actionable.Action action);

	public abstract void setListenerEnabled(Actionable m, boolean b);

	public abstract void refresh();

	/**
	 * This is a static logger shared by all of the static helpers.
	 */
	private static final Logger log = Logger.getInstance("AccessabilityServices");

	public static Accessibility getInstance() {
		return instance;
	}

}
