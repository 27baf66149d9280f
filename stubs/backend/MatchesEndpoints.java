// Stand-in for the app's backend (not available): discovering matches. Daily
// recommendations (Daily10MiniAPI, Daily10API), the match and search lists of MiniProfileAPI
// (search/partner, recently-joined, broader, ematchmaker, personal, result) with paging and
// refine, surprise me (ShakeAPI), the search form (SearchFormAPI), the full profile
// (ProfileDetailAPI) and the match-mail set (MatchMailApi). Everything is computed from the Store
// for the session's member; the mini profile and profile detail builders here are shared with
// ActionsEndpoints.
package backend;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MatchesEndpoints {
    /** The app asks for the next page at pg_show_from + 20. */
    static final int HITS_PER_PAGE = 20;
    static final int DAILY_COUNT = 10;
    static final String LOOKUP_SQL = "src/main/assets/lookup.sql";

    /** AppConstants.CLUSTER_ORDER_ITEMS, with the CLUSTER_ITEMS_LABEL title of each. */
    static final String[][] CLUSTERS = {
            {"countryofresidence", "Country of Residence"},
            {"stateofresidence", "State of Residence"},
            {"nearest_city", "City"},
            {"religion", "Religion"},
            {"castes", "Caste"},
            {"mother_tongue", "Mother Tongue"},
            {"marital_status", "Marital Status"},
            {"education", "Education"},
            {"occupation_area", "Occupation"},
            {"annualincome", "Annual Income"},
            {"diet", "Diet"},
            {"smoke", "Smoke"},
            {"drink", "Drink"}};

    /** One list the app pages through and refines, kept by its pg_searchresults_id. */
    static class Search {
        String id;
        String owner;
        String kind;
        /** The request that started the search; its criteria are evaluated again on every page. */
        Request base;
        /** Cluster key -> chosen values (refined_options). */
        Map<String, List<String>> refines = new LinkedHashMap<String, List<String>>();
    }

    private static Store owner;
    private static final Map<String, Search> searches = new LinkedHashMap<String, Search>();
    private static Map<String, Map<String, String>> lookup;

    static void register() {
        Backend.route(Backend.WEDSITE, Backend.API + "/daily-recommendations/result", new Handler() {
            public String handle(Request r) {
                return dailyList(r);
            }
        });
        Backend.route(Backend.WEDSITE, Backend.API + "/daily-recommendations", new Handler() {
            public String handle(Request r) {
                return dailyProfile(r);
            }
        });
        for (final String kind : new String[]{"partner", "recently-joined", "broader", "ematchmaker", "personal", "result"}) {
            Backend.route(Backend.WEDSITE, Backend.API + "/search/" + kind, new Handler() {
                public String handle(Request r) {
                    return list(r, kind);
                }
            });
        }
        Backend.route(Backend.WEDSITE, Backend.API + "/search/shake", new Handler() {
            public String handle(Request r) {
                return shake(r);
            }
        });
        Backend.route(Backend.WEDSITE, Backend.API + "/search/form", new Handler() {
            public String handle(Request r) {
                return searchForm(r);
            }
        });
        Backend.route(Backend.WEDSITE, Backend.API + "/profile/detail", new Handler() {
            public String handle(Request r) {
                return profileDetail(r);
            }
        });
        Backend.route(Backend.WEDSITE, Backend.API + "/search/match-mail", new Handler() {
            public String handle(Request r) {
                return matchMail(r);
            }
        });
    }

    /** Searches belong to the Store they were made on; Backend.reset() starts afresh. */
    private static void sync() {
        if (owner != Backend.store()) {
            owner = Backend.store();
            searches.clear();
        }
    }

    // ---- daily recommendations

    /** Today's recommendations: up to 10 preferred matches; one ignored today stays in the list. */
    static List<Member> daily(Store store, Member me) {
        List<Member> list = new ArrayList<Member>();
        for (Member o : store.members) {
            if (list.size() == DAILY_COUNT) break;
            if (o == me || !o.isActive() || o.gender.equals(me.gender) || store.blockedEitherWay(me, o)) continue;
            if (!store.fitsPartnerPrefs(me, o)) continue;
            Store.Link ignored = link(store.ignores, me, o);
            if (ignored != null && !isToday(ignored.date)) continue;
            list.add(o);
        }
        return list;
    }

    /** What the member did with a daily profile: "yes" (interest), "no" (ignored), "maybe" (shortlisted) or "". */
    static String dailyAction(Store store, Member me, Member o) {
        Store.Interest i = store.interestBetween(me, o);
        if (i != null && i.from.equals(me.memberlogin) && !"cancelled".equals(i.status)) return "yes";
        if (store.linked(store.ignores, me, o)) return "no";
        if (store.linked(store.shortlists, me, o)) return "maybe";
        return "";
    }

    /** Seconds until midnight, when the next recommendations come. */
    static long remainingTime() {
        Calendar midnight = Calendar.getInstance();
        midnight.add(Calendar.DAY_OF_MONTH, 1);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        return (midnight.getTimeInMillis() - System.currentTimeMillis()) / 1000;
    }

    static String dailyList(Request r) {
        Store store = Backend.store();
        Member me = r.member();
        if (me == null) {
            return Json.loggedOut(r);
        }
        List<Member> daily = daily(store, me);
        if (daily.isEmpty()) {
            return Json.str(Json.obj("status", Codes.ERROR, "expdt", store.expdt(r.param("abc")),
                    "data", Json.obj("remainingTime", remainingTime(),
                            "error", Json.obj("status_val", "no_results", "message", "There are no recommendations for you today."))));
        }
        List<Map<String, Object>> profiles = new ArrayList<Map<String, Object>>();
        boolean allDone = true;
        for (Member o : daily) {
            Map<String, Object> mini = mini(store, me, o, "daily10");
            String action = dailyAction(store, me, o);
            mini.put("action", action);
            profiles.add(mini);
            if (action.isEmpty()) allDone = false;
        }
        Map<String, Object> data = Json.obj(
                "remainingTime", remainingTime(),
                "matchCnt", store.preferredMatches(me).size(),
                "dailyProfiles", profiles);
        if (allDone) {
            data.put("recommendation", "reviewed-recommendations");
        }
        return Json.ok(r, data);
    }

    static String dailyProfile(Request r) {
        Store store = Backend.store();
        Member me = r.member();
        if (me == null) {
            return Json.loggedOut(r);
        }
        List<Member> daily = daily(store, me);
        List<Map<String, Object>> dailyProfiles = new ArrayList<Map<String, Object>>();
        boolean allDone = true;
        int active = -1;
        for (int k = 0; k < daily.size(); k++) {
            Member o = daily.get(k);
            String action = dailyAction(store, me, o);
            dailyProfiles.add(Json.obj("profileid", o.memberlogin, "action", action));
            if (action.isEmpty()) allDone = false;
            if (o.memberlogin.equals(r.param("profileid"))) active = k;
        }
        Map<String, Object> data = Json.obj(
                "remainingTime", remainingTime(),
                "matchCnt", store.preferredMatches(me).size(),
                "dailyProfiles", dailyProfiles,
                "autoMoveNext", "false");
        if (active < 0) {
            data.put("recommendation", daily.isEmpty() ? "no-recommendations" : allDone ? "reviewed-recommendations" : "no-recommendations");
            return Json.ok(r, data);
        }
        Member o = daily.get(active);
        store.visit(me, o);
        data.put("activeProfile", o.memberlogin);
        data.put("activeProfileNumber", active + 1);
        data.put("activeProfileAction", dailyAction(store, me, o));
        data.put("activeProfileType", "recommended");
        data.put("contactStatus", contactsStatus(store, me, o));
        data.put("SHORTLIST_MAYBE", store.linked(store.shortlists, me, o) ? "N" : "Y");
        data.put("prevProfile", active > 0 ? daily.get(active - 1).memberlogin : "");
        data.put("nextProfile", active + 1 < daily.size() ? daily.get(active + 1).memberlogin : "");
        data.put("activeProfileData", Json.obj("status", Codes.SUCCESS_CODE, "expdt", store.expdt(r.param("abc")),
                "data", detailData(store, me, o, "daily10")));
        return Json.ok(r, data);
    }

    // ---- match and search lists

    static String list(Request r, String kind) {
        sync();
        Store store = Backend.store();
        Member me = r.member();
        if (me == null) {
            return Json.loggedOut(r);
        }
        Search search = null;
        String id = r.param("pg_searchresults_id");
        if (id != null && searches.containsKey(id) && searches.get(id).owner.equals(me.memberlogin)) {
            search = searches.get(id);
        }
        if ("insert".equals(r.param("refined_action"))) {
            if (search == null) {
                return Json.error(r, Codes.ERROR, "no_results", "This search has expired. Please search again.");
            }
            String cluster = r.param("refined_cluster");
            List<String> chosen = values(r, "refined_options");
            if (cluster != null) {
                if (chosen.isEmpty()) search.refines.remove(cluster);
                else search.refines.put(cluster, chosen);
            }
        } else if (search == null) {
            search = new Search();
            search.id = store.nextId("S");
            search.owner = me.memberlogin;
            search.kind = kind;
            search.base = r;
            searches.put(search.id, search);
        }
        List<Member> base = base(store, me, search.kind, search.base);
        List<Member> result = refine(base, search.refines, null);
        if (result.isEmpty()) {
            return Json.error(r, Codes.ERROR, "no_results", "There are no members who match your search.");
        }
        int from = 0;
        try {
            from = Math.max(0, Integer.parseInt(r.param("pg_show_from")));
        } catch (NumberFormatException e) {
            from = 0;
        }
        List<Map<String, Object>> page = new ArrayList<Map<String, Object>>();
        for (int k = from; k < result.size() && k < from + HITS_PER_PAGE; k++) {
            page.add(mini(store, me, result.get(k), search.kind));
        }
        Map<String, Object> clusters = new LinkedHashMap<String, Object>();
        Map<String, Object> labels = new LinkedHashMap<String, Object>();
        for (String[] cluster : CLUSTERS) {
            Map<String, Object> options = cluster(base, search.refines, cluster[0]);
            if (!options.isEmpty()) {
                clusters.put(cluster[0], options);
                labels.put(cluster[0], cluster[1]);
            }
        }
        return Json.ok(r, Json.obj(
                "pg_searchresults_id", search.id,
                "pg_hitsperpage", String.valueOf(HITS_PER_PAGE),
                "pg_count", String.valueOf(result.size()),
                "pg_show_from", String.valueOf(from),
                "pg_getresults", String.valueOf(result.size()),
                "pg_scriptpath", "/search/" + search.kind,
                "profileData", page,
                "refine_cluster", clusters,
                "refine_cluster_label", labels));
    }

    /** The unrefined list of one kind, for the search's owner. */
    static List<Member> base(Store store, Member me, String kind, Request q) {
        List<Member> list = new ArrayList<Member>();
        if ("recently-joined".equals(kind)) {
            list.addAll(store.candidates(me));
            Collections.sort(list, new Comparator<Member>() {
                public int compare(Member a, Member b) {
                    return String.valueOf(b.created).compareTo(String.valueOf(a.created));
                }
            });
            return list;
        }
        Member broader = null;
        if ("broader".equals(kind)) {
            broader = new Member();
            broader.partner.agefrom = Math.max(18, me.partner.agefrom - 3);
            broader.partner.ageto = me.partner.ageto == 0 ? 0 : me.partner.ageto + 3;
            broader.partner.heightfrom = me.partner.heightfrom == null ? null : String.valueOf(Integer.parseInt(me.partner.heightfrom) - 3);
            broader.partner.heightto = me.partner.heightto == null ? null : String.valueOf(Integer.parseInt(me.partner.heightto) + 3);
            broader.partner.religion = me.partner.religion;
        }
        for (Member o : store.candidates(me)) {
            boolean keep;
            if ("partner".equals(kind)) {
                keep = store.fitsPartnerPrefs(me, o);
            } else if ("broader".equals(kind)) {
                keep = store.fitsPartnerPrefs(broader, o);
            } else if ("ematchmaker".equals(kind)) {
                keep = store.fitsPartnerPrefs(me, o) && store.fitsPartnerPrefs(o, me);
            } else if ("personal".equals(kind)) {
                keep = store.fitsPartnerPrefs(o, me);
            } else {
                keep = fitsSearch(store, me, o, q);
            }
            if (keep) list.add(o);
        }
        return list;
    }

    /** The basic search criteria of search/result (SearchResultData and ProfileMatchesFragment). */
    static boolean fitsSearch(Store store, Member me, Member o, Request q) {
        String gender = q.param("gender");
        if (gender != null && !gender.isEmpty() && !gender.equalsIgnoreCase(o.genderWord())) return false;
        int ageFrom = number(q.param("agefrom"));
        int ageTo = number(q.param("ageto"));
        if (ageFrom > 0 && o.age < ageFrom) return false;
        if (ageTo > 0 && o.age > ageTo) return false;
        int heightFrom = number(q.param("heightfrom"));
        int heightTo = number(q.param("heightto"));
        if (heightFrom > 0 && number(o.height) < heightFrom) return false;
        if (heightTo > 0 && number(o.height) > heightTo) return false;
        if ("visible".equalsIgnoreCase(q.param("photograph")) && !o.photo) return false;
        if ("N".equalsIgnoreCase(q.param("viewedprofile")) && store.linked(store.visits, me, o)) return false;
        return oneOf(values(q, "maritalstatusarray"), o.maritalstatus, "MaritalStatus")
                && oneOf(values(q, "mothertonguearray"), o.mothertongue, "MotherTonuge")
                && oneOf(values(q, "communityarray"), o.religion, "Religion")
                && oneOf(values(q, "castearray"), o.caste, "rel_caste")
                && oneOf(values(q, "countryofresidencearray"), o.country, "Countries")
                && oneOf(values(q, "stateofresidencearray"), o.state, null)
                && oneOf(values(q, "cityofresidencearray"), o.city, null);
    }

    /** No chosen values: any. Otherwise the code, or its name in the lookup table, must be chosen. */
    static boolean oneOf(List<String> chosen, String code, String table) {
        if (chosen.isEmpty()) return true;
        String name = table == null ? code : name(table, code);
        for (String c : chosen) {
            if (c.equalsIgnoreCase(code) || c.equalsIgnoreCase(name)) return true;
        }
        return false;
    }

    /** The members passing every refine, except the one of cluster "skip". */
    static List<Member> refine(List<Member> base, Map<String, List<String>> refines, String skip) {
        List<Member> list = new ArrayList<Member>();
        for (Member o : base) {
            boolean keep = true;
            for (Map.Entry<String, List<String>> e : refines.entrySet()) {
                if (e.getKey().equals(skip)) continue;
                String value = clusterValue(o, e.getKey());
                boolean found = false;
                for (String c : e.getValue()) {
                    if (c.equalsIgnoreCase(value)) found = true;
                }
                if (!found) keep = false;
            }
            if (keep) list.add(o);
        }
        return list;
    }

    static String clusterValue(Member o, String cluster) {
        if ("countryofresidence".equals(cluster)) return o.country;
        if ("stateofresidence".equals(cluster)) return o.state;
        if ("nearest_city".equals(cluster)) return o.city;
        if ("religion".equals(cluster)) return o.religion;
        if ("castes".equals(cluster)) return o.caste;
        if ("mother_tongue".equals(cluster)) return o.mothertongue;
        if ("marital_status".equals(cluster)) return o.maritalstatus;
        if ("education".equals(cluster)) return o.education;
        if ("occupation_area".equals(cluster)) return o.occupation;
        if ("annualincome".equals(cluster)) return o.annualincome;
        if ("diet".equals(cluster)) return o.diet;
        if ("smoke".equals(cluster)) return o.smoke;
        if ("drink".equals(cluster)) return o.drink;
        return null;
    }

    static String clusterName(String cluster, String value) {
        if ("countryofresidence".equals(cluster)) return name("Countries", value);
        if ("religion".equals(cluster)) return name("Religion", value);
        if ("castes".equals(cluster)) return casteName(value);
        if ("mother_tongue".equals(cluster)) return name("MotherTonuge", value);
        if ("marital_status".equals(cluster)) return name("MaritalStatus", value);
        return value;
    }

    /**
     * {value: {display_value, value, count, selected}} counted over the list refined by the other
     * clusters; annual income is grouped by currency ({currency: {raw_title, value: {...}}}).
     */
    static Map<String, Object> cluster(List<Member> base, Map<String, List<String>> refines, String cluster) {
        List<String> chosen = refines.get(cluster);
        Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
        for (Member o : refine(base, refines, cluster)) {
            String value = clusterValue(o, cluster);
            if (value == null || value.isEmpty() || "-".equals(value)) continue;
            counts.put(value, counts.containsKey(value) ? counts.get(value) + 1 : 1);
        }
        if (chosen != null) {
            for (String c : chosen) {
                if (!counts.containsKey(c)) counts.put(c, 0);
            }
        }
        Map<String, Object> options = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            Map<String, Object> option = Json.obj(
                    "display_value", clusterName(cluster, e.getKey()),
                    "value", e.getKey(),
                    "count", String.valueOf(e.getValue()),
                    "selected", chosen != null && chosen.contains(e.getKey()) ? "Y" : "N");
            if ("annualincome".equals(cluster)) {
                String currency = e.getKey().split(" ")[0];
                @SuppressWarnings("unchecked")
                Map<String, Object> group = (Map<String, Object>) options.get(currency);
                if (group == null) {
                    group = Json.obj("raw_title", currency);
                    options.put(currency, group);
                }
                group.put(e.getKey(), option);
            } else {
                options.put(e.getKey(), option);
            }
        }
        return options;
    }

    // ---- surprise me, search form, profile detail, match mail

    static String shake(Request r) {
        Store store = Backend.store();
        Member me = r.member();
        if (me == null) {
            return Json.loggedOut(r);
        }
        List<Member> fresh = new ArrayList<Member>();
        for (Member o : store.candidates(me)) {
            if (store.interestBetween(me, o) == null) fresh.add(o);
        }
        if (fresh.isEmpty()) fresh = store.candidates(me);
        if (fresh.isEmpty()) {
            return Json.error(r, Codes.ERROR, "no_results", "Sorry, no profile to surprise you with today.");
        }
        Member o = fresh.get(Math.abs(number(r.param("random_no"))) % fresh.size());
        store.visit(me, o);
        return Json.ok(r, detailData(store, me, o, "surprise_me"));
    }

    static String searchForm(Request r) {
        Member me = r.member();
        if (me == null) {
            return Json.loggedOut(r);
        }
        Member.Partner p = me.partner;
        return Json.ok(r, Json.obj(
                "abc", r.param("abc"),
                "memberlogin", me.memberlogin,
                "gender", me.isMale() ? "Female" : "Male",
                "agefrom", String.valueOf(p.agefrom > 0 ? p.agefrom : 18),
                "ageto", String.valueOf(p.ageto > 0 ? p.ageto : 70),
                "heightfrom", p.heightfrom != null ? p.heightfrom : "53",
                "heightto", p.heightto != null ? p.heightto : "84",
                "maritalstatus", selection(p.maritalstatus),
                "religion", selection(p.religion),
                "caste", "0",
                "mothertongue", "0",
                "countryofresidence", selection(p.country),
                "stateofresidence", "0",
                "nearestcity", "0",
                "savedSearchesCount", "0",
                "search_id", "",
                "pg_searchresults_id", ""));
    }

    /** Comma-separated codes, "0" for Doesn't Matter. */
    static String selection(List<String> codes) {
        if (codes == null || codes.isEmpty()) return "0";
        StringBuilder sb = new StringBuilder();
        for (String c : codes) {
            if (sb.length() > 0) sb.append(',');
            sb.append(c);
        }
        return sb.toString();
    }

    static String profileDetail(Request r) {
        Store store = Backend.store();
        Member me = r.member();
        if (me == null) {
            return Json.loggedOut(r);
        }
        String id = r.param("profileid") != null ? r.param("profileid") : r.param("txtprofileid");
        if (id == null || id.trim().isEmpty()) {
            return profileError(r, "missing_parameter");
        }
        Member o = member(store, id);
        if (o == null) {
            return profileError(r, "invalid_data");
        }
        if (o != me && o.isActive()) {
            store.visit(me, o);
        }
        return Json.ok(r, detailData(store, me, o, "profile"));
    }

    /** What SearchByIdFragment and ProfileViewController read: status_val and profileid under data.error. */
    static String profileError(Request r, String profileid) {
        return Json.str(Json.obj("status", Codes.ERROR, "expdt", Backend.store().expdt(r.param("abc")),
                "data", Json.obj("error", Json.obj("status_val", "no_results", "profileid", profileid,
                        "message", "Please enter a valid Profile ID."))));
    }

    static String matchMail(Request r) {
        Store store = Backend.store();
        Member me = r.member();
        if (me == null) {
            return Json.str(Json.obj("status", Codes.LOGOUT_STATUS_CODE, "expdt", "", "data", new ArrayList<Object>()));
        }
        List<Map<String, Object>> profiles = new ArrayList<Map<String, Object>>();
        String set = r.param("set_profiles");
        for (String id : (set == null ? "" : set).split("\\|")) {
            Member o = id.trim().isEmpty() ? null : member(store, id.trim());
            if (o != null && o != me && o.isActive()) {
                profiles.add(mini(store, me, o, "match_mail"));
            }
        }
        return Json.ok(r, profiles);
    }

    // ---- shared: what one member sees of another

    /** By memberlogin (the app's "profileid" parameter) or by the public profile ID. */
    static Member member(Store store, String id) {
        Member m = store.memberByLogin(id.trim());
        return m != null ? m : store.memberByProfileId(id);
    }

    static Store.Link link(List<Store.Link> list, Member from, Member to) {
        for (Store.Link l : list) {
            if (l.from.equals(from.memberlogin) && l.to.equals(to.memberlogin)) return l;
        }
        return null;
    }

    /** The contact state of o as me sees it ("member_*": me did it, "profile_*": o did it). */
    static String contactsStatus(Store store, Member me, Member o) {
        if (me.gender.equals(o.gender)) return "same_gender";
        if (store.linked(store.blocks, me, o)) return "member_blocked";
        if (store.linked(store.blocks, o, me)) return "profile_blocked";
        Store.Interest i = store.interestBetween(me, o);
        if (i == null) return "not_contacted";
        boolean mine = i.from.equals(me.memberlogin);
        if ("pending".equals(i.status)) {
            if (!mine) return "profile_contacted";
            if (ActionsEndpoints.reminderDate(i) != null) return "member_reminder_sent";
            return hoursSince(i.date) < 24 ? "member_contacted_today" : "member_contacted";
        }
        if ("accepted".equals(i.status)) return mine ? "profile_accepted" : "member_accepted";
        if ("declined".equals(i.status)) return mine ? "profile_declined" : "member_declined";
        return mine ? "member_cancelled" : "profile_cancelled";
    }

    /** A reminder: 24 hours after the interest and after the last reminder. */
    static boolean canSendReminder(Store store, Member me, Member o) {
        Store.Interest i = store.interestBetween(me, o);
        if (i == null || !i.from.equals(me.memberlogin) || !"pending".equals(i.status)) return false;
        String last = ActionsEndpoints.reminderDate(i);
        return hoursSince(i.date) >= 24 && (last == null || hoursSince(last) >= 24);
    }

    /** A pending interest can be cancelled 7 days after it was sent. */
    static boolean canCancel(Store store, Member me, Member o) {
        Store.Interest i = store.interestBetween(me, o);
        if (i == null || !i.from.equals(me.memberlogin)) return false;
        return "accepted".equals(i.status) || ("pending".equals(i.status) && hoursSince(i.date) >= 7 * 24);
    }

    /** When the state shown by contactsStatus began, in epoch seconds ("" without one). */
    static String actionTime(Store store, Member me, Member o) {
        Store.Link block = link(store.blocks, me, o);
        if (block == null) block = link(store.blocks, o, me);
        if (block != null) return String.valueOf(millis(block.date) / 1000);
        Store.Interest i = store.interestBetween(me, o);
        if (i == null) return "";
        return String.valueOf(millis(i.responsedate != null ? i.responsedate : i.date) / 1000);
    }

    /** Whether me may see o's photos under o's photo setting (AccountEndpoints.photoOption). */
    static String photographStatus(Store store, Member me, Member o) {
        if (!o.photo) {
            return pendingRequest(store, me, o, "photo") ? "photo_request_sent" : "photo_request";
        }
        String option = AccountEndpoints.photoOption(o);
        if ("Password".equals(option) && !ActionsEndpoints.passwordShared(o, me)) {
            return pendingRequest(store, me, o, "photo_password") ? "password_request_sent" : "password";
        }
        if ("When I Contact".equals(option) && !contacted(store, me, o)) {
            return "when_i_contact";
        }
        return "show_photo";
    }

    /** o has sent me an interest (not cancelled) or one of them accepted the other's. */
    static boolean contacted(Store store, Member me, Member o) {
        Store.Interest i = store.interestBetween(me, o);
        return i != null && ((i.from.equals(o.memberlogin) && !"cancelled".equals(i.status)) || "accepted".equals(i.status));
    }

    /** What me may see of o's saved horoscope under its privacy: "show_generated", "when_i_contact" or "none". */
    static String horoscopeStatus(Store store, Member me, Member o) {
        String privacy = AccountEndpoints.horoscopePrivacy(o);
        if (AccountEndpoints.horoscope(o) == null || "Hidden".equals(privacy)) return "none";
        return "Show All".equals(privacy) || contacted(store, me, o) ? "show_generated" : "when_i_contact";
    }

    /** The birth details of o's saved horoscope, unless the status hides it. */
    static String birthDetails(String status, Member o) {
        Map<String, String> d = AccountEndpoints.horoscope(o);
        return "none".equals(status) ? "" : "Born at " + d.get("timeofbirth_display") + " in "
                + d.get("cityofbirth_display") + ", " + d.get("countryofbirth");
    }

    /** astro_linkdetails: o's chart page in each style when shown, else the message of when_i_contact. */
    static Map<String, Object> astroLinks(String status, Member o) {
        String message = "when_i_contact".equals(status) ? o.display_name + "'s horoscope is visible only to members "
                + (o.isMale() ? "he" : "she") + " contacts or accepts." : "";
        return Json.obj("message", message, "north_indian", chart(status, o, "North+Indian"),
                "south_indian", chart(status, o, "South+Indian"), "east_indian", chart(status, o, "East+Indian"),
                "kerala", chart(status, o, "Kerala"), "uploaded_horoscope", "");
    }

    private static String chart(String status, Member o, String style) {
        return "show_generated".equals(status) ? AccountEndpoints.horoscopeViewUrl(o) + "&style=" + style : "";
    }

    /** The picture of o that me is shown: the photo, its blurred copy while o's setting hides it from me, or null. */
    static String shownPhoto(Store store, Member me, Member o) {
        String status = photographStatus(store, me, o);
        if ("show_photo".equals(status)) return store.photoUrl(o);
        return status.startsWith("password") || "when_i_contact".equals(status) ? AccountEndpoints.lockedUrl(o) : null;
    }

    /** The photo URLs me may load: o's screened photos, the profile photo first. */
    static List<String> album(Store store, Member me, Member o) {
        List<String> urls = new ArrayList<String>();
        if (!"show_photo".equals(photographStatus(store, me, o))) return urls;
        urls.add(store.photoUrl(o));
        List<ExtraState.Photo> photos = AccountEndpoints.photos(o);
        for (int k = 1; k < photos.size(); k++) {
            if ("Y".equals(photos.get(k).screened)) urls.add(AccountEndpoints.photoUrl(o, photos.get(k)));
        }
        return urls;
    }

    static boolean pendingRequest(Store store, Member from, Member to, String type) {
        for (Store.MemberRequest q : store.requests) {
            if (q.from.equals(from.memberlogin) && q.to.equals(to.memberlogin) && type.equals(q.type)
                    && "pending".equals(q.status)) return true;
        }
        return false;
    }

    static boolean emailed(Store store, Member a, Member b) {
        for (Store.Message m : store.messages) {
            if ((m.from.equals(a.memberlogin) && m.to.equals(b.memberlogin))
                    || (m.from.equals(b.memberlogin) && m.to.equals(a.memberlogin))) return true;
        }
        return false;
    }

    /** One mini profile (MiniProfileData) of o for me; se names the list it came from. */
    static Map<String, Object> mini(Store store, Member me, Member o, String se) {
        String photo = shownPhoto(store, me, o);
        return Json.obj(
                "memberlogin", o.memberlogin,
                "username", o.profileid,
                "display_name", o.display_name,
                "gender", o.genderWord(),
                "age", String.valueOf(o.age),
                "height", heightText(o.height),
                "religion", name("Religion", o.religion),
                "caste", casteName(o.caste),
                "subcaste", "",
                "mothertongue", name("MotherTonuge", o.mothertongue),
                "maritalstatus", name("MaritalStatus", o.maritalstatus),
                "education", o.education,
                "occupation", o.occupation,
                "occupation_area", o.occupation,
                "currentresidence", residence(o),
                "aboutyourself", o.aboutyourself,
                "postedby", o.postedby,
                "membership", o.premium ? "plus" : "free",
                "profile_premium", o.premium,
                "profilehidden", o.isActive() ? "N" : "Y",
                "photograph_status", photographStatus(store, me, o),
                "photograph_small_img_path", photo,
                "photograph_medium_img_path", photo,
                "photograph_semi_large_img_path", photo,
                "horoscope_status", horoscopeStatus(store, me, o),
                "contact_details_status", "show_contact",
                "contacts_status", contactsStatus(store, me, o),
                "contacts_recorddate", actionTime(store, me, o),
                "unified_actiondate_ts", actionTime(store, me, o),
                "lastonlinestatus", lastOnline(o),
                "can_send_reminder", canSendReminder(store, me, o) ? "Y" : "N",
                "can_cancel", canCancel(store, me, o) ? "Y" : "N",
                "no_action", store.linked(store.ignores, me, o) ? "N" : "Y",
                "maybe_action", store.linked(store.shortlists, me, o) ? "N" : "Y",
                "viewed", store.linked(store.visits, me, o) ? "Y" : "N",
                "email_message", emailed(store, me, o) ? "Y" : "N",
                "can_chat", "N",
                "call_sms", "Call/SMS",
                "draft_message", ActionsEndpoints.draftMessage(store, me, o),
                "se", se);
    }

    /** The data of ProfileDetailModel: o's profile and partner preferences as me sees them. */
    static Map<String, Object> detailData(Store store, Member me, Member o, String se) {
        List<String> album = album(store, me, o);
        String photo = shownPhoto(store, me, o);
        String status = contactsStatus(store, me, o);
        Store.Interest i = store.interestBetween(me, o);
        String sentMessage = "profile_contacted".equals(status) && i.message != null ? i.message : null;
        String horoscope = horoscopeStatus(store, me, o);
        Map<String, Object> profile = Json.obj(
                "memberlogin", o.memberlogin,
                "username", o.profileid,
                "display_name", o.display_name,
                "gender", o.genderWord(),
                "age", String.valueOf(o.age),
                "height", heightText(o.height),
                "religion", name("Religion", o.religion),
                "caste", casteName(o.caste),
                "gotra", "",
                "mothertongue", name("MotherTonuge", o.mothertongue),
                "maritalstatus", name("MaritalStatus", o.maritalstatus),
                "children", "",
                "countryofresidence", name("Countries", o.country),
                "currentresidence", residence(o),
                "residencystatus", "",
                "grew_up_in", "",
                "education", o.education,
                "occupation", o.occupation,
                "occupationarea", o.occupation,
                "annualincome", o.annualincome,
                "diet", o.diet,
                "smoke", o.smoke,
                "drink", o.drink,
                "complexion_bodytype", "",
                "hobbies_interests", "",
                "family_details", "",
                "aboutyourself", o.aboutyourself,
                "profile_sent_message", sentMessage,
                "postedby", o.postedby,
                "astro_birthdetails", birthDetails(horoscope, o),
                "astromoonsign", o.astromoonsign,
                "astrobirthstarnakshatra", o.astrobirthstarnakshatra,
                "rashi_as_astrosunsign", "",
                "manglik", o.manglik,
                "horoscope_status", horoscope,
                "astro_linkdetails", astroLinks(horoscope, o),
                "photograph_status", photographStatus(store, me, o),
                "photograph_img_path", photo == null ? "" : photo,
                "photograph_large_img_path", photo == null ? "" : photo,
                "photograph_small_img_path", photo == null ? "" : photo,
                "photograph_album", album,
                "profilehidden", o.isActive() ? "N" : "Y",
                "contacts_status", status,
                "contacts_recordate_ts", actionTime(store, me, o),
                "contact_details_status", "show_contact",
                "lastonlinestatus", lastOnline(o),
                "can_chat", "N",
                "call_sms", "Call/SMS",
                "se", se);
        Map<String, Object> data = Json.obj(
                "profile", profile,
                "can_cancel", canCancel(store, me, o) ? "Y" : "N",
                "can_send_reminder", canSendReminder(store, me, o) ? "Y" : "N",
                "maybe_action", store.linked(store.shortlists, me, o) ? "N" : "Y",
                "no_action", store.linked(store.ignores, me, o) ? "N" : "Y",
                "email_message", emailed(store, me, o) ? "Y" : "N",
                "draft_message", ActionsEndpoints.draftMessage(store, me, o),
                "pending_request_received", Json.obj(
                        "photo", pendingRequest(store, o, me, "photo") ? "Y" : "N",
                        "photo_password", pendingRequest(store, o, me, "photo_password") ? "Y" : "N",
                        "contact_details", pendingRequest(store, o, me, "contact_details") ? "Y" : "N"));
        partnerProfile(store, me, o, data);
        return data;
    }

    /** o's partner preferences, each marked "Match" when me meets it. */
    static void partnerProfile(Store store, Member me, Member o, Map<String, Object> data) {
        Member.Partner p = o.partner;
        Map<String, Object> values = new LinkedHashMap<String, Object>();
        Map<String, Object> labels = new LinkedHashMap<String, Object>();
        Map<String, Object> match = new LinkedHashMap<String, Object>();
        List<String> order = new ArrayList<String>();

        order.add("age");
        labels.put("age", "Age");
        values.put("age", p.agefrom > 0 || p.ageto > 0 ? p.agefrom + " to " + p.ageto + " yrs" : "Doesn't Matter");
        match.put("age", matchClass((p.agefrom == 0 || me.age >= p.agefrom) && (p.ageto == 0 || me.age <= p.ageto)));

        order.add("height");
        labels.put("height", "Height");
        values.put("height", p.heightfrom != null && p.heightto != null
                ? heightText(p.heightfrom) + " to " + heightText(p.heightto) : "Doesn't Matter");
        match.put("height", matchClass((p.heightfrom == null || number(me.height) >= number(p.heightfrom))
                && (p.heightto == null || number(me.height) <= number(p.heightto))));

        order.add("religion");
        labels.put("religion", "Religion");
        values.put("religion", names("Religion", p.religion));
        match.put("religion", matchClass(p.religion.isEmpty() || p.religion.contains(me.religion)));

        order.add("maritalstatus");
        labels.put("maritalstatus", "Marital Status");
        values.put("maritalstatus", names("MaritalStatus", p.maritalstatus));
        match.put("maritalstatus", matchClass(p.maritalstatus.isEmpty() || p.maritalstatus.contains(me.maritalstatus)));

        order.add("countryofresidence");
        labels.put("countryofresidence", "Country of Residence");
        values.put("countryofresidence", names("Countries", p.country));
        match.put("countryofresidence", matchClass(p.country.isEmpty() || p.country.contains(me.country)));

        data.put("partner_profile", values);
        data.put("partner_profile_label", labels);
        data.put("partner_profile_order", order);
        data.put("match_score_preferences", match);
        data.put("match_score_preferences_order", order);
    }

    static Map<String, Object> matchClass(boolean matches) {
        return Json.obj("reverseMatchClass", matches ? "Match" : "NoMatch");
    }

    // ---- formatting and lookups

    static String heightText(String inches) {
        int h = number(inches);
        return h == 0 ? "" : (h / 12) + "ft " + (h % 12) + "in";
    }

    static String residence(Member o) {
        StringBuilder sb = new StringBuilder();
        if (o.city != null && !o.city.isEmpty()) sb.append(o.city).append(", ");
        if (o.state != null && !o.state.isEmpty() && !"-".equals(o.state)) sb.append(o.state).append(", ");
        sb.append(name("Countries", o.country));
        return sb.toString();
    }

    static String lastOnline(Member o) {
        return o.lastlogin == null ? "" : "Last online on " + o.lastlogin.substring(0, 10);
    }

    static String names(String table, List<String> codes) {
        if (codes == null || codes.isEmpty()) return "Doesn't Matter";
        StringBuilder sb = new StringBuilder();
        for (String c : codes) {
            if (sb.length() > 0) sb.append(", ");
            sb.append(name(table, c));
        }
        return sb.toString();
    }

    static String casteName(String code) {
        return name("rel_caste", code);
    }

    /** The name of a code in the app's lookup database (src/main/assets/lookup.sql), or the code. */
    static String name(String table, String code) {
        if (code == null) return null;
        if (lookup == null) lookup = readLookup();
        Map<String, String> names = lookup.get(table);
        String name = names == null ? null : names.get(code);
        return name == null ? code : name;
    }

    private static Map<String, Map<String, String>> readLookup() {
        Map<String, Map<String, String>> tables = new LinkedHashMap<String, Map<String, String>>();
        Pattern insert = Pattern.compile("INSERT INTO (\\w+) \\(([^)]*)\\) VALUES \\((.*)\\);");
        Pattern text = Pattern.compile("'((?:[^']|'')*)'");
        try {
            for (String line : Files.readAllLines(new File(LOOKUP_SQL).toPath(), StandardCharsets.UTF_8)) {
                Matcher m = insert.matcher(line.trim());
                if (!m.matches()) continue;
                List<String> columns = new ArrayList<String>();
                for (String c : m.group(2).split(",")) columns.add(c.trim());
                List<String> row = new ArrayList<String>();
                Matcher t = text.matcher(m.group(3));
                while (t.find()) row.add(t.group(1).replace("''", "'"));
                int code = columns.indexOf("code");
                int name = columns.indexOf("rel_caste".equals(m.group(1)) ? "caste" : "name");
                if (code < 0 || name < 0 || row.size() != columns.size()) continue;
                Map<String, String> names = tables.get(m.group(1));
                if (names == null) {
                    names = new LinkedHashMap<String, String>();
                    tables.put(m.group(1), names);
                }
                names.put(row.get(code), row.get(name));
            }
        } catch (java.io.IOException e) {
            Backend.log("no lookup names: " + e);
        }
        return tables;
    }

    // ---- request values and dates

    /**
     * Every value of name and name[] in the query string (the app repeats "x[]=" pairs and joins
     * refine options with "|"), without the "Doesn't Matter" / "All" values.
     */
    static List<String> values(Request r, String name) {
        List<String> found = new ArrayList<String>();
        String query = r.query;
        if (query == null) return found;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = Request.decode(eq < 0 ? pair : pair.substring(0, eq));
            if (!key.equals(name) && !key.equals(name + "[]")) continue;
            String value = eq < 0 ? "" : Request.decode(pair.substring(eq + 1));
            for (String v : value.split("\\|")) {
                v = v.trim();
                if (!v.isEmpty() && !"0".equals(v) && !"All".equalsIgnoreCase(v) && !found.contains(v)) found.add(v);
            }
        }
        return found;
    }

    static int number(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long millis(String date) {
        try {
            return date == null ? 0 : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    static long hoursSince(String date) {
        return (System.currentTimeMillis() - millis(date)) / 3600000L;
    }

    static boolean isToday(String date) {
        return date != null && date.startsWith(Store.now().substring(0, 10));
    }
}
