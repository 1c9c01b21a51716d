/* Stand-in for the device's yjrendererjni library (the native renderer of the KFX reader: the natives of
 * com.amazon.ebook.booklet.yjreader.impl, YJRenderer, YJRendererFixedLayout, YJBook, PageRenderer, ...): no renderer
 * runs here. Opening books, settings and page turns are accepted and answer empty (no page output); pages stay blank. */
#include <jni.h>
#include <stddef.h>


JNIEXPORT jobject JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_LookupDictionary_lookup(JNIEnv * a0, jobject a1, jstring a2) { return NULL; }
JNIEXPORT jstring JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_LookupDictionary_getInLanguage(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT jstring JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_LookupDictionary_getOutLanguage(JNIEnv * a0, jobject a1) { return NULL; }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_LookupDictionary_deleteIt(JNIEnv * a0, jobject a1, jlong a2) { }
JNIEXPORT jboolean JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRenderer_drawPage(JNIEnv * a0, jclass a1, jint a2, jobject a3, jboolean a4) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRenderer_drawPreviewPage(JNIEnv * a0, jclass a1, jint a2, jobject a3, jint a4, jint a5, jint a6, jint a7, jboolean a8) { return JNI_FALSE; }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRenderer_nextPage(JNIEnv * a0, jclass a1) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRenderer_previousPage(JNIEnv * a0, jclass a1) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRenderer_moveTable(JNIEnv * a0, jclass a1, jstring a2, jint a3, jint a4) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRenderer_resetTable(JNIEnv * a0, jclass a1, jstring a2) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRenderer_setBounds(JNIEnv * a0, jclass a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRenderer_setAllMargins(JNIEnv * a0, jclass a1, jint a2, jint a3, jint a4, jint a5) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRenderer_setFontFamily(JNIEnv * a0, jclass a1, jstring a2) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRenderer_setFloatFontSize(JNIEnv * a0, jclass a1, jfloat a2) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRenderer_setEmboldenWeight(JNIEnv * a0, jclass a1, jint a2) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRenderer_setLineSpacing(JNIEnv * a0, jclass a1, jfloat a2) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRenderer_setWordWiseRuby(JNIEnv * a0, jclass a1, jint a2, jint a3) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRenderer_setJustification(JNIEnv * a0, jclass a1, jint a2) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRenderer_gotoYJPosition(JNIEnv * a0, jclass a1, jstring a2) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRenderer_jumpToLink(JNIEnv * a0, jclass a1, jstring a2) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRenderer_openImage(JNIEnv * a0, jclass a1, jstring a2) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRenderer_openBook(JNIEnv * a0, jclass a1, jstring a2, jstring a3, jstring a4) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRenderer_attachContainers(JNIEnv * a0, jclass a1, jstring a2) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRenderer_attachVouchers(JNIEnv * a0, jclass a1, jstring a2) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRenderer_attachContainersImmediate(JNIEnv * a0, jclass a1, jstring a2) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRenderer_closeBook(JNIEnv * a0, jclass a1) { }
JNIEXPORT jstring JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRenderer_generateOpenBookCache(JNIEnv * a0, jclass a1, jstring a2) { return NULL; }
JNIEXPORT jstring JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRenderer_setBookDataDir(JNIEnv * a0, jclass a1, jstring a2) { return NULL; }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRenderer_drawPageSetRect(JNIEnv * a0, jclass a1, jint a2, jint a3, jint a4, jint a5) { }
JNIEXPORT jboolean JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRenderer_yjSendMsg(JNIEnv * a0, jclass a1, jstring a2, jobject a3) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRenderer_deleteBookCache(JNIEnv * a0, jclass a1, jstring a2) { return JNI_FALSE; }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRendererFixedLayout_setDither(JNIEnv * a0, jclass a1, jboolean a2) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRendererFixedLayout_setBounds(JNIEnv * a0, jclass a1, jobject a2) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRendererFixedLayout_setCropMargins(JNIEnv * a0, jclass a1, jboolean a2, jint a3) { }
JNIEXPORT jboolean JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRendererFixedLayout_drawPage(JNIEnv * a0, jclass a1, jint a2, jobject a3) { return JNI_FALSE; }
JNIEXPORT jintArray JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRendererFixedLayout_drawPreviewPage(JNIEnv * a0, jclass a1, jint a2, jint a3, jint a4, jint a5, jint a6, jint a7) { return (*a0)->NewIntArray(a0, 0); }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRendererFixedLayout_openUri(JNIEnv * a0, jclass a1, jstring a2, jstring a3, jstring a4, jboolean a5, jstring a6) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRendererFixedLayout_openUriWithContainer(JNIEnv * a0, jclass a1, jstring a2, jstring a3, jstring a4, jstring a5, jboolean a6, jstring a7) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRendererFixedLayout_closeUri(JNIEnv * a0, jclass a1) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRendererFixedLayout_pan(JNIEnv * a0, jclass a1, jint a2, jint a3, jboolean a4) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRendererFixedLayout_zoom(JNIEnv * a0, jclass a1, jdouble a2, jint a3, jint a4, jboolean a5) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRendererFixedLayout_gotoPosition(JNIEnv * a0, jclass a1, jstring a2) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRendererFixedLayout_jumpToLink(JNIEnv * a0, jclass a1, jstring a2) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRendererFixedLayout_nextPage(JNIEnv * a0, jclass a1) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRendererFixedLayout_previousPage(JNIEnv * a0, jclass a1) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRendererFixedLayout_nextPagePanel(JNIEnv * a0, jclass a1, jint a2, jboolean a3) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRendererFixedLayout_previousPagePanel(JNIEnv * a0, jclass a1, jint a2, jboolean a3) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRendererFixedLayout_nextPageVirtualPanel(JNIEnv * a0, jclass a1, jstring a2, jdouble a3) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRendererFixedLayout_previousPageVirtualPanel(JNIEnv * a0, jclass a1, jstring a2, jdouble a3) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRendererFixedLayout_gotoPanel(JNIEnv * a0, jclass a1, jstring a2, jint a3, jboolean a4) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRendererFixedLayout_gotoPanelPosition(JNIEnv * a0, jclass a1, jint a2, jint a3, jboolean a4) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRendererFixedLayout_gotoPanelVirtual(JNIEnv * a0, jclass a1, jstring a2, jstring a3, jdouble a4) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRendererFixedLayout_gotoPanelVirtualTransition(JNIEnv * a0, jclass a1, jint a2, jstring a3, jint a4, jstring a5, jdouble a6, jint a7, jint a8) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRendererFixedLayout_exitPanel(JNIEnv * a0, jclass a1) { }
JNIEXPORT void JNICALL Java_com_amazon_ebook_booklet_yjreader_impl_YJRendererFixedLayout_exitPanelTransition(JNIEnv * a0, jclass a1, jint a2, jint a3) { }
