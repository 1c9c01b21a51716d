package com.amazon.ebook.framework.gui.overlays.wifi;

import com.amazon.ebook.framework.gui.overlays.Feature;

/**
 * Told when the user acts on a Feature or closes it.
 */
public interface FeatureHandler {

    /**
     * caller is the feature itself, so one handler can tell several prompts apart.
     */
    void onFeatureAction(Feature caller);

    void onFeatureClosed(Feature caller);
}
