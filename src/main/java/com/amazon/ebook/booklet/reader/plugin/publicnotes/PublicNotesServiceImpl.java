/*
 * Stores the user's Public Notes on/off choice in a preferences file and reports the feature as
 * enabled only when a global reader switch also allows it. The preferences object is created, and
 * the service registered, in dependenciesSatisfied, so isEnabled and setEnabled depend on that
 * having run first. setEnabled sends the new setting as a JSON message through OdotService before
 * saving it locally.
 */
package com.amazon.ebook.booklet.reader.plugin.publicnotes;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.file.UserPreferences;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.restricted.runtime.Const;
import com.amazon.kindle.restricted.webservices.odot.DeliveryOptions;
import com.amazon.kindle.restricted.webservices.odot.InvalidOdotMessageException;
import com.amazon.kindle.restricted.webservices.odot.OdotService;
import com.amazon.kindle.social.PublicNotesService;
import com.amazon.kindle.util.osgi.AbstractSimpleService;

import java.io.File;
import java.io.UnsupportedEncodingException;

public class PublicNotesServiceImpl extends AbstractSimpleService implements PublicNotesService {

    private static final Log LOG = Log.uf("PublicNotesServiceImpl");
    private static final LogMessage ODOT_FAILED_LOG = new LogMessage("OdotFailed", null);
    private static final LogMessage ENCODING_FAILED_LOG = new LogMessage("EncodingFailed", null);
    private static final String PUBLIC_NOTES_SETTING_USAGE = "ReadingExperience.Usage.PublicNotesSetting";
    private static final String KEY = "ENABLED";
    private UserPreferences preferences;
    private final ReaderSDK sdk;

    public PublicNotesServiceImpl(ReaderSDK sdk) {
        this.sdk = sdk;
    }

    protected void dependenciesSatisfied() {
        String sharedPath =
            Const.cUT().cUt() + File.separator + "com.amazon.ebook.booklet.reader"
                    + File.separator + "publicnotes";
        this.preferences = new UserPreferences(sharedPath, "PublicNotesService");
        registerAs(PublicNotesService.class);
    }

    @Override
    public boolean isEnabled() {
        // The stored value defaults to true when the key was never written, so the feature is on
        // unless the global switch or the user turns it off.
        return ReaderUtils.isPublicNotesEnabled() && this.preferences.getBoolean(KEY, true);
    }

    public void setEnabled(boolean enabled) {
        // The message is sent only when the requested value differs from the effective state. For
        // example, with the global switch off, isEnabled is false, so setEnabled(false) sends
        // nothing, while setEnabled(true) sends true even if the stored value is already true.
        if (enabled != isEnabled()) {
            OdotService odotService = (OdotService) sdk.getService(OdotService.class);
            String message =
                    "{ \"settings\" : { \"subscribed.annotations.on\" : " + (enabled ? "true" : "false") + " } }";
            byte[] payload;
            DeliveryOptions deliveryOptions;
            try {
                payload = message.getBytes("UTF-8");
                deliveryOptions = new DeliveryOptions();
                // An encoding or send failure is only logged; the preference below is still
                // written.
                odotService.a(PUBLIC_NOTES_SETTING_USAGE, payload, deliveryOptions);
            } catch (UnsupportedEncodingException e) {
                LOG.logWarning(ENCODING_FAILED_LOG, null, null, e);
            } catch (InvalidOdotMessageException e) {
                LOG.logWarning(ODOT_FAILED_LOG, null, null, e);
            }
        }
        // Written on every call, whether or not the value changed or the message was sent.
        this.preferences.setProperty(KEY, enabled);
    }
}
