#!/bin/sh
# Starts the framework off the device: com.torvolor.linux.arm.YoshiServiceProvider with the settings
# of config/framework.properties, the native stand-ins of stubs/native and the libraries Maven resolves.
# Run `mvn -q compile` first. Environment: CLASSES (default target/classes), LIBS, JAVA (default java),
# JAVA_OPTS (extra JVM flags). The heap is fixed, as on the device (the framework's heap monitor measures
# free memory against the maximum). Without a DISPLAY it runs under xvfb-run (Debian/Ubuntu package xvfb).
set -e
cd "$(dirname "$0")"
top=$(pwd)
run="$top/target/run"
classes=${CLASSES:-$top/target/classes}
mkdir -p "$run"

# A display for the AWT frame the platform paints into.
if [ -z "$DISPLAY" ] && [ -z "$RUN_NO_XVFB" ] && command -v xvfb-run >/dev/null 2>&1; then
    RUN_NO_XVFB=1; export RUN_NO_XVFB
    exec xvfb-run -a -s "-screen 0 600x800x24" "$0" "$@"
fi

# Libraries on the class path (LIBS, if set, stands in for Maven's list).
if [ -z "$LIBS" ]; then
    if [ ! -s "$run/classpath.txt" ] || [ pom.xml -nt "$run/classpath.txt" ]; then
        mvn -q dependency:build-classpath -Dmdep.outputFile="$run/classpath.txt"
    fi
    LIBS=$(cat "$run/classpath.txt")
fi
cp="$classes:$LIBS"

# The device's native libraries (stand-ins).
if [ ! -f "$top/target/native/libjnimiscutil.so" ]; then
    stubs/native/build.sh "$top/target/native"
fi

# Settings with the checkout's absolute path; the folders they name.
sed "s|@CHECKOUT@|$top|g" config/framework.properties > "$run/framework.properties"
for d in booklet bundle prefs config img/ui log us/documents us/audible us/pictures us/system us/system/sidecar \
         mmc/documents ad/data ad/img ad/tmp purchase/requests purchase/records; do
    mkdir -p "$run/$d"
done

# The store booklet's settings (prefs folder) and its server addresses (config folder).
sed "s|@CHECKOUT@|$top|g" config/xyml_prefs > "$run/prefs/xyml_prefs"
cp config/ServerConfig.conf "$run/config/ServerConfig.conf"

# What the device's daemons answer over DBus (the dbusjni stand-in reads it).
DBUS_STANDIN_PROPERTIES=${DBUS_STANDIN_PROPERTIES:-$top/config/dbus.properties}
export DBUS_STANDIN_PROPERTIES
# The daemons' events a person sends (one line each; the dbusjni stand-in reads them).
DBUS_STANDIN_EVENTS=${DBUS_STANDIN_EVENTS:-$run/daemon-events}
export DBUS_STANDIN_EVENTS

# The device's capabilities, the screen's among them (the devcapjni stand-in reads it).
DEVCAP_STANDIN_PROPERTIES=${DEVCAP_STANDIN_PROPERTIES:-$top/config/devcap.properties}
export DEVCAP_STANDIN_PROPERTIES

# The first class folder (of CLASSES) that holds the path $1, or nothing.
class_dir() {
    for d in $(echo "$classes" | tr ':' ' '); do
        if [ -e "$d/$1" ]; then echo "$d"; return; fi
    done
}

# The framework runs initialize() of each platform class in the device's portability jar, which it
# opens at /opt/amazon/ebook/lib (under the platform's root "/"): built here from the compiled
# com/torvolor/platform classes and linked there.
d=$(class_dir com/torvolor/platform)
if [ -n "$d" ]; then
    (cd "$d" && jar cf "$run/portability-impl.jar" com/torvolor/platform)
fi
if mkdir -p /opt/amazon/ebook/lib 2>/dev/null; then
    ln -sf "$run/portability-impl.jar" /opt/amazon/ebook/lib/portability-impl.jar
else
    echo "run.sh: cannot write /opt/amazon/ebook/lib; the framework stops where it opens portability-impl.jar" >&2
fi

# The reading-data aggregator copies its default badge rules from the device path
# /opt/amazon/ebook/config/DefaultBadgeRules.txt (config/DefaultBadgeRules.txt, linked there) into
# the prefs folder on its first start.
if mkdir -p /opt/amazon/ebook/config 2>/dev/null; then
    ln -sf "$top/config/DefaultBadgeRules.txt" /opt/amazon/ebook/config/DefaultBadgeRules.txt
else
    echo "run.sh: cannot write /opt/amazon/ebook/config; the reading-data aggregator has no badge rules" >&2
fi

# The framework keeps its password state (and other settings) at the device path /var/local/java/prefs:
# linked to the prefs folder when /var/local may be written.
if mkdir -p /var/local/java 2>/dev/null && { [ -L /var/local/java/prefs ] || [ ! -e /var/local/java/prefs ]; }; then
    ln -sfn "$run/prefs" /var/local/java/prefs
else
    echo "run.sh: cannot link /var/local/java/prefs; the framework cannot save its password state" >&2
fi

# Device paths the code names outside its settings: the user store /mnt/us is target/run/us; the
# address book's database, the curator's folder and the reader's book-open settings folder (kpp) in
# /var/local are kept in target/run/var/local. Each is linked there when it may be written (an existing
# folder there must be empty).
mkdir -p "$run/var/local/kindlecurator" "$run/var/local/kpp"
link_device_path() {
    if [ -L "$1" ] || [ ! -e "$1" ] || rmdir "$1" 2>/dev/null; then
        mkdir -p "$(dirname "$1")" 2>/dev/null && ln -sfn "$2" "$1" 2>/dev/null && return
    fi
    echo "run.sh: cannot link $1 to $2; the program writes there" >&2
}
link_device_path /mnt/us "$run/us"
link_device_path /var/local/addressbook.db "$run/var/local/addressbook.db"
link_device_path /var/local/kindlecurator "$run/var/local/kindlecurator"
link_device_path /var/local/kpp "$run/var/local/kpp"

# The screen saver's pictures (the device's /opt/amazon/screen_saver) are target/run/screen_saver, where
# a person may put pictures (.png, .gif, .jpg); a blank picture stands in for the device's own.
mkdir -p "$run/screen_saver"
if [ -z "$(ls "$run/screen_saver")" ]; then
    echo 'iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==' \
        | base64 -d > "$run/screen_saver/blank.png"
fi
link_device_path /opt/amazon/screen_saver "$run/screen_saver"

# A jar holding only the manifest $3 in the folder $1 of target/run, named after the class $2, when that
# class is built (the classes themselves are on the class path).
manifest_jar() {
    rm -f "$run/$1/${2##*.}.jar"
    if [ -n "$(class_dir "$(echo "$2" | tr . /).class")" ]; then
        printf '%b' "$3" > "$run/$1.mf"
        jar cfm "$run/$1/${2##*.}.jar" "$run/$1.mf"
    fi
}

# The booklets the framework loads: one jar per built booklet in BOOKLET_DIR whose manifest names its
# main class.
for b in com.amazon.ebook.booklet.home.Home com.amazon.ebook.booklet.reader.ReaderBooklet \
         com.amazon.ebook.booklet.StoreBooklet com.amazon.ebook.booklet.periodicals.PeriodicalBooklet \
         com.amazon.ebook.booklet.bookwizard.BookWizardBooklet com.amazon.ebook.booklet.search.BookletApp \
         com.amazon.ebook.reader.plugins.searchreference.booklet.SearchReferenceBooklet \
         com.amazon.ebook.readingjournal.booklet.ReadingJournalBooklet \
         com.amazon.ebook.readingtime.badge.booklet.BadgeBooklet com.amazon.ebook.vocabbuilder.booklet.VocabBuilderBooklet; do
    manifest_jar booklet "$b" "Main-Class: $b\n"
done

# The service bundles the plug-in host installs and starts: one jar per built service activator in
# BUNDLE_DIR whose manifest names it.
for a in com.amazon.ebook.addressbook.serviceimpl.AddressBookServiceImpl \
         com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl \
         com.amazon.ebook.highlightmenu.service.HighLightMenuServiceImpl \
         com.amazon.ebook.kindlecurator.impl.KindleCuratorServiceImpl \
         com.amazon.ebook.kindlemembershipservice.manager.MemberShipServiceImpl \
         com.amazon.ebook.ramp.service.RAMPServiceImpl \
         com.amazon.ebook.readersharing.serviceimpl.ReaderSharingServiceImpl \
         com.amazon.ebook.readingdataaggregator.serviceimpl.ReadingDataAggregatorServiceImpl \
         com.amazon.ebook.ttsreaderservice.impl.TTSReaderServiceImpl \
         com.amazon.ebook.ttsvoiceservice.impl.TTSVoiceServiceImpl \
         com.amazon.ebook.vocabbuilder.serviceimpl.json.VocabularyBuilderServiceJsonImpl; do
    manifest_jar bundle "$a" "Bundle-ManifestVersion: 2\nBundle-SymbolicName: $a\nBundle-Activator: $a\n"
done

# The old platform's sun.misc classes the code uses (stand-ins in stubs/) are in a package of the JDK's
# jdk.unsupported module, which the class path cannot add to: they are patched into that module.
d=$(class_dir sun/misc)
sunmisc=
if [ -n "$d" ]; then
    (cd "$d" && jar cf "$run/sun-misc.jar" sun/misc)
    sunmisc="--patch-module jdk.unsupported=$run/sun-misc.jar"
fi

# The old Swing package com.sun.java.swing (its UIManager, a stand-in in stubs/) is a package of the JDK's
# java.desktop module: patched into that module and exported to the class path.
d=$(class_dir com/sun/java/swing/UIManager.class)
sunswing=
if [ -n "$d" ]; then
    (cd "$d" && jar cf "$run/sun-swing.jar" com/sun/java/swing/*.class)
    sunswing="--patch-module java.desktop=$run/sun-swing.jar --add-exports java.desktop/com.sun.java.swing=ALL-UNNAMED"
fi

# The framework installs its own SecurityManager; grant the code everything under it.
printf 'grant {\n    permission java.security.AllPermission;\n};\n' > "$run/java.policy"

exec ${JAVA:-java} \
    -Djava.security.manager=allow \
    -Djava.security.policy="$run/java.policy" \
    --add-exports java.base/sun.net.www.protocol.http=ALL-UNNAMED \
    -Djava.library.path="$top/target/native" \
    -Dconfig="$run/framework.properties" \
    -Xms1g -Xmx1g \
    $sunmisc \
    $sunswing \
    $JAVA_OPTS \
    -cp "$cp" com.torvolor.linux.arm.YoshiServiceProvider "$@"
