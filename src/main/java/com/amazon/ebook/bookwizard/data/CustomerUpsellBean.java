/*
 * Holds one upsell entry as mutable strings: a label, subtitle and link set by the constructor,
 * plus an extra value set only through setExtra. Several getters are aliases that read the same
 * two fields.
 */
package com.amazon.ebook.bookwizard.data;

public class CustomerUpsellBean {
    private String label;
    private String subtitle;
    private String href;
    /**
     * The constructor does not set this field, so getExtra and getLegalText return null until
     * setExtra is called.
     */
    private String extra;
    
    public CustomerUpsellBean(String label, String subtitle, String href) {
        this.label = label;
        this.subtitle = subtitle;
        this.href = href;
    }
    
    public String getHref() {
        return href;
    }
    
    public void setHref(final String href) {
        this.href = href;
    }

    /** The offer type ("MONTHLY" or a preview offer) is the bean's label. */
    public String getOfferType() { return getLabel(); }

    /**
     * Also returns the label, as getSubscriptionType does, so all three label aliases change
     * together with setLabel.
     */
    public String getUpsellStatus() { return getLabel(); }

    public String getSubscriptionType() { return getLabel(); }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /** The legal text of the offer, carried in the extra field. */
    public String getLegalText() { return getExtra(); }

    public String getExtra() {
        return extra;
    }
}
