/*
 * Supplies the Wikipedia card for the selection dialog. It keeps at most one card paired with its
 * activation adapter; update recomputes the button state through UiConfigRules, building a card
 * when the state is non-zero and clearing it at zero. getSelectionCard builds lazily and returns
 * null when the state is 0, akb triggers the card's UI, and reset clears state and card.
 */
package com.amazon.ebook.booklet.reader.plugin.wikipedia.reader;

import com.amazon.ebook.booklet.reader.plugin.wikipedia.ui.WikipediaCard;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.SearchReferenceCardProvider;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogCard;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogCardProvider;
import com.amazon.ebook.booklet.reader.ui.selectiondialog.SelectionDialogActivationAdapter;
import com.amazon.ebook.util.log.Log;

public class WikipediaSelectionProvider
  implements SearchReferenceCardProvider, SelectionDialogCardProvider, SelectionDialogActivationAdapter.SelectionDialogCardActivationListener
{
  private static final Log LOG =
    Log.rP("WikipediaSelectionProvider");

  private final ReaderSDK sdk;
  private int buttonState = 0;
  private WikipediaCard card = null;

  private SelectionDialogActivationAdapter activationAdapter = null;

  public WikipediaSelectionProvider(ReaderSDK sdk, WikipediaReaderIntegrationController wikiReaderController) {
    this.sdk = sdk;
  }

  public void reset() {
    this.buttonState = 0;

    clearCard();
  }

  private void clearCard() {
    if (Log.aTE()) {
      LOG.debug("Clearing existing card");
    }

    // setUpCard always creates card and adapter together, so a non-null card means there is an
    // adapter to dispose.
    if (this.card != null) {
      this.activationAdapter.dispose();
      this.activationAdapter = null;

      this.card.akC();
      this.card = null;
    }
  }

  private void setUpCard() {
    if (Log.aTE()) {
      LOG.debug("Setting up new card");
    }

    // The card keeps the state it was built with; update does not rebuild an existing card, so a
    // change from 3 to 1 leaves it at 3 until it is cleared.
    this.card = new WikipediaCard(this.sdk, this.buttonState);

    this.activationAdapter = new SelectionDialogActivationAdapter(this.card, this);
  }

  private void triggerCard() {
    if (Log.aTE()) {
      LOG.debug("Triggering existing card");
    }

    if (this.card != null)
      this.card.triggerUI();
  }

  public void update() {
    this.buttonState = UiConfigRules.getButtonState(this.sdk);
    if (this.buttonState != 0) {
      if (this.card == null)
        setUpCard();
    }
    else {
      clearCard();
    }

    if (Log.aTE())
      LOG.debug("Current selection button state: " + this.buttonState);
  }

  public SelectionDialogCard getSelectionCard() {
    // An existing card is returned without rechecking the state.
    if (this.card == null) {
      update();
    }

    return this.card;
  }

  public void akb()
  {
    triggerCard();
  }

  public void akc()
  {
    // The card is cleared here, so the next getSelectionCard call builds a fresh one from the current state.
    clearCard();
  }
}
