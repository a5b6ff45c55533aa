#!/usr/bin/env bash
# The part of Android's build that Maven lacks: unpacks the AARs that Maven copied to
# target/aar, puts their classes on the class path (main AARs in target/classes, test AARs in
# target/test-classes), and links src/main/res with the AARs' res through Debian's aapt against
# its framework-res.apk. aapt writes R for the app (com.miterix.spellingbee), for the application
# id (com.miterix.cricket) and for each library package, and packages the resources in
# target/app.ap_, which Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk

res_args=()
packages=(com.miterix.cricket)
for scope in main test; do
  classes=$target/classes
  [ "$scope" = test ] && classes=$target/test-classes
  mkdir -p "$classes"
  for aar in "$target"/aar/$scope/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    [ -f "$dir/classes.jar" ] && (cd "$classes" && jar xf "$dir/classes.jar")
    [ "$scope" = test ] && continue
    if [ -d "$dir/res" ]; then
      # aapt 1 does not read the <id name="…"/> form that newer libraries use.
      find "$dir/res" -path '*/values*' -name '*.xml' \
        -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
      res_args+=(-S "$dir/res")
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  done
done

mkdir -p "$target/generated-sources/r"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -J "$target/generated-sources/r" --custom-package com.miterix.spellingbee --extra-packages "$extra" \
  -F "$target/app.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/app.ap_
android_custom_package=com.miterix.spellingbee
EOF
