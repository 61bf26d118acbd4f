#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources; $1 = local repository, $2 = mvn.
#  1. fetch androidx.txt in one nested Maven run, without transitives (the list is the closure)
#  2. AAR classes.jar + libs/*.jar and plain jars -> target/classes (test ones: target/test-classes)
#  3. aapt: src/main/res + AAR res -> R classes in target/classes, target/resources.ap_ (Robolectric)
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/.."
T=target/androidx FW=/usr/share/android-framework-res/framework-res.apk
# nothing to do if no input changed since the last complete run
[ -f $T/done ] && [ -z "$(find androidx.txt tools src/main/res src/main/AndroidManifest.xml -newer $T/done)" ] && exit 0
command -v aapt >/dev/null && [ -f $FW ] || { echo "needs: apt-get install aapt android-framework-res" >&2; exit 1; }

# 1.
mkdir -p $T target/r
{ echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>0</version><dependencies>'
  grep '^[^#]' androidx.txt | while read -r gav scope; do IFS=: read -r g a v type <<< "$gav"
    echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>${type:-jar}</type><scope>${scope:-compile}</scope><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
  done
  echo '</dependencies></project>'; } > $T/pom.xml
"$2" -B -q -f $T/pom.xml -Dmaven.repo.local="$1" -DoutputDirectory=. -Dmdep.useSubDirectoryPerScope \
  -Dmdep.prependGroupId org.apache.maven.plugins:maven-dependency-plugin:3.8.1:copy-dependencies

# 2.
for f in $T/*/*.aar; do rm -rf ${f%.aar}; unzip -qo $f -d ${f%.aar}; done
for j in $T/compile/{*.jar,*/classes.jar,*/libs/*.jar}; do unzip -qo $j -d target/classes; done
for j in $T/test/{*.jar,*/classes.jar,*/libs/*.jar}; do unzip -qo $j -d target/test-classes; done

# 3. R for the app and for each AAR with resources of its own (exactly the AARs whose classes use their R)
res=() pkgs=()
for d in $T/compile/*/; do
  [ -s $d/R.txt ] && [ -d $d/res ] || continue
  res+=(-S $d/res) pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
done
# aapt 1 predates <id name=".."/>. Debian's framework-res is API 29, so AAR res for API 31+ is left out
# (material3's dynamic-colour styles, naming @android:color/system_*; base versions remain), and
# android:lStar (API 31, androidx.core's ColorStateListItem) comes from a stub "android" package (-x)
sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' $T/compile/*/res/values/values.xml
rm -rf $T/compile/*/res/*-v3[1-9]
S=target/stub; mkdir -p $S/res/values
echo '<manifest package="android"/>' > $S/AndroidManifest.xml
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > $S/res/values/v.xml
aapt package -f -x -M $S/AndroidManifest.xml -S $S/res -F $S.apk
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -I $FW -I $S.apk \
  -J target/r -F target/resources.ap_ --extra-packages "$(IFS=:; echo "${pkgs[*]}")" 2> >(grep -v '^ResourceType W' >&2)
javac --release 17 -d target/classes $(find target/r -name R.java)
touch $T/done
