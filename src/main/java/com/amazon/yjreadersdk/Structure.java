/*
 * Represents a node of a content tree that holds child structures, paragraphs and event data.
 * Native methods read, insert, remove and clear each of these lists, the inserts and removals by
 * offset. Properties and the element type come through private native helpers and are wrapped for
 * callers. Dispose frees the native node while handle is nonzero, and finalize calls dispose.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IEventsData;
import com.amazon.yjreadersdk.interfaces.IParagraph;
import com.amazon.yjreadersdk.interfaces.IPropertyList;
import com.amazon.yjreadersdk.interfaces.IStructure;

public class Structure implements IStructure
{
    public synchronized void dispose()
    {
        if(handle != 0)
        {
            deleteStructure();
        }
    }

    protected void finalize()
    {
        dispose();
    }

    // Public methods
    public IPropertyList getProperties()
    {
        // A new PropertyList is made on each call and handed to the native getter.
        PropertyList propertyList = new PropertyList();
        getProperties(propertyList);
        return propertyList;
    }

    public ElementType getMyType()
    {
        // Native code reports the type as an integer index, and ElementTypeUtil turns it into an
        // ElementType.
        int typeIndex = getMyTypeIndex();
        return ElementTypeUtil.getElementTypeFromIndex(typeIndex);
    }

    // Private methods for getting struct data
    private native void deleteStructure();

    private native void getProperties(PropertyList propertyList);

    private native int getMyTypeIndex();

    volatile private long handle = 0;

    public native int uniqueID();

    // Interface methods of base class
    public native IStructure[] children();

    public native IParagraph[] paragraphs();

    public native IEventsData[] getEvents();

    public native void setEvents(IEventsData eventsArray[]);

    /**
     * offset picks the position in the child list, and nothing on the Java side checks its range.
     */
    public native void insertChildAt(IStructure subStructure, int offset);

    public native void removeChildAt(int offset);

    public native void clearChildren();

    public native void insertParagraphAt(IParagraph subStructure, int offset);

    public native void removeParagraphAt(int offset);

    public native void clearParagraphs();

    public native void insertEventAt(IEventsData event, int offset);

    public native void removeEventAt(int offset);

    public native void clearEvents();

    public native void addChild(IStructure subStructure);

}
