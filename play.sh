#!/usr/bin/env bash
# The start command: builds the game, then runs it in Robolectric, which reads one command a line
# from standard input and prints a status line after each (see README).
cd "$(dirname "$0")" || exit 2
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >&2 || exit 1
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens=java.base/java.io=ALL-UNNAMED \
  -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" com.bratetro.game.terrorattackpro.Play
