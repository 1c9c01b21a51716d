// Stand-in for the device's reading-streams metrics service.
package com.amazon.kindle.readingstreams.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static recording calls whose bodies are all empty, so no call here records, sends,
 * stores or runs anything, and every argument, null included, is accepted and ignored; the only
 * method with a body is the two-argument performAction, which passes null attributes on to the
 * three-argument form.
 */
public class ReadingStreams {
    public static void A(String p0, Map p1) { }
    public static void JA(String p0) { }
    public static void c(String scope, String name, boolean value, boolean finalRegistration) { }
    public static void JB(String p0) { }
    public static void LI(String p0) { }
    public static void LJ(String p0) { }
    public static void OH(String p0) { }
    public static void OI(String p0) { }
    public static void addContextMetadata(String p0, Map p1) { }
    public static void clearContext(String p0) { }
    public static void closeContext(String p0) { }
    public static void closeWindow(String p0) { }
    public static void endContext(String p0) { }
    public static void endDialog(String p0) { }
    public static void endNavigation(String p0) { }
    public static void endScope(String p0) { }
    public static void endStream(String p0) { }
    public static void startStream(String name, boolean flag, boolean active, Object context, boolean sync) { }
    public static void endTransition(String p0) { }
    public static void enterContext(String p0, Map p1) { }
    /**
     * The runnable is dropped without being run, so work a caller hands over here never happens
     * under this stub.
     */
    public static void execute(Runnable p0) { }
    public static void exitContext(String p0, Map p1) { }
    public static void exitWidget(String p0) { }
    public static void flush() { }
    public static void focusContext(String p0, Map p1) { }
    public static void gA(String p0, String p1) { }
    public static void gB(String p0, String p1) { }
    public static void hH(String p0, String p1) { }
    public static void hideContext(String p0) { }
    public static void j(String p0, String p1, Map p2) { }
    public static void logAction(String p0, String p1) { }
    public static void logAction(String p0, String p1, Map p2) { }
    public static void logActionWithAttributes(String p0, String p1, Map p2) { }
    public static void logActionWithData(String p0, String p1, Object p2) { }
    public static void logActionWithData(String p0, String p1, Map p2) { }
    public static void logActionWithMetadata(String p0, String p1, Map p2) { }
    public static void logChildAction(String p0, String p1) { }
    public static void logDialogEvent(String p0) { }
    public static void logEvent(String p0, Map p1) { }
    public static void logEvent(String p0, String p1) { }
    public static void logEvent(String p0, String p1, Map p2) { }
    public static void logEventWithData(String p0, String p1, Map p2) { }
    public static void logHideContext(String p0) { }
    public static void logMetadata(String p0, Map p1) { }
    public static void logRootAction(String p0, String p1) { }
    public static void logSetting(String p0, String p1, boolean p2, boolean p3, Object p4) { }
    public static void logShowContext(String p0) { }
    public static void logShowContextWithMetadata(String p0, Map p1) { }
    public static void logTransition(String p0, String p1, Map p2) { }
    public static void logViewEntered(String p0, Map p1) { }
    public static void logViewExited(String p0, Map p1) { }
    public static void onDialogClosed(String p0) { }
    public static void onDialogOpened(String p0) { }
    public static void openBook(String p0, String p1, String p2, int p3, int p4, int p5, Map p6) { }
    public static void openContent(String p0, String p1, String p2, int p3, int p4, int p5, Map p6) { }
    public static void openContext(String p0, Map p1) { }
    public static void openWindow(String p0, Map p1) { }
    public static void performContextAction(String p0, String p1) { }
    public static void performPositionAction(String p0, String p1, int p2, int p3) { }
    public static void record(String p0, Map p1) { }
    public static void record(String p0, String p1, String p2, boolean p3, Object p4) { }
    public static void recordAction(String p0) { }
    public static void recordAction(String p0, String p1) { }
    public static void recordAction(String p0, String p1, Map p2) { }
    public static void recordActionWithMetadata(String p0, String p1, Map p2) { }
    public static void recordActionWithProperties(String p0, String p1, Map p2) { }
    public static void recordAttributes(String p0, Map p1) { }
    public static void recordContent(String p0) { }
    public static void recordContentView(String p0, String p1, int p2, int p3, Map p4) { }
    public static void recordContext(String p0, Map p1) { }
    public static void recordContext(String p0, String p1) { }
    public static void recordDestination(String p0, String p1) { }
    public static void recordDialogClosed(String p0, Map p1) { }
    public static void recordDialogShown(String p0, Map p1) { }
    public static void recordEntity(String p0) { }
    /**
     * A HashMap argument picks this overload over the Map one by Java's most-specific rule; both
     * ignore it.
     */
    public static void recordEvent(String p0, HashMap p1) { }
    public static void recordEvent(String p0, Map p1) { }
    public static void recordEvent(String p0, String p1) { }
    public static void recordEvent(String p0, String p1, Map p2) { }
    public static void recordMetadata(String p0, Map p1) { }
    public static void recordMetric(String p0, Map p1) { }
    public static void recordMetric(String scope, String name, int value, boolean finalRegistration, Map attributes) { }
    public static void recordMetrics(String p0, Map p1) { }
    public static void recordNavigation(String p0, String p1, HashMap p2) { }
    public static void recordProperties(String p0, Map p1) { }
    public static void recordSetting(String p0, String p1, boolean p2, boolean p3, Object p4) { }
    public static void recordSetting(String p0, String p1, String p2, boolean p3) { }
    public static void recordSetting(String program, String setting, String value, boolean userAction, Map metadata) { }
    public static void recordSettingChange(String p0, String p1, String p2, boolean p3, Map p4) { }
    public static void recordTransition(String p0, String p1) { }
    public static void recordTransition(String p0, String p1, Map p2) { }
    public static void recordView(String p0) { }
    public static void recordView(String p0, Map p1) { }
    public static void recordWidgetActions(String p0, Map p1) { }
    public static void recordWidgetClosed(String p0, Map p1) { }
    public static void recordWidgetDisplayed(String p0, Map p1) { }
    public static void recordWidgetShown(String p0, Map p1) { }
    public static void recordWidgetState(String p0, Map p1) { }
    public static void reportPluginState(String p0, boolean p1, boolean p2, boolean p3, boolean p4) { }
    public static void setContext(String p0) { }
    public static void setCurrentScenario(String p0) { }
    public static void setScopeMetadata(String p0, Map p1) { }
    public static void setSource(String p0, String p1) { }
    public static void showContext(String p0, String p1) { }
    public static void showContext(String p0, String p1, Map p2) { }
    public static void startContext(String p0) { }
    public static void startContext(String p0, String p1) { }
    public static void startDialog(String p0) { }
    public static void startScope(String p0) { }
    public static void startSession(String p0) { }
    public static void startTransition(String p0, String p1) { }
    public static void startWidgetSession(String p0) { }
    public static void stopScope(String p0) { }
    public static void stopSession(String p0) { }
    public static void updateContext(String p0) { }
    // Further recording calls the reader makes; like the rest, the stand-in sends nothing.
    public static void showContentSpan(String stream, String name, int start, int end) { }
    public static void displayRange(String stream, String name, int start, int end) { }
    public static void displayPosition(String stream, String name, int position) { }
    public static void showContentPoint(String stream, String name, int position) { }
    public static void performAction(String stream, String action, Map attributes) { }
    public static void performAction(String stream, String action) { performAction(stream, action, null); }
    public static void startScopeWithAttributes(String scope, Map attributes) { }
    public static void publishAction(String stream, String action, Map attributes) { }
    public static void consumeContentSpan(String stream, String name, int start, int end, Map attributes) { }
    public static void recordScopeData(String scope, Map data) { }
    public static void recordPositionedEvent(String stream, String event, String start, String end) { }

    /** Records a navigation from one position to another in the stream (telemetry: nothing is recorded here). */
    public static void publishNavigation(String stream, String label, int fromPosition, int toPosition) { }

    /** Records an event of the scope with its context (telemetry: nothing is recorded here). */
    public static void recordEvent(String scope, String event, Object context, boolean flush) { }
    /** Records an action of the scope with its context data (telemetry: nothing is recorded here). */
    public static void recordActionData(String scope, String action, Object context, boolean flush) { }
    /** Records a setting of the context (telemetry: nothing is recorded here). */
    public static void setContextSetting(String context, String name, String value, boolean flush) { }
    /** Further recording calls of the readers and plug-ins (telemetry: nothing is recorded here). */
    public static void displayContent(String stream, String name, int start, int end, Map attributes) { }
    public static void showContent(String stream, String name, int start, int end, Map attributes) { }
    public static void performContentAction(String stream, String action, int start, int end, Map attributes) { }
    public static void performActionWithMetadata(String stream, String action, Map metadata) { }
    public static void enterWidget(String context, String widget) { }
    public static void switchContext(String from, String to) { }
    public static void refreshContext(String context) { }
    public static void setSetting(String scope, String name, String value, boolean flush) { }
}
