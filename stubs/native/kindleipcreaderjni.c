/* Stand-in for the device's kindleipcreaderjni library (the reader's IPC channel to the device's native reading
 * process, com.amazon.ebook.booklet.reader.impl.KindleIpcJNI): no such process runs here, so connections are accepted,
 * events sent go nowhere and are answered with an empty JSON object ("{}": nothing to change). The events that process
 * sends (e.g. OnAaSettingChanged from its Aa settings menu) are the lines a person adds to the daemons' event file
 * (environment variable DBUS_STANDIN_EVENTS): "com.torvolor.aamenu <event> <value>", e.g.
 * com.torvolor.aamenu OnAaSettingChanged [{"highlightMenu":false}]
 * An event listened to is handed to the registered property listener as a property change (name = event,
 * new value = the rest of the line). */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>
#include "standin_events.h"

#define KIPC(name) Java_com_amazon_ebook_booklet_reader_impl_KindleIpcJNI_##name
#define SOURCE "com.torvolor.aamenu"
#define MAX_EVENTS 16

static JavaVM *jvm = NULL;
static jobject listener = NULL;
static char events[MAX_EVENTS][64];
static int nevents = 0;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static int listened(const char *event)
{
    int i;
    for (i = 0; i < nevents; i++) if (strcmp(events[i], event) == 0) return 1;
    return 0;
}

/* Hands "<event> <value>" of a line of the process's source to the listener. */
static void handle_line(JNIEnv *env, char *line)
{
    char *event, *value;
    jobject target;
    jclass c;
    jmethodID fire;
    jstring name, text;
    size_t n = strlen(SOURCE);
    line[strcspn(line, "\r\n")] = 0;
    if (strncmp(line, SOURCE, n) != 0 || (line[n] != ' ' && line[n] != '\t')) return;
    event = line + n + strspn(line + n, " \t");
    value = event + strcspn(event, " \t");
    if (*value) *value++ = 0;
    value += strspn(value, " \t");
    pthread_mutex_lock(&lock);
    target = listened(event) && listener != NULL ? (*env)->NewLocalRef(env, listener) : NULL;
    pthread_mutex_unlock(&lock);
    if (target == NULL) return;
    c = (*env)->GetObjectClass(env, target);
    fire = (*env)->GetMethodID(env, c, "firePropertyChange", "(Ljava/lang/String;Ljava/lang/Object;Ljava/lang/Object;)V");
    name = (*env)->NewStringUTF(env, event);
    text = (*env)->NewStringUTF(env, value);
    if (fire != NULL) (*env)->CallVoidMethod(env, target, fire, name, NULL, text);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
    }
    (*env)->DeleteLocalRef(env, name);
    (*env)->DeleteLocalRef(env, text);
    (*env)->DeleteLocalRef(env, c);
    (*env)->DeleteLocalRef(env, target);
}

/* Reads the lines added to the event file after the listener was registered. */
static void *read_events(void *arg)
{
    follow_event_file(jvm, arg, -1, handle_line);
    return NULL;
}

JNIEXPORT jboolean JNICALL KIPC(createConnection)(JNIEnv *env, jobject self, jint id) { return JNI_TRUE; }

JNIEXPORT jstring JNICALL KIPC(sendEvent)(JNIEnv *env, jobject self, jint id, jstring event, jstring value)
{
    return (*env)->NewStringUTF(env, "{}");
}

JNIEXPORT jboolean JNICALL KIPC(listenToEvent)(JNIEnv *env, jobject self, jint id, jstring event)
{
    const char *e = (*env)->GetStringUTFChars(env, event, NULL);
    pthread_mutex_lock(&lock);
    if (!listened(e) && nevents < MAX_EVENTS) snprintf(events[nevents++], sizeof(events[0]), "%s", e);
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, event, e);
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL KIPC(deregisterEvent)(JNIEnv *env, jobject self, jint id, jstring event)
{
    const char *e = (*env)->GetStringUTFChars(env, event, NULL);
    int i;
    pthread_mutex_lock(&lock);
    for (i = 0; i < nevents; i++) {
        if (strcmp(events[i], e) == 0) {
            memmove(events[i], events[i + 1], sizeof(events[0]) * (nevents - i - 1));
            nevents--;
            break;
        }
    }
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, event, e);
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL KIPC(releaseConnection)(JNIEnv *env, jobject self, jint id) { return JNI_TRUE; }

/* The listener (a java.beans.PropertyChangeSupport) gets the events listened to; the event file is read from now on. */
JNIEXPORT jboolean JNICALL KIPC(registerPropertyListener)(JNIEnv *env, jobject self, jobject l)
{
    const char *path = getenv("DBUS_STANDIN_EVENTS");
    pthread_t reader;
    int start;
    pthread_mutex_lock(&lock);
    if (listener != NULL) (*env)->DeleteGlobalRef(env, listener);
    listener = l == NULL ? NULL : (*env)->NewGlobalRef(env, l);
    start = jvm == NULL;
    if (start) (*env)->GetJavaVM(env, &jvm);
    pthread_mutex_unlock(&lock);
    if (start && path != NULL && pthread_create(&reader, NULL, read_events, strdup(path)) == 0) pthread_detach(reader);
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL KIPC(deregisterPropertyListener)(JNIEnv *env, jobject self)
{
    pthread_mutex_lock(&lock);
    if (listener != NULL) (*env)->DeleteGlobalRef(env, listener);
    listener = NULL;
    pthread_mutex_unlock(&lock);
    return JNI_TRUE;
}
