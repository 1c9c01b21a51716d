/*
 * Stores the on/off Book Mentions setting in a preferences file and notifies registered listeners
 * when it changes. The preferences object is created, and the service registered, only in
 * dependenciesSatisfied, so isEnabled and setEnabled depend on that having run. Child profiles
 * always read as disabled; otherwise a missing stored value reads as enabled.
 */
package com.amazon.ebook.reader.bookmentions;

import com.amazon.ebook.reader.bookmentions.util.BookMentionsUtils;
import com.amazon.ebook.util.file.UserPreferences;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.restricted.runtime.Const;
import com.amazon.kindle.social.BookMentionsService;
import com.amazon.kindle.util.osgi.AbstractSimpleService;

import java.io.File;
import java.util.HashSet;

/**
 * API for Book Mentions plug-in State.
 */
public class BookMentionsServiceImpl extends AbstractSimpleService implements BookMentionsService{
    private UserPreferences preferences;
    private final String ENABLED_KEY = "isEnabled";
    private final String PREFERENCES_FILE_NAME = "book_mentions.preferences";
    /**
     * Being a set, it notifies a listener added twice only once, and the order of notification is
     * unspecified.
     */
    private HashSet<BookMentionsSettingChangeListener> listeners;
    private static final Log LOG = Log.getLogger("BookMentionsService");

    public BookMentionsServiceImpl() {
        listeners = new HashSet<BookMentionsSettingChangeListener>();
    }
    

    public void addListener(BookMentionsSettingChangeListener listener) {
        listeners.add(listener);
    }

    public void removeListener(BookMentionsSettingChangeListener listener) {
        listeners.remove(listener);
    }

    @Override
    protected void dependenciesSatisfied() {
        final String preferenceName = Const.getInstance().getPreferencesDirectory() + File.separator + PREFERENCES_FILE_NAME;
        preferences = new UserPreferences(preferenceName, "BookMentions Preferences");
        registerAs(BookMentionsService.class);
    }
    

    private boolean isEnabledByDefault() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        // The child-profile check comes first and overrides any stored value.
        if (BookMentionsUtils.isChildProfile()) {
            return false;
        }
        return preferences.getBoolean(ENABLED_KEY, isEnabledByDefault());
    }
    

    @Override
    public void setEnabled(boolean isEnabled) {
        // The value is stored before listeners are notified, so a listener that calls isEnabled
        // sees the new setting, except in a child profile.
        preferences.setProperty(ENABLED_KEY, isEnabled);
        if (Log.isDebugEnabled()) {
            LOG.debug("BookMentions setting changed to " + isEnabled);
        }
        // Listeners run synchronously on the caller's thread; the plugin's handler loads or
        // unloads the open book at this point.
        for (BookMentionsSettingChangeListener l : listeners) {
            l.onSettingChanged(isEnabled);
        }
    }
    

    @Override
    public boolean isSettingSupported() {
        return true;
    }
}
