package com.amazon.ebook.bookwizard.servicewrapper.common;

/**
 * The constants in this class defines the key names of the Kindle Unlimited service.
 */
public final class KindleUnlimitedServiceKeys {

    // Section - JSON Keys
    public static final String CODE = "code";
    /**
     * These upper-case strings differ in form from the camel-case key above. JSON matching is
     * case-sensitive, so their exact spelling must be kept.
     */
    public static final String MONTHLY = "MONTHLY";
    public static final String FREE_PREVIEW = "FREE_PREVIEW";
    public static final String KLU_CUSTOMER_ELIGIBLE = "KLU_CUSTOMER_ELIGIBLE";
    public static final String KLU_CUSTOMER_INELIGIBLE = "KLU_CUSTOMER_INELIGIBLE";
    public static final String KLU_SUBSCRIBE_SUCCEEDED = "KLU_SUBSCRIBE_SUCCEEDED";
    public static final String PROGRAMS = "programs";
    public static final String KINDLE_UNLIMITED = "KINDLE_UNLIMITED";
}
