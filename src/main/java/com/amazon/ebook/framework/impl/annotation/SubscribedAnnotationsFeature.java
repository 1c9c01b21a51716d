package com.amazon.ebook.framework.impl.annotation;

import com.amazon.ebook.framework.service.ImplServiceServer;
import com.amazon.ebook.framework.service.annotations.SubscribedAnnotationsService;
import com.amazon.ebook.util.file.FileInfo;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

/**
 * Keeps one boolean, shown, backed by the SUBSCRIBED_ANNOTATIONS_SHOWN preference. The constructor
 * reads it once with a default of "true", and setShown logs, writes and saves it on every change.
 */
public class SubscribedAnnotationsFeature implements SubscribedAnnotationsService {

    public static final LogEvent SWITCH_LOG = new LogEvent("SA", new String[]{"switch"});
    public static final Logger LOG = Logger.getInstance("SubscribedAnnotationsService");
    
    private ImplServiceServer service;
    private boolean shown = true;

    public SubscribedAnnotationsFeature(ImplServiceServer service) {
      this.service = service;
      FileInfo prefs = this.service.getPreferences();
      // Boolean.valueOf is true only for "true" in any case, so any other stored text reads as
      // false.
      this.shown = Boolean.valueOf(prefs.getProperty("SUBSCRIBED_ANNOTATIONS_SHOWN", "true"));
    }

    public boolean isShown() {
        return this.shown;
    }

    public void setShown(boolean c) {
        // The field changes first, so the logged and saved value is the new one.
        this.shown = c;
        FileInfo prefs = this.service.getPreferences();
        String val = Boolean.toString(this.shown);
        LOG.logInfo(SWITCH_LOG, new String[] {val}, null);
        prefs.setProperty("SUBSCRIBED_ANNOTATIONS_SHOWN", val);
        prefs.save();
    }
}
