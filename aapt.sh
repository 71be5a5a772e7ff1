#!/bin/bash
# Unpacks each AAR that Maven copied to target/aar, puts its classes on the class path
# (target/classes), and links src/main/res with the AARs' res into R classes and target/resources.ap_.
set -e
t=target
mkdir -p $t/generated-sources/r $t/classes
args=(-S src/main/res); pkgs=()
for a in $t/aar/*.aar; do
  d=${a%.aar}
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -x 'META-INF/MANIFEST.MF' -d $t/classes 2>/dev/null || true
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/MANIFEST.MF' -d $t/classes 2>/dev/null || true; done
  if [ -d "$d/res" ]; then
    # aapt 1 reads no <id> tag and takes a format on an android: attr as a second definition.
    find "$d/res" -path '*/values*/*.xml' -exec perl -0pi -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g; s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="$1"#g' {} +
    # nor an @id/ that a layout names before it declares it.
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +
    args+=(-S "$d/res")
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$extra" -F $t/resources.ap_
