#!/usr/bin/env bash
# Makes R and the binary resources that Robolectric loads, with Debian's aapt.
# $1: the list of AARs on the classpath, $2: target/, $3: framework-res.apk (API 29).
set -euo pipefail
list="$1"; target="$2"; framework="$3"; aars="$target/aars"
rm -rf "$target/lib-res" "$aars"
mkdir -p "$target/assets" "$target/classes" "$target/generated-sources/r" "$target/lib-res" "$target/test-classes/com/android/tools"
tr ':' '\n' < "$list" | while read -r aar; do
  [ -n "$aar" ] || continue
  dir="$aars/$(basename "$aar" .aar)"
  [ -d "$dir" ] || { mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"; }
done
args=()
packages=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  # the AAR's classes go where both compilers and Surefire see them
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*' >/dev/null
  # Kotlin finds a library's top-level functions through its .kotlin_module
  [ -f "$dir/classes.jar" ] && { unzip -qo "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$target/classes" >/dev/null 2>&1 || true; }
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*' >/dev/null; done
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  # aapt knows the API 29 framework: leave out what names newer framework attributes
  rm -rf "$target/lib-res/$name"; cp -r "$dir/res" "$target/lib-res/$name"
  find "$target/lib-res/$name" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)$' -exec rm -rf {} +
  grep -rl 'android:lStar' "$target/lib-res/$name" | xargs -r sed -i '/android:lStar/d' || true
  # aapt 1 wants an id declared where a layout names it before its own view
  find "$target/lib-res/$name" -path '*/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
  # nor a format given again for a framework attribute
  grep -rl '<attr format="[^"]*" name="android:' "$target/lib-res/$name" | xargs -r sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g' || true
  # aapt 1 reads ids only in their <item type="id"> form
  grep -rl '<id ' "$target/lib-res/$name" | xargs -r sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' || true
  args+=(-S "$target/lib-res/$name")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  --extra-packages "$extra" -I "$framework" -F "$target/resources.apk"
# core reads android:lStar, which the API 29 framework lacks: its index points at the app's lStar
find "$target/generated-sources/r" -name R.java -exec sed -i -E \
  's/^( *public static final int ColorStateListItem_)lStar = ([0-9]+);/&\n\1android_lStar = \2;/' {} +
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$target/assets
android_custom_package=persian.number.android
PROPS
