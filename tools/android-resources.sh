#!/usr/bin/env bash
# Android resource step of the Maven build (exec-maven-plugin, phase generate-sources).
# Inputs: $BUILD/aars-main.txt, $BUILD/aars-all.txt (AAR paths, from dependency:build-classpath).
#  1. unpack every AAR; classes.jar + libs/*.jar -> target/classes (test-scope AARs: target/test-classes)
#  2. aapt: app res + every AAR's res -> R.java for the app and every AAR package + resource apk
#  3. write com/android/tools/test_config.properties for Robolectric (binary resources)
set -euo pipefail
BASE=$1 BUILD=$2 MIN_SDK=$3 TARGET_SDK=$4
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AARS=$BUILD/aars GEN=$BUILD/generated-sources/r
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then   # fresh Debian machine, as root
    apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
  fi
  command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] ||
    { echo "need aapt and $FRAMEWORK: apt-get install -y aapt android-framework-res" >&2; exit 1; }
fi

# 1. Unpack in class path order (direct dependencies first = higher overlay priority).
rm -rf "$AARS"; mkdir -p "$AARS" "$BUILD/classes" "$BUILD/test-classes"
tr ':' '\n' < "$BUILD/aars-main.txt" | grep . > "$AARS/main.lst" || true
i=0
for f in $(tr ':' '\n' < "$BUILD/aars-all.txt"); do
  i=$((i + 1)); d=$AARS/$(printf %03d $i)-$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  dest=$BUILD/test-classes; grep -qxF "$f" "$AARS/main.lst" && dest=$BUILD/classes
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"; done
  # aapt2-only shorthand <id name="x"/> (lifecycle 2.3, savedstate 1.1): aapt v1 needs <item type="id" .../>;
  # a format on a framework attr (constraintlayout 2.0) redefines it for aapt v1: drop the format
  [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' \
    -exec perl -pi -e 's{<id(\s[^>]*?)/>}{<item type="id"$1/>}g; s{<attr format="[^"]*" name="(android:[^"]*)"/>}{<attr name="$1"/>}g' {} +
done

# 2. Manifest with <uses-sdk> (Gradle projects keep it in build.gradle); aapt and Robolectric read it.
MANIFEST=$BUILD/AndroidManifest.xml
if grep -q '<uses-sdk' "$BASE/src/main/AndroidManifest.xml"; then cp "$BASE/src/main/AndroidManifest.xml" "$MANIFEST"
else perl -0pe 's{(<manifest\b[^>]*>)}{$1\n    <uses-sdk android:minSdkVersion="'"$MIN_SDK"'" android:targetSdkVersion="'"$TARGET_SDK"'" />}s' \
  "$BASE/src/main/AndroidManifest.xml" > "$MANIFEST"; fi
pkg_of() { grep -o '[[:space:]]package="[^"]*"' "$1" | head -1 | sed 's/.*"\(.*\)"/\1/'; }
APP_PKG=$(pkg_of "$MANIFEST")

# aapt: the leftmost -S wins, so app res first; AAR res are overlays (--auto-add-overlay).
args=(); pkgs=()
[ -d "$BASE/src/main/res" ] && args+=(-S "$BASE/src/main/res")
[ -d "$BASE/src/main/assets" ] && args+=(-A "$BASE/src/main/assets")
for d in "$AARS"/*/; do
  [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ] && args+=(-S "${d}res")
  [ -d "${d}assets" ] && args+=(-A "${d}assets")
  [ -f "${d}AndroidManifest.xml" ] && pkgs+=("$(pkg_of "${d}AndroidManifest.xml")")
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vxF "$APP_PKG" | sort -u | paste -sd: -)
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$MANIFEST" -I "$FRAMEWORK" \
  "${args[@]}" -J "$GEN" --extra-packages "$extra" -F "$BUILD/resources.ap_"

# 3. Robolectric 4.18 reads only these three keys (assets must be inside the apk).
mkdir -p "$BUILD/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$MANIFEST" "$BUILD/resources.ap_" "$APP_PKG" > "$BUILD/test-classes/com/android/tools/test_config.properties"
