/*
 * Value holder whose content and start position ID are written by native code; before that, get
 * returns null and getStartPositionID returns 0, and that method returns the stored ID without
 * consulting its argument.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IBookPositionInfo;
import com.amazon.yjreadersdk.interfaces.IWordLite;

public class WordLite implements IWordLite {

    public String get() throws YJReaderSDKException {
        return mContent;
    }

    public long getStartPositionID(IBookPositionInfo bookPositionInfo) throws YJReaderSDKException{
        return mStartPID;
    }
    // Filled in by native code
    private String mContent;
    private long mStartPID;

}
