// Stand-in for the app's backend (not available): the server's in-memory state, loaded from
// seed.json at start. Handlers run one at a time (Backend locks the Store around each), so the
// lists are plain lists.
package backend;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {
    public List<Member> members = new ArrayList<Member>();
    public List<Interest> interests = new ArrayList<Interest>();
    /** E-mails between members (messages/compose, messages/history). */
    public List<Message> messages = new ArrayList<Message>();
    public List<Message> chats = new ArrayList<Message>();
    public List<Link> shortlists = new ArrayList<Link>();
    public List<Link> blocks = new ArrayList<Link>();
    public List<Link> ignores = new ArrayList<Link>();
    /** from visited to's profile. */
    public List<Link> visits = new ArrayList<Link>();
    /** Photo, photo-password and contact-details requests (profile/request-photo, request-photo-password, send-request). */
    public List<MemberRequest> requests = new ArrayList<MemberRequest>();

    public transient Map<String, Session> sessions = new LinkedHashMap<String, Session>();
    /** Password-reset link id -> memberlogin (issued by forgot-login-password, used once). */
    public transient Map<String, String> resetIds = new LinkedHashMap<String, String>();
    /** Registration-completion key -> memberlogin (for "incomplete" members). */
    public transient Map<String, String> completeIds = new LinkedHashMap<String, String>();
    /** Mails the server "sent" (reset links ...), newest last. */
    public transient List<Mail> outbox = new ArrayList<Mail>();
    public transient List<Order> orders = new ArrayList<Order>();

    private transient int counter = 5000;
    private transient SecureRandom random = new SecureRandom();

    public static class Interest {
        public String id;
        public String from;
        public String to;
        /** "pending", "accepted", "declined" or "cancelled". */
        public String status = "pending";
        public String date;
        public String message;
        /** The receiver has seen it. */
        public boolean viewed;
        public String responsedate;
        /** The sender has seen the acceptance / decline. */
        public boolean responseviewed;
    }

    public static class Message {
        public String id;
        public String from;
        public String to;
        public String date;
        public String body;
        public boolean read;
    }

    public static class Link {
        public String from;
        public String to;
        public String date;

        public Link() {
        }

        public Link(String from, String to, String date) {
            this.from = from;
            this.to = to;
            this.date = date;
        }
    }

    public static class MemberRequest extends Link {
        /** "photo", "photo_password" or "contact_details". */
        public String type;
        /** "pending", or "deleted" once removed. */
        public String status = "pending";
    }

    public static class Session {
        public String abc;
        public String memberlogin;
        /** Fixed for the session; every reply carries it (the app keys its reminder "auth" on it). */
        public String expdt;
    }

    public static class Mail {
        public String to;
        public String subject;
        public String body;
        public String link;
    }

    public static class Order {
        public String memberlogin;
        public String cartid;
        public String date;
        public String status;
        public Map<String, String> params;
    }

    static Store load(File seed) {
        try {
            Reader in = new InputStreamReader(new java.io.FileInputStream(seed), StandardCharsets.UTF_8);
            try {
                Store store = Json.GSON.fromJson(in, Store.class);
                store.initTransients();
                return store;
            } finally {
                in.close();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read seed " + seed.getAbsolutePath(), e);
        }
    }

    private void initTransients() {
        sessions = new LinkedHashMap<String, Session>();
        resetIds = new LinkedHashMap<String, String>();
        completeIds = new LinkedHashMap<String, String>();
        outbox = new ArrayList<Mail>();
        orders = new ArrayList<Order>();
        counter = 5000;
        random = new SecureRandom();
        if (interests == null) interests = new ArrayList<Interest>();
        if (messages == null) messages = new ArrayList<Message>();
        if (chats == null) chats = new ArrayList<Message>();
        if (shortlists == null) shortlists = new ArrayList<Link>();
        if (blocks == null) blocks = new ArrayList<Link>();
        if (ignores == null) ignores = new ArrayList<Link>();
        if (visits == null) visits = new ArrayList<Link>();
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A new unique id such as "I1001". */
    public String nextId(String prefix) {
        counter++;
        return prefix + counter;
    }

    public String token() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    // ---- members

    public Member memberByLogin(String memberlogin) {
        for (Member m : members) {
            if (m.memberlogin.equals(memberlogin)) return m;
        }
        return null;
    }

    public Member memberByProfileId(String profileid) {
        for (Member m : members) {
            if (m.profileid.equalsIgnoreCase(String.valueOf(profileid).trim())) return m;
        }
        return null;
    }

    public Member memberByEmail(String email) {
        for (Member m : members) {
            if (m.email.equalsIgnoreCase(String.valueOf(email).trim())) return m;
        }
        return null;
    }

    // ---- sessions

    public Session newSession(Member m) {
        Session s = new Session();
        s.abc = token();
        s.memberlogin = m.memberlogin;
        s.expdt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000));
        sessions.put(s.abc, s);
        return s;
    }

    public Session session(String abc) {
        return abc == null ? null : sessions.get(abc);
    }

    public Member memberBySession(String abc) {
        Session s = session(abc);
        return s == null ? null : memberByLogin(s.memberlogin);
    }

    /** The session's expdt, "" without a session. */
    public String expdt(String abc) {
        Session s = session(abc);
        return s == null ? "" : s.expdt;
    }

    public void endSession(String abc) {
        sessions.remove(abc);
    }

    // ---- password reset

    /** The newest reset link id issued for this e-mail, or null. */
    public String resetIdFor(String email) {
        Member m = memberByEmail(email);
        String found = null;
        for (Map.Entry<String, String> e : resetIds.entrySet()) {
            if (m != null && e.getValue().equals(m.memberlogin)) found = e.getKey();
        }
        return found;
    }

    // ---- relations between members

    public boolean linked(List<Link> list, Member from, Member to) {
        for (Link l : list) {
            if (l.from.equals(from.memberlogin) && l.to.equals(to.memberlogin)) return true;
        }
        return false;
    }

    /** Either has blocked the other. */
    public boolean blockedEitherWay(Member a, Member b) {
        return linked(blocks, a, b) || linked(blocks, b, a);
    }

    /** The latest interest between the two, either direction, or null. */
    public Interest interestBetween(Member a, Member b) {
        Interest found = null;
        for (Interest i : interests) {
            if ((i.from.equals(a.memberlogin) && i.to.equals(b.memberlogin))
                    || (i.from.equals(b.memberlogin) && i.to.equals(a.memberlogin))) {
                found = i;
            }
        }
        return found;
    }

    public List<Interest> interestsTo(Member m, String status) {
        List<Interest> list = new ArrayList<Interest>();
        for (Interest i : interests) {
            if (i.to.equals(m.memberlogin) && (status == null || i.status.equals(status))) list.add(i);
        }
        return list;
    }

    public List<Interest> interestsFrom(Member m, String status) {
        List<Interest> list = new ArrayList<Interest>();
        for (Interest i : interests) {
            if (i.from.equals(m.memberlogin) && (status == null || i.status.equals(status))) list.add(i);
        }
        return list;
    }

    /** Active members of the other gender that m may see (not m, no block either way, not ignored by m). */
    public List<Member> candidates(Member m) {
        List<Member> list = new ArrayList<Member>();
        for (Member o : members) {
            if (o == m || !o.isActive() || o.gender.equals(m.gender)) continue;
            if (blockedEitherWay(m, o) || linked(ignores, m, o)) continue;
            list.add(o);
        }
        return list;
    }

    /** Does o fit m's partner preferences (age, height, religion, marital status, country)? */
    public boolean fitsPartnerPrefs(Member m, Member o) {
        Member.Partner p = m.partner;
        if (p == null) return true;
        if (p.agefrom > 0 && o.age < p.agefrom) return false;
        if (p.ageto > 0 && o.age > p.ageto) return false;
        if (p.heightfrom != null && (o.height == null || Integer.parseInt(o.height) < Integer.parseInt(p.heightfrom))) return false;
        if (p.heightto != null && (o.height == null || Integer.parseInt(o.height) > Integer.parseInt(p.heightto))) return false;
        if (p.religion != null && !p.religion.isEmpty() && !p.religion.contains(o.religion)) return false;
        if (p.maritalstatus != null && !p.maritalstatus.isEmpty() && !p.maritalstatus.contains(o.maritalstatus)) return false;
        if (p.country != null && !p.country.isEmpty() && !p.country.contains(o.country)) return false;
        return true;
    }

    public List<Member> preferredMatches(Member m) {
        List<Member> list = new ArrayList<Member>();
        for (Member o : candidates(m)) {
            if (fitsPartnerPrefs(m, o)) list.add(o);
        }
        return list;
    }

    /** Chat messages sent to m that m has not read. */
    public int unreadChats(Member m) {
        int unread = 0;
        for (Message msg : chats) {
            if (msg.to.equals(m.memberlogin) && !msg.read) unread++;
        }
        return unread;
    }

    /** Members who visited m's profile, newest first. */
    public List<Link> visitsTo(Member m) {
        List<Link> list = new ArrayList<Link>();
        for (Link l : visits) {
            if (l.to.equals(m.memberlogin)) list.add(0, l);
        }
        return list;
    }

    /** Records that from viewed to's profile (one entry per pair, date refreshed). */
    public void visit(Member from, Member to) {
        for (Link l : visits) {
            if (l.from.equals(from.memberlogin) && l.to.equals(to.memberlogin)) {
                visits.remove(l);
                break;
            }
        }
        visits.add(new Link(from.memberlogin, to.memberlogin, now()));
    }

    public String photoUrl(Member m) {
        return m.photo ? "http://img.wedsite.example/photos/" + m.profileid + ".jpg" : null;
    }
}
