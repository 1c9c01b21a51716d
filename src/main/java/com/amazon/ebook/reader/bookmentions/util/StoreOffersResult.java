package com.amazon.ebook.reader.bookmentions.util;

import com.amazon.ebook.reader.bookmentions.metrics.BookMentionsMetrics;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * The parser class for the offers response of book mentions.
 * These helper parse methods are resposible for storing store response based personalization information.
 * Update the helper methods accordingly if the schema changes.
 *
 */
public class StoreOffersResult {
    private static final Log LOG = Log.tm(StoreOffersResult.class.getSimpleName());

    private static final int ZERO_INDEX = 0;
    private static final String RESOURCES_KEY = "resources";
    private static final String STATUS_KEY = "status";
    private static final String PERSONALIZED_ACTION_OUTPUT_KEY = "personalizedActionOutput";
    private static final String AVAILABILITY_KEY = "availability";
    private static final String PERSONALIZED_ACTIONS_KEY = "personalizedActions";
    private static final String TYPE_KEY = "glProductGroupType";
    private static final String ACTION_TYPE_KEY = "actionType";
    private static final String CONDITIONAL_KEY = "conditional";
    private static final String OFFER_KEY = "offer";
    private static final String ACTION_PROGRAM_KEY = "actionProgram";
    private static final String PROGRAM_CODE_KEY = "programCode";

    private static final String STATUS_SUCCESS = "Success";
    private static final String REGULAR_ORDER_AVAILABILITY = "regular_order";
    private static final String NOT_SUPPORTED_ASIN = "not_supported_asin";

    private static final String EBOOK_PURCHASE_GROUP = "gl_digital_ebook_purchase";
    private static final String PERIODICALS_GROUP = "gl_digital_periodicals";

    private static final String ACTION_BUY = "Buy";
    private static final String ACTION_READ = "Read";
    private static final String ACTION_SAMPLE = "Sample";
    private static final String ACTION_BORROW = "Borrow";

    private static final String PROGRAM_PRIME = "PRIME";
    private static final String PROGRAM_KINDLE_UNLIMITED = "KINDLE_UNLIMITED";

    private static final String PRICE_KEY = "price";
    private static final String DISPLAYABLE_PRICE_KEY = "displayablePrice";

    /**
     * Each flag keeps its resetState default whenever the response lacks the section that would
     * set it.
     */
    private boolean noPersonalizedOutput;
    private boolean regularOrder;
    private boolean buyable;
    private String price;
    private boolean primeBorrowEligible;
    private boolean kindleUnlimitedEligible;
    private boolean owned;
    private boolean sampleAvailable;
    private boolean ebook;
    private boolean periodical;
    private boolean supported;

    public StoreOffersResult() {
        resetState();
    }

    /**
     * Defaults describe a supported, buyable, regular-order ebook with a sample. parseResponse
     * never calls this, so a second parse on the same instance starts from the flags left by the
     * first.
     */
    private void resetState() {
        noPersonalizedOutput = true;
        supported = true;
        regularOrder = true;
        buyable = true;
        kindleUnlimitedEligible = false;
        primeBorrowEligible = false;
        owned = false;
        sampleAvailable = true;
        ebook = true;
        periodical = false;
    }

    public void parseResponse(String json) {
        // A null response leaves every default in place, including noPersonalizedOutput = true.
        if (json == null) {
            return;
        }

        JSONObject result = (JSONObject) JSONValue.parse(json);

        JSONArray resources = (JSONArray) result.get(RESOURCES_KEY);
        if (resources == null) {
            LOG.error("resources cannot be null, hence not parsing");
            return;
        }

        // Only the first resource is read and later entries are ignored. resources must hold at
        // least one entry, because JSONArray is a List and get(0) on an empty one throws.
        JSONObject resource = (JSONObject) resources.get(ZERO_INDEX);
        // Status is compared without case. Any other status, or a null first resource, counts only
        // as a failed request metric and changes no flag.
        if (result.get(STATUS_KEY).toString().equalsIgnoreCase(STATUS_SUCCESS)
                        && resource != null) {
            if (resource.containsKey(PERSONALIZED_ACTION_OUTPUT_KEY)) {
                noPersonalizedOutput = false;

                JSONObject personalizedActionOutput = (JSONObject) resource.get(PERSONALIZED_ACTION_OUTPUT_KEY);

                // Availability information
                String availability = personalizedActionOutput.get(AVAILABILITY_KEY).toString();
                // not_supported_asin clears every flag and returns at once, which also skips the
                // product type check below.
                if (availability.equalsIgnoreCase(NOT_SUPPORTED_ASIN)) {
                    // Book is not supported, hence no need to parse ahead.
                    supported = false;
                    regularOrder = false;
                    buyable = false;
                    kindleUnlimitedEligible = false;
                    primeBorrowEligible = false;
                    owned = false;
                    sampleAvailable = false;
                    ebook = false;
                    periodical = false;
                    return;
                } else if (!availability.equalsIgnoreCase(REGULAR_ORDER_AVAILABILITY)) {
                    regularOrder = false;
                }

                if (Log.baL()) {
                    LOG.debug("Offers Response : availability = " + availability);
                }

                // Personalization Action Offers
                JSONArray personalizedActions = (JSONArray) personalizedActionOutput.get(PERSONALIZED_ACTIONS_KEY);
                // Without a personalizedActions list, buyable and sampleAvailable keep their
                // default of true.
                if (personalizedActions != null) {
                    boolean sampleAction = false; // sample => Sample
                    boolean buyAction = false; // buy => Buy

                    for (int idx = 0; idx < personalizedActions.size(); idx++) {
                        JSONObject action = (JSONObject) personalizedActions.get(idx);

                        String actionType = action.get(ACTION_TYPE_KEY).toString();
                        if (actionType.equalsIgnoreCase(ACTION_BUY)) {
                            buyAction = true;

                            // The price is taken only from a buy action without an action program
                            JSONObject actionProgram = (JSONObject) action.get(ACTION_PROGRAM_KEY);
                            // Price comes only from a Buy action with no actionProgram. If several
                            // match, the last one wins; if none match, price stays null.
                            if (actionProgram == null) {
                                price = extractPrice(action);
                                if (StringUtil.pp(price)) {
                                    LOG.error("price label is not found from the response.");
                                }
                            }

                        } else if (actionType.equalsIgnoreCase(ACTION_READ)) {
                            owned = true;
                            BookMentionsMetrics.recordMentionsInformation("BookMentionsOwned");

                        } else if (actionType.equalsIgnoreCase(ACTION_SAMPLE)) {
                            sampleAction = true;

                        } else if (actionType.equalsIgnoreCase(ACTION_BORROW)) {
                            // A Borrow action must carry an offer object whose conditional value
                            // is a Boolean, and unconditional ones must also carry an
                            // actionProgram object.
                            boolean conditional = (Boolean) ((JSONObject) action.get(OFFER_KEY)).get(CONDITIONAL_KEY);

                            // Conditional borrow offers never set either eligibility flag.
                            if (!conditional) {
                                String programCode = ((JSONObject) action.get(ACTION_PROGRAM_KEY)).get(PROGRAM_CODE_KEY).toString();
                                if (programCode.equalsIgnoreCase(PROGRAM_KINDLE_UNLIMITED)) {
                                    kindleUnlimitedEligible = true;

                                } else if (programCode.equalsIgnoreCase(PROGRAM_PRIME)) {
                                    primeBorrowEligible = true;
                                }
                            }
                        }
                    }

                    // Both flags are overwritten with what the list contained, so an empty list
                    // clears buyable and sampleAvailable. The borrow flags are only ever set to
                    // true here.
                    buyable = buyAction;

                    sampleAvailable = sampleAction;
                    if (!sampleAvailable) {
                        BookMentionsMetrics.recordMentionsInformation("BookMentionHasNoSample");
                    }

                    // At most one borrow metric is recorded, and Kindle Unlimited wins when both
                    // programs are offered.
                    if (kindleUnlimitedEligible) {
                        BookMentionsMetrics.recordMentionsInformation("BookMentionsKUBorrowEligible");

                    } else if (primeBorrowEligible) {
                        BookMentionsMetrics.recordMentionsInformation("BookMentionsPRBorrowEligible");
                    }
                }
            }

            // Type is read from the resource itself, even when there is no personalized output. An
            // unknown type leaves ebook and periodical unchanged.
            if (resource.containsKey(TYPE_KEY)) {
                // Product Types
                String type = resource.get(TYPE_KEY).toString();

                if (Log.baL()) {
                    LOG.debug("Offers Response : product type = " + type);
                }

                if (type.equalsIgnoreCase(EBOOK_PURCHASE_GROUP)) {
                    ebook = true;
                    periodical = false;

                } else if (type.equalsIgnoreCase(PERIODICALS_GROUP)) {
                    ebook = false;
                    periodical = true;
                    BookMentionsMetrics.recordMentionsInformation("BookMentionIsPeriodical");
                }
            }

        } else {
            BookMentionsMetrics.recordMentionsInformation("BMErrorOffersRequestFailed");
        }
    }

    /**
     * @param action
     *            personalized action JSON
     * @return String extract price
     */
    private String extractPrice(JSONObject action) {
        if (action == null) {
            LOG.error("action JSON is null, returning null price");
            return null;
        }
        
        JSONObject offerDetails = (JSONObject) action.get(OFFER_KEY);
        if (offerDetails == null) {
            LOG.error("offerDetails JSON is null, returning null price");
            return null;
        }
        
        JSONObject priceDetails = (JSONObject) offerDetails.get(PRICE_KEY);
        if (priceDetails == null) {
            LOG.error("price JSON is null, returning null price");
            return null;
        }

        // A missing displayablePrice gives null, and a value of another type fails the String
        // cast.
        return (String) priceDetails.get(DISPLAYABLE_PRICE_KEY);
    }

    /**
     * @return String the price
     */
    public String getPrice() {
        return price;
    }

    /**
     * @return boolean return true if personalized action value is not present in store response, false otherwise.
     */
    public boolean isNoPersonalizedOutput() {
        return noPersonalizedOutput;
    }

    /**
     * return true is availability is set equal to the availability@regular_order else returns false.
     *
     * @return boolean
     */
    public boolean isAvailable() {
        return regularOrder;
    }

    /**
     * return true if the response has a personalized action of Buy, else returns false.
     *
     * @return boolean
     */
    public boolean isBuyable() {
        return buyable;
    }

    /**
     * return true if the response has an unconditional Kindle Unlimited borrow offer
     *
     * @return boolean
     */
    public boolean isKindleUnlimitedEligible() {
        return kindleUnlimitedEligible;
    }

    /**
     * return true if the response has an unconditional Prime borrow offer, else returns false.
     *
     * @return boolean
     */
    public boolean isPrimeBorrowEligible() {
        return primeBorrowEligible;
    }

    /**
     * return owned = true if the response has a personalized action of Read else false
     *
     * @return boolean
     */
    public boolean isOwned() {
        return owned;
    }

    /**
     * return sampleAvailable = true if the response has a personalized action of Sample
     *
     * @return boolean
     */
    public boolean isSampleAvailable() {
        return sampleAvailable;
    }

    /**
     * return true if the product group type is digital_ebook_purchase
     *
     * @return boolean
     */
    public boolean isEbook() {
        return ebook;
    }

    /**
     * return true if the product group type is digital_periodical
     *
     * @return boolean
     */
    public boolean isPeriodical() {
        return periodical;
    }

    /**
     * return supported = flag coverage from not_supported_asin true/false. True if book is supported, false otherwise.
     *
     * @return boolean
     */
    public boolean isSupported() {
        return supported;
    }
}
