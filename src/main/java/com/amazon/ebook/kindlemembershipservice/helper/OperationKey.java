/*
 * Identifies one membership operation by asin, plan type and cde key, with value equality so it
 * can key a hash map.
 */
package com.amazon.ebook.kindlemembershipservice.helper;

import com.amazon.ebook.kindlemembershipservice.enums.PlanType;

/**
 * Helper class to have the object of operation types
 *
 */
public class OperationKey {

    private String asin;
    private PlanType planType;
    private String cdeKey;

    public OperationKey(String asin, PlanType planType, String cdeKey) {
        // Rejecting nulls here lets equals and hashCode dereference all three fields without
        // checks.
        if ((asin == null) || (planType == null) || (cdeKey == null)) {
            throw new IllegalArgumentException("cdeKey or cdeType cannot be null");
        }
        this.asin = asin;
        this.planType = planType;
        this.cdeKey  = cdeKey;
    }

    public String getAsin() {
        return asin;
    }

    public PlanType getPlanType() {
        return planType;
    }

    public String getCdeKey() {
        return cdeKey;
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof OperationKey) {
            OperationKey ok = (OperationKey)object;
            // Plan types are enum constants, so == compares them.
            if (asin.equals(ok.getAsin()) && (planType == ok.getPlanType()) && cdeKey.equals(ok.getCdeKey())) {
                return true;
            }
        }
        else {
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 13;
        result = 31 * result + asin.hashCode();
        // Hashing the plan's name keeps the value independent of the enum object's identity hash,
        // and equal keys share the same constant, so it agrees with equals.
        result = 31 * result + planType.name().hashCode();
        result = 31 * result + cdeKey.hashCode();
        return result;
    }
}
