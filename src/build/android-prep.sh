#!/usr/bin/env bash
# Called by maven-antrun-plugin in generate-sources:
#  1. unzip every AAR that maven-dependency-plugin copied to target/aar-files; classes.jar + libs/*.jar -> target/classes
#  2. jetify (android.support -> androidx names) those classes and the ARouter annotation processor jar
#  3. aapt (v1, Debian): R.java for the app package + every AAR's package + extra own packages, and the resource apk
#   $1 = project basedir, $2 = project build directory, $3 = extra own packages (colon separated, may be empty),
#   $4 = java executable (Maven's ${java.home}/bin/java)
set -euo pipefail
BASEDIR=$1
TARGET=$2
OWN_EXTRA=${3:-}
JAVA=${4:-java}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

command -v "$AAPT" >/dev/null || { echo "aapt not found: run 'apt-get install aapt android-framework-res' first" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

GEN="$TARGET/generated-sources/r"
CLASSES="$TARGET/classes"
rm -rf "$GEN" "$TARGET/aars" "$TARGET/r-app"; mkdir -p "$GEN" "$TARGET/aars" "$CLASSES" "$TARGET/r-app"

# unzip every AAR (copied by maven-dependency-plugin) and put its classes on the class path
for f in "$TARGET"/aar-files/*.aar; do
  [ -e "$f" ] || continue
  d="$TARGET/aars/$(basename "$f" .aar)"
  mkdir -p "$d"
  unzip -q -o "$f" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/*' -d "$CLASSES"
    # Kotlin finds a library's top-level functions (e.g. core-ktx's View.isVisible) through its .kotlin_module
    [ -f "$j" ] && unzip -q -o "$j" 'META-INF/*.kotlin_module' -d "$CLASSES" 2>/dev/null || true
  done
done

# the ARouter runtime and annotation processor were built against the support library: jetify them
"$JAVA" "$BASEDIR/src/build/Jetify.java" "$CLASSES"
for j in "$TARGET"/tools/arouter-compiler-*.jar; do
  case "$j" in *-jetified.jar) continue;; esac
  [ -f "$j" ] && "$JAVA" "$BASEDIR/src/build/Jetify.java" "$j" "${j%.jar}-jetified.jar"
done

# aapt v1 cannot read a few things that aapt2-era AARs contain; patch our unpacked copies:
#  * <id name="x"/>                      -> <item type="id" name="x"/>   ("Found tag id where item is expected")
#  * <attr format="float" name="android:alpha"/> inside declare-styleable -> drop format
#    ("Attribute "android:alpha" has already been defined", constraintlayout 2.0.x)
find "$TARGET/aars" -path '*/res/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
#  * forward references to ids declared later in the same layout (material 1.3/1.4 time picker):
#    '@id/x' -> '@+id/x' ("No resource found that matches the given name (at 'checkedButton' ...)")
find "$TARGET/aars" -path '*/res/layout*/*.xml' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'

# -S order = priority (first wins): own res, then the libraries (sorted, so the run is reproducible)
args=(-S "$BASEDIR/src/main/res")
for aar in $(ls -d "$TARGET"/aars/*/ 2>/dev/null | sort); do
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    args+=(-S "${aar%/}/res")
  fi
done
set -x
"$AAPT" package -f -m --auto-add-overlay \
  --no-version-vectors \
  --min-sdk-version 21 --target-sdk-version 29 --version-code 1 --version-name 1.0 \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${args[@]}" \
  -A "$BASEDIR/src/main/assets" \
  -J "$TARGET/r-app" \
  -F "$TARGET/app-resources.apk"
set +x
# the app's R, then an R for each library (its R.txt entries) and a copy for each own package that imports its R
APP_R=$(find "$TARGET/r-app" -name R.java | head -1)
mkdir -p "$GEN/$(dirname "${APP_R#$TARGET/r-app/}")"
cp "$APP_R" "$GEN/${APP_R#$TARGET/r-app/}"
"$JAVA" "$BASEDIR/src/build/RGen.java" "$APP_R" "$GEN" "$TARGET/aars" "$OWN_EXTRA"

# the compiled source set: src/main/java and each library stand-in under stubs/ (stubs/server is the back-end
# stand-in, not app code), less the files that src/build/out-of-build.txt still keeps out of the build
SRC="$TARGET/src-main"
rm -rf "$SRC"; mkdir -p "$SRC"
"$JAVA" "$BASEDIR/src/build/SourceSet.java" "$BASEDIR" "$SRC"
