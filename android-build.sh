#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the AARs that Maven copied into target/aars (classes of
# the app's own into target/classes, of the tests' into target/test-classes), then links the app's
# resources with theirs through Debian's aapt into target/resources.ap_, writing the libraries' R
# classes. The app's R.java stays the one in src/main/java.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar generated-sources/aapt
mkdir -p aar classes test-classes generated-sources/aapt
res=() packages=()
for f in aars/test/*.aar; do
    name=$(basename "$f" .aar)
    unzip -qo "$f" -d "aar/$name"
    out=test-classes
    if [ -e "aars/main/$name.aar" ]; then
        out=classes
        [ -d "aar/$name/res" ] && res+=(-S "aar/$name/res")
        [ -s "aar/$name/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar/$name/AndroidManifest.xml")")
    fi
    for jar in "aar/$name/classes.jar" "aar/$name"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/aapt -F resources.ap_
rm generated-sources/aapt/com/pelneno/saldomiocali/R.java
