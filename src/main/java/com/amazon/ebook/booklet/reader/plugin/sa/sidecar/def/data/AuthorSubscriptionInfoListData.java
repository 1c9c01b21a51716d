/*
 * Wraps a list of author subscription entries, checking at construction that the list is non-null
 * and that every element is an AuthorSubscriptionInfoData.
 */
package com.amazon.ebook.booklet.reader.plugin.sa.sidecar.def.data;

import com.amazon.ebook.booklet.reader.utils.Validate;

import java.util.List;

public class AuthorSubscriptionInfoListData {
    private final List subscriptions;

    public AuthorSubscriptionInfoListData(List subscriptions) {
        Validate.notNull(subscriptions);
        for (int i = 0; i < subscriptions.size(); i++) {
            Validate.isFalse(!(subscriptions.get(i) instanceof AuthorSubscriptionInfoData));
        }
        // The list is kept by reference, not copied; an empty list is accepted.
        this.subscriptions = subscriptions;
    }

    public List getAuthorSubscriptionInfos() { return getSubscriptions(); }

    public List getSubscriptions() {
        return this.subscriptions;
    }
}
