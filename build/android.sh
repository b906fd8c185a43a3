#!/usr/bin/env bash
# Build step run by the pom (generate-sources): puts the unpacked AARs' classes on the classpath,
# links the app's res with theirs through Debian's aapt into R and a resources apk, gathers the
# assets and writes Robolectric's test_config.properties.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk

# copy-dependencies left each AAR as target/aar[-test]/NAME.aar: unpack each once.
for file in "$target"/aar/*.aar "$target"/aar-test/*.aar; do
  [ -f "$file" ] || continue
  dir=${file%.aar}
  [ -d "$dir" ] || unzip -qo "$file" -d "$dir"
done

rm -rf "$target/generated-sources/r" "$target/generated-sources/r-libs"
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/assets"

for dir in "$target"/aar/*/ "$target"/aar-test/*/; do
  dir=${dir%/}
  case "$dir" in *aar-test/*) out="$target/test-classes" ;; *) out="$target/classes" ;; esac
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
done

# The three changes this aapt needs on the libraries' res.
packages=()
res_args=()
for dir in "$target"/aar/*/; do
  dir=${dir%/}
  [ -f "$dir/AndroidManifest.xml" ] || continue
  if [ -d "$dir/res" ] && [ ! -f "$dir/.res-fixed" ]; then
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
      -e 's/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/g' {} +
    touch "$dir/.res-fixed"
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_" \
  --custom-package com.alretia.appcheckes \
  --extra-packages "$extra"

# The libraries' R classes are compiled by javac alone: Kotlin sees only the app's.
mkdir -p "$target/generated-sources/r-libs"
(cd "$target/generated-sources/r" && find . -name R.java ! -path ./com/alretia/appcheckes/R.java -exec cp --parents {} ../r-libs/ \; -delete)

rm -rf "$target/assets" && mkdir -p "$target/assets"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$target/assets/"
# The manifest viewer's highlighter, from the highlightjs webjar, under the names the page loads.
web=META-INF/resources/webjars/highlightjs/11.5.0
unzip -p "$target/webjar/highlightjs.jar" "$web/highlight.min.js" > "$target/assets/highlight.pack.js"
for style in light dark; do
  unzip -p "$target/webjar/highlightjs.jar" "$web/styles/stackoverflow-$style.min.css" > "$target/assets/stackoverflow-$style.css"
done

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$target/assets
android_custom_package=com.alretia.appcheckes
PROPS
