package com.amazon.ebook.framework.resource;

import com.amazon.ebook.framework.app.AppContext;
import com.amazon.ebook.framework.app.ApplicationContext;

/** The context an XYML page's elements load through: connection, data folder and network state. */
public interface ResourceLoader extends AppContext, ApplicationContext {
}
