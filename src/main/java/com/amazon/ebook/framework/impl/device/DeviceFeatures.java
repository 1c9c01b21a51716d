package com.amazon.ebook.framework.impl.device;

import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;

/**
 * The named hardware and software features of the device ("hardware.wifi", "software.tts", ...),
 * as the framework context records them.
 */
public final class DeviceFeatures
{
    private final BookletEnvironment context;

    public DeviceFeatures(BookletEnvironment context)
    {
        this.context = context;
    }

    public boolean isEnabled(String feature)
    {
        // Nothing is cached here: each call asks the context.
        return context.isFeatureEnabled(feature);
    }
}
