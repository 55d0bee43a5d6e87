#!/usr/bin/env bash
# Unpacks the AAR libraries that Maven copied to target/aars (classes onto target/classes, resources
# to target/aar/<name>/res), then runs aapt over the app's manifest and resources to write R.java
# (plus R for each library whose classes read their own R) and the resource APK that Robolectric loads.
set -euo pipefail
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
T=target
mkdir -p $T/classes $T/aar $T/generated-sources/r
res_args=() libs=()
for aar in $T/aars/*.aar; do
  n=$(basename "$aar" .aar)
  d=$T/aar/$n
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$aar" -d "$d" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' 'assets/*' 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*' 2>/dev/null || true
    done
    python3 build/fix-aar-res.py "$d"
    touch "$d/.done"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    libs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)=$d/R.txt")
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" \
  -J $T/generated-sources/r -F $T/app-resources.ap_
# aapt writes Manifest.java for the custom permission; the tree holds its own com.pritefen.live.Manifest
rm -f $T/generated-sources/r/com/pritefen/live/Manifest.java
python3 build/lib-r.py $T/generated-sources/r/com/pritefen/live/R.java $T/generated-sources/r "${libs[@]}"
