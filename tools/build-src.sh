#!/usr/bin/env bash
# Copies src/main/java to target/build-src, less the files that left-out.txt names (one path a line,
# then '#' and the reason), so that both kotlinc and javac compile only what is brought into the build.
set -euo pipefail
base="$1"
out="$base/target/build-src"
rm -rf "$out"; mkdir -p "$out"
cp -a "$base/src/main/java/." "$out/"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' -e 's#^src/main/java/##' "$base/left-out.txt" |
  (cd "$out" && xargs -r -d '\n' rm -f --)
