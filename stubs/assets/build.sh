#!/bin/sh
# Stand-in for the device's image assets (icons and artwork the resource bundles and widgets load from
# the class path), which are not in the source: writes one blank 1x1 image to each absolute image path
# the sources name ("/com/.../name.png"), and to each relative one ("name.gif", looked up next to a class)
# in the package folder of the source naming it, under the folder $1 (e.g. target/classes), where none is there.
set -e
out=${1:?usage: build.sh CLASSES_DIR}
top=$(cd "$(dirname "$0")/../.." && pwd)
blank=$(mktemp)
trap 'rm -f "$blank"' EXIT
echo 'iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==' \
    | base64 -d > "$blank"
grep -rhoE --include='*.java' '"/[A-Za-z0-9_./-]+\.(png|gif|jpg)"' "$top"/[0-9][0-9][0-9]_*/src/main/java \
    | tr -d '"' | sort -u | while read -r path; do
    [ -f "$out$path" ] || { mkdir -p "$(dirname "$out$path")"; cp "$blank" "$out$path"; }
done
grep -rloE --include='*.java' '"[A-Za-z0-9_][A-Za-z0-9_./-]*\.(png|gif|jpg)"' "$top"/[0-9][0-9][0-9]_*/src/main/java \
    | while read -r src; do
    pkg=$(dirname "${src#*/src/main/java/}")
    grep -oE '"[A-Za-z0-9_][A-Za-z0-9_./-]*\.(png|gif|jpg)"' "$src" | tr -d '"' | sort -u | while read -r name; do
        [ -f "$out/$pkg/$name" ] || { mkdir -p "$(dirname "$out/$pkg/$name")"; cp "$blank" "$out/$pkg/$name"; }
    done
done
