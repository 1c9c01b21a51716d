/*
 * Builds the two Author Profiles lifecycle objects, the reader integration controller and the
 * sidecar download listener, and runs their setUp and tearDown together. e creates both objects,
 * gives the listener the same controller instance, and sets them up in list order. tG tears them
 * down in that same order and then drops them. The nested ReaderPluginLifecycle interface is the
 * contract both objects implement.
 */
package com.amazon.ebook.booklet.reader.plugin.ap;

import com.amazon.ebook.booklet.reader.plugin.ap.reader.AuthorProfilesReaderIntegrationController;
import com.amazon.ebook.booklet.reader.plugin.ap.sidecar.AuthorProfilesSidecarArrivedListener;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;

import java.util.ArrayList;

/**
 * Main entry point for Author Profiles Plugin
 */
public class AuthorProfilesPluginController extends ReaderPlugin {
    private static final String LOG_TAG = "AuthorProfiles";

    public static final String PLUGIN_NAME = "AuthorProfiles";

    /**
     * Raw list whose entries are cast to ReaderPluginLifecycle when used; the initial capacity of
     * 2 matches the two objects e adds.
     */
    private final ArrayList lifecycles = new ArrayList(2);

    private AuthorProfilesReaderIntegrationController readerIntegration;

    @Override
    protected void e(ReaderSDK sdk) {
        // Kept in a field as well as in the list, so getReaderIntegration can return it and the
        // listener can be handed this same instance.
        readerIntegration = new AuthorProfilesReaderIntegrationController(sdk);
        lifecycles.add(readerIntegration);

        lifecycles.add(new AuthorProfilesSidecarArrivedListener(sdk, readerIntegration));

        // setUp runs in insertion order, so the controller registers before the listener that
        // calls its revalidateUi.
        for (int i = 0; i < lifecycles.size(); i++) {
            ((ReaderPluginLifecycle)lifecycles.get(i)).setUp();
        }
    }

    @Override
    protected void tG() {
        for (int i = 0; i < lifecycles.size(); i++) {
            ((ReaderPluginLifecycle)lifecycles.get(i)).tearDown();
        }
        // Clearing the list and nulling the field makes getReaderIntegration return null
        // afterwards, and a later call to e starts with an empty list instead of setting objects
        // up twice.
        lifecycles.clear();
        readerIntegration = null;
    }

    @Override
    protected void a(ReaderContentSDK sdk) throws BookException {
        // Nothing to do
    }

    @Override
    protected void tF() {
        // Nothing to do
    }

    @Override
    public String getName() {
        return PLUGIN_NAME;
    }

    public AuthorProfilesReaderIntegrationController getReaderIntegration() {
        return readerIntegration;
    }


    ///////////////////
    // Inner Classes //
    ///////////////////

    public interface ReaderPluginLifecycle {
        public void setUp();

        public void tearDown();
    }
}
