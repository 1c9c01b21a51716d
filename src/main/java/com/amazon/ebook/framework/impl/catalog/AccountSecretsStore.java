package com.amazon.ebook.framework.impl.catalog;

import java.io.IOException;
import java.util.StringTokenizer;

/**
 * Holds the account secrets the to-do list delivers until the device is registered. The secrets
 * stay in memory only: nothing is written to storage, and registration clears them.
 */
public final class AccountSecretsStore
{
    private static AccountSecretsStore instance = null;

    /** Storage context and crypto provider the platform handed over; kept for the owner. */
    private final Object storage;
    private final Object crypto;

    /** Secrets as delivered (one per line), or null. */
    private String secrets = null;

    private AccountSecretsStore(Object storage, Object crypto)
    {
        this.storage = storage;
        this.crypto = crypto;
    }

    /** Returns the store, creating it for the given storage and crypto provider if needed. */
    public static synchronized AccountSecretsStore createInstance(Object storage, Object crypto)
    {
        // Only the first call's storage and crypto provider are kept. The arguments of later calls
        // are ignored.
        if (instance == null) {
            instance = new AccountSecretsStore(storage, crypto);
        }
        return instance;
    }

    public static AccountSecretsStore getInstance(Object storage, Object crypto)
    {
        return createInstance(storage, crypto);
    }

    public static synchronized AccountSecretsStore getInstance()
    {
        // This passes nulls, so if this call creates the store, it holds no storage or crypto
        // provider.
        return createInstance(null, null);
    }

    /** Replaces the secrets; null clears them. */
    public synchronized void saveAccountSecrets(String value) throws IOException
    {
        secrets = value;
    }

    /** The stored secrets, one per entry; empty if none. */
    public synchronized String[] getAccountSecrets()
    {
        if (secrets == null) {
            return new String[0];
        }
        // Any run of CR and LF characters separates entries, so blank lines give no entry:
        // "a\r\n\r\nb" yields two.
        StringTokenizer st = new StringTokenizer(secrets, "\r\n");
        String[] result = new String[st.countTokens()];
        for (int i = 0; i < result.length; i++) {
            result[i] = st.nextToken();
        }
        return result;
    }

    /** Watermarks to upload for the given content; null when no secrets are stored. */
    public synchronized String getWatermarks(Object content)
    {
        return secrets;
    }
}
