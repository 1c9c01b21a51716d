/*
 * Wraps a native range given by a start position and a length offset. start and length allocate
 * wrappers and pass them to public native overloads, and containment and merging run natively.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IElementOffset;
import com.amazon.yjreadersdk.interfaces.IPosition;
import com.amazon.yjreadersdk.interfaces.IPositionRange;

/**
 * Java Wrapper for C++ PositionRange
 *
 */
public class PositionRange implements IPositionRange {

	private volatile long handle = 0;

	public synchronized void dispose() { 
	   if(handle != 0){
		   deletePositionRange();
	   } 
	}

	protected void finalize() {
		dispose();
	}

	public IPosition start(){
		IPosition result = new Position();
		start(result);
		return result;
	}
	
	public IElementOffset length(){
		IElementOffset result = new ElementOffset();
		length(result);
		return result;
	}

	//native companions
	public native void start(IPosition result);
	public native void length(IElementOffset result);
	
	public native boolean contains(IPosition pos);
	public native void deletePositionRange();
	public native boolean mergeWith(IPositionRange posRange);


	public static IPositionRange newPositionRange(IPosition pos, IElementOffset offset){
		PositionRange result = new PositionRange();
		// The native method takes the result last, whereas Position.newPosition passes it first,
		// so keep each argument order when editing either one.
		newPositionRange(pos, offset, result);
		return result;
	}
	
	private static native void newPositionRange(IPosition pos, IElementOffset offset, IPositionRange result);

}
