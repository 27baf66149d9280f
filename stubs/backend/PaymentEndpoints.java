// Stand-in for the app's backend (not available): the membership shop.
// MembershipPriceApi, ComparePlanApi, AddToCartApi, CartDetailsApi, BanksApi, CitiesApi,
// CentreCitiesApi, CentreApi, UaeCitiesApi, UaeCentreApi and CancelResponseOrderApi (dev host).
// Plans, prices and lookups come from the fixed catalogue.json; carts are computed from it and
// kept in ExtraState. Paying is BillingEndpoints' processorder, which never makes anyone paid.
package backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class PaymentEndpoints {
    static final String CATALOGUE = "stubs/backend/catalogue.json";
    static final String SECURED = "secured.wedsite.example";
    static final String DEV = "dev.www.wedsite.example";

    private static Catalogue catalogue;

    static class Catalogue {
        Map<String, String> currencies;
        List<Plan> plans;
        Map<String, Integer> discount_codes;
        Map<String, Map<String, List<String>>> gateways;
        Map<String, String> gateway_ids;
        List<Map<String, String>> features_data;
        List<Map<String, Object>> compare_features;
        Map<String, String> banks;
        Map<String, String> topbanks;
        Map<String, String> doorstep_cities;
        Map<String, String> freq_cities;
        Map<String, String> centre_cities;
        Map<String, List<Map<String, Object>>> centres;
        Map<String, String> uae_cities;
        Map<String, List<Map<String, Object>>> uae_centres;
    }

    static class Plan {
        String product_code;
        String name;
        String duration;
        boolean topseller;
        boolean premiumplus;
        Map<String, Integer> prices;
    }

    static void register() {
        route(Backend.WEDSITE, Backend.API + "/payment/membership-plans", "plans");
        route(Backend.WEDSITE, Backend.API + "/payment/compare-plans", "compare");
        route(Backend.WEDSITE, Backend.API + "/payment/add-to-cart", "addToCart");
        route(SECURED, "/native/getcartdetails", "cart");
        route(SECURED, "/native/getbanks", "banks");
        route(SECURED, "/native/getdoorstepcities", "doorstepCities");
        route(SECURED, "/native/getcentercities", "centreCities");
        route(SECURED, "/native/getshaadicenters", "centres");
        route(SECURED, "/native/getuaecities", "uaeCities");
        route(SECURED, "/native/getuaecenters", "uaeCentres");
        route(DEV, Backend.API + "/payment/cancel-response-order", "cancelOrder");
        for (Map<String, String> feature : catalogue().features_data) {
            routeArtwork(feature.get("bgimage"));
            routeArtwork(feature.get("fgimage"));
        }
    }

    private static void route(String host, String path, final String name) {
        Backend.route(host, path, new Handler() {
            public String handle(Request r) {
                Member m = r.member();
                if (m == null) {
                    return Json.loggedOut(r);
                }
                return dispatch(name, r, m);
            }
        });
    }

    private static void routeArtwork(final String name) {
        Backend.route(AccountEndpoints.IMG_HOST, "/payment/" + name, new Handler() {
            public String handle(Request r) {
                return Images.placeholder(r, name);
            }
        });
    }

    private static String dispatch(String name, Request r, Member m) {
        Catalogue c = catalogue();
        if ("plans".equals(name)) return plans(r, m);
        if ("compare".equals(name)) return compare(r, m);
        if ("addToCart".equals(name)) return addToCart(r, m);
        if ("cart".equals(name)) return cart(r, m);
        if ("banks".equals(name)) return Json.ok(r, Json.obj("banks", c.banks, "topbanks", c.topbanks));
        if ("doorstepCities".equals(name)) {
            return Json.ok(r, Json.obj("doorstepCities", c.doorstep_cities, "freqCities", c.freq_cities));
        }
        if ("centreCities".equals(name)) return Json.ok(r, Json.obj("centerCities", c.centre_cities));
        if ("uaeCities".equals(name)) return Json.ok(r, Json.obj("centerCities", c.uae_cities));
        if ("centres".equals(name)) return Json.ok(r, Json.obj("centres", centres(c.centres, r.param("city"))));
        if ("uaeCentres".equals(name)) return Json.ok(r, Json.obj("centres", centres(c.uae_centres, r.param("city"))));
        return cancelOrder(r, m);
    }

    static synchronized Catalogue catalogue() {
        if (catalogue == null) {
            try {
                Reader in = new InputStreamReader(new FileInputStream(new File(CATALOGUE)), StandardCharsets.UTF_8);
                try {
                    catalogue = Json.GSON.fromJson(in, Catalogue.class);
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + new File(CATALOGUE).getAbsolutePath(), e);
            }
        }
        return catalogue;
    }

    /** "Rs." for members in India, "AED" in the UAE, "US$" elsewhere. */
    static String currency(Member m) {
        Map<String, String> currencies = catalogue().currencies;
        return currencies.containsKey(m.country) ? currencies.get(m.country) : currencies.get("*");
    }

    static Plan plan(String productCode) {
        for (Plan p : catalogue().plans) {
            if (p.product_code.equals(productCode)) return p;
        }
        return null;
    }

    static String plans(Request r, Member m) {
        String currency = currency(m);
        List<Object> memberships = new ArrayList<Object>();
        for (Plan p : catalogue().plans) {
            int price = p.prices.get(currency);
            memberships.add(Json.obj("product_code", p.product_code, "name", p.name, "duration", p.duration,
                    "price", String.valueOf(price),
                    "pricepermoth", String.valueOf(Math.round((float) price / Integer.parseInt(p.duration))),
                    "saleprice", String.valueOf(price), "topseller", p.topseller, "premiumplus", p.premiumplus));
        }
        Member viewed = r.param("profileid") == null ? null : Backend.store().memberByProfileId(r.param("profileid"));
        String profileImage = viewed == null ? null : Backend.store().photoUrl(viewed);
        List<Object> features = new ArrayList<Object>();
        for (Map<String, String> f : catalogue().features_data) {
            features.add(Json.obj("heading", f.get("heading"), "subheading", f.get("subheading"),
                    "bgimage", artworkUrl(f.get("bgimage")), "fgimage", artworkUrl(f.get("fgimage")),
                    "profileimage", profileImage));
        }
        return Json.ok(r, Json.obj("currency", currency, "upgrade_heading", "Upgrade to Premium",
                "memberships", memberships, "features_data", features, "features_animation", "automatic",
                "selected_feature", 1, "bannerCode", "", "isOffer", false, "profile_image", profileImage));
    }

    static String artworkUrl(String name) {
        return "http://" + AccountEndpoints.IMG_HOST + "/payment/" + name;
    }

    /** The month rows are the catalogue's prices for each duration; the features are fixed. */
    static String compare(Request r, Member m) {
        String currency = currency(m);
        TreeSet<Integer> durations = new TreeSet<Integer>();
        for (Plan p : catalogue().plans) {
            durations.add(Integer.parseInt(p.duration));
        }
        List<Object> months = new ArrayList<Object>();
        for (Integer d : durations) {
            String plus = "-";
            String premium = "-";
            for (Plan p : catalogue().plans) {
                if (Integer.parseInt(p.duration) != d) continue;
                String price = currency + " " + p.prices.get(currency);
                if (p.premiumplus) plus = price;
                else premium = price;
            }
            months.add(Json.obj("month", d + " months", "plus", plus, "premium", premium));
        }
        return Json.ok(r, Json.obj("months", months, "features", catalogue().compare_features));
    }

    static String addToCart(Request r, Member m) {
        String code = RegistrationEndpoints.trim(r.param("product_code"));
        String discount = RegistrationEndpoints.trim(r.param("discount_code")).toUpperCase();
        Plan plan = plan(code);
        if (plan == null) {
            return Json.ok(r, Json.obj("status", "failure", "message", "Please select a membership plan."));
        }
        Integer percent = discount.isEmpty() ? Integer.valueOf(0) : catalogue().discount_codes.get(discount);
        if (percent == null) {
            return Json.ok(r, Json.obj("status", "failure",
                    "message", "The discount code " + discount + " is not valid."));
        }
        ExtraState.Cart cart = new ExtraState.Cart();
        cart.cartid = Backend.store().nextId("C");
        cart.memberlogin = m.memberlogin;
        cart.productCode = plan.product_code;
        cart.discountCode = discount;
        cart.discountPercent = percent;
        cart.currency = currency(m);
        cart.created = Store.now();
        ExtraState.current().carts.put(cart.cartid, cart);
        return Json.ok(r, Json.obj("status", "success", "cartid", cart.cartid, "message", ""));
    }

    static String cart(Request r, Member m) {
        ExtraState.Cart cart = ExtraState.current().carts.get(r.param("cartid"));
        if (cart == null || !cart.memberlogin.equals(m.memberlogin)) {
            return Json.error(r, Codes.ERROR, "invalid_cart", "This cart could not be found.");
        }
        String errcode = RegistrationEndpoints.trim(r.param("errcode"));
        if (!errcode.isEmpty()) {
            cart.lastError = errcode;
        }
        Plan plan = plan(cart.productCode);
        int subtotal = plan.prices.get(cart.currency);
        int discount = Math.round(subtotal * cart.discountPercent / 100f);
        String payable = String.valueOf(subtotal - discount);
        List<String> details = new ArrayList<String>();
        if (discount > 0) {
            details.add(cart.discountPercent + "% off with discount code " + cart.discountCode);
        }
        Map<String, List<String>> gateways = catalogue().gateways.get(cart.currency);
        Map<String, String> ids = new LinkedHashMap<String, String>();
        Map<String, String> payableText = new LinkedHashMap<String, String>();
        for (List<String> labels : gateways.values()) {
            for (String label : labels) {
                ids.put(label, catalogue().gateway_ids.get(label));
                payableText.put(label, cart.currency + " " + payable);
            }
        }
        return Json.ok(r, Json.obj("cartid", cart.cartid, "currency", cart.currency,
                "product_description", Json.obj(plan.name + " - " + plan.duration + " months", String.valueOf(subtotal)),
                "saveamount", discount > 0 ? String.valueOf(discount) : "", "subtotal", String.valueOf(subtotal), "payable", payable,
                "discount_amount", String.valueOf(discount), "previous_membership_price", "",
                "discount_details", details, "paymentgateway", gateways, "paymentgatewayid", ids,
                "payableText", payableText, "maestroAllowed", "Rs.".equals(cart.currency),
                "customer_name", m.display_name, "customer_phone", m.mobile, "customer_city", m.city,
                "message", ""));
    }

    private static List<Map<String, Object>> centres(Map<String, List<Map<String, Object>>> all, String city) {
        List<Map<String, Object>> list = city == null ? null : all.get(city);
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        if (list != null) {
            for (Map<String, Object> centre : list) {
                Map<String, Object> copy = new LinkedHashMap<String, Object>(centre);
                copy.put("id", ((Number) centre.get("id")).intValue());
                found.add(copy);
            }
        }
        return found;
    }

    static String cancelOrder(Request r, Member m) {
        Map<String, String> row = new LinkedHashMap<String, String>();
        row.put("memberlogin", m.memberlogin);
        row.put("rowid", r.param("rowid"));
        row.put("reason", r.param("reason"));
        row.put("date", Store.now());
        ExtraState.current().cancelledOrders.add(row);
        return Json.ok(r, Json.obj());
    }
}
