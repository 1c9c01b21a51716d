/*
 * Decides whether the end-actions feature may show for a book. A book qualifies when its info has
 * a non-empty ASIN and a CDE type of "EBOK" or "EBSP". The device qualifies when it is registered,
 * social networking is not restricted, the profile is not a child profile and demo mode is off.
 * isEligible applies both checks to the SDK's current book.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.reader;

import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.kindle.apps.util.DemoUtils;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.util.devicecontrols.DevicePolicyUtils;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;

public class UiConfigRules {

    private final ReaderSDK readerSdk;
    /**
     * Protected and non-final so a subclass can swap in its own demo-mode check.
     */
    protected DemoUtils demoUtils;

    public UiConfigRules(ReaderSDK readerSdk) {
        this.readerSdk = readerSdk;
        this.demoUtils = new DemoUtils();
    }

    public boolean isEligible() {
        return isEligibleBook(readerSdk.getCurrentBook());
    }

    public boolean isEligibleBook(Book book) {
        // The book check runs first; && short-circuits, so the device services are not queried for
        // a book that does not qualify.
        return (isEbookBook(book) && passesEligibilityRules());
    }

    public boolean isEbookBook(Book book) {
        return  book != null &&
                book.getBookInfo() != null &&
                !StringUtils.isEmpty(book.getBookInfo().getASIN()) &&
                !StringUtils.isEmpty(book.getBookInfo().getCdeType()) &&
                ("EBOK".equals(book.getBookInfo().getCdeType()) || "EBSP".equals(book.getBookInfo().getCdeType()));
    }

    boolean passesEligibilityRules() {
        // All four conditions must hold; any one failing makes the whole check false.
        return (
                isRegistered() &&
                !isSocialNetworkingRestricted() &&
                !isChildProfile() &&
                !isDemoMode()
                );
    }

    boolean isRegistered() {
        AmazonRegistrationService service =
                Framework.getService(AmazonRegistrationService.class);
        return service.isRegistered();
    }

    boolean isSocialNetworkingRestricted() {
        // True only for the FREETIME_CONTROLS status of the "isSocialNetworksDisabled" action;
        // every other status counts as unrestricted.
        return DevicePolicyUtils.getControlStatusForAction("isSocialNetworksDisabled") ==
                DevicePolicyUtils.ControlStatus.FREETIME_CONTROLS;
    }

    boolean isChildProfile() {
        return ProfileManager.getInstance().isChildProfile();
    }

    boolean isDemoMode() {
        return demoUtils.isDemoMode();
    }
}
