#!/bin/bash
# Build step (generate-sources): puts the AARs' classes on the class path, makes R and the resource
# APK with Debian's aapt, and lays out the sources the build compiles: src/main/java less the files
# listed in build/out-of-build.tsv (path <TAB> why).
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/aar-classes" "$T/gen" "$T/app-src"; mkdir -p "$T/aar" "$T/aar-classes" "$T/gen/r" "$T/classes/com/android/tools" "$T/app-src"
res=() pkgs=()
for a in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$a" .aar)"; unzip -q -o "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/aar-classes" -x 'META-INF/*' 2>/dev/null
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$T/aar-classes" -x 'META-INF/*' 2>/dev/null; done
  if [ -d "$d/res" ]; then   # aapt (1) reads <item type="id">, not aapt2's <id> tag
    find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i 's#<id name=#<item type="id" name=#g' {} +; res+=(-S "$d/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
cp -r "$T/aar-classes/." "$T/classes/"
[ -d src/main/assets ] && cp -r src/main/assets "$T/classes/"
pkgs+=(com.velvalia.hcicloud_recorder com.velvalia.hcicloud_translater com.velvalia.mtlangselector com.velvalia.recorder_pen)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I "$FW" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$T/gen/r" -F "$T/resources.ap_"
cat > "$T/classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.velvalia.aicloud_speech_transcriber
P
cut -f1 build/out-of-build.tsv | grep -v '^#' > "$T/out-of-build.txt" || true
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort \
  | grep -vxFf "$T/out-of-build.txt" > "$T/in-build.txt"; tar -cf - -T "$T/in-build.txt") | tar -xf - -C "$T/app-src"
first=$(git rev-list --max-parents=0 HEAD 2>/dev/null | tail -1)
if [ -n "$first" ]; then
  n=$(git ls-tree -r --name-only "$first" src/main/java | sed 's#^src/main/java/##' | grep -cxFf "$T/in-build.txt" || true)
  echo "BUILD: compiling $n of the first commit's 1337 source files ($(wc -l < "$T/in-build.txt") files in all, plus stubs/)"
fi
