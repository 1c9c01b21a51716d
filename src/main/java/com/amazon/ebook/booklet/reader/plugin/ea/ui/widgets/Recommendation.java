/*
 * A value type that pairs a CDE key with a CDE type. Both must be non-empty, and equals and
 * hashCode use both fields, so instances work as map keys or set members.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets;

import com.amazon.ebook.util.text.StringUtil;

/**
 * Recommendation holds the CDE key and CDE type of a recommended item.
 */
public class Recommendation
{
   private final String cdeKey;
   private final String cdeType;
    
   public Recommendation(final String cdeKey, final String cdeType)
   {
       // Empty strings are rejected as well as null, even though the message mentions only null.
       if (StringUtil.isNullOrEmpty(cdeKey) || StringUtil.isNullOrEmpty(cdeType))
       {
           throw new IllegalArgumentException("Input parameters cannot be null");
       }
       
       this.cdeKey = cdeKey;
       this.cdeType = cdeType;
   }
    
   public String getCdeKey()
   {
       return cdeKey;
   }
   
   public String getCdeType()
   {
       return cdeType;
   }
    
   @Override
   public boolean equals(final Object o)
   {
       if (!(o instanceof Recommendation))
       {
           return false;
       }
       
       final Recommendation rec = (Recommendation)o;
       return cdeKey.equals(rec.cdeKey) && cdeType.equals(rec.cdeType);
   }
   
   @Override
   public int hashCode()
   {
       // Combines type and then key with multiplier 31, matching equals, which compares the same
       // two fields.
       int hash = 13;
       hash = 31 * hash + cdeType.hashCode();
       hash = 31 * hash + cdeKey.hashCode();
       return hash;
   }
}
