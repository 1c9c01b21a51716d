package com.amazon.ebook.booklet.reader.plugin.corrections.reader;

import com.amazon.ebook.booklet.reader.plugin.corrections.ui.CorrectionsDialog;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogActionProvider;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.log.Log;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

/**
 * Provides the corrections action for the selection dialog.
 * Before building the action it checks if the feature should be available or not.
 * Depending on the conditions the action is hidden, disabled or enabled.
 */
public class CorrectionsSelectionProvider implements SelectionDialogActionProvider {

   /**
    * Supplies the corrections action to the selection dialog as hidden, disabled or enabled,
    * depending on UiConfigRules.
    */
   private static final Log        LOG                  = Log.uf( "CorrectionsSelectionProvider" );

   /**
    * One shared empty list is returned whenever the action is hidden; callers must not add to it.
    */
   private static final List       EMPTY_ACTIONS        = new ArrayList( 0 );

   private static final String     ACTION_TEST_ID       = "CorrectionsAction";

   private final ReaderSDK         readerSdk;
   private final CorrectionsReaderIntegrationController integrationController;

   /**
    * Holds the list built by the last update(); getActions() returns it as is until the next
    * update or reset.
    */
   private List        actions              = EMPTY_ACTIONS;
   private int                     selectionState       = UiConfigRules.STATE_HIDDEN;

   /**
    *
    * @param readerSdk
    *           instance reference, must not be <code>null</code>
    * @param integrationController
    *           {@link CorrectionsReaderIntegrationController} instance, must not be <code>null</code>
    */
   public CorrectionsSelectionProvider( ReaderSDK readerSdk,
                                            final CorrectionsReaderIntegrationController integrationController ) {
      this.readerSdk   = readerSdk;
      this.integrationController = integrationController;
   }

   /**
    * Back to the initial state, with the action hidden and the list empty.
    */
   public void reset() {
      selectionState = UiConfigRules.STATE_HIDDEN;
      actions        = EMPTY_ACTIONS;
   }

   /**
    *
    * {@inheritDoc}
    */
   public void update() {
      // The state is worked out again on every update from whatever book the SDK reports at that
      // moment.
      selectionState = UiConfigRules.stateFor( readerSdk.getCurrentBook() );

      if ( selectionState != UiConfigRules.STATE_HIDDEN ) {

         final CorrectionsAction action = new CorrectionsAction(
               CorrectionsDialog.getBundle().getString( "selection.action.name" ),
               integrationController );

         // In the disabled state the action is still listed but cannot be pressed.
         if ( selectionState == UiConfigRules.STATE_DISABLED ) {
            action.setEnabled( false );
         }

         // A new list is made on every update, so a list handed out earlier is never changed
         // later.
         actions = new ArrayList( 1 );
         actions.add( action );
      } else {
         actions = EMPTY_ACTIONS;
      }

      if ( Log.beF() ) {
         LOG.debug( "Current selection button state: " + selectionState );
      }
   }

   /**
    *
    * {@inheritDoc}
    */
   public List getActions() {
      return actions;
   }

   /**
    * Selection-dialog entry that records an "Open" metric and opens the corrections dialog.
    */
   public static class CorrectionsAction extends ReaderAction {

      private static final int                                   PRIORITY = 1500;
      private final CorrectionsReaderIntegrationController integrationController;

      /**
       * Action construction method.
       * @param localizedName
       *           localized button name to be set as an action name, must not <code>null</code> or empty string
       * @param integrationController
       *           instance reference, must not be <code>null</code>
       */
      public CorrectionsAction( final String localizedName,
            final CorrectionsReaderIntegrationController integrationController ) {
         super( localizedName );

         this.integrationController = integrationController;

         // Fixed ID so automation can find the button whatever the localized label is.
         putValue( "lab126TestID", ACTION_TEST_ID ); // for QA automation
         putValue( "accessibility_property",
               AccessibilityData.getDefault() );
      }

      /**
       * 
       * {@inheritDoc}
       */
      public void actionPerformed( final ActionEvent e ) {
         DeviceMetricsCapture.a( "Corrections", "Selection", "Open", null, false );
         integrationController.openDialog();
      }

      /**
       *
       * {@inheritDoc}
       */
      public int getPriority() {
         return PRIORITY;
      }

      /**
       * This is a general action to be performed when corrections option is selected
       * 
       * {@inheritDoc}
       */
      public int getType() {
         // Fixed action type value that the dialog uses; ErrorTypeAction uses the same value.
         return 2;
      }
   }
}
