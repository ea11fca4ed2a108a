#!/usr/bin/env bash
# Prepares AAR dependencies for a plain-JVM Maven build (called by the pom in generate-sources).
#  1. extracts classes.jar (+ libs/*.jar) of every AAR unpacked by maven-dependency-plugin
#     into target/classes (main AARs) or target/test-classes (test-only AARs), so javac/kotlinc/surefire see them;
#  2. links app res + every AAR's res with Debian aapt against the API-29 framework-res.apk,
#     writing R.java for the app package and every library package (--extra-packages);
#  3. writes com/android/tools/test_config.properties for Robolectric (binary resources mode).
set -euo pipefail
base="$1"; appPackage="$2"; androidAll="${3:-}"   # optional: android-all jar, enables the attr shim
appExtra="${4:-}"   # optional: more packages (a:b) that get a copy of the app's R
target="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }

unpack() { # $1 = folder of .aar files, $2 = folder to unpack each into (one sub-folder per AAR)
  rm -rf "$2"; mkdir -p "$2"
  [ -d "$1" ] || return 0
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d="$2/$(basename "$f" .aar)"; mkdir -p "$d"
    if command -v unzip >/dev/null; then unzip -q -o "$f" -d "$d"; else (cd "$d" && jar xf "$f"); fi
  done
}
unpack "$target/aar-files/main" "$target/aar"
unpack "$target/aar-files/test" "$target/aar-test"

extract_classes() { # $1 = dir of unpacked AARs, $2 = class output dir
  [ -d "$1" ] || return 0
  mkdir -p "$2"
  find "$1" -name classes.jar -o -path '*/libs/*.jar' | sort | while read -r jar; do
    if command -v unzip >/dev/null; then unzip -q -o "$jar" -d "$2"; else (cd "$2" && jar xf "$jar"); fi
  done
  rm -rf "$2/META-INF/MANIFEST.MF"
}
extract_classes "$target/aar" "$target/classes"
extract_classes "$target/aar-test" "$target/test-classes"

# aapt2-only syntax in AAR values that Debian's aapt (aapt1) rejects:
#  <id name="x"/>                          -> <item type="id" name="x"/>
#  <dimen name="x">30%</dimen>           -> <item name="x" type="dimen" format="fraction">30%</item>
#  <attr format=".." name="android:x"/>    -> <attr name="android:x"/>  (format on a framework attr)
find "$target/aar" -path '*/res/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
  -e 's#(<attr[^>]*) format="[^"]*"([^>]*name="android:)#\1\2#g' \
  -e 's#(<attr[^>]*name="android:[^"]*"[^>]*) format="[^"]*"#\1#g'
#  "@id/x" forward references in layouts etc. (aapt1 needs the id declared first) -> "@+id/x"
find "$target/aar" -path '*/res/*/*.xml' ! -path '*/res/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'

# resources: app res first (highest priority), then the libraries'
resArgs=(-S "$base/src/main/res")
pkgs=()
for d in $(find "$target/aar" -mindepth 1 -maxdepth 1 -type d | sort); do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then resArgs+=(-S "$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && [ "$p" != "$appPackage" ] && pkgs+=("$p")
  fi
done
[ -n "$appExtra" ] && pkgs+=(${appExtra//:/ })
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
includes=(-I "$framework")
if [ -n "$androidAll" ]; then
  # Framework attr shim: framework-res.apk is API 29, but newer AARs (androidx.core >= 1.7 ...) use
  # attrs like android:lStar (API 31). Build a tiny extra "android" package (id 0x01, aapt -x) that
  # declares every android.R.attr/color/dimen of the android-all jar missing from API 29, at its real id, so aapt
  # can link; at run time Robolectric's SDK-35 framework has the real attrs at those ids.
  shim="$target/framework-shim"; rm -rf "$shim"; mkdir -p "$shim/res/values"
  aapt dump resources "$framework" | grep -oE ' android:(attr|color|dimen)/[A-Za-z0-9_]+' | sed 's#^ android:##' | sort -u > "$shim/api29.txt"
  for t in attr color dimen; do
    javap -constants -cp "$androidAll" "android.R\$$t" \
      | sed -nE "s#.*public static final int ([A-Za-z0-9_]+) = ([0-9]+);#$t/\\1 \\2#p"
  done | sort > "$shim/all.txt"
  awk 'NR==FNR{have[$1]=1;next} !($1 in have)' "$shim/api29.txt" "$shim/all.txt" > "$shim/missing.txt"
  { echo '<resources>'
    while read -r n id; do t=${n%%/*}; n=${n#*/}
      case $t in
        attr)  echo "  <attr name=\"$n\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>";;
        color) echo "  <color name=\"$n\">#ff000000</color>";;
        dimen) echo "  <dimen name=\"$n\">0dp</dimen>";;
      esac
      printf '  <public type="%s" name="%s" id="0x%08x"/>\n' "$t" "$n" "$id"
    done < "$shim/missing.txt"
    echo '</resources>'; } > "$shim/res/values/shim.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$shim/AndroidManifest.xml"
  aapt package -f -x -M "$shim/AndroidManifest.xml" -S "$shim/res" -F "$shim/shim.apk"
  includes+=(-I "$shim/shim.apk")
fi

assetArgs=(); [ -d "$base/src/main/assets" ] && assetArgs=(-A "$base/src/main/assets")   # fonts loaded from assets
gen="$target/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${resArgs[@]}" "${assetArgs[@]}" \
  "${includes[@]}" -J "$gen" --extra-packages "$extra" \
  -F "$target/resources.ap_" 2>&1 | { grep -v -E 'ResTable_typeSpec entry count inconsistent|is beyond type entryCount' || true; }
test "${PIPESTATUS[0]}" -eq 0
# (no --non-constant-id: app R fields stay final so they work in switch statements)

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=$appPackage
PROPS
