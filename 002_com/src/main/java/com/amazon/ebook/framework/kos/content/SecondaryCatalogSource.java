package com.amazon.ebook.framework.kos.content;

/**
 * The secondary catalog: items known from the account's library that are not on the device.
 */
public interface SecondaryCatalogSource {
}
