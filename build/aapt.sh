#!/bin/bash
# Args: <basedir> <build dir>
set -euo pipefail
BASEDIR=$1
TARGET=$2
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
OUT_R=$TARGET/generated-sources/aapt
APK=$TARGET/app-res.apk

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f $FRAMEWORK ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

for scope in main test; do
  for aar in "$TARGET/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir"
    if command -v unzip >/dev/null; then unzip -q -o "$aar" -d "$dir"; else (cd "$dir" && jar xf "$aar"); fi
  done
done

res_args=()
pkgs=()
for d in $(ls -d "$TARGET"/aars/main/*/ | sort); do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "${d%/}/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$OUT_R" && mkdir -p "$OUT_R"
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  -S "$BASEDIR/src/main/res" "${res_args[@]}" \
  -A "$BASEDIR/src/main/assets" \
  --extra-packages "$extra" \
  -J "$OUT_R" \
  -F "$APK"
