#!/bin/sh
# Run by Maven: puts the copied AARs' classes into target/classes, and has aapt make R and the
# resource APK that Robolectric loads from the app's res and the AARs'.
set -e
cd target
mkdir -p classes r
res=""
packages=""
for aar in aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"
  unzip -q "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then (cd classes && unzip -q -o "../$dir/classes.jar"); fi
  if [ -d "$dir/res" ]; then res="$res -S $dir/res"; fi
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  --extra-packages "${packages#:}" -I /usr/share/android-framework-res/framework-res.apk -J r -F app.ap_
