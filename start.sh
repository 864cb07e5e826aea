#!/usr/bin/env bash
# Starts the app in Robolectric (the host) against the backend stand-in served on this machine,
# runs the given steps and prints what the screen shows after each (PNGs in target/).
#   bash start.sh [main|openvpn|openvpn:PROFILE] [STEP ...]
# Steps: click:ID longclick:ID enter:ID type:ID=TEXT pick:N pick:ID=N dialog:positive|negative allow wait:SECONDS
set -euo pipefail
cd "$(dirname "$0")"
screen=${1:-main}
shift || true
sudo=""
[ "$(id -u)" -eq 0 ] || sudo="sudo"
if ! command -v tinyproxy >/dev/null; then
  $sudo apt-get update
  $sudo apt-get install -y tinyproxy
fi
# The backend's data on port 80 (the app's default addresses), the tunnel servers on 8022, the
# saved "Office" proxy on 3128.
python3 -m http.server 80 --bind 127.0.0.1 --directory stubs/backend >/dev/null 2>&1 &
web=$!
python3 stubs/backend/tunnel_server.py 8022 &
tunnel=$!
tinyproxy -d -c stubs/backend/tinyproxy.conf >/dev/null 2>&1 &
proxy=$!
trap 'kill $web $tunnel $proxy 2>/dev/null' EXIT
sleep 1
mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dsurefire.timeout=600 -Dscreen="$screen" -Dsteps="$*" \
  2>&1 | grep -v '^\[Robolectric\] WARN\|^\[ERROR\]\|^\[INFO\]' || true
grep -A8 '<<< ERROR\|<<< FAILURE' target/surefire-reports/com.valrinia.uncvpn.StartApp.txt 2>/dev/null || true
