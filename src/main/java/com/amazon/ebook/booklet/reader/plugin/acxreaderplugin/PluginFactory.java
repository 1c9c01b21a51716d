package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

/**
 * Factory containing the logger and the log event constants.
 */
public class PluginFactory
{

    /**
     * The name of the logger to use.
     */
    private static final String LOG_NAME = "ACXReaderPlugin";
    /**
     * Invalid ACX log event.
     */
    public static final LogEvent INVALID_ACX = new LogEvent("InvalidAcx",
            new String[] { "acxId" });

    /**
     * Invalid ACX state log event.
     */
    public static final LogEvent ACX_NOT_FOUND = new LogEvent("AcxNotFound",
            new String[] { "acxId" });

    /**
     * Invalid ACX state log event.
     */
    public static final LogEvent INVALID_ACX_STATE = new LogEvent(
            "InvalidAcxState", new String[] { "acxId" });

    /**
     * Constructor.
     */
    private PluginFactory()
    {

    }

    /**
     * String constant for all of the Dialogs and MessageBoxes to use inside the
     * resource bundles.
     */
    public static final String DIALOG_RESOURCES =
        "com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.ui.resources.DialogResources";

    /**
     * Returns the logger to use.
     * @return the logger to use.
     */
    public static Logger getLogger()
    {
        // Every caller gets the logger with the same name, so all plugin classes log under one
        // name.
        return Logger.getLogger(LOG_NAME);
    }

    public static Logger createLogger()
    {
        return getLogger();
    }

    /** The plug-in's log, for classes that log through Log. */
    public static Log getPluginLogger()
    {
        return Log.getLogger(LOG_NAME);
    }
}
