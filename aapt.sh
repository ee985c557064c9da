set -e
mkdir -p target/r && cd target
for a in dependency/*.aar; do d=${a%.aar}; unzip -qo $a -d $d; unzip -qo $d/classes.jar -d classes; done
sed -i 's/<id /<item type="id" /' dependency/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res $(printf ' -S %s' dependency/*/res) --extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' dependency/*/res/../AndroidManifest.xml | paste -sd:) -J r -F res.apk
javac -d classes $(find r -name R.java)
rm -r dependency
