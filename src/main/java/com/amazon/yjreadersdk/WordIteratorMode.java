/*
 * Hand-built enumeration of word-iterator modes whose ordinals are the sparse numbers 1, 2, 4 and
 * 6 rather than positions. Each constant registers itself while it is constructed, in a slot list
 * indexed by ordinal minus one and in a name map, and the two valueOf methods read those tables.
 * The tables are declared above the constants so static initialization creates them before the
 * first constructor runs.
 */
package com.amazon.yjreadersdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WordIteratorMode extends YJReaderSDKEnumBase  {

     protected WordIteratorMode(String name, int ordinal) {
         super(name);

         // Every slot below the new ordinal is filled with this constant: after kITR_ACCESSIBILITY
         // (4) the list reads NONE, PUNCTUATION, ACCESSIBILITY, ACCESSIBILITY, so valueOf(3) and
         // valueOf(4) both return it.
         if (sOrdinalCount < ordinal) {
             for (; sOrdinalCount < ordinal;) {
                 sOrdinalVector.add(sOrdinalCount++, this);
             }
         } else {
             sOrdinalVector.set(sOrdinalCount++, this);
         }

         sNameMap.put(name, this);
         // After the loop sOrdinalCount equals ordinal, so kITR_PUNCT_ACCESSIBILITY stores 6.
         fOrdinal = sOrdinalCount;
     }

    private static final List sOrdinalVector = new ArrayList();
    private static final Map sNameMap = new HashMap();
    public static int sOrdinalCount = 0;


    public static WordIteratorMode[] values() {
        return (WordIteratorMode[])sOrdinalVector.toArray(new WordIteratorMode[0]);
    }

    /**
     * Input below 1 is not range-checked here and makes ArrayList.get throw
     * IndexOutOfBoundsException.
     */
    public static WordIteratorMode valueOf(int ordinal) throws Exception {
        if (ordinal <= sOrdinalVector.size()) {
            return (WordIteratorMode)sOrdinalVector.get(ordinal - 1);
        }
        throw new Exception("Ordinal out of range: " + ordinal + " max: " + sOrdinalVector.size());
    }

    public static WordIteratorMode valueOf(String name)throws Exception {
        if (sNameMap.containsKey(name)) {
            return (WordIteratorMode)sNameMap.get(name);
        }
        throw new Exception("Name not " + name + "  found in enum  max: " + sOrdinalVector.size());
    }


     public static final WordIteratorMode kITR_NONE = new WordIteratorMode("kITR_NONE",1);
     public static final WordIteratorMode kITR_PUNCTUATION = new WordIteratorMode("kITR_PUNCTUATION",2);
     public static final WordIteratorMode kITR_ACCESSIBILITY = new WordIteratorMode("kITR_ACCESSIBILITY",4);
     public static final WordIteratorMode kITR_PUNCT_ACCESSIBILITY = new WordIteratorMode("kITR_PUNCT_ACCESSIBILITY",6);

}
