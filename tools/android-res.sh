#!/usr/bin/env bash
# Builds the Android side of the Maven build (adapted from a recipe seen to work here).
# Called by exec-maven-plugin at generate-sources, after maven-dependency-plugin copied every
# .aar to target/aars/main/<groupId>.<artifactId>.aar (compile+runtime) and target/aars/test/ (all scopes).
#  1. aar classes.jar (+ libs/*.jar) -> target/classes (main) / target/test-classes (test-only aars)
#  2. aar res/ -> copy in target/aar-res/<lib>/, minus -v30+ qualifier dirs, rewritten by tools/AarResFix.java
#  3. aapt (v1, Debian) -> target/generated-sources/r/**/R.java (+ one R per library package) and target/app.ap_
#  4. target/generated-test-resources/robolectric/com/android/tools/test_config.properties
set -euo pipefail
BASE=$(cd "$1" && pwd); T=$2
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "$tool not found: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
GEN=$T/generated-sources/r
LIBRES=$T/aar-res
CFG=$T/generated-test-resources/robolectric/com/android/tools
rm -rf "$GEN" "$LIBRES"
mkdir -p "$GEN" "$LIBRES" "$CFG" "$T/classes" "$T/test-classes"

# explode target/aars/{main,test}/*.aar -> target/aars/{main,test}/<name>/
for a in "$T"/aars/main/*.aar "$T"/aars/test/*.aar; do
  [ -f "$a" ] || continue
  rm -rf "${a%.aar}"; unzip -qo "$a" -d "${a%.aar}"
done

extract_classes() { # $1 exploded aar dir, $2 destination class dir
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}

RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for d in "$T"/aars/main/*/; do
  d=${d%/}; name=$(basename "$d")
  extract_classes "$d" "$T/classes"
  # old support libraries (ARouter's ActivityCompat): classes only, their res would clash with androidx
  case $name in com.android.support.*) continue;; esac
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  cp -r "$d/res" "$LIBRES/$name"
  # aapt v1 + API-29 framework-res cannot compile resources qualified for API 30+
  find "$LIBRES/$name" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
    -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
  RES_ARGS+=(-S "$LIBRES/$name")
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ]; then PKGS+=("$pkg"); fi
done
# aars/test holds ALL scopes (dependency plugin can't select test-only): take those not in aars/main
for d in "$T"/aars/test/*/; do
  d=${d%/}
  [ -d "$T/aars/main/$(basename "$d")" ] || extract_classes "$d" "$T/test-classes"
done

# aapt2-only syntax (<macro>, <id/>), duplicate styleable attrs, android:lStar (API 31)
java "$BASE/tools/AarResFix.java" "$LIBRES"

# the app's own modules each read their R from their own package
PKGS+=(com.valdato.module_base com.valdato.module_app com.valdato.module_login com.valdato.module_mine com.example.module_main)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSETS=()
if [ -d "$BASE/src/main/assets" ]; then ASSETS=(-A "$BASE/src/main/assets"); fi
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" "${RES_ARGS[@]}" ${ASSETS[@]+"${ASSETS[@]}"} \
  --extra-packages "$EXTRA" -J "$GEN" -F "$T/app.ap_"

# R.styleable.ColorStateListItem_android_lStar is read by androidx.core on SDK >= 31:
# alias it to the app-namespace lStar index so the field exists.
(grep -rl 'ColorStateListItem_lStar' "$GEN" || true) | while read -r f; do
  grep -q 'ColorStateListItem_android_lStar' "$f" && continue
  sed -i -E 's#^(\s*)public static (final )?int ColorStateListItem_lStar\s*=\s*([0-9]+);#&\n\1public static \2int ColorStateListItem_android_lStar = \3;#' "$f"
done

cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/app.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-res.sh: ${#PKGS[@]} library packages, R.java under $GEN, resource apk $T/app.ap_"
