#!/bin/sh
# Builds the C stand-ins for the device's native libraries into the folder $1 (e.g. target/native),
# one lib<name>.so per <name>.c. Run with -Djava.library.path=<that folder>.
set -e
out=${1:?usage: build.sh OUTDIR}
here=$(cd "$(dirname "$0")" && pwd)
if [ -z "$JAVA_HOME" ]; then
    JAVA_HOME=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
fi
inc="$JAVA_HOME/include"
[ -f "$inc/jni.h" ] || { echo "build.sh: no jni.h under $inc (set JAVA_HOME)" >&2; exit 1; }
mkdir -p "$out"
for src in "$here"/*.c; do
    name=$(basename "$src" .c)
    ${CC:-gcc} -shared -fPIC -O2 -Wall -Wno-format-truncation -I"$inc" -I"$inc/linux" -o "$out/lib$name.so" "$src"
done
