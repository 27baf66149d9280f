/*
 * Drives the membership payment flow under Robolectric: it signs in, opens the plans screen from
 * the drawer footer, picks a plan, reaches the payment options with their cart, then fills and
 * submits each payment-mode form. The helpers chain in a fixed order: plans() feeds options(),
 * options() feeds open(), and a form that submit() lets through goes to pay(). Each helper waits
 * for a view to turn visible before returning, because the app's replies arrive asynchronously.
 * pay() makes by hand the HTTP post the payment WebView would make and passes the returned link to
 * its WebViewClient, so each test can then check the order the backend recorded.
 */
package com.zalvara.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.elnoro.android.R;
import com.zalvara.android.payment.CreditCardActivity;
import com.zalvara.android.payment.MembershipPlanActivity;
import com.zalvara.android.payment.PaymentOptionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Backend;
import backend.ExtraState;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Plans and comparison, cart and payment options, pay by mode: from the drawer's upgrade footer,
 * against the stand-in backend and the billing stand-in (which answers unpaid). Robolectric's WebView loads no
 * pages, so the test posts what MakePaymentActivity hands its WebView to the billing stand-in and gives the
 * page's link back to the WebViewClient, as the WebView would when the member taps it.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @Before
    public void setUp() {
        // Runs before every test. The net banking test's count of exactly four orders only holds
        // if each test starts without orders left by earlier ones.
        AppRun.backend();
    }

    /** Signs in and opens payment from the drawer's upgrade footer; returns the plans once loaded. */
    private static Activity plans(String email, String password) throws Exception {
        final Activity login = AppRun.launch();
        AppRun.signIn(login, email, password);
        // AppRun.next returns the activity that the given one started, so the home screen comes
        // from the login screen's sign-in.
        Activity home = AppRun.next(login);
        home.findViewById(R.id.tv_panel_bottom).performClick();
        final Activity plans = AppRun.next(home);
        assertEquals(MembershipPlanActivity.class, plans.getClass());
        // The plans arrive asynchronously and the docked view turns visible only once they are
        // shown. Returning earlier would hand row() lists with no children.
        AppRun.waitFor(() -> plans.findViewById(R.id.docableview).getVisibility() == View.VISIBLE);
        return plans;
    }

    /** The plans screen's Continue with the plan chosen there; returns the payment options once the cart shows. */
    private static Activity options(Activity plans) throws Exception {
        // Continue carries whichever plan row is checked at this moment, and any typed discount
        // code, into the options screen. The second test reads the cart this produces from
        // ExtraState.
        plans.findViewById(R.id.upgradebtn).performClick();
        final Activity options = AppRun.next(plans);
        assertEquals(PaymentOptionActivity.class, options.getClass());
        // The cart scroll view stays hidden until the cart reply is shown, so this wait also means
        // the payment-mode wrappers are ready to tap.
        AppRun.waitFor(() -> options.findViewById(R.id.cartscrollview).getVisibility() == View.VISIBLE);
        return options;
    }

    /**
     * Taps one payment-mode wrapper and returns the form it starts. Tests keep clicking the first
     * options activity for every mode, even after pay() has returned a new one.
     */
    private static Activity open(Activity options, int mode) throws Exception {
        options.findViewById(mode).performClick();
        return AppRun.next(options);
    }

    /**
     * Some forms load their city list and preselect a city asynchronously. String.valueOf turns a
     * null selection during loading into "null", so the wait keeps polling instead of throwing.
     */
    private static Activity waitForCity(final Activity form, final String city) throws Exception {
        AppRun.waitFor(() -> city.equals(String.valueOf(((Spinner) form.findViewById(R.id.cityspinner)).getSelectedItem())));
        return form;
    }

    /**
     * Waits until the centre form's list is shown with its rows. The form asks for the city's centres twice (on the
     * city reply, then on the spinner's selection, which hides the list until its own reply), so the first reply's
     * list may still be hidden again.
     */
    private static ListView waitForCentres(Activity form, final int rows) throws Exception {
        final ListView centres = (ListView) form.findViewById(R.id.centreaddresslist);
        // Checking isShown as well as the row count skips the first reply's list, which the second
        // request hides again. For example, Mumbai is expected to show 2 rows.
        AppRun.waitFor(() -> centres.isShown() && centres.getChildCount() == rows);
        return centres;
    }

    /**
     * Sets the text directly and keeps leading and trailing spaces, which the discount-trimming
     * and blank-name checks rely on.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The child row of a plan list that shows the text. */
    private static View row(Activity plans, int list, String text) {
        // Rows are matched by the prefix of the text AppRun.texts joins with newlines. For
        // example, "Gold\n6 months" picks the six-month Gold row, while a "Gold+" row cannot match
        // because its plus sign comes before the newline.
        ViewGroup group = (ViewGroup) plans.findViewById(list);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (AppRun.texts(group.getChildAt(i)).startsWith(text)) {
                return group.getChildAt(i);
            }
        }
        // When nothing matches, the whole list's text goes into the failure message so the
        // mismatch is visible.
        throw new AssertionError(text + " not in\n" + AppRun.texts(group));
    }

    private static boolean outlined(View view) {
        // A field counts as flagged when its background shares the ConstantState of the
        // invalid-outline drawable. getDrawable builds a new Drawable on each call, so comparing
        // the Drawable objects themselves could not match.
        return view.getBackground().getConstantState()
                == view.getContext().getDrawable(R.drawable.invalid_discount_wrapper_backgroud).getConstantState();
    }

    /** Taps the form's submit button; true when it went on to MakePaymentActivity. */
    private static boolean submit(Activity form) {
        // The form starts MakePaymentActivity only when all its checks pass, so a queued started
        // activity is the pass signal.
        form.findViewById(R.id.makepayment).performClick();
        // peek leaves the started intent queued, so pay() can still take it through AppRun.next.
        // Taking it here would leave pay() nothing to start.
        return shadowOf(form).peekNextStartedActivity() != null;
    }

    /**
     * Reads the whole stream in 4096-byte chunks, stops on a read of 0 or -1, closes the stream
     * and decodes the bytes as UTF-8.
     */
    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Starts the MakePaymentActivity the form started, posts what it hands its WebView to the gateway, and taps
     * the gateway page's link. Returns the payment options the app goes back to.
     */
    private static Activity pay(Activity form) throws Exception {
        Activity payment = AppRun.next(form);
        // MakePaymentActivity shows its page in a fragment in the chat_container slot. That
        // fragment's arguments carry the billing URL and the body the WebView would post.
        Fragment page = ((FragmentActivity) payment).getSupportFragmentManager().findFragmentById(R.id.chat_container);
        Bundle args = page.getArguments();
        HttpURLConnection post = (HttpURLConnection) new URL(args.getString("url")).openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream body = post.getOutputStream();
        // postdata is sent unchanged under the form-urlencoded content type set above.
        body.write(args.getString("postdata").getBytes(StandardCharsets.UTF_8));
        body.close();
        String html = read(post.getInputStream());
        // The billing page is expected to report unpaid. Its HTML is the failure message, so an
        // unexpected page is shown in full.
        assertTrue(html, html.contains("status: unpaid"));
        // The first href on the page is taken as the link the member would tap.
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
        assertTrue(html, link.find());
        WebView web = (WebView) page.getView().findViewById(R.id.webviewZalvara);
        // Handing the link to the WebViewClient, as a tap would, must make the payment activity
        // finish and start the payment options again. The next three assertions check exactly
        // that.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1));
        assertTrue(payment.isFinishing());
        Activity back = AppRun.next(payment);
        assertEquals(PaymentOptionActivity.class, back.getClass());
        // errcode carries the billing status back to the options screen, where the card test later
        // sees the decline toast.
        assertEquals("unpaid", back.getIntent().getStringExtra("errcode"));
        return back;
    }

    /**
     * Takes the most recently recorded order, read straight after a pay(). With no orders, get(-1)
     * throws.
     */
    private static Store.Order lastOrder() {
        return Backend.store().orders.get(Backend.store().orders.size() - 1);
    }

    @Test
    public void drawerUpgradeShowsStandInPlansAndComparison() throws Exception {
        final Activity plans = plans("priya@mail.example", "priya123");
        // The first plans request must carry the source parameter of the drawer-footer entry.
        assertEquals("ad_upgrade", Backend.requests("/payment/membership-plans").get(0).param("source"));
        String plus = AppRun.texts(plans.findViewById(R.id.ll_prim_plus_plans));
        String premium = AppRun.texts(plans.findViewById(R.id.ll_prim_plans));
        // Row texts are joined with newlines. Each total is the monthly price times the months,
        // for example 1600 × 6 = 9600 for six-month Gold+ and 1100 × 9 = 9900 for nine-month
        // Diamond.
        assertEquals("Gold+\n3 months\n2000 /\n month\nTotal \n6000\nGold+\n6 months\n1600 /\n month\nTotal \n9600\n"
                + "Diamond+\n9 months\n1500 /\n month\nTotal \n13500\n", plus);
        assertEquals("Gold\n3 months\n1500 /\n month\nTotal \n4500\nGold\n6 months\n1200 /\n month\nTotal \n7200\n"
                + "Diamond\n9 months\n1100 /\n month\nTotal \n9900\n", premium);
        // The catalogue's top seller starts chosen.
        assertTrue(((RadioButton) row(plans, R.id.ll_prim_plans, "Gold\n6 months").findViewById(R.id.rb_selected_plan)).isChecked());
        assertTrue(AppRun.screen(plans).contains("Contact the members you like"));

        // The comparison is asked for once the prices are in: a tap before it arrives opens the dialog when it does.
        plans.findViewById(R.id.compare_plans_link).performClick();
        AppRun.waitFor(() -> !AppRun.dialog().isEmpty());
        String compare = AppRun.dialog();
        // The comparison's prices per duration repeat the plan totals above, for example 6000 and
        // 4500 for three months.
        assertTrue(compare, compare.contains("Premium Plus\nPremium\nFree\n3 months\nRs. 6000\nRs. 4500\n6 months\nRs. 9600\nRs. 7200\n"
                + "9 months\nRs. 13500\nRs. 9900\nBrowse and shortlist profiles\n"));
        // Contact-view counts grow with duration: 75 for three months, 150 for six and 225 for
        // nine.
        assertTrue(compare, compare.contains("View contact numbers\n9 months\n : 225\n6 months\n : 150\n3 months\n : 75\n"));
        // Dismissing the comparison makes the exit confirmation the latest dialog for the check
        // after back.
        ShadowDialog.getLatestDialog().dismiss();

        plans.onBackPressed();
        assertEquals("Do you want to exit this page?\nNO\nYES\n", AppRun.dialog());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertTrue(plans.isFinishing());
    }

    @Test
    public void choosingPlanBuildsCartAndOffersItsPaymentModes() throws Exception {
        Activity plans = plans("priya@mail.example", "priya123");
        // Clicking the nine-month Diamond row replaces the preselected top seller as the chosen
        // plan.
        row(plans, R.id.ll_prim_plans, "Diamond\n9 months").performClick();
        // The padded lower-case code comes back in the cart trimmed and upper-cased, as WELCOME10.
        type(plans, R.id.discounttext, " welcome10 ");
        Activity options = options(plans);

        assertEquals(1, ExtraState.current().carts.size());
        ExtraState.Cart cart = ExtraState.current().carts.values().iterator().next();
        // The cart fields are joined with spaces so that one assertion covers member login,
        // product, code and percent.
        assertEquals("ZA1001 DIAMOND9 WELCOME10 10",
                cart.memberlogin + " " + cart.productCode + " " + cart.discountCode + " " + cart.discountPercent);
        String screen = AppRun.screen(options);
        // The discount is 10% of 9900 = 990, so the payable total is 9900 - 990 = 8910. The saving
        // line repeats the 990.
        assertTrue(screen, screen.startsWith("Order Summary\nDiamond - 9 months\n9900\n(You are saving\n990)\nSub total\n9900\n"
                + "Discount (-)\n990\n10% off with discount code WELCOME10\nTotal payable\n8910\n"
                + "Pay online\nCredit Card\nDebit Card\n( Visa, Mastercard and Maestro)\nNet Banking\n"
                + "Pay offline\nFree Doorstep Collection\nPayment at Bank\nZalvara.com Centre\n"));
        // This member's cart hides the paypalwrapper mode. The UAE member in a later test does get
        // that mode.
        assertEquals(View.GONE, options.findViewById(R.id.paypalwrapper).getVisibility());
    }

    @Test
    public void goodCardReachesBillingWhichAnswersUnpaidAndAppShowsDecline() throws Exception {
        Activity options = options(plans("priya@mail.example", "priya123"));
        Activity card = open(options, R.id.creditcardwrapper);
        assertEquals(CreditCardActivity.class, card.getClass());
        // A 16-digit number that passes the Luhn check, unlike the numbers rejected in the next
        // test.
        type(card, R.id.cardnumber, "4111111111111111");
        ((Spinner) card.findViewById(R.id.expmonth)).setSelection(12);
        ((Spinner) card.findViewById(R.id.expyear)).setSelection(3);
        type(card, R.id.ccvno, "123");
        type(card, R.id.cardholdername, "Priya Sharma");
        assertTrue(submit(card));

        // pay() returns the new options screen that opens after the decline.
        final Activity again = pay(card);
        Store.Order order = lastOrder();
        Map<String, String> sent = order.params;
        // Year position 3 is sent as the current year plus 2, so position 0 is a placeholder and
        // position 1 is this year. Month position 12 is sent as "12".
        assertEquals("ZA1001 unpaid Credit Card Online 4111111111111111 12 " + (Calendar.getInstance().get(Calendar.YEAR) + 2)
                        + " 123 Priya Sharma native-payment",
                order.memberlogin + " " + order.status + " " + sent.get("mode") + " " + sent.get("ccno") + " " + sent.get("expmonth")
                        + " " + sent.get("expyear") + " " + sent.get("cccvv") + " " + sent.get("cccardhname") + " " + sent.get("android_src"));
        // The order's params carry the same cart id the backend stored on the order.
        assertEquals(order.cartid, sent.get("cartid"));

        // The decline toast is shown from the unpaid errcode that pay() delivered.
        assertEquals("You transaction was declined. Please try again later.", ShadowToast.getTextOfLatestToast());
        AppRun.waitFor(() -> again.findViewById(R.id.cartscrollview).getVisibility() == View.VISIBLE);
        // The cart keeps the billing status as its last error.
        assertEquals("unpaid", ExtraState.current().carts.get(order.cartid).lastError);
        // The member stays non-premium, because billing answered unpaid.
        assertFalse(Backend.store().memberByEmail("priya@mail.example").premium);
    }

    @Test
    public void cardFormChecksNumberExpiryCvvAndName() throws Exception {
        Activity options = options(plans("priya@mail.example", "priya123"));
        Activity card = open(options, R.id.creditcardwrapper);
        Spinner month = (Spinner) card.findViewById(R.id.expmonth);
        Spinner year = (Spinner) card.findViewById(R.id.expyear);
        // Toast counts are compared with this baseline, since earlier screens may already have
        // shown toasts.
        int toasts = ShadowToast.shownToastCount();
        // Fails Luhn; passes Luhn but has 13 digits; empty (outlined without a message).
        for (String number : new String[] {"4111111111111112", "4222222222222", ""}) {
            type(card, R.id.cardnumber, number);
            assertFalse(number, submit(card));
            assertTrue(number, outlined(card.findViewById(R.id.cardnumberwrapper)));
        }
        // Three rejected numbers add only two toasts, because the empty number is only outlined.
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals("Please enter valid card number", ShadowToast.getTextOfLatestToast());

        type(card, R.id.cardnumber, "4111111111111111");
        // With a valid number the check moves on to the expiry, and the month at its placeholder
        // position 0 is now the outlined field.
        assertFalse(submit(card));
        assertFalse(outlined(card.findViewById(R.id.cardnumberwrapper)));
        assertTrue(outlined(month));
        month.setSelection(12);
        assertFalse(submit(card));
        assertTrue(outlined(year));
        // Last month of this year has expired (in January there is none).
        int lastMonth = Calendar.getInstance().get(Calendar.MONTH);
        // MONTH is zero-based, so in May it is 4, and month position 4 is April. Together with
        // year position 1, this year, that gives an expired date. In January, 0 has no earlier
        // month of this year.
        if (lastMonth > 0) {
            month.setSelection(lastMonth);
            year.setSelection(1);
            assertFalse(submit(card));
            assertTrue(outlined(month));
        }
        month.setSelection(12);
        year.setSelection(1);
        // A two-digit CVV is rejected; three digits pass.
        type(card, R.id.ccvno, "12");
        assertFalse(submit(card));
        assertTrue(outlined(card.findViewById(R.id.ccvno)));
        type(card, R.id.ccvno, "123");
        // A name of spaces only counts as empty.
        type(card, R.id.cardholdername, "  ");
        assertFalse(submit(card));
        assertTrue(outlined(card.findViewById(R.id.cardholdernamewrapper)));
        type(card, R.id.cardholdername, "Priya Sharma");
        assertTrue(submit(card));

        // A Maestro debit card (the cart takes Maestro) needs no expiry or CVV.
        Activity debit = open(options, R.id.debitcardwrapper);
        // The visible Maestro image shows that this cart accepts the card type whose number is
        // typed next.
        assertEquals(View.VISIBLE, debit.findViewById(R.id.maestroimg).getVisibility());
        type(debit, R.id.cardnumber, "5018000000000009");
        type(debit, R.id.cardholdername, "Priya Sharma");
        assertTrue(submit(debit));
        pay(debit);
        // With no expiry chosen, the spinners' placeholder texts "Month" and "Year" are sent as
        // they are.
        assertEquals("Debit Card Online Month Year 2", lastOrder().params.get("mode") + " " + lastOrder().params.get("expmonth")
                + " " + lastOrder().params.get("expyear") + " " + lastOrder().params.get("mopid"));
    }

    @Test
    public void netBankingDoorstepBankAndCentreFormsCheckTheirFieldsAndReachBilling() throws Exception {
        Activity options = options(plans("priya@mail.example", "priya123"));

        final Activity netBanking = open(options, R.id.netbankwrapper);
        final Spinner banks = (Spinner) netBanking.findViewById(R.id.banklist);
        // The bank list arrives asynchronously. A count above 1 means real banks follow the
        // placeholder entry.
        AppRun.waitFor(() -> banks.getCount() > 1);
        // Submitting with the placeholder bank still selected fails and outlines the spinner.
        assertFalse(submit(netBanking));
        assertTrue(outlined(banks));
        banks.setSelection(1);
        assertTrue(submit(netBanking));
        pay(netBanking);
        assertEquals("Bill Desk HDFC Bank HDFC", lastOrder().params.get("mode") + " " + lastOrder().params.get("bankname")
                + " " + lastOrder().params.get("bank_name"));

        Activity doorstep = waitForCity(open(options, R.id.doorsteppaywrapper), "Mumbai");
        Spinner city = (Spinner) doorstep.findViewById(R.id.cityspinner);
        // Mumbai's position is kept so the city can be restored after position 0 is tested as
        // empty.
        int mumbai = city.getSelectedItemPosition();
        assertEquals("Priya Sharma", ((TextView) doorstep.findViewById(R.id.customername)).getText().toString());
        // The checks run in order: address, then contact number, then name, then city. Each step
        // fixes one field and empties the next.
        assertFalse(submit(doorstep));
        assertTrue(outlined(doorstep.findViewById(R.id.collectionaddress)));
        type(doorstep, R.id.collectionaddress, "12 Hill Road, Bandra West");
        type(doorstep, R.id.contactnumber, "");
        assertFalse(submit(doorstep));
        assertTrue(outlined(doorstep.findViewById(R.id.contactnumber)));
        type(doorstep, R.id.contactnumber, "9820001001");
        type(doorstep, R.id.customername, "");
        assertFalse(submit(doorstep));
        assertTrue(outlined(doorstep.findViewById(R.id.customername)));
        type(doorstep, R.id.customername, "Priya Sharma");
        city.setSelection(0);
        assertFalse(submit(doorstep));
        assertTrue(outlined(city));
        city.setSelection(mumbai);
        assertTrue(submit(doorstep));
        pay(doorstep);
        Map<String, String> sent = lastOrder().params;
        // The fields are joined with pipes because the address itself contains commas and spaces.
        assertEquals("Cheque/Demand Draft Pickup|Mumbai|Priya Sharma|9820001001|12 Hill Road, Bandra West", sent.get("mode") + "|"
                + sent.get("cust_city") + "|" + sent.get("cust_name") + "|" + sent.get("cust_phone") + "|" + sent.get("cust_address1"));

        Activity atBank = open(options, R.id.bankpaymentwrapper);
        assertEquals("Proceed", ((TextView) atBank.findViewById(R.id.makepayment)).getText().toString());
        // A name of a single space is rejected like an empty one.
        type(atBank, R.id.customername, " ");
        assertFalse(submit(atBank));
        assertTrue(outlined(atBank.findViewById(R.id.customername)));
        type(atBank, R.id.customername, "Priya Sharma");
        type(atBank, R.id.contactnumber, "");
        assertFalse(submit(atBank));
        assertTrue(outlined(atBank.findViewById(R.id.contactnumber)));
        type(atBank, R.id.contactnumber, "9820001001");
        assertTrue(submit(atBank));
        pay(atBank);
        assertEquals("Cash at ICICI Bank Priya Sharma 9820001001", lastOrder().params.get("mode") + " "
                + lastOrder().params.get("cust_name") + " " + lastOrder().params.get("cust_phone"));

        final Activity centre = waitForCity(open(options, R.id.shaadicentrewrapper), "Mumbai");
        // Mumbai is expected to list two centres, one of them in Thane.
        ListView centres = waitForCentres(centre, 2);
        assertTrue(AppRun.screen(centre), AppRun.screen(centre).contains("Zalvara.com Centre, 4 Station Road, Thane West, Thane 400601"));
        assertFalse(submit(centre));
        // With no centre chosen, the form shows a toast instead of an outline.
        assertEquals("Select Centre", ShadowToast.getTextOfLatestToast());
        // Choosing the second row sets the centre that is sent as centreadd.
        shadowOf(centres).performItemClick(1);
        assertTrue(submit(centre));
        pay(centre);
        assertEquals("Zalvara.com Collection Centre MUM 102", lastOrder().params.get("mode") + " "
                + lastOrder().params.get("zalvaraCenterCity") + " " + lastOrder().params.get("centreadd"));
        // The four submitted modes in this test each add one order.
        assertEquals(4, Backend.store().orders.size());
        // Every one of those payments came back unpaid, so the member stays non-premium.
        assertFalse(Backend.store().memberByEmail("priya@mail.example").premium);
    }

    @Test
    public void uaePayPalHomePickupAndCashCentreReachBilling() throws Exception {
        // This member's cart is priced in AED and offers a different set of modes.
        Activity options = options(plans("sara@mail.example", "sara123"));
        assertTrue(AppRun.screen(options), AppRun.screen(options).contains("AED 599\nPay online\nCredit Card\nPayPal\n"
                + "Pay offline\nCash Payment\nFree Home Pick Up\n"));

        Activity payPal = open(options, R.id.paypalwrapper);
        // The PayPal form has no fields to check, so submit passes straight away.
        assertTrue(submit(payPal));
        pay(payPal);
        assertEquals("PayPal 4", lastOrder().params.get("mode") + " " + lastOrder().params.get("mopid"));

        Activity pickup = open(options, R.id.freehomepickupuaewrapper);
        assertTrue(AppRun.screen(pickup), AppRun.screen(pickup).contains("ABSOLUTELY FREE!"));
        assertTrue(submit(pickup));
        pay(pickup);
        assertEquals("Cash/Cheque/Draft Pickup in UAE 9", lastOrder().params.get("mode") + " " + lastOrder().params.get("mopid"));

        // Dubai has one centre, so it is chosen already.
        final Activity cash = waitForCity(open(options, R.id.cashpaymentatuae), "Dubai");
        // Only one centre row is expected; it is already chosen, so submit passes without a tap.
        waitForCentres(cash, 1);
        assertTrue(submit(cash));
        pay(cash);
        assertEquals("Cash at UAE Exchange DXB 901", lastOrder().params.get("mode") + " "
                + lastOrder().params.get("zalvaraCenterCity") + " " + lastOrder().params.get("centreadd"));
    }

    @Test
    public void plansLeftWhileLoadingShowWhenTheMemberComesBack() throws Exception {
        Activity login = AppRun.launch();
        AppRun.signIn(login, "priya@mail.example", "priya123");
        Activity home = AppRun.next(login);
        home.findViewById(R.id.tv_panel_bottom).performClick();
        // The plans activity is built by hand from the started intent, so the test can drive its
        // lifecycle while the plans are still loading.
        final ActivityController<MembershipPlanActivity> plans = Robolectric.buildActivity(MembershipPlanActivity.class,
                shadowOf(home).getNextStartedActivity()).create().start().resume();
        // The activity is paused, stopped, restarted and resumed before its reply is handled. The
        // plans must still show when that reply lands.
        plans.pause().stop().restart().resume().visible();
        AppRun.waitFor(() -> plans.get().findViewById(R.id.docableview).getVisibility() == View.VISIBLE);
        // Whatever dialog was shown last, presumably a loading indicator, must not be left
        // showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cartLeftWhileLoadingShowsWhenTheMemberComesBack() throws Exception {
        Activity plans = plans("priya@mail.example", "priya123");
        plans.findViewById(R.id.upgradebtn).performClick();
        // The same by-hand build as the plans test, this time with the options screen while its
        // cart is loading.
        final ActivityController<PaymentOptionActivity> options = Robolectric.buildActivity(PaymentOptionActivity.class,
                shadowOf(plans).getNextStartedActivity()).create().start().resume();
        // The cart must still become visible after the activity is interrupted and resumed
        // mid-load.
        options.pause().stop().restart().resume().visible();
        AppRun.waitFor(() -> options.get().findViewById(R.id.cartscrollview).getVisibility() == View.VISIBLE);
    }
}
