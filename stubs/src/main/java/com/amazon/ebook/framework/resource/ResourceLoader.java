// Stand-in for the device framework's resource loader: the context an XYML page's elements load through.
package com.amazon.ebook.framework.resource;

import com.amazon.ebook.framework.app.AppContext;
import com.amazon.ebook.framework.app.ApplicationContext;

public interface ResourceLoader extends AppContext, ApplicationContext {
}
