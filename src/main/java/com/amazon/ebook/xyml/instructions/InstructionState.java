package com.amazon.ebook.xyml.instructions;

/**
 * What the store keeps of a page between visits: its selected div and its code words count.
 */
public class InstructionState
{
    private final String divId;

    private int codewords;

    public InstructionState(String divId, int codewords)
    {
        this.divId = divId;
        this.codewords = codewords;
    }

    public String getDivId()
    {
        return this.divId;
    }

    public int getCodewords()
    {
        return this.codewords;
    }

    /**
     * Only the code word count changes between visits; the div id is fixed.
     */
    public void setCodewords(int codewords)
    {
        this.codewords = codewords;
    }
}
