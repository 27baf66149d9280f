// Stand-in for the app's backend (not available): the chat server (ConnectToChatAPI on
// s18.wedsite.example; LoadSettingsAPI, ReadAPI, SendAPI, HistoryAPI, RecentChatsAPI, GoAwayAPI
// and GoVisibleAPI under www.regional-wedsite.example/shbar/accsh). Messages are Store.chats; who
// is online is kept here: a member is online from "connect" while the app session it connected
// with lives and until "go-away" ("go-visible" brings the member back), and shows as away after
// a minute without any chat call.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChatEndpoints {
    static final String CONNECT_HOST = "s18.wedsite.example";
    static final String CHAT_HOST = "www.regional-wedsite.example";
    static final String CHAT = "/shbar/accsh";
    /** After this long without a chat call a connected member is "Away". */
    static final long AWAY_AFTER = 60 * 1000L;

    static class Presence {
        String abc;
        String sid;
        long seen;
        boolean visible = true;
    }

    /** The Store the presence map belongs to; a reset Store starts with nobody online. */
    private static Store owner;
    private static final Map<String, Presence> presence = new HashMap<String, Presence>();

    static void register() {
        Backend.route(CONNECT_HOST, "/connect", new Handler() {
            public String handle(Request r) {
                return connect(r);
            }
        });
        Backend.route(CHAT_HOST, CHAT + "/load-settings", new Handler() {
            public String handle(Request r) {
                return loadSettings(r);
            }
        });
        Backend.route(CHAT_HOST, CHAT + "/read", new Handler() {
            public String handle(Request r) {
                return read(r);
            }
        });
        Backend.route(CHAT_HOST, CHAT + "/send", new Handler() {
            public String handle(Request r) {
                return send(r);
            }
        });
        Backend.route(CHAT_HOST, CHAT + "/history", new Handler() {
            public String handle(Request r) {
                return history(r);
            }
        });
        Backend.route(CHAT_HOST, CHAT + "/recent-chats", new Handler() {
            public String handle(Request r) {
                return recentChats(r);
            }
        });
        Backend.route(CHAT_HOST, CHAT + "/go-away", new Handler() {
            public String handle(Request r) {
                return goAway(r);
            }
        });
        Backend.route(CHAT_HOST, CHAT + "/go-visible", new Handler() {
            public String handle(Request r) {
                return goVisible(r);
            }
        });
    }

    static Map<String, Presence> presence(Store store) {
        if (owner != store) {
            presence.clear();
            owner = store;
        }
        return presence;
    }

    /** A chat call of m: keeps m's connection fresh. */
    static void touch(Store store, Member m) {
        Presence p = presence(store).get(m.memberlogin);
        if (p != null) {
            p.seen = System.currentTimeMillis();
        }
    }

    /** "Online", "Away" or "Offline". */
    static String chatStatus(Store store, Member m) {
        Presence p = presence(store).get(m.memberlogin);
        if (p == null || !p.visible || store.session(p.abc) == null) {
            return "Offline";
        }
        return System.currentTimeMillis() - p.seen <= AWAY_AFTER ? "Online" : "Away";
    }

    /** Does m have a session of the app (signed in on the phone)? */
    static boolean signedIn(Store store, Member m) {
        for (Store.Session s : store.sessions.values()) {
            if (s.memberlogin.equals(m.memberlogin)) return true;
        }
        return false;
    }

    static String unauthorized(Request r) {
        return Json.str(Json.obj("status", Codes.LOGOUT_STATUS_CODE, "code", "152", "expdt", "",
                "error", Json.obj("status_val", Codes.LOGOUT_CODE, "message", "Unauthorized User")));
    }

    // ---- connection

    static String connect(Request r) {
        Store store = Backend.store();
        Member me = r.member();
        if (me == null) {
            return unauthorized(r);
        }
        Presence p = new Presence();
        p.abc = r.param("abc");
        p.sid = r.param("sid");
        p.seen = System.currentTimeMillis();
        presence(store).put(me.memberlogin, p);
        String id = store.chats.isEmpty() ? "0" : store.chats.get(store.chats.size() - 1).id;
        return Json.str(Json.obj("status", Codes.SUCCESS_CODE, "expdt", store.expdt(r.param("abc")), "id", id));
    }

    static String goAway(Request r) {
        Store store = Backend.store();
        Member me = r.member();
        if (me == null) {
            return unauthorized(r);
        }
        Presence p = presence(store).get(me.memberlogin);
        if (p != null) {
            p.visible = false;
        }
        return Json.ok(r, Json.obj());
    }

    static String goVisible(Request r) {
        Store store = Backend.store();
        Member me = r.member();
        if (me == null) {
            return unauthorized(r);
        }
        Presence p = presence(store).get(me.memberlogin);
        if (p == null) {
            p = new Presence();
            p.sid = r.param("sid");
            presence(store).put(me.memberlogin, p);
        }
        p.abc = r.param("abc");
        p.visible = true;
        p.seen = System.currentTimeMillis();
        return Json.str(Json.obj("status", Codes.SUCCESS_CODE, "code", Codes.SUCCESS_CODE, "message", "Online",
                "expdt", store.expdt(r.param("abc"))));
    }

    // ---- buddy list

    static String loadSettings(Request r) {
        Store store = Backend.store();
        Member me = r.member();
        if (me == null) {
            return Json.loggedOut(r);
        }
        touch(store, me);
        Map<String, Object> accepted = new LinkedHashMap<String, Object>();
        Map<String, Object> shortlist = new LinkedHashMap<String, Object>();
        Map<String, Object> lookingFor = new LinkedHashMap<String, Object>();
        for (Store.Interest i : store.interests) {
            boolean mine = i.from.equals(me.memberlogin);
            if (!mine && !i.to.equals(me.memberlogin)) continue;
            Member o = store.memberByLogin(mine ? i.to : i.from);
            if (o == null || i != store.interestBetween(me, o)) continue;
            if ("accepted".equals(i.status)) {
                addBuddy(store, me, o, accepted);
            } else if ("pending".equals(i.status)) {
                addBuddy(store, me, o, shortlist);
            }
        }
        for (Store.Link l : store.shortlists) {
            if (l.from.equals(me.memberlogin) && !accepted.containsKey(l.to)) {
                addBuddy(store, me, store.memberByLogin(l.to), shortlist);
            }
        }
        // Each buddy is in one group only.
        for (Member o : store.preferredMatches(me)) {
            if (!accepted.containsKey(o.memberlogin) && !shortlist.containsKey(o.memberlogin)) {
                addBuddy(store, me, o, lookingFor);
            }
        }
        Map<String, Object> buddies = new LinkedHashMap<String, Object>();
        buddies.put("Accepted Members", accepted);
        buddies.put("Shortlist & More", shortlist);
        buddies.put("Member I am Looking For", lookingFor);
        return Json.ok(r, Json.obj("buddy-list", buddies));
    }

    /** Online and away members only. */
    static void addBuddy(Store store, Member me, Member o, Map<String, Object> group) {
        if (!InboxEndpoints.visible(store, me, o) || chatStatus(store, o).equals("Offline")) {
            return;
        }
        group.put(o.memberlogin, Json.obj("profile_data", profileData(store, me, o),
                "chat_status", status(store, o)));
    }

    static Map<String, Object> status(Store store, Member o) {
        String s = chatStatus(store, o);
        List<String> sources = new ArrayList<String>();
        if (!s.equals("Offline")) {
            sources.add("mobile");
        }
        return Json.obj(s, sources);
    }

    /**
     * The 24 keys of ProfileDataModel, every one a string (the app's parser requires each); the
     * chat screen knows the contact states without the filtered-out one.
     */
    static Map<String, Object> profileData(Store store, Member me, Member o) {
        Map<String, Object> mini = InboxEndpoints.mini(store, me, o);
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        String[] keys = {"contacts_status", "horoscope_status", "contact_details_status", "photograph_status",
                "image_path", "memberlogin", "display_name", "membership", "profile_premium", "age", "height", "caste",
                "religion", "subcaste", "occupation", "occupation_area", "maritalstatus", "gender", "lastonlinestatus",
                "education", "mothertongue", "currentresidence", "contacts_recorddate", "se"};
        mini.put("image_path", mini.get("photograph_medium_img_path"));
        mini.put("contacts_status", MatchesEndpoints.contactsStatus(store, me, o));
        for (String key : keys) {
            Object value = mini.get(key);
            data.put(key, value == null ? "" : String.valueOf(value));
        }
        return data;
    }

    // ---- messages

    static Map<String, Object> message(Store.Message msg) {
        return Json.obj("code", Codes.SUCCESS_CODE, "id", msg.id, "message", msg.body,
                "ts", InboxEndpoints.seconds(msg.date), "user_from", msg.from, "user_to", msg.to);
    }

    /** New messages to me: those after last_id and any not yet delivered; newest first, 300 when none. */
    static String read(Request r) {
        Store store = Backend.store();
        Member me = r.member();
        if (me == null) {
            return Json.str(Json.obj("code", 152));
        }
        touch(store, me);
        int after = -1;
        for (int k = 0; k < store.chats.size(); k++) {
            if (store.chats.get(k).id.equals(r.param("last_id"))) after = k;
        }
        List<String> out = new ArrayList<String>();
        for (int k = store.chats.size() - 1; k >= 0; k--) {
            Store.Message msg = store.chats.get(k);
            if (msg.to.equals(me.memberlogin) && (k > after || !msg.read)) {
                out.add(Json.str(message(msg)));
                msg.read = true;
            }
        }
        if (out.isEmpty()) {
            return Json.str(Json.obj("code", 300));
        }
        return Json.str(Json.obj("code", 200, "message", out));
    }

    static String send(Request r) {
        Store store = Backend.store();
        Member me = r.member();
        if (me == null) {
            return unauthorized(r);
        }
        touch(store, me);
        Member o = InboxEndpoints.other(store, r.param("pid"));
        String code = null;
        Store.Interest i = o == null ? null : store.interestBetween(me, o);
        if (o == null || o == me || store.blockedEitherWay(me, o)) {
            code = "152";
        } else if (i != null && "declined".equals(i.status)) {
            code = i.to.equals(me.memberlogin) ? "153" : "154";
        } else if (i != null && "cancelled".equals(i.status)) {
            code = i.from.equals(o.memberlogin) ? "161" : "162";
        } else if ((i == null || !"accepted".equals(i.status)) && !InboxEndpoints.fitsFilters(o, me)) {
            code = "157";
        } else if (!me.premium && (i == null || !"accepted".equals(i.status))) {
            code = "155";
        }
        if (code != null) {
            return Json.str(Json.obj("status", Codes.SUCCESS_CODE, "code", code, "loggedin_sources", "",
                    "expdt", store.expdt(r.param("abc"))));
        }
        Store.Message msg = new Store.Message();
        msg.id = store.nextId("");
        msg.from = me.memberlogin;
        msg.to = o.memberlogin;
        msg.date = Store.now();
        msg.body = r.param("msg");
        store.chats.add(msg);
        return Json.str(Json.obj("status", Codes.SUCCESS_CODE,
                "code", chatStatus(store, o).equals("Offline") ? "151" : Codes.SUCCESS_CODE,
                "id", msg.id, "message", msg.body,
                "loggedin_sources", signedIn(store, o) ? "mobile" : "",
                "expdt", store.expdt(r.param("abc"))));
    }

    /** The conversation with pid, newest first, with pid's profile. */
    static String history(Request r) {
        Store store = Backend.store();
        Member me = r.member();
        if (me == null) {
            return Json.loggedOut(r);
        }
        touch(store, me);
        Member o = InboxEndpoints.other(store, r.param("pid"));
        if (o == null) {
            return Json.error(r, Codes.ERROR, "invalid_profile", "This profile is not available.");
        }
        List<Object> messages = new ArrayList<Object>();
        for (Store.Message msg : store.chats) {
            boolean toMe = msg.from.equals(o.memberlogin) && msg.to.equals(me.memberlogin);
            if (toMe || (msg.from.equals(me.memberlogin) && msg.to.equals(o.memberlogin))) {
                messages.add(message(msg));
                if (toMe) msg.read = true;
            }
        }
        Collections.reverse(messages);
        return Json.ok(r, Json.obj("profile_data", profileData(store, me, o), "message", messages,
                "current_ts", String.valueOf(System.currentTimeMillis() / 1000)));
    }

    /** One entry per member I chatted with, the latest conversation first. */
    static String recentChats(Request r) {
        Store store = Backend.store();
        Member me = r.member();
        if (me == null) {
            return Json.loggedOut(r);
        }
        touch(store, me);
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        for (int k = store.chats.size() - 1; k >= 0; k--) {
            Store.Message msg = store.chats.get(k);
            boolean sent = msg.from.equals(me.memberlogin);
            if (!sent && !msg.to.equals(me.memberlogin)) continue;
            Member o = store.memberByLogin(sent ? msg.to : msg.from);
            if (o == null || data.containsKey(o.memberlogin) || store.blockedEitherWay(me, o)) continue;
            Map<String, Object> last = message(msg);
            last.put("status", msg.read ? "read" : "unread");
            data.put(o.memberlogin, Json.obj("profile_data", profileData(store, me, o), "last_message", last,
                    "chat_status", status(store, o)));
        }
        if (data.isEmpty()) {
            data.put("error", Json.obj("status_val", "no_results", "message", "There are no recent chats."));
        }
        return Json.ok(r, data);
    }
}
