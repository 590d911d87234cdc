#!/usr/bin/env bash
# Installs what a fresh machine lacks to build and test the app: Debian's aapt, framework-res and
# PostgreSQL, and the npm parse-server of stubs/parse-server.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] ||
   ! command -v unzip >/dev/null || ! command -v curl >/dev/null || ! compgen -G "/usr/lib/postgresql/*/bin/postgres" >/dev/null; then
  apt-get update -q
  DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res unzip curl postgresql
fi
[ -d "$here/parse-server/node_modules/parse-server" ] ||
  (cd "$here/parse-server" && npm ci --no-audit --no-fund)
