#!/usr/bin/env bash
# generate-sources step, run by maven-antrun-plugin. In: target/deps.txt (dependency:build-classpath, all scopes),
# $JETIFY (repository paths of support-library artifacts), $JETIFIER_CP (jetifier-processor's class path).
# Out: library classes in target/classes, R.java in target/generated-sources/r, target/resources.ap_, test_config.properties.
set -euo pipefail
t=target; mkdir -p $t/aar $t/jetified
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
if [ ! -f $t/aar/.done ] || [ -n "$(find $t/deps.txt pom.xml $0 Jetify.java -newer $t/aar/.done)" ]; then   # first run, or deps/build changed
  rm -rf $t/classes $t/aar; mkdir -p $t/classes $t/aar
  list=(); pairs=(); dirs=()
  for f in $(tr : ' ' < $t/deps.txt); do
    n=${f#*/repository/}; n=${n%/*}; n=${n//\//.}                     # group.artifact.version
    for j in $JETIFY; do [[ $f != */$j/* ]] || { o=$t/jetified/$n.${f##*.}; [ -f $o ] || pairs+=("$f" $o); f=$o; }; done
    list+=("$n=$f")
  done
  [ ${#pairs[@]} -eq 0 ] || java -cp "$JETIFIER_CP" Jetify.java "${pairs[@]}"
  for e in "${list[@]}"; do
    n=${e%%=*}; f=${e#*=}; d=$t/aar/$n
    case $f in
      *.aar) unzip -qo $f -d $d; dirs+=($d); [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d $t/classes
             # aapt v1 takes format= on an android: attr in a declare-styleable as a redefinition ("already defined")
             [ ! -d $d/res ] || find $d/res -path '*/values*/*.xml' -exec sed -i 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +;;
      $t/jetified/*) unzip -qo $f -d $t/classes;;                       # jetified plain jar (glide); surefire drops the original
    esac
  done
  rm -rf $t/classes/META-INF; printf '%s\n' "${dirs[@]}" > $t/aar/.done   # the AARs of this build, nothing else
fi
if [ ! -f $t/resources.ap_ ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml $t/aar/.done -newer $t/resources.ap_ | head -1)" ]; then
  args=(); pkgs=()
  for d in $(cat $t/aar/.done); do
    [ ! -d $d/res ] || args+=(-S $d/res); [ ! -d $d/assets ] || args+=(-A $d/assets)
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); [ -z "$p" ] || pkgs+=($p)
  done
  [ ! -d src/main/assets ] || args+=(-A src/main/assets)
  rm -rf $t/generated-sources/r; mkdir -p $t/generated-sources/r
  aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_
  # one full R (the app's); each library's R only extends its inner classes, so getstatic on e.g. androidx.appcompat.R$attr
  # resolves to the inherited field (aapt's --extra-packages would write a full 2.4 MB copy per library: 90 copies, 36 s of javac)
  r=$t/generated-sources/r/${app//.//}/R.java; sed -i 's/public static final class/public static class/' $r
  types=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' $r)
  for p in $(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$app"); do
    mkdir -p $t/generated-sources/r/${p//.//}
    { echo "package $p; public final class R {"; for y in $types; do echo "  public static final class $y extends $app.R.$y {}"; done; echo "}"; } > $t/generated-sources/r/${p//.//}/R.java
  done
fi
mkdir -p $t/classes/com/android/tools
cat > $t/classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=$app
P
