/*
 * Walks an SDK word iterator and converts each SDK word into a YJSDKWord. It remembers the last
 * word it returned so that the next word's leading-space and position-changed flags can be
 * computed from their uids. Seeking, stepping back and dispose all clear that memory, so the word
 * after one of them is treated as having no predecessor. createWord turns the start and end
 * positions into Base64 strings and disposes every intermediate SDK position object before it
 * returns.
 */
package com.amazon.ebook.yjsdk;

import com.amazon.ebook.util.log.Log;
import com.amazon.yjreadersdk.SerializedPosition;
import com.amazon.yjreadersdk.YJReaderSDKException;
import com.amazon.yjreadersdk.interfaces.IBookPositionInfo;
import com.amazon.yjreadersdk.interfaces.IPosition;
import com.amazon.yjreadersdk.interfaces.ISerializedPosition;
import com.amazon.yjreadersdk.interfaces.ISharedUnicodeBuf;
import com.amazon.yjreadersdk.interfaces.IWord;
import com.amazon.yjreadersdk.interfaces.IWordIterator;
import com.amazon.yjreadersdk.interfaces.IWordLite;

import java.io.UnsupportedEncodingException;

public class YJSDKWordIterator {

    private static final String TAG = "YJSDKWordIterator";

    private static final Log LOG = Log.vd(TAG);

    private IWordIterator wordIterator;
    private final IBookPositionInfo bookPositionInfo;
    /**
     * The word most recently returned while moving forward; createWord compares against it. It is
     * null after a seek, a step back, a failure or dispose.
     */
    private YJSDKWord lastWord;

    public YJSDKWordIterator(final IWordIterator wordIterator, final IBookPositionInfo bookPositionInfo) {
        this.lastWord = null;
        this.wordIterator = wordIterator;
        this.bookPositionInfo = bookPositionInfo;
    }

    public boolean hasNext() {
        return wordIterator.hasNext();
    }

    public YJSDKWord nextWord() {
        YJSDKWord returnedWord = null;

        try {
            // Iterator increments to the next word when calling wordIterator.next().
            // Create and return a YJSDKWord; afterwards it replaces lastWord.
            returnedWord = createWord(wordIterator.next(), lastWord);
        } catch (final YJReaderSDKException rse) {
            LOG.warning("Failure in next()");
        } finally {
            // Because this runs in finally, a failed step stores null, which breaks the uid chain
            // for the following word.
            lastWord = returnedWord;
        }
        return returnedWord;
    }

    public YJSDKWord nextWordLite(){

        YJSDKWord returnedWord = null;

        try {
            returnedWord = createLiteWord(wordIterator.nextWordLite(bookPositionInfo));
        }catch (final YJReaderSDKException rse) {
            LOG.warning("Failure in next()");
        } finally {
            // lastWord becomes the lite word, whose uid is 0, so a following nextWord compares its
            // uid against 0.
            this.lastWord = returnedWord;
        }

        return returnedWord;
    }

    public YJSDKWord[] nextWords(final int maxWords) {
        try {
            final com.amazon.yjreadersdk.interfaces.IWord[] words = wordIterator.next(maxWords);

            // The array is sized to maxWords and not to the number returned, so slots past the
            // last word stay null; for example, maxWords 10 with 4 words leaves indices 4 to 9
            // null.
            final YJSDKWord[] ywords = new YJSDKWord[maxWords];
            for (int i = 0; i < words.length; i++) {
                final YJSDKWord word = createWord(words[i], lastWord);
                ywords[i] = word;
                // Each converted word feeds the next one's uid comparison; a null from createWord
                // clears the chain partway through the batch.
                lastWord = word;
            }

            return ywords;
        } catch (final YJReaderSDKException rse) {
            LOG.warning("Failure in next(int maxWords)");
        }
        return null;
    }

    public String getText (final IPosition startPosition, final IPosition endPosition) {
        String text = null;
        // The result is null when either position is null, and an empty string when extraction
        // fails.
        if(null != startPosition && null !=endPosition) {
            try {
                final ISharedUnicodeBuf iBuf = this.wordIterator.getText(startPosition,endPosition);
                text = new String(iBuf.getRawData(),"UTF-8");
                if ( null == text ) {
                    text = "";
                }
            } catch ( final UnsupportedEncodingException ue ) {
                LOG.error("Failed to extract the text from buffer");
                text = "";
            } catch (final com.amazon.yjreadersdk.YJReaderSDKException rse) {
                LOG.error("Failed to extract the text");
                text = "";
            }
        }
        return text;
    }

    public boolean seekSerializedPosition(final String serializedPosition){
        // This is cleared before the seek is attempted, so even a failed seek drops the link to
        // the previous word.
        this.lastWord = null;
        IPosition dPos = null;
        ISerializedPosition shortPos = null;

        try {
            // The string is first parsed into a serialized position and then turned into an
            // IPosition that the iterator can seek to.
            shortPos = SerializedPosition.getInstanceString(serializedPosition);
            dPos = shortPos.deserialize();
        } catch (final YJReaderSDKException e) {
            LOG.warning("Failed to get short position");
            return false;
        }

        try {
            this.wordIterator.seekPosition(dPos);
        } catch ( final YJReaderSDKException rse ){
            LOG.warning("Failure in iterator seek position");
            return false;
        } finally {
            // This finally block runs whether or not the seek succeeds, and releases both
            // intermediate position objects.
            if ( null != shortPos ) {
                shortPos.dispose();
                shortPos = null;
            }

            if ( null != dPos ){
                dPos.dispose();
                dPos = null;
            }
        }
        return true;
    }

    public void dispose() {
        if (null != wordIterator) {
            wordIterator.dispose();
            wordIterator = null;
            // Clearing lastWord here drops the Java reference only; that word's own SDK object is
            // released by its own dispose.
            lastWord = null;
        }
    }

    @Override
    public void finalize ( ) {
        dispose();
    }

    private YJSDKWord createWord(final com.amazon.yjreadersdk.interfaces.IWord word, final YJSDKWord lastWord) {

        ISerializedPosition startPositionString = null;
        ISerializedPosition endPositionString = null;

        IPosition startPosition = null;
        IPosition endPosition = null;

        try {
            startPosition = word.getStartPosition();
            endPosition = word.getEndPosition();

            // The Base64 strings are taken before finally disposes these objects, so YJSDKWord
            // keeps plain strings and no position handles.
            startPositionString = SerializedPosition.getInstancePosition(startPosition);
            endPositionString = SerializedPosition.getInstancePosition(endPosition);

            // The start position's uid becomes the word's uid and is compared with lastWord's uid
            // for the spacing flags.
            return new YJSDKWord(word, startPositionString.asBase64(), endPositionString.asBase64(), startPosition.uid(), lastWord);
        } catch (final YJReaderSDKException rse) {
            LOG.warning("Failure in createYJSDKWord");
        } finally {
            // All four SDK objects are released on both the success and the failure path; only the
            // SDK word itself passes into the new YJSDKWord.
            if (null != startPosition) {
                startPosition.dispose();
                startPosition = null;
            }

            if (null != endPosition) {
                endPosition.dispose();
                endPosition = null;
            }

            if (null != startPositionString) {
                startPositionString.dispose();
                startPositionString = null;
            }

            if (null != endPositionString) {
                endPositionString.dispose();
                endPositionString = null;
            }
        }
        return null;
    }

    private YJSDKWord createLiteWord ( final IWordLite lite ) {
        return new YJSDKWord(lite, bookPositionInfo);
    }

    public IWord[] previous ( final int numWords ) throws YJReaderSDKException {
        // Moving backward breaks the forward sequence, so the next forward word has no predecessor
        // to compare with.
        this.lastWord = null;
        return wordIterator.previous(numWords);
    }


    /** The word before the current one; null at the start or on failure. */
    public YJSDKWord previousWord() {
        try {
            final IWord[] words = previous(1);
            // The word is created with no last word, so its leading space comes only from the SDK
            // and positionChanged is false.
            return words == null || words.length == 0 ? null : createWord(words[0], null);
        } catch (final YJReaderSDKException rse) {
            LOG.warning("Failure in previous()");
            return null;
        }
    }
}
