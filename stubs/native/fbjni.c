/* Stand-in for the device's fbjni library (FrameBufferJNI): the e-ink driver; an update shows areas of the frame buffer on the panel (FrameBufferPanel). */
#include <jni.h>

#define FB_DPI    167

static int orientation = 0;

/* The panel's static method name with the signature sig, or NULL (and *c NULL) when there is none. */
static jmethodID panel(JNIEnv *env, jclass *c, const char *name, const char *sig)
{
    jmethodID m = NULL;
    *c = (*env)->FindClass(env, "com/torvolor/util/framebuffer/FrameBufferPanel");
    if (*c != NULL) m = (*env)->GetStaticMethodID(env, *c, name, sig);
    if (m == NULL) (*env)->ExceptionClear(env);
    return m;
}

/* Shows the areas of the frame buffer (NULL: all of it) on the panel. */
static void show(JNIEnv *env, jobjectArray areas)
{
    jclass c;
    jmethodID m = panel(env, &c, "show", "([Ljava/awt/Rectangle;)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, c, m, areas);
}

/* Full screen updates, whatever their waveform, show all of the frame buffer. */
JNIEXPORT void JNICALL Java_com_torvolor_util_framebuffer_FrameBufferJNI_sendFullScreenUpdate__I(JNIEnv *env, jclass c, jint type)
{
    show(env, NULL);
}

JNIEXPORT void JNICALL Java_com_torvolor_util_framebuffer_FrameBufferJNI_sendFullScreenUpdate__Z(JNIEnv *env, jclass c, jboolean flash)
{
    show(env, NULL);
}

JNIEXPORT void JNICALL Java_com_torvolor_util_framebuffer_FrameBufferJNI_sendAreaUpdate__Z_3Ljava_awt_Rectangle_2(JNIEnv *env, jclass c, jboolean flash, jobjectArray areas)
{
    show(env, areas);
}

JNIEXPORT void JNICALL Java_com_torvolor_util_framebuffer_FrameBufferJNI_sendAreaUpdate__I_3Ljava_awt_Rectangle_2(JNIEnv *env, jclass c, jint type, jobjectArray areas)
{
    show(env, areas);
}

JNIEXPORT void JNICALL Java_com_torvolor_util_framebuffer_FrameBufferJNI_sendFXUpdate(JNIEnv *env, jclass c, jint effect, jboolean flash, jobjectArray areas)
{
    show(env, areas);
}

JNIEXPORT void JNICALL Java_com_torvolor_util_framebuffer_FrameBufferJNI_rotateDisplay(JNIEnv *env, jclass c, jint o)
{
    orientation = o;
}

JNIEXPORT void JNICALL Java_com_torvolor_util_framebuffer_FrameBufferJNI_rotateDisplayAndRestoreDisplayOnFlip(JNIEnv *env, jclass c, jint o, jboolean restore)
{
    orientation = o;
}

JNIEXPORT jint JNICALL Java_com_torvolor_util_framebuffer_FrameBufferJNI_getDisplayOrientation(JNIEnv *env, jclass c)
{
    return orientation;
}

JNIEXPORT void JNICALL Java_com_torvolor_util_framebuffer_FrameBufferJNI_clearScreen(JNIEnv *env, jclass c)
{
    jclass k;
    jmethodID m = panel(env, &k, "clear", "()V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, k, m);
}

JNIEXPORT jint JNICALL Java_com_torvolor_util_framebuffer_FrameBufferJNI_getDisplayDPI(JNIEnv *env, jclass c)
{
    return FB_DPI;
}
