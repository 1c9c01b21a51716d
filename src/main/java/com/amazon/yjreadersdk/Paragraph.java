/*
 * Wraps a native paragraph. Most queries, including offsets, character counts, text and
 * formatting, go straight to native methods, while properties come back in a new PropertyList that
 * native code fills.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IEventsData;
import com.amazon.yjreadersdk.interfaces.IParagraph;
import com.amazon.yjreadersdk.interfaces.IPropertyList;

/**
 * Java wrapper for C++ Paragraph
 *
 */
public class Paragraph implements IParagraph {
	
	private volatile long handle = 0;
	
 
    public synchronized void dispose(){ 
       if(handle != 0){
           deleteParagraph();
       } 
    }
    
    protected void finalize(){
    	dispose();
    }
	
	
	public IPropertyList getParagraphProperties(){
		PropertyList result = new PropertyList();
		getParagraphProperties(result);
		return result;
	}

	public native int startOffset();
	
	public native int numberChars();
	
	public native int uniqueID();
	
	public native boolean terminated();
	
	public native int textByteLength();
	
	public native boolean hasSplitFront();
	
	public native boolean hasSplitBack();
	
	
	public native IEventsData[] getLocalFormatting();
	
	/**
	 * Unlike getParagraphProperties, begin and slice take the object they act on from the caller
	 * instead of allocating one, so the caller must create it first.
	 */
	public native void begin(SharedUnicodeBufIter it);
	
	public native void slice(IParagraph result, int charStart, int charCount);
	
	public native String getParagraphText();
	
	
	private native void deleteParagraph();
	
	private native void getParagraphProperties(PropertyList result);
	

}
