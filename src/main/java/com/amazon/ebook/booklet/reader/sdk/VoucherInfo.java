package com.amazon.ebook.booklet.reader.sdk;

import java.util.List;

/**
 * The DRM voucher versions the reader's renderers support, sent with voucher download requests.
 */
public class VoucherInfo {
    private final List<String> supportedVersions;

    public VoucherInfo(List<String> supportedVersions) {
        // The list is stored as passed, so later changes by the caller show through
        // getSupportedVersions.
        this.supportedVersions = supportedVersions;
    }

    public List<String> getSupportedVersions() {
        return supportedVersions;
    }
}
