#!/usr/bin/env bash
# Stands in for the app's hosted Parse backend: sets up Debian's PostgreSQL, starts the npm
# parse-server (config.json: 127.0.0.1:1337/parse), runs the command it is given, then stops
# the server by its PID whatever the command's outcome.
set -u
here=$(cd "$(dirname "$0")" && pwd)
psql() { runuser -u postgres -- psql -tAc "$1"; }
service postgresql start >/dev/null
until runuser -u postgres -- pg_isready -q; do sleep 0.5; done
[ "$(psql "SELECT 1 FROM pg_roles WHERE rolname='mcpe'")" = 1 ] || psql "CREATE ROLE mcpe LOGIN PASSWORD 'mcpe'"
[ "$(psql "SELECT 1 FROM pg_database WHERE datname='mcpe'")" = 1 ] ||
  runuser -u postgres -- createdb -O mcpe --locale=C.UTF-8 -T template0 mcpe
node "$here/node_modules/parse-server/bin/parse-server" "$here/config.json" > "$here/parse-server.log" 2>&1 &
pid=$!
trap 'kill $pid; wait $pid 2>/dev/null' EXIT
until curl -sf http://127.0.0.1:1337/parse/health >/dev/null; do
  kill -0 $pid 2>/dev/null || { cat "$here/parse-server.log"; exit 1; }
  sleep 0.5
done
"$@"
