#!/bin/sh
# Stand-in for the device's image assets (icons and artwork the resource bundles and widgets load from
# the class path), which are not in the source: writes one blank image (opaque white; at the size
# UIImageFactory gives the name in its *_DIM constants, else 1x1; Blank.java writes them) to each
# absolute image path the sources name ("/com/.../name.png"), and to each relative one ("name.gif",
# looked up next to a class) in the package folder of the source naming it (and, for a resource bundle
# in a "resources" package, in the package above it), under the folder $1 (e.g. target/classes), where
# none is there.
set -e
out=${1:?usage: build.sh CLASSES_DIR}
top=$(cd "$(dirname "$0")/../.." && pwd)
sizes=$(mktemp)
list=$(mktemp)
trap 'rm -f "$sizes" "$list"' EXIT
# "<name> <width> <height>" of each image UIImageFactory names in a NAME constant with a NAME_DIM size.
awk -F'"' '/static final String [A-Z0-9_]+ *= *"/ { split($1, w, /[ =]+/); file[w[6]] = $2 }
    /static final Dimension [A-Z0-9_]+_DIM *= *new Dimension/ {
        split($0, w, /[ =(),;]+/); sub(/_DIM$/, "", w[6]); if (w[6] in file) print file[w[6]], w[9], w[10] }' \
    "$top"/src/main/java/com/amazon/ebook/framework/gui/UIImageFactory.java > "$sizes"
blank() {
    [ -f "$1" ] && return
    mkdir -p "$(dirname "$1")"
    echo "$1 $(awk -v n="$(basename "$1")" '$1 == n { print $2, $3; found = 1; exit } END { if (!found) print 1, 1 }' "$sizes")" >> "$list"
}
grep -rhoE --include='*.java' '"/[A-Za-z0-9_./-]+\.(png|gif|jpg)"' "$top"/src/main/java "$top"/[0-9][0-9][0-9]_*/src/main/java \
    | tr -d '"' | sort -u | while read -r path; do
    blank "$out$path"
done
grep -rloE --include='*.java' '"[A-Za-z0-9_][A-Za-z0-9_./-]*\.(png|gif|jpg)"' "$top"/src/main/java "$top"/[0-9][0-9][0-9]_*/src/main/java \
    | while read -r src; do
    pkg=$(dirname "${src#*/src/main/java/}")
    grep -oE '"[A-Za-z0-9_][A-Za-z0-9_./-]*\.(png|gif|jpg)"' "$src" | tr -d '"' | sort -u | while read -r name; do
        blank "$out/$pkg/$name"
        # a resource bundle's names are also looked up next to the classes of the package above it
        case "$pkg" in */resources) blank "$out/${pkg%/resources}/$name";; esac
    done
done
if [ -s "$list" ]; then
    sort -u "$list" | "${JAVA_HOME:+$JAVA_HOME/bin/}java" -Djava.awt.headless=true "$top/stubs/assets/Blank.java"
fi
