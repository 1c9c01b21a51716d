/*
 * Wraps a native offset value that is built either from a count or from a byte buffer of a given
 * ElementOffsetType, and reads back its raw char data, length, point form and scalar value through
 * native calls. Each static factory first creates an empty Java object and then passes it to a
 * native overload, which attaches the peer whose pointer is kept in handle. Equality and hashing
 * both depend only on data(), so two wrappers around different peers holding the same chars
 * compare equal and hash alike.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IElementOffset;

import java.util.Arrays;

public class ElementOffset implements IElementOffset
{
    /**
     * Synchronized so that an explicit caller and the finalizer cannot run the native delete on
     * this object at the same time.
     */
    public synchronized void dispose()
    {
        deleteElementOffset();
    }

    protected void finalize()
    {
        dispose();
    }

    public static IElementOffset newElementOffset(int count)
    {
        com.amazon.yjreadersdk.ElementOffset object = new com.amazon.yjreadersdk.ElementOffset();
        newElementOffset(object, count);
        return object;
    }

    public static IElementOffset newElementOffset(byte[] buffer, int length,
                                                  com.amazon.yjreadersdk.ElementOffsetType type)
    {
        com.amazon.yjreadersdk.ElementOffset object = new com.amazon.yjreadersdk.ElementOffset();
        // The type reaches native code as its ordinal index; for example, kCoordinate is passed as
        // 2.
        newElementOffset(object, buffer, length, com.amazon.yjreadersdk.ElementOffsetTypeUtil.getIndexFromType(type));
        return object;
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        if (!(obj instanceof com.amazon.yjreadersdk.ElementOffset))
        {
            return false;
        }
        com.amazon.yjreadersdk.ElementOffset other = (com.amazon.yjreadersdk.ElementOffset) obj;
        if (!Arrays.equals(this.data(), other.data()))
        {
            return false;
        }
        return true;
    }
    
    /**
     * Uses the same multiplier-31 fold as Arrays.hashCode. For {'a'} it gives 31*1+97=128. A null
     * array gives 0, which stays consistent with Arrays.equals treating two nulls as equal.
     */
    private static int hashCode(char[] array)
    {
        if (array == null)
        {
            return 0;
        }
        final int prime = 31;
        int result = 1;
        for (int index = 0; index < array.length; index++) 
        {
            result = prime * result + array[index];
        }
        return result;
    }

    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // For data {'a'} the result is 31*1+128=159.
        result = prime * result + hashCode(this.data());
        return result;
    }

    private static native void newElementOffset(com.amazon.yjreadersdk.ElementOffset object, int index);

    private static native void newElementOffset(com.amazon.yjreadersdk.ElementOffset object, byte[] buffer,
                                                int length, int type);

    public native char[] data();

    public native int length();

    public native double[] asPoint();

    public native long value();

    private native void deleteElementOffset();

    // Pointer to the native peer, managed from native code
    private volatile long handle = 0;
}
