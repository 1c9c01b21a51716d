/* Stand-in for the device's renderersharedjni library (the book renderers' shared native part): the HTML plug-in
 * loads it at set-up so that font changes reach the renderer; no renderer runs here, so it holds no entry points of
 * its own. */
#include <jni.h>

/* The version of JNI the library asks for when it is loaded. */
JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) { return JNI_VERSION_1_4; }
