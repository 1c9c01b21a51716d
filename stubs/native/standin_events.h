/* Part of the stand-ins for the device's daemons (dbusjni) and its reading process (kindleipcreaderjni): the lines
 * a person adds to the daemons' event file (environment variable DBUS_STANDIN_EVENTS) are read as their events. */
#include <jni.h>
#include <stdio.h>
#include <string.h>
#include <unistd.h>

/* On a thread attached to the VM, reads the lines added to the event file from offset on (-1: from its end when
 * first read) five times a second, and hands each to handle; a line still being written (no line break yet) is
 * read again later. Never returns, unless the thread cannot be attached. */
static void follow_event_file(JavaVM *vm, const char *path, long offset, void (*handle)(JNIEnv *, char *))
{
    char line[1024];
    JNIEnv *env;
    FILE *f;
    if ((*vm)->AttachCurrentThreadAsDaemon(vm, (void **) &env, NULL) != JNI_OK) return;
    for (;;) {
        if ((f = fopen(path, "r")) != NULL) {
            fseek(f, 0, SEEK_END);
            if (offset < 0 || ftell(f) < offset) offset = offset < 0 ? ftell(f) : 0;
            fseek(f, offset, SEEK_SET);
            while (fgets(line, sizeof(line), f) && strchr(line, '\n')) {
                offset = ftell(f);
                handle(env, line);
            }
            fclose(f);
        }
        usleep(200000);
    }
}
