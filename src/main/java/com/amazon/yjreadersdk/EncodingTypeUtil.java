/*
 * Maps EncodingType constants to their ordinal indices and back. Any index that valueOf rejects
 * falls back to YJ_ENC_UNKNOWN.
 */
package com.amazon.yjreadersdk;

public class EncodingTypeUtil
{
    public static int getIndexFromType(com.amazon.yjreadersdk.EncodingType enumType)
    {
        return enumType.ordinal();
    }

    public static com.amazon.yjreadersdk.EncodingType getTypeFromIndex(int index)
    {

        try
        {
            return com.amazon.yjreadersdk.EncodingType.valueOf(index);
        }
        catch (Exception e)
        {
            // catch (Exception) also catches IndexOutOfBoundsException, so both -1 and 7 give
            // YJ_ENC_UNKNOWN.
            return com.amazon.yjreadersdk.EncodingType.YJ_ENC_UNKNOWN;
        }
    }
}
