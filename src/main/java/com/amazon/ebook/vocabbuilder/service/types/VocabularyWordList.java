package com.amazon.ebook.vocabbuilder.service.types;

import com.amazon.kindle.profile.Profile;

import java.util.Iterator;

/**
 * An interface for vocabulary words.
 *
 */
public interface VocabularyWordList {

    /**
     * Retrieves a collecting of words
     * @param profile The profile of the user.
     * @return An iterator of words.
     */
    public Iterator getWords(Profile profile);

    /**
     * Adds a vocaburaly word.
     * @param word The vocabulary word.
     * @param profile The profile of the user.
     */
    public void addWord(VocabularyWord word, Profile profile);

    /**
     * Remove a vocabualry word.
     * @param word The vocbulary word.
     * @param profile The profile of the user.
     */
    public void removeWord(VocabularyWord word, Profile profile);

}
