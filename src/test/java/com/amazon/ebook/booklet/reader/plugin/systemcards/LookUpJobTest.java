/*
 * Opens a text book through MobiBookController and makes it the reader's current book. It then
 * attaches SystemsCardProvider, selects one word, and asks the registered DictionaryCardsHandler
 * for its card. With no dictionary installed, the card is a DictionaryCard. Its first component
 * must show the "dictionarycard.def.nodictionary" text from the plug-in's resource bundle.
 */
package com.amazon.ebook.booklet.reader.plugin.systemcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.booklet.mobireader.impl.MobiBookController;
import com.amazon.ebook.booklet.mobireader.impl.MobiElement;
import com.amazon.ebook.booklet.mobireader.impl.MobiLinkObject;
import com.amazon.ebook.booklet.mobireader.impl.MobiPosition;
import com.amazon.ebook.booklet.mobireader.impl.TestBooks;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogCard;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogCardProvider;

import java.io.File;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JTextPane;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A word selected in a book, with no dictionary installed, gets the dictionary card that tells so. */
public class LookUpJobTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void lookUpWithoutDictionaryShowsTheNoDictionaryCard() throws Exception {
        ReaderSDKImpl sdk = new ReaderSDKImpl();
        MobiBookController controller = new MobiBookController();
        sdk.registerController(controller);
        File file = TestBooks.write(tmp.getRoot(), "tale.txt", "The river ran past the old mill".getBytes("US-ASCII"));
        Book book = sdk.openBook(file.getPath());
        assertTrue(controller.openBook(book, "", null));
        // The book shown in the reader (what switching to it sets).
        java.lang.reflect.Field current = ReaderSDKImpl.class.getDeclaredField("currentController");
        // The field is private, so reflection with setAccessible is needed to set it.
        current.setAccessible(true);
        current.set(sdk, controller);

        // Attaching is what puts the plug-in's selection card providers into the SDK registry that
        // the loop below searches.
        new SystemsCardProvider().attach(sdk, sdk);
        MobiElement word = MobiElement.create(new MobiPosition(4, book), new MobiPosition(8, book),
                new MobiLinkObject[0], 0, false, true, true);
        // The same element is given as start and end, so the selection is that single word, from
        // position 4 to 8.
        sdk.getSelection().setSelectionStart(word, word);

        List providers = sdk.getRegistry().getSelectionDialogCardProviders();
        SelectionDialogCard card = null;
        // Only a DictionaryCardsHandler is updated and asked for its card; if several were
        // registered, the last one's card would be kept.
        for (int i = 0; i < providers.size(); i++) {
            SelectionDialogCardProvider provider = (SelectionDialogCardProvider) providers.get(i);
            if (provider instanceof DictionaryCardsHandler) {
                provider.update();
                card = provider.getCard();
            }
        }
        assertTrue(card instanceof DictionaryCard);
        // The expected text is read from the same bundle, so the check holds whatever wording the
        // bundle has for the current locale.
        String message = ResourceBundle.getBundle(
                "com.amazon.ebook.booklet.reader.plugin.systemcards.resources.SystemsCardsResources")
                .getString("dictionarycard.def.nodictionary");
        assertEquals(message, ((JTextPane) card.getComponent(0)).getText());
    }
}
