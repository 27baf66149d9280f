/*
 * Holds a web-service reply: a status, an expdt and a PhotoRequestData payload. That payload
 * carries a status header and message, a contacts_recordate_ts string and a nested
 * BlockMisUseDataError with its own header, message and status_val. Both nested types are inner,
 * non-static classes, so each instance is tied to an enclosing object.
 */
package com.zalvara.android.model;

import com.fenvatra.ws.models.WsModel;

public class ReportBlockModel implements WsModel {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String getExpdt() {
        return expdt;
    }

    public void setExpdt(String expdt) {
        this.expdt = expdt;
    }

    private String expdt;

    private   PhotoRequestData data;

    public PhotoRequestData getData ()
    {
        return data;
    }

    public void setData (PhotoRequestData data)
    {
        this.data = data;
    }



    /**
     * This PhotoRequestData is its own type, distinct from the same-named class in
     * RequestSendPhotoPasswordModel. Code needs the qualified name
     * ReportBlockModel.PhotoRequestData to pick this one, and creating it by hand takes an outer
     * instance, as in model.new PhotoRequestData().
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

        /**
         * These are kept apart from the header and message inside error; neither copies the other.
         */
        private String status_header;

        public String getStatus_header ()
        {
            return status_header;
        }

        public void setStatus_header (String status_header)
        {
            this.status_header = status_header;
        }

        private BlockMisUseDataError error;

        public BlockMisUseDataError getError ()
        {
            return error;
        }

        public void setError (BlockMisUseDataError error)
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
        /**
         * It is nested inside PhotoRequestData, so building one by hand takes a PhotoRequestData
         * instance, as in data.new BlockMisUseDataError().
         */
        public class BlockMisUseDataError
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

}
