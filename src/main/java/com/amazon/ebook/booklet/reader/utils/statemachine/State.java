package com.amazon.ebook.booklet.reader.utils.statemachine;

/**
 * A state of a state machine.
 */
public class State
{
    /**
     * The special "any" state.
     */
    public static final State ANY = new State("ANY");

    /**
     * The special "same" state.
     */
    public static final State SAME = new State("SAME");

    /** Same as {@link #SAME}. */
    public static final State UNCHANGED = SAME;

    private final String mValue;

    /**
     * Creates a new instance of State.
     */
    public State(String value)
    {
        mValue = value;
    }

    /**
     * Gets the value.
     *
     * @return String
     */
    public String getValue()
    {
        return mValue;
    }

    @Override
    public String toString()
    {
        return "State." + mValue;
    }

    @Override
    public int hashCode()
    {
        // Derived from toString, so states with equal values hash alike, including a null value.
        return toString().hashCode();
    }

    @Override
    public boolean equals(Object another)
    {
        // Equality compares values only, yet StateMachine compares states by reference, so ANY and
        // SAME work only as these exact instances.
        if (!(another instanceof State))
        {
            return false;
        }

        if (mValue == null)
        {
            return ((State)another).getValue() == null;
        }

        return mValue.equals(((State)another).getValue());
    }
}
