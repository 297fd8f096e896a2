#!/bin/bash
# Compiles the app's resources with every AAR's res/ and writes R.java for the app and for each
# library package, and the resource package that Robolectric loads.
# Arguments: project root, unzipped AAR folder, generated-sources folder, target folder.
set -e
root=$1; aar=$2; gen=$3; target=$4
mkdir -p "$gen" "$target"
args=(); pkgs=()
for d in "$aar"/*/; do
    [ -f "$d/AndroidManifest.xml" ] || continue
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    [ -d "$d/res" ] && args+=(-S "$d/res")
done
extra=$(printf "%s\n" "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" \
    -S "$root/src/main/res" "${args[@]}" $([ -d "$root/src/main/assets" ] && echo -A "$root/src/main/assets") \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" --extra-packages "$extra" -F "$target/resources.ap_"
