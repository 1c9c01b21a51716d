/* Stand-in for the device's dbusjni library (com.torvolor.linux.arm.DBus): no bus; device daemons answer from a property file and send the events a person writes to an event file. */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/statvfs.h>
#include <unistd.h>
#include "standin_events.h"
#include "standin_properties.h"

/*
 * The file named by the environment variable DBUS_STANDIN_PROPERTIES holds lines
 * "<service> <property>=<value>" ('#' starts a comment; "\n" in a value is a line break). A service named there answers reads of
 * its properties and keeps what is set; any other service, or an unknown property, is
 * "no such service".
 *
 * The daemons' events come from the file named by the environment variable DBUS_STANDIN_EVENTS
 * (emptied when the bus is opened, then read as lines are added): a line
 * "<service> <event> [<arg> ...]" is that service's event (an argument that is a whole number is
 * passed as an Integer, any other as a String); the line "powerButton" is a press of the power
 * button, which the power daemon turns into going to or out of the screen saver. '#' starts a
 * comment.
 */

/* Error code carried by the ServiceException for a service or property that is not there. */
#define NO_SUCH_SERVICE 4
#define MAX_PROPS 256
#define MAX_ARGS 16

#define POWERD "com.torvolor.powerd"
#define CMD "com.torvolor.cmd"
#define VOLUMD "com.torvolor.volumd"

static struct standin_property props[MAX_PROPS];
static int nprops = 0;
static int loaded = 0;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

/* A value may hold line breaks written as the two characters "\n". */
static void unescape(char *s)
{
    char *d = s;
    for (; *s; s++, d++) {
        if (s[0] == '\\' && s[1] == 'n') { *d = '\n'; s++; } else *d = *s;
    }
    *d = 0;
}

static void load(void)
{
    int i;
    loaded = 1;
    nprops = read_properties("DBUS_STANDIN_PROPERTIES", props, MAX_PROPS);
    if (nprops < 0) nprops = 0;
    for (i = 0; i < nprops; i++) unescape(props[i].value);
}

/* Index of the property, or -1; *known tells whether the service is in the table at all. */
static int find(const char *service, const char *name, int *known)
{
    int i;
    *known = 0;
    for (i = 0; i < nprops; i++) {
        if (strcmp(props[i].group, service) != 0) continue;
        *known = 1;
        if (name != NULL && strcmp(props[i].name, name) == 0) return i;
    }
    return -1;
}

static void throw_error(JNIEnv *env, const char *msg, int code)
{
    jclass ex = (*env)->FindClass(env, "com/amazon/ebook/pl/service/ServiceException");
    jmethodID ctor;
    jobject obj;
    if (ex == NULL) return;
    ctor = (*env)->GetMethodID(env, ex, "<init>", "(Ljava/lang/String;I)V");
    if (ctor == NULL) return;
    obj = (*env)->NewObject(env, ex, ctor, (*env)->NewStringUTF(env, msg), (jint) code);
    if (obj) (*env)->Throw(env, (jthrowable) obj);
}

static void throw_missing(JNIEnv *env, const char *service, const char *name)
{
    char msg[256];
    if (name) snprintf(msg, sizeof(msg), "no such service: %s (%s)", service ? service : "(null)", name);
    else snprintf(msg, sizeof(msg), "no such service: %s", service ? service : "(null)");
    throw_error(env, msg, NO_SUCH_SERVICE);
}

/* Whether the property of the service holds the value. */
static int has_value(const char *service, const char *name, const char *value)
{
    int known, i, r;
    pthread_mutex_lock(&lock);
    i = find(service, name, &known);
    r = i >= 0 && strcmp(props[i].value, value) == 0;
    pthread_mutex_unlock(&lock);
    return r;
}

/* Looks up service/name (name may be null) and copies the value out; throws when missing. */
static int lookup(JNIEnv *env, jstring jservice, jstring jname, char *value, size_t size, const char *set)
{
    const char *service = jservice ? (*env)->GetStringUTFChars(env, jservice, NULL) : NULL;
    const char *name = jname ? (*env)->GetStringUTFChars(env, jname, NULL) : NULL;
    int i = -1, known = 0, ok = 0;
    pthread_mutex_lock(&lock);
    if (!loaded) load();
    if (service) i = find(service, name, &known);
    if (i >= 0) {
        if (set) snprintf(props[i].value, sizeof(props[i].value), "%s", set);
        if (value) snprintf(value, size, "%s", props[i].value);
        ok = 1;
    } else if (known && set && name && nprops < MAX_PROPS) {
        /* A known service keeps a new property that is set. */
        snprintf(props[nprops].group, sizeof(props[0].group), "%s", service);
        snprintf(props[nprops].name, sizeof(props[0].name), "%s", name);
        snprintf(props[nprops].value, sizeof(props[0].value), "%s", set);
        nprops++;
        ok = 1;
    } else if (known && name == NULL) {
        ok = 1;
    }
    pthread_mutex_unlock(&lock);
    if (!ok) throw_missing(env, service, name);
    if (service) (*env)->ReleaseStringUTFChars(env, jservice, service);
    if (name) (*env)->ReleaseStringUTFChars(env, jname, name);
    return ok;
}

static JavaVM *jvm;
static jclass dbus;
static jmethodID on_event;

/* Hands the event (service, name, args) to DBus.onLipcEvent as a List. */
static void send_event(JNIEnv *env, const char *service, const char *name, char **args, int nargs)
{
    jclass list_class = (*env)->FindClass(env, "java/util/ArrayList");
    jclass int_class = (*env)->FindClass(env, "java/lang/Integer");
    jmethodID ctor = (*env)->GetMethodID(env, list_class, "<init>", "()V");
    jmethodID add = (*env)->GetMethodID(env, list_class, "add", "(Ljava/lang/Object;)Z");
    jmethodID value_of = (*env)->GetStaticMethodID(env, int_class, "valueOf", "(I)Ljava/lang/Integer;");
    jobject list = (*env)->NewObject(env, list_class, ctor);
    char *end;
    long n;
    int i;
    (*env)->CallBooleanMethod(env, list, add, (*env)->NewStringUTF(env, service));
    (*env)->CallBooleanMethod(env, list, add, (*env)->NewStringUTF(env, name));
    for (i = 0; i < nargs; i++) {
        n = strtol(args[i], &end, 10);
        if (*end == 0 && end != args[i])
            (*env)->CallBooleanMethod(env, list, add, (*env)->CallStaticObjectMethod(env, int_class, value_of, (jint) n));
        else
            (*env)->CallBooleanMethod(env, list, add, (*env)->NewStringUTF(env, args[i]));
    }
    fprintf(stderr, "dbusjni: event %s %s\n", service, name);
    (*env)->CallStaticVoidMethod(env, dbus, on_event, list);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
    }
    (*env)->DeleteLocalRef(env, list);
}

/* The power daemon on a press of its button: out of the screen saver when in it, else into it. */
static void power_button(JNIEnv *env)
{
    int known, i, asleep;
    pthread_mutex_lock(&lock);
    i = find(POWERD, "state", &known);
    asleep = i >= 0 && strcmp(props[i].value, "active") != 0;
    if (i >= 0) snprintf(props[i].value, sizeof(props[i].value), "%s", asleep ? "active" : "screenSaver");
    pthread_mutex_unlock(&lock);
    send_event(env, POWERD, asleep ? "outOfScreenSaver" : "goingToScreenSaver", NULL, 0);
}

static void handle_line(JNIEnv *env, char *line)
{
    char *words[MAX_ARGS + 2], *p;
    int n = 0;
    for (p = strtok(line, " \t"); p != NULL && *p != '#' && n < MAX_ARGS + 2; p = strtok(NULL, " \t")) words[n++] = p;
    if (n == 1 && strcmp(words[0], "powerButton") == 0) power_button(env);
    else if (n >= 2) send_event(env, words[0], words[1], words + 2, n - 2);
    else if (n == 1) fprintf(stderr, "dbusjni: not an event: %s\n", words[0]);
}

static void handle_trimmed_line(JNIEnv *env, char *line)
{
    trim(line);
    handle_line(env, line);
}

/* Reads the lines added to the event file (emptied at the start). */
static void *read_events(void *arg)
{
    follow_event_file(jvm, arg, 0, handle_trimmed_line);
    return NULL;
}

/* Opening reads the property file and starts reading the event file; closing and subscribing succeed. */
JNIEXPORT void JNICALL Java_com_torvolor_linux_arm_DBus_open(JNIEnv *env, jclass c)
{
    const char *path = getenv("DBUS_STANDIN_EVENTS");
    pthread_t reader;
    FILE *f;
    pthread_mutex_lock(&lock);
    if (!loaded) load();
    pthread_mutex_unlock(&lock);
    if (path == NULL || jvm != NULL) return;
    if ((f = fopen(path, "w")) != NULL) fclose(f);
    (*env)->GetJavaVM(env, &jvm);
    dbus = (*env)->NewGlobalRef(env, c);
    on_event = (*env)->GetStaticMethodID(env, c, "onLipcEvent", "(Ljava/lang/Object;)V");
    if (on_event == NULL || pthread_create(&reader, NULL, read_events, strdup(path)) != 0) return;
    pthread_detach(reader);
}

JNIEXPORT void JNICALL Java_com_torvolor_linux_arm_DBus_close(JNIEnv *env, jclass c) { }

JNIEXPORT void JNICALL Java_com_torvolor_linux_arm_DBus_subscribeTo(JNIEnv *env, jclass c, jstring src) { }

JNIEXPORT void JNICALL Java_com_torvolor_linux_arm_DBus_unsubscribeFrom(JNIEnv *env, jclass c, jstring src) { }

/* Our own properties are registered with nobody to read them. */
JNIEXPORT void JNICALL Java_com_torvolor_linux_arm_DBus_registerProperty(JNIEnv *env, jclass c, jstring service, jobject provider, jint type, jint access) { }

JNIEXPORT void JNICALL Java_com_torvolor_linux_arm_DBus_enableTestSource(JNIEnv *env, jclass c, jstring service, jboolean enable) { }

/* An event this process sends under its own name: with no bus there is nobody to receive it. */
JNIEXPORT void JNICALL Java_com_torvolor_linux_arm_DBus_sendEvent(JNIEnv *env, jclass c, jstring name, jobject params)
{
}

JNIEXPORT jstring JNICALL Java_com_torvolor_linux_arm_DBus_getStringProperty(JNIEnv *env, jclass c, jstring service, jstring prop)
{
    char value[256];
    if (!lookup(env, service, prop, value, sizeof(value), NULL)) return NULL;
    return (*env)->NewStringUTF(env, value);
}

/* The volume daemon measures the user store (/mnt/us): its userstoreFreeSpace and userstoreTotalSpace
 * are the free and total space there in KB. Returns 0 for any other property, or where it cannot measure. */
static int userstore_kb(JNIEnv *env, jstring service, jstring prop, jint *kb)
{
    const char *s = service ? (*env)->GetStringUTFChars(env, service, NULL) : NULL;
    const char *n = prop ? (*env)->GetStringUTFChars(env, prop, NULL) : NULL;
    struct statvfs v;
    unsigned long long blocks = 0;
    int r = 0;
    if (s && n && strcmp(s, VOLUMD) == 0 && statvfs("/mnt/us", &v) == 0) {
        if (strcmp(n, "userstoreFreeSpace") == 0) blocks = v.f_bavail, r = 1;
        else if (strcmp(n, "userstoreTotalSpace") == 0) blocks = v.f_blocks, r = 1;
        blocks = blocks * v.f_frsize / 1024;
        *kb = blocks > 0x7fffffff ? 0x7fffffff : (jint) blocks;
    }
    if (s) (*env)->ReleaseStringUTFChars(env, service, s);
    if (n) (*env)->ReleaseStringUTFChars(env, prop, n);
    return r;
}

JNIEXPORT jint JNICALL Java_com_torvolor_linux_arm_DBus_getIntProperty(JNIEnv *env, jclass c, jstring service, jstring prop)
{
    char value[256];
    jint kb;
    if (userstore_kb(env, service, prop, &kb)) return kb;
    if (!lookup(env, service, prop, value, sizeof(value), NULL)) return 0;
    return (jint) strtol(value, NULL, 0);
}

JNIEXPORT void JNICALL Java_com_torvolor_linux_arm_DBus_setProperty__Ljava_lang_String_2Ljava_lang_String_2Ljava_lang_String_2(JNIEnv *env, jclass c, jstring service, jstring prop, jstring value)
{
    const char *s = service ? (*env)->GetStringUTFChars(env, service, NULL) : NULL;
    const char *n = prop ? (*env)->GetStringUTFChars(env, prop, NULL) : NULL;
    const char *v = value ? (*env)->GetStringUTFChars(env, value, NULL) : NULL;
    /* The connection manager with no interface up (the network is off) refuses a connection request. */
    if (s && n && strcmp(s, CMD) == 0 && strcmp(n, "ensureConnection") == 0 && has_value(CMD, "activeInterface", "none"))
        throw_error(env, "connection refused: no network interface", 0);
    else
        lookup(env, service, prop, NULL, 0, v ? v : "");
    if (s) (*env)->ReleaseStringUTFChars(env, service, s);
    if (n) (*env)->ReleaseStringUTFChars(env, prop, n);
    if (v) (*env)->ReleaseStringUTFChars(env, value, v);
}

JNIEXPORT void JNICALL Java_com_torvolor_linux_arm_DBus_setProperty__Ljava_lang_String_2Ljava_lang_String_2I(JNIEnv *env, jclass c, jstring service, jstring prop, jint value)
{
    char v[32];
    snprintf(v, sizeof(v), "%d", (int) value);
    lookup(env, service, prop, NULL, 0, v);
}

/* Property calls with arguments are requests to the daemon: none is served. */
JNIEXPORT jobject JNICALL Java_com_torvolor_linux_arm_DBus_accessProperty(JNIEnv *env, jclass c, jstring service, jstring prop, jobject params)
{
    const char *s = service ? (*env)->GetStringUTFChars(env, service, NULL) : NULL;
    const char *n = prop ? (*env)->GetStringUTFChars(env, prop, NULL) : NULL;
    throw_missing(env, s, n);
    if (s) (*env)->ReleaseStringUTFChars(env, service, s);
    if (n) (*env)->ReleaseStringUTFChars(env, prop, n);
    return NULL;
}
