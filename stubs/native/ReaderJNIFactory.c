/* Stand-in for the device's ReaderJNIFactory library (com.amazon.ebook.booklet.reader.utils.factory.ReaderJNIFactory,
 * the native drawing of simple HTML such as the Wikipedia card, and the copy of the screen kept as the background of
 * a page preview): no native renderer runs here, so nothing is rendered, no screen copy is kept, and there are no
 * rendered pages to release. */
#include <jni.h>

#define RJF(name) Java_com_amazon_ebook_booklet_reader_utils_factory_ReaderJNIFactory_##name

/* Lays a short HTML topic out in pages (JSON into the stream): this renderer lays out none, the stream stays empty. */
JNIEXPORT void JNICALL RJF(simpleHTMLRender)(JNIEnv *env, jclass c, jstring topic, jstring css, jint width, jint height, jobject out) { }

/* Frees every page rendered with simpleHTMLRender; none is held. */
JNIEXPORT void JNICALL RJF(simpleHTMLReleaseAll)(JNIEnv *env, jclass c) { }

/* Keeps a copy of the surface as the background of later drawing; the screen is not copied here. */
JNIEXPORT void JNICALL RJF(saveBackground)(JNIEnv *env, jclass c, jint surfacePeer) { }

/* Frees the copy saveBackground kept; none is kept. */
JNIEXPORT void JNICALL RJF(releaseBackground)(JNIEnv *env, jclass c) { }

/* Draws the kept copy onto the surface; with none kept the surface is left as the Java drawing made it. */
JNIEXPORT void JNICALL RJF(drawBackground)(JNIEnv *env, jclass c, jint surfacePeer, jint mode) { }
