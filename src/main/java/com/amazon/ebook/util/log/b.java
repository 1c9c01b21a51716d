package com.amazon.ebook.util.log;

/**
 * Logger; the only subclass chain is d and Logger. It extends Log, so a Logger also serves where
 * callers hold a Log.
 */
public abstract class b extends Log {

    public static Logger getInstance(String name) {
        return Logger.getInstance(name);
    }

    public static boolean cIb() {
        return Logger.isDebugEnabled();
    }

    /**
     * The cast holds only because Logger is the concrete end of the chain; any other subclass
     * throws ClassCastException here.
     */
    private Logger self() {
        return (Logger) this;
    }

    /**
     * rhb and Rhb both log at info level.
     */
    public void rhb(LogMessage m, String[] v, String t) { self().info(m, v, t); }
    public void Rhb(LogMessage m, String[] v, String t) { self().info(m, v, t); }
    public void bzA(String t) { self().debug(t); }
    public void GHb(LogMessage m, String t) { self().error(m, t); }
    public void PHb(LogMessage m, String[] v, String t, Throwable th) { self().error(m, v, t, th); }

    // Log's mask-by-name members, with the names and numbers read as a LogWriter reads them.
    public String getLogMaskString() {
        // A scratch LogWriter converts the mask number to its names; it is used only for the
        // conversion and then dropped.
        LogWriter w = new LogWriter(null);
        w.setLogMask(getLogMask());
        return w.getLogMaskString();
    }

    public void setLogMask(String logMask) {
        LogWriter w = new LogWriter(null);
        w.setLogMask(logMask);
        // The name is read through the scratch writer, then the resulting number is set on this
        // logger.
        setLogMask(w.getLogMask());
    }

    public void setLogLevel(String logLevel) {
        LogWriter w = new LogWriter(null);
        w.setLogLevel(logLevel);
        setLogMask(w.getLogMask());
    }
}
