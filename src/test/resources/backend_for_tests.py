"""Test side of stubs/backend: serves on a free port and reads commands from stdin.
  paid <authority>   the gateway counts that payment as paid (test code only)
  force              every version becomes a forced update
  state <name>       prints the store's list <name> as one JSON line
  people <n>         adds n people named "نمونه 1" ... "نمونه n"
  hold / release     answers for later result pages wait until release
  fail [path]        requests for path (such as v1/tickets) answer 500; no path ends that
"""
import json
import os
import sys
import threading

sys.path.insert(0, os.path.join(os.getcwd(), "stubs", "backend"))
import server  # noqa: E402

httpd = server.serve(int(sys.argv[1]) if len(sys.argv) > 1 else 0)
threading.Thread(target=httpd.serve_forever, daemon=True).start()
released = threading.Event()
released.set()
failing = None
send = server.Handler.send


def held_send(handler, status, payload):
    if handler.path.split("?")[0].removeprefix("/api/") == failing:
        status, payload = 500, {"message": "خطای سرور"}
    if isinstance(payload, dict) and payload.get("meta", {}).get("current_page", 1) > 1:
        released.wait()
    send(handler, status, payload)


server.Handler.send = held_send
for line in sys.stdin:
    command, _, arg = line.strip().partition(" ")
    if command == "paid":
        server.ZarinpalGateway.paid.add(arg)
        print("ok", flush=True)
    elif command == "force":
        for version in server.Handler.store.seed["versions"]:
            version["is_force_update"] = True
        print("ok", flush=True)
    elif command == "people":
        people = server.Handler.store.people
        for i in range(1, int(arg) + 1):
            people.append(dict(people[0], id=len(people) + 1, full_name=f"نمونه {i}"))
        print("ok", flush=True)
    elif command in ("hold", "release"):
        (released.clear if command == "hold" else released.set)()
        print("ok", flush=True)
    elif command == "fail":
        failing = arg or None
        print("ok", flush=True)
    elif command == "state":
        value = getattr(server.Handler.store, arg)
        print(json.dumps(list(value.values()) if isinstance(value, dict) else value, default=list), flush=True)
