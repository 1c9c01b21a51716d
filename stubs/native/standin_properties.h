/* Part of the stand-ins for the device's daemons (dbusjni) and its capabilities (devcapjni): their settings file,
 * lines "<group> <name>=<value>" ('#' starts a comment), is read into a table. */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

struct standin_property { char group[128]; char name[64]; char value[256]; };

static void trim(char *s)
{
    size_t n = strlen(s);
    while (n > 0 && (s[n - 1] == '\n' || s[n - 1] == '\r' || s[n - 1] == ' ' || s[n - 1] == '\t')) s[--n] = 0;
}

/* Reads the file named by the environment variable into table, at most max lines: the number read, or -1 when
 * there is no file. */
static int read_properties(const char *variable, struct standin_property *table, int max)
{
    const char *path = getenv(variable);
    char line[512], *sp, *eq, *p;
    int n = 0;
    FILE *f;
    if (path == NULL || (f = fopen(path, "r")) == NULL) return -1;
    while (n < max && fgets(line, sizeof(line), f)) {
        trim(line);
        for (p = line; *p == ' ' || *p == '\t'; p++) ;
        if (*p == 0 || *p == '#') continue;
        sp = strchr(p, ' ');
        eq = sp ? strchr(sp, '=') : NULL;
        if (eq == NULL) continue;
        *sp = 0; *eq = 0;
        while (*++sp == ' ') ;
        snprintf(table[n].group, sizeof(table[0].group), "%s", p);
        snprintf(table[n].name, sizeof(table[0].name), "%s", sp);
        snprintf(table[n].value, sizeof(table[0].value), "%s", eq + 1);
        trim(table[n].name);
        n++;
    }
    fclose(f);
    return n;
}
