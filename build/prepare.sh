#!/bin/bash
# Steps Maven cannot do for an Android app: unpack the AARs that maven-dependency-plugin copied,
# build the SQLite assets from src/main/sql, and have Debian's aapt make R and the resource package
# (.ap_) that Robolectric loads. Usage: prepare.sh <target dir> <framework-res.apk>
set -euo pipefail
T=$1
FRAMEWORK=$2
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/tmp" "$T/assets"

unpack() { # <aar folder> <classes folder>
    for aar in "$1"/*/*.aar; do
        [ -e "$aar" ] || continue
        dir=$(dirname "$aar")/x
        rm -rf "$dir" && unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
        done
    done
}
unpack "$T/aar" "$T/classes"
unpack "$T/aar-test" "$T/test-classes"

cp -r src/main/assets/. "$T/assets/"
for sql in src/main/sql/*.sql; do
    db="$T/assets/$(basename "$sql" .sql).db"
    rm -f "$db" && sqlite3 "$db" < "$sql"
done

res=() packages=()
for dir in "$T"/aar/*/x; do
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" -A "$T/assets" -I "$FRAMEWORK" -J "$T/generated-sources/r" \
    --extra-packages "$extra" -F "$T/app.ap_"
echo "android_resource_apk=$T/app.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
