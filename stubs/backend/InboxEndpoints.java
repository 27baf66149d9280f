// Stand-in for the app's backend (not available): the contact lists of the inbox, sent, deleted,
// accepted, filtered-out, shortlisted, visitor and ignore/block screens (ProfileActionListAPI:
// /contacts/*, /shortlist/shortlisted-profile), the e-mail thread and compose (InboxAPI,
// ComposeMessageAPI) and the notifications (NotificationssAPI), all computed from the Store for
// the session's member. The profile helpers here (contact status, mini profile) also serve
// ChatEndpoints.
package backend;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InboxEndpoints {
    /** Profiles per page of a list; the app asks for "page" 1, 2, ... until pg_count are loaded. */
    static final int PAGE_SIZE = 10;
    static final String LOOKUP_SQL = "src/main/assets/lookup.sql";

    static final String[] LISTS = {
            "/contacts/interests-received", "/contacts/interests-sent", "/contacts/interests-deleted",
            "/contacts/interest-received-filtered", "/contacts/accepted-members",
            "/contacts/emails-received", "/contacts/emails-sent", "/contacts/emails-deleted",
            "/contacts/requests-received", "/contacts/requests-sent", "/contacts/requests-deleted",
            "/contacts/photo-requests-received", "/contacts/photo-requests-sent", "/contacts/photo-requests-deleted",
            "/contacts/photo-password-requests-received", "/contacts/photo-password-requests-sent",
            "/contacts/photo-password-requests-deleted",
            "/contacts/contact-details-requests-received", "/contacts/contact-details-requests-sent",
            "/contacts/contact-details-requests-deleted",
            "/contacts/recent-visitors", "/contacts/viewed-profiles", "/contacts/ignored-members",
            "/contacts/blocked-members", "/shortlist/shortlisted-profile"};

    private static Map<String, String> lookup;

    static void register() {
        for (final String path : LISTS) {
            Backend.route(Backend.WEDSITE, Backend.API + path, new Handler() {
                public String handle(Request r) {
                    return list(r, path);
                }
            });
        }
        Backend.route(Backend.WEDSITE, Backend.API + "/messages/history", new Handler() {
            public String handle(Request r) {
                return history(r);
            }
        });
        Backend.route(Backend.WEDSITE, Backend.API + "/messages/compose", new Handler() {
            public String handle(Request r) {
                return compose(r);
            }
        });
        Backend.route(Backend.WEDSITE, Backend.API + "/my-zalvara/notifications", new Handler() {
            public String handle(Request r) {
                return notifications(r);
            }
        });
    }

    /** One list entry: the other member, the date it is sorted by (newest first) and its own fields. */
    static class Row {
        Member other;
        String date;
        Map<String, Object> fields = new LinkedHashMap<String, Object>();
        Store.Interest interest;

        Row(Member other, String date) {
            this.other = other;
            this.date = date;
        }
    }

    // ---- lists

    static String list(Request r, String path) {
        Store store = Backend.store();
        Member me = r.member();
        if (me == null) {
            return Json.loggedOut(r);
        }
        String filter = r.param("filter") == null ? "all" : r.param("filter");
        List<Row> rows = rows(store, me, path, filter);
        int page = 1;
        try {
            page = Math.max(1, Integer.parseInt(r.param("page")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(rows.size(), from + PAGE_SIZE);
        List<Object> profiles = new ArrayList<Object>();
        for (Row row : rows.subList(from, to)) {
            Map<String, Object> mini = mini(store, me, row.other);
            mini.putAll(row.fields);
            mini.put("unified_actiondate", day(row.date));
            mini.put("unified_actiondate_ts", seconds(row.date));
            profiles.add(mini);
            seen(me, path, row);
        }
        String folder = path.endsWith("-sent") ? "sent" : path.endsWith("-deleted") ? "deleted" : "received";
        return Json.ok(r, Json.obj(
                "pg_count", String.valueOf(rows.size()),
                "pg_getresults", String.valueOf(rows.size()),
                "interests_count", String.valueOf(rows(store, me, "/contacts/interests-" + folder, "all").size()),
                "emails_count", String.valueOf(rows(store, me, "/contacts/emails-" + folder, "all").size()),
                "requests_count", String.valueOf(rows(store, me, "/contacts/requests-" + folder, "all").size()),
                "profileData", profiles));
    }

    /** Listing an interest to its receiver marks it viewed; an answer listed to its sender is seen. */
    static void seen(Member me, String path, Row row) {
        Store.Interest i = row.interest;
        if (i == null) {
            return;
        }
        if (i.to.equals(me.memberlogin) && "pending".equals(i.status)) {
            i.viewed = true;
        }
        if (i.from.equals(me.memberlogin) && !"pending".equals(i.status) && !path.endsWith("-sent")) {
            i.responseviewed = true;
        }
    }

    static List<Row> rows(Store store, Member me, String path, String filter) {
        List<Row> rows = new ArrayList<Row>();
        String list = path.substring(path.lastIndexOf('/') + 1);
        if (list.startsWith("interest")) {
            interestRows(store, me, list, filter, rows);
        } else if (list.startsWith("accepted-members")) {
            interestRows(store, me, list, filter, rows);
        } else if (list.startsWith("emails-")) {
            emailRows(store, me, list, filter, rows);
        } else if (list.contains("requests-")) {
            requestRows(store, me, list, rows);
        } else if (list.equals("recent-visitors")) {
            for (Store.Link l : store.visits) {
                if (l.to.equals(me.memberlogin)) addLinkRow(store, me, store.memberByLogin(l.from), l.date, rows);
            }
        } else if (list.equals("viewed-profiles")) {
            for (Store.Link l : store.visits) {
                if (l.from.equals(me.memberlogin)) addLinkRow(store, me, store.memberByLogin(l.to), l.date, rows);
            }
        } else if (list.equals("shortlisted-profile")) {
            for (Store.Link l : store.shortlists) {
                if (l.from.equals(me.memberlogin)) addLinkRow(store, me, store.memberByLogin(l.to), l.date, rows);
            }
        } else if (list.equals("ignored-members")) {
            for (Store.Link l : store.ignores) {
                Member o = store.memberByLogin(l.to);
                if (l.from.equals(me.memberlogin) && o != null) rows.add(new Row(o, l.date));
            }
        } else if (list.equals("blocked-members")) {
            for (Store.Link l : store.blocks) {
                Member o = store.memberByLogin(l.to);
                if (l.from.equals(me.memberlogin) && o != null) rows.add(new Row(o, l.date));
            }
        }
        sortNewestFirst(rows);
        if (list.equals("interests-received") && "preferred".equals(filter)) {
            List<Row> preferred = new ArrayList<Row>();
            List<Row> others = new ArrayList<Row>();
            for (Row row : rows) {
                (store.fitsPartnerPrefs(me, row.other) ? preferred : others).add(row);
            }
            rows = preferred;
            rows.addAll(others);
        }
        return rows;
    }

    static void addLinkRow(Store store, Member me, Member o, String date, List<Row> rows) {
        if (visible(store, me, o)) {
            rows.add(new Row(o, date));
        }
    }

    static void interestRows(Store store, Member me, String list, String filter, List<Row> rows) {
        for (Store.Interest i : store.interests) {
            boolean mine = i.from.equals(me.memberlogin);
            if (!mine && !i.to.equals(me.memberlogin)) continue;
            Member o = store.memberByLogin(mine ? i.to : i.from);
            if (o == null) continue;
            boolean deleted = "declined".equals(i.status) || "cancelled".equals(i.status);
            boolean take;
            if (list.equals("interests-received")) {
                take = !mine && "pending".equals(i.status) && visible(store, me, o) && fitsFilters(me, o);
            } else if (list.equals("interest-received-filtered")) {
                take = !mine && "pending".equals(i.status) && visible(store, me, o) && !fitsFilters(me, o);
            } else if (list.equals("interests-sent")) {
                take = mine && "pending".equals(i.status) && visible(store, me, o)
                        && (!"viewed".equals(filter) || i.viewed) && (!"unviewed".equals(filter) || !i.viewed);
            } else if (list.equals("accepted-members")) {
                take = "accepted".equals(i.status) && visible(store, me, o);
            } else {
                String status = contactStatus(store, me, o);
                take = deleted && !store.blockedEitherWay(me, o)
                        && (!"decline-cancel-member".equals(filter) || status.startsWith("member_"))
                        && (!"decline-cancel-profile".equals(filter) || status.startsWith("profile_"))
                        && (!"deleted".equals(filter) || !o.isActive());
            }
            if (!take || i != store.interestBetween(me, o)) continue;
            Row row = new Row(o, "pending".equals(i.status) ? i.date : when(i));
            row.interest = i;
            if (i.message != null && !i.message.isEmpty()) {
                row.fields.put("message", Json.obj("message", i.message, "recorddate", i.date, "totalMsgCount", "1"));
            }
            row.fields.put("contactstatus_message", statusMessage(contactStatus(store, me, o), o, when(i)));
            row.fields.put("viewed", yn(mine && !"pending".equals(i.status) ? i.responseviewed : i.viewed));
            rows.add(row);
        }
    }

    static void emailRows(Store store, Member me, String list, String filter, List<Row> rows) {
        Map<String, Row> byMember = new LinkedHashMap<String, Row>();
        Map<String, Integer> counts = new HashMap<String, Integer>();
        Map<String, Boolean> unread = new HashMap<String, Boolean>();
        Map<String, Map<String, Object>> last = new HashMap<String, Map<String, Object>>();
        for (Store.Message msg : store.messages) {
            boolean sent = msg.from.equals(me.memberlogin);
            if (!sent && !msg.to.equals(me.memberlogin)) continue;
            Member o = store.memberByLogin(sent ? msg.to : msg.from);
            if (o == null) continue;
            boolean deleted = relationDeleted(store, me, o);
            boolean take;
            if (list.equals("emails-received")) {
                take = !sent && !deleted && visible(store, me, o);
            } else if (list.equals("emails-sent")) {
                take = sent && !deleted && visible(store, me, o);
            } else {
                take = deleted && !store.blockedEitherWay(me, o);
            }
            if (!take) continue;
            Row row = new Row(o, msg.date);
            last.put(o.memberlogin, Json.obj("message", msg.body, "recorddate", msg.date));
            row.fields.put("message", last.get(o.memberlogin));
            row.fields.put("viewed", yn(msg.read));
            row.fields.put("email_message", "Y");
            Integer n = counts.get(o.memberlogin);
            counts.put(o.memberlogin, n == null ? 1 : n + 1);
            Boolean u = unread.get(o.memberlogin);
            unread.put(o.memberlogin, (u != null && u) || (!msg.read && msg.to.equals(me.memberlogin)));
            byMember.remove(o.memberlogin);
            byMember.put(o.memberlogin, row);
        }
        for (Row row : byMember.values()) {
            boolean hasUnread = unread.get(row.other.memberlogin);
            if ("read".equals(filter) && hasUnread) continue;
            if ("unread".equals(filter) && !hasUnread) continue;
            last.get(row.other.memberlogin).put("totalMsgCount", String.valueOf(counts.get(row.other.memberlogin)));
            row.fields.put("contactstatus_message", statusMessage(contactStatus(store, me, row.other), row.other,
                    when(store.interestBetween(me, row.other))));
            rows.add(row);
        }
    }

    static void requestRows(Store store, Member me, String list, List<Row> rows) {
        String type = list.startsWith("photo-password-") ? "photo_password"
                : list.startsWith("photo-") ? "photo"
                : list.startsWith("contact-details-") ? "contact_details" : null;
        boolean received = list.endsWith("-received");
        boolean sent = list.endsWith("-sent");
        for (Store.MemberRequest q : store.requests) {
            if (type != null && !type.equals(q.type)) continue;
            boolean mine = q.from.equals(me.memberlogin);
            if (!mine && !q.to.equals(me.memberlogin)) continue;
            Member o = store.memberByLogin(mine ? q.to : q.from);
            if (o == null) continue;
            boolean take = received ? !mine && "pending".equals(q.status) && visible(store, me, o)
                    : sent ? mine && "pending".equals(q.status) && visible(store, me, o)
                    : "deleted".equals(q.status) && !store.blockedEitherWay(me, o);
            if (!take) continue;
            Row row = new Row(o, q.date);
            row.fields.put("message", Json.obj("message", requestText(q, mine, o), "recorddate", q.date));
            row.fields.put("contactstatus_message", requestText(q, mine, o));
            rows.add(row);
        }
    }

    static String requestText(Store.MemberRequest q, boolean mine, Member o) {
        String what = "photo".equals(q.type) ? "a Photo" : "photo_password".equals(q.type) ? "the Photo Password"
                : "the Contact Details";
        return mine ? "You requested " + what + " on " + day(q.date) + "."
                : "Requested " + what + " on " + day(q.date) + ".";
    }

    static void sortNewestFirst(List<Row> rows) {
        Collections.sort(rows, new Comparator<Row>() {
            public int compare(Row a, Row b) {
                return String.valueOf(b.date).compareTo(String.valueOf(a.date));
            }
        });
    }

    // ---- e-mail thread and compose

    static String history(Request r) {
        Store store = Backend.store();
        Member me = r.member();
        if (me == null) {
            return Json.loggedOut(r);
        }
        Member o = other(store, r.param("profileid"));
        if (o == null) {
            return fail(r, "invalid_profile", "This profile is not available.");
        }
        List<Store.Message> thread = new ArrayList<Store.Message>();
        for (Store.Message msg : store.messages) {
            if ((msg.from.equals(me.memberlogin) && msg.to.equals(o.memberlogin))
                    || (msg.from.equals(o.memberlogin) && msg.to.equals(me.memberlogin))) {
                thread.add(msg);
            }
        }
        Collections.sort(thread, new Comparator<Store.Message>() {
            public int compare(Store.Message a, Store.Message b) {
                return a.date.compareTo(b.date);
            }
        });
        Map<String, List<Object>> days = new LinkedHashMap<String, List<Object>>();
        for (Store.Message msg : thread) {
            boolean sent = msg.from.equals(me.memberlogin);
            if (!days.containsKey(day(msg.date))) {
                days.put(day(msg.date), new ArrayList<Object>());
            }
            days.get(day(msg.date)).add(Json.obj(
                    "memberlogin", o.memberlogin,
                    "profileid", o.profileid,
                    "loggerlogin", me.memberlogin,
                    "fromlogin", msg.from,
                    "tologin", msg.to,
                    "type", sent ? "sent" : "received",
                    "message", msg.body,
                    "recorddate", msg.date,
                    "recorddate_ts", seconds(msg.date)));
            if (!sent) {
                msg.read = true;
            }
        }
        String photo = MatchesEndpoints.shownPhoto(store, me, o);
        return Json.ok(r, Json.obj(
                "contact_status", contactStatus(store, me, o),
                "profile_img_path", photo == null ? "" : photo,
                "photograph_status", photoStatus(store, me, o),
                "message_history", days));
    }

    static String compose(Request r) {
        Store store = Backend.store();
        Member me = r.member();
        if (me == null) {
            return Json.loggedOut(r);
        }
        Member o = other(store, r.param("profileid"));
        if (o == null || o == me) {
            return fail(r, "invalid_profile", "This profile is not available.");
        }
        String text = r.param("message");
        if (text == null || text.trim().isEmpty()) {
            return fail(r, "missing_parameter", "missing_parameter");
        }
        if (store.blockedEitherWay(me, o)) {
            return fail(r, "member_blocked", "You cannot contact this member.");
        }
        if (relationDeleted(store, me, o)) {
            return fail(r, "not_in_accepted_list",
                    o.display_name + " must Accept your Interest for you to contact " + (o.isMale() ? "him" : "her") + ".");
        }
        Store.Message msg = new Store.Message();
        msg.id = store.nextId("M");
        msg.from = me.memberlogin;
        msg.to = o.memberlogin;
        msg.date = Store.now();
        msg.body = text;
        store.messages.add(msg);
        return Json.ok(r, Json.obj("status_val", "message_sent", "message", "Message Sent"));
    }

    // ---- notifications

    static String notifications(Request r) {
        final Store store = Backend.store();
        Member me = r.member();
        if (me == null) {
            return Json.loggedOut(r);
        }
        List<Row> rows = new ArrayList<Row>();
        for (Store.Interest i : store.interests) {
            if (i.to.equals(me.memberlogin)) {
                Member o = store.memberByLogin(i.from);
                if (!visible(store, me, o)) continue;
                Row row = new Row(o, i.date);
                row.fields.put("type", "EOI");
                row.fields.put("notified", yn(i.viewed));
                row.fields.put("notification", " has sent you an Interest.");
                row.interest = i;
                rows.add(row);
            } else if (i.from.equals(me.memberlogin) && "accepted".equals(i.status)) {
                Member o = store.memberByLogin(i.to);
                if (!visible(store, me, o)) continue;
                Row row = new Row(o, when(i));
                row.fields.put("type", "ACC");
                row.fields.put("notified", yn(i.responseviewed));
                row.fields.put("notification", " has accepted your Interest.");
                row.interest = i;
                rows.add(row);
            }
        }
        for (Store.Message msg : store.messages) {
            if (!msg.to.equals(me.memberlogin)) continue;
            Member o = store.memberByLogin(msg.from);
            if (!visible(store, me, o)) continue;
            Row row = new Row(o, msg.date);
            row.fields.put("type", "MSG");
            row.fields.put("notified", yn(msg.read));
            row.fields.put("notification", " has sent you a message.");
            rows.add(row);
        }
        sortNewestFirst(rows);
        List<Object> list = new ArrayList<Object>();
        for (Row row : rows) {
            String photo = MatchesEndpoints.shownPhoto(store, me, row.other);
            Map<String, Object> item = Json.obj(
                    "profileid", row.other.memberlogin,
                    "username", row.other.profileid,
                    "display_name", row.other.display_name,
                    "gender", row.other.genderWord(),
                    "photograph_status", photoStatus(store, me, row.other),
                    "image_path", photo,
                    "medium_image_path", photo,
                    "ispush", "N",
                    "recorddate", row.date,
                    "recorddate_ts", new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(parse(row.date)));
            item.putAll(row.fields);
            list.add(item);
            if (row.interest != null) {
                if (row.interest.to.equals(me.memberlogin)) {
                    row.interest.viewed = true;
                } else {
                    row.interest.responseviewed = true;
                }
            }
        }
        return Json.ok(r, Json.obj("profileData", list));
    }

    // ---- profiles as the app's lists show them

    /** The member a "profileid" parameter names: the app sends the memberlogin, the profile id also works. */
    static Member other(Store store, String id) {
        if (id == null) {
            return null;
        }
        Member o = store.memberByLogin(id.trim());
        return o != null ? o : store.memberByProfileId(id);
    }

    /** Active, no block either way and not ignored by me. */
    static boolean visible(Store store, Member me, Member o) {
        return o != null && o != me && o.isActive() && !store.blockedEitherWay(me, o) && !store.linked(store.ignores, me, o);
    }

    /**
     * Does o pass owner's contact filters: the partner preferences without height (age, religion,
     * marital status, country). Interests from members who do not are "filtered out".
     */
    static boolean fitsFilters(Member owner, Member o) {
        Member.Partner p = owner.partner;
        if (p == null) return true;
        if (p.agefrom > 0 && o.age < p.agefrom) return false;
        if (p.ageto > 0 && o.age > p.ageto) return false;
        if (p.religion != null && !p.religion.isEmpty() && !p.religion.contains(o.religion)) return false;
        if (p.maritalstatus != null && !p.maritalstatus.isEmpty() && !p.maritalstatus.contains(o.maritalstatus)) return false;
        if (p.country != null && !p.country.isEmpty() && !p.country.contains(o.country)) return false;
        return true;
    }

    /** The latest interest between the two was declined or cancelled. */
    static boolean relationDeleted(Store store, Member me, Member o) {
        Store.Interest i = store.interestBetween(me, o);
        return i != null && ("declined".equals(i.status) || "cancelled".equals(i.status));
    }

    /**
     * The contacts_status of o as me sees it (MatchesEndpoints.contactsStatus), where an interest
     * from a member outside my filters is "profile_filtered_contacted".
     */
    static String contactStatus(Store store, Member me, Member o) {
        String status = MatchesEndpoints.contactsStatus(store, me, o);
        return status.equals("profile_contacted") && !fitsFilters(me, o) ? "profile_filtered_contacted" : status;
    }

    /** The sent-interest state the sent list colours: pending to a member whose filters I fail. */
    static String unifiedStatus(Store store, Member me, Member o, String status) {
        Store.Interest i = store.interestBetween(me, o);
        boolean pendingMine = i != null && "pending".equals(i.status) && i.from.equals(me.memberlogin);
        return pendingMine && !fitsFilters(o, me) ? "member_filtered_contacted" : status;
    }

    static String statusMessage(String status, Member o, String date) {
        String he = o.isMale() ? "He" : "She";
        String on = date == null ? "." : " on " + day(date) + ".";
        if (status.startsWith("member_contacted") || status.equals("member_reminder_sent")) return "You sent an Interest" + on;
        if (status.equals("profile_contacted") || status.equals("profile_filtered_contacted")) return he + " sent you an Interest" + on;
        if (status.equals("member_accepted")) return "You accepted " + (o.isMale() ? "his" : "her") + " Interest" + on;
        if (status.equals("profile_accepted")) return he + " accepted your Interest" + on;
        if (status.equals("member_declined")) return "You declined " + (o.isMale() ? "his" : "her") + " Interest" + on;
        if (status.equals("profile_declined")) return he + " declined your Interest" + on;
        if (status.equals("member_cancelled")) return "You cancelled your Interest" + on;
        if (status.equals("profile_cancelled")) return he + " cancelled " + (o.isMale() ? "his" : "her") + " Interest" + on;
        return null;
    }

    /** "show_photo", or whether I asked for the photo of a member without one. */
    static String photoStatus(Store store, Member me, Member o) {
        return MatchesEndpoints.photographStatus(store, me, o);
    }

    /** MiniProfileData of o for me. */
    static Map<String, Object> mini(Store store, Member me, Member o) {
        String status = contactStatus(store, me, o);
        Store.Interest i = store.interestBetween(me, o);
        String photo = MatchesEndpoints.shownPhoto(store, me, o);
        return Json.obj(
                "username", o.profileid,
                "memberlogin", o.memberlogin,
                "display_name", o.display_name,
                "age", String.valueOf(o.age),
                "height", height(o.height),
                "religion", o.religion,
                "caste", caste(o.caste),
                "subcaste", "",
                "mothertongue", name(o.mothertongue),
                "maritalstatus", name(o.maritalstatus),
                "education", o.education,
                "occupation", o.occupation,
                "occupation_area", "",
                "gender", o.genderWord(),
                "aboutyourself", o.aboutyourself,
                "postedby", o.postedby,
                "currentresidence", residence(o),
                "se", o.memberlogin,
                "contacts_status", status,
                "unified_contactsstatus", unifiedStatus(store, me, o, status),
                "horoscope_status", "N",
                "contact_details_status", "N",
                "photograph_status", photoStatus(store, me, o),
                "photograph_small_img_path", photo,
                "photograph_medium_img_path", photo,
                "photograph_semi_large_img_path", photo,
                "semilarge_image_path", photo,
                "large_image_path", photo,
                "profilehidden", "N",
                "membership", o.premium ? "Premium" : "Free",
                "profile_premium", String.valueOf(o.premium),
                "lastonlinestatus", lastOnline(o),
                "contacts_recorddate", i == null ? null : i.date,
                "can_cancel", yn(MatchesEndpoints.canCancel(store, me, o)),
                "can_send_reminder", yn(MatchesEndpoints.canSendReminder(store, me, o)),
                "maybe_action", yn(!store.linked(store.shortlists, me, o)),
                "no_action", yn(!store.linked(store.ignores, me, o)),
                "email_message", yn(MatchesEndpoints.emailed(store, me, o)),
                "call_sms", "Call/SMS",
                "draft_message", ActionsEndpoints.draftMessage(store, me, o));
    }

    static String lastOnline(Member o) {
        return o.lastlogin == null ? "" : "Last online on " + day(o.lastlogin);
    }

    static String residence(Member o) {
        String country = name(o.country);
        return o.city == null || o.city.isEmpty() || o.city.equals("-") ? country : o.city + ", " + country;
    }

    /** 64 gives 5' 4". */
    static String height(String inches) {
        if (inches == null) return "";
        int h = Integer.parseInt(inches);
        return (h / 12) + "' " + (h % 12) + "\"";
    }

    /** "Hindu:Brahmin" gives "Brahmin". */
    static String caste(String code) {
        return code == null ? "" : code.substring(code.indexOf(':') + 1);
    }

    /** The display name of a code of the app's lookup database (mother tongue, marital status, country). */
    static synchronized String name(String code) {
        if (code == null) return "";
        if (lookup == null) {
            lookup = new HashMap<String, String>();
            Pattern insert = Pattern.compile("INSERT INTO (MotherTonuge|MaritalStatus|Countries) \\(name, code\\) VALUES \\('(.*)', '(.*)'\\);");
            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(new File(LOOKUP_SQL)), StandardCharsets.UTF_8));
                try {
                    String line;
                    while ((line = in.readLine()) != null) {
                        Matcher m = insert.matcher(line);
                        if (m.matches()) {
                            lookup.put(m.group(3), m.group(2).replace("''", "'"));
                        }
                    }
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + LOOKUP_SQL, e);
            }
        }
        return lookup.containsKey(code) ? lookup.get(code) : code;
    }

    // ---- small helpers

    static String fail(Request r, String statusVal, String message) {
        return Json.str(Json.obj("status", Codes.ERROR, "expdt", Backend.store().expdt(r.param("abc")),
                "data", Json.obj("error", Json.obj("status_val", statusVal, "message", message))));
    }

    /** When an interest was last answered, else sent. */
    static String when(Store.Interest i) {
        return i == null ? null : i.responsedate != null ? i.responsedate : i.date;
    }

    static String yn(boolean b) {
        return b ? "Y" : "N";
    }

    static Date parse(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date);
        } catch (ParseException e) {
            throw new IllegalStateException("bad date " + date, e);
        }
    }

    /** A store date in seconds since 1970, as the app's *_ts fields carry it. */
    static String seconds(String date) {
        return String.valueOf(parse(date).getTime() / 1000);
    }

    static String day(String date) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(parse(date));
    }
}
