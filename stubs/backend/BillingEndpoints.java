// Stand-in for the app's backend (not available): the payment gateway page MakePaymentActivity
// posts to (secured.payments.example/native/processorder). A stand-in: it records the order as
// unpaid and never makes anyone a paid member; its page leads back to the app's card-declined URL.
package backend;

import java.util.LinkedHashMap;

public class BillingEndpoints {

    static void register() {
        Backend.route(Backend.PAYMENTS, "/native/processorder", new Handler() {
            public String handle(Request r) {
                return processOrder(r);
            }
        });
    }

    static String processOrder(Request r) {
        Store store = Backend.store();
        Member m = r.member();
        Store.Order order = new Store.Order();
        order.memberlogin = m == null ? null : m.memberlogin;
        order.cartid = r.param("cartid");
        order.date = Store.now();
        order.status = "unpaid";
        order.params = new LinkedHashMap<String, String>(r.params);
        store.orders.add(order);
        String back = "http://native_app_fake_url/card-declined?cartid="
                + (order.cartid == null ? "" : order.cartid) + "&errcode=unpaid";
        return r.html("<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>Payment</title></head><body><h2>Payment not completed</h2>"
                + "<p>status: unpaid</p><p>This payment service is not available; no amount was charged and "
                + "your membership is unchanged.</p>"
                + "<p><a href=\"" + back + "\">Back to payment options</a></p></body></html>");
    }
}
