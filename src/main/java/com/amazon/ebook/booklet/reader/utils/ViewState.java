package com.amazon.ebook.booklet.reader.utils;

import java.io.Serializable;

/**
 * Base class for serializable view states.
 */
public abstract class ViewState implements Serializable
{


}
