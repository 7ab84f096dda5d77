#!/usr/bin/env bash
# Does for this Maven build what the Android Gradle plugin would: unpacks the AAR dependencies
# (copied to target/aar-files by maven-dependency-plugin), puts their classes on the class path,
# links the app's and the libraries' resources with Debian's aapt into target/resources.ap_, writes
# the libraries' R classes, and tells Robolectric where the manifest and resources are.
# Run by maven-antrun-plugin in generate-sources, from the project folder.
set -euo pipefail
t=target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"

res=() pkgs=()
for a in "$t"/aar-files/*.aar; do
  d="$t/aar/$(basename "$a" .aar)"
  unzip -q -o "$a" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$t/classes"
  done
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done

# The AARs' resources are written for aapt2; rewrite what aapt1 rejects.
rm -rf "$t"/aar/*/res/*-v31
for d in "$t"/aar/*/res; do
  find "$d" -name '*.xml' -exec perl -0pi -e '
    s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
    s/<attr name="android:lStar"\s*\/>//g;
    s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g;
    s/<dimen name="([^"]*)">([^<]*%)<\/dimen>/<item type="dimen" name="$1">$2<\/item>/g;
  ' {} +
  # <macro> is unknown to aapt1: inline each @macro/x reference (twice, as macros nest), then drop them.
  if grep -rqs '<macro ' "$d"/values*; then
    D="$d" find "$d" -name '*.xml' -exec perl -0pi -e '
      BEGIN { for my $f (glob($ENV{D} . "/values*/*.xml")) { local $/; open my $h, "<", $f; my $s = <$h>;
        $m{$1} = $2 while $s =~ /<macro name="([^"]*)">([^<]*)<\/macro>/g } }
      for my $i (1, 2) { s/\@macro\/([\w.]+)/$m{$1}/g }
      s/\s*<macro name="[^"]*">[^<]*<\/macro>//g;
    ' {} +
  fi
done

# Ids that a layout uses as @id before any @+id creates them, or that public.xml names.
mkdir -p "$t/aar/ids/res/values"
{
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res/layout "$t"/aar/*/res/layout* | sort -u |
    sed 's|@+id/\(.*\)|  <item type="id" name="\1"/>|'
  echo '</resources>'
} > "$t/aar/ids/res/values/ids.xml"

aapt package -f -m --auto-add-overlay --no-crunch \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -S "$t/aar/ids/res" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -F "$t/resources.ap_" -J "$t/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"

# The app's own R is the committed com.belnenex.R; aapt's copy for the manifest package goes.
rm -rf "$t/generated-sources/r/after"
# lStar was dropped above (API 29 can't link it), but core's code reads its index.
perl -pi -e 's/(public static final int ColorStateListItem_lStar = (\d+);)/$1 public static final int ColorStateListItem_android_lStar = $2;/' \
  "$t/generated-sources/r/androidx/core/R.java"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
EOF
