/*
 * Maps strings to integer symbol IDs and back through a native symbol table. Dispose frees the
 * table while handle is nonzero, and finalize calls dispose.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.ISymbolTable;

public class SymbolTable implements ISymbolTable
{
    public synchronized void dispose()
    {
        if(handle != 0)
        {
            deleteSymbolTableNative();
        }
    }

    protected void finalize()
    {
        dispose();
    }

    // Public Methods
    public int stringToSymbol(String string)
    {
        // A null string throws NullPointerException here from length().
        int retValue = stringToSymbolNative(string, string.length());
        return retValue;
    }

    public String symbolToString(int symbolID)
    {
        // Symbol ID 0 returns an empty string without calling native code.
        if(symbolID != 0)
            return symbolToStringNative(symbolID);
        else
            return "";
    }

    // Private native methods
    private native int stringToSymbolNative(String string, int length);

    private native String symbolToStringNative(int symbolID);

    private native void deleteSymbolTableNative();

    volatile private long handle = 0;
}
