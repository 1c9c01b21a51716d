/*
 * Implements the reader's sharing service: once ReaderSDK is available it registers itself, builds
 * the metrics manager, restore command, history adapter, settings handler and limits data factory,
 * and looks up dynamic configuration. Eligibility checks gate sharing by UX flavor, registration,
 * child profile, book type and the list of sharing apps. cq builds that list from the
 * SocialSharingAppEnum values, filtered by fixed exclusions, the email and Goodreads switches, and
 * per-app target and marketplace lists from dynamic config. A share request first checks word
 * limits on any shared text, then hands CommunicationUtils.a a handler whose fW callback builds a
 * ShareDialogController on the Swing thread; restoreShare follows the same path but resumes the
 * dialog instead. Most methods read fields set in dependenciesSatisfied, so it must run before
 * them.
 */
package com.amazon.ebook.readersharing.serviceimpl;

import com.amazon.agui.swing.ReaderConfirmationDialog;
import com.amazon.ebook.booklet.reader.history.HistoryAdapter;
import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.utils.factory.CatalogEntryFactory;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.service.DynamicConfigService;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.readersharing.SharedContentValidator.SharedContentInputValidator;
import com.amazon.ebook.readersharing.control.ShareDialogController;
import com.amazon.ebook.readersharing.limits.SharingLimitsDataFactory;
import com.amazon.ebook.readersharing.limits.SharingLimitsManager;
import com.amazon.ebook.readersharing.limits.SharingLimitsManagerFactory;
import com.amazon.ebook.readersharing.metrics.SharingPerfMetricsManagerImpl;
import com.amazon.ebook.readersharing.service.ReaderSharingService;
import com.amazon.ebook.readersharing.service.ReaderSharingUtil;
import com.amazon.ebook.readersharing.service.ShareEntryPointEnum;
import com.amazon.ebook.readersharing.service.SharedContentTypeKey;
import com.amazon.ebook.readersharing.service.SharedText;
import com.amazon.ebook.readersharing.service.SharingPerfMetricsManager;
import com.amazon.ebook.readersharing.service.SocialSharingAppEnum;
import com.amazon.ebook.readersharing.sharesettings.ShareSettingsHandler;
import com.amazon.ebook.readersharing.utils.GoodreadsSharingUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.apps.util.CommunicationUtils;
import com.amazon.kindle.apps.util.DemoUtils;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.apps.util.MetadataUtils;
import com.amazon.kindle.apps.util.wireless.EnsureConnectionHandler;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.flavor.UXFlavorService;
import com.amazon.kindle.flavor.UXFlavorService.UXFlavor;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.util.osgi.AbstractSimpleService;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.stream.Collectors;

import javax.swing.SwingUtilities;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * Serves both as the OSGi BundleActivator and as the registered ReaderSharingService; the two
 * flags declared at the end hold the outcome of the last isSharingAllowed call for aWF.
 */
public class ReaderSharingServiceImpl extends AbstractSimpleService implements ReaderSharingService, BundleActivator {

    /**
     * Key to access the resources bundle.
     */
    protected static final String SHARING_RESOURCES_BUNDLE = "com.amazon.ebook.readersharing.dialog.resources.SharingResources";

    /** Error logging */
    private static final Log LOG = Log.uf(ReaderSharingServiceImpl.class.getSimpleName());

    /**
     * Structured log template with one Asin field, filled with the book's ASIN when fW starts a
     * share in the main share flow.
     */
    private static final LogMessage SHARE_INIT_START_MESSAGE = new LogMessage("ShareInitStart", new String[] { "Asin" });

    /**
     * Dynamic config key whose comma-separated value lists COR values for which aVK turns email
     * sharing off; a missing value disables nothing by itself.
     */
    private static final String CORS_UNSUPPORTED_KEY = "social.sharing.backlink.email.unsupported.cors";
    /**
     * Prefixes for per-app keys: the enum name is appended, so an app X reads
     * social.sharing.enabled.marketplace.X and social.sharing.enabled.target.X, each a
     * comma-separated list.
     */
    private static final String MARKETPLACE_KEY_PREFIX = "social.sharing.enabled.marketplace.";
    private static final String TARGET_KEY_PREFIX = "social.sharing.enabled.target.";
    private static final char SEPARATOR = ',';
    /**
     * Apps that cq drops whatever the configuration says; the set is built with an anonymous
     * HashSet subclass and wrapped read-only, so later code cannot add to it.
     */
    private static final Set<SocialSharingAppEnum> EXCLUDED_APPS =
            Collections.unmodifiableSet(new HashSet<SocialSharingAppEnum>() {{
                add(SocialSharingAppEnum.fdk);
                add(SocialSharingAppEnum.fdf);
                add(SocialSharingAppEnum.fdg);
                add(SocialSharingAppEnum.fdi);
            }});

    private DynamicConfigService dynamicConfigService;
    /**
     * GUID of the clippings document; isShareable rejects it before the app list is even computed.
     */
    private static final String MY_CLIPPINGS_GUID = "My Clippings:FFFFFFFF";
    private ShareSettingsHandler shareSettingsHandler;

    /**
     * Built around restoreShareDialogCommand in dependenciesSatisfied and handed to every
     * ShareDialogController this service creates.
     */
    private HistoryAdapter historyAdapter = null;
    private RestoreShareDialogCommand restoreShareDialogCommand;
    private ReaderSDK readerSDK;
    private SharingPerfMetricsManager perfMetricsManager;
    protected DemoUtils demoUtils;
    
    /**
     * Registered with the ReaderSDK registry in dependenciesSatisfied and unregistered in stop, so
     * the two must stay paired.
     */
    protected SharingLimitsDataFactory sharingLimitsDataFactory;

    /* (non-Javadoc)
     * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
     */
    @Override
    public void stop(BundleContext context) throws Exception {
        // Needs readerSDK and sharingLimitsDataFactory, which are set only in
        // dependenciesSatisfied.
        super.stop(context);
        readerSDK.getRegistry().unregister(sharingLimitsDataFactory);
    }

    @SuppressWarnings("rawtypes")
    protected Class[] getDependencies() {
        return new Class[] { ReaderSDK.class };
    }

    protected void dependenciesSatisfied() {
        registerAs(ReaderSharingService.class);

        readerSDK = Framework.getService(ReaderSDK.class);
        // restoreShareDialogCommand must exist before the HistoryAdapter that receives it, and
        // perfMetricsManager before ShareSettingsHandler; the limits factory is registered with
        // the SDK registry only after it is built.
        perfMetricsManager = new SharingPerfMetricsManagerImpl(readerSDK);
        restoreShareDialogCommand = new RestoreShareDialogCommand(readerSDK, this);
        historyAdapter = new HistoryAdapter(readerSDK, restoreShareDialogCommand);
        shareSettingsHandler = new ShareSettingsHandler(perfMetricsManager);
        demoUtils = new DemoUtils();
        sharingLimitsDataFactory = new SharingLimitsDataFactory();
        
        readerSDK.getRegistry().register(sharingLimitsDataFactory);

        historyAdapter.unregister();

        final SystemServices systemServices = Framework.getService(SystemServices.class);
        dynamicConfigService = systemServices.getDynamicConfigService();
    }

    /**
     * The reader version file path.
     */
    private static final String VERSION_FILE_PATH = "/etc/reader_version.txt";
    /**
     * The app version formatter.
     */
    private static final MessageFormat VERSION_FORMAT = new MessageFormat("Version: {0}");

    /**
     * The cached app's version.
     */
    private static String cachedAppVersion;

    /**
     * Returns cachedAppVersion unless StringUtils.pU is true for it; otherwise reads
     * VERSION_FILE_PATH, splits it on newlines and parses only the first line with VERSION_FORMAT,
     * so a first line of Version: abc yields and caches abc. The cache is static, so all instances
     * share it. Each failure path returns null without touching the cache, so the file is read
     * again on the next call.
     */
    @Override
    public String aVI() {
        if (!StringUtils.pU(cachedAppVersion)) { // NOPMD - AvoidDeeplyNestedIfStmts
            return cachedAppVersion;
        }
        final String versionText = FileUtils.readFile(VERSION_FILE_PATH);
        // A null read leaves lines null, which the check below treats like an empty split.
        final String lines[] = versionText != null ? StringUtil.split(versionText, '\n') : null;
        if (lines == null || lines.length == 0) { // NOPMD - AvoidDeeplyNestedIfStmts
            LOG.error("Cannot retrieve application version");
            return null;
        } else {
            final Object[] parsedText;
            try {
                parsedText = VERSION_FORMAT.parse(lines[0]);
            } catch (final ParseException e) {
                LOG.error("Cannot parse the version file" + e);
                return null;
            }
            // VERSION_FORMAT has one placeholder, so any other field count is rejected, and unlike
            // the other failures this one is not logged.
            if (parsedText == null || parsedText.length != 1) {
                return null;
            } else {
                cachedAppVersion = parsedText[0].toString();
                return cachedAppVersion;
            }
        }
    }

    /**
     * False for flavor ihG whatever the entry; otherwise a non-null entry passes when any of
     * MetadataUtils.C, K or M accepts it, tried in that order with short-circuiting.
     */
    public boolean canShareCatalogEntry(final CatalogEntry entry) {
        UXFlavor uxFlavor = getUXFlavor();
        if (uxFlavor == UXFlavor.ihG) {
            return false;
        }

        return entry != null && (MetadataUtils.C(entry) || MetadataUtils.K(entry) || MetadataUtils.M(entry));
    }

    @Override
    public SharingPerfMetricsManager aVJ() {
        return perfMetricsManager;
    }

    /**
     * Device-level gate: true only when the flavor is not ihG, the registration service reports
     * registered, the profile is not a child profile and demoUtils.bqV is false. Unlike
     * isShareable it looks at no book and no app list.
     */
    public boolean isSharingEnabled() {
        UXFlavor uxFlavor = getUXFlavor();
        if (uxFlavor == UXFlavor.ihG) {
            return false;
        }

        final boolean isRegistered = getRegistrationService().isRegistered();

        return isRegistered && !isChildProfile() && !demoUtils.bqV();
    }

    /**
     * Is this book shareable.
     *
     * @param book
     *            the book.
     * @return true if this book is shareable, otherwise false.
     */
    public boolean isShareable(final Book book) {
        // Checks run in order and stop at the first failure: flavor, null book or metadata, type 3
        // with a clipping limit of 0, the clippings GUID, then the app list. Reaching
        // isSharingAllowed rebuilds the list through cq, which reads dynamic config and
        // registration data, and also updates both cached flags.
        UXFlavor uxFlavor = getUXFlavor();
        if (uxFlavor == UXFlavor.ihG) {
            return false;
        }

        if (book == null || book.getMetadata() == null) {
            return false;
        }

        if (3 == book.getType() && book.getMetadata().getClippingLimit() == 0) {
            return false;
        }

        if (MY_CLIPPINGS_GUID.equals(book.getMetadata().getGUID())) {
            return false;
        }

        // Sharing availability depends on the book, so it is determined for each book.
        if (!isSharingAllowed(book)) {
            return false;
        }

        // For EBOK and sample books, also check that the ASIN is shareable.
        final String cdeType = book.getMetadata().getCdeType();
        // Other CDE types, including a null one, skip the ASIN and catalog checks and are
        // shareable once the earlier steps pass.
        if ("EBOK".equals(cdeType) || "EBSP".equals(cdeType)) {
            return ReaderSharingUtil.isValidAsin(book.getMetadata().getASIN()) && CatalogEntryFactory.hasCatalogEntry(book);
        }

        return true;
    }

    protected boolean isChildProfile() {
        return ProfileManager.atS().isChildProfile();
    }

    /**
     * Get the marketplace id of the registered account.
     * 
     * @return the marketplace id of current device.
     */
    protected String getMarketplace() {
        // A missing registration service is an IllegalStateException, which cq passes on to its
        // callers; a null cZM result yields a null marketplace instead.
        final AmazonRegistrationService arService = getRegistrationService();
        if (arService == null) {
            throw new IllegalStateException("Amazon Registration Service cannot be null.");
        }
        return arService.cZM() != null ? arService.cZM().getMarketplace() : null;
    }

    /**
     * Get the AmazonRegistrationService instance.
     * 
     * @return the AmazonRegistrationService instance.
     */
    protected AmazonRegistrationService getRegistrationService() {
        return (AmazonRegistrationService) readerSDK.getService(AmazonRegistrationService.class);
    }

    /**
     * Get the UXFlavor from the UXFlavorService.
     *
     * @return the UXFlavor.
     */
    protected UXFlavor getUXFlavor() {
        final UXFlavorService uxFlavorService = (UXFlavorService) readerSDK.getService(UXFlavorService.class);
        // Default flavor when the service is unavailable
        if (uxFlavorService == null) {
            return UXFlavorService.UXFlavor.ihF;
        }
        return uxFlavorService.getUXFlavor();
    }

    /**
     * Shares from whichever booklet is active; with none, the request ends after a warning and the
     * caller gets no error. getActiveBooklet is called twice, and the cast applies only to the
     * second result.
     */
    public void a(final Book book, final Map sharedContent, final ShareEntryPointEnum entryPoint) {
        // The active booklet may be null
        final Booklet booklet = null == readerSDK.getActiveBooklet() ? null : (Booklet) readerSDK.getActiveBooklet();
        if (booklet == null) {
            LOG.warning("No active booklet. Cannot share the book");
            return;
        }

        a(booklet, book, sharedContent, entryPoint);
    }

    public void a(final Booklet booklet, final BookMetadata book,
            final Map sharedContent) {
        // No entry point is given in this flow, so use the default one
        final ShareEntryPointEnum entryPoint = ShareEntryPointEnum.fcf;

        a(booklet, book.nI(), sharedContent, entryPoint);
    }

    /**
     * Main share flow. A null book or metadata is an IllegalArgumentException; the name from
     * booklet.aPI() is passed to the limit dialog, and the limit check runs before
     * CommunicationUtils.a, so an over-limit share never reaches it.
     */
    public void a(final Booklet booklet, final Book bookParam, final Map sharedContent,
            final ShareEntryPointEnum entryPoint) {
        final Book book = bookParam;
        if (book == null || book.getMetadata() == null) {
            throw new IllegalArgumentException("Book and BookMetadata cannot be null while sharing the book.");
        }
        
        // Check Limits
        final String appName = booklet.aPI().getName();
        SharingLimitsManager limitManager;
        // An IllegalStateException here means enforceLimits has already shown its dialog, so the
        // share ends quietly; a null result only means there was no SharedText to limit.
        try {
            limitManager = enforceSharingLimits(book, sharedContent, appName);
        } catch (IllegalStateException e) {
            return;
        }

        CommunicationUtils.a(booklet, true, new EnsureConnectionHandler() {
            // Read once when the handler is created, so both callbacks see the metadata as it was
            // at request time.
            final BookMetadata bookMetadata = book.getMetadata();

            @Override
            public void Ww() {
                // Posts the reader view refresh to the Swing event thread instead of running it
                // inside the callback.
                SwingUtilities.invokeLater(new Runnable() {

                    @Override
                    public void run() {
                        readerSDK.getReaderUI().refreshReaderView(true);
                    }
                });
            }

            @Override
            public void fW() {
                // The dialog is built and shown on the Swing event thread, using the
                // sharedContent, booklet, entryPoint and limitManager captured when the share
                // began.
                SwingUtilities.invokeLater(new Runnable() {

                    @Override
                    public void run() {
                        LOG.logDebug(SHARE_INIT_START_MESSAGE, new String[] { bookMetadata.getASIN() },
                                "Initiate sharing");

                        if (sharedContent == null) {
                            LOG.info("sharedContents is null");
                        } else {
                            // Keys must be SharedContentTypeKey here, as each is cast while
                            // iterating; the loop does nothing beyond the debug lines guarded by
                            // Log.beF.
                            final Iterator<SharedContentTypeKey> sItr = sharedContent.keySet().iterator();
                            if (Log.beF()) {
                                LOG.debug("sharedContents:");
                            }
                            while (sItr.hasNext()) {
                                final SharedContentTypeKey key = sItr.next();
                                final Object value = sharedContent.get(key);
                                if (Log.beF()) {
                                    LOG.debug("  key: " + key.toString() + ", value: " + (value == null ? "(null)" : value.toString()));
                                }
                            }
                        }

                        // Validation runs after logging and before the controller is built, on the
                        // same map, even when it is null.
                        final SharedContentInputValidator sceInputValidaotr = new SharedContentInputValidator();
                        sceInputValidaotr.validate(sharedContent);

                        // limitManager is null when no SharedText was under fcV; the controller
                        // receives it as is.
                        ShareDialogController shareDlgCtr = new ShareDialogController(
                                readerSDK, booklet, bookMetadata, sharedContent, historyAdapter,
                                restoreShareDialogCommand, shareSettingsHandler, entryPoint, limitManager);
                        shareDlgCtr.showMenuDialog();
                    }
                });

            }
        });
    }

    /**
     * Only the SharedText under fcV is limited: a null map, or one holding just a SharedNote under
     * fcU, returns null without showing anything. The value must be a SharedText, since it is cast
     * before the null check.
     */
    private SharingLimitsManager enforceSharingLimits(final Book book, final Map<SharedContentTypeKey, Object> sharedContent, final String appName) {
        if (sharedContent == null) {
            return null;
        }
        
        final SharedText text = (SharedText) sharedContent.get(SharedContentTypeKey.fcV);
        return text == null ? null : enforceLimits(book, text, appName);
    }
    
    private SharingLimitsManager enforceLimits(final Book book, final SharedText sharedText, final String appName) {
        
        // A new manager is built by SharingLimitsManagerFactory.a from the book and text on every
        // check; when the limits pass, this same manager goes on to the dialog controller.
        final SharingLimitsManager limitManager = SharingLimitsManagerFactory.a(book, sharedText);
        final boolean individualLimitExceeded = limitManager.isOverWordLimit();
        final boolean totalLimitExceeded = limitManager.isOverRemainingLimit();

        if (individualLimitExceeded || totalLimitExceeded) {
            final ResourceBundle resources = ResourceBundle.getBundle(SHARING_RESOURCES_BUNDLE);
            final String title, message;
            // The individual limit takes precedence: if both are exceeded, only the individual
            // title and message are shown. Both strings are keys into SHARING_RESOURCES_BUNDLE,
            // and getString throws MissingResourceException for an absent key.
            if (individualLimitExceeded) {
                title = "share.error.dialog.limit.individual.title";
                message = "share.error.dialog.limit.individual.message";
            } else {
                title = "share.error.dialog.limit.total.title";
                message = "share.error.dialog.limit.total.message";
            }

            ReaderConfirmationDialog.showDialog(appName,
                    resources.getString(message),
                    resources.getString(title),
                    4);

            // Thrown once the dialog call returns; both callers catch it and stop, which is how an
            // over-limit share is aborted.
            throw new IllegalStateException("Sharing limits exceeded");
        }
        
        return limitManager;
    }

    /**
     * Resumes a share restored from history with the same limit check and connection step as the
     * main flow, but fW calls postShareDialog and skips the logging and validation. Book metadata
     * is read inside the posted task, so it reflects the book at that moment, not when the restore
     * began.
     */
    void restoreShare(final Booklet booklet, final Book book, final Map sharedContent,
                      final ShareEntryPointEnum entryPoint) {
        // Check Limits
        final String appName = booklet.aPI().getName();
        
        SharingLimitsManager limitManager;
        try {
            limitManager = enforceSharingLimits(book, sharedContent, appName);
        } catch (IllegalStateException e) {
            return;
        }
        CommunicationUtils.a(booklet, true, new EnsureConnectionHandler() {

            @Override
            public void Ww() {
                SwingUtilities.invokeLater(new Runnable() {

                    @Override
                    public void run() {
                        readerSDK.getReaderUI().refreshReaderView(true);
                    }
                });
            }

            @Override
            public void fW() {
                SwingUtilities.invokeLater(new Runnable() {

                    @Override
                    public void run() {
                        ShareDialogController shareDlgCtr = new ShareDialogController(readerSDK, booklet,
                                book.getMetadata(), sharedContent, historyAdapter,
                                restoreShareDialogCommand, shareSettingsHandler, entryPoint, limitManager);
                        shareDlgCtr.postShareDialog();
                    }
                });

            }
        });
    }

    /**
     * Returns false when cZM() is null, after a warning. If StringUtil.vI accepts currentCor,
     * email is off only when it matches an entry of the CORS_UNSUPPORTED_KEY list: with a list
     * AA,BB, COR BB gives false and COR CC gives true, and a null list disables nothing. Otherwise
     * email is off only for the marketplace ATVPDKIKX0DER and on for every other one.
     */
    public boolean aVK() {
        final AmazonRegistrationService arService = getRegistrationService();
        if (arService.cZM() == null) {
            LOG.warning("Could not get registered account. Disabling email sharing");
            return false;
        }

        final String[] corList = ReaderSharingUtil.splitDynamicConfig(CORS_UNSUPPORTED_KEY, SEPARATOR);
        final String currentCor = arService.cZM().cZE();

        if (StringUtil.vI(currentCor)) { // NOPMD Avoid deep nested if statements
            for (int i = 0; corList != null && i < corList.length; i++) {
                if (currentCor.equals(corList[i])) {// Disable email sharing for corList
                    if (Log.beF()) {
                        LOG.debug("Disabling email sharing. Current COR - " + currentCor);
                    }
                    return false;
                }
            }
        } else if ("ATVPDKIKX0DER".equals(getMarketplace())) {
            // Without a COR, email sharing is disabled for this marketplace
            if (Log.beF()) {
                LOG.debug("Could not find COR. Disabling email sharing for pfm - ATVPDKIKX0DER");
            }
            return false;
        }
        if (Log.beF()) {
            LOG.debug("Enabling email sharing. Current COR - " + currentCor);
        }
        return true;
    }

    /**
     * Opt-in per app: a missing or empty list disables the app everywhere. Example:
     * social.sharing.enabled.marketplace.X set to M1,M2 enables X for marketplace M2 but not for
     * M3.
     */
    private boolean isMarketplaceEnabled(String sharingApp, String currentMarketplace) {
        String key = MARKETPLACE_KEY_PREFIX + sharingApp;
        String[] marketplaces = ReaderSharingUtil.splitDynamicConfig(key, SEPARATOR);
        if (marketplaces == null || marketplaces.length <= 0) {
            return false;
        }
        Set<String> set = new HashSet<String>(Arrays.asList(marketplaces));
        return set.contains(currentMarketplace);
    }

    /**
     * With no metadata every app passes. With no configured list the default allows samples and
     * EBOK books; otherwise the CDE type must be listed, so a list EBOK,EBSP accepts an EBSP book
     * and rejects any other type.
     */
    private boolean isTargetEnabled(String sharingApp, BookMetadata metaData) {
        if (metaData == null)
            return true;

        String currentTarget = metaData.getCdeType();
        String key = TARGET_KEY_PREFIX + sharingApp;
        String[] targets = ReaderSharingUtil.splitDynamicConfig(key, SEPARATOR);
        if (targets == null || targets.length <= 0) {
            LOG.debug("No dynconfig was found for key " + key + "; using defaults");
            return metaData.isSample() || "EBOK".equals(currentTarget);
        }
        Set<String> set = new HashSet<String>(Arrays.asList(targets));
        return set.contains(currentTarget);
    }

    /**
     * Builds the list in SocialSharingAppEnum declaration order. The email and Goodreads switches
     * are read once per call, and the filter's conditions short-circuit left to right, so dynamic
     * config lookups run only for apps that survive the exclusion and switch checks.
     * getMarketplace runs first, so a missing registration service throws before any filtering.
     */
    @Override
    public List<SocialSharingAppEnum> cq(Book book) {
        String currentMarketplace = getMarketplace();
        BookMetadata metaData = book != null ? book.getMetadata() : null;

        boolean goodreadsEnabled = GoodreadsSharingUtils.isGoodreadsSharingEnabled();
        boolean isEmailEnabled = aVK();

        return Arrays.stream(SocialSharingAppEnum.values())
            .filter(socialSharingApp ->
                !EXCLUDED_APPS.contains(socialSharingApp) &&
                !(socialSharingApp.equals(SocialSharingAppEnum.fde) && !isEmailEnabled) &&
                !(socialSharingApp.equals(SocialSharingAppEnum.fdj) && !goodreadsEnabled) &&
                isTargetEnabled(socialSharingApp.name(), metaData) &&
                isMarketplaceEnabled(socialSharingApp.name(), currentMarketplace)
            ).collect(Collectors.toList());
    }
    
    /**
     * Recomputes availability and marks it as checked.
     */
    public boolean isSharingAllowed(final Book book) {
        // An empty list from cq makes sharing unavailable; setSharingEnabled(true) records that a
        // check ran, not whether it passed.
        sharingAvailable = cq(book).size() > 0;
        setSharingEnabled(true);
        return sharingAvailable;
    }
    
    /**
     * Sets only sharingChecked, the flag aWF returns; sharingAvailable is written by
     * isSharingAllowed alone.
     */
    public void setSharingEnabled(boolean checked) {
        sharingChecked = checked;
    }
    
    public boolean aWF() {
        return sharingChecked;
    }
    
    // The service interface's readable names, paired with the members above by signature.

    /** Sharing is supported on this device when it is enabled (the same device-level check). */
    public boolean isSharingSupported() { return isSharingEnabled(); }

    /**
     * getPerfMetricsManager, getSharingApps and the three share methods below forward unchanged to
     * aVJ, cq and the a overloads.
     */
    public SharingPerfMetricsManager getPerfMetricsManager() { return aVJ(); }

    public List<SocialSharingAppEnum> getSharingApps(final Book book) { return cq(book); }

    public void shareBook(final Book book, final Map sharedSelection, final ShareEntryPointEnum entryPoint) {
        a(book, sharedSelection, entryPoint);
    }

    public void shareBookFromBooklet(final Booklet booklet, final Book book, final Map sharedSelection, final ShareEntryPointEnum entryPoint) {
        a(booklet, book, sharedSelection, entryPoint);
    }

    public void shareBookMetadata(final Booklet booklet, final BookMetadata bookmeta, final Map sharedSelection) {
        a(booklet, bookmeta, sharedSelection);
    }

    /** The service keeps no shared-content url of its own (shares go through the server callers). */
    public String getShareUrl() { return null; }

    /**
     * Both flags default to false, so nothing is cached until isSharingAllowed() runs.
     */
    private boolean sharingChecked, sharingAvailable;


}
