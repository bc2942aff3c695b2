#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars, compiles the app's and the libraries'
# resources with aapt into target/resources.ap_, and checks that aapt gave every resource the
# number that the app's own R.java names.
set -euo pipefail
T=target
APP=src/main/java/com/Zalbebex/Girlfriend/photo/editor/R.java
res=() pkgs=()
for scope in compile test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  mkdir -p "$out"
  for aar in "$T/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$T/aar/$(basename "$aar" .aar)
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out"
    if [ $scope = compile ] && [ -d "$dir/res" ]; then
      res+=(-S "$dir/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done
gen=$T/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F $T/resources.ap_
mv "$gen/com/Zalbebex/Girlfriend/photo/editor/R.java" $T/aapt-R.java
rm -rf "$gen/com/Zalbebex"
# Every name in both files must have the same number.
python3 - "$APP" $T/aapt-R.java <<'EOF'
import re, sys
def names(path):
    out, cls = {}, None
    for line in open(path):
        m = re.search(r'class (\w+)', line)
        if m: cls = m.group(1)
        m = re.search(r'int (\w+) ?= ?(0x[0-9a-fA-F]+|\d+);', line)
        if m and cls: out[cls + '.' + m.group(1)] = int(m.group(2), 0)
    return out
ours, aapt = names(sys.argv[1]), names(sys.argv[2])
bad = [f'{k}: R.java {ours[k]:#x}, aapt {v:#x}' for k, v in aapt.items() if k in ours and ours[k] != v]
if bad:
    sys.exit('Resource numbers differ from R.java:\n' + '\n'.join(bad))
EOF
