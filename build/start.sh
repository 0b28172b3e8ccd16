#!/bin/bash
# Starts the app with Robolectric as its host: the backend stand-in (stubs/backend) as its own program, then the
# manifest's launcher activity through MyApplication (AppStartTest), on to the main screen.
# Prints the main screen's visible texts and saves target/app-start.png. Extra arguments go to Maven (e.g. -o).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q -Dstyle.color=never "$@" test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt
port=$(sed -n 's/^port=//p' stubs/backend/backend.properties); port=${port:-8123}
java -cp "target/classes:$(cat target/cp.txt)" backend.BackendServer stubs/backend/backend.properties > target/backend.log 2>&1 &
backend=$!
trap 'kill $backend' EXIT
for _ in $(seq 50); do grep -q 'backend stand-in' target/backend.log && break; sleep 0.2; done
cat target/backend.log
# Robolectric draws real pixels (native graphics) only where it ships its native runtime (here: Linux x86_64)
graphics=LEGACY; [ "$(uname -sm)" = "Linux x86_64" ] && graphics=NATIVE
mvn -B -q -Dstyle.color=never "$@" surefire:test -Dtest=AppStartTest -Dbackend.url="http://127.0.0.1:$port/" -Drobolectric.graphicsMode=$graphics
echo "screenshot: $(pwd)/target/app-start.png"
