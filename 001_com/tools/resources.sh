#!/usr/bin/env bash
# Links the app's resources with the support libraries' (Debian's aapt 1 against framework-res.apk).
# Writes the R classes, the resource package that Robolectric loads, and Robolectric's test config;
# unpacks each support AAR's classes into the output folder, as they would be packed in the APK,
# and the test libraries' AAR classes into the test output folder.
# Usage: resources.sh <module dir> <target dir>
set -euo pipefail
base=$1; out=$2
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$out/aar-res" "$out/generated-sources/r"
mkdir -p "$out/aar-res" "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
dirs=(-S "$base/res"); packages=com.pelrefen.dropbox
for aar in "$out"/aar/*.aar; do
    dir="$out/aar-res/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d "$out/classes" -x 'META-INF/*'
    fi
    if [ -d "$dir/res" ]; then
        dirs+=(-S "$dir/res")
        packages+=":$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
    fi
done
for aar in "$out"/test-aar/*.aar; do
    unzip -qo -p "$aar" classes.jar > "$out/test-aar.jar" && unzip -qo "$out/test-aar.jar" -d "$out/test-classes" -x 'META-INF/*'
done
aapt package -f -m --auto-add-overlay -M "$base/AndroidManifest.xml" "${dirs[@]}" -A "$base/assets" \
    -I "$fw" -J "$out/generated-sources/r" --custom-package com.pelrefen.res \
    --extra-packages "$packages" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/AndroidManifest.xml
android_merged_assets=$base/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.pelrefen.res
PROPS
