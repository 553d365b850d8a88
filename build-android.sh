#!/usr/bin/env bash
# Turns the AAR dependencies into what a Maven build can use, as the Android Gradle plugin would:
# unzips each AAR, makes R and target/resources.ap_ with Debian's aapt from the app's and the
# libraries' res, compiles R and puts the libraries' classes into target/classes (test-only ones
# into target/test-classes). Called by maven-antrun-plugin with the target folder and the
# framework-res.apk to link against.
set -euo pipefail
target=$1
framework=$2
cd "$(dirname "$0")"

resources=()
packages=()
for scope in main test; do
    classes=$target/classes
    [ $scope = test ] && classes=$target/test-classes
    mkdir -p "$classes"
    for aar in "$target"/aar/$scope/*.aar; do
        [ -e "$aar" ] || continue
        dir=${aar%.aar}
        rm -rf "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -q -o "$jar" -d "$classes"
        done
        rm -f "$classes/module-info.class"
        [ $scope = test ] && continue
        if [ -d "$dir/res" ]; then
            # aapt1 reads neither <id name=".."/> nor format=".." on an android: attribute.
            find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
                -e 's/<id name=/<item type="id" name=/g' \
                -e 's/(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"/\1/g' \
                -e 's/<attr format="[^"]*" (name="android:[^"]*")/<attr \1/g' {} +
            resources+=(-S "$dir/res")
        fi
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        [ -n "$package" ] && packages+=("$package")
    done
done

generated=$target/generated-sources/r
rm -rf "$generated"
mkdir -p "$generated"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
    -S src/main/res "${resources[@]}" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$generated" -F "$target/resources.ap_"
javac -nowarn -d "$target/classes" $(find "$generated" -name R.java)
