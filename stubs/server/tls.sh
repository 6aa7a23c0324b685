#!/usr/bin/env bash
# Makes the stand-in backend's TLS key pair (a self-signed certificate for 127.0.0.1, localhost and the SDK's
# face-detection host) and a trust store holding that certificate, once per build directory.
set -euo pipefail
dir=$1
[ -f "$dir/truststore.p12" ] && exit 0
mkdir -p "$dir"
keytool -genkeypair -keystore "$dir/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit \
  -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=localhost" \
  -ext "SAN=ip:127.0.0.1,dns:localhost,dns:aip.baidubce.com" >/dev/null 2>&1
keytool -exportcert -keystore "$dir/server.p12" -storepass changeit -alias stub -file "$dir/stub.cer" >/dev/null 2>&1
keytool -importcert -noprompt -keystore "$dir/truststore.p12" -storetype PKCS12 -storepass changeit \
  -alias stub -file "$dir/stub.cer" >/dev/null 2>&1
