/*
 * Creates positions, serialized positions and element offsets by delegating to static factories on
 * the concrete classes. It first throws NullPointerException with a message when the string, byte
 * array, position or offset argument is null.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IElementOffset;
import com.amazon.yjreadersdk.interfaces.IPosition;
import com.amazon.yjreadersdk.interfaces.IPositionObjectFactory;
import com.amazon.yjreadersdk.interfaces.ISerializedPosition;

/**
 *
 * Factory for positions, serialized positions and element offsets
 * 
 */
public class PositionObjectFactory implements IPositionObjectFactory {

	public ISerializedPosition createSerializedPosition(String encodedString) {
		if(encodedString != null){
			return SerializedPosition.getInstanceString(encodedString);
		}
		throw new NullPointerException("Null encodedString in createSerialized position");
	}

	/**
	 * Only data is checked; offset goes through as given.
	 */
	public ISerializedPosition createSerializedPosition(byte[] data, int offset) {
		if(data != null){
			return SerializedPosition.getInstanceRawData(data,offset);
		}
		throw new NullPointerException("Null data in createSerialized position");
	}
	
	public ISerializedPosition createSerializedPosition(IPosition position) {
		if(position != null){
			return SerializedPosition.getInstancePosition(position);
		}
		throw new NullPointerException("Null position in createSerialized position");
	}

	public IPosition createPosition(int uid, IElementOffset offset) {
		if(offset != null){
			// uid is a primitive, so only offset needs a null check.
			return Position.newPosition(uid,offset);
		}
		throw new NullPointerException("Null position in create Position");
	}
	
	
	/**
	 * Takes a primitive, so there is nothing to check before delegating.
	 */
	public IElementOffset createElementOffset(int offset){
		return ElementOffset.newElementOffset(offset);
	}
	
	/**
	 * Only data is tested; byteOffset and type pass through unchecked.
	 */
	public IElementOffset createElementOffset(byte[] data, int byteOffset, ElementOffsetType type){
		if(data != null){
			return ElementOffset.newElementOffset(data,byteOffset,type);
		}
		throw new NullPointerException("Null position in create Offset");
	}

}
