// Stand-in for the device's text-to-speech reader checks: answered from the device's capabilities (devcap).
package com.amazon.kindle.util;

import com.amazon.ebook.pl.service.DeviceCapability;
import com.amazon.ebook.pl.service.impl.DeviceCapabilityManager;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;

import java.util.Arrays;

public final class TTSReaderUtils {

    private TTSReaderUtils() {
    }

    /** @return whether the device has the text-to-speech reader capability */
    public static boolean isTTSReaderSupportedDevice() {
        return DeviceCapabilityManager.getInstance().isAvailable(DeviceCapability.ttsReader);
    }

    /**
     * @return whether the registered account's preferred marketplace (PFM) is one the device's
     *         text-to-speech reader capability lists ("ttsreader pfm", comma-separated)
     */
    public static boolean isTTSReaderSupportedPFM() {
        String listed = DeviceCapabilityManager.getInstance().getValue(DeviceCapability.ttsReader, "pfm");
        AmazonRegistrationService registration = Framework.getService(AmazonRegistrationService.class);
        return listed != null && registration != null && registration.getAccount() != null
                && Arrays.asList(listed.split(",")).contains(registration.getAccount().getMarketplace());
    }
}
