"""Test side of stubs/backend: serves on a free port and reads commands from stdin.
  paid <authority>   the gateway counts that payment as paid (test code only)
  force              every version becomes a forced update
  state <name>       prints the store's list <name> as one JSON line
"""
import json
import os
import sys
import threading

sys.path.insert(0, os.path.join(os.getcwd(), "stubs", "backend"))
import server  # noqa: E402

httpd = server.serve(int(sys.argv[1]) if len(sys.argv) > 1 else 0)
threading.Thread(target=httpd.serve_forever, daemon=True).start()
for line in sys.stdin:
    command, _, arg = line.strip().partition(" ")
    if command == "paid":
        server.ZarinpalGateway.paid.add(arg)
        print("ok", flush=True)
    elif command == "force":
        for version in server.Handler.store.seed["versions"]:
            version["is_force_update"] = True
        print("ok", flush=True)
    elif command == "state":
        value = getattr(server.Handler.store, arg)
        print(json.dumps(list(value.values()) if isinstance(value, dict) else value, default=list), flush=True)
