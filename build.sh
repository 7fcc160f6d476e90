#!/bin/sh
# Does the Android Gradle plugin's part: AARs, aapt2, Capacitor's classes; then the tests.
set -e
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=target/deps
cd target
C=../node_modules/@capacitor/android/capacitor/src/main
P=com.getcapacitor.android
mkdir -p aar res
for a in deps/*.aar; do
  d=aar/$(basename $a .aar)
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d classes
  [ ! -d $d/res ] || aapt2 compile --dir $d/res -o res/${d#aar/}.zip
  P=$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
done
aapt2 compile --dir $C/res -o res/zcapacitor.zip
aapt2 compile --dir ../src/main/res -o res/zzapp.zip
awk '/class/{t=$5} /int/{n=$4; if(t=="style")gsub("_",".",n); sub(";","",$6); print "com.priredex.app:" t "/" n " = " $6}' \
  ../src/main/java/com/priredex/app/R.java > ids.txt
aapt2 link -I deps/android-all-*.jar --manifest ../src/main/AndroidManifest.xml -A ../src/main/assets -A $C/assets \
  -o app.apk --java gen --extra-packages $P --stable-ids ids.txt --auto-add-overlay -R res/*.zip
rm gen/com/priredex/app/R.java
javac -cp "classes:deps/*" -d classes $(find $C/java gen -name '*.java')
cd .. && mvn test
