/* Stand-in for the device's dbusjni library (com.torvolor.linux.arm.DBus): no bus, no other services. */
#include <jni.h>
#include <stdio.h>

/* Error code carried by the ServiceException for a service that is not there. */
#define NO_SUCH_SERVICE 4

static void no_such_service(JNIEnv *env, jstring service)
{
    char msg[256];
    const char *s = service ? (*env)->GetStringUTFChars(env, service, NULL) : NULL;
    jclass ex = (*env)->FindClass(env, "com/amazon/ebook/pl/service/ServiceException");
    jmethodID ctor;
    jstring jmsg;
    jobject obj;
    snprintf(msg, sizeof(msg), "no such service: %s", s ? s : "(null)");
    if (s) (*env)->ReleaseStringUTFChars(env, service, s);
    if (ex == NULL) return;
    ctor = (*env)->GetMethodID(env, ex, "<init>", "(Ljava/lang/String;I)V");
    if (ctor == NULL) return;
    jmsg = (*env)->NewStringUTF(env, msg);
    obj = (*env)->NewObject(env, ex, ctor, jmsg, (jint) NO_SUCH_SERVICE);
    if (obj) (*env)->Throw(env, (jthrowable) obj);
}

/* Opening, closing and subscribing succeed: no events ever arrive. */
JNIEXPORT void JNICALL Java_com_torvolor_linux_arm_DBus_open(JNIEnv *env, jclass c) { }

JNIEXPORT void JNICALL Java_com_torvolor_linux_arm_DBus_close(JNIEnv *env, jclass c) { }

JNIEXPORT void JNICALL Java_com_torvolor_linux_arm_DBus_subscribeTo(JNIEnv *env, jclass c, jstring src) { }

JNIEXPORT void JNICALL Java_com_torvolor_linux_arm_DBus_unsubscribeFrom(JNIEnv *env, jclass c, jstring src) { }

/* Our own properties are registered with nobody to read them. */
JNIEXPORT void JNICALL Java_com_torvolor_linux_arm_DBus_registerProperty(JNIEnv *env, jclass c, jstring service, jobject provider, jint type, jint access) { }

JNIEXPORT void JNICALL Java_com_torvolor_linux_arm_DBus_enableTestSource(JNIEnv *env, jclass c, jstring service, jboolean enable) { }

/* Every request to another service answers "no such service". */
JNIEXPORT void JNICALL Java_com_torvolor_linux_arm_DBus_sendEvent(JNIEnv *env, jclass c, jstring service, jobject params)
{
    no_such_service(env, service);
}

JNIEXPORT jstring JNICALL Java_com_torvolor_linux_arm_DBus_getStringProperty(JNIEnv *env, jclass c, jstring service, jstring prop)
{
    no_such_service(env, service);
    return NULL;
}

JNIEXPORT jint JNICALL Java_com_torvolor_linux_arm_DBus_getIntProperty(JNIEnv *env, jclass c, jstring service, jstring prop)
{
    no_such_service(env, service);
    return 0;
}

JNIEXPORT void JNICALL Java_com_torvolor_linux_arm_DBus_setProperty__Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2(JNIEnv *env, jclass c, jstring service, jstring prop, jstring value)
{
    no_such_service(env, service);
}

JNIEXPORT void JNICALL Java_com_torvolor_linux_arm_DBus_setProperty__Ljava_lang_String_2Ljava_lang_String_2I(JNIEnv *env, jclass c, jstring service, jstring prop, jint value)
{
    no_such_service(env, service);
}

JNIEXPORT jobject JNICALL Java_com_torvolor_linux_arm_DBus_accessProperty(JNIEnv *env, jclass c, jstring service, jstring prop, jobject params)
{
    no_such_service(env, service);
    return NULL;
}
