package com.amazon.ebook.highlightmenu.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.amazon.ebook.booklet.reader.sdk.ReaderPermanentState;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.kindle.booklet.TestHost;
import com.amazon.kindle.social.HighLightMenuService;
import com.amazon.kindle.util.osgi.ServiceUtilities;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.osgi.framework.BundleContext;

/**
 * The highlight-menu service starts in the OSGi framework with the runtime's services registered
 * (the device is registered to an account), and keeps the setting in the reader's permanent state.
 */
public class HighLightMenuServiceImplTest {

    private org.osgi.framework.launch.Framework osgi;
    private BundleContext context;
    private File folder;

    @Before
    public void start() throws Exception {
        // The temp file is only a way to get a unique name. It is deleted and recreated as a
        // folder.
        folder = File.createTempFile("readerstate", "");
        folder.delete();
        folder.mkdirs();
        // The permanent state points at this fresh folder, so the flag checked below starts unset.
        ReaderPermanentState.initialize(folder.getPath());
        osgi = TestHost.startOsgi(new File(folder, "osgi"));
        context = osgi.getBundleContext();
    }

    @After
    public void stop() throws Exception {
        TestHost.stopOsgi(osgi);
    }

    @Test
    public void settingIsKeptInThePermanentState() throws Exception {
        new HighLightMenuServiceImpl().start(context);
        HighLightMenuService service = (HighLightMenuService) ServiceUtilities.getService(context, HighLightMenuService.class);

        // On a fresh state the menu starts enabled.
        assertTrue(service.isHighlightMenuEnabled());
        assertTrue(ReaderUtils.isHighlightMenuAvailable());
        // The reader's Aa settings (OnAaSettingChanged "highlightMenu") set it this way.
        service.setFeatureEnabled(Boolean.FALSE);
        assertFalse(service.isHighlightMenuEnabled());
        // The reader asks through ReaderUtils: no menu, a new highlight is made with feedback only.
        assertFalse(ReaderUtils.isHighlightMenuAvailable());
        assertTrue(ReaderUtils.isQuickHighlightFeedbackEnabled());
        // Kept under the active profile's key (the stand-in household's profile id is empty).
        assertFalse(ReaderPermanentState.getInstance().getFlag(".highlightsMenu.preferences", true));
    }
}
