// Stand-in for the booklet API's resource-bundle base: the same display-aware bundle as the framework's.
package com.amazon.kindle.util;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Resource bundle whose contents are chosen by the detected display; see KindleResourceBundle.
 */
public abstract class KindleResourceBundle2 extends KindleResourceBundle {
}
