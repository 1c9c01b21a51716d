package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.view;

/** Enumeration of lifecycle states for views.
 */
class LifecycleState
{
    /** the initialization state that follows the launch command */
    static final LifecycleState STARTING = new LifecycleState( "starting" );
    /** state after view is finished loading */
    static final LifecycleState RUNNING = new LifecycleState( "running" );
    /** state as a close is about to occur */
    static final LifecycleState CLOSING = new LifecycleState( "closing" );
    /**
     * Instances are compared by reference; the label is used only by toString.
     */
    final String label;

    /**
     * The private constructor limits the states to STARTING, RUNNING and CLOSING.
     */
    private LifecycleState( String label )
    {
        this.label = label;
    }

    @Override
    public String toString()
    {
        return label;
    }
}
