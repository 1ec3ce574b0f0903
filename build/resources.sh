#!/usr/bin/env bash
# Resource step of the Maven build (generate-sources), run as: bash build/resources.sh <target dir>
# - unpacks each AAR that the dependency plugin copied to <target>/aar and puts its classes on
#   the class path, by unpacking its classes.jar (and libs/*.jar) into <target>/classes;
# - runs Debian's aapt over src/main/res and each AAR's res/, which writes the resource
#   apk that Robolectric reads and R for the app, for every package that the code imports R
#   from and for each library;
# - makes ButterKnife's R2 classes from R (same ids, final fields).
# SmartRefreshLayout's classes are rewritten from the support library to androidx on the way
# (build/Jetify.java), as an Android build's jetifier does.
set -euo pipefail
target=$1
gen=$target/generated-sources/aapt
rm -rf "$gen"
mkdir -p "$gen" "$target/classes"

# Packages whose R the code imports; the app's own package comes from the manifest.
packages=(com.valsano.base com.valsano.common com.valsano.home com.valsano.pay com.valsano.purchase
          com.valsano.shopping com.valsano.style.citypickerview com.valsano.user com.valsano.webview)
res=(-S src/main/res)
for aar in "$target"/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    # androidx.test:monitor is for the tests only: surefire adds its classes.jar itself.
    [ "$(basename "$dir")" = monitor ] && continue
    # SmartRefreshLayout's AARs are built against the old support library: rewrite to androidx.
    case "$(basename "$dir")" in refresh-*)
        java -cp "$target/tools/asm.jar:$target/tools/asm-commons.jar:$target/tools/asm-tree.jar" \
            build/Jetify.java "$dir/classes.jar" "$dir/jetified.jar"
        mv "$dir/jetified.jar" "$dir/classes.jar";;
    esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
    done
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/resources.ap_"

for pkg in com.valsano.home com.valsano.pay com.valsano.user; do
    dir=$gen/${pkg//.//}
    sed 's/^public final class R {/public final class R2 {/' "$dir/R.java" > "$dir/R2.java"
done
