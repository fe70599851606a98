#!/usr/bin/env bash
# The build's helper (Maven, no Android SDK): the source list, AARs and aapt2.
#   build.sh prepare : run BEFORE mvn. Many AndroidX/material POMs name AAR-only artifacts
#                    without <type>aar</type>, so Maven asks for a .jar that does not exist.
#                    For each such G:A:jar:V this copies the .aar into the project-local
#                    file repository .aar-as-jar/ as A-V.jar (the pom declares that repository),
#                    then loops until `mvn dependency:resolve` succeeds.
#   build.sh sources : run BY Maven (generate-sources). target/src gets a link to every .kt/.java under src/main/java
#                    except the paths that README.md lists under "## Left out of the build" (a path ending in / is a folder).
#   build.sh unpack-aapt : run BY Maven (exec-maven-plugin, generate-sources) after dependency:copy-dependencies
#                    copied every dependency to target/deps/. Unpacks each AAR to target/aar/<name>/ and its
#                    classes into target/classes (so kotlinc, javac and surefire see them), then runs Debian's
#                    aapt2 over src/main/res + every AAR res/, writing R.java for the app and every AAR package
#                    and the binary resource APK that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
MVN="mvn -B -q"
case "${1:-}" in
prepare)
  mkdir -p .aar-as-jar target
  for round in 1 2 3 4 5 6; do
    if $MVN org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve > target/aar-prepare.log 2>&1; then echo "build.sh prepare: dependencies resolve"; exit 0; fi
    missing=$(grep -o 'could not be resolved: .*' target/aar-prepare.log | grep -oE '[A-Za-z0-9_.-]+:[A-Za-z0-9_.-]+:jar:[A-Za-z0-9_.-]+' | sort -u || true)
    [ -n "$missing" ] || { cat target/aar-prepare.log; exit 1; }
    # one Maven run downloads all the missing ones as .aar (throw-away pom in target/)
    { echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>aar-fetch</artifactId><version>1</version><dependencies>'
      for m in $missing; do IFS=: read -r g a t v <<< "$m"
        echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
      done; echo '</dependencies></project>'; } > target/aar-fetch.xml
    $MVN -f target/aar-fetch.xml org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies -Dmdep.useRepositoryLayout=true -Dmdep.copyPom=true -DoutputDirectory="$PWD/target/aar-fetch" > target/aar-fetch.log 2>&1 || { cat target/aar-fetch.log; exit 1; }
    for m in $missing; do IFS=: read -r g a t v <<< "$m"
      d=".aar-as-jar/${g//.//}/$a/$v"; mkdir -p "$d"
      cp "target/aar-fetch/${g//.//}/$a/$v/$a-$v.aar" "$d/$a-$v.jar"
      cp "target/aar-fetch/${g//.//}/$a/$v/$a-$v.aar" "$d/"   # a ref resolved through this repository's metadata may want the .aar here too
      cp "target/aar-fetch/${g//.//}/$a/$v/$a-$v.pom" "$d/"
      # metadata too: a node reached through a version range is fetched only from the repository whose metadata listed it
      { echo "<metadata><groupId>$g</groupId><artifactId>$a</artifactId><versioning><versions>"
        for vd in "$(dirname "$d")"/*/; do echo "<version>$(basename "$vd")</version>"; done
        echo "</versions></versioning></metadata>"; } > "$(dirname "$d")/maven-metadata.xml"
      echo "  $g:$a:$v  aar -> jar"
    done
  done
  echo "build.sh prepare: still unresolved, see target/aar-prepare.log"; exit 1 ;;
sources)
  mkdir -p target/src
  awk '/^## Left out of the build/{f=1;next} /^## /{f=0} f && /^- `/{split($0,a,"`"); print a[2]}' README.md > target/left-out.txt
  (cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) |
    awk 'FILENAME==ARGV[1]{if($0!="")x[FNR]=$0;next} {for(i in x){p=x[i]; if($0==p || (p ~ /\/$/ && index($0,p)==1)) next} print}' target/left-out.txt - > target/sources.txt
  (cd target/src && find . \( -type l -o -type f \) | sed 's|^\./||' | sort) | comm -23 - target/sources.txt | (cd target/src && xargs -r rm -f)
  while read -r f; do [ -L "target/src/$f" ] || { mkdir -p "target/src/$(dirname "$f")"; ln -s "$PWD/src/main/java/$f" "target/src/$f"; }; done < target/sources.txt
  find target/src -type d -empty -delete
  # classes of sources that are gone or left out must not linger: keep only the AARs' classes (listed at unpack)
  if [ -f target/aar-classes.txt ] && [ -d target/classes ]; then
    (cd target/classes && find . -type f | sort) | comm -23 - target/aar-classes.txt | (cd target/classes && xargs -r -d "\n" rm -f)
  fi
  rm -rf target/test-classes
  echo "build.sh: $(wc -l < target/sources.txt) source files, $(wc -l < target/left-out.txt) left-out paths"
  ;;
unpack-aapt)
  # 1. unpack every AAR among the copied dependencies (an AAR has classes.jar + AndroidManifest.xml at its root;
  #    some come as .jar, see prepare) into target/aar/<file>/, and its classes into target/classes;
  #    done again only when the set of dependencies changes
  { ls target/deps; md5sum build.sh; } | md5sum > target/deps.sum.new
  if ! cmp -s target/deps.sum.new target/deps.sum || [ ! -d target/aar ]; then
    rm -rf target/aar target/classes; mkdir -p target/aar target/classes
    # an AAR that a POM names as a jar comes in at that POM's version too: unpack only the newest of each artifact
    newest=$(cd target/deps && ls | sed -nE 's/^(.*)-([0-9][^-]*(-[^.]*)?)\.(aar|jar)$/\1 \2 &/p' | sort -k1,1 -k2,2V | awk '{n[$1]=$3} END{for(k in n) print n[k]}')
    for f in target/deps/*.aar target/deps/*.jar; do
      [ -f "$f" ] || continue
      grep -qxF "$(basename "$f")" <<< "$newest" || continue
      unzip -Z1 "$f" AndroidManifest.xml >/dev/null 2>&1 || continue
      d="target/aar/$(basename "${f%.*}")"; mkdir -p "$d"
      unzip -qq -o "$f" -d "$d" 'classes.jar' 'AndroidManifest.xml' 'res/*' 'assets/*' 'libs/*' 2>/dev/null || true
      [ -f "$d/classes.jar" ] && unzip -qq -o "$d/classes.jar" -d target/classes
      for l in "$d"/libs/*.jar; do [ -f "$l" ] && unzip -qq -o "$l" -d target/classes; done
    done
    # Debian's aapt2 (Android 10) predates <macro> (material >= 1.5): inline every @macro/x, drop the definitions
    for v in target/aar/*/res/values/values.xml; do
      grep -q '<macro ' "$v" 2>/dev/null || continue
      perl -e 'my $res = shift; local $/; open F, "<$res/values/values.xml"; my %m = <F> =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g; close F;
        for my $f (glob("$res/*/*.xml")) { open F, "<$f"; my $s = <F>; close F; my $o = $s;
          $s =~ s/^\s*<macro [^\n]*\n//mg; 1 while $s =~ s/\@macro\/(\w+)/$m{$1}/g;
          if ($s ne $o) { open F, ">$f"; print F $s; close F } }' "$(dirname "$(dirname "$v")")"
    done
    # Debian's framework-res.apk is API 29: resource dirs for API 30 and up are dropped, and android:lStar (API 31)
    # becomes a local attr android_lStar, whose R.styleable field keeps the name that androidx.core reads
    rm -rf target/aar/*/res/*-v3[0-9] target/aar/*/res/*-v3[0-9]-*
    sed -i 's|<attr name="android:lStar"/>|<attr format="float" name="android_lStar"/>|' target/aar/*/res/values/values.xml
    (cd target/classes && find . -type f | sort) > target/aar-classes.txt
    rm -rf target/aapt/flat
    mv target/deps.sum.new target/deps.sum
  fi
  rm -rf target/deps   # copied afresh each build, so no stale AAR survives a dependency change
  # 2. aapt2 (Debian's `aapt` package ships aapt2 too; aapt v1 rejects AGP-built AAR values.xml), linked against
  #    Debian's framework-res.apk. R.java files are rewritten only when they change, for incremental compiles.
  FRAMEWORK=${FRAMEWORK:-/usr/share/android-framework-res/framework-res.apk}
  OUT=target/aapt; GEN=target/generated-sources/r
  mkdir -p "$OUT/flat" "$GEN"
  PKGS=(); R=()
  for d in target/aar/*/; do
    d=${d%/}; n=$(basename "$d")
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && PKGS+=("$p")
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && R+=("$n")
  done
  for n in "${R[@]}"; do [ -f "$OUT/flat/$n.zip" ] || echo "$n"; done | xargs -r -P "$(nproc)" -I{} aapt2 compile --dir target/aar/{}/res -o "$OUT/flat/{}.zip"
  rm -f "$OUT/flat/app.zip"; aapt2 compile --dir src/main/res -o "$OUT/flat/app.zip"
  OV=(); for n in "${R[@]}"; do OV+=(-R "$OUT/flat/$n.zip"); done
  # the R packages that the app's code imports, beside the AARs' own
  APP_PKGS=(offers app com.atm.sdk com.atm.atm app.offers invest core app.prod app.offers.resources com.appboy)
  EXTRA=$(printf '%s\n' "${PKGS[@]}" "${APP_PKGS[@]}" | sort -u | paste -sd: -)
  ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
  for a in target/aar/*/assets; do [ -d "$a" ] && ASSETS+=(-A "$a"); done
  # resource ids that the code names by number keep their values
  STABLE=(); [ -f src/main/stable-ids.txt ] && STABLE=(--stable-ids src/main/stable-ids.txt)
  rm -rf "$OUT/gen"; mkdir -p "$OUT/gen"
  # libraries as overlays first, the app last (it wins)
  aapt2 link -o "$OUT/resources.ap_" -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
    --auto-add-overlay "${OV[@]}" -R "$OUT/flat/app.zip" "${ASSETS[@]}" "${STABLE[@]}" \
    --java "$OUT/gen" --extra-packages "$EXTRA" --no-version-vectors
  (cd "$OUT/gen" && find . -name R.java) | while read -r f; do
    cmp -s "$OUT/gen/$f" "$GEN/$f" || { mkdir -p "$GEN/$(dirname "$f")"; cp "$OUT/gen/$f" "$GEN/$f"; }
  done
  echo "build.sh: ${#R[@]} AAR res dirs linked; R.java for com.atm.atm.prod + $(echo "$EXTRA" | tr : '\n' | wc -l) packages"
  ;;
*) echo "usage: $0 prepare|unpack-aapt"; exit 2 ;;
esac
