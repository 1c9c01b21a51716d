/*
 * Shows a one-time notice about a cancelled purchase when a book is shown. handleShownBook loads
 * the book's stored purchase state and, for CANCEL_FAILED or CANCEL_SUCCEEDED, queues
 * showUnbuyDialog on the AWT event thread with the booklet name seen at that moment. The queued
 * task checks that the same booklet and book are still current, shows a confirmation dialog whose
 * message embeds a host built from dynamic config, and then saves either the same cancel state or
 * CANCELLED_USER_NOTIFIED. A missing state or any other state shows nothing.
 */
package com.amazon.ebook.booklet.reader.plugin.buyfromcontent.ui;

import com.amazon.agui.swing.ConfirmationDialog;
import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.PurchaseState;
import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.PurchaseStateDataStoreAdapter;
import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.PurchaseStateEnum;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.service.DynamicConfigService;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.EventQueue;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * When a book is shown, tells the user the result of a cancelled purchase
 * and records that the user has been notified.
 */
public class UnbuyDialogHandler implements ShownBookHandler<Book> {
	
	private static final String websiteUrlKey = "url.website";
	private static final String mykPath = "/myk";
	private static final String httpsPrefix = "https://";
    private final ReaderSDK readerSdk;

	public UnbuyDialogHandler(final ReaderSDK configuration) {
		this.readerSdk = configuration;
	}
	
	public void handleShownBook(final Book book) {
		//Cross check buy from content state
		final PurchaseState purchaseState = new PurchaseStateDataStoreAdapter(book).load();
		if (purchaseState != null) {	
			// The booklet name is captured now so the deferred task can tell whether the user has
			// since moved to another booklet.
			final String bookletName = ((BookletContext) this.readerSdk.getContext()).getName();
			if (purchaseState.getState() == PurchaseStateEnum.CANCEL_FAILED) {
				showCancelFailedDialog(readerSdk, book, bookletName);
			} else if (purchaseState.getState() == PurchaseStateEnum.CANCEL_SUCCEEDED) {
				showCancelSucceededDialog(readerSdk, book, bookletName);
			}
		}
	}

	@Override
	public int getPriority() {
		return 100;
	}

	@Override
	public long getTimeout() {
		return 0L;
	}

	public static void showCancelSucceededDialog(final ReaderSDK configuration, final Book book, final String bookletName) {
		// The dialog runs later on the AWT event thread, so this method returns at once.
		EventQueue.invokeLater(new Runnable() {
					
			@Override
			public void run() {	
				showUnbuyDialog(configuration, book, bookletName, true);
			}
		});
	}
	
	public static void showCancelFailedDialog(final ReaderSDK configuration, final Book book, final String bookletName) {
		EventQueue.invokeLater(new Runnable() {
					
			@Override
			public void run() {
				showUnbuyDialog(configuration, book, bookletName, false);
				
			}
		});
	}
	
	private static void showUnbuyDialog(final ReaderSDK configuration, final Book book, final String bookletName, boolean isCancelSuccess) {
		final PurchaseStateDataStoreAdapter purchaseStateDataStoreAdapter = new PurchaseStateDataStoreAdapter(book);
		// Loaded inside the deferred task, so the prior state passed to save is the one stored
		// when the dialog actually runs.
		PurchaseState initialState = purchaseStateDataStoreAdapter.load();
		
		final BookletContext bookletContext = (BookletContext) configuration.getContext();
		// The prompt is skipped when there is no context, the booklet name has changed, or the
		// current book no longer matches by CDE key; skipping counts as a backoff.
		final boolean skipPrompt = bookletContext == null || !bookletContext.getName().equals(bookletName) || !isSameBook(configuration.getCurrentBook(), book);
		boolean backoff = skipPrompt;
	
		if (!skipPrompt) {
			String dialogMessage = null;
			String dialogTitle = null;
			
            final ResourceBundle rsc = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.buyfromcontent.resources.UnbuyDialogResources");
            if (isCancelSuccess) {
            	dialogTitle = rsc.getString("unbuy.dialog.cancel.succeeded.title");
    			dialogMessage = rsc.getString("unbuy.dialog.cancel.succeeded.message");
            } else {
            	dialogTitle = rsc.getString("unbuy.dialog.cancel.failed.title");
    			dialogMessage = rsc.getString("unbuy.dialog.cancel.failed.message");
            }
      
			// The resource message's placeholder receives the host built by buildMykHost.
			dialogMessage = MessageFormat.format(dialogMessage, buildMykHost());

			final int dialogResponse = ConfirmationDialog.showDialog(bookletContext.getName(), dialogMessage, dialogTitle, 0);
			
			// Any response other than 0 keeps the state, so the dialog is shown again later
			backoff = dialogResponse != 0;
		}
		final PurchaseState validatedState;		
		// On backoff the cancel state is written back unchanged, so the dialog is offered again on
		// a later book show.
		if (backoff) {
			if (isCancelSuccess)
				validatedState = new PurchaseState(PurchaseStateEnum.CANCEL_SUCCEEDED);
			else
				validatedState = new PurchaseState(PurchaseStateEnum.CANCEL_FAILED);
			
			new PurchaseStateDataStoreAdapter(book).save(initialState, validatedState);
		} else {
			validatedState = new PurchaseState(PurchaseStateEnum.CANCELLED_USER_NOTIFIED);
			//The user has been notified, so update state to "user notified" so the user doesn't get pestered
			new PurchaseStateDataStoreAdapter(book).save(initialState, validatedState);	
		}
	}
	
	private static String buildMykHost() {
        final SystemServices systemServices = Framework.getService(SystemServices.class);
        final DynamicConfigService dynamicConfigService = systemServices.getDynamicConfigService();

        return new StringBuffer(dynamicConfigService.getDynamicConfigValue(websiteUrlKey))
            .append(mykPath)
            .substring(httpsPrefix.length());
	}
	
    /**
     * A null book, null metadata or null CDE key on either side returns false, which makes
     * showUnbuyDialog skip the prompt.
     */
    private static boolean isSameBook(final Book first, final Book second) {
        if (first == null || second == null) {
            return false;
        }

        final BookMetadata aBookMeta = first.getMetadata();
        final BookMetadata bBookMeta = second.getMetadata();

        if (aBookMeta == null || bBookMeta == null) {
            return false;
        }

        final String a_key = aBookMeta.getCdeKey();
        final String b_key = bBookMeta.getCdeKey();

        if (a_key == null || b_key == null) {
            return false;
        }

        return a_key.equals(b_key);
    }

	@Override
	public void onShownBook(final IBook book) {
		// The cast throws ClassCastException if the shown book is not a Book.
		handleShownBook((Book) book);
	}
}
