/*
 * Read-only holder filled from the cart reply with no setters, so each value stays as received. A
 * field the reply leaves out stays null, or false for maestroAllowed.
 */
package com.zalvara.android.data;

import java.util.HashMap;
import java.util.List;

/**
 * Cart summary for the payment options screen. Amounts are display strings. paymentgateway maps
 * "online"/"offline" to the option labels offered ("Credit Card", "Payment at Bank", ...);
 * paymentgatewayid and payableText are keyed by those same labels.
 */
public class CartDetailsData {

    private String cartid;
    private String currency;
    private HashMap<String, String> product_description;
    private String saveamount;
    private String subtotal;
    private String payable;
    private String discount_amount;
    private String previous_membership_price;
    private List<String> discount_details;
    /**
     * Each value is the list of option labels for that payment mode; these labels are the keys
     * used to look up the other two maps.
     */
    private HashMap<String, List<String>> paymentgateway;
    /**
     * Looked up by a label from a paymentgateway list; HashMap.get returns null for a label that
     * has no entry here.
     */
    private HashMap<String, String> paymentgatewayid;
    private HashMap<String, String> payableText;
    /**
     * A primitive, so it reads false whenever the reply omits it.
     */
    private boolean maestroAllowed;
    private String customer_name;
    private String customer_phone;
    private String customer_city;
    private String message;

    public String getCartid() {
        return cartid;
    }

    public String getCurrency() {
        return currency;
    }

    public HashMap<String, String> getProduct_description() {
        return product_description;
    }

    public String getSaveamount() {
        return saveamount;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public String getPayable() {
        return payable;
    }

    public String getDiscount_amount() {
        return discount_amount;
    }

    public String getPrevious_membership_price() {
        return previous_membership_price;
    }

    /**
     * Returns the list as held, not a copy; changes made by the caller show up in this object.
     */
    public List<String> getDiscount_details() {
        return discount_details;
    }

    /**
     * Returns the map as held, so the caller sees the same lists that were parsed.
     */
    public HashMap<String, List<String>> getPaymentgateway() {
        return paymentgateway;
    }

    public HashMap<String, String> getPaymentgatewayid() {
        return paymentgatewayid;
    }

    public HashMap<String, String> getPayableText() {
        return payableText;
    }

    public boolean isMaestroAllowed() {
        return maestroAllowed;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public String getCustomer_city() {
        return customer_city;
    }

    public String getMessage() {
        return message;
    }
}
