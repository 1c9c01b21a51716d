/* Stand-in for the device's fbjni library (FrameBufferJNI): an in-memory 8-bit gray frame buffer, no panel. */
#include <jni.h>
#include <string.h>

#define FB_WIDTH  600
#define FB_HEIGHT 800
#define FB_DPI    167

static unsigned char fb[FB_WIDTH * FB_HEIGHT];
static int orientation = 0;
static long updates = 0;

/* Updates only count: the Java side paints into its own images. */
JNIEXPORT void JNICALL Java_com_torvolor_util_framebuffer_FrameBufferJNI_sendFullScreenUpdate__I(JNIEnv *env, jclass c, jint type)
{
    updates++;
}

JNIEXPORT void JNICALL Java_com_torvolor_util_framebuffer_FrameBufferJNI_sendFullScreenUpdate__Z(JNIEnv *env, jclass c, jboolean flash)
{
    updates++;
}

JNIEXPORT void JNICALL Java_com_torvolor_util_framebuffer_FrameBufferJNI_sendAreaUpdate__Z_3Ljava_awt_Rectangle_2(JNIEnv *env, jclass c, jboolean flash, jobjectArray areas)
{
    updates++;
}

JNIEXPORT void JNICALL Java_com_torvolor_util_framebuffer_FrameBufferJNI_sendAreaUpdate__I_3Ljava_awt_Rectangle_2(JNIEnv *env, jclass c, jint type, jobjectArray areas)
{
    updates++;
}

JNIEXPORT void JNICALL Java_com_torvolor_util_framebuffer_FrameBufferJNI_sendFXUpdate(JNIEnv *env, jclass c, jint effect, jboolean flash, jobjectArray areas)
{
    updates++;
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
    memset(fb, 0xff, sizeof(fb));
    updates++;
}

JNIEXPORT jint JNICALL Java_com_torvolor_util_framebuffer_FrameBufferJNI_getDisplayDPI(JNIEnv *env, jclass c)
{
    return FB_DPI;
}
