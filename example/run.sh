#!/usr/bin/env bash
# Builds the library and runs the example on the given GML files or folder (example/gml when none).
set -euo pipefail
root="$(cd "$(dirname "$0")/.." && pwd)"
if ! out="$(mvn -B -q -f "$root/pom.xml" compile dependency:build-classpath \
		-Dmdep.includeScope=runtime -Dmdep.outputFile="$root/target/classpath.txt" 2>&1)"; then
	echo "$out" >&2
	exit 1
fi
if [ $# -eq 0 ]; then
	set -- "$root/example/gml"
fi
exec java -cp "$root/target/classes:$(cat "$root/target/classpath.txt")" "$root/example/GmlClasses.java" "$@"
