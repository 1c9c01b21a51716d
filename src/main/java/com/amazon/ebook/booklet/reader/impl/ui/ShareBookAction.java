/*
 * Gives the reader chrome an action that shares the open book through the reader sharing service.
 * isEnabled allows it only for a book whose metadata has a valid ASIN and one of five content
 * types, and only when the service permits sharing. actionPerformed records a tap metric, asks the
 * service to share from the reader-chrome entry point, then marks the chrome share feature as
 * used. styleShareButton fills a button's icons, text, font and accessibility data from the reader
 * resource bundle. The service is looked up from the SDK on each call, not stored.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.plugin.jit.JITTPermanentState;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.readersharing.service.ReaderSharingService;
import com.amazon.ebook.readersharing.service.ReaderSharingUtil;
import com.amazon.ebook.readersharing.service.ShareEntryPointEnum;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.kindle.agui.util.AccessibleInterface;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.apps.util.ScreenReaderUtils;
import com.amazon.kindle.fastmetrics.FastMetricsUtils;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.Icon;

public class ShareBookAction extends ReaderAction {

    private static final Log LOG                          = Log.getLogger("ShareBookAction");

    private static final String resourceBundleName = "com.amazon.ebook.booklet.reader.resources.ReaderResources";

    protected final ReaderSDK   readerSdk;
    protected final int         priority;

    /**
     * isEnabled matches the book's type against these codes with Arrays.asList(...).contains, so
     * the match is exact and case-sensitive.
     */
    private static final String[] supportedCdeTypes = { "EBOK", "MAGZ", "NWPR", "FEED", "EBSP" };

    public ShareBookAction(final ReaderSDK readerSdk, final String name, final int priority) {
        super(name);
        this.readerSdk = readerSdk;
        this.priority = priority;
        putValue("lab126TestID",
            "Share_Book_Action");
        // This call comes after the putValue above, so a subclass that overrides applyTestId
        // writes its own id over that one.
        applyTestId();
    }

    @Override
    public boolean isEnabled() {
        final ReaderSharingService service = getSharingService();
        final Book book = readerSdk.getCurrentBook();
        final BookMetadata bookMetadata = book.getMetadata();
        // && short-circuits, so getASIN and getCdeType are reached only when the metadata is
        // non-null, and the service is asked only about a book of a supported type.
        return super.isEnabled()
            && bookMetadata != null
            && ReaderSharingUtil.isValidAsin(bookMetadata.getASIN())
            && Arrays.asList(supportedCdeTypes).contains(bookMetadata.getCdeType())
            && service.isSharingEnabled() && service.canShare(book);
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        // Fast metrics 
        FastMetricsUtils.recordMetric("tapShare","Reader","Tap","null");
        final Profiler profiler = new Profiler("perfScenario ShareBookAction", LOG);
        final ReaderSharingService service = getSharingService();
        // Sharing with no service or no open book is treated as an error and fails with an
        // unchecked exception, not a silent no-op.
        if (service == null) {
            throw new RuntimeException("Sharing service not available.");
        }

        final Book book = readerSdk.getCurrentBook();

        if (book == null) {
            throw new RuntimeException("No book is opened. Share cannot be completed");
        }
        service.share(book, null, ShareEntryPointEnum.READER_CHROME);
        // This runs only after share returns normally; if share throws, the feature flag is not
        // set and the profiler is not dumped.
        trackShareFeatureUsed();
        profiler.dump();
    }

    /**
     * Records that the share feature was used.
     */
    protected void trackShareFeatureUsed() {
        final JITTPermanentState jittPermanentState = JITTPermanentState.getInstance();
        jittPermanentState.setFeatureUsed("isChromeShareFeatureUsed", true);
    }

    protected ReaderSharingService getSharingService() {
        return (ReaderSharingService) readerSdk.getService(ReaderSharingService.class);
    }

    public int getType() {
        return 2;
    }

    @Override
    public int getPriority() {
        // ToolbarActionIterator splits this into a tens group and an index; for example, the
        // factory's 3010 gives 3010 % 10 = 0 as the index and 3010 as the group.
        return priority;
    }

    public void styleShareButton(final AbstractButton btn) {
        // The icons and the font come from getObject and are cast, so a missing key throws
        // MissingResourceException and a value of the wrong type throws ClassCastException.
        final ResourceBundle bundle = ResourceBundle.getBundle(resourceBundleName);
        btn.setPressedIcon((Icon) bundle.getObject("sharing.dialog.button.icon.xor"));
        btn.setDisabledIcon((Icon) bundle.getObject("sharing.dialog.button.icon.disabled"));
        btn.setText(bundle.getString("sharing.button.text"));
        btn.setFont((Font) bundle.getObject("sharing.button.font"));
        /*
         * Mark the Share button as not ASR supported unless voice is
         * supported for it.
         */
        if (!ScreenReaderUtils.isVoiceSupported("share")) {
            AccessibleUtils.addAccessDataEntry(btn, "isASRSupported", AccessibleInterface.PROPERTY_VALUE_FALSE);
        }
        ReaderAccessibilityUtils.setAccessibilityProperties(btn, Boolean.TRUE, "button",
            bundle.getString("sharing.dialog.button.aria.label"), ReaderAccessibilityUtils.DEFAULT_ACTION_MAP);

    }
    
    protected void applyTestId() {
        putValue("lab126TestID",
                "Share_Book_Action");
    }
}
