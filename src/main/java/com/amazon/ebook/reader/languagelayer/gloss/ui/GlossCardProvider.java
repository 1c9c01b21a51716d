/*
 * Decides, each time update runs for the current selection, whether to build a gloss card for it.
 * It looks up the gloss entry that starts at the selection start in the model's map for the
 * current viewport. It rejects entries that are missing, hidden, unresolved while low confidence
 * is off, lacking a short definition, or consumed, and it also rejects selections that are not
 * short. It then collects screen elements up to the entry's effective last start and, only when
 * the last of them ends where the selection ends and the context does not already hold the
 * element, builds the dialog model and card, adds a vocab lookup if enabled and shows the card.
 * getCard returns that card, or null when any of these checks failed.
 */
package com.amazon.ebook.reader.languagelayer.gloss.ui;

import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogCard;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogCardProvider;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.reader.languagelayer.LanguageLayerImpl;
import com.amazon.ebook.reader.languagelayer.WordWiseImpl;
import com.amazon.ebook.reader.languagelayer.gloss.GlossController;
import com.amazon.ebook.reader.languagelayer.gloss.GlossElementActionHandler;
import com.amazon.ebook.reader.languagelayer.gloss.GlossModel;
import com.amazon.ebook.reader.languagelayer.gloss.GlossSidecarEntry;
import com.amazon.ebook.reader.languagelayer.util.LanguageLayerUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;

/**
 * Provides the gloss card for the current selection.
 */
public class GlossCardProvider implements SelectionDialogCardProvider, com.amazon.kindle.reader.commons.events.EventHandler
{
    // underlying sdk
    private final ReaderSDK readerSdk;
    private final GlossController glossController;
    private final GlossElementActionHandler actionHandler;
    private final WordWiseImpl wordWise;

    // card to display
    private GlossSmartCard smartCard;

    /**
     * Selections that match more than this many words get no card.
     */
    private static final int MAX_WORDS = 4;

    private static final Log LOG = Log.getLog("KLL:GlossCardProvider");
    /**
     * Each log line records a reason, followed by the entry's sense id and start offset, in that
     * order.
     */
    private static final LogMessage CARD_LOG_MESSAGE = new LogMessage("GlossCardElement",
                                                                      new String[]{ "reason", "senseId" , "start" });

    public GlossCardProvider(final ReaderSDK sdk,
                             final GlossController glossController_,
                             final GlossElementActionHandler actionHandler,
                             final LanguageLayerImpl languageLayer)
    {
        this.readerSdk = sdk;
        this.glossController = glossController_;
        this.actionHandler = actionHandler;
        // The cast requires the layer passed in to be a WordWiseImpl; any other implementation
        // throws ClassCastException here.
        this.wordWise = (WordWiseImpl)languageLayer;
    }

    @Override
    public void update()
    {
        // Cleared first so that every early return leaves getCard returning null instead of a card
        // built for an earlier selection.
        smartCard = null;

        final BookNavigator navigator = readerSdk.getBookNavigator();
        Position selStartPos = null;
        Position selEndPos = null;
        Element topSelElement = null;
        Element bottomSelElement = null;

        topSelElement = navigator.getSelectionStartElement();

        bottomSelElement = navigator.getSelectionEndElement();

        // The range runs from the start of the first selected element to the end of the last one.
        selStartPos = topSelElement.getStartPosition();
        selEndPos = bottomSelElement.getEndPosition();

        ScreenInfo screenInfo = readerSdk.getUI().getScreenInfo(); // the screen the reader UI shows

	    GlossModel model = glossController.getModel();
	    // Without a model there are no glosses to look up.
	    if (model == null)
	    {
	        return;
	    }

        Map map = model.getGlossesForViewport(navigator.getViewport());
        if (map.isEmpty())
	    {
	        return;
	    }

        GlossSidecarEntry lastEntry = null;
        // The map is looked up by the selection start position, so an entry is found only if it
        // starts exactly where the selection starts.
        lastEntry = (GlossSidecarEntry)map.get(selStartPos);
        if (!isEntryDisplayable(lastEntry))
        {
            return;
        }

        // get element for gloss position
        List<Element> elements = new ArrayList<>();

        // Longer selections fall through, and smartCard stays null.
        if (isShortSelection())
        {
        // get all elements up to and including the effective last start
        Element[] screenElements = screenInfo.getElements();
        // Collects elements from the selection's element index onward and stops at the first one
        // starting after the entry's effective last start, so an entry whose effective last start
        // lies further on covers several elements.
        int elementIndex = screenInfo.getElementIndex(selStartPos, selEndPos); 
        while ((elementIndex < screenElements.length) && 
                (screenElements[elementIndex].getStart().compareTo(lastEntry.getEffectiveLastStart()) <= 0)) 
        {
            elements.add(screenElements[elementIndex]);
            elementIndex++;
        }

        // check if last word is selected 
        if (elements.get(elements.size() - 1).getEnd().equals( selEndPos))
        {
            // bottom right corner
            int index =  bottomSelElement.getRectangleCount() - 1;
            // This point is reached only when the collected elements end exactly at the selection
            // end; for example, selecting only the first of two words that an entry covers gives
            // no card. The last rectangle of the end element is passed for both rectangle
            // arguments of the gloss element.
            Rectangle bottomSelRectangle = bottomSelElement.getRectangle(index);
            GlossElement glossElement = new GlossElement(actionHandler, 
                    lastEntry, bottomSelRectangle, bottomSelRectangle, elements);
            if (wordWise.getContext().containsElement(glossElement))
	        {
	            // the element is found in the context,
	            // so don't show the gloss card
	            return;
	        }

            // The dialog model ties together the word-wise instance, the gloss model and the
            // element, and the cards read senses from it.
            GlossDialogModel dialogModel = new GlossDialogModel(wordWise,
                                                                glossController.getModel(),
                                                                glossElement);
            // The action given to the card clears the reader's selection when it runs.
            smartCard = new GlossSmartCard(dialogModel, readerSdk, new AbstractAction() {
                public void actionPerformed(final ActionEvent ev)
                {
                    readerSdk.getController().getSelectionController().clearSelection(true);
                }
            });

            // show the card
            String cardName = glossElement.isLowConfidence() ? "LowConfidenceCard" :
                               "FullInfoCard";
            // add vocab list entry
            if (wordWise.getContext().isVocabLookupEnabled())
            {
            // The lookup records the dialog model's current sense, and it is added before the card
            // is shown.
            LanguageLayerUtil.addVocabLookup(wordWise.getContext(), glossElement,
                                                        dialogModel.getCurrentSense());
            }
            // Low-confidence elements get the low confidence card and all other elements get the
            // full info card, with the same name passed for both arguments.
            smartCard.showCard(cardName, cardName);
        }
    }
    }

    /**
     * Checks that the selection spans at most MAX_WORDS words.
     */
    private boolean isShortSelection() 
    {
        BookNavigator navigator = readerSdk.getBookNavigator();
        Book book = readerSdk.getBook();
        
        Element topSelElement = navigator.getSelectionStartElement();
        Element bottomSelElement = navigator.getSelectionEndElement();

        
        // A selection that starts and ends in the same element counts as short without any words
        // being counted.
        if (topSelElement.getStart().equals( bottomSelElement.getStart() )) 
        {
            return true;
        }
        
        // Words are read from the book starting at the selection start and matched, in order,
        // against the front of the trimmed selected text.
        WordIterator wordIterator = readerSdk.getBook().getWordIterator(topSelElement.getStartPosition());
        String remainingSelection = book.getText(topSelElement.getStartPosition(), bottomSelElement.getEndPosition()).trim();
        
        int wordCount = 0;
        while (wordIterator.hasNext()) 
        {
            String wordFromBook = wordIterator.nextWord().text;
            // The count is checked before the word just read is matched; for example, five matched
            // words bring the count to 5, and the next read then returns false.
            if ((wordCount) > MAX_WORDS) 
            {
                wordIterator.close();
                return false;
        }
            // The loop stops at the first book word that does not start the rest of the selection,
            // such as the word after the selection's end.
            if (remainingSelection.startsWith(wordFromBook)) 
        {
                // Dropping the matched word and the whitespace after it lets the next book word be
                // compared against the new front.
                remainingSelection = remainingSelection.substring(wordFromBook.length(), remainingSelection.length()).trim();
                wordCount++;
        }
            else 
        {
                break;
        }
        }
        // The iterator is closed on both the early return and this normal exit.
        wordIterator.close();

        // Four or fewer matched words count as a short selection.
        if (wordCount <= MAX_WORDS) 
        {
        	return true;
    }
        return false;
    	
    }
    
    /*
     * Checks whether the given entry can be displayed in a card,
     * logs a reason if not
     */
    private boolean isEntryDisplayable(final GlossSidecarEntry glossEntry)
    {
    	// A missing entry is rejected without writing a log line.
    	if (glossEntry == null)
    	{
    	    return false;
    	}

    	// Hidden glosses are logged at info level only when info logging is on, while the later
    	// rejections are logged at warn or error level unconditionally.
    	if (!wordWise.isVisible())
        {
            if (Log.isInfoEnabled())
            {
        	LOG.info(CARD_LOG_MESSAGE, new String[]{ "Gloss Hidden",
        					   Integer.toString(glossEntry.getSenseId()) ,
        					   Integer.toString(glossEntry.getStart().getOffset()) }, null);
            }

            return false;
        }

        // Unresolved entries are shown only when low confidence support is turned on.
        if (glossEntry.isUnresolved() && !wordWise.isLowConfidenceEnabled())
        {

            LOG.warn(CARD_LOG_MESSAGE, new String[]{ "LowConfidenceDisabled",
            		  Integer.toString(glossEntry.getSenseId()),
		              Integer.toString(glossEntry.getStart().getOffset()) }, null);

            return false;
        }

        // missing definition
        if (StringUtil.isEmpty(glossEntry.getGloss()))
        {
            LOG.error(CARD_LOG_MESSAGE, new String[]{ "Missing_Short_Def",
            		  Integer.toString(glossEntry.getSenseId()),
            		  Integer.toString(glossEntry.getStart().getOffset()) }, null);
            return false;
        }

        // Checked last, so an entry that is both consumed and missing its definition is logged as
        // missing its definition.
        if (glossEntry.isConsumed())
        {
            LOG.warn(CARD_LOG_MESSAGE, new String[]{"Suppressed", Integer.toString(glossEntry.getSenseId()),
                                                 Integer.toString(glossEntry.getStart().getOffset())}, null);
            return false;
        }

        return true;
    }

    @Override
    public SelectionDialogCard getCard()
    {
        // Null until an update has built a card for the current selection.
        return smartCard;
    }


    public SelectionDialogCard getSelectionCard()
    {
        return getCard();
    }
}
