/*
 * Holds one price as two JSON objects. The price part carries the buyable flag, amount, currency,
 * key, website, expiry and KU flag. The token part carries the session id, HMAC and encrypted
 * device account id. isDisplayable checks the price part against the configured website, and
 * isValid adds an unexpired expiry and non-empty token fields. Equality, hash and string form use
 * only the price part, so two prices with different tokens compare equal.
 */
package com.amazon.ebook.booklet.reader.plugin.buyfromcontent.service;

import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.restricted.runtime.Framework;

import org.json.simple.JSONObject;

public class PriceInfo {
    private static final String PRICE_JSON_KEY = "priceJson";
    private static final String TOKEN_JSON_KEY = "tokenJson";
    private static final String BUYABLE_TRUE = "1";
    private static final String WEBSITE_URL_CONFIG_KEY = "url.website";
    private static final String WEBSITE_KEY = "website";
    private static final String BUYABLE_KEY = "buyable";
    private static final String OUR_PRICE_AMOUNT_KEY = "ourPriceAmount";
    private static final String OUR_PRICE_CURRENCY_KEY = "ourPriceCurrency";
    private static final String CONTENT_KEY = "k";
    private static final String EXPIRY_KEY = "expiry";
    private static final String SESSION_ID_KEY = "session-id";
    private static final String HMAC_KEY = "hmac";
    private static final String ENCRYPTED_DEVICE_ACCOUNT_ID_KEY = "encryptedDeviceAccountId";
    private static final String IS_KU_ELIGIBLE_KEY = "isKuEligible";
    private JSONObject priceJson;
    private JSONObject tokenJson;

    public PriceInfo() {
    }

    public PriceInfo(JSONObject priceJson, JSONObject tokenJson) {
        // Null parts become empty objects, so the getters return null or their defaults instead of
        // failing.
        this.setPriceJson(priceJson != null ? priceJson : new JSONObject());
        this.setTokenJson(tokenJson != null ? tokenJson : new JSONObject());
    }

    /**
     * Reads the parts from the priceJson and tokenJson members of a response. A null response
     * leaves both parts null, as the no-argument constructor does.
     */
    public PriceInfo(JSONObject priceResponse) {
        if (priceResponse != null) {
            JSONObject priceJson = (JSONObject) priceResponse.get(PRICE_JSON_KEY);
            JSONObject tokenJson = (JSONObject) priceResponse.get(TOKEN_JSON_KEY);
            this.setPriceJson(priceJson != null ? priceJson : new JSONObject());
            this.setTokenJson(tokenJson != null ? tokenJson : new JSONObject());
        }
    }

    private void setPriceJson(JSONObject json) {
        this.priceJson = json;
    }

    private void setTokenJson(JSONObject json) {
        this.tokenJson = json;
    }

    public boolean isBuyable() {
        // Compares the value's string form, so a string "1" or a number 1 both count as buyable;
        // "0", true or a missing value do not.
        return "1".equals(this.getJsonString(this.priceJson, BUYABLE_KEY));
    }

    public String getWebsite() {
        return this.getJsonString(this.priceJson, WEBSITE_KEY);
    }

    public String getOurPriceAmount() {
        return this.getJsonString(this.priceJson, OUR_PRICE_AMOUNT_KEY);
    }

    public String getOurPriceCurrency() {
        return this.getJsonString(this.priceJson, OUR_PRICE_CURRENCY_KEY);
    }

    public String getKey() {
        return this.getJsonString(this.priceJson, CONTENT_KEY);
    }

    public String getSessionId() {
        return this.getJsonString(this.tokenJson, SESSION_ID_KEY);
    }

    public long getExpiry() {
        // Expects a Long, which is how json-simple parses whole numbers. A missing expiry gives
        // -1, which isValid treats as expired.
        Long expiry = (Long) this.priceJson.get(EXPIRY_KEY);
        return expiry != null ? expiry : -1L;
    }

    public String getHmac() {
        return this.getJsonString(this.tokenJson, HMAC_KEY);
    }

    public String getEncryptedDeviceAccountId() {
        return this.getJsonString(this.tokenJson, ENCRYPTED_DEVICE_ACCOUNT_ID_KEY);
    }

    public boolean isKUEligible() {
        if (this.priceJson != null && this.priceJson.containsKey(IS_KU_ELIGIBLE_KEY)) {
            Object isKuEligible = this.priceJson.get(IS_KU_ELIGIBLE_KEY);
            // Only a real Boolean counts; a string "true" gives false.
            if (isKuEligible != null && isKuEligible instanceof Boolean) {
                return (Boolean) this.priceJson.get(IS_KU_ELIGIBLE_KEY);
            }
        }
        return false;
    }

    public boolean isValid() {
        // Expiry is in seconds and is compared with the current time in whole seconds, so an
        // expiry equal to the current second still passes.
        return this.isDisplayable() && this.getExpiry() >= System.currentTimeMillis() / 1000L && StringUtil.isNotEmpty(this.getHmac()) && StringUtil.isNotEmpty(this.getSessionId()) && StringUtil.isNotEmpty(this.getEncryptedDeviceAccountId());
    }

    public boolean isDisplayable() {
        // The price's website must match getWebsiteUrl, so a price for another site is not
        // displayable even with its key, amount and currency present.
        return this.isBuyable() && StringUtil.isNotEmpty(this.getKey()) && StringUtil.isNotEmpty(this.getOurPriceAmount()) && StringUtil.isNotEmpty(this.getOurPriceCurrency()) && StringUtil.safeEquals(this.getWebsite(), this.getWebsiteUrl());
    }

    /**
     * Read from dynamic configuration on each call. Being protected, it can be overridden by a
     * subclass.
     */
    protected String getWebsiteUrl() {
        SystemServices ss = Framework.getService(SystemServices.class);
        return ss.getDynamicConfigService().getDynamicConfigValue(WEBSITE_URL_CONFIG_KEY);
    }

    private String getJsonString(JSONObject json, String key) {
        if (json == null) {
            return null;
        } else {
            Object value = json.get(key);
            // Non-string values come back in their toString form; for example, a number 4.99
            // becomes "4.99".
            return value != null ? value.toString() : null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof PriceInfo) {
            PriceInfo priceInfo = (PriceInfo) obj;
            // Only priceJson is compared and tokenJson is ignored. This matches hashCode, which
            // hashes the wrapper built from priceJson alone.
            return this.priceJson != null && priceInfo.priceJson != null ? this.priceJson.equals(priceInfo.priceJson) : this.priceJson == null && priceInfo.priceJson == null;
        } else {
            return false;
        }
    }

    public JSONObject toPriceJson() {
        JSONObject jsonObj = new JSONObject();
        // Only the price part is wrapped, so reading this back through the one-argument
        // constructor gives an empty token part.
        jsonObj.put(PRICE_JSON_KEY, this.priceJson);
        return jsonObj;
    }

    @Override
    public String toString() {
        JSONObject jsonObj = this.toPriceJson();
        return null != jsonObj ? jsonObj.toJSONString() : "";
    }

    @Override
    public int hashCode() {
        JSONObject jsonObj = this.toPriceJson();
        return null != jsonObj ? jsonObj.hashCode() : super.hashCode();
    }
}
