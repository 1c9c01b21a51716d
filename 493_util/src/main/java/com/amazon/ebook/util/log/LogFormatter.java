package com.amazon.ebook.util.log;

/**
 * Interface for a Log formatter. Log messages represent an *event*. Sample log
 * event descriptions are as follows:
 * <p>
 *
 * <ul>
 * <li>certLoader: No certificates loaded : checked-constraint failure. (on
 * startup)
 * <li>certLoader: Failed to load certificate : (at runtime)
 * <li>acrLoader: Integrity check failed for >acr file< : checked-constraint
 * failure.
 * <li>acrLoader: Actual form of image does not match specified format :
 * test-failure or pre-condition failure.
 * <li>patchService: *MAJOR* patching required since size increased > 1000X :
 * runtime message.
 *
 * </ul>
 */
public interface LogFormatter {

    /**
     * Formats a Log Event and appends it to the given StringBuffer.
     *
     * @param outputBuffer
     *            this is the result of the append operation.
     * @param logId
     *            the level of the log event. Log level is intended to be a
     *            coarse way of filtering log events. Example levels
     *            boundaries(from most verbose to least verbose) might be: Trace
     *            (very low level details of code path) Information
     *            (high-valued internal state changes) Warnings (Failures that
     *            the code was able to handle gracefully) Errors (System
     *            failures) Critical (Data loss)
     * @param sourceId
     *            search-string identifier for this log event. This string
     *            should be such so that it can be uniquely constructed when
     *            combining it with search patterns from other similar events.
     *
     * @param eventId
     *            the name of this log event in the source. if this string is
     *            null, it will be treated as a simple log message
     * @param eventDefinition
     *            String array containing the names describing this specific
     *            log event. The intention is to simulate keyword-value pairs,
     *            that can generate named columns when imported into a
     *            spreadsheet. Note that the count of the elements should match
     *            the count of values.
     *
     *            <blockquote> e.g. for a log message: <i>Actual form
     *                of image does not match specified format : test-failure or
     *                pre-condition failure.</i>
     *
     *                <p>
     *
     *                the definition would be:
     *
     *                <pre>
     *                [actual-image-form, specified-format, message] = [GIFxyz, PR87,
     *                'Invalid data found at offset 0x4A61287B']
     *                </pre>
     *
     *                <p></blockquote>
     * @param arguments
     *            String array containing the values for the eventDefinition.
     *            Note that the count of the elements in the array should match
     *            the number of eventDefinition names above.
     * @param message
     *            short detailed message for this log event.
     * @param cause
     *            an optional exception that caused this event. If this object
     *            is not null, its stack trace is written with the log record.
     * @return the buffer the log entry was appended to.
     */
    public StringBuffer format( StringBuffer outputBuffer, int logId, String sourceId,
            String eventId, String[] eventDefinition, String[] arguments,
            String message, Throwable cause );
}
