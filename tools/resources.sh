#!/usr/bin/env bash
# Resource step of the build. Maven puts no AAR on a class path: each AAR that the build copied to target/aar-files
# is unpacked into target/aar/<name>, and its classes.jar into target/classes (on the compile and test class paths).
# Then Debian's aapt compiles src/main/res and the AARs' res into target/resources.ap_ (the resource APK that
# Robolectric loads) and R.java for the app's packages and the AARs' packages.
set -euo pipefail
cd "$(dirname "$0")/.."
fw=/usr/share/android-framework-res/framework-res.apk
gen=target/generated-sources/r
rm -rf "$gen" target/aar && mkdir -p "$gen" target/classes target/aar
for file in target/aar-files/*.aar; do
  dir=target/aar/$(basename "$file" .aar)
  unzip -q -o "$file" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d target/classes
done
# the packages the app's code reads R from
pkgs=app:com.lordatra.bstl:app.checkout.ui:auth.signin:feedback:maps.compose.places
res=(-S src/main/res)
for dir in target/aar/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  # androidx.preference's resources build on appcompat's, which the build has not: its classes only
  case "$dir" in target/aar/preference-*) continue ;; esac
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -d "$dir/res" ]; then
    # aapt 1 knows no <id name="x"/> short form, and API 29 framework-res has no android:lStar
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' -e '/<attr name="android:lStar"/d' {} +
    res+=(-S "$dir/res")
  fi
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" -I "$fw" \
  -J "$gen" -F target/resources.ap_ --extra-packages "$pkgs"
