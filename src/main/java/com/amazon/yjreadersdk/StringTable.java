/*
 * Interns strings in a native string table and looks them up by index or by search. newStringTable
 * is the factory: it creates the Java object and passes it to native code before returning it.
 * Null strings are rejected with NullPointerException before they reach native code.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IStringTable;

public class StringTable implements IStringTable
{
    //Public methods
    public String registerString(String toregisterString)
    {
        if(toregisterString != null)
        {
            // The length passed is String.length(), a count of UTF-16 code units, so a character
            // outside the Basic Multilingual Plane counts as 2.
            return registerStringNative(toregisterString, toregisterString.length());
        }
        else
        {
            throw new NullPointerException("Null string to register String");
        }
    }

    public String stringFromIndex(int index)
    {
        return stringFromIndexNative(index);
    }

    /**
     * isReverseSearch is forwarded to native code together with the string and its UTF-16 length.
     */
    public int findStringIndex(String toFindString, boolean isReverseSearch)
    {
        if(toFindString != null)
        {
            return findStringIndexNative(toFindString, toFindString.length(), isReverseSearch);
        }
        else
        {
            throw new NullPointerException("Null string to register String");
        }
    }

    public String getString(int name)
    {
        return getStringNative(name);
    }

    public synchronized void dispose()
    {
        if(handle != 0)
        {
            //NO Op
        }
    }

    /**
     * The new object is handed to the native call before callers receive it as an IStringTable.
     */
    public static IStringTable newStringTable()
    {
        StringTable stringTable = new StringTable();
        newStringTable(stringTable);
        return stringTable;
    }

    protected void finalize()
    {
        dispose();
    }

    //Private Native methods
    private static native void newStringTable(IStringTable stringTable);

    private native String registerStringNative(String toregisterString, int length);

    private native String stringFromIndexNative(int index);

    private native int findStringIndexNative(String toFindString, int length, boolean isReverseSearch);

    private native String getStringNative(int name);

    //Data
    volatile private long handle = 0;
}
