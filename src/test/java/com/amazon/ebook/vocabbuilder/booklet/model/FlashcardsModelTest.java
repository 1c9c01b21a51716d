/*
 * Builds a FlashcardsModel over a stub VocabularyModel of three mastered words and checks its
 * category, size, remaining count and cursor bounds. The stub keeps the words in its own
 * FilteredList and changes a word's category in place, so the deck sees each move through the same
 * word objects.
 */
package com.amazon.ebook.vocabbuilder.booklet.model;

import static org.junit.Assert.*;

import com.amazon.ebook.vocabbuilder.booklet.controller.FlashcardsController;
import com.amazon.ebook.vocabbuilder.service.types.Category;
import com.amazon.ebook.vocabbuilder.service.types.VocabularyWord;
import com.amazon.ebook.vocabbuilder.service.utils.FilteredList;
import com.amazon.ebook.vocabbuilder.serviceimpl.json.types.VocabularyWordJsonImpl;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.control.DCBooklet;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.Test;

/** The vocabulary builder's flashcards: a deck of the listed words, counting words moved out of its category. */
public class FlashcardsModelTest {

    @Test
    public void masteredDeckCountsDownAsWordsGoBackToLearning() {
        DCBooklet booklet = new DCBooklet();
        // The booklet gets a proxy context whose every method returns null.
        booklet.create((BookletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { BookletContext.class }, new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        return null;
                    }
                }));
        // One controller tied to that booklet, shared by the source model and the deck.
        FlashcardsController controller = new FlashcardsController(booklet);

        final FilteredList list = new FilteredList();
        VocabularyWord[] words = new VocabularyWord[3];
        for (int i = 0; i < words.length; i++) {
            words[i] = new VocabularyWordJsonImpl();
            // All three words are MASTERED, which makes MASTERED the deck's category.
            words[i].setCategory(Category.MASTERED);
            list.add(words[i]);
        }
        VocabularyModel source = new VocabularyModel(controller) {
            public FilteredList getWords() {
                return list;
            }

            // Loading does nothing, because the list is filled by hand above.
            public void load() {
            }

            public Object getElementAt(int i) {
                return list.get(i);
            }

            public int getSize() {
                return list.size();
            }

            // Only sets the word's category; nothing is stored anywhere.
            public void changeCategory(VocabularyWord word, Category c) {
                word.setCategory(c);
            }
        };

        FlashcardsModel deck = new FlashcardsModel(controller, source);
        assertEquals(Category.MASTERED, deck.getCategory());
        assertEquals(3, deck.getSize());
        // Before any move, every word still counts as remaining.
        assertEquals(3, deck.getRemaining());

        // Moving one word out of MASTERED drops the remaining count from 3 to 2.
        deck.changeCategory(words[0], Category.LEARNING);
        assertEquals(2, deck.getRemaining());
        // A move to the category the word already has changes nothing.
        deck.changeCategory(words[1], Category.MASTERED);
        assertEquals(2, deck.getRemaining());

        // 7 is past the end and comes back as 2; the deck was built over three words.
        deck.setCursor(7);
        assertEquals(2, deck.getCursor());
        // A negative cursor comes back as 0.
        deck.setCursor(-1);
        assertEquals(0, deck.getCursor());
    }
}
