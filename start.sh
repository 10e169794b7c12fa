#!/usr/bin/env bash
# Baut das deutsche Portal und startet es auf Payara Micro unter http://localhost:8080/ (anderer Port: WVP_PORT)
# "./start.sh nl": das niederländische Portal (war von 008_wvp) unter http://localhost:8081/, Run-Ordner run/nl,
# mit Standard-Locale nl und der Beispielwahl aus den Einstellungen nl.* (überschreibbar: NL_ELECTION_CATEGORY,
# NL_ELECTION_DATE, NL_NOMINATION_DATE, NL_ELECTION_METADATA).
# Einstellungen (elect.wvp.*) als JVM-Properties; Ablage, Ressourcen und Testzertifikat im Ordner run/.
set -euo pipefail
cd "$(dirname "$0")"
export JAVA_HOME=${JAVA_HOME:-/usr/lib/jvm/temurin-25-jdk-amd64}
if [ "${1:-}" = nl ]; then
  RUN=$PWD/run/nl
  PORT=${WVP_PORT:-8081}
  MODUL=008_wvp
  WAR=008_wvp/target/wvp-nl.war
  # Beispielwahl: Gemeenteraadsverkiezing mit dem Masterwahlbaum, der mit dem Code ausgeliefert wird
  EDITION=(-Duser.language=nl -Duser.country=NL
    -Dnl.election.category="${NL_ELECTION_CATEGORY:-GR}"
    -Dnl.election.date="${NL_ELECTION_DATE:-20270317}"
    -Dnl.nomination.date="${NL_NOMINATION_DATE:-20270201}"
    -Dnl.election.metadata="${NL_ELECTION_METADATA:-$PWD/008_wvp/src/main/config/MasterElectionTree.xml}")
else
  RUN=$PWD/run
  PORT=${WVP_PORT:-8080}
  MODUL=001_wvp
  WAR=001_wvp/target/wvp.war
  EDITION=()
fi
mkdir -p "$RUN/ablage" "$RUN/ressourcen" "$RUN/zertifikat"

[ "${WVP_OHNE_BUILD:-}" = true ] || mvn -B -q install -DskipTests -pl "$MODUL" -am
[ -f "$PWD/run/payara-micro.jar" ] || mvn -B -q dependency:copy -Dartifact=fish.payara.extras:payara-micro:7.2026.11 \
  -Dmdep.stripVersion=true -DoutputDirectory="$PWD/run"

# Testzertifikat (RSA), fuer das die Ablage und E-Mails verschluesselt werden; der private Schluessel bleibt in run/
if [ ! -f "$RUN/zertifikat/wvpcert.crt" ]; then
  "$JAVA_HOME/bin/keytool" -genkeypair -alias wus -keyalg RSA -keysize 3072 -sigalg SHA256withRSA -validity 3650 \
    -dname "CN=WVP Test" -storetype PKCS12 -keystore "$RUN/zertifikat/wus-private.p12" -storepass changeit
  "$JAVA_HOME/bin/keytool" -exportcert -rfc -alias wus -keystore "$RUN/zertifikat/wus-private.p12" -storepass changeit \
    -file "$RUN/zertifikat/wvpcert.crt"
fi

exec "$JAVA_HOME/bin/java" "${EDITION[@]}" \
  -Delect.wvp.ablageverzeichnis="$RUN/ablage" \
  -Delect.wvp.ressourcenverzeichnis="$RUN/ressourcen" \
  -Delect.wvp.zertifikat="$RUN/zertifikat/wvpcert.crt" \
  -Delect.wvp.session.cookie.secure=false \
  -jar "$PWD/run/payara-micro.jar" --deploy "$WAR" --contextroot / --port "$PORT" --nocluster
