#!/bin/sh
# Compiles the app and links its resources with R.java's ids.
set -e
V=14-robolectric-10818077
J=target/android-all-$V.jar
mvn -q dependency:copy -Dartifact=org.robolectric:android-all:$V -DoutputDirectory=target
javac -cp $J -d target/classes $(find src/main/java -name '*.java')
rm -rf target/res
cp -r src/main/res target/res
awk 'BEGIN { print "<resources>" } END { print "</resources>" }
    /class [a-z]+ \{/ { t = $5 }
    /static int/ { n = $4; if (t == "style") gsub("_", ".", n)
        printf "<public type=\"%s\" name=\"%s\" id=\"0x%x\" />\n", t, n, $6 }' \
    src/main/java/com/seldevex/rfdetector/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -I $J -F target/rfdetector.ap_
# Fails unless the launchable activity is one of the app's classes.
test -f target/classes/$(aapt dump badging target/rfdetector.ap_ |
    awk -F"'" '/^launchable-activity/ { gsub("\\.", "/", $2); print $2 }').class
