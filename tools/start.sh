#!/usr/bin/env bash
# Starts the stand-in API server on this machine (port 18080, as res/values/strings.xml's api_base_url
# says) and runs the app from its manifest launcher under Robolectric (src/test/java/.../Launch.kt).
set -euo pipefail
cd "$(dirname "$0")/.."
java stubs/server/stub/server/StubServer.java 18080 &
server=$!
trap 'kill $server' EXIT
until (: > /dev/tcp/127.0.0.1/18080) 2>/dev/null; do sleep 0.2; done
mvn -B -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
