package com.amazon.ebook.ttsreader.utils;

import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.utils.ChromeFooterExpansionTreatmentProvider;
import com.amazon.ebook.booklet.reader.utils.factory.CatalogEntryFactory;
import com.amazon.ebook.ttsreader.model.TTSReaderModel;
import com.amazon.ebook.ttsreader.player.TTSReaderPlayerState;
import com.amazon.ebook.ttsreaderservice.interfaces.TTSReaderService;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LString;
import com.amazon.ebook.util.text.LookupMatcher;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogItem;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.device.BTService;
import com.amazon.kindle.device.BluetoothConnection;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.restricted.runtime.Framework;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Optional;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * Utils class to provide common useful methods in TTSReader MP.
 */
public class TTSReaderUtils {
    private static final Log LOG = Log.uf(TTSReaderUtils.class.getSimpleName());

    private static final String CHINESE_HANS_TAG = "zh-Hans";
    private static final String CHINESE_HANT_TAG = "zh-Hant";
    private static final String UNDETERMINED_LANGUAGE_TAG = "und";

    /**
     * Compared against the matched language tag; only plain Chinese and the Simplified tag count
     * as supported, so a book matched to zh-Hant is not.
     */
    private static final Set SUPPORTED_LANGUAGES = new HashSet<String>(2)
    {{
        add(Locale.CHINESE.getLanguage());
        add(CHINESE_HANS_TAG);
    }};

    /**
     * Maps a book's language to the closest of these tags; unmatched languages map to "und", which
     * is never in the supported set.
     */
    private static final LookupMatcher LANGUAGE_MATCHER = new LookupMatcher("zh,zh-Hans,zh-Hant");
    static {
        LANGUAGE_MATCHER.setRoot(UNDETERMINED_LANGUAGE_TAG);
    }
    private static final String PUBLISHER_WHITELIST_BUNDLE = "com.amazon.ebook.ttsreader.utils.PublisherWhiteListResources";
    private static final String PUBLISHER_WHITELIST_KEY = "publisher.whitelist.list";

    public static boolean isTTSSupported(IBook book) { return isTtsSupportedBook(book); }

    /**
     * To check whether the book is a YJ ebook and its language is in the supported list. For now it only
     * supports Chinese.
     */
    public static boolean isTtsSupportedBook(IBook book) {
        if (book == null) {
            return false;
        }

        // Only YJ books can be read aloud; other types are rejected before their metadata is
        // looked at.
        if (book.getBookType() != IBook.BookType.YJ) {
            return false;
        }

        if (book.getMetadata() == null) {
            return false;
        }

        // Also excludes samples and books for which ny() is true.
        return Optional.of(book.getMetadata())
            .map(metadata -> metadata.getLanguage(true))
            .map(LANGUAGE_MATCHER::vC)
            .map(SUPPORTED_LANGUAGES::contains)
            .orElse(false)
            && !book.getMetadata().ny()
            && !book.getMetadata().isSample();
    }

    public static boolean isTTSAllowed(IBook book) { return isTtsEligible(book); }

    /**
     * To check whether the book is tts eligible or not by checking the publisher name to see
     * whether it is in the white list or not
     * For T1 experiment, we only white list some of the publisher to limit the TTS audience
     * For T2 experiment, the catalog entry must also have origin type 0
     */
    public static boolean isTtsEligible(IBook book) {
        boolean isTTSEligible = false;

        if (book == null) {
            return false;
        }

        if (book.getMetadata() == null || !(book.getMetadata() instanceof BookMetadata)) {
            return false;
        }

        // Any treatment other than T1 or T2, including the control and null, leaves the book
        // ineligible.
        String treatmentName = TTSKwis.getInstance().getTreatment();
        BookMetadata metaData = (BookMetadata)book.getMetadata();

        if (TTSKwis.TREATMENT_T1.equals(treatmentName)) {
            final CatalogEntry catalogEntry = getCatalogEntry(metaData);
            if (catalogEntry instanceof CatalogItem) {
                final String publisher = Optional.ofNullable(((CatalogItem) catalogEntry).getPublisher())
                    .map(LString::toString)
                    .orElse("");
                isTTSEligible = TTSReaderUtils.isPublisherWhitelisted(publisher);
            }
        } else if (TTSKwis.TREATMENT_T2.equals(treatmentName)) {
            final CatalogEntry catalogEntry = getCatalogEntry(metaData);
            if (catalogEntry instanceof CatalogItem) {
                final String publisher = Optional.ofNullable(((CatalogItem) catalogEntry).getPublisher())
                    .map(LString::toString)
                    .orElse("");
                isTTSEligible = TTSReaderUtils.isPublisherWhitelisted(publisher);
            }
            // Under T2 the origin type must be 0 as well; a missing catalog entry makes the book
            // ineligible.
            isTTSEligible &= Optional.ofNullable(catalogEntry)
                .map(e -> e.getOriginType() == 0)
                .orElse(false);
        }

        return isTTSEligible;
    }

    /**
     * Look up the catalog entry of the book
     *
     * @param metaData used for retrieving catalogEntry
     * @return the catalog entry of the book
     */
    private static CatalogEntry getCatalogEntry(BookMetadata metaData) {
        final CatalogService catalogService = Framework.getService(CatalogService.class);
        return CatalogEntryFactory.a(catalogService, metaData.getCdeKey(), metaData.getCdeType(), null, true);
    }

    /**
     * Check if the publisher name is present in the resources list.
     *
     * @param publisher publisher of the book
     * @return if publisher is whitelisted or not
     * Return true if the publisher is an empty string.
     */
    private static boolean isPublisherWhitelisted(final String publisher) {
        // A book with no publisher name counts as whitelisted, so an absent publisher never blocks
        // eligibility.
        if (StringUtil.pU(publisher)) {
            return true;
        }

        final String[] publisherList = ResourceBundle.getBundle(PUBLISHER_WHITELIST_BUNDLE).getStringArray(PUBLISHER_WHITELIST_KEY);
        // The publisher is passed through StringUtil.vP before the exact match against the list.
        return Arrays.asList(publisherList).contains(StringUtil.trimToNull(publisher));
    }

    /**
     * If it is variant TTS enabled
     *
     * @return Boolean
     */
    public static boolean isChromeFooterTtsEnabled() {
        if (ChromeFooterExpansionTreatmentProvider.getInstance().isEnabled()) { //Chrome Footer is enabled
            final String variant = TTSKwis.getInstance().getTreatment();
            return (TTSKwis.TREATMENT_T1.equals(variant) || TTSKwis.TREATMENT_T2.equals(variant));
        }
        return false;
    }

    /**
     * If it is device TTS enabled
     *
     * @return Boolean
     */
    public static boolean isDeviceSupported() {
        return com.amazon.kindle.util.TTSReaderUtils.isTTSReaderSupportedDevice();
    }

    /**
     * If it is PFM TTS enabled
     *
     * @return Boolean
     */
    public static boolean isPfmSupported() {
        return com.amazon.kindle.util.TTSReaderUtils.isTTSReaderSupportedPFM();
    }

    public static boolean isTTSEnabled() { return isTtsAvailable(); }

    /**
     * If it is TTSReaderMP functionality available.
     *
     * @return Boolean
     */
    public static boolean isTtsAvailable() {
        // Checked in this order and stops at the first false, so later checks only run when the
        // earlier ones pass.
        return isDeviceSupported() // TTS supported on the device
            && isChromeFooterTtsEnabled() // Chrome footer enabled w/ TTS variant
            && isPfmSupported(); // PFM with TTS supported
    }

    public static boolean isPlaying() { return isPlaybackActive(); }

    /**
     * Check if playback of tts book is ongoing
     *
     * @return is playback active or not
     */
    public static boolean isPlaybackActive() {
        TTSReaderService ttsReaderService = Framework.getService(TTSReaderService.class);
        TTSReaderPlayerState playerState = ttsReaderService.getPlayerState();
        TTSReaderModel model = ttsReaderService.getModel();
        // Transferring or ready counts as active only while the model's baZ() holds a value; every
        // other state is inactive.
        switch (playerState) {
            case PLAYING:
                return true;
            case TRANSFERRING:
            case READY:
                return model.getSynthesisBlock() != null;
            default:
                return false;
        }
    }

    /**
     * To check if device is connected to bluetooth head phones
     *
     * @return is Bluetooth connected or not
     */
    public static boolean isBluetoothConnected() {
        BTService btService = Framework.getService(BTService.class);
        // Connected only when the service reports bLS() and the active connection has a non-empty
        // address; a failure reading the connection is logged and counts as not connected.
        if (btService != null && btService.bLS()) {
            String currentConnectedAddress = null;
            try {
                BluetoothConnection btConnection = btService.bLV();
                if (btConnection != null) {
                    currentConnectedAddress = btConnection.lI();
                }
            } catch (Exception e) {
                LOG.error("BTService.getActiveConnection", e);
            }
            return !StringUtil.pU(currentConnectedAddress);
        }
        return false;
    }
}
