/* Stand-in for the device's ReaderJNIFactory library (com.amazon.ebook.booklet.reader.utils.factory.ReaderJNIFactory,
 * the native drawing of simple HTML such as the Wikipedia card): no native renderer runs here, so nothing is rendered
 * and there are no rendered pages to release. */
#include <jni.h>

#define RJF(name) Java_com_amazon_ebook_booklet_reader_utils_factory_ReaderJNIFactory_##name

/* Frees every page rendered with simpleHTMLRender; none is held. */
JNIEXPORT void JNICALL RJF(simpleHTMLReleaseAll)(JNIEnv *env, jclass c) { }
