/* Stand-in for the device's jnifsutil library (com.torvolor.util.fs.Util): file modes and statvfs on the host. */
#include <jni.h>
#include <limits.h>
#include <sys/stat.h>
#include <sys/statvfs.h>
#include <unistd.h>

typedef int (*path_fn)(const char *);

static int with_path(JNIEnv *env, jstring path, path_fn fn)
{
    const char *p;
    int r;
    if (path == NULL) return -1;
    p = (*env)->GetStringUTFChars(env, path, NULL);
    if (p == NULL) return -1;
    r = fn(p);
    (*env)->ReleaseStringUTFChars(env, path, p);
    return r;
}

static int set_ro(const char *p)
{
    struct stat st;
    if (stat(p, &st) != 0) return 0;
    return chmod(p, st.st_mode & ~(S_IWUSR | S_IWGRP | S_IWOTH)) == 0;
}

static int clear_ro(const char *p)
{
    struct stat st;
    if (stat(p, &st) != 0) return 0;
    return chmod(p, st.st_mode | S_IWUSR) == 0;
}

static int is_ro(const char *p)
{
    struct statvfs v;
    if (statvfs(p, &v) == 0 && (v.f_flag & ST_RDONLY)) return 1;
    return access(p, W_OK) != 0;
}

/* Sizes in kilobytes, capped at INT_MAX. */
static int kb(unsigned long long blocks, unsigned long frsize)
{
    unsigned long long k = blocks * frsize / 1024;
    return k > INT_MAX ? INT_MAX : (int) k;
}

static int free_kb(const char *p)
{
    struct statvfs v;
    return statvfs(p, &v) == 0 ? kb(v.f_bavail, v.f_frsize) : -1;
}

static int total_kb(const char *p)
{
    struct statvfs v;
    return statvfs(p, &v) == 0 ? kb(v.f_blocks, v.f_frsize) : -1;
}

JNIEXPORT jboolean JNICALL Java_com_torvolor_util_fs_Util_setReadOnly(JNIEnv *env, jclass c, jstring path)
{
    return with_path(env, path, set_ro) > 0;
}

JNIEXPORT jboolean JNICALL Java_com_torvolor_util_fs_Util_clearReadOnly(JNIEnv *env, jclass c, jstring path)
{
    return with_path(env, path, clear_ro) > 0;
}

JNIEXPORT jboolean JNICALL Java_com_torvolor_util_fs_Util_isReadOnly(JNIEnv *env, jclass c, jstring path)
{
    return with_path(env, path, is_ro) != 0;
}

JNIEXPORT jint JNICALL Java_com_torvolor_util_fs_Util_getFreeSpace(JNIEnv *env, jclass c, jstring path)
{
    return with_path(env, path, free_kb);
}

JNIEXPORT jint JNICALL Java_com_torvolor_util_fs_Util_getCapacity(JNIEnv *env, jclass c, jstring path)
{
    return with_path(env, path, total_kb);
}

JNIEXPORT void JNICALL Java_com_torvolor_util_fs_Util_flushPendingWrites(JNIEnv *env, jclass c)
{
    sync();
}
