/*
 * Singleton front to the jnitaglib native library, which loads when the class initializes; each
 * public lookup forwards its file name to a private native method.
 */
package com.torvolor.sound.taglib;

import java.util.HashMap;

public class Taglib {
	static private Taglib instance;

	static {
	  System.loadLibrary("jnitaglib");
	}

	private Taglib() {
	}
	
	static public Taglib getInstance() {
	    if(instance == null) {
	    	instance = new Taglib(); 
	    }
	    return instance;
	}

	public TaglibContentInfo readContentInformation(String fileName) throws TaglibException {
		return getContentInformation(fileName);
	}

	
	public String[] getFrameKeys(String fileName) throws TaglibException {
		return id3v2GetFrameListMapKeys(fileName);
	}

	public RawFrame[] getFrameList(String frameId, String fileName) throws TaglibException {
		return id3v2GetFrameList(frameId, fileName);
	}

	public AttachedPicture[] getPictures(String fileName) throws TaglibException {
		return id3v2GetAPICFrameList(fileName);
	}
	
	/**
	 * Asks natively for the frame keys once, then for each key's frames with one native call per
	 * key. Null keys give null, and a key repeated in the list keeps its last frames. Example:
	 * keys {A, B} make three native calls and a two-entry map. A TaglibException from any call
	 * escapes and no map is returned.
	 */
	public HashMap getFrameListMap(String fileName) throws TaglibException {
		HashMap rawFrameListMap = new HashMap();
		String[] frameIds = id3v2GetFrameListMapKeys(fileName);
		if (frameIds == null) {
			return null;
		}
		int i = 0;
		for (; i<frameIds.length; ++i) {
			RawFrame[] rawFrameList = getFrameList(frameIds[i], fileName);
			rawFrameListMap.put(frameIds[i], rawFrameList);
		}
		return rawFrameListMap;
	}
	

	private native TaglibContentInfo getContentInformation(String fileName);
	private native String[] id3v2GetFrameListMapKeys(String fileName);

	private native RawFrame[] id3v2GetFrameList(String frameId, String fileName);

	private native AttachedPicture[] id3v2GetAPICFrameList(String fileName);
	
	
}
