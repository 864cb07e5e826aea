#!/usr/bin/env bash
# Android build step, run by Maven in generate-sources once the AARs are copied to target/aar.
# Unpacks each AAR and puts its classes on the class path (target/classes; the AARs that only the
# tests use, in target/test-classes), fixes up the library resources for Debian's aapt 1, and has
# aapt make the R classes (of the app and of every library package) and the resource APK that
# Robolectric reads (named in test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
root=$(pwd)
res=target/aar-res
rm -rf "$res" target/generated-sources/r
mkdir -p "$res/_ids/values" target/classes target/generated-sources/r target/test-classes/com/android/tools

packages=()
resdirs=()
for aar in target/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=target/aar/$name/
  rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$root/$aar")
  if [ -f "$dir/classes.jar" ]; then
    (cd target/classes && jar xf "$root/$dir/classes.jar")
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$res/$name"
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    resdirs+=(-S "$res/$name")
  fi
done
rm -rf target/classes/META-INF
# AARs that only the tests use (Robolectric's androidx.test) go on the test class path.
for aar in target/aar-test/*.aar; do
  [ -f "target/aar/$(basename "$aar")" ] && continue
  mkdir -p target/aar-test/classes && (cd target/aar-test/classes && jar xf "$root/$aar" classes.jar)
  (cd target/test-classes && jar xf "$root/target/aar-test/classes/classes.jar")
done
rm -rf target/test-classes/META-INF

# aapt 1 knows no <id> tag, and no format on a redeclared android: attribute.
find "$res" -path '*/values*/*.xml' -exec perl -pi -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g; s#<attr format="[^"]*" (name="android:[^"]*")#<attr $1#g; s#(<attr name="android:[^"]*")\s+format="[^"]*"#$1#g' {} +
# Ids that library layouts reference before they define them.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '"@id/[A-Za-z0-9_]+"' "$res" | sort -u | sed -E 's#"@id/([A-Za-z0-9_]+)"#  <item type="id" name="\1"/>#'
  echo '</resources>'
} > "$res/_ids/values/ids.xml"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" -S "$res/_ids" \
  -A src/main/assets -I "$framework" \
  -J target/generated-sources/r -F target/resources.ap_ --extra-packages "$extra"

cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/target/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.valrinia.uncvpn
PROPS
