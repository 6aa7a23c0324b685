#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aar (their classes into target/classes, their resources into
# target/aar-res), links every resource with Debian's aapt into R.java (the app's package and every library package
# that reads its own R) and target/resources.ap_, and writes the file through which Robolectric loads them.
set -euo pipefail
base=$1
target=$2
aars=$target/aar
classes=$target/classes
resdir=$target/aar-res
gen=$target/generated-sources/r
mkdir -p "$classes" "$resdir" "$gen" "$target/test-classes/com/android/tools"
rm -rf "${resdir:?}"/* "${gen:?}"/*

res_args=()
for dir in "$base"/src/main/res "$base"/src/main/res-*; do
  if [ -d "$dir" ]; then res_args+=(-S "$dir"); fi
done
packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  work=$resdir/$name
  mkdir -p "$work"
  unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$work" 2>/dev/null || true
  for jar in "$work"/classes.jar "$work"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qqo "$jar" -x 'META-INF/*' -d "$classes" 2>/dev/null || [ $? -eq 11 ]; fi
  done
  if [ -d "$work/res" ] && [ -n "$(ls -A "$work/res")" ]; then
    # aapt 1 knows only <item type="id" name="x"/> for ids.
    { grep -rl '<id name=' "$work/res" || true; } | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
    res_args+=(-S "$work/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/AndroidManifest.xml" | head -1)
    if [ -n "$package" ]; then packages+=("$package"); fi
  fi
done
rm -f "$classes/module-info.class"
packages+=(com.telvolia.mcsappframework com.lanleria.promotionchecksdk)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

assets=$base/src/main/assets
[ -d "$assets" ] || assets=$target/no-assets
mkdir -p "$assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --custom-package com.telvolia.promotor \
  -J "$gen" -F "$target/resources.ap_" -A "$assets" \
  "${res_args[@]}" --extra-packages "$extra"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$assets
android_custom_package=com.telvolia.promotor
PROPS
