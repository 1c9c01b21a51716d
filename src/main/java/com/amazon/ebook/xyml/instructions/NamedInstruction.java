package com.amazon.ebook.xyml.instructions;

/**
 * Represents a named XYML instruction. A named 
 * instruction has a name associated, and a 
 * possible value (ie. the default value for a textarea).
 * 
 */
public abstract class NamedInstruction extends Instruction {
    
    private String name;
    
    /**
     * The id is assigned directly since the superclass constructor used here does not take it.
     */
    public NamedInstruction(int x, int y, String name, String id) {
        super(x, y);
        this.name = name;
        this.id = id;
    }
    
    public String getName() { return name; }
    
    /**
     *  Implementing classes provide the value
     *  of this instruction.  
     *
     */
    public abstract String getValue();
    
    /**
     *  Activation can mean showing an overlay so that
     *  the user can enter a new value.
     */          
    public abstract void activate();
}
