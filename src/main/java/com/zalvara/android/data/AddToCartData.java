package com.zalvara.android.data;

/**
 * status is "success" when the cart was made; otherwise message says why.
 */
public class AddToCartData {

    private String status;
    private String cartid;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getCartid() {
        return cartid;
    }

    public String getMessage() {
        return message;
    }
}
