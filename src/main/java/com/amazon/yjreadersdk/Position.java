/*
 * Wraps a native position made of a uid and an element offset. Equality and swapping run in native
 * code, while hashing is built in Java from the uid and the offset.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IElementOffset;
import com.amazon.yjreadersdk.interfaces.IPosition;
import com.amazon.yjreadersdk.interfaces.ISerializedPosition;

/**
 * Wrapper for c++ Position
 *
 */
public class Position implements IPosition {
	
	private volatile long handle = 0;
	
    public synchronized void dispose(){ 
       if(handle != 0){
           deletePosition();
       } 
    }
    
    protected void finalize(){
    	dispose();
    }
	
	
	public native int uid();
	
	public IElementOffset offset(){
		ElementOffset result = new ElementOffset();
		offset(result);
		return result;
	}
	
	public ISerializedPosition serialize(){
		SerializedPosition result = new SerializedPosition();
		serialize(result);
		return result;
	}
	
	public static IPosition newPosition(int uid, IElementOffset offset){
		Position result = new Position();
		newPosition(result, uid, offset);
		return result;
	}
	
	

	public int hashCode() {
		
		final int prime = 31;
		int result = 1;
		// Uses the 31-multiplier combination: for uid 5 the running value becomes 31*1+5 = 36,
		// then the result is 31*36 = 1116 plus the offset's hash. Each call makes native calls and
		// allocates a new ElementOffset.
		result = prime * result + uid();
		IElementOffset elementOffset = offset();
		result = prime * result + ((elementOffset == null) ? 0 : elementOffset.hashCode());
		return result;
	}
	
	public boolean equals(Object o) {
		if(this == o){
			return true;
		}
		
		if(o == null){
			return false;
		}
		if(!(o instanceof Position)){
			return false;
		}
		// With a Position argument, overload resolution picks the private native
		// equals(IPosition), not this method, so there is no recursion.
		if(!equals((Position)o)) return false;
		return true;
	}
	
	public boolean notEquals(Object object){
		// Negates equals(Object), not the native notEquals.
		return !equals(object);
	}
	
	private native boolean equals(IPosition other);
	
	private native boolean notEquals(IPosition other);
	
	public native void swap(IPosition other);

	
	private native void offset(ElementOffset result);
	
	private native void serialize(SerializedPosition result);
	
	
	private static native void newPosition(Position result, int uid, IElementOffset offset);
	
	
	private native void deletePosition();


}
