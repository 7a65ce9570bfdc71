#!/bin/bash
# Android's part of the build, run by Maven in generate-sources after the AARs are copied into
# target/aars: unpacks each, puts each AAR's classes on the class path (target/classes), compiles the app's res/
# with every AAR's res/ into the resource apk with Debian's aapt, writes R.java for the app and for
# every library package, and tells Robolectric where the manifest and the apk are.
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$(pwd)
T=$ROOT/target
rm -rf "$T/lib-res" "$T/generated-sources/r" "$T/aar"
mkdir -p "$T/classes/com/android/tools" "$T/lib-res" "$T/generated-sources/r"

res=(-S src/main/res)
packages=()
for file in "$T"/aars/*.aar; do
  name=$(basename "$file" .aar)
  aar=$T/aar/$name
  mkdir -p "$aar" && unzip -qo "$file" -d "$aar"
  for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes" -x 'META-INF/*' >/dev/null 2>&1
  done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    cp -r "$aar/res" "$T/lib-res/$name"
    res+=(-S "$T/lib-res/$name")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)")
  fi
done

# aapt v1 reads an older syntax than the one these libraries' resources are written in.
find "$T/lib-res" -path '*/values*/*.xml' -exec perl -0pi -e '
  s/<id name=("[^"]*")\s*\/>/<item type="id" name=$1\/>/g;
  s/<id name=("[^"]*")\s*>\s*<\/id>/<item type="id" name=$1\/>/g;
  s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g;
  s/<attr format="[^"]*"\s+(name="android:[^"]*")/<attr $1/g;' {} +
find "$T/lib-res" -name '*.xml' -not -path '*/values*' -exec perl -pi -e 's/="\@id\//="\@+id\//g' {} +

aapt package -f --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)" \
  -m -J "$T/generated-sources/r" -F "$T/resources.ap_"

cat > "$T/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.dradalor.meterasathi
EOF
