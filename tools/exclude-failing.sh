#!/usr/bin/env bash
# Compiles the app and adds every source under src/main/java that fails to excluded-sources.txt,
# round after round, until the build compiles. Used to start the list; the list only shrinks after.
set -u
cd "$(dirname "$0")/.."
for round in $(seq 1 30); do
  mvn -q compile > target-compile.log 2>&1 && { echo "round $round: compiles"; rm -f target-compile.log; exit 0; }
  grep -oE '/src/main/java/[^:]+\.(kt|java)' target-compile.log | sed 's|^/src/main/java/||' | sort -u > /tmp/failing.txt
  n=$(wc -l < /tmp/failing.txt)
  echo "round $round: $n failing files"
  [ "$n" -gt 0 ] || { tail -40 target-compile.log; exit 1; }
  cat /tmp/failing.txt >> excluded-sources.txt
done
