/*
 * Fetches on/off states for two experiment flags from KWIS through ReaderUtils, caches them in
 * static fields and reports each evaluation to Reading Streams. registerWeblabs registers the
 * group identifier and both weblab names. loadWeblabStates queries each weblab through
 * evaluateWeblab and stores the results. The getters only return the cached values, so they report
 * false until loadWeblabStates has run.
 */
package com.amazon.ebook.booklet.reader.utils;

import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.util.HashMap;
import java.util.Map;

/**
 * Checks whether the text selection improvement weblabs are enabled.
 */
public class TextSelectionImprovementWeblabs {
    private static final Log LOG = Log.getLogger("TextSelectionImprovementWeblabs");

    private static final String weblabGroup = "TextSelectionImprovements";
    private static final String textSelectionWeblab = "EREADER_TEXT_SELECTION_160466";
    private static final String textSelectionTreatment = "C";
    private static final String textSelectionTrigger = "T1";

    private static final String highlightUnderlineWeblab = "EREADER_HIGHLIGHT_UNDERLINE_190430";
    private static final String highlightUnderlineTreatment = "C";
    private static final String highlightUnderlineTrigger = "T1";

    /**
     * Wait limit in milliseconds, passed to every KWIS query made by evaluateWeblab.
     */
    private static final int kwisTimeoutMillis = 100;

    // Weblab event data (for logging to Reading Streams)
    private static final String weblabEventName = "Weblab";
    private static final String weblabEventSource = "TextSelectionImprovements";
    private static final String enabledKey = "enabled";
    private static final String weblabIdKey = "weblab_id";

    /**
     * Static state shared by all callers; it starts false and changes only when loadWeblabStates
     * runs.
     */
    private static boolean textSelectionEnabled = false;
    private static boolean highlightUnderlineEnabled = false;

    /** Registers the weblabs with KWIS. */
    public static void registerWeblabs() {
        ReaderUtils.registerKWISExtraIdentifier(weblabGroup);
        ReaderUtils.registerKWISWeblab(weblabGroup, textSelectionWeblab);
        ReaderUtils.registerKWISWeblab(weblabGroup, highlightUnderlineWeblab);
    }

    /**
     * Returns <code>true</code> if the text selection weblab is enabled.
     */
    public static boolean getTextSelectionEnabled() {
        return textSelectionEnabled;
    }

    /**
     * Returns <code>true</code> if the highlight underline weblab is enabled.
     */
    public static boolean getHighlightUnderlineEnabled() {
        return highlightUnderlineEnabled;
    }

    /**
     * Loads the weblab states from KWIS.
     */
    public static void loadWeblabStates() {
        // Each call queries KWIS again and overwrites both cached flags, so one load records two
        // Reading Streams events.
        textSelectionEnabled = evaluateWeblab( textSelectionWeblab, textSelectionTreatment, textSelectionTrigger );
        highlightUnderlineEnabled = evaluateWeblab( highlightUnderlineWeblab, highlightUnderlineTreatment, highlightUnderlineTrigger );
    }

    private static boolean evaluateWeblab( String weblabName, String treatment, String trigger ) {
        // The group is fixed for both weblabs; only the name, treatment and trigger differ per
        // call.
        boolean webLabEnabled = ReaderUtils.isFeatureOnInKWIS( weblabGroup, weblabName, treatment, trigger, kwisTimeoutMillis );

        Map< String, Object > weblabExtraData = new HashMap< String, Object >( 1 );
        // The boolean is autoboxed to Boolean because the map values are typed as Object.
        weblabExtraData.put( enabledKey, webLabEnabled );
        weblabExtraData.put( weblabIdKey, weblabName );

        // The event is recorded whether the weblab is on or off, so both outcomes are logged.
        ReadingStreams.recordEvent( weblabEventName, weblabEventSource, weblabExtraData );

        // The guard skips the String.format call when debug logging is off.
        if ( Log.isDebugEnabled() ) {
            LOG.debug( String.format( "Is weblab %s enabled: %b", weblabName, webLabEnabled ) );
        }

        return webLabEnabled;
    }
}
