#!/usr/bin/env bash
# Builds the engine stand-in (stubs/native) as one JNI library and places it under every name that
# the app's System.loadLibrary calls ask for, in one folder for java.library.path.
# Usage: native.sh <module dir> <target dir> <java home>
set -euo pipefail
base=$1; out=$2/native; jdk=$3
mkdir -p "$out"
gcc -shared -fPIC -O2 -Wall -I"$jdk/include" -I"$jdk/include/linux" \
    -o "$out/libofficestub.so" "$base"/../stubs/native/*.c -lpthread
for name in $(grep -rhoE 'loadLibrary\("[^"]+"\)' "$base/src/main/java" | cut -d'"' -f2 | sort -u); do
    ln -sf libofficestub.so "$out/lib$name.so"
done
