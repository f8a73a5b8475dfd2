#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources): turns the unpacked AARs and the app's
# resources into R classes and a compiled resource package with Debian's aapt, and puts the AARs'
# classes.jar contents into target/classes so that Kotlin, javac and the tests see them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || {
  echo "aapt or $FRAMEWORK missing: apt-get install aapt android-framework-res" >&2; exit 1; }

# The AARs' res/ were made for aapt2; three rewrites make aapt (v1) take them.
rm -rf "$T/aar-res"; mkdir -p "$T/aar-res" "$T/classes" "$T/test-classes/com/android/tools"
res_args=() packages=()
for file in "$T"/aar/*.aar; do
  name=$(basename "$file" .aar) aar="$T/aar/$(basename "$file" .aar)"
  [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
  # The test runner's AARs go on the test class path only (see surefire in pom.xml).
  case "$name" in monitor|espresso-idling-resource) continue;; esac
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n1)")
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    cp -r "$aar/res" "$T/aar-res/$name"
    find "$T/aar-res/$name" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr[^>]*name="android:[^"]*"[^>]*) format="[^"]*"#\1#g' \
      -e 's#(<attr[^>]*) format="[^"]*"([^>]*name="android:[^"]*")#\1\2#g' {} +
    find "$T/aar-res/$name" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$T/aar-res/$name")
  fi
  if [ -f "$aar/classes.jar" ] && [ ! -f "$aar/.unzipped" ]; then
    unzip -qo "$aar/classes.jar" -d "$T/classes" && touch "$aar/.unzipped"
  fi
done
extra=$(IFS=:; echo "${packages[*]}:com.ralterix.android.ad.core")

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  --extra-packages "$extra" -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

# Robolectric's binary resource mode reads the compiled package through this file.
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.ralterix.android.moneysavehelper
PROPS
