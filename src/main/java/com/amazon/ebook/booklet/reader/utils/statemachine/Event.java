package com.amazon.ebook.booklet.reader.utils.statemachine;

/**
 * An event that can be processed by a state machine.
 */
public class Event
{
    /**
     * A common 'error' event.
     * This is used by the state machine so we have it predefined.
     */
    public static final Event ERROR = new Event("ERROR");

    /** In a table entry: matches every event. */
    public static final Event ANY = new Event("ANY");
    
    private final String mValue;
    
    /**
     * Creates a new instance of Event.
     */
    public Event(String value)
    {
        mValue = value;
    }
    
    /**
     * Gets the value.
     * @return String
     */
    public String getValue()
    {
        return mValue;
    }
    
    @Override
    public String toString()
    {
        return "Event." + mValue;
    }
    
    @Override
    public int hashCode()
    {
        // Derived from toString, so equal values hash alike; a null value hashes as the text
        // "Event.null".
        return toString().hashCode();
    }
    
    @Override
    public boolean equals(Object another)
    {
        // Equality compares values only, but StateMachine matches entries by reference, so an
        // equal event built separately will not match a table entry.
        if (!(another instanceof Event))
        {
            return false;
        }
        
        if (mValue == null)
        {
            return ((Event)another).getValue() == null;
        }
        
        return mValue.equals(((Event)another).getValue());
    }
}
