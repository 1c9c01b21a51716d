/*
 * Wraps a native property value. Type tests and scalar reads such as float, int, string, enum and
 * bool go straight to native code, while compound reads build a new Java wrapper and let a private
 * native method fill it.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.ICondition;
import com.amazon.yjreadersdk.interfaces.IConditionsTable;
import com.amazon.yjreadersdk.interfaces.IPropertyList;
import com.amazon.yjreadersdk.interfaces.IPropertyValue;
import com.amazon.yjreadersdk.interfaces.IStringTable;
import com.amazon.yjreadersdk.interfaces.ITimeStamp;

/**
 * Java wrapper for C++ PropertyValue
 *
 */
public class PropertyValue implements IPropertyValue {
	
	private volatile long handle = 0; 
	
 
    public synchronized void dispose(){ 
       if(handle != 0){
           deletePropertyValue();
       } 
    }
    
    protected void finalize() {
        dispose();
    }
	
	
	public native double asFloat();
	
	public native int asFixed();
	
	public native String asString(IStringTable stringTable);
	
	public native String asRawString(IStringTable stringTable);
	
	public native int asStringID();
	
    public ElementType asElementType() {
    	// The native side gives an integer index, which ElementTypeUtil turns into an ElementType.
    	return ElementTypeUtil.getElementTypeFromIndex(asElementTypeIndex());
    }
    
    /**
     * Private, so callers get the typed ElementType rather than the raw index.
     */
    private native int asElementTypeIndex();

	public native int asInt();
	
	public native int asEnum();
	
	public native int asSymbol();
	
	public native boolean asBool();
	
	public ITimeStamp asTimeStamp(){
		TimeStamp result = new TimeStamp();
		asTimeStamp(result);
		return result;
	}
	
	public IPropertyValue[] asList(){
		// Delegates to the private native asListArray, which builds the whole array; there is no
		// Java-side wrapper here.
		return asListArray();
	}
	
	public IPropertyList asPropertyList(){
		PropertyList result = new PropertyList();
		asPropertyList(result);
		return result;
	}
	
	public ICondition asCondition(IConditionsTable conditionsTable){
		// Allocates a new Condition per call and passes it to native code together with the
		// caller's conditions table.
		Condition result = new Condition();
		asCondition(result, conditionsTable);
		return result;
	}
	
	
	public native boolean isFloat();
	
	public native boolean isNumber();
	
	public native boolean isUnset();
	
	public native boolean isPercent();
	
	public native boolean isPoint();
	
	public native boolean isEm();
	
	public native boolean isXHeight();
	
	public native boolean isLH();
	
	public native boolean isString();
	
	public native boolean isBlob();
	
	public native boolean isEnum();
	
	public native boolean isSymbol();
	
	public native boolean isBool();
	
	public native boolean isPropertyList();
	
	public native boolean isCondition();
	
	public native boolean isTimeStamp();
	
	public native boolean isList();
	
	//
	//C++ companion methods
	//
	private native void asTimeStamp(TimeStamp result);
	
	private native IPropertyValue[] asListArray();
	
	private native void asPropertyList(IPropertyList result);
	
	/**
	 * Takes the result first and then the table, matching the call in asCondition above.
	 */
	private native void asCondition(ICondition result, IConditionsTable conditionsTable);
	
	private native void deletePropertyValue();
}
