/*
 * Mutable holder for an asin's currency, numeric price and formatted price string, each set
 * independently. All three fields start as null, and the boxed Double means an unset price reads
 * as null, not zero.
 */
package com.amazon.ebook.kindlemembershipservice.responses;

/**
 * {@link AsinProperties} Holds the price information of an asin
 *
 */
public class AsinProperties {

    private String priceCurrency;
    private Double price;
    private String formattedPrice;

    public String getPriceCurrency() {
        return priceCurrency;
    }

    public void setPriceCurrency(String priceCurrency) {
        this.priceCurrency = priceCurrency;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public void setFormattedPrice(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }
}
