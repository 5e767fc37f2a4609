#!/usr/bin/env bash
# Turns the AARs that maven-dependency-plugin copied into target/aar/{main,test}
# (under the build folder, $2, default target/) into something plain javac/kotlinc/Robolectric can use:
#   1. each AAR's classes.jar (+ libs/*.jar) unzipped into target/classes (main)
#      or target/test-classes (test-only AARs such as androidx.test:monitor);
#   2. aapt compiles src/main/res + every AAR's res/ against Debian's framework-res.apk (API 29)
#      -> R.java for the app and for every AAR package with resources
#         (target/generated-sources/aapt), and the binary resource table
#         target/android/resources.ap_;
#   3. target/test-classes/com/android/tools/test_config.properties tells Robolectric
#      where the manifest and the .ap_ are.
set -euo pipefail

BASE=$(cd "${1:-.}" && pwd)
T=${2:-$BASE/target}
# what aapt links against (-I): Debian's framework-res.apk (API 29)
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
MANIFEST="$BASE/src/main/AndroidManifest.xml"
RES="$BASE/src/main/res"
ASSETS="$BASE/src/main/assets"
GEN="$T/generated-sources/aapt"
OUT="$T/android"

if ! command -v aapt >/dev/null 2>&1 || [ ! -e "$FRAMEWORK_RES" ]; then
  echo "android-res.sh: needs Debian's aapt (apt-get install -y aapt) and $FRAMEWORK_RES (Debian's is in android-framework-res)" >&2
  exit 1
fi

rm -rf "$OUT" "$GEN"
mkdir -p "$OUT/aar" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

extract() { # $1 = unpacked AAR dir, $2 = destination class dir
  [ -f "$1/classes.jar" ] && unzip -qo "$1/classes.jar" -d "$2"
  local j
  for j in "$1"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  return 0
}

# AARs are built with aapt2, whose short form <id name="x"/> aapt (v1) rejects
# ("Found tag id where item is expected"): rewrite it, on the unpacked copy, to <item type="id" name="x"/>
sanitize() {
  find "$1" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
}

S_ARGS=(-S "$RES")
PKGS=()
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

for aar in "$T"/aar/main/*.aar; do
  [ -f "$aar" ] || continue
  d="$OUT/aar/$(basename "$aar" .aar)"
  mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  extract "$d" "$T/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    sanitize "$d/res"
    S_ARGS+=(-S "$d/res")
  fi
  # R classes are not shipped inside AARs: generate one for each package that has resources
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    # a package whose R$... class src/main/java already holds (androidx.activity's R$id) keeps that one;
    # nothing in such an AAR reads its R
    compgen -G "$BASE/src/main/java/${p//.//}/R\$*.java" >/dev/null && continue
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && PKGS+=("$p")
  fi
done

for aar in "$T"/aar/test/*.aar; do
  [ -f "$aar" ] || continue
  [ -f "$T/aar/main/$(basename "$aar")" ] && continue   # already on the main class path
  d="$OUT/aar-test/$(basename "$aar" .aar)"
  mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  extract "$d" "$T/test-classes"
done

A_ARGS=()
[ -d "$ASSETS" ] && A_ARGS=(-A "$ASSETS")
EXTRA=()
if [ ${#PKGS[@]} -gt 0 ]; then
  EXTRA=(--extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)")
fi

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" "${S_ARGS[@]}" "${A_ARGS[@]}" \
  -J "$GEN" "${EXTRA[@]}" -F "$OUT/resources.ap_"

{
  echo "android_merged_manifest=$MANIFEST"
  echo "android_resource_apk=$OUT/resources.ap_"
  [ -d "$ASSETS" ] && echo "android_merged_assets=$ASSETS"
} > "$T/test-classes/com/android/tools/test_config.properties"
echo "android-res.sh: R for $APP_PKG + ${#PKGS[@]} library packages, $(( ${#S_ARGS[@]} / 2 )) res dirs -> $OUT/resources.ap_"
