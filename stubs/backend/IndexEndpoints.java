// Stand-in for the app's backend (not available): the drawer counts of the home screen
// (IndexAPI, my-zalvara/index) and whether the horoscope rows show, computed from the Store for the session's member.
package backend;

import java.util.Calendar;

public class IndexEndpoints {

    static void register() {
        Backend.route(Backend.WEDSITE, Backend.API + "/my-zalvara/index", new Handler() {
            public String handle(Request r) {
                return index(r);
            }
        });
    }

    static String index(Request r) {
        Store store = Backend.store();
        Member m = r.member();
        if (m == null) {
            return Json.loggedOut(r);
        }
        int pending = 0;
        int pendingUnviewed = 0;
        for (Store.Interest i : store.interestsTo(m, "pending")) {
            Member from = store.memberByLogin(i.from);
            if (from == null || store.blockedEitherWay(m, from)) continue;
            pending++;
            if (!i.viewed) pendingUnviewed++;
        }
        int acceptedUnviewed = 0;
        for (Store.Interest i : store.interestsFrom(m, "accepted")) {
            if (!i.responseviewed) acceptedUnviewed++;
        }
        int unreadMessages = 0;
        for (Store.Message msg : store.messages) {
            if (msg.to.equals(m.memberlogin) && !msg.read) unreadMessages++;
        }
        return Json.ok(r, Json.obj(
                "interest_count_new", String.valueOf(pendingUnviewed),
                "interest_count", String.valueOf(pending),
                "interest_received_unviewed_count", String.valueOf(pendingUnviewed),
                "interest_sent_accepted_unviewed_count", String.valueOf(acceptedUnviewed),
                "message_count", String.valueOf(unreadMessages),
                "notification_count", String.valueOf(pendingUnviewed + acceptedUnviewed),
                "chat_notification_count", String.valueOf(store.unreadChats(m)),
                "preferred_matches_cnt", String.valueOf(store.preferredMatches(m).size()),
                "copyright_year", String.valueOf(Calendar.getInstance().get(Calendar.YEAR)),
                "image_path", store.photoUrl(m),
                "add_horoscope", AccountEndpoints.HOROSCOPE_RELIGIONS.contains(m.religion)));
    }
}
