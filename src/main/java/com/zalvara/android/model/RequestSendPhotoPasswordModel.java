/*
 * Holds a web-service reply: status, expdt and a PhotoRequestData payload. That payload has a
 * status header and message, a contacts_recordate_ts string and a PhotoRequestDataError. Both
 * helper types are non-static inner classes of this model, and unlike in ReportBlockModel, the
 * error type sits beside PhotoRequestData rather than inside it.
 */
package com.zalvara.android.model;

import com.fenvatra.ws.models.WsModel;

public class RequestSendPhotoPasswordModel implements WsModel {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private   PhotoRequestData data;

    public PhotoRequestData getData ()
    {
        return data;
    }

    public void setData (PhotoRequestData data)
    {
        this.data = data;
    }

    @Override
    public String getExpdt() {
        return expdt;
    }

    public void setExpdt(String expdt) {
        this.expdt = expdt;
    }

    private String expdt;

    /**
     * Distinct from ReportBlockModel.PhotoRequestData despite the shared simple name. Creating one
     * by hand needs an outer instance, as in model.new PhotoRequestData().
     */
    public  class PhotoRequestData
    {
        private String status_message;

        public String getStatus_message ()
        {
            return status_message;
        }

        public void setStatus_message (String status_message)
        {
            this.status_message = status_message;
        }

        private String status_header;

        public String getStatus_header ()
        {
            return status_header;
        }

        public void setStatus_header (String status_header)
        {
            this.status_header = status_header;
        }

        /**
         * Typed as the sibling inner class PhotoRequestDataError, so a value for it must also be
         * created from a RequestSendPhotoPasswordModel instance.
         */
        private PhotoRequestDataError error;

        public PhotoRequestDataError getError ()
        {
            return error;
        }

        public void setError (PhotoRequestDataError error)
        {
            this.error = error;
        }

        private String contacts_recordate_ts;

        public String getContacts_recordate_ts ()
        {
            return contacts_recordate_ts;
        }

        public void setContacts_recordate_ts (String contacts_recordate_ts)
        {
            this.contacts_recordate_ts = contacts_recordate_ts;
        }


    }



    /**
     * Declared at the outer level, not inside PhotoRequestData, so its enclosing instance is the
     * model itself. Its header and message are separate from those on PhotoRequestData.
     */
    public class PhotoRequestDataError
    {
        private String status_header;

        public String getStatus_header ()
        {
            return status_header;
        }

        public void setStatus_header (String status_header)
        {
            this.status_header = status_header;
        }

        private String status_message;

        public String getStatus_message ()
        {
            return status_message;
        }

        public void setStatus_message (String status_message)
        {
            this.status_message = status_message;
        }

        private String status_val;

        public String getStatus_val ()
        {
            return status_val;
        }

        public void setStatus_val (String status_val)
        {
            this.status_val = status_val;
        }
    }
}
