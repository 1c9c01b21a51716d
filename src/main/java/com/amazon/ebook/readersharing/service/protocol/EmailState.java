/*
 * Built either from a ShareMetadata and an EmailShareInfo for sending, or empty and then filled by
 * fromJson from a service reply. Parsing and serialization both let the base State handle its own
 * keys first and then add the six e-mail keys. equals and hashCode likewise start from the base
 * class, and toString is the JSON text.
 */
package com.amazon.ebook.readersharing.service.protocol;

import com.amazon.ebook.readersharing.service.EmailShareInfo;
import com.amazon.ebook.readersharing.service.ShareMetadata;

import java.util.List;

import org.json.simple.JSONObject;

/**
 * Share state for an e-mail share: recipients, subject, body, locale and the send-to-me flag.
 */
public class EmailState extends State {
    private static final String TO_ADDRESSES_KEY = "to_addresses";
    private static final String CC_ADDRESSES_KEY = "cc_addresses";
    private static final String SUBJECT = "subject";
    private static final String BODY_KEY = "body";
    private static final String LOCALE_KEY = "locale";
    private static final String SEND_TO_ME_KEY = "send_to_me";

    /**
     * Lists of address strings. After fromJson they are the parsed JSON arrays themselves.
     */
    private List toAddresses;
    private List ccAddresses;
    private String subject;
    private String body;
    private String locale;
    /**
     * Kept as the text "true" or "false" rather than a boolean, so it is written to JSON as a
     * string.
     */
    private String sendToMe;

    /**
     * Empty value object constructor.
     */
    public EmailState() {
        super();
    }

    /**
     * Constructor.
     *
     * @param metadata ShareMetadata object
     * @param shareInfo EmailShareInfo object
     */
    public EmailState(ShareMetadata metadata, EmailShareInfo shareInfo) {
        super(metadata);

        // The lists are stored as shareInfo returns them, with no copy made here, so later changes
        // to those lists show up in this state.
        this.toAddresses = shareInfo.getToRecipients();
        this.ccAddresses = shareInfo.getCcRecipients();
        this.subject = shareInfo.getSubject();
        this.body = shareInfo.getBody();
        this.locale = shareInfo.getLocale();
        // An isCopyToSelf() of true becomes the string "true".
        this.sendToMe = Boolean.toString(shareInfo.isCopyToSelf());
    }

    /** {@inheritDoc} */
    @Override public void fromJson(JSONObject json) throws SharingProtocolException {
        // Base fields are read first. Any ParseErrorException, from the base or from a missing
        // e-mail key, stops parsing and leaves already assigned fields in place.
        super.fromJson(json);

        // Every element must be a JSON string: an array such as ["one", 1] is rejected because
        // json-simple parses 1 as a Long.
        this.toAddresses = JSONUtils.getStringList(json, TO_ADDRESSES_KEY);
        this.ccAddresses = JSONUtils.getStringList(json, CC_ADDRESSES_KEY);
        this.subject = JSONUtils.getString(json, SUBJECT);
        this.body = JSONUtils.getString(json, BODY_KEY);
        this.locale = JSONUtils.getString(json, LOCALE_KEY);
        // send_to_me must be a JSON string. A JSON boolean true parses as a Boolean and fails the
        // type check with ParseErrorException.
        this.sendToMe = JSONUtils.getString(json, SEND_TO_ME_KEY);
    }

    /** {@inheritDoc} */
    @Override public String toJSONString() {
        // Starts from the base object so the State keys are written alongside the e-mail keys.
        JSONObject json = super.toJsonObject();

        json.put(TO_ADDRESSES_KEY, toAddresses);
        json.put(CC_ADDRESSES_KEY, ccAddresses);
        json.put(SUBJECT, subject);
        json.put(BODY_KEY, body);
        json.put(LOCALE_KEY, locale);
        json.put(SEND_TO_ME_KEY, sendToMe);

        return json.toJSONString();
    }

    public List getToAddresses() {
        return toAddresses;
    }

    public List getCcAddresses() {
        return ccAddresses;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    public String getLocale() {
        return locale;
    }

    public void setToAddresses(List toAddresses) {
        this.toAddresses = toAddresses;
    }

    public void setCcAddresses(List ccAddresses) {
        this.ccAddresses = ccAddresses;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getSendToMe() {
        return sendToMe;
    }

    public void setSendToMe(String sendToMe) {
        this.sendToMe = sendToMe;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Base fields must match before the e-mail fields are compared.
        if (!super.equals(o)) return false;

        EmailState that = (EmailState) o;

        if (toAddresses != null ? !toAddresses.equals(that.toAddresses) : that.toAddresses != null)
            return false;
        if (ccAddresses != null ? !ccAddresses.equals(that.ccAddresses) : that.ccAddresses != null)
            return false;
        if (subject != null ? !subject.equals(that.subject) : that.subject != null) return false;
        if (body != null ? !body.equals(that.body) : that.body != null) return false;
        if (locale != null ? !locale.equals(that.locale) : that.locale != null) return false;
        if (sendToMe != null ? !sendToMe.equals(that.sendToMe) : that.sendToMe != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (toAddresses != null ? toAddresses.hashCode() : 0);
        result = 31 * result + (ccAddresses != null ? ccAddresses.hashCode() : 0);
        result = 31 * result + (subject != null ? subject.hashCode() : 0);
        result = 31 * result + (body != null ? body.hashCode() : 0);
        result = 31 * result + (locale != null ? locale.hashCode() : 0);
        result = 31 * result + (sendToMe != null ? sendToMe.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return toJSONString();
    }
}
