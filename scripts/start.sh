#!/usr/bin/env bash
# Starts the app: the backend stand-in from stubs/ on loopback, then the manifest's launcher activity
# under Robolectric; prints the texts of the first screen and saves screenshots under target/.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res
fi
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false "$@"
