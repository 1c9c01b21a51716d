/*
 * Enumerates outcomes of fetching a curator campaign, each paired with a fixed readable
 * description: success, error kinds, curator unsupported or disabled, experiment group assignments
 * with or without recommendations, and next, peek-next or current ad not available.
 */
package com.amazon.ebook.kindlecurator.constants;

public enum KindleCuratorCampaignResponseCode {
    SUCCESS("Success"),
    KC_INTERNAL_ERROR("Internal error on fetching the campaign"),
    GENERIC_ERROR("Generic error while fetching campaign"),
    CURATOR_NOT_SUPPORTED("Curator not supported"),
    KC_DISABLED("Kindle curator weblab disabled"),
    KC_CONTROL_GROUP_1_WR("KC - Control Group 1 with Recommendations"),
    KC_CONTROL_GROUP_1_WOR("KC - Control Group 1 without Recommendations"),
    KC_CONTROL_GROUP_2_WR("KC - Control Group 2 with Recommendations"),
    KC_CONTROL_GROUP_2_WOR("KC - Control Group 2 without Recommendations"),
    KC_TREATMENT_GROUP_WOR("KC - Treatment Group without Recommendations"),
    KC_HOUSE_ADS_DISABLED("KC House Ads - Weblab disabled"),
    KC_HOUSE_ADS_CONTROL_GROUP_WR("KC House Ads - Control Group with Recommendations"),
    KC_HOUSE_ADS_CONTROL_GROUP_WOR("KC House Ads - Control Group without Recommendations"),
    KC_HOUSE_ADS_TREATMENT_GROUP_WOR("KC House Ads - Treatment Group without Recommendations"),
    NEXT_AD_NOT_AVAILABLE("Next AD - KC campaign not available"),
    PEEK_NEXT_AD_NOT_AVAILABLE("Peek next AD - KC campaign not available"),
    CURRENT_AD_NOT_AVAILABLE("Current AD - KC campaign not available");

    /**
     * Set once by the constructor; no code here reassigns it.
     */
    private String description;

    KindleCuratorCampaignResponseCode(String description) {
        this.description = description;
    }


    /**
     * Returns the text given to the constant, e.g. CURATOR_NOT_SUPPORTED yields "Curator not
     * supported".
     */
    public String getDescription() {
        return description;
    }
}
