/*
 * Connects the corrections feature to the reader. It owns the selection-dialog action provider,
 * and that provider holds a back reference to this controller so its action can call openDialog.
 * setUp passes this controller and the provider to the SDK registry's a method, and tearDown
 * unregisters both. Closing a book resets the provider, and openDialog posts a new corrections
 * dialog.
 */
package com.amazon.ebook.booklet.reader.plugin.corrections.reader;

import com.amazon.ebook.booklet.reader.plugin.corrections.CorrectionsPluginController;
import com.amazon.ebook.booklet.reader.plugin.corrections.ui.CorrectionsDialog;
import com.amazon.ebook.booklet.reader.plugin.corrections.ui.ErrorTab;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;

public class CorrectionsReaderIntegrationController implements
        CorrectionsPluginController.ReaderPluginLifecycle, CloseBookHandler<Book> {

   private static final Log    LOG               = Log
         .uf( "CorrectionsReaderIntegrationController" );

   private final CorrectionsSelectionProvider selectionProvider;
   private final ReaderSDK                    readerSdk;
   private final ErrorTab                     errorTab = ErrorTab.TEXT;

   /**
    *
    * @param readerSdk
    *           instance reference, {@link ReaderSDK} should not be <code>null</code>
    */
   public CorrectionsReaderIntegrationController( ReaderSDK readerSdk ) {
      this.readerSdk = readerSdk;
      // The provider is created here but only handed to the registry in setUp, so nothing reaches
      // it before setUp runs.
      selectionProvider = new CorrectionsSelectionProvider( readerSdk, this );
   }

   /**
    * {@inheritDoc}
    */
   public void setUp() {
      readerSdk.getRegistry().a( this );
      readerSdk.getRegistry().a( selectionProvider );
   }

   /**
    * {@inheritDoc}
    */
   public void tearDown() {
      // Unregisters in the reverse of the order that setUp used.
      readerSdk.getRegistry().unregister( selectionProvider );
      readerSdk.getRegistry().unregister( this );
   }

   /**
    *
    * {@inheritDoc}
    */
   public void a( Book book, boolean readingSessionEnded ) {
      if( Log.beF() ){
         LOG.debug( "Close book called" );
      }
      // Puts the provider back to its hidden state with no actions, so no corrections action is
      // left over from the closed book.
      selectionProvider.reset();
   }

   public void openDialog() {
      if ( Log.beF() ) {
         LOG.debug( "Launching dialog" );
      }
      // Builds a fresh dialog for each request, and it always opens on the text tab because
      // errorTab is fixed to TEXT.
      new CorrectionsDialog(readerSdk, errorTab).postDialog();
   }

   public void b( IBook book, boolean readingSessionEnded ) {
      // Casts to Book before delegating, so an IBook of any other type throws ClassCastException
      // here.
      a( (Book) book, readingSessionEnded );
   }
}
