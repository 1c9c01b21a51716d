package com.amazon.ebook.common.state;

/**
 * Interface implemented by all components of the Reader's model. All models
 * provide services for getting/setting display flags.
 */
public interface DisplayOptions {
    
    /**
     * STATE_ and FLAG_ constants share the ints 0 and 1, so a flags value alone does not tell
     * which set it holds.
     */
    public static final int STATE_NONE = 0;
    
    public static final int STATE_FIRST = 1;

    public static final int STATE_SECOND = 2;

    public static final int FLAG_OFF = 0;
    
    public static final int FLAG_ON = 1;

    /**
     * Sets the display flags.
     * 
     * @param flags
     *            to set the local flags to
     * @see #getDisplayFlags()
     */
    public void setDisplayFlags(int flags);

    /**
     * Returns the display flags.
     * 
     * @return <code>int</code> describing this component's state
     */
    public int getDisplayFlags();

    /**
     * The state of this option in the page menu: STATE_NONE (shown), STATE_FIRST (shown disabled) or
     * STATE_SECOND (hidden); held in the display flags.
     */
    default int getMenuState() { return getDisplayFlags(); }
}
