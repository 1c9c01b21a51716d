// Stand-in for the device's context host API (context): a plain stand-in that answers empty.
package com.amazon.kindle.context;

public class Context {
    public void execute(Object a0) { }
    public void getMetricsRecorder() { }
    public int getResources() { return 0; }
    public Object onActionAvailable() { return null; }
}
