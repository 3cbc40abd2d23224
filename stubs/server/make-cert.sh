#!/bin/sh
# Makes the TLS material of the backend stand-in (stubs/server) with keytool:
#   OUT/stub-server.p12      key and self-signed certificate for every host name in ./hosts
#                            (the server's keystore)
#   OUT/stub-server.crt      that certificate
#   OUT/stub-truststore.p12  a trust store holding only that certificate (for the app's JVM:
#                            -Djavax.net.ssl.trustStore=OUT/stub-truststore.p12
#                            -Djavax.net.ssl.trustStorePassword=PASSWORD -Djavax.net.ssl.trustStoreType=PKCS12)
# Usage: make-cert.sh OUT [PASSWORD]   (PASSWORD defaults to "changeit"). Existing files are kept.
set -e
out=${1:?usage: make-cert.sh OUT [PASSWORD]}
pass=${2:-changeit}
dir=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$out"
[ -f "$out/stub-server.p12" ] && [ -f "$out/stub-truststore.p12" ] && exit 0
rm -f "$out/stub-server.p12" "$out/stub-server.crt" "$out/stub-truststore.p12"
san=$(awk '!/^#/ && NF >= 2 && $2 != "localhost" { printf "%sdns:%s", sep, $2; sep = "," }' "$dir/hosts")
keytool -genkeypair -alias stub-server -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=api.example, O=Backend stand-in" -ext "SAN=$san" -ext "EKU=serverAuth" \
    -keystore "$out/stub-server.p12" -storetype PKCS12 -storepass "$pass" -keypass "$pass"
keytool -exportcert -rfc -alias stub-server -keystore "$out/stub-server.p12" -storetype PKCS12 \
    -storepass "$pass" -file "$out/stub-server.crt"
keytool -importcert -noprompt -alias stub-server -file "$out/stub-server.crt" \
    -keystore "$out/stub-truststore.p12" -storetype PKCS12 -storepass "$pass"
