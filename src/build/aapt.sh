#!/usr/bin/env bash
# Unpacks the AARs Maven resolved and runs Debian's aapt over the app's res and every AAR's res.
# Usage: aapt.sh <basedir> <build dir> <aar list from dependency:list> <framework-res.apk> <java.home>
set -euo pipefail
base=$1 build=$2 list=$3 fw=$4 jhome=$5
aars=$build/aars gen=$build/generated-sources/r assets=$build/merged-assets
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw not found: apt-get install android-framework-res" >&2; exit 1; }
rm -rf "$gen" "$assets"
mkdir -p "$gen" "$assets" "$aars"

# unpack in resolution order (a library before its dependencies: aapt's first -S wins)
dirs=()
while IFS= read -r line; do
  line=$(echo "$line" | sed 's/^ *//; s/ -- .*$//')
  case "$line" in *:aar:*) ;; *) continue ;; esac
  IFS=: read -r g a t v s file <<<"$line"
  d=$aars/$a-$v
  if [ ! -f "$d/.unpacked" ] || [ "$file" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && "$jhome/bin/jar" xf "$file")
    # rewrite what aapt 1 rejects: <id name=/>, formats on android: attrs, @id/ before its +id
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$d/res" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d/.unpacked"
  fi
  dirs+=("$d")
done <"$list"
for d in "$aars"/*/; do
  d=${d%/}
  case " ${dirs[*]} " in *" $d "*) ;; *) rm -rf "$d" ;; esac
done

res_args=() pkgs=()
for d in "${dirs[@]}"; do
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$assets/"
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then
    pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    res_args+=(-S "$d/res")
    case " ${pkgs[*]-} " in *" $pkg "*) ;; *) pkgs+=("$pkg") ;; esac
  fi
done
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$assets/"

extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -A "$assets" -I "$fw" -J "$gen" -F "$build/resources.ap_" --extra-packages "$extra"
