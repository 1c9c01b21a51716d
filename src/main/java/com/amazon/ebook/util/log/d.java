/*
 * Adapts plug-in logging calls to Logger. The two static helpers forward to Logger's static
 * methods. Each instance method gets the object as a Logger through self and passes its arguments
 * unchanged to the matching Logger method.
 */
package com.amazon.ebook.util.log;

/**
 * Logger, for plug-ins; see b.
 */
public abstract class d extends b {

    /** An invalid or missing value. */
    public static final MessageId C = new MessageId("InvalidValue", new String[] { "value" });

    /** A service that could not be found. */
    public static final MessageId d = new MessageId("ServiceNotFound", new String[] { "service" });

    public static Logger CBb(String name) {
        return Logger.getInstance(name);
    }

    public static boolean NmB() {
        return Logger.isDebugEnabled();
    }

    /**
     * Works only when the concrete object is also a Logger. Otherwise every instance method here
     * throws ClassCastException.
     */
    private Logger self() {
        return (Logger) this;
    }

    public void dJA(String t) { self().debug(t); }
    public void xIb(String t, Throwable th) { self().error(t, th); }
    public void HkB(LogMessage m, String[] v, String t) { self().info(m, v, t); }
    public void wnB(LogMessage m, String[] v, String t) { self().warn(m, v, t); }
    public void eoB(LogMessage m, String[] v, String t) { self().error(m, v, t); }
    public void alB(LogMessage m, String[] v, String t) { self().metric(m, v, t); }
    public void bOB(LogMessage m, String[] v, String t, Throwable th) { self().error(m, v, t, th); }
}
