/* Stand-in for the device's jnimiscutil library (com.torvolor.util.misc.Util): log lines go to stderr. */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static char ident[64] = "framework";

static int write_line(JNIEnv *env, jbyteArray msg, jint off, jint len, int prio)
{
    jsize n = (*env)->GetArrayLength(env, msg);
    jbyte *b;
    if (off < 0 || len < 0 || off > n) return -1;
    if (len > n - off) len = n - off;
    /* Skip the trailing newline the writers add; an empty flush writes nothing. */
    b = (*env)->GetByteArrayElements(env, msg, NULL);
    if (b == NULL) return -1;
    while (len > 0 && (b[off + len - 1] == '\n' || b[off + len - 1] == '\r')) len--;
    if (len > 0) {
        if (prio >= 0) fprintf(stderr, "%s[%d]: %.*s\n", ident, prio, (int) len, (char *) b + off);
        else fprintf(stderr, "%s: %.*s\n", ident, (int) len, (char *) b + off);
        fflush(stderr);
    }
    (*env)->ReleaseByteArrayElements(env, msg, b, JNI_ABORT);
    return len;
}

JNIEXPORT void JNICALL Java_com_torvolor_util_misc_Util_sysInitSyslog(JNIEnv *env, jclass c, jstring id)
{
    const char *s;
    if (id == NULL) return;
    s = (*env)->GetStringUTFChars(env, id, NULL);
    if (s == NULL) return;
    strncpy(ident, s, sizeof(ident) - 1);
    (*env)->ReleaseStringUTFChars(env, id, s);
}

JNIEXPORT jint JNICALL Java_com_torvolor_util_misc_Util_sysSyslog(JNIEnv *env, jclass c, jbyteArray msg, jint len)
{
    return write_line(env, msg, 0, len, -1);
}

/* UtilOutputStream, the only caller, passes its syslog priority as the third argument. */
JNIEXPORT jint JNICALL Java_com_torvolor_util_misc_Util_sysSyslogEx(JNIEnv *env, jclass c, jbyteArray msg, jint len, jint prio)
{
    return write_line(env, msg, 0, len, prio);
}

/* Hiding a path from the USB host has no meaning here. */
JNIEXPORT void JNICALL Java_com_torvolor_util_misc_Util_makePathHidden(JNIEnv *env, jclass c, jstring path)
{
}

/* The host clock is not set from here: answer failure. */
JNIEXPORT jint JNICALL Java_com_torvolor_util_misc_Util_setSystemTime(JNIEnv *env, jclass c, jint seconds)
{
    return -1;
}

/* No e-ink screen to draw the barcode on. */
JNIEXPORT void JNICALL Java_com_torvolor_util_misc_Util_drawBarcode(JNIEnv *env, jclass c)
{
}
