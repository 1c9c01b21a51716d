package com.amazon.ebook.booklet.reader.utils.statemachine;

/**
 * Defines the table that the StateMachine operates on.
 */
public class StateTable
{
    private final StateTableEntry[] entries;
    
    /**
     * Creates a new instance of StateTable.
     */
    public StateTable(StateTableEntry[] entries)
    {
        // The array is kept as given, so later changes to it change the table; order matters
        // because the first match wins.
        this.entries = entries;
    }
    
    /**
     * Gets an individual entry.
     * @param i - index from 0 to N - 1
     * @return StateTableEntry
     */
    public StateTableEntry getEntry(int i)
    {
        // Throws ArrayIndexOutOfBoundsException outside 0 to getLength() - 1.
        return entries[i];
    }
    
    /**
     * Gets the number of entries in the table.
     * @return int
     */
    public int getLength()
    {
        return entries.length;
    }
}
