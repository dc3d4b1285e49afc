#!/bin/bash
# Unpacks the AARs in target/aar onto the class paths and packages all resources with aapt.
set -e; shopt -s nullglob
T=$PWD/target; A=$T/aar; FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
S=(); P=()
for f in $A/*.aar; do
  d=${f%.aar}; n=${d##*/}
  if [ ! -f $d/.ok ] || [ $f -nt $d/.ok ]; then
    rm -rf $d; unzip -qo $f -d $d
    [ -d $d/res ] && find $d/res -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g;s#(<attr name="android:[^"]*") format="[^"]*"#\1#g;s#<attr format="[^"]*" (name="android:)#<attr \1#g;s#"@id/#"@+id/#g' {} +
    touch $d/.ok
  fi
  o=$T/classes; [[ $n == monitor-* ]] && o=$T/test-classes
  if [ ! -f $o/.$n ]; then
    for j in $d/classes.jar $d/libs/*.jar; do unzip -qo $j -d $o; done
    touch $o/.$n
  fi
  [[ $n == monitor-* ]] && continue
  [ -d $d/res ] && S+=(-S $d/res)
  P+=($(sed -nE 's/.*package="([^"]+)".*/\1/p' $d/AndroidManifest.xml | head -1))
done
P+=(com.renvonia.lib.common com.renvonia.lib.ui com.renvonia.module.ecbase com.renvonia.module.mine)
if [ ! -f $T/app.ap_ ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml $A -newer $T/app.ap_ -print -quit)" ]; then
  rm -rf $T/generated-sources/r/*
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" -I $FW \
    -J $T/generated-sources/r --extra-packages $(IFS=:; echo "${P[*]}") -F $T/app.ap_
fi
printf 'android_resource_apk=%s\nandroid_custom_package=com.mibedex.client\n' $T/app.ap_ > $T/test-classes/com/android/tools/test_config.properties
