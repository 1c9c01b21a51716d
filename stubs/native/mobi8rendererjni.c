/* Stand-in for the device's mobi8rendererjni library (the native renderer of the HTML reader:
 * com.amazon.ebook.booklet.htmlreader.impl.HTMLRenderer, HTMLRendererFixedLayout, HTMLRendererViewer): no renderer
 * runs here. Opening, closing, page turns and settings are accepted; a page draw succeeds and draws nothing (the page
 * stays blank, with no page output), a preview of a fixed-layout page is not drawn, and no cache is made. */
#include <jni.h>

#define HTMLRENDERER(name) Java_com_amazon_ebook_booklet_htmlreader_impl_HTMLRenderer_##name
#define HTMLRENDERERFIXEDLAYOUT(name) Java_com_amazon_ebook_booklet_htmlreader_impl_HTMLRendererFixedLayout_##name
#define HTMLRENDERERVIEWER(name) Java_com_amazon_ebook_booklet_htmlreader_impl_HTMLRendererViewer_##name

JNIEXPORT jboolean JNICALL HTMLRENDERER(drawPage)(JNIEnv *env, jclass cls, jint hdc, jobject pageOs, jboolean returnPageStream)
{
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL HTMLRENDERER(drawPreviewPage)(JNIEnv *env, jclass cls, jint hdc, jobject previewOs, jint x, jint y, jint cx, jint cy, jboolean reuseWindow)
{
    return JNI_TRUE;
}

JNIEXPORT void JNICALL HTMLRENDERER(openUri)(JNIEnv *env, jclass cls, jstring bookPath, jstring cacheLocation, jint position, jboolean bind) { }

JNIEXPORT void JNICALL HTMLRENDERER(openUriWithContainer)(JNIEnv *env, jclass cls, jstring bookPath, jstring cacheLocation, jstring containerId, jint position, jboolean bind) { }

JNIEXPORT void JNICALL HTMLRENDERER(closeUri)(JNIEnv *env, jclass cls) { }

JNIEXPORT void JNICALL HTMLRENDERER(nextPage)(JNIEnv *env, jclass cls) { }

JNIEXPORT void JNICALL HTMLRENDERER(previousPage)(JNIEnv *env, jclass cls) { }

JNIEXPORT void JNICALL HTMLRENDERER(moveTableLeft)(JNIEnv *env, jclass cls, jint id) { }

JNIEXPORT void JNICALL HTMLRENDERER(moveTableRight)(JNIEnv *env, jclass cls, jint id) { }

JNIEXPORT void JNICALL HTMLRENDERER(resetTable)(JNIEnv *env, jclass cls, jint id) { }

JNIEXPORT void JNICALL HTMLRENDERER(setBounds)(JNIEnv *env, jclass cls, jobject r) { }

JNIEXPORT void JNICALL HTMLRENDERER(setMargins)(JNIEnv *env, jclass cls, jint left, jint right) { }

JNIEXPORT void JNICALL HTMLRENDERER(setFontFamily)(JNIEnv *env, jclass cls, jstring fontFamily) { }

JNIEXPORT void JNICALL HTMLRENDERER(setFontSize)(JNIEnv *env, jclass cls, jint fontSize) { }

JNIEXPORT void JNICALL HTMLRENDERER(setFloatFontSize)(JNIEnv *env, jclass cls, jfloat scaleFactor) { }

JNIEXPORT void JNICALL HTMLRENDERER(setLineSpacing)(JNIEnv *env, jclass cls, jint lineSpacing) { }

JNIEXPORT void JNICALL HTMLRENDERER(setLetterSpacing)(JNIEnv *env, jclass cls, jint letterSpacing) { }

JNIEXPORT void JNICALL HTMLRENDERER(gotoPosition)(JNIEnv *env, jclass cls, jint position) { }

JNIEXPORT void JNICALL HTMLRENDERER(jumpToLink)(JNIEnv *env, jclass cls, jstring link) { }

JNIEXPORT jint JNICALL HTMLRENDERER(generateOpenBookCache)(JNIEnv *env, jclass cls, jstring cacheLocation)
{
    return 0;
}

JNIEXPORT void JNICALL HTMLRENDERER(setEmboldenWeight)(JNIEnv *env, jclass cls, jint weight) { }

JNIEXPORT void JNICALL HTMLRENDERERFIXEDLAYOUT(setDither)(JNIEnv *env, jclass cls, jboolean allow) { }

JNIEXPORT void JNICALL HTMLRENDERERFIXEDLAYOUT(doFastDrawOnce)(JNIEnv *env, jclass cls) { }

JNIEXPORT jint JNICALL HTMLRENDERERFIXEDLAYOUT(getFastFlipConfig)(JNIEnv *env, jclass cls)
{
    return 0;
}

JNIEXPORT void JNICALL HTMLRENDERERFIXEDLAYOUT(setBounds)(JNIEnv *env, jclass cls, jobject r) { }

JNIEXPORT void JNICALL HTMLRENDERERFIXEDLAYOUT(setCropMargins)(JNIEnv *env, jclass cls, jboolean cropMarginsEnabled, jint cropMarginPixels) { }

JNIEXPORT jboolean JNICALL HTMLRENDERERFIXEDLAYOUT(drawPage)(JNIEnv *env, jclass cls, jint hdc, jobject pageOs)
{
    return JNI_TRUE;
}

JNIEXPORT jintArray JNICALL HTMLRENDERERFIXEDLAYOUT(drawPreviewPage)(JNIEnv *env, jclass cls, jint pageNum, jint hdc, jint x, jint y, jint cx, jint cy)
{
    return NULL;
}

JNIEXPORT void JNICALL HTMLRENDERERFIXEDLAYOUT(openUri)(JNIEnv *env, jclass cls, jstring bookPath, jstring containerId, jint initialPosition, jboolean jscriptOn, jstring tePath) { }

JNIEXPORT void JNICALL HTMLRENDERERFIXEDLAYOUT(openUriWithContainer)(JNIEnv *env, jclass cls, jstring bookPath, jstring containerId, jstring cacheLocation, jint initialPosition, jboolean jscriptOn, jstring tePath) { }

JNIEXPORT void JNICALL HTMLRENDERERFIXEDLAYOUT(closeUri)(JNIEnv *env, jclass cls) { }

JNIEXPORT void JNICALL HTMLRENDERERFIXEDLAYOUT(pan)(JNIEnv *env, jclass cls, jint dxPixels, jint dyPixels, jboolean animate) { }

JNIEXPORT void JNICALL HTMLRENDERERFIXEDLAYOUT(zoom)(JNIEnv *env, jclass cls, jdouble dzoomFactor, jint dCenterLocationX, jint dCenterLocationY, jboolean animate) { }

JNIEXPORT void JNICALL HTMLRENDERERFIXEDLAYOUT(gotoPosition)(JNIEnv *env, jclass cls, jint pixelLocation) { }

JNIEXPORT void JNICALL HTMLRENDERERFIXEDLAYOUT(jumpToLink)(JNIEnv *env, jclass cls, jstring link) { }

JNIEXPORT void JNICALL HTMLRENDERERFIXEDLAYOUT(nextPage)(JNIEnv *env, jclass cls) { }

JNIEXPORT void JNICALL HTMLRENDERERFIXEDLAYOUT(previousPage)(JNIEnv *env, jclass cls) { }

JNIEXPORT void JNICALL HTMLRENDERERFIXEDLAYOUT(nextPagePanel)(JNIEnv *env, jclass cls, jint transType, jboolean immediate) { }

JNIEXPORT void JNICALL HTMLRENDERERFIXEDLAYOUT(previousPagePanel)(JNIEnv *env, jclass cls, jint transType, jboolean immediate) { }

JNIEXPORT void JNICALL HTMLRENDERERFIXEDLAYOUT(nextPageVirtualPanel)(JNIEnv *env, jclass cls, jstring tpVpInfo, jdouble targetPageHeight) { }

JNIEXPORT void JNICALL HTMLRENDERERFIXEDLAYOUT(previousPageVirtualPanel)(JNIEnv *env, jclass cls, jstring tpVpInfo, jdouble targetPageHeight) { }

JNIEXPORT void JNICALL HTMLRENDERERFIXEDLAYOUT(gotoPanel)(JNIEnv *env, jclass cls, jint panelNumber, jint transType, jboolean immediate) { }

JNIEXPORT void JNICALL HTMLRENDERERFIXEDLAYOUT(gotoPanelPosition)(JNIEnv *env, jclass cls, jint panelNumber, jint panelZoomInfo, jboolean immediate) { }

JNIEXPORT void JNICALL HTMLRENDERERFIXEDLAYOUT(gotoPanelVirtual)(JNIEnv *env, jclass cls, jint page, jstring tpVpInfo, jdouble targetPageHeight) { }

JNIEXPORT void JNICALL HTMLRENDERERFIXEDLAYOUT(gotoPanelVirtualTransition)(JNIEnv *env, jclass cls, jint page, jstring tpVpInfo, jint effectType, jstring easeType, jdouble targetPageHeight, jint startInterval, jint endInterval) { }

JNIEXPORT void JNICALL HTMLRENDERERFIXEDLAYOUT(exitPanel)(JNIEnv *env, jclass cls) { }

JNIEXPORT void JNICALL HTMLRENDERERFIXEDLAYOUT(exitPanelTransition)(JNIEnv *env, jclass cls, jint startInterval, jint endInterval) { }

JNIEXPORT void JNICALL HTMLRENDERERFIXEDLAYOUT(generateOpenBookCache)(JNIEnv *env, jclass cls, jstring cacheLocation) { }

JNIEXPORT void JNICALL HTMLRENDERERVIEWER(openImage)(JNIEnv *env, jclass cls, jstring sourcePath) { }

JNIEXPORT void JNICALL HTMLRENDERERVIEWER(openTable)(JNIEnv *env, jclass cls, jint tbIndex) { }

