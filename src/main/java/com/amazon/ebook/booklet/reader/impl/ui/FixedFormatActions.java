/*
 * Groups the toggle actions for fixed-layout reading settings: crop margins, refresh, dual page
 * spread, auto crop, virtual panel and animation. Each nested action starts with the book's
 * current flag from its fixed layout data as its initial selection. When performed, it flips that
 * flag and stores the new value under "selected_key". It then applies the value through the SDK
 * (animation writes it straight onto the layout data) and finally tells the font publisher about
 * the change. Whether each action is enabled is decided in its isEnabled, mostly by a device
 * capability check when ReaderUtils says one is required.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.impl.ui.font.FontReadingStreamsPublisher;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.kindle.reader.commons.interfaces.IBook;

import java.awt.event.ActionEvent;

/**
 * The collection of settings actions for fixed format content.
 *
 */
public class FixedFormatActions {

    /**
     * Private so the class is never instantiated; it only holds the nested static actions.
     */
    private FixedFormatActions() {
    }

    public static class CropMarginAction extends SettingsAction {
        public CropMarginAction(String actionKey, ReaderSDK sdk, FontReadingStreamsPublisher publisher) {
            // The current crop-margin flag from the book's fixed layout data is passed up as the
            // starting selection.
            super(actionKey, sdk, publisher, "Crop_Margin_Action", ReaderUtils.getFixedLayoutData(sdk.getCurrentBook()).isCropMarginsEnabled());
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // The new value is the inverse of the stored flag: with margins cropped (true) the
            // action applies false, and with false it applies true.
            boolean cropMargins = fixedLayoutData.isCropMarginsEnabled();
            boolean cropMarginsValue = !cropMargins;

            this.putValue("selected_key", Boolean.valueOf(cropMarginsValue));
            // Crop margins are applied through the document viewer, while refresh, dual page
            // spread, auto crop and virtual panel go through the settings manager's fixed layout
            // settings.
            sdk.getDocumentViewer().setCropMargins(cropMarginsValue);

            // The publisher is notified only after the value has been stored and applied, so
            // listeners see the new state.
            fontPublisher.publishCropMarginChanged(true);
        }

        @Override
        public boolean isEnabled() {
            // Three gates run in order: an unsupported capability (checked only when ReaderUtils
            // requires it), then a locked book layout, then global fixed-layout support; the first
            // one that fails disables the action.
            if (ReaderUtils.isCapabilityCheckRequired() && !sdk.getSettingsManager().getCapabilities(sdk.getCurrentBook()).supportsCropMargins()) {
                return false;
            }

            if (sdk.getCurrentBook().getBookInfo().hasLockedLayout()) {
                return false;
            }

            return ReaderUtils.isFixedLayoutSettingsSupported();
        }

    }

    public static class RefreshAction extends SettingsAction {
        public RefreshAction(String actionKey, ReaderSDK sdk, FontReadingStreamsPublisher publisher) {
            super(actionKey, sdk, publisher, "Refresh_Action", ReaderUtils.getFixedLayoutData(sdk.getCurrentBook()).isRefreshEnabled());
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            boolean isRefreshEnabled = fixedLayoutData.isRefreshEnabled();
            boolean isRefreshChecked = !isRefreshEnabled;
            this.putValue("selected_key", Boolean.valueOf(isRefreshChecked));
            // Refresh is written to the fixed layout settings before the publisher hears of it.
            sdk.getSettingsManager().getFixedLayoutSettings().setRefresh(isRefreshChecked);
            fontPublisher.publishRefreshChanged(true);
        }

        @Override
        public boolean isEnabled() {
            // When the capability check is required, the refresh capability alone decides;
            // otherwise the rule inherited from SettingsAction applies.
            if (ReaderUtils.isCapabilityCheckRequired())
                return sdk.getSettingsManager().getCapabilities(sdk.getCurrentBook()).supportsRefresh();
            else
                return super.isEnabled();
        }
    }

    public static class DualPageSpreadAction extends SettingsAction {
        public DualPageSpreadAction(String actionKey, ReaderSDK sdk, FontReadingStreamsPublisher publisher) {
            super(actionKey, sdk, publisher, "Dual_Page_Spread_Action", ReaderUtils.getFixedLayoutData( sdk.getCurrentBook()).isDualPageSpreadEnabled());
        }

        @Override
        public boolean isEnabled() {
            // Same gates as crop margin except that a locked layout does not disable dual page
            // spread.
            if (ReaderUtils.isCapabilityCheckRequired() && !sdk.getSettingsManager().getCapabilities(sdk.getCurrentBook()).supportsDualPageSpread()) {
                return false;
            }

            return ReaderUtils.isFixedLayoutSettingsSupported();
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            boolean dualPageSpreadEnabled = fixedLayoutData.isDualPageSpreadEnabled();
            boolean dualPageSpreadValue = !dualPageSpreadEnabled;

            this.putValue("selected_key", Boolean.valueOf(dualPageSpreadValue));
            sdk.getSettingsManager().getFixedLayoutSettings().setDualPageSpread(dualPageSpreadValue);

            fontPublisher.publishDualPageSpreadChanged(true);
        }
    }

    public static class AutoCropAction extends SettingsAction {
        public AutoCropAction(String actionKey, ReaderSDK sdk, FontReadingStreamsPublisher publisher) {
            super(actionKey, sdk, publisher, "Auto_Crop_Action", ReaderUtils.getFixedLayoutData(sdk.getCurrentBook()).isAutoCropEnabled());
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            boolean autoCropEnabled = fixedLayoutData.isAutoCropEnabled();
            boolean autoCropValue = !autoCropEnabled;

            this.putValue("selected_key", Boolean.valueOf(autoCropValue));
            sdk.getSettingsManager().getFixedLayoutSettings().setAutoCrop(autoCropValue);

            fontPublisher.publishAutoCropChanged(true);
        }

        @Override
        public boolean isEnabled() {
            // Auto crop is disabled only by a missing capability (when checked) or by fixed-layout
            // settings not being supported.
            if (ReaderUtils.isCapabilityCheckRequired() && !sdk.getSettingsManager().getCapabilities(sdk.getCurrentBook()).supportsAutoCrop()) {
                return false;
            }

            return ReaderUtils.isFixedLayoutSettingsSupported();
        }
    }

    public static class VirtualPanelAction extends SettingsAction {
        public VirtualPanelAction(String actionKey, ReaderSDK sdk, FontReadingStreamsPublisher publisher) {
            super(actionKey, sdk, publisher, "Virtual_Panel_Action", ReaderUtils.getFixedLayoutData(sdk.getCurrentBook()).isVirtualPanelEnabled());
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            boolean isVirtualPanelEnabled = fixedLayoutData.isVirtualPanelEnabled();
            boolean isVirtualPanelChecked = !isVirtualPanelEnabled;
            this.putValue("selected_key", Boolean.valueOf(isVirtualPanelChecked));
            sdk.getSettingsManager().getFixedLayoutSettings().setVirtualPanel(isVirtualPanelChecked);
            fontPublisher.publishVirtualPanelChanged(true);
        }

        @Override
        public boolean isEnabled() {
            // Mirrors RefreshAction: the virtual panel capability decides when checks are
            // required, else SettingsAction's rule.
            if (ReaderUtils.isCapabilityCheckRequired())
                return sdk.getSettingsManager().getCapabilities(sdk.getCurrentBook()).supportsVirtualPanel();
            else
                return super.isEnabled();
        }
    }

    public static class AnimateAction extends SettingsAction {
        public AnimateAction(String actionKey, ReaderSDK sdk, FontReadingStreamsPublisher publisher) {
            super(actionKey, sdk, publisher, "Animate_Action", ReaderUtils.getFixedLayoutData(sdk.getCurrentBook()).isAnimationEnabled());
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            boolean isAnimated = fixedLayoutData.isAnimationEnabled();
            boolean isAnimatedValue = !isAnimated;

            // Animation sets the flag directly on fixedLayoutData, so the next actionPerformed
            // reads the value just written and toggles it back.
            fixedLayoutData.setAnimationEnabled(isAnimatedValue);
            this.putValue("selected_key", Boolean.valueOf(isAnimatedValue));
            fontPublisher.publishAnimateChanged(true);
        }

        @Override
        public boolean isEnabled() {
            // With the capability check required, animation needs the capability, a MOBI8 book and
            // an unlocked layout; a MOBI8 book with a locked layout is therefore disabled. Without
            // the check, none of these book conditions are tested here.
            if (ReaderUtils.isCapabilityCheckRequired())
                return sdk.getSettingsManager().getCapabilities(sdk.getCurrentBook()).supportsAnimation() && sdk.getCurrentBook().getBookType() == IBook.BookType.MOBI8 && !sdk.getCurrentBook().getBookInfo().hasLockedLayout();
            else
                return super.isEnabled();
        }
    }
}
