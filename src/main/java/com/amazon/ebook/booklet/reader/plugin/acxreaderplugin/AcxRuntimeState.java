package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin;

/**
 * The class <code>AcxRuntimeState</code> enumerates all possible runtime states
 * that an acx can be in. Valid states are <code>RUNNING</code>,
 * <code>FAILED</code>, <code>STOPPED</code> and <code>UNKNOWN</code>.
 */
public class AcxRuntimeState
{

    /** running state. */
    public static final AcxRuntimeState RUNNING = new AcxRuntimeState("Running");

    /** failed state. */
    public static final AcxRuntimeState FAILED = new AcxRuntimeState("Failed");

    /** stopped state. */
    public static final AcxRuntimeState STOPPED = new AcxRuntimeState("Stopped");
    
    /** unknown state. */
    public static final AcxRuntimeState UNKNOWN = new AcxRuntimeState("Unknown");

    private final String label;
    
    /**
     * Private constructor.
     * @param label Label for the enum value.
     */
    private AcxRuntimeState(final String label)
    {
        // Each state is a single shared instance, so states can be compared by identity; the label
        // only serves toString.
        this.label = label;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        return label;
    }
}
