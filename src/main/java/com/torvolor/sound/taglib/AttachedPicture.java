/*
 * Holds one picture from a file's tags as Taglib.getPictures returns it: image bytes, description,
 * MIME type and an int type code, fixed at construction and returned by getters as stored.
 */
package com.torvolor.sound.taglib;

public class AttachedPicture {

	private int type;
	private String description;
	private byte[] data;
	private String mimeType;
	
	AttachedPicture(byte[] data, String description, String mimeType, int type) {
		this.data = data;
		this.description = description;
		this.mimeType = mimeType;
		this.type = type;
	}
	
	public byte[] getData() {
		return data;
	}
	
	public String getDescription() {
		return description;
	}
	
	public String getMimeType() {
		return mimeType;
	}
	
	public int getType() {
		return type;
	}

}
