/*
 * Turns a dispatched word lookup into a flat snapshot of a new word and hands it to subclasses.
 * The event manager passes each dispatch to handle, whose data must be a ReaderLookup. handle
 * copies the word, its language and extra value, the book's ASIN and title, the context and the
 * position into a NewWordInfo, then calls onNewWord.
 */
package com.amazon.ebook.vocabbuilder.events;

import com.amazon.ebook.vocabbuilder.service.types.ReaderLookup;

/**
 * Base class for an event when new word is looked up
 */
public abstract class VocabNewWordEvent implements VocabuilderEvent {

    // Keep the name below updated with the name of the class to avoid typos.
    public static final String EVENT_NAME = "VocabNewWordEvent";

    /*
     * (non-Javadoc)
     * @see com.amazon.ebook.vocabbuilder.events.VocabuilderEvent#getEventName()
     */
    public String getEventName() {
        // Listeners are filed and dispatched by this name, so every subclass that keeps this
        // method shares one key and receives each dispatch sent under it.
        return VocabNewWordEvent.EVENT_NAME;
    }
    
    /*
     * (non-Javadoc)
     * @see com.amazon.ebook.vocabbuilder.events.VocabuilderEvent#handle(java.lang.Object)
     */
    public void handle(Object data) {
        // A payload of another type throws ClassCastException here. A lookup without a word or
        // book info throws NullPointerException on the next line, so onNewWord is never reached.
        ReaderLookup readerLookup = (ReaderLookup)data;
        NewWordInfo word = new NewWordInfo(readerLookup.getWord().getWord(), readerLookup.getWord().getLanguage(), 
                readerLookup.getBookInfo().getASIN(), readerLookup.getBookInfo().getTitle(), 
                readerLookup.getContext(), readerLookup.getPosition(), readerLookup.getWord().getExtra());
        onNewWord(word);
    }
    
    /**
     * Called once per handled lookup, on the dispatching thread, while the event manager's lock is
     * held.
     */
    public abstract void onNewWord(NewWordInfo word);
    
    
    /**
     * Class encapsulating all the info of a word
     */
    protected class NewWordInfo {
        /**
         * Each field is final and set only by the constructor, so a NewWordInfo never changes
         * after it is built.
         */
        final String word;
        final String language;
        final String asin;
        final String bookTitle;
        final String context;
        final String position;
        final String wordExtra;
        

        public NewWordInfo(String word, String language, String ASIN, String bookTitle, String context, String position, String wordExtra) {
            this.word = word;
            this.language = language;
            asin = ASIN;
            this.bookTitle = bookTitle;
            this.context = context;
            this.position = position;
            this.wordExtra = wordExtra;
        }
        
        public String getWord() {
            return word;
        }

        public String getLanguage() {
            return language;
        }

        public String getAsin() {
            return asin;
        }

        public String getBookTitle() {
            return bookTitle;
        }
        
        public String getContext() {
            return context;
        }

        public String getPosition() {
            return position;
        }
        
        public String getWordExtra() {
            return wordExtra;
        }
    }
}
