/*
 * Stores a clone of one frame's bytes, and getData returns that clone itself.
 */
package com.torvolor.sound.taglib;

public class RawFrame {

	private byte[] data;
	
	RawFrame(byte[] data) throws CloneNotSupportedException{
		this.data = data.clone();
	}

	public byte[] getData() {
		return data;
	}
}
