#!/usr/bin/env bash
# Stand-in des Wahlamts: legt ein Konto im run/-Ordner des Portals an (siehe README).
# Aufruf: stubs/konto-anlegen.sh <benutzerkennung> <zugriffscode> <wahlId>
# Für das niederländische Portal (Run-Ordner run/nl): stubs/konto-anlegen.sh nl <benutzerkennung> <zugriffscode> gemeenteraad
set -euo pipefail
cd "$(dirname "$0")/.."
export JAVA_HOME=${JAVA_HOME:-/usr/lib/jvm/temurin-25-jdk-amd64}
RUN=$PWD/run
if [ "${1:-}" = nl ]; then
  RUN=$PWD/run/nl
  shift
fi
mvn -B -q install -DskipTests -pl stubs -am
mvn -B -q -pl stubs exec:java -Delect.wvp.ablageverzeichnis="$RUN/ablage" -Delect.wvp.ressourcenverzeichnis="$RUN/ressourcen" \
  -Delect.wvp.zertifikat="$RUN/zertifikat/wvpcert.crt" -Dexec.args="$*"
