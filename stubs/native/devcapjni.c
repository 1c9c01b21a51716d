/* Stand-in for the device's devcapjni library (DeviceCapabilityManager): capability values from a settings file, host memory, no optional capabilities. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

/*
 * The file named by the environment variable DEVCAP_STANDIN_PROPERTIES holds lines
 * "<category> <sub-category>=<value>" ('#' starts a comment), e.g. "screen dpi=167". Without
 * the file the library does not initialize.
 */

/* Below this much RAM the device counts as a low-memory one. */
#define LOW_RAM_BYTES (512LL * 1024 * 1024)
#define MAX_VALUES 64

struct value { char category[64]; char name[64]; char value[128]; };

static struct value values[MAX_VALUES];
static int nvalues = 0;

static void trim(char *s)
{
    size_t n = strlen(s);
    while (n > 0 && (s[n - 1] == '\n' || s[n - 1] == '\r' || s[n - 1] == ' ' || s[n - 1] == '\t')) s[--n] = 0;
}

/* 0 when the settings file was read, 1 when there is none. */
JNIEXPORT jint JNICALL Java_com_amazon_ebook_pl_service_impl_DeviceCapabilityManager_devcapInitializeNative(JNIEnv *env, jclass c)
{
    const char *path = getenv("DEVCAP_STANDIN_PROPERTIES");
    char line[256], *p, *sp, *eq;
    FILE *f;
    if (path == NULL || (f = fopen(path, "r")) == NULL) return 1;
    nvalues = 0;
    while (nvalues < MAX_VALUES && fgets(line, sizeof(line), f)) {
        trim(line);
        for (p = line; *p == ' ' || *p == '\t'; p++) ;
        if (*p == 0 || *p == '#') continue;
        sp = strchr(p, ' ');
        eq = sp ? strchr(sp, '=') : NULL;
        if (eq == NULL) continue;
        *sp = 0; *eq = 0;
        while (*++sp == ' ') ;
        snprintf(values[nvalues].category, sizeof(values[0].category), "%s", p);
        snprintf(values[nvalues].name, sizeof(values[0].name), "%s", sp);
        snprintf(values[nvalues].value, sizeof(values[0].value), "%s", eq + 1);
        trim(values[nvalues].name);
        nvalues++;
    }
    fclose(f);
    return 0;
}

JNIEXPORT jboolean JNICALL Java_com_amazon_ebook_pl_service_impl_DeviceCapabilityManager_devcapIsLowRamDeviceNative(JNIEnv *env, jclass c)
{
    long pages = sysconf(_SC_PHYS_PAGES), size = sysconf(_SC_PAGESIZE);
    return pages > 0 && size > 0 && (long long) pages * size < LOW_RAM_BYTES;
}

JNIEXPORT jboolean JNICALL Java_com_amazon_ebook_pl_service_impl_DeviceCapabilityManager_devcapIsLowVarLocalDeviceNative(JNIEnv *env, jclass c)
{
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_amazon_ebook_pl_service_impl_DeviceCapabilityManager_devcapIsAvailableNative(JNIEnv *env, jclass c, jstring cap)
{
    return JNI_FALSE;
}

/* The value the settings file gives the category and sub-category, or null. */
JNIEXPORT jstring JNICALL Java_com_amazon_ebook_pl_service_impl_DeviceCapabilityManager_devcapGetValueNative(JNIEnv *env, jclass c, jstring cat, jstring sub)
{
    const char *category, *name;
    jstring result = NULL;
    int i;
    if (cat == NULL || sub == NULL) return NULL;
    category = (*env)->GetStringUTFChars(env, cat, NULL);
    name = (*env)->GetStringUTFChars(env, sub, NULL);
    for (i = 0; category != NULL && name != NULL && i < nvalues; i++) {
        if (strcmp(values[i].category, category) == 0 && strcmp(values[i].name, name) == 0) {
            result = (*env)->NewStringUTF(env, values[i].value);
            break;
        }
    }
    if (category != NULL) (*env)->ReleaseStringUTFChars(env, cat, category);
    if (name != NULL) (*env)->ReleaseStringUTFChars(env, sub, name);
    return result;
}
