/*
 * Plain mutable bean holding the details of an email share: to and cc recipients, sender, subject,
 * body, locale and a copy-to-self flag. Equality is by value over all seven fields, and hashCode
 * agrees with it.
 */
package com.amazon.ebook.readersharing.service;

import java.util.List;

public class EmailShareInfo {

    /**
     * Raw lists whose element type is not fixed here; equals compares them with the list's own
     * equals, which by the List contract also compares element order.
     */
    private List toRecipients;
    private String fromAddress;
    private List ccRecipients;
    private String subject;
    private String body;
    private String locale;
    private boolean copyToSelf;

    public List getToRecipients() {
        return this.toRecipients;
    }

    public void setToRecipients(List toRecipients) {
        this.toRecipients = toRecipients;
    }

    public String getFromAddress() {
        return this.fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public List getCcRecipients() {
        return this.ccRecipients;
    }

    public void setCcRecipients(List ccRecipients) {
        this.ccRecipients = ccRecipients;
    }

    public String getSubject() {
        return this.subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return this.body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getLocale() {
        return this.locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    /**
     * Returns if a copy needs to be emailed to self
     * 
     * @return True if copy needs to be delivered to self
     */
    public boolean isCopyToSelf() {
        return copyToSelf;
    }

    /**
     * Setter for copyToSelf bit
     * 
     * @param copyToSelf
     *            True if a copy needs to be emailed to self
     */
    public void setCopyToSelf(boolean copyToSelf) {
        this.copyToSelf = copyToSelf;
    }


    @Override
    public boolean equals(Object o) {
        // Equal only to an instance of exactly the same class, so a subclass instance never equals
        // a base instance; after that, every field must match, and two nulls count as a match.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EmailShareInfo that = (EmailShareInfo) o;

        if (copyToSelf != that.copyToSelf) return false;
        if (toRecipients != null ? !toRecipients.equals(that.toRecipients) : that.toRecipients != null)
            return false;
        if (fromAddress != null ? !fromAddress.equals(that.fromAddress) : that.fromAddress != null) return false;
        if (ccRecipients != null ? !ccRecipients.equals(that.ccRecipients) : that.ccRecipients != null)
            return false;
        if (subject != null ? !subject.equals(that.subject) : that.subject != null) return false;
        if (body != null ? !body.equals(that.body) : that.body != null) return false;
        // Same null-aware comparison for locale, written as a negated conditional so that a match
        // returns true.
        return !(locale != null ? !locale.equals(that.locale) : that.locale != null);

    }

    @Override
    public int hashCode() {
        // Hash built with the usual 31 multiplier over the same fields in the same order as
        // equals, using 0 for a null and 1 or 0 for the flag, so equal objects always hash alike.
        int result = toRecipients != null ? toRecipients.hashCode() : 0;
        result = 31 * result + (fromAddress != null ? fromAddress.hashCode() : 0);
        result = 31 * result + (ccRecipients != null ? ccRecipients.hashCode() : 0);
        result = 31 * result + (subject != null ? subject.hashCode() : 0);
        result = 31 * result + (body != null ? body.hashCode() : 0);
        result = 31 * result + (locale != null ? locale.hashCode() : 0);
        result = 31 * result + (copyToSelf ? 1 : 0);
        return result;
    }
}
