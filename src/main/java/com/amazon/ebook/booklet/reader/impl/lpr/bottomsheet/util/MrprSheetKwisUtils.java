package com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.util;

import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.metrics.MrprSheetMetrics;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.log.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Static helpers that read KWIS treatments once and cache them. The cache holds until clearCache()
 * is called, so later changes to a treatment are not seen before then.
 */
public class MrprSheetKwisUtils {

    private static final Log LOG = Log.uf("MrprSheetKwisUtils");

    /*
     * New MRPR Dialog KWIS
     *
     * This KWIS selects the MRPR bottom sheet variant: the old dialog (C), a progress bar (T1) or an image sheet (T2).
     */
    private static final String NEW_MRPR_EXPERIMENT_NAME = "NewMRPRDialogExperiment";
    private static final String NEW_MRPR_EXPERIMENT_ID = "NEW_MRPR_DIALOG_EXPERIMENT_283642";
    private static final String NEW_MRPR_CONTROL_TREATMENT = "C";
    /**
     * This is the timeout passed to every synchronous KWIS lookup below, so a lookup can wait up
     * to 300 ms.
     */
    private static final long KWIS_TIMEOUT_MS = 300;

    public static final String TREATMENT_PROGRESS_BAR = "T1";
    public static final String TREATMENT_IMAGE = "T2";

    /*
     * Page Flip revamp KWIS
     *
     * This KWIS controls whether the revised Page flip  is enabled.
     */
    private static final String PAGE_FLIP_REVAMP_EXPERIMENT_NAME = "PageFlipViewDialogRevamp";
    private static final String PAGE_FLIP_REVAMP_EXPERIMENT_ID = "PAGE_FLIP_VIEW_REVAMP_267001";
    private static final String PAGE_FLIP_REVAMP_TREATMENT_T1 = "T1";
    private static final String PAGE_FLIP_REVAMP_CONTROL_TREATMENT = "C";

    /*
     * BOTTOM SHEET PAGE PIN REVAMP KWIS
     *
     * This KWIS controls whether the new page pin is enabled.
     * It is only checked when MRPR phase 2 is enabled.
     */
    private static final String BEV_PAGE_PIN_EXPERIMENT_NAME = "BirdsEyeViewPagePinRevamp";
    private static final String BEV_PAGE_PIN_EXPERIMENT_ID = "BEV_PAGE_PIN_REVAMP_278452";
    private static final String BEV_PAGE_PIN_TREATMENT_T1 = "T1";
    private static final String BEV_PAGE_PIN_CONTROL_TREATMENT = "C";

    /**
     * This maps a treatment to the label sent to MrprSheetMetrics. A treatment not in the map is
     * reported as the empty string.
     */
    private static final Map<String, String> TREATMENT_LABELS = new HashMap<String, String>() {{
        put(NEW_MRPR_CONTROL_TREATMENT, "dialog");
        put(TREATMENT_PROGRESS_BAR, "progressbar");
        put(TREATMENT_IMAGE, "image");
    }};

    /*
     * Caches the KWIS values until clearCache() is called
     */
    private static Boolean cachedPhase1Enabled = null;
    /**
     * A null value means the treatment has not been fetched yet. The boxed types are used so that
     * a fetched false can be told apart from "not fetched".
     */
    private static Boolean cachedPhase2Enabled = null;
    private static Boolean cachedBevPagePinsEnabled = null;
    private static String cachedRecentBottomSheetTreatment = null;

    private MrprSheetKwisUtils() {
    }

    /**
     * Register extra KWIS identifiers to be used in background KWIS loading.
     */
    public static void registerKwisExtraIdentifiers() {
        ReaderUtils.registerKWISExtraIdentifier(NEW_MRPR_EXPERIMENT_NAME);
        ReaderUtils.registerKWISExtraIdentifier(PAGE_FLIP_REVAMP_EXPERIMENT_NAME);
        ReaderUtils.registerKWISExtraIdentifier(BEV_PAGE_PIN_EXPERIMENT_NAME);
    }

    /**
     * Load the kwis treatments in the background.
     */
    public static void loadKwisTreatments() {
        if(Log.beF()) {
            LOG.debug("Loading mrpr kwis treatments in background");
        }

        ReaderUtils.loadBootupTreatment(NEW_MRPR_EXPERIMENT_NAME, NEW_MRPR_EXPERIMENT_ID);
        ReaderUtils.loadBootupTreatment(PAGE_FLIP_REVAMP_EXPERIMENT_NAME, PAGE_FLIP_REVAMP_EXPERIMENT_ID);
        ReaderUtils.loadBootupTreatment(BEV_PAGE_PIN_EXPERIMENT_NAME, BEV_PAGE_PIN_EXPERIMENT_ID);
    }

    /**
     * Returns whether the page flip revamp (MRPR phase 2) is enabled.
     */
    public static boolean isMrprPhase2Enabled() {
        // Only the first call hits KWIS. Later calls return the cached value until clearCache().
        if (cachedPhase2Enabled != null) {
            if (Log.beF()) {
                LOG.debug("isMrprPhase2Enabled - Returning cached treatment " + cachedPhase2Enabled);
            }
            return cachedPhase2Enabled;
        }

        cachedPhase2Enabled = ReaderUtils.isFeatureOnInKWIS(PAGE_FLIP_REVAMP_EXPERIMENT_NAME, PAGE_FLIP_REVAMP_EXPERIMENT_ID,
                PAGE_FLIP_REVAMP_CONTROL_TREATMENT, PAGE_FLIP_REVAMP_TREATMENT_T1, KWIS_TIMEOUT_MS);

        if (Log.beF()) {
            LOG.debug("isMrprPhase2Enabled - Returning newly fetched treatment " + cachedPhase2Enabled);
        }

        return cachedPhase2Enabled;
    }

    /**
     * Returns whether new mrpr dialog experience or the old experience should be shown.
     * @return true if new dialog is enabled.
     */
    public static boolean isMrprSheetEnabled() {
        // Every treatment other than "C" counts as enabled, including any treatment outside T1 and
        // T2.
        boolean isNewDialogEnabled = !NEW_MRPR_CONTROL_TREATMENT.equals(getRecentBottomSheetTreatment());
        if (Log.beF()) {
            LOG.debug("recentBottomSheetTreatment : " + cachedRecentBottomSheetTreatment + " isMrprSheetEnabled : " + isNewDialogEnabled);
        }
        return isNewDialogEnabled;
    }

    /**
     * Returns whether BEVPagePins are enabled or not.
     */
    public static boolean isNewBevPagePinsEnabled() {
        // new page pins require MRPR phase 2
        if (!isMrprPhase2Enabled()) {
            return false;
        }

        if (cachedBevPagePinsEnabled != null) {
            if (Log.beF()) {
                LOG.debug("isNewBEVPagePinsEnabled Returning cached treatment " + cachedBevPagePinsEnabled);
            }
            return cachedBevPagePinsEnabled;
        }

        cachedBevPagePinsEnabled = ReaderUtils.isFeatureOnInKWIS(BEV_PAGE_PIN_EXPERIMENT_NAME, BEV_PAGE_PIN_EXPERIMENT_ID,
                BEV_PAGE_PIN_CONTROL_TREATMENT, BEV_PAGE_PIN_TREATMENT_T1, KWIS_TIMEOUT_MS);

        if (Log.beF()) {
            LOG.debug("isNewBEVPagePinsEnabled Returning newly fetched treatment " + cachedBevPagePinsEnabled);
        }

        return cachedBevPagePinsEnabled;
    }

    /**
     * Returns the treatment for the mrpr bottom sheet feature.
     */
    public static String getRecentBottomSheetTreatment() {
        if (cachedRecentBottomSheetTreatment != null) {
            if (Log.beF()) {
                LOG.debug("recentBottomSheetTreatment Returning cached treatment " + cachedRecentBottomSheetTreatment );
            }
            return cachedRecentBottomSheetTreatment ;
        }

        // The control treatment "C" is passed as the fallback. The metrics label is set only on a
        // fresh fetch, so it is reported once per cache lifetime.
        cachedRecentBottomSheetTreatment = ReaderUtils.getKWISTreatment(NEW_MRPR_EXPERIMENT_NAME, NEW_MRPR_EXPERIMENT_ID,
                NEW_MRPR_CONTROL_TREATMENT, KWIS_TIMEOUT_MS);
        MrprSheetMetrics.setSessionTag(TREATMENT_LABELS.getOrDefault(cachedRecentBottomSheetTreatment, ""));

        if (Log.beF()) {
            LOG.debug("recentBottomSheetTreatment Returning newly fetched treatment " + cachedRecentBottomSheetTreatment);
        }

        return cachedRecentBottomSheetTreatment;
    }

    /**
     * This also resets the metrics label to empty, so the next treatment fetch reports it again.
     */
    public static void clearCache() {
        cachedPhase1Enabled = null;
        cachedPhase2Enabled = null;
        cachedBevPagePinsEnabled = null;
        cachedRecentBottomSheetTreatment = null;
        MrprSheetMetrics.setSessionTag("");
    }

    public static void initialize() { loadKwisTreatments(); }
    public static void initializeMetrics() { registerKwisExtraIdentifiers(); }
    public static boolean isEnabled() { return isMrprSheetEnabled(); }
    public static boolean isSheetEnabled() { return isMrprSheetEnabled(); }
    /** The new history buttons come with the new MRPR dialog (phase 1). */
    public static boolean isNewHistoryButtonsEnabled() { return isMrprSheetEnabled(); }
}
