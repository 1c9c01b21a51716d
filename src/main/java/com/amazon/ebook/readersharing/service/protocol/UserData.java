/*
 * Holds the customer id and marketplace of the user behind a share and converts them to and from a
 * JSON object with two keys. fromJson reads both keys with getString, and toJSONString writes them
 * under the same keys. equals and hashCode compare both fields null-safely, and toString returns
 * the JSON text.
 */
package com.amazon.ebook.readersharing.service.protocol;

import org.json.simple.JSONObject;

public class UserData implements JSONAwareExt {
    public static final String MARKETPLACE_KEY = "marketplace";
    private String marketplace;

    public static final String CID_KEY = "cid";
    private String cid;

    public String getMarketplace() {
        return marketplace;
    }

    public void setMarketplace(String marketplace) {
        this.marketplace = marketplace;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    @Override
    public void fromJson(JSONObject json) throws SharingProtocolException {
        cid = JSONUtils.getString(json, CID_KEY);
        marketplace = JSONUtils.getString(json, MARKETPLACE_KEY);
    }

    /**
     * Builds a new JSON object on each call; a null field is written as JSON null.
     */
    @SuppressWarnings( "unchecked" )
    public String toJSONString() {
        JSONObject json = new JSONObject();
        json.put(CID_KEY, cid);
        json.put(MARKETPLACE_KEY, marketplace);
        return json.toJSONString();
    }

    /**
     * Two instances match only when both cid and marketplace match, with null counting as equal to
     * null.
     */
    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserData userData = (UserData) o;

        if (marketplace != null ? !marketplace.equals(userData.marketplace) : userData.marketplace != null) return false;
        if (cid != null ? !cid.equals(userData.cid) : userData.cid != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = marketplace != null ? marketplace.hashCode() : 0;
        result = 31 * result + (cid != null ? cid.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return toJSONString();
    }
}
