#!/usr/bin/env python3
"""Backend stand-in for the app (stubs/backend): the app's own server can't be had, so this small
server answers every endpoint of ApiService.kt from in-memory state, seeded from data.json.
The Zarinpal gateway and app-store billing behind it are stand-ins that answer unpaid; only code
among the tests sets a payment to paid (through ZarinpalGateway.paid).

Run: python3 stubs/backend/server.py [port]   (default 8080; the app's base URL is then
http://127.0.0.1:<port>/api/)
"""
import json
import os
import re
import secrets
import sys
import threading
from datetime import datetime, timedelta
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json")


class HttpError(Exception):
    def __init__(self, status, message, **extra):
        super().__init__(message)
        self.status, self.body = status, dict(message=message, **extra)


def now():
    return datetime.now().strftime("%Y-%m-%d %H:%M:%S")


def digits(value):
    """Digits only, with +98 / 0098 / 98 written as the local leading zero."""
    d = re.sub(r"\D", "", value or "")
    for prefix in ("0098", "98"):
        if d.startswith(prefix) and len(d) > 10:
            return "0" + d[len(prefix):]
    return d


class ZarinpalGateway:
    """Payment gateway stand-in: nothing is paid unless test code adds the authority to paid."""
    paid = set()

    @classmethod
    def is_paid(cls, authority):
        return authority in cls.paid


class Store:
    def __init__(self, seed):
        self.seed = seed
        self.lock = threading.RLock()
        self.users, self.tokens, self.ids = {}, {}, {}
        self.people = [dict(p, id=i + 1, full_name=f"{p['first_name']} {p['last_name']}")
                       for i, p in enumerate(seed["people"])]
        self.tickets, self.messages, self.subscriptions, self.purchases = [], [], [], []
        self.search_logs, self.suggestions, self.fcm_tokens, self.heartbeats = [], [], [], []
        self.installs, self.popup_acks, self.read_notifications = [], set(), set()

    def next_id(self, kind):
        self.ids[kind] = self.ids.get(kind, 0) + 1
        return self.ids[kind]

    # -- users --
    def user_json(self, u):
        return {k: u[k] for k in ("id", "android_id", "first_name", "last_name", "device_model",
                                  "device_brand", "app_version", "last_ip", "last_seen_at")} | {"is_blocked": False}

    def login(self, body):
        android_id = body.get("android_id")
        if not android_id:
            raise HttpError(422, "android_id الزامی است")
        user = next((u for u in self.users.values() if u["android_id"] == android_id), None)
        is_new = user is None
        if is_new:
            user = {"id": self.next_id("user"), "android_id": android_id, "first_name": None, "last_name": None,
                    "last_ip": "127.0.0.1", "credit": self.seed["initial_search_credit"], "token": None,
                    "referral_code": secrets.token_hex(3).upper(), "redeemed": False,
                    "bonus_day": None, "review_claimed": False, "feedback": False}
            self.users[user["id"]] = user
        for key in ("device_model", "device_brand", "app_version"):
            user[key] = body.get(key)
        user["last_seen_at"] = now()
        if not user["token"]:
            user["token"] = secrets.token_hex(16)
            self.tokens[user["token"]] = user["id"]
        message = f"{self.seed['initial_search_credit']} جستجوی رایگان هدیه گرفتید" if is_new else None
        return {"token": user["token"], "token_type": "Bearer", "expires_in": 2592000,
                "user": self.user_json(user), "is_new_user": is_new, "initial_credit_message": message}

    def active_subscription(self, user):
        today = now()
        for s in reversed(self.subscriptions):
            if s["user_id"] == user["id"] and s["status"] == "active" and (s["ends_at"] or "9") > today:
                return s
        return None

    def me(self, user):
        return {"user": self.user_json(user), "active_subscription": self.active_subscription(user),
                "credit": user["credit"]}

    def activate(self, user, plan, purchase_id=None):
        sub = {"id": self.next_id("subscription"), "user_id": user["id"], "subscription_plan_id": plan["id"],
               "status": "active", "starts_at": now(),
               "ends_at": (datetime.now() + timedelta(days=plan.get("duration_days") or 30)).strftime("%Y-%m-%d %H:%M:%S"),
               "remaining_search_count": plan.get("search_limit"), "purchase_id": purchase_id, "plan": plan}
        self.subscriptions.append(sub)
        return sub

    def plan(self, plan_id):
        plan = next((p for p in self.seed["plans"] if p["id"] == plan_id), None)
        if plan is None:
            raise HttpError(404, "پلن پیدا نشد")
        return plan

    # -- search --
    def search(self, user, body):
        kind, value = body.get("type") or "all", (body.get("value") or "").strip()
        if len(value) < self.seed["search"]["min_search_length"]:
            raise HttpError(422, "مقدار جستجو کوتاه است")
        sub = self.active_subscription(user)
        if sub and (sub["remaining_search_count"] or 0) > 0:
            sub["remaining_search_count"] -= 1
        elif user["credit"] > 0:
            user["credit"] -= 1
        else:
            raise HttpError(403, "No active subscription")
        fields = {"phone": ["mobile"], "name": ["full_name"], "address": ["address"], "city": ["city"],
                  "province": ["province"], "national_code": ["national_code"], "card_number": ["card_number"]}
        keys = fields.get(kind, ["full_name", "mobile", "address", "city", "province", "national_code", "card_number"])

        def hit(p):
            for k in keys:
                if k in ("mobile", "national_code", "card_number") and digits(value):
                    if digits(value) in digits(p[k]):
                        return True
                elif value in (p[k] or ""):
                    return True
            return False

        found = [p for p in self.people if hit(p)]
        page, per_page = max(int(body.get("page") or 1), 1), max(int(body.get("per_page") or 20), 1)
        chunk = found[(page - 1) * per_page: page * per_page]
        last = max((len(found) + per_page - 1) // per_page, 1)
        self.search_logs.append({"id": self.next_id("search"), "user_id": user["id"], "search_type": kind,
                                 "search_value": value, "result_count": len(found), "searched_at": now()})
        return {"data": chunk, "meta": {"current_page": page, "last_page": last, "per_page": per_page,
                                        "total": len(found), "has_more": page < last, "count": len(chunk),
                                        "found_total": len(found)},
                **self.seed["search"]}

    # -- tickets --
    def ticket_json(self, t, with_messages=True):
        msgs = [m for m in self.messages if m["ticket_id"] == t["id"]] if with_messages else []
        return dict(t, messages=msgs)

    def own_ticket(self, user, ticket_id):
        t = next((t for t in self.tickets if t["id"] == ticket_id and t["user_id"] == user["id"]), None)
        if t is None:
            raise HttpError(404, "تیکت پیدا نشد")
        return t

    def add_message(self, t, sender, user_id, text):
        self.messages.append({"id": self.next_id("message"), "ticket_id": t["id"], "sender_type": sender,
                              "user_id": user_id, "admin_id": None, "message": text, "created_at": now()})
        t["updated_at"] = now()

    def create_ticket(self, user, subject, message):
        if not (subject or "").strip() or not (message or "").strip():
            raise HttpError(422, "موضوع و پیام الزامی است")
        t = {"id": self.next_id("ticket"), "user_id": user["id"], "subject": subject.strip(), "status": "open",
             "created_at": now(), "updated_at": now()}
        self.tickets.append(t)
        self.add_message(t, "user", user["id"], message.strip())
        return t

    # -- payments --
    def price(self, plan, code):
        price = plan["price_toman"]
        if not code:
            return price, 0, None
        d = next((d for d in self.seed["discounts"] if d["code"].lower() == code.strip().lower()), None)
        if d is None:
            raise HttpError(422, "کد تخفیف معتبر نیست")
        off = price * d["value"] // 100 if d["type"] == "percent" else min(d["value"], price)
        return price, off, d

    def zarinpal_status(self, user, body):
        p = next((p for p in self.purchases if p["user_id"] == user["id"] and
                  (p["id"] == body.get("purchase_id") or p["authority"] == body.get("authority"))), None)
        if p is None:
            raise HttpError(404, "تراکنش پیدا نشد")
        if p["verification_status"] == "pending":
            if ZarinpalGateway.is_paid(p["authority"]):
                p.update(verification_status="verified", paid_at=now(), ref_id=str(100000 + p["id"]))
                self.activate(user, self.plan(p["plan_id"]), p["id"])
            else:
                p["verification_status"] = "failed"
        return {"ok": p["verification_status"] == "verified", "verification_status": p["verification_status"],
                "ref_id": p.get("ref_id"), "amount_toman": p["amount_toman"], "paid_at": p.get("paid_at")}


class Handler(BaseHTTPRequestHandler):
    store = None
    routes = []

    def log_message(self, fmt, *args):
        sys.stderr.write("backend: " + fmt % args + "\n")

    def do_GET(self):
        self.dispatch("GET")

    def do_POST(self):
        self.dispatch("POST")

    def do_PUT(self):
        self.dispatch("PUT")

    def dispatch(self, method):
        url = urlparse(self.path)
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length).decode() if length else ""
        if "form-urlencoded" in (self.headers.get("Content-Type") or ""):
            body = {k: v[0] for k, v in parse_qs(raw).items()}
        else:
            body = json.loads(raw) if raw.strip() else {}
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        path = url.path.removeprefix("/api/")
        try:
            for m, pattern, auth, fn in self.routes:
                match = re.fullmatch(pattern, path)
                if m == method and match:
                    with self.store.lock:
                        user = self.user() if auth else None
                        result = fn(self.store, user, body, query, *match.groups())
                    return self.send(200, result)
            raise HttpError(404, "Not found")
        except HttpError as e:
            self.send(e.status, e.body)

    def user(self):
        token = (self.headers.get("Authorization") or "").removeprefix("Bearer ").strip()
        uid = self.store.tokens.get(token)
        if uid is None:
            raise HttpError(401, "Unauthenticated.")
        return self.store.users[uid]

    def send(self, status, payload):
        data = json.dumps(payload, ensure_ascii=False).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


def route(method, pattern, auth=True):
    def register(fn):
        Handler.routes.append((method, pattern, auth, fn))
        return fn
    return register


@route("POST", r"v1/auth/login", auth=False)
def login(s, u, b, q):
    return s.login(b)


@route("GET", r"v1/auth/me")
def get_me(s, u, b, q):
    return s.me(u)


@route("PUT", r"v1/auth/profile")
def update_profile(s, u, b, q):
    if not (b.get("first_name") or "").strip():
        raise HttpError(422, "نام الزامی است")
    u["first_name"], u["last_name"] = b.get("first_name"), b.get("last_name")
    return s.me(u)


@route("POST", r"v1/auth/refresh")
def refresh(s, u, b, q):
    s.tokens.pop(u["token"], None)
    u["token"] = secrets.token_hex(16)
    s.tokens[u["token"]] = u["id"]
    return {"token": u["token"], "token_type": "Bearer", "expires_in": 2592000, "user": s.user_json(u)}


@route("POST", r"v1/auth/logout")
def logout(s, u, b, q):
    s.tokens.pop(u["token"], None)
    u["token"] = None
    return {"message": "خارج شدید"}


@route("GET", r"v1/app-config/me")
def app_config(s, u, b, q):
    seed = s.seed
    return {"initial_search_credit": seed["initial_search_credit"],
            "myket_review": {"enabled": True, "reward": seed["myket_review_reward"], "package_name": seed["package_name"],
                             "already_claimed": u["review_claimed"], "feedback_already_submitted": u["feedback"]},
            "referral": {"enabled": True, "reward_referrer": seed["referral_reward_referrer"],
                         "reward_referred": seed["referral_reward_referred"], "my_code": u["referral_code"],
                         "redeemed": u["redeemed"]},
            "daily_bonus": {"enabled": True, "reward": seed["daily_bonus_reward"],
                            "available_now": u["bonus_day"] != now()[:10]},
            "share": seed["share"], "home_banner": seed["home_banner"]}


@route("GET", r"v1/version/latest", auth=False)
def latest_version(s, u, b, q):
    latest = max((v for v in s.seed["versions"] if v["is_active"] == "1"), key=lambda v: v["version_code"])
    return {"has_update": latest["version_code"] > int(q.get("version_code", 0)), "latest": latest}


@route("POST", r"v1/rewards/daily-bonus/claim")
def daily_bonus(s, u, b, q):
    if u["bonus_day"] == now()[:10]:
        raise HttpError(422, "جایزه روزانه امروز دریافت شده است")
    u["bonus_day"] = now()[:10]
    u["credit"] += s.seed["daily_bonus_reward"]
    return {"ok": True, "message": f"{s.seed['daily_bonus_reward']} جستجو اضافه شد", "reward": s.seed["daily_bonus_reward"]}


@route("POST", r"v1/rewards/referral/redeem")
def redeem_referral(s, u, b, q):
    code = (b.get("code") or "").strip().upper()
    referrer = next((x for x in s.users.values() if x["referral_code"] == code), None)
    if referrer is None or referrer is u:
        raise HttpError(422, "کد معرف نامعتبر است")
    if u["redeemed"]:
        raise HttpError(422, "کد معرف قبلا ثبت شده است")
    u["redeemed"] = True
    u["credit"] += s.seed["referral_reward_referred"]
    referrer["credit"] += s.seed["referral_reward_referrer"]
    return {"ok": True, "message": "کد معرف ثبت شد", "reward": s.seed["referral_reward_referred"]}


@route("POST", r"v1/rewards/myket-review/claim")
def review_claim(s, u, b, q):
    if u["review_claimed"]:
        raise HttpError(422, "جایزه نظر قبلا دریافت شده است")
    u["review_claimed"] = True
    u["credit"] += s.seed["myket_review_reward"]
    return {"ok": True, "message": "جایزه نظر ثبت شد", "reward": s.seed["myket_review_reward"]}


@route("POST", r"v1/rewards/myket-review/feedback")
def review_feedback(s, u, b, q):
    u["feedback"] = True
    if int(b.get("rating") or 0) >= 4:
        return {"ok": True, "action": "open_myket", "package_name": s.seed["package_name"]}
    t = s.create_ticket(u, f"بازخورد {b.get('rating')} ستاره", b.get("message") or "بدون توضیح")
    return {"ok": True, "action": "ticket_created", "ticket_id": t["id"], "message": "بازخورد شما به پشتیبانی رسید"}


@route("POST", r"v1/app/heartbeat")
def heartbeat(s, u, b, q):
    s.heartbeats.append(dict(b, user_id=u["id"], at=now()))
    return {"ok": True}


@route("POST", r"v1/app/report-install", auth=False)
def report_install(s, u, b, q):
    first = not any(i["android_id"] == b.get("android_id") for i in s.installs)
    if first:
        s.installs.append(dict(b, at=now()))
    return {"ok": True, "first_install": first}


@route("GET", r"v1/notifications/startup-popup")
def startup_popup(s, u, b, q):
    popup = next((p for p in s.seed["popups"] if (u["id"], p["id"]) not in s.popup_acks), None)
    return {"popup": popup}


@route("POST", r"v1/notifications/(\d+)/popup-ack")
def popup_ack(s, u, b, q, pid):
    s.popup_acks.add((u["id"], int(pid)))
    return {"ok": True}


@route("GET", r"v1/notifications")
def notifications(s, u, b, q):
    return {"data": [dict(p, read=(u["id"], p["id"]) in s.read_notifications) for p in s.seed["popups"]]}


@route("POST", r"v1/notifications/read-all")
def read_all(s, u, b, q):
    s.read_notifications.update((u["id"], p["id"]) for p in s.seed["popups"])
    return {"ok": True}


@route("POST", r"v1/notifications/(\d+)/read")
def read_one(s, u, b, q, nid):
    s.read_notifications.add((u["id"], int(nid)))
    return {"ok": True}


@route("POST", r"v1/notifications/register-token")
def register_token(s, u, b, q):
    s.fcm_tokens.append(dict(b, user_id=u["id"]))
    return {"ok": True}


@route("GET", r"v1/tickets")
def tickets(s, u, b, q):
    return {"data": [s.ticket_json(t, False) for t in s.tickets if t["user_id"] == u["id"]]}


@route("GET", r"v1/tickets/(\d+)")
def ticket(s, u, b, q, tid):
    return {"data": s.ticket_json(s.own_ticket(u, int(tid)))}


@route("POST", r"v1/tickets")
def create_ticket(s, u, b, q):
    return {"message": "تیکت ثبت شد", "data": s.ticket_json(s.create_ticket(u, b.get("subject"), b.get("message")))}


@route("POST", r"v1/tickets/(\d+)/reply")
def reply_ticket(s, u, b, q, tid):
    t = s.own_ticket(u, int(tid))
    if not (b.get("message") or "").strip():
        raise HttpError(422, "پیام الزامی است")
    s.add_message(t, "user", u["id"], b["message"].strip())
    return {"message": "پاسخ ثبت شد", "data": s.ticket_json(t)}


@route("GET", r"v1/(about|faqs|rules)", auth=False)
def content(s, u, b, q, kind):
    return [x for x in s.seed[kind] if x["is_active"] == "1"]


@route("GET", r"v1/pages/([^/]+)", auth=False)
def page(s, u, b, q, key):
    if key not in s.seed["pages"]:
        raise HttpError(404, "صفحه پیدا نشد")
    return s.seed["pages"][key]


@route("GET", r"v1/search/config")
def search_config(s, u, b, q):
    return s.seed["search"]


@route("GET", r"v1/system/active-numbers", auth=False)
def active_numbers(s, u, b, q):
    return {"total_active_numbers": len(s.people), "unique_active_numbers": len({p["mobile"] for p in s.people})}


@route("GET", r"v1/me/recent-searches")
def recent_searches(s, u, b, q):
    mine = [x for x in reversed(s.search_logs) if x["user_id"] == u["id"]]
    return {"data": mine[:int(q.get("limit", 30))], "total": len(mine)}


@route("GET", r"v1/me/purchases")
def purchases(s, u, b, q):
    mine = [{k: p[k] for k in ("id", "market", "amount_toman", "original_amount_toman", "discount_amount",
                               "verification_status", "plan_title", "plan_type", "created_at")} | {"paid_at": p.get("paid_at")}
            for p in reversed(s.purchases) if p["user_id"] == u["id"]]
    return {"data": mine[:int(q.get("limit", 50))], "total": len(mine)}


@route("POST", r"v1/search/match-phones")
def match_phones(s, u, b, q):
    by_number = {digits(p["mobile"]): p for p in s.people}
    matches = []
    for n in b.get("numbers") or []:
        p = by_number.get(digits(n))
        if p:
            matches.append({"requested_number": n, "matched_number": p["mobile"], "app_name": p["full_name"]})
    return {"matches": matches}


@route("POST", r"v1/search")
def search(s, u, b, q):
    return s.search(u, b)


@route("GET", r"v1/subscription/plans", auth=False)
def plans(s, u, b, q):
    return [p for p in s.seed["plans"] if p["is_active"] == "1"]


@route("GET", r"v1/subscription/me")
def my_subscription(s, u, b, q):
    sub = s.active_subscription(u)
    if sub is None:
        raise HttpError(404, "No active subscription")
    return sub


@route("POST", r"v1/subscription/verify-(cafebazaar|myket)")
def verify_store_purchase(s, u, b, q, market):
    plan = s.plan(b.get("subscription_plan_id"))
    if plan["price_toman"] > 0:
        # The store stand-in knows of no paid purchase.
        raise HttpError(422, "خرید در بازار تایید نشد")
    sub = s.activate(u, plan)
    return {"message": "پلن فعال شد", "subscription_id": str(sub["id"])}


@route("POST", r"v1/discount/preview")
def discount_preview(s, u, b, q):
    plan = s.plan(b.get("subscription_plan_id"))
    try:
        price, off, d = s.price(plan, b.get("discount_code"))
    except HttpError as e:
        return {"ok": False, "price_toman": plan["price_toman"], "final_toman": plan["price_toman"], "message": str(e)}
    return {"ok": True, "price_toman": price, "discount_toman": off, "final_toman": price - off,
            "code": d["code"], "type": d["type"], "value": d["value"]}


@route("POST", r"v1/payment/zarinpal/initiate")
def zarinpal_initiate(s, u, b, q):
    plan = s.plan(b.get("subscription_plan_id"))
    try:
        price, off, _ = s.price(plan, b.get("discount_code"))
    except HttpError as e:
        return {"ok": False, "message": str(e)}
    purchase = {"id": s.next_id("purchase"), "user_id": u["id"], "plan_id": plan["id"], "market": "zarinpal",
                "amount_toman": price - off, "original_amount_toman": price, "discount_amount": off,
                "plan_title": plan["title"], "plan_type": plan["plan_type"], "created_at": now(),
                "authority": "A" + secrets.token_hex(12), "verification_status": "pending"}
    s.purchases.append(purchase)
    if purchase["amount_toman"] <= 0:
        purchase.update(verification_status="verified", paid_at=now())
        s.activate(u, plan, purchase["id"])
        return {"ok": True, "free": True, "purchase_id": purchase["id"]}
    host = "http://127.0.0.1:%d" % SERVER_PORT[0]
    return {"ok": True, "free": False, "authority": purchase["authority"], "amount_toman": purchase["amount_toman"],
            "amount_rial": purchase["amount_toman"] * 10, "purchase_id": purchase["id"],
            "payment_url": f"{host}/pay/{purchase['authority']}"}


@route("POST", r"v1/payment/zarinpal/status")
def zarinpal_status(s, u, b, q):
    return s.zarinpal_status(u, b)


@route("POST", r"v1/suggestions")
def suggestion(s, u, b, q):
    if not digits(b.get("phone_number")):
        raise HttpError(422, "شماره معتبر نیست")
    item = {"id": s.next_id("suggestion"), "name": b.get("name"), "phone_number": digits(b["phone_number"]),
            "address": b.get("address"), "extra_info": b.get("extra_info"), "user_id": u["id"]}
    s.suggestions.append(item)
    return {"message": "پیشنهاد ثبت شد", "data": item}


@route("GET", r"/pay/(\w+)", auth=False)
def payment_page(s, u, b, q, authority):
    p = next((p for p in s.purchases if p["authority"] == authority), None)
    if p is None:
        raise HttpError(404, "تراکنش پیدا نشد")
    return {"authority": authority, "amount_toman": p["amount_toman"], "paid": ZarinpalGateway.is_paid(authority)}


SERVER_PORT = [8080]


def serve(port=8080, store=None):
    """Starts the server on 127.0.0.1:port in this thread; port 0 picks a free one."""
    Handler.store = store or Store(json.load(open(DATA, encoding="utf-8")))
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    SERVER_PORT[0] = server.server_address[1]
    print(f"backend listening on http://127.0.0.1:{SERVER_PORT[0]}/api/", flush=True)
    return server


if __name__ == "__main__":
    serve(int(sys.argv[1]) if len(sys.argv) > 1 else 8080).serve_forever()
