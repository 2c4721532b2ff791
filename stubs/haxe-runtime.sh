#!/usr/bin/env bash
# Stand-in for the hxjava haxelib, which no registry here serves: builds its jar from the JDK's
# own java.base classes, then has Debian's haxe write the Haxe standard library's Java runtime
# (haxe.lang.*, haxe.root.*, haxe.ds.StringMap, haxe.Json) into $1 (the generated-sources folder).
set -euo pipefail
mkdir -p "$1" && out=$(cd "$1" && pwd)
[ -f "$out/src/haxe/lang/Runtime.java" ] && exit 0
lib=$out/haxelib/hxjava/4,2,0
mkdir -p "$lib/lib"
java_home=$(java -XshowSettings:properties -version 2>&1 | sed -n 's/^ *java.home = //p')
rm -rf "$out/base" && jimage extract --dir "$out/base" --include 'regex:/java.base/.*' "$java_home/lib/modules"
rm -f "$out/base/java.base/module-info.class"
jar cf "$lib/lib/hxjava-std.jar" -C "$out/base/java.base" .
rm -rf "$out/base"
echo 4.2.0 > "$out/haxelib/hxjava/.current"
echo '{"name":"hxjava","version":"4.2.0"}' > "$lib/haxelib.json"
echo "--java-lib $lib/lib/hxjava-std.jar" > "$lib/extraParams.hxml"
cd "$out" && HAXELIB_PATH="$out/haxelib" haxe -java "$out" -D no-compilation -dce no Reflect Std haxe.ds.StringMap haxe.Json
