package com.amazon.ebook.framework.impl.annotation;

import com.amazon.ebook.framework.service.ImplServiceServer;
import com.amazon.ebook.framework.service.highlights.popular.PopularHighlightsService;
import com.amazon.ebook.util.file.FileInfo;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

/**
 * Holds two boolean switches, enabled and numHighlightersEnabled, backed by the service's
 * preferences. The constructor reads both properties once. Each setter updates the field, logs the
 * new value, writes the property and saves the preferences, so the field and the stored property
 * agree after every set.
 */
public class PopularHighlightsFeature implements PopularHighlightsService {
    public static final LogEvent PHL_LOG = new LogEvent("PHL", new String[]{"switch"});
    public static final LogEvent PHL_NUM_USAGE_LOG = new LogEvent("PHL_Num_Usage", new String[]{"switch"});
    public static final Logger LOG = Logger.getInstance("PopularHighlightsService");
    private ImplServiceServer service;
    private boolean enabled = true;
    private boolean numHighlightersEnabled = true;

    public PopularHighlightsFeature(ImplServiceServer service) {
        this.service = service;
        FileInfo prefs = this.service.getPreferences();
        // A missing property defaults to "true". Boolean.valueOf yields true only for "true" in
        // any letter case, so any other stored text turns the switch off.
        this.enabled = Boolean.valueOf(prefs.getProperty("POPULAR_HIGHLIGHTS_ENABLED", "true"));
        this.numHighlightersEnabled = Boolean.valueOf(prefs.getProperty("POPULAR_HIGHLIGHTS_NUM_HIGHLIGHTERS_ENABLED", "true"));
    }

    public void setEnabled(boolean b) {
        this.enabled = b;
        FileInfo prefs = this.service.getPreferences();
        String val = Boolean.toString(this.enabled);
        // The value is logged and stored as the text "true" or "false", which the constructor
        // reads back the next time it runs.
        LOG.logInfo(PHL_LOG, new String[] {val}, null);
        prefs.setProperty("POPULAR_HIGHLIGHTS_ENABLED", val);
        prefs.save();
    }

    public boolean isEnabled() { return this.enabled; }

    public boolean isNumHighlightersEnabled() { return this.numHighlightersEnabled; }

    public void setNumHighlightersEnabled(boolean b) {
        this.numHighlightersEnabled = b;
        FileInfo prefs = this.service.getPreferences();
        String val = Boolean.toString(this.numHighlightersEnabled);
        LOG.logInfo(PHL_NUM_USAGE_LOG, new String[] {val}, null);
        prefs.setProperty("POPULAR_HIGHLIGHTS_NUM_HIGHLIGHTERS_ENABLED", val);
        prefs.save();
    }
}
