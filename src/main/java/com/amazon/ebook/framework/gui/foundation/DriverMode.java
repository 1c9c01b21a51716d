package com.amazon.ebook.framework.gui.foundation;

/**
 * The update modes of the e-ink frame buffer: normal updates, and the one-shot modes the frame
 * buffer manager applies to its next full-screen update (GL16 grey levels, INIT, CLEAR, FAST).
 */
public class DriverMode extends AbstractDisplayDriver.DriverMode
{
    /**
     * NORMAL is for ordinary updates. The other four apply to the frame buffer manager's next
     * full-screen update only.
     */
    public static final DriverMode NORMAL = new DriverMode("NORMAL");

    public static final DriverMode GL16 = new DriverMode("GL16");

    public static final DriverMode INIT = new DriverMode("INIT");

    public static final DriverMode CLEAR = new DriverMode("CLEAR");

    public static final DriverMode FAST = new DriverMode("FAST");

    /**
     * Protected, so new modes come only from subclasses.
     */
    protected DriverMode(String name)
    {
        super(name);
    }
}
