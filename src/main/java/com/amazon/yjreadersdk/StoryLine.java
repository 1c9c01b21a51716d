/*
 * Wraps a native story line, giving a structure iterator, the root structure and its plugins. The
 * object-returning getters create an empty wrapper and pass it to a private native overload before
 * returning it. Dispose frees the native object while handle is nonzero, and finalize calls
 * dispose.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IPlugin;
import com.amazon.yjreadersdk.interfaces.IStoryLine;
import com.amazon.yjreadersdk.interfaces.IStructure;
import com.amazon.yjreadersdk.interfaces.IStructureIterator;

public class StoryLine implements IStoryLine
{
    public synchronized void dispose()
    {
        if(handle != 0)
        {
            deleteStoryLine();
        }
    }

    protected void finalize()
    {
        dispose();
    }

    public IStructureIterator begin()
    {
        // A new iterator is created on each call.
        StructureIterator iterator = new StructureIterator();
        begin(iterator);
        return iterator;
    }

    public IStructure getStructureRoot()
    {
        Structure structure = new Structure();
        getStructureRoot(structure);
        return structure;
    }

    public IPlugin[] getPlugins()
    {
        return getPluginsArray();
    }

    // Private native methods
    private native void deleteStoryLine();

    private native void getStructureRoot(Structure structure);

    private native void begin(StructureIterator iterator);

    private native IPlugin[] getPluginsArray();

    volatile private long handle = 0;
}
