// Stand-in for the device's reading-streams metrics service.
package com.amazon.kindle.readingstreams.common;

import java.util.Map;

public class ReadingStreamsService {
    public void Iu(String p0) { }
    public void Iv(String p0) { }
    public void LI(String p0) { }
    public void LJ(String p0) { }
    public void c(String p0, String p1, boolean p2, boolean p3) { }
    public void closeContext(String p0) { }
    public void configureScope(String p0, boolean p1, boolean p2, boolean p3, boolean p4) { }
    public void endContext(String p0) { }
    public void endContinuousData(String p0) { }
    public void endScope(String p0) { }
    public void enterScope(String p0) { }
    public void execute(Runnable p0) { }
    public void exitScope(String p0) { }
    public void gB(String p0, String p1) { }
    public void gc(String p0, String p1) { }
    public void f(String p0, String p1, int p2, int p3) { }
    public void f(String scope, String name, int value, boolean finalRegistration) { }
    public void gd(String p0, String p1) { }
    public void hideContext(String p0) { }
    // The publishing tasks handed over only gather values to record; the stand-in records nothing, so drops them.
    public void i(Runnable p0) { }
    public void j(Runnable p0) { }
    public void j(String p0, String p1, Map p2) { }
    public void openContext(String p0) { }
    public void performAction(String p0, String p1) { }
    public void post(Runnable p0) { }
    public void publishEvent(String p0, Map p1) { }
    public void publishRangeData(String scope, String name, String start, String end) { }
    public void recordAction(String p0, String p1) { }
    public void recordBooleanSetting(String p0, String p1, boolean p2, boolean p3) { }
    public void recordEvent(String p0, Map p1) { }
    public void recordFeatureState(String p0, boolean p1, boolean p2, boolean p3, boolean p4) { }
    public void recordStringSetting(String p0, String p1, String p2, boolean p3) { }
    public void recordSetting(String scope, String name, String value, boolean state) { recordStringSetting(scope, name, value, state); }
    public void reportFeatureState(String p0, boolean p1, boolean p2, boolean p3, boolean p4) { }
    public void setFeatureState(String p0, boolean p1, boolean p2, boolean p3, boolean p4) { recordFeatureState(p0, p1, p2, p3, p4); }
    public void runAsync(Runnable p0) { }
    public void runOnServiceThread(Runnable p0) { }
    public void runTask(Runnable p0) { }
    public void setBookDataFlags(String p0, boolean p1, boolean p2, boolean p3, boolean p4) { }
    public void setBooleanMetadata(String p0, String p1, boolean p2, boolean p3) { }
    public void setContinuousData(String p0, String p1, String p2, boolean p3) { }
    public void setIntMetadata(String p0, String p1, int p2, boolean p3) { }
    public void setStringMetadata(String p0, String p1, String p2, boolean p3) { }
    public void showContext(String p0) { }
    public void startContext(String p0) { }
    public void startContinuousData(String p0) { }
    public void submit(Runnable p0) { }
    /** Records an action over a span of the content; the stand-in sends nothing. */
    public void recordAction(String scope, String action, int start, int end, Map params) { }
    public void recordPositionedAction(String scope, String action, String start, String end, Map params) { }
    /** Records a named data point of a scope; the stand-in sends nothing. */
    public void gA(String scope, String data) { }
    /** Records a boolean setting of the context (telemetry: nothing is recorded here). */
    public void setContextSetting(String context, String name, boolean value, boolean flush) { }
    /** Records a setting of a scope (telemetry: nothing is recorded here). */
    public void setSetting(String scope, String name, boolean value, boolean flush) { }
}
