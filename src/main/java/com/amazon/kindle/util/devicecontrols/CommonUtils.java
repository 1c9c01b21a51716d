/*
 * Offers two device debugging helpers: one reports whether a marker file exists on the filesystem,
 * the other asks the KAF process over LIPC to dump all thread stacks.
 */
package com.amazon.kindle.util.devicecontrols;

import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.kindle.util.lipc.LipcTarget;

import java.io.File;

/**
 * Common utility methods.
 */
public class CommonUtils {

    private static final Log LOG = Log.ue("CommonUtils");

    private static final String PRE_GMC_FLAG_PATH = "/PRE_GM_DEBUGGING_FEATURES_ENABLED__REMOVE_AT_GMC";

    public  static final String KAF_LIPC_TARGET = "com.torvolor.kaf";

    public static boolean isPreGMC() {
        // Only the file's existence is checked; its contents are never read.
        return new File(PRE_GMC_FLAG_PATH).exists();
    }

    /**
     * Send a lipc call to kaf to dump all the thread stacks. lipc-set-prop -e -v \
     * com.torvolor.kaf callInspector dumpAllThreads
     */
    public static void dumpThreads() {
        // The target is looked up from the default LIPC source on every call and is not cached.
        LipcTarget kafTarget = LipcService.getInstance().getDefaultSource().getTarget(KAF_LIPC_TARGET);
        try {
            kafTarget.setProperty("callInspector", "dumpAllThreads");
        } catch (LipcException ex) {
            // The failure is logged and swallowed, so callers get no signal that no dump was
            // produced.
            LOG.error("Exception in generating the thread dump " + ex.getMessage());
        }
    }
}
