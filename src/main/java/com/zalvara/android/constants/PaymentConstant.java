package com.zalvara.android.constants;

/**
 * Payment sources sent to the membership-plan screen, and the card brands read from a card number.
 */
public class PaymentConstant {

    /**
     * The name is the value sent as "source" (callers use toString()).
     */
    public enum PAYMENT_SOURCE {
        ad_upgrade, chat, contact_detail, daily30_reviewed, email, layer_landing, notification_upgrade,
        phoneno, stop_page, two_party_pay_inbox, two_party_upgrade
    }

    /**
     * What ZalvaraUtils.getCardType returns; unknown gets the generic card icon.
     */
    public enum CARD_TYPE {
        visa, master, maestro, unknown
    }
}
