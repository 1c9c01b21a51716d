/*
 * Declares a single update operation taking no arguments and returning nothing.
 */
package com.amazon.ebook.readingdataaggregator.service;

public interface KFTDataChangeUpdater {

    public abstract void update();
}
