/*
 * Three named stages of the share dialog flow, from the share menu through the target dialog to a
 * committed share, which the metrics manager records per network. The fields fdb, fdc and fdd are
 * the same objects as the three stages, and the package-private constructor keeps other classes
 * outside the package from adding stages.
 */
package com.amazon.ebook.readersharing.service;

import com.amazon.ebook.util.lang.AbstractEnum;

/**
 * Holds all social share dialog stages 
 */
public class SharingUserFlowStage extends AbstractEnum {
    public static final SharingUserFlowStage SHARE_MENU_DIALOG = new SharingUserFlowStage("SHARE_MENU_DIALOG");
    public static final SharingUserFlowStage SHARE_TARGET_DIALOG = new SharingUserFlowStage("SHARE_TARGET_DIALOG");
    public static final SharingUserFlowStage SHARE_COMMITTED = new SharingUserFlowStage("SHARE_COMMITTED");

    public static final SharingUserFlowStage fdb = SHARE_MENU_DIALOG;
    public static final SharingUserFlowStage fdc = SHARE_TARGET_DIALOG;
    public static final SharingUserFlowStage fdd = SHARE_COMMITTED;

    SharingUserFlowStage(String name) {
        super(name);
    }
}
