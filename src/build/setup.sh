#!/usr/bin/env bash
# Machine packages the build needs (Debian, root): Debian's aapt, the framework-res.apk it links against, unzip.
# Installs only what is missing, so it is cheap to run before every build.
set -euo pipefail
if command -v aapt >/dev/null && command -v unzip >/dev/null \
   && [ -f /usr/share/android-framework-res/framework-res.apk ]; then
  exit 0
fi
apt-get update
DEBIAN_FRONTEND=noninteractive apt-get install -y --no-install-recommends aapt android-framework-res unzip
