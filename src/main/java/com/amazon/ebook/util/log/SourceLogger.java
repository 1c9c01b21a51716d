package com.amazon.ebook.util.log;

/**
 * Logger bound to a named source that writes to a LogWriter.
 *
 */
public class SourceLogger extends Logger {

    /**
     *
     * Interface where the message will be output.
     *
     */
    private final LogWriter sink;

    /**
     * The name of the logical source (i.e. the module or component issuing the
     * log message).
     */
    private final String source;

    /**
     * @param source
     * @param sink
     *
     */
    public SourceLogger( String source, LogWriter sink ) {
        this.sink = sink;
        this.source = source;
    }

    /**
     * @see com.amazon.ebook.util.log.Logger#log(int,
     *      com.amazon.ebook.util.log.MessageId, java.lang.String[],
     *      java.lang.String, java.lang.Throwable)
     *
     */
    public void log( int logType, MessageId eventId, String[] eventDefinition,
            String message, Throwable cause ) {
        // Level filtering, if any, is left to the sink.
        sink.writeLog( logType, source, eventId, eventDefinition, message, cause );
    }

    /**
     * @see com.amazon.ebook.util.log.Logger#getLogMask()
     *
     */
    public int getLogMask() {
        return sink.getLogMask();
    }

    /**
     * @see com.amazon.ebook.util.log.Logger#setLogMask(int)
     *
     */
    public void setLogMask( int m ) {
        // The mask lives on the sink, so this also changes every logger sharing that sink,
        // including LogManager's global mask when this is the default sink.
        sink.setLogMask( m );
    }

}
