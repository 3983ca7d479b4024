#!/bin/sh
# Makes R.java (for the app's package and each package whose R the code imports), the packaged
# resources and Robolectric's test_config.properties, with Debian's aapt.
# $1 = the app module's target folder.
set -e
out="$1"; top="$(cd "$(dirname "$0")/.." && pwd)"; aars="$top/libs/target/aars"
pkgs="com.qq.e:com.kwad.sdk:com.bun.miitmdid:com.example.administrator.pintu:com.syrirel.api.ad:com.welvovio.adklein:com.welvovio.mobius.api.ad"
set -- -S "$top/src/main/res"
for d in "$aars"/*; do
    if [ -d "$d/res" ]; then
        set -- "$@" -S "$d/res"
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        pkgs="$pkgs:$p"
    fi
done
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$out/generated-sources/r" \
    -M "$top/src/main/AndroidManifest.xml" "$@" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -F "$out/resources.ap_" --extra-packages "$pkgs"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=com.renmera.com
PROPS
