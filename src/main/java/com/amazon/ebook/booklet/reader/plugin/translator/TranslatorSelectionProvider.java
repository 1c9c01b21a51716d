package com.amazon.ebook.booklet.reader.plugin.translator;

import com.amazon.ebook.booklet.reader.plugin.translator.ui.TranslatorCard;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogCard;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogCardProvider;
import com.amazon.ebook.booklet.reader.ui.selectiondialog.SelectionDialogActivationAdapter;
import com.amazon.ebook.util.log.Log;

/**
 * This is the main class which handles all of the selection provider
 * requirements.
 */
public class TranslatorSelectionProvider implements SelectionDialogCardProvider,
    SelectionDialogActivationAdapter.SelectionDialogCardActivationListener
{
  private final ReaderSDK readerSdk;

  /**
   * Holds the last value from UiConfigRules. A card takes the state current when it is created and
   * is not rebuilt while it exists.
   */
  private int selectionState = UiConfigRules.BUTTON_NONE;

  private TranslatorCard card = null;
  private SelectionDialogActivationAdapter activationAdapter = null;

  private static final Log LOG = Log.getLogger("TranslatorSelectionProvider");

  /**
   * Constructor with sole dependency, the reader SDK for creating cards later.
   */
  public TranslatorSelectionProvider(ReaderSDK readerSdk)
  {
    this.readerSdk = readerSdk;
  }

  /**
   * The entire translator needs to reset state when the book is closed.
   */
  public void reset() {
    selectionState = UiConfigRules.BUTTON_NONE;
    clearCard();
  }

  /**
   * card and activationAdapter are set and cleared together, so checking card guards both. The
   * adapter is detached before the card is destroyed.
   */
  private void clearCard() {
    if (Log.isDebugEnabled()) LOG.debug("Clearing existing translation card");
    if (card != null) {
      activationAdapter.detach();
      activationAdapter = null;
      card.destroy();
      card = null;
    }
  }

  private void createCard() {
    if (Log.isDebugEnabled()) LOG.debug("Setting up new translation card");
    card = new TranslatorCard(readerSdk, selectionState);
    activationAdapter = new SelectionDialogActivationAdapter(card, this);
  }

  private void triggerCard() {
    if (Log.isDebugEnabled()) LOG.debug("Triggering existing translation card");
    if (card != null) {
      card.triggerUI();
    }
  }

  /**
   * Invoked when selection changes. See the interface with more details.
   */
  @Override
  public void update()
  {
    // Builds the internal card when a button state applies and no card exists yet.
    selectionState = UiConfigRules.getButtonState(readerSdk);
    
    // getButtonState never returns BUTTON_NONE, so after a reset or deactivation the next update
    // always builds a new card.
    if (selectionState != UiConfigRules.BUTTON_NONE && card == null) {
      createCard();
    }

    if (Log.isDebugEnabled()) LOG.debug("Current selection button state: " + selectionState);
  }

  @Override
  public SelectionDialogCard getSelectionDialogCard()
  {
    // Null until the first update and again after deactivation or reset.
    return card;
  }

  @Override
  public void onCardActivated()
  {
    // Show the existing card when it is activated.
    triggerCard();
  }

  /**
   * Deactivation discards the card; the next update builds a new one.
   */
  @Override
  public void onCardDeactivated()
  {
    // Destroy the internal card once it has been deactivated.
    clearCard();
  }
}
