#!/usr/bin/env bash
# Called by pom.xml (generate-sources): puts the unpacked AARs' classes into target/classes and
# makes every R class plus target/resources.ap_ with one aapt call.
# Usage: resources.sh <aar dir> <R output dir> <target dir>
set -euo pipefail
aars=$1; gen=$2; target=$3
base=$(cd "$(dirname "$0")/../.." && pwd)
mkdir -p "$gen" "$target/classes"

# The R packages that the project's own code imports; the AARs' packages are read from their manifests.
packages="cn.valtavo:us.zoom.videomeetings:com.quanorio.mt.qmzb.live:com.selroza.risk.identity.verify"
packages+=":com.selroza.risk.identity.face:com.selroza.dns:com.mimezo.schat:com.jd.oa.melib"
packages+=":com.jd.jdfocus.common.gallery:com.jd.jdfocus.libvideo:com.jd.focus.web:com.jd.amon.sdk.JdBaseReporter"
packages+=":com.mimezo.chat"
packages+=":us.zoom.androidlib"

TEST_AARS="monitor espresso-idling-resource"
res_args=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$aars/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  fi
  # the tests' own AARs stay out of the app (surefire puts them on the test class path)
  case " $TEST_AARS " in *" $name "*) continue ;; esac
  if [ -f "$dir/classes.jar" ] && [ ! -f "$dir/.unzipped" ]; then
    unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
    touch "$dir/.unzipped"
  fi
  if [ -d "$dir/res" ]; then
    if [ ! -f "$dir/.ids" ]; then
      # aapt 1 reads <item type="id" name="x"/>, the AARs are written for aapt2's <id name="x"/>
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
      touch "$dir/.ids"
    fi
    res_args+=(-S "$dir/res")
    pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=":$pkg"
  fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$gen" -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  $( [ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets" ) \
  --extra-packages "$packages" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"
