/*
 * Base for hand-built enum classes such as WordIteratorMode: a fixed name, also used by toString,
 * and an ordinal that subclasses assign, 0 until then.
 */
package com.amazon.yjreadersdk;

class YJReaderSDKEnumBase
{
	  protected YJReaderSDKEnumBase(String name) {
		  fName = name;
	  }


	  public String toString() {
		    return name();
		  }

	  public String name() {
		    return fName;
		  }

	  public int ordinal() {
		    return fOrdinal;
		  }

	  private final String fName;
	  protected int fOrdinal;
}
