/*
 * Declares dispose(), the explicit release call that the book and content interfaces inherit.
 */
package com.amazon.yjreadersdk.interfaces;

public interface Disposable {
    void dispose();
}
