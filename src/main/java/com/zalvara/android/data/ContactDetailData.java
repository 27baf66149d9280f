package com.zalvara.android.data;

/**
 * Contact details of a member: contact person, phone numbers, the viewing counter and, when the
 * details are sent by SMS, the SMS texts. On failure only the error is set.
 */
public class ContactDetailData {

    private Personal personal;
    private Phone phone;
    private PcdCounter pcd_counter;
    private SmsContent sms_content;
    private ErrorDataTemPorary error;

    public Personal getPersonal() {
        return personal;
    }

    public Phone getPhone() {
        return phone;
    }

    public PcdCounter getPcd_counter() {
        return pcd_counter;
    }

    public SmsContent getSms_content() {
        return sms_content;
    }

    public ErrorDataTemPorary getError() {
        return error;
    }

    public static class Personal {

        private String contactPerson;
        private String relationshipwiththemember;
        private String convienettimetocall;

        public String getContactPerson() {
            return contactPerson;
        }

        public String getRelationshipwiththemember() {
            return relationshipwiththemember;
        }

        public String getConvienettimetocall() {
            return convienettimetocall;
        }
    }

    public static class Phone {

        private String mobile;
        private String landline;

        public String getMobile() {
            return mobile;
        }

        public String getLandline() {
            return landline;
        }
    }

    /**
     * Contact views left (bal) out of the plan's total.
     */
    public static class PcdCounter {

        private String bal;
        private String total;

        public String getBal() {
            return bal;
        }

        public String getTotal() {
            return total;
        }
    }

    /**
     * sms_sent is "y" when the details went out by SMS and "n" when they did not.
     */
    public static class SmsContent {

        private String sms_sent;
        private String error_header;
        private String message;
        private String header;
        private String note;
        private String pre_msg_txt;

        public String getSms_sent() {
            return sms_sent;
        }

        public String getError_header() {
            return error_header;
        }

        public String getMessage() {
            return message;
        }

        public String getHeader() {
            return header;
        }

        public String getNote() {
            return note;
        }

        public String getPre_msg_txt() {
            return pre_msg_txt;
        }
    }
}
