/*
 * Release hook that every SDK type extends; implementations free what they hold in dispose.
 */
package com.amazon.ebook.androidsdk;

public interface Disposable {

    public void dispose();

}
