/* Stand-in for the device's kindleipcreaderjni library (the reader's IPC channel to the device's native reading
 * process, com.amazon.ebook.booklet.reader.impl.KindleIpcJNI): no such process runs here, so connections and listeners
 * are accepted, events sent go nowhere and are answered with an empty JSON object ("{}": nothing to change), and no
 * property change ever arrives. */
#include <jni.h>

#define KIPC(name) Java_com_amazon_ebook_booklet_reader_impl_KindleIpcJNI_##name

JNIEXPORT jboolean JNICALL KIPC(createConnection)(JNIEnv *env, jobject self, jint id) { return JNI_TRUE; }

JNIEXPORT jstring JNICALL KIPC(sendEvent)(JNIEnv *env, jobject self, jint id, jstring event, jstring value)
{
    return (*env)->NewStringUTF(env, "{}");
}

JNIEXPORT jboolean JNICALL KIPC(listenToEvent)(JNIEnv *env, jobject self, jint id, jstring event) { return JNI_TRUE; }

JNIEXPORT jboolean JNICALL KIPC(deregisterEvent)(JNIEnv *env, jobject self, jint id, jstring event) { return JNI_TRUE; }

JNIEXPORT jboolean JNICALL KIPC(releaseConnection)(JNIEnv *env, jobject self, jint id) { return JNI_TRUE; }

JNIEXPORT jboolean JNICALL KIPC(registerPropertyListener)(JNIEnv *env, jobject self, jobject listener) { return JNI_TRUE; }

JNIEXPORT jboolean JNICALL KIPC(deregisterPropertyListener)(JNIEnv *env, jobject self) { return JNI_TRUE; }
