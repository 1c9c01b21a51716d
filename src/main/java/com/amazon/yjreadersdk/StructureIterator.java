/*
 * Walks the structure elements of a story line, moving by characters or by elements and reporting
 * content ID and end state through native calls. Lookahead and paragraph access return new
 * Structure or Paragraph wrappers that are passed to native code before being returned.
 * countStructureElements converts an ElementType to its native index before counting.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IParagraph;
import com.amazon.yjreadersdk.interfaces.IStructure;
import com.amazon.yjreadersdk.interfaces.IStructureIterator;

public class StructureIterator implements IStructureIterator
{
    public synchronized void dispose()
    {
        if(handle != 0)
        {
            deleteStructureIterator();
        }
    }

    protected void finalize()
    {
        dispose();
    }

    // Interface methods
    public IStructure peekNextStructure()
    {
        // Each call returns a separate Structure wrapper.
        Structure structure = new Structure();
        peekNextStructure(structure);
        return structure;
    }

    public IParagraph getParagraph()
    {
        Paragraph paragraph = new Paragraph();
        getParagraph(paragraph);
        return paragraph;
    }

    public int countStructureElements(ElementType e)
    {
        // ElementTypeUtil maps the enum to the int that the private native overload expects, and
        // the two overloads differ only by argument type.
        return countStructureElements(ElementTypeUtil.getIndexFromElementType(e));
    }

    public native void advanceCharacters(int characters);

    public native void backupCharacters(int characters);

    public native void backupIntoPreviousParagraph(int characters);

    public native void advanceElement();

    public native boolean backup1Element();

    public native boolean atEnd();

    public native boolean startingMidStream();

    public native int getContentID();

    public native void setContentID(int contentID);

    public native void appendNewContent(IStructureIterator structureIterator);

    // private methods for getting data
    private native void peekNextStructure(Structure structure);

    private native void deleteStructureIterator();

    private native void getParagraph(Paragraph paragraph);

    private native int countStructureElements(int elementIndex);

    volatile private long handle = 0;
}
