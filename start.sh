#!/usr/bin/env bash
# Baut das deutsche Portal und startet es auf Payara Micro unter http://localhost:8080/ (anderer Port: WVP_PORT)
# Einstellungen (elect.wvp.*) als JVM-Properties; Ablage, Ressourcen und Testzertifikat im Ordner run/.
set -euo pipefail
cd "$(dirname "$0")"
export JAVA_HOME=${JAVA_HOME:-/usr/lib/jvm/temurin-25-jdk-amd64}
RUN=$PWD/run
PORT=${WVP_PORT:-8080}
mkdir -p "$RUN/ablage" "$RUN/ressourcen" "$RUN/zertifikat"

[ "${WVP_OHNE_BUILD:-}" = true ] || mvn -B -q install -DskipTests -pl 001_wvp -am
[ -f "$RUN/payara-micro.jar" ] || mvn -B -q dependency:copy -Dartifact=fish.payara.extras:payara-micro:7.2026.11 \
  -Dmdep.stripVersion=true -DoutputDirectory="$RUN"

# Testzertifikat (RSA), fuer das die Ablage und E-Mails verschluesselt werden; der private Schluessel bleibt in run/
if [ ! -f "$RUN/zertifikat/wvpcert.crt" ]; then
  "$JAVA_HOME/bin/keytool" -genkeypair -alias wus -keyalg RSA -keysize 3072 -sigalg SHA256withRSA -validity 3650 \
    -dname "CN=WVP Test" -storetype PKCS12 -keystore "$RUN/zertifikat/wus-private.p12" -storepass changeit
  "$JAVA_HOME/bin/keytool" -exportcert -rfc -alias wus -keystore "$RUN/zertifikat/wus-private.p12" -storepass changeit \
    -file "$RUN/zertifikat/wvpcert.crt"
fi

exec "$JAVA_HOME/bin/java" \
  -Delect.wvp.ablageverzeichnis="$RUN/ablage" \
  -Delect.wvp.ressourcenverzeichnis="$RUN/ressourcen" \
  -Delect.wvp.zertifikat="$RUN/zertifikat/wvpcert.crt" \
  -Delect.wvp.session.cookie.secure=false \
  -jar "$RUN/payara-micro.jar" --deploy 001_wvp/target/wvp.war --contextroot / --port "$PORT" --nocluster
