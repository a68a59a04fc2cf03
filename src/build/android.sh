#!/usr/bin/env bash
# Android part of the Maven build: unpacks the aars that the dependency plugin copied (classes.jar
# onto the classpath, appcompat's res into aapt), runs Debian's aapt for R.java and the resource
# apk, and writes the config that points Robolectric at the apk, the manifest and the assets.
set -euo pipefail
base=$1 target=$2 framework=$3

cd "$target/aar"
for aar in *.aar; do
  name=${aar%.aar}
  mkdir -p "$name"
  (cd "$name" && jar xf "../$aar")
  case $name in
    monitor-*|espresso-*) out=$target/test-classes ;;
    *) out=$target/classes ;;
  esac
  mkdir -p "$out"
  (cd "$out" && jar xf "$target/aar/$name/classes.jar")
done

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --extra-packages android.support.v7.appcompat \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  -S "$target/aar/appcompat-v7-25.3.1/res" -A "$base/src/main/assets" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=lanvizo.photoeditorforinstapic
EOF
