// Stand-in for the app's backend (not available): the member actions on a profile
// (BaseActionController and its callers): interest, accept, decline, cancel, ignore, shortlist,
// unblock, reminder, contact details, contact verification request, photo and photo-password
// requests, block / report misuse and SMS. Each changes the Store lists (interests, ignores,
// shortlists, blocks, requests, messages) that the app's lists and MatchesEndpoints read back.
// A free member is refused contact details and SMS the way the app expects (status_val
// membership_contact_limit_exceeded opens the upgrade prompt); a premium member is shown only a
// verified number and otherwise offered a request to verify it (contact_detail_not_verified_request).
package backend;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ActionsEndpoints {
    static final int DAILY_INTEREST_LIMIT = 20;
    static final int DAILY_BLOCK_LIMIT = 5;
    static final int CONTACT_ALLOWANCE = 50;

    private static Store owner;
    /** Interest id -> date of the last reminder. */
    private static final Map<String, String> reminders = new HashMap<String, String>();
    /** Every block made ({from, to, date}), kept after an unblock for the daily limits. */
    private static final List<String[]> blockEvents = new ArrayList<String[]>();
    /** Misuse reports: {from, to, date, category, message}. */
    static final List<String[]> reports = new ArrayList<String[]>();
    /** Member -> members whose contact details were shown (against the allowance). */
    private static final Map<String, Set<String>> contactsViewed = new HashMap<String, Set<String>>();
    /** "from>to" of the SMS sent. */
    private static final Set<String> smsSent = new LinkedHashSet<String>();
    /** "owner>member" of the photo passwords shared by send-photo-password. */
    private static final Set<String> passwords = new LinkedHashSet<String>();

    static void register() {
        action("/profile/eoi-submit", new Action() {
            String run(Request r, Store s, Member me, Member o) {
                return interest(r, s, me, o);
            }
        });
        action("/profile/accept-submit", new Action() {
            String run(Request r, Store s, Member me, Member o) {
                return accept(r, s, me, o);
            }
        });
        action("/profile/decline-submit", new Action() {
            String run(Request r, Store s, Member me, Member o) {
                return decline(r, s, me, o);
            }
        });
        action("/profile/cancel-submit", new Action() {
            String run(Request r, Store s, Member me, Member o) {
                return cancel(r, s, me, o);
            }
        });
        action("/profile/ignore-profile", new Action() {
            String run(Request r, Store s, Member me, Member o) {
                if (!s.linked(s.ignores, me, o)) s.ignores.add(new Store.Link(me.memberlogin, o.memberlogin, Store.now()));
                return Json.ok(r, Json.obj());
            }
        });
        action("/shortlist/maybe", new Action() {
            String run(Request r, Store s, Member me, Member o) {
                if (!s.linked(s.shortlists, me, o)) s.shortlists.add(new Store.Link(me.memberlogin, o.memberlogin, Store.now()));
                return Json.ok(r, Json.obj());
            }
        });
        action("/shortlist/remove-from-maybe", new Action() {
            String run(Request r, Store s, Member me, Member o) {
                s.shortlists.remove(MatchesEndpoints.link(s.shortlists, me, o));
                return Json.ok(r, Json.obj());
            }
        });
        action("/profile/unblock-profile", new Action() {
            String run(Request r, Store s, Member me, Member o) {
                return unblock(r, s, me, o);
            }
        });
        action("/profile/send-reminder", new Action() {
            String run(Request r, Store s, Member me, Member o) {
                return reminder(r, s, me, o);
            }
        });
        action("/contact-details/show", new Action() {
            String run(Request r, Store s, Member me, Member o) {
                return contactDetails(r, s, me, o);
            }
        });
        action("/profile/send-request", new Action() {
            String run(Request r, Store s, Member me, Member o) {
                if (!MatchesEndpoints.pendingRequest(s, me, o, "contact_details")) addRequest(s, me, o, "contact_details");
                return Json.ok(r, Json.obj("profileid", o.memberlogin));
            }
        });
        action("/profile/request-photo", new Action() {
            String run(Request r, Store s, Member me, Member o) {
                return requestPhoto(r, s, me, o);
            }
        });
        action("/profile/request-photo-password", new Action() {
            String run(Request r, Store s, Member me, Member o) {
                return requestPhotoPassword(r, s, me, o);
            }
        });
        action("/profile/send-photo-password", new Action() {
            String run(Request r, Store s, Member me, Member o) {
                return sendPhotoPassword(r, s, me, o);
            }
        });
        action("/profile/block-report-misuse", new Action() {
            String run(Request r, Store s, Member me, Member o) {
                return block(r, s, me, o);
            }
        });
        action("/contact-details/send-sms", new Action() {
            String run(Request r, Store s, Member me, Member o) {
                return sendSms(r, s, me, o);
            }
        });
    }

    /** One action on the member named by "profileid" (a memberlogin), for the session's member. */
    abstract static class Action {
        abstract String run(Request r, Store s, Member me, Member o);
    }

    private static void action(String path, final Action action) {
        Backend.route(Backend.WEDSITE, Backend.API + path, new Handler() {
            public String handle(Request r) {
                sync();
                Store store = Backend.store();
                Member me = r.member();
                if (me == null) {
                    return Json.loggedOut(r);
                }
                String id = r.param("profileid");
                Member o = id == null || id.trim().isEmpty() ? null : MatchesEndpoints.member(store, id);
                if (o == null || o == me) {
                    return fail(r, "invalid_data", "Error", "This profile is not available.");
                }
                return action.run(r, store, me, o);
            }
        });
    }

    /** The action state belongs to the Store it was made on; Backend.reset() starts afresh. */
    private static void sync() {
        if (owner != Backend.store()) {
            owner = Backend.store();
            reminders.clear();
            blockEvents.clear();
            reports.clear();
            contactsViewed.clear();
            smsSent.clear();
            passwords.clear();
        }
    }

    /** The date of the last reminder for a pending interest, or null. */
    static String reminderDate(Store.Interest i) {
        sync();
        return reminders.get(i.id);
    }

    /** Whether owner has sent member the password of owner's password-protected photos. */
    static boolean passwordShared(Member owner, Member member) {
        sync();
        return passwords.contains(owner.memberlogin + ">" + member.memberlogin);
    }

    /** The message the app puts in the compose screens (draft_message): an answer to o's interest, or a first message. */
    static String draftMessage(Store s, Member me, Member o) {
        String status = MatchesEndpoints.contactsStatus(s, me, o);
        if (status.startsWith("profile_contacted") || status.equals("profile_filtered_contacted")) {
            return "Thank you for your interest. I would like to take this forward.";
        }
        return "Hi " + o.display_name + ", I liked your profile and would like to know more about you.";
    }

    /** The "101" reply every action model reads: data.error with status_val, status_header and status_message. */
    static String fail(Request r, String statusVal, String header, String message) {
        return Json.str(Json.obj("status", Codes.ERROR, "expdt", Backend.store().expdt(r.param("abc")),
                "data", Json.obj("error", Json.obj("status_val", statusVal, "status_header", header,
                        "status_message", message, "message", message))));
    }

    static String done(Request r, String header, String message) {
        return Json.ok(r, Json.obj("status_header", header, "status_message", message,
                "contacts_recordate_ts", String.valueOf(System.currentTimeMillis() / 1000)));
    }

    // ---- interests

    static String interest(Request r, Store s, Member me, Member o) {
        if (me.gender.equals(o.gender)) {
            return fail(r, "same_gender", "Error", "You cannot contact other members of the same gender.");
        }
        if (s.blockedEitherWay(me, o)) {
            return fail(r, s.linked(s.blocks, me, o) ? "member_blocked" : "profile_blocked", "Error",
                    "You cannot contact this Member.");
        }
        Store.Interest i = s.interestBetween(me, o);
        if (i != null && !"cancelled".equals(i.status)) {
            String status = MatchesEndpoints.contactsStatus(s, me, o);
            return fail(r, status, "Error", "You have already contacted this Member.");
        }
        int today = 0;
        for (Store.Interest sent : s.interestsFrom(me, null)) {
            if (MatchesEndpoints.isToday(sent.date)) today++;
        }
        if (today >= DAILY_INTEREST_LIMIT) {
            return fail(r, "limit_exceeded", "Error", "You have exceeded your daily limit of sending Interests.");
        }
        Store.Interest added = new Store.Interest();
        added.id = s.nextId("I");
        added.from = me.memberlogin;
        added.to = o.memberlogin;
        added.status = "pending";
        added.date = Store.now();
        added.message = r.param("personalisedmessage");
        s.interests.add(added);
        s.ignores.remove(MatchesEndpoints.link(s.ignores, me, o));
        return Json.ok(r, Json.obj());
    }

    static String accept(Request r, Store s, Member me, Member o) {
        Store.Interest i = s.interestBetween(me, o);
        if (i == null || !i.from.equals(o.memberlogin) || !("pending".equals(i.status) || "declined".equals(i.status))) {
            return fail(r, "invalid_action", "Error", "There is no Interest from this Member to accept.");
        }
        respond(i, "accepted");
        String message = r.param("personalisedmessage");
        if (message != null && !message.trim().isEmpty()) {
            Store.Message m = new Store.Message();
            m.id = s.nextId("M");
            m.from = me.memberlogin;
            m.to = o.memberlogin;
            m.date = Store.now();
            m.body = message;
            s.messages.add(m);
        }
        return Json.ok(r, Json.obj());
    }

    static String decline(Request r, Store s, Member me, Member o) {
        Store.Interest i = s.interestBetween(me, o);
        if (i == null || !i.from.equals(o.memberlogin) || !("pending".equals(i.status) || "accepted".equals(i.status))) {
            return fail(r, "invalid_action", "Error", "There is no Interest from this Member to decline.");
        }
        respond(i, "declined");
        return Json.ok(r, Json.obj());
    }

    private static void respond(Store.Interest i, String status) {
        i.status = status;
        i.viewed = true;
        i.responsedate = Store.now();
        i.responseviewed = false;
    }

    static String cancel(Request r, Store s, Member me, Member o) {
        Store.Interest i = s.interestBetween(me, o);
        if (i == null || !i.from.equals(me.memberlogin) || !("pending".equals(i.status) || "accepted".equals(i.status))) {
            return fail(r, "invalid_action", "Error", "There is no Interest to this Member to cancel.");
        }
        if (!MatchesEndpoints.canCancel(s, me, o)) {
            return fail(r, "cancel_not_allowed", "Cancel Interest", "You can Cancel an Interest after 7 days of sending it.");
        }
        i.status = "cancelled";
        i.responsedate = Store.now();
        return Json.ok(r, Json.obj());
    }

    /** auth is md5(memberlogin + "7007" + expdt), as BaseActionController.getSendReminderParam builds it. */
    static String reminder(Request r, Store s, Member me, Member o) {
        String auth = md5(me.memberlogin + "7007" + s.expdt(r.param("abc")));
        if (!me.memberlogin.equals(r.param("ml")) || !auth.equalsIgnoreCase(String.valueOf(r.param("auth")))) {
            return fail(r, "invalid_auth", "Error", "Unable to process your request. Please try again later.");
        }
        if (!MatchesEndpoints.canSendReminder(s, me, o)) {
            return fail(r, "reminder_not_allowed", "Send Reminder", "Reminder can be sent only after 24 hrs.");
        }
        reminders.put(s.interestBetween(me, o).id, Store.now());
        return Json.ok(r, Json.obj());
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- blocking

    static String block(Request r, Store s, Member me, Member o) {
        Set<String> blockedToday = new LinkedHashSet<String>();
        for (String[] e : blockEvents) {
            if (e[0].equals(me.memberlogin) && MatchesEndpoints.isToday(e[2])) blockedToday.add(e[1]);
        }
        for (Store.Link l : s.blocks) {
            if (l.from.equals(me.memberlogin) && MatchesEndpoints.isToday(l.date)) blockedToday.add(l.to);
        }
        if (blockedToday.contains(o.memberlogin) || s.linked(s.blocks, me, o)) {
            return fail(r, "profile_blocked_today", "Member Blocked", "You have already blocked this Member.");
        }
        if (blockedToday.size() >= DAILY_BLOCK_LIMIT) {
            return fail(r, "profile_block_limit_exceeded", "Daily Limit Reached",
                    "You can block only " + DAILY_BLOCK_LIMIT + " Members a day. Please try again tomorrow.");
        }
        String now = Store.now();
        s.blocks.add(new Store.Link(me.memberlogin, o.memberlogin, now));
        blockEvents.add(new String[]{me.memberlogin, o.memberlogin, now});
        if (r.param("category") != null || r.param("message") != null) {
            reports.add(new String[]{me.memberlogin, o.memberlogin, now, r.param("category"), r.param("message")});
            return done(r, "Reported for Misuse", o.display_name + " has been blocked and reported to our team.");
        }
        return done(r, "Member Blocked", o.display_name + " has been blocked.");
    }

    /** ButtonActionController: a member can be unblocked only 48 hours after the block. */
    static String unblock(Request r, Store s, Member me, Member o) {
        Store.Link block = MatchesEndpoints.link(s.blocks, me, o);
        if (block == null) {
            return fail(r, "not_blocked", "Error", "This Member is not blocked.");
        }
        if (MatchesEndpoints.hoursSince(block.date) < 48) {
            return fail(r, "unblock_not_allowed", "Oops!!", "Member can be unblocked only after 48 hours");
        }
        s.blocks.remove(block);
        return Json.ok(r, Json.obj());
    }

    // ---- contact details and SMS

    static String contactDetails(Request r, Store s, Member me, Member o) {
        if (s.blockedEitherWay(me, o)) {
            return fail(r, "member_blocked", "Contact Details", "You cannot view the contact details of this Member.");
        }
        if (!me.premium) {
            return fail(r, "membership_contact_limit_exceeded", "Upgrade Membership",
                    "Only Premium Members can view contact details. Upgrade now to call or SMS " + o.display_name + ".");
        }
        if (!AccountEndpoints.phone(o).verified) {
            return fail(r, "contact_detail_not_verified_request", "Contact Number Not Verified",
                    o.display_name + " has not verified the contact number yet. Send a request to verify it?");
        }
        Set<String> viewed = contactsViewed.get(me.memberlogin);
        if (viewed == null) {
            viewed = new LinkedHashSet<String>();
            contactsViewed.put(me.memberlogin, viewed);
        }
        if (!viewed.contains(o.memberlogin) && viewed.size() >= CONTACT_ALLOWANCE) {
            return fail(r, "max_contact_limit_exceeded", "Limit Reached",
                    "You have viewed the contact details of " + CONTACT_ALLOWANCE + " Members, the limit of your membership.");
        }
        viewed.add(o.memberlogin);
        if (s.interestBetween(me, o) == null || "cancelled".equals(s.interestBetween(me, o).status)) {
            Store.Interest added = new Store.Interest();
            added.id = s.nextId("I");
            added.from = me.memberlogin;
            added.to = o.memberlogin;
            added.date = Store.now();
            added.message = r.param("personalisedmessage");
            s.interests.add(added);
        }
        return Json.ok(r, Json.obj(
                "personal", Json.obj("contactPerson", o.display_name, "relationshipwiththemember", o.postedby),
                "phone", Json.obj("mobile", o.mobile),
                "pcd_counter", Json.obj("bal", String.valueOf(CONTACT_ALLOWANCE - viewed.size()),
                        "total", String.valueOf(CONTACT_ALLOWANCE)),
                "sms_content", Json.obj("sms_sent", smsSent.contains(me.memberlogin + ">" + o.memberlogin) ? "y" : "n",
                        "header", "Send SMS to " + o.display_name,
                        "message", "Hi " + o.display_name + ", I liked your profile on Zalvara. Please get in touch.",
                        "note", "Your SMS will be sent with your Profile ID " + me.profileid + ".")));
    }

    static String sendSms(Request r, Store s, Member me, Member o) {
        if (!me.premium) {
            return fail(r, "upgrade", "Upgrade Membership", "Only Premium Members can send SMS. Upgrade now to send SMS to " + o.display_name + ".");
        }
        if (s.blockedEitherWay(me, o)) {
            return fail(r, "member_blocked", "Send SMS", "You cannot send SMS to this Member.");
        }
        String key = me.memberlogin + ">" + o.memberlogin;
        if (smsSent.contains(key)) {
            return fail(r, "sms_already_sent", "Send SMS", "Your SMS has already been sent.");
        }
        smsSent.add(key);
        Store.Mail sms = new Store.Mail();
        sms.to = o.mobile;
        sms.subject = "SMS";
        sms.body = r.param("message");
        s.outbox.add(sms);
        return Json.ok(r, Json.obj());
    }

    // ---- photo requests

    static void addRequest(Store s, Member from, Member to, String type) {
        Store.MemberRequest q = new Store.MemberRequest();
        q.from = from.memberlogin;
        q.to = to.memberlogin;
        q.date = Store.now();
        q.type = type;
        s.requests.add(q);
    }

    static String requestPhoto(Request r, Store s, Member me, Member o) {
        if (!me.photo) {
            return fail(r, "none", "Add Photo", "Please add your photo to request photos from other Members.");
        }
        if (o.photo) {
            return fail(r, "photo_exists", "Request Photo", o.display_name + " has already added a photo.");
        }
        if (MatchesEndpoints.pendingRequest(s, me, o, "photo")) {
            return fail(r, "already_requested", "Request Photo", "You have already requested a photo from " + o.display_name + ".");
        }
        addRequest(s, me, o, "photo");
        return done(r, "Request Sent", "Your request for a photo has been sent to " + o.display_name + ".");
    }

    static String requestPhotoPassword(Request r, Store s, Member me, Member o) {
        if (!o.photo || !"Password".equals(AccountEndpoints.photoOption(o))) {
            return fail(r, "not_protected", "Request Password", o.display_name + "'s photos are not protected by a password.");
        }
        if (passwordShared(o, me)) {
            return fail(r, "password_shared", "Request Password", o.display_name + " has already shared the photo password with you.");
        }
        if (MatchesEndpoints.pendingRequest(s, me, o, "photo_password")) {
            return fail(r, "already_requested", "Request Password", "You have already requested the photo password of " + o.display_name + ".");
        }
        addRequest(s, me, o, "photo_password");
        return done(r, "Request Sent", "Your request for the photo password has been sent to " + o.display_name + ".");
    }

    /** Shares my photo password with o, which answers o's pending photo-password request. */
    static String sendPhotoPassword(Request r, Store s, Member me, Member o) {
        if (!me.photo || !"Password".equals(AccountEndpoints.photoOption(me))) {
            return fail(r, "not_protected", "Send Password", "Your photos are not protected by a password.");
        }
        passwords.add(me.memberlogin + ">" + o.memberlogin);
        for (Store.MemberRequest q : s.requests) {
            if (q.from.equals(o.memberlogin) && q.to.equals(me.memberlogin) && "photo_password".equals(q.type)) {
                q.status = "deleted";
            }
        }
        return done(r, "Password Sent", "Your photo password has been sent to " + o.display_name + ".");
    }
}
