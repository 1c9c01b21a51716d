package com.amazon.ebook.booklet.topazreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.WordEntry;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.content.IWordEntry;
import com.amazon.kindle.reader.commons.interfaces.IPosition;

/**
 * Walks the words of a Topaz book from a start position through a native word handle, joining
 * end-of-line hyphenated words and deciding per word whether a space should precede it. Call
 * close() when done so the handle is released.
 */
public class TopazWordIterator implements WordIterator {
    private ManagedTopaz managedTopaz;
    private TopazBook book;
    private static final long NO_WORD_HANDLE = -1;
    private long wordHandle = NO_WORD_HANDLE;
    private boolean hasMore = true;
    private Position position;
    private boolean previousWordPlain = false;
    
    private static final Log LOG = Log.getLogger("TopazWordIterator");
    /**
     * Constructs a new <code><b>TopazWordIterator</b></code>
     *
     */

    public TopazWordIterator(TopazBook book, ManagedTopaz managedTopaz,int position) {
        this.managedTopaz = managedTopaz;
        this.book = book;
        this.position = new TopazPosition(position, book);
        wordHandle = managedTopaz.openWordIterator(position);
        if (wordHandle == NO_WORD_HANDLE) {
            hasMore = false;
        }
        // check that there is a first word
        try{
            // This overwrites the false set above, so a failed open relies on getCurrentWord
            // returning null or throwing to leave hasMore false.
            hasMore = getCurrentWord() != null;
        }catch(TopazException topazException){
            LOG.error("Unable to get first Topaz word", topazException);
            hasMore = false;
        }
    }
    
    
    private synchronized String getCurrentWord() throws TopazException{
        String word = Topaz.getWord(wordHandle);
        return word;
    }

    private synchronized int getCurrentWordId() throws TopazException{
        int wordId = Topaz.getWordID(wordHandle);
        return wordId;
    }

    private synchronized boolean advanceWord() throws TopazException{
        if(!hasMore){
            return hasMore;
        }
        hasMore = Topaz.nextWord(wordHandle);
        return hasMore;
    }

    /**
     * Returns <code><b>true</b></code> if the
     * <code><b>WordIterator</b></code>has more elements.
     *
     * @return <code><b>true</b></code> if and only if the
     * <code><b>WordIterator</b></code> has
     * more elements
     */
    public synchronized boolean hasNext() {
        return hasMore;
    }

    /** The word at the cursor (the search booklet's cursor-style reading). */
    public synchronized String getWord() throws TopazException {
        checkOpen();
        return getCurrentWord();
    }

    /** The id (position) of the word at the cursor. */
    public synchronized int getWordId() throws TopazException {
        checkOpen();
        return getCurrentWordId();
    }

    /** Moves the cursor to the next word; false at the end. */
    public synchronized boolean moveNext() throws TopazException {
        checkOpen();
        return advanceWord();
    }

    private void checkOpen() throws TopazException {
        if (!managedTopaz.isOpen()) {
            close();
            throw new TopazForciblyClosedException("Topaz book closed while its words were read");
        }
    }

    /**
     * Returns the next word in the <code><b>Iterator</b></code>.
     * If there are no more words in the <code><b>Iterator</b></code>, returns null.
     *
     * @return Next word in the iterator.
     */
    public synchronized WordEntry readNextEntry() {
        // there are no more words left
        if(!hasMore){
            return null;
        }
        //Ensure we don't try to use objects from a closed book
        if(!managedTopaz.isOpen()){
            LOG.warning("Trying to use iterator for an already closed book! Closing the iterator.");
            close();
            return null;
        }
        try{
            String word = getCurrentWord();
            int id = getCurrentWordId();
            advanceWord();
            //Check if we should stitch together two 
            //separate words.  Take the special case
            //of a hypenated word.
            if(word != null 
                    && word.length() > 1
                    && word.charAt(0) != '-'
                    && word.charAt(word.length() - 1) == '-'){
                try{
                    String nextWord = getCurrentWord();
                    // A null next word means the book ended after the hyphen; nothing is joined.
                    if(nextWord != null && nextWord.length() == 0){
                        //Topaz has a "word" with no content after 
                        //the hypen. Advance one more time and check next 
                        //word.
                        advanceWord();
                        nextWord = getCurrentWord();
                    }
                    // For example "infor-" followed by "mation" becomes "infor-mation"; the hyphen
                    // is kept.
                    if(nextWord != null){
                        word = word + nextWord;
                        advanceWord();
                    }
                }catch(TopazException topazException){
                    // The joined word is dropped on failure, but the first half is still returned
                    // and iteration stops.
                    hasMore = false;
                }
            }
            
            boolean needSpace = true;
            // A null or empty word keeps needSpace true and leaves previousWordPlain unchanged for
            // the following word.
            if(word != null && word.length() > 0){
                boolean currentWordCjk = false;
                
                for(int i=0; i< word.length(); i++){
                    if(TopazBook.isCjkChar(word.charAt(i))){
                        currentWordCjk = true;
                        break;
                    }
                }

                // A space is only needed when the current word and the
                // previous word are both plain (not cjk)
                needSpace = previousWordPlain && !currentWordCjk;
                // Set previousWordPlain for the next call
                previousWordPlain = !currentWordCjk;
            }
            
            // id is the id of the first part only, read before any joining.
            return new TopazWordEntry(book, needSpace, id, word);
        }catch(TopazException topazException){
            LOG.error("cannot get next word from topaz word iterator", topazException);
            hasMore = false;
            return null;
        }
    }
    
    /**
     * Returns the next word in the iteration, or null if there are no more words.
     */
    public WordEntry nextWordEntry() {
        return readNextEntry();
    }

    /**
     * Cleans up any resources associated with this iterator.
     *
     */
    @Override
    public synchronized void close() {
        // Makes close() idempotent and also what finalize falls back on; it ends iteration even if
        // words remain.
        if(wordHandle != NO_WORD_HANDLE){
            managedTopaz.closeWordIterator(wordHandle);
            wordHandle = NO_WORD_HANDLE;
            hasMore = false;
        }
    }
    
    @Override
    protected void finalize() {
        if (wordHandle != NO_WORD_HANDLE) {
            LOG.debug("Topaz word iterator not cleaned up");
            close();
        }
    }

    /**
     * Returns whether this iterator supports seeking a position
     *
     * @return boolean
     */
    public boolean supportsPositioning() {
        return true;
    }

    /**
     * Getter for position
     *
     * @return Position
     */
    public Position getWordPosition() {
        // This is the start position given to the constructor; it does not move as words are read.
        return position;
    }

    /**
     * Timeouts are not supported by this iterator; the value is ignored.
     */
    public void setTimeout(int millisecs) {
    }

    public IPosition getPosition() {
        return getWordPosition();
    }

    // Common interface for content matching

    public IWordEntry nextCommonEntry() {
        return readNextEntry();
    }
    

    // WordIterator's members under this iterator's names; the entries say whether a space precedes each word.
    public WordEntry next() { return readNextEntry(); }
    public boolean isSpaceIncluded() { return true; }
}
