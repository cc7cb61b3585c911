#!/bin/sh
# Links the app's resources with those of its Android libraries into one id set (Debian's aapt,
# against framework-res of Android 10), writes R for the manifest's package, for every library
# package and for every other R package that the compiled sources import, and writes the
# configuration with which Robolectric reads the linked resources.
# Usage: aapt.sh <project root> <unpacked AARs dir> <sources dir> <out dir>
set -e
root=$1; libs=$2; src=$3; out=$4
manifest=$root/src/main/AndroidManifest.xml
rm -rf "$out/r" && mkdir -p "$out/r" "$out/test-config/com/android/tools"
res_args="-S $root/src/main/res"
pkgs=""
for d in "$libs"/*; do
  [ -d "$d/res" ] && res_args="$res_args -S $d/res"
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  fi
done
app_pkgs=$(grep -rhoE '(import +|[^a-zA-Z0-9_.])com\.zaltelor\.[a-zA-Z0-9_.]+\.R\b' "$src" \
  | sed -E 's/^(import +|.)//; s/\.R$//' | sort -u | tr '\n' ':')
# Packages whose sources use R unqualified, without importing one, need an R of their own.
own_pkgs=$(grep -rlE '(^|[^.a-zA-Z0-9_])R\.(anim|array|attr|bool|color|dimen|drawable|font|id|integer|layout|menu|navigation|plurals|raw|string|style|styleable|xml)\b' "$src" \
  | xargs -r grep -LE '^import .*\.R;?$' | xargs -r sed -n 's/^package \([a-zA-Z0-9_.]*\).*/\1/p' | sort -u | tr '\n' ':')
pkgs="${pkgs#:}:$app_pkgs$own_pkgs"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" $res_args -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "${pkgs%:}" -J "$out/r" -F "$out/resources.ap_"
cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$out/resources.ap_
android_custom_package=com.zaltelor.mobile
PROPS
