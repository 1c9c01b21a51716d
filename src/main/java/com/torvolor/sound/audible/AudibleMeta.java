/*
 * Loads the jniaudible library when the class initializes, then serves metadata lookups through
 * one native static method.
 */
package com.torvolor.sound.audible;

public class AudibleMeta {

	public native static AudibleContentInfo getContentInformation(String fileName) throws AudibleMetaException;
	
    static {
        System.loadLibrary("jniaudible");
    }

}
