/*
 * Builds the sharing dialog for a social network, or starts the account-linking flow and returns
 * null instead. A GOODREADS resume step always takes the Goodreads path, where the grok setting
 * chooses between a progress dialog, a full dialog and linking. Other networks go to linking when
 * the Amazon settings map marks them false. Otherwise they get a Weibo-specific or a generic
 * dialog model wrapped in a SharingDialog. Callers must handle a null result, and in silent mode
 * the linking path does nothing at all.
 */
package com.amazon.ebook.readersharing.control;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.readersharing.dialog.GoodReadsProgressShareDialog;
import com.amazon.ebook.readersharing.dialog.SharingDialog;
import com.amazon.ebook.readersharing.dialog.SharingDialogModel;
import com.amazon.ebook.readersharing.dialog.SharingDialogModelGoodreads;
import com.amazon.ebook.readersharing.dialog.SharingDialogModelWeibo;
import com.amazon.ebook.readersharing.dialog.SharingProgressDialogModelGoodreads;
import com.amazon.ebook.readersharing.model.ShareDialogModel;
import com.amazon.ebook.readersharing.model.SocialNetworkResumeEnum;
import com.amazon.ebook.readersharing.service.ReaderSharingUtil;
import com.amazon.ebook.readersharing.service.ShareEntryPointEnum;
import com.amazon.ebook.readersharing.service.ShareMetadata;
import com.amazon.ebook.readersharing.serviceimpl.OOBEConnectLaunchHandler;
import com.amazon.ebook.readersharing.serviceimpl.ShareActionHandler;
import com.amazon.ebook.readersharing.serviceimpl.SharingLinkingStatusIndicator;
import com.amazon.ebook.readersharing.sharesettings.ShareSettingsHandler;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.restricted.webservices.social.SocialNetwork.SocialNetworkType;

import javax.swing.Action;
import javax.swing.SwingUtilities;

public class ShareDialogLegacyFactory {
    /**
     * resumeFrom, not socialNetworkType, selects the Goodreads branch, and that branch passes
     * SocialNetworkType.GOODREADS itself whatever type was given.
     */
    public static SharingDialog create(final ShareDialogController controller,
            final SocialNetworkType socialNetworkType, SocialNetworkResumeEnum resumeFrom,
            final ShareDialogModel shareDialogModel, final ShareSettingsHandler shareSettingsHandler,
            final ShareActionHandler shareActionHandler, final OOBEConnectLaunchHandler launchHandler,
            final ReaderSDK readerSdk, final String dialogTitle, final Action closeAction, final boolean silent,
            Booklet booklet, BookMetadata metadata, ShareEntryPointEnum shareEntryPoint) {
        if (SocialNetworkResumeEnum.GOODREADS.equals(resumeFrom)) {
            // goodreads shows the dialog right away if grok is enabled, otherwise
            // it goes through the linking step.
            return createGoodreadsDialog(controller, SocialNetworkType.GOODREADS, shareDialogModel.getShareMetadata(), shareSettingsHandler,
                    shareActionHandler, launchHandler, readerSdk, dialogTitle, closeAction, silent, booklet, metadata, shareEntryPoint);
        } else {
            // Show the linking status and launch the linking flow when the
            // social network is disabled in the settings.
            if (shareSettingsHandler.getAmazonSettings().containsKey(socialNetworkType) &&
                    !(Boolean) shareSettingsHandler.getAmazonSettings().get(socialNetworkType)) {
                // A network missing from the settings map counts as enabled; only an explicit
                // false leads to linking. The map value is unboxed, so a null value would throw.
                // The note text passed along is null when there is no shared note.
                showLinkingStatusAndLaunch(launchHandler,
                                           socialNetworkType,
                                           resumeFrom,
                                           shareDialogModel.getSharedNote() == null ? null : shareDialogModel.getSharedNote().getText(),
                                           closeAction,
                                           silent,
                                           booklet);
                // Null tells the caller that the linking flow was started and there is no dialog
                // to post.
                return null;
            }
            SharingDialogModel dialogModel;
            // Only Weibo gets its own model type; every other network uses the base model with the
            // same arguments.
            if (SocialNetworkType.WEIBO.equals(socialNetworkType)) {
                dialogModel = new SharingDialogModelWeibo(controller,
                                                          booklet,
                                                          socialNetworkType,
                                                          shareSettingsHandler,
                                                          shareDialogModel.getShareMetadata(),
                                                          launchHandler);
            }
            else {
                dialogModel = new SharingDialogModel(controller,
                                                     booklet,
                                                     socialNetworkType,
                                                     shareSettingsHandler,
                                                     shareDialogModel.getShareMetadata(),
                                                     launchHandler);

            }
            // The window title is the booklet name, while dialogTitle, the reader title from the
            // controller, is passed separately.
            final String title = booklet.getBookletContext().getName();
            return new SharingDialog(booklet, title, dialogModel, shareActionHandler, readerSdk, dialogTitle,
                                        dialogModel.getLabel(), metadata, shareEntryPoint);
        }
    }

    private static SharingDialog createGoodreadsDialog(ShareDialogController controller,
            SocialNetworkType socialNetworkType, ShareMetadata shareMetadata,
            ShareSettingsHandler shareSettingsHandler,
            final ShareActionHandler shareActionHandler, final OOBEConnectLaunchHandler launchHandler,
            final ReaderSDK readerSdk, final String dialogTitle, final Action closeAction, final boolean silent, Booklet booklet,
            BookMetadata metadata, ShareEntryPointEnum shareEntryPoint) {
        SharingDialogModel dialogModel;
        final String title = booklet.getBookletContext().getName();
        // With grok enabled a dialog is always returned. The progress dialog needs both a progress
        // share type and shareable content; failing either falls back to the full Goodreads
        // dialog.
        if (shareSettingsHandler.isGrokEnabled()) {
            // progress goodreads dialog
            if (ReaderSharingUtil.isProgressShare(shareMetadata.getShareType())
                    && shareSettingsHandler.isContentShareable(metadata)) {
                dialogModel = new SharingProgressDialogModelGoodreads(controller,
                                                                      booklet,
                                                                      socialNetworkType,
                                                                      shareSettingsHandler,
                                                                      shareMetadata,
                                                                      launchHandler);
                // Unlike SharingDialog, this dialog takes no separate window title.
                return new GoodReadsProgressShareDialog(booklet, //
                        dialogModel, shareActionHandler, readerSdk, dialogTitle, dialogModel.getLabel(), metadata, shareEntryPoint);
            } else {
                // full goodreads dialog
                dialogModel = new SharingDialogModelGoodreads(controller,
                                                              booklet,
                                                              socialNetworkType,
                                                              shareSettingsHandler,
                                                              shareMetadata,
                                                              launchHandler);
                return new SharingDialog(booklet, title, dialogModel, shareActionHandler, readerSdk, dialogTitle,
                                    dialogModel.getLabel(), metadata, shareEntryPoint);
            }
        } else {
            // grok disabled: go through the linking step
            showLinkingStatusAndLaunch(launchHandler,
                                       socialNetworkType,
                                       SocialNetworkResumeEnum.GOODREADS,
                                       shareMetadata.getSharedNote() == null ? null : shareMetadata.getSharedNote().getText(),
                                       closeAction,
                                       silent,
                                       booklet);
            // As in create, null means no dialog was built because linking is needed.
            return null;
        }
    }

    /**
     * The indicator and the saved launch both happen only when silent is false.
     */
    private static void showLinkingStatusAndLaunch(final OOBEConnectLaunchHandler launchHandler,
            final SocialNetworkType socialNetworkType,
            final SocialNetworkResumeEnum resumeFrom,
            final String selectedNote, final Action closeAction, final boolean silent, final Booklet booklet) {
        if (silent) {
            // silent mode shows no dialog at all
            return;
        }

        // The status indicator is shown on the calling thread, before the launch is queued.
        new SharingLinkingStatusIndicator(booklet).show(socialNetworkType);

        // invokeLater queues the launch to run later on the Swing event dispatch thread, not
        // inside this call. The captured values are final, so the task sees them exactly as they
        // were passed here.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                launchHandler.saveStateAndLaunch(booklet, socialNetworkType, resumeFrom, selectedNote, closeAction);
            }
        });
    }
}
