#!/bin/bash
# Stand-in setting for the two outside hosts (mtaapi.com, wenxin.baidu.com): makes in the given
# directory a self-signed certificate for both names, the stand-in server's PKCS12 key store
# (server.p12), a trust store holding that certificate (truststore.p12, both with the password
# "changeit" or $STANDIN_STOREPASS) and a hosts file for -Djdk.net.hosts.file that maps both
# names to the loopback address given (default 127.0.0.1). Nothing it makes is committed.
set -euo pipefail
out=${1:?usage: certs.sh OUTPUT_DIR [ADDRESS]}
addr=${2:-127.0.0.1}
pass=${STANDIN_STOREPASS:-changeit}
mkdir -p "$out"
rm -f "$out/server.p12" "$out/truststore.p12" "$out/standin.crt"
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=mtaapi.com, OU=stand-in" -ext "SAN=dns:mtaapi.com,dns:wenxin.baidu.com" \
  -storetype PKCS12 -keystore "$out/server.p12" -storepass "$pass" -keypass "$pass"
keytool -exportcert -rfc -alias standin -keystore "$out/server.p12" -storepass "$pass" -file "$out/standin.crt"
keytool -importcert -noprompt -alias standin -file "$out/standin.crt" \
  -storetype PKCS12 -keystore "$out/truststore.p12" -storepass "$pass"
printf '127.0.0.1 localhost\n%s mtaapi.com\n%s wenxin.baidu.com\n' "$addr" "$addr" > "$out/hosts"
