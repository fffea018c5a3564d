#!/bin/bash
# Run by the pom at generate-sources, after maven-dependency-plugin has copied every aar into
# target/aar. It unpacks each aar's classes into target/classes (so kotlinc,
# javac and surefire see them), builds R for the app and every library package with Debian's aapt,
# and writes the resource APK plus the test_config.properties through which Robolectric loads them.
set -euo pipefail
T=target MANIFEST=src/main/AndroidManifest.xml
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $MANIFEST | head -1)
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res=() pkgs=()
# Vico 2.1.2's poms import a Compose BOM that the registry does not serve, so Maven cannot take it
# as a dependency: its three aars are fetched from the registry into the local repository ($1) here;
# all that they need is on the pom's list.
for a in core compose compose-m3; do
  f="$1/com/patrykandpatrick/vico/$a/2.1.2/$a-2.1.2.aar"
  [ -s "$f" ] || { mkdir -p "$(dirname "$f")"; curl -sSf -o "$f" "https://repo.maven.apache.org/maven2/com/patrykandpatrick/vico/$a/2.1.2/$a-2.1.2.aar"; }
  cp "$f" $T/aar/vico-$a-2.1.2.aar
done
for aar in $T/aar/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$aar" -d "$d" 'classes.jar' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
  # META-INF/*.kotlin_module must come along: kotlinc finds top-level functions through it
  [ -f "$d/classes.jar" ] && { unzip -q -o "$d/classes.jar" -d $T/classes -x 'META-INF/MANIFEST.MF' || [ $? = 11 ]; }
  if [ -d "$d/res" ]; then
    # this aapt reads no <id> shorthand and its framework (API 29) has no android:lStar
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g; /android:lStar/d' {} +
    find "$d/res" -name '*.xml' -exec sed -i 's# android:lStar="[^"]*"##g' {} +
    res+=(-S "$d/res"); pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M $MANIFEST -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$extra"
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$app
P
