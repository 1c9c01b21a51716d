package com.amazon.ebook.util.log;

/**
 * Logger under the short name some callers import, with their names for its members; the only
 * subclass chain is d and Logger.
 */
public abstract class b {

    public static Logger getInstance(String name) {
        return Logger.getInstance(name);
    }

    public static boolean cIb() {
        return Logger.isDebugEnabled();
    }

    private Logger self() {
        return (Logger) this;
    }

    public void rhb(LogMessage m, String[] v, String t) { self().info(m, v, t); }
    public void Rhb(LogMessage m, String[] v, String t) { self().info(m, v, t); }
    public void bzA(String t) { self().debug(t); }
    public void GHb(LogMessage m, String t) { self().error(m, t); }
    public void PHb(LogMessage m, String[] v, String t, Throwable th) { self().error(m, v, t, th); }
}
