/*
 * Holds one word of book text in one of two forms. Words from a full SDK word keep its content,
 * Base64 start and end positions and a uid, and keep the SDK word until dispose. Words from a lite
 * word keep only the content and a numeric start position ID. The uid constructor compares this
 * word's uid with the previous word's uid to set the leading-space and position-changed flags.
 */
package com.amazon.ebook.yjsdk;

import com.amazon.ebook.util.log.Log;
import com.amazon.yjreadersdk.YJReaderSDKException;
import com.amazon.yjreadersdk.interfaces.IBookPositionInfo;
import com.amazon.yjreadersdk.interfaces.IWord;
import com.amazon.yjreadersdk.interfaces.IWordLite;

import java.util.Optional;

public class YJSDKWord {

    private static final String TAG = "YJSDKWord";

    private static final Log LOG = Log.vd(TAG);

    private String content;
    private int startPositionID;
    private String startPositionString;
    private String endPositionString;
    private boolean positionChanged = false;
    private boolean leadingSpace;
    private IWord word;
    /**
     * Taken from the start position's uid by the caller; it stays 0 for words built by the other
     * two constructors.
     */
    private int uid;

    YJSDKWord(final IWord word, final String startPositionString, final String endPositionString) {
        this.word = word;
        this.startPositionString = startPositionString;
        this.endPositionString = endPositionString;
        // The SDK's leading-space flag is read before the content, and the uid constructor may
        // later turn it on.
        this.leadingSpace = word.hasLeadingSpace();

        try {
            this.content = this.word.get();
        } catch (YJReaderSDKException rse) {
            LOG.error("Failed to get content for Word", rse);
        }
    }

    /**
     * This form never sets word or the position strings, so dispose has nothing to release and the
     * string getters return null.
     */
    YJSDKWord (final IWordLite lite, final IBookPositionInfo bookPositionInfo ) {
        try {
            this.startPositionID = (int)lite.getStartPositionID(bookPositionInfo);
            this.content = lite.get();
        } catch ( YJReaderSDKException rse ) {
            LOG.error("Failed to get content for Word",rse);
        }
    }

    YJSDKWord(final IWord word, final String startPositionString, final String endPositionString, final int uid, final YJSDKWord lastWord){
        this(word,startPositionString,endPositionString);
        this.uid = uid;

        if (!this.leadingSpace && null !=lastWord){
            // Only a missing space is overridden. For example, with this uid 7 and the last word's
            // uid 6, leadingSpace becomes true; with both at 7, the SDK value false is kept.
            this.leadingSpace = this.uid != lastWord.uid;
        }
        // This is true only when there is a last word and its uid differs, so the first word after
        // a reset always reports false.
        positionChanged = Optional.ofNullable(lastWord).map(word1 -> uid != word1.uid).orElse(false);
    }

    @Override
    public void finalize ( ){
        this.dispose();
    }

    public String get ( ){
        return this.content;
    }

    public String getStartPositionString(){
        return this.startPositionString;
    }

    public String getEndPositionString(){
        return this.endPositionString;
    }

    public int getStartPositionID() {
        return this.startPositionID;
    }

    public void dispose(){

        if( null != word ){
            word.dispose();
            word = null;
        }
    }

    public boolean hasLeadingSpace(){
        return leadingSpace;
    }

    int getUid(){
        return uid;
    }

    public boolean isPositionChanged ( ){
        return this.positionChanged;
    }

    public String getStartPosition() { return getStartPositionString(); }
    public String getEndPosition() { return getEndPositionString(); }
    public String getPosition() { return getStartPositionString(); }
    /** Words carry the space before them; a space after shows as the next word's leading space. */
    public boolean hasTrailingSpace() { return false; }
}
