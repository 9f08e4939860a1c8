#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (it puts none on a class path): their classes go into the
# class output, their res/ to aapt. aapt then makes com.daldarix.app.R and the R classes of the
# AARs' packages, and packs the resources (resources.ap_) that Robolectric reads.
# Usage: aapt.sh AAR_DIR FRAMEWORK_RES_APK TARGET_DIR
set -euo pipefail
aars=$1 framework=$2 target=$3
base=$(cd "$(dirname "$0")/.." && pwd)
res=(-S "$base/src/main/res")
packages=()
unpack() { # AAR CLASS_OUTPUT
  local dir="$aars/unpacked/$(basename "$1" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
    mkdir -p "$2"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
  fi
  echo "$dir"
}
for aar in "$aars"/test/*.aar; do unpack "$aar" "$target/test-classes" > /dev/null; done
for aar in "$aars"/main/*.aar; do
  dir=$(unpack "$aar" "$target/classes")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$package" ] && packages+=("$package")
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I "$framework" -J "$target/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F "$target/resources.ap_"
