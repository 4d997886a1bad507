#!/bin/bash
# Called by exec-maven-plugin in generate-sources:  android-prep.sh BASEDIR TARGETDIR FRAMEWORK_RES_APK
# 1. explodes every AAR copied by maven-dependency-plugin (target/aar/main, target/aar/test) into
#    target/aars/<name>/ and its classes.jar (+ libs/*.jar) into target/classes (main) or
#    target/test-classes (test-only AARs such as androidx.test:monitor);
# 2. runs aapt 1 over src/main/res + every main AAR's res/ and writes
#    target/generated-sources/r/**/R.java (app + one R per library package), target/resources.ap_, target/R.txt
set -euo pipefail
BASE=$1; TARGET=$2; FRAMEWORK=$3
MANIFEST=$BASE/src/main/AndroidManifest.xml

# Rewrites aapt2-only syntax in a library's res/ into what aapt 1 accepts.
sanitize_res() {
  [ -d "$1" ] || return 0
  # - res/*-v30 and up (e.g. material >= 1.5 color-v31, values-v31) use framework resources newer than the
  #   API-29 framework-res (android:lStar, @android:color/system_*): drop them; Robolectric then uses the
  #   unversioned fallbacks
  find "$1" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
    -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?' -exec rm -rf {} +
  # - <macro name="m">value</macro> (aapt 2, material >= 1.7): inline @macro/m (3 rounds, macros nest)
  local macros sedf
  macros=$(grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$1" --include='*.xml' || true)
  if [ -n "$macros" ]; then
    sedf=$(mktemp)
    printf '%s\n' "$macros" | sed -E -e 's#[&|]#\\&#g' \
      -e 's#<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1([^A-Za-z0-9_.])|\2\\1|g#' > "$sedf"
    find "$1" -name '*.xml' -print0 | xargs -0 -r sed -i -E -f "$sedf" -f "$sedf" -f "$sedf" \
      -e '/<macro name="[^"]+">[^<]*<\/macro>/d'
    rm -f "$sedf"
  fi
  # - <id name="x"/> (aapt 2 shorthand)                 -> <item type="id" name="x"/>
  # - <attr name="android:x" format="..."/> in a styleable -> drop the format (aapt 1: "already defined")
  # - <attr name="android:lStar"/> (API 31, core >= 1.7.0) -> a private attr android_lStar: the styleable
  #   field keeps its name R.styleable.ColorStateListItem_android_lStar that core's classes read
  # - <dimen name="x">30%</dimen> (material >= 1.6)      -> <item type="dimen" format="fraction">
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i \
    -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' \
    -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' \
    -e 's#<dimen name="\([^"]*\)">\([^<]*%\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  # aapt 2 allows forward references to ids declared later ("@id/x" before "@+id/x"); aapt 1 does not
  find "$1" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
}

# unzip is much faster than one JVM per `jar xf`; fall back to jar where unzip is missing
if command -v unzip >/dev/null; then xtract() { unzip -q -o "$1"; }; else xtract() { jar xf "$1"; }; fi

explode() {  # $1 = dir with .aar files, $2 = class output dir
  local src=$1 classes=$2 aar name dir j stamp
  mkdir -p "$classes"
  [ -d "$src" ] || return 0
  for aar in "$src"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$TARGET/aars/$name
    stamp=$classes/META-INF/aars/$name   # inside the class dir, so deleting target/classes re-explodes
    if [ ! -f "$stamp" ] || [ "$aar" -nt "$stamp" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      (cd "$dir" && xtract "$aar")
      for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$j" ] || continue
        (cd "$classes" && xtract "$j" && rm -f META-INF/MANIFEST.MF)  # keep META-INF/*.kotlin_module: kotlinc needs them for top-level/extension functions
      done
      sanitize_res "$dir/res"
      mkdir -p "$classes/META-INF/aars"; touch "$stamp"
    fi
    echo "$dir" >> "$TARGET/aars/$3.list"
  done
}
mkdir -p "$TARGET/aars"; rm -f "$TARGET/aars/"*.list
explode "$TARGET/aar/main" "$TARGET/classes" main
explode "$TARGET/aar/test" "$TARGET/test-classes" test

app_pkg=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
res_args=(-S "$BASE/src/main/res")
declare -A lib_rtxt=()   # library package -> its R.txt files
if [ -f "$TARGET/aars/main.list" ]; then
  while read -r d; do
    m=$d/AndroidManifest.xml
    [ -f "$m" ] || continue
    pkg=$(grep -o 'package="[^"]*"' "$m" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ] && lib_rtxt[$pkg]+="$d/R.txt "
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  done < "$TARGET/aars/main.list"
fi
# The committed ViewBinding classes name ExoPlayer UI's ids through com.google.android.exoplayer2.R
# (the library's older package): that package gets an R from exoplayer-ui's symbols as well.
if [ -n "${lib_rtxt[com.google.android.exoplayer2.ui]:-}" ]; then
  lib_rtxt[com.google.android.exoplayer2]=${lib_rtxt[com.google.android.exoplayer2.ui]}
fi

asset_args=()
[ -d "$BASE/src/main/assets" ] && asset_args=(-A "$BASE/src/main/assets")

rm -rf "$TARGET/generated-sources/r"
mkdir -p "$TARGET/generated-sources/r"
# the app's R.java (every resource, app + libraries) and R.txt
cmd=(aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$TARGET/generated-sources/r" \
  --output-text-symbols "$TARGET" \
  -F "$TARGET/resources.ap_")
printf '%q ' "${cmd[@]}" > "$TARGET/aapt-command.txt"
"${cmd[@]}"
rm -f "$TARGET/r-missing.txt"

# One small R.java per library package, holding only the symbols listed in that AAR's R.txt, with the
# app's final values (what the Android Gradle plugin does). aapt's --extra-packages would instead copy
# the full app R (here 37k lines) into every one of ~45 packages, which made javac + kotlinc 20 s slower.
for pkg in "${!lib_rtxt[@]}"; do
  out=$TARGET/generated-sources/r/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  # shellcheck disable=SC2086
  cat ${lib_rtxt[$pkg]} 2>/dev/null | awk -v pkg="$pkg" -v app="$TARGET/R.txt" -v rmiss="$TARGET/r-missing.txt" '
    BEGIN {
      while ((getline line < app) > 0) {
        split(line, f, " "); k = f[2] " " f[3]; v = line
        sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; arr[k] = (f[1] == "int[]")
      }
    }
    NF >= 4 {
      k = $2 " " $3
      if (k in seen) next
      seen[k] = 1
      if (!(k in val)) { missing++; next }
      types[$2] = 1
      body[$2] = body[$2] "    public static final int" (arr[k] ? "[] " : " ") $3 " = " val[k] ";\n"
    }
    END {
      print "package " pkg ";\n\n/** Generated by tools/android-prep.sh from the AAR R.txt. */\npublic final class R {"
      for (t in types) printf "  public static final class %s {\n%s  }\n", t, body[t]
      print "}"
      if (missing) print pkg ": " missing " symbols of its R.txt are not in the app R.txt (skipped)" >> rmiss
    }' > "$out"
done
