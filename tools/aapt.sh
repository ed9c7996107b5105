#!/usr/bin/env bash
# Unpacks the aar dependencies, builds R for the app, uiabout and every library with Debian's aapt,
# and tells Robolectric where the resources are. Called by Maven at generate-sources: aapt.sh <build dir>
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
build=$1
mkdir -p "$build/aar" "$build/classes" "$build/generated-sources/r" "$build/test-classes/com/android/tools"
res_args=() asset_args=() packages=(com.valsavia.uiabout)
for aar in "$build"/aars/*.aar; do
  dir="$build/aar/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$build/classes"
    done
    if [ -d "$dir/res" ]; then # the three fixups aapt 1 needs
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
      find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
[ -d "$top/src/main/assets" ] && asset_args=(-A "$top/src/main/assets")
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${res_args[@]}" \
  "${asset_args[@]}" -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J "$build/generated-sources/r" -F "$build/resources.ap_"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$build/resources.ap_" "$top/src/main/AndroidManifest.xml" \
  > "$build/test-classes/com/android/tools/test_config.properties"
addr=${2:-127.0.0.1} # the stand-in servers' address, in the hosts file that points the app at them
if [ ! -f "$build/standin/server.p12" ] || ! grep -q "^$addr mtaapi.com" "$build/standin/hosts"; then
  bash "$top/stubs/standin/certs.sh" "$build/standin" "$addr"
fi
