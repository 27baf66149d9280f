/*
 * Holds one web-service reply made of status and expdt strings and a SavePrivacyData payload,
 * which itself carries an ErrorData and a status_message string. No field uses @SerializedName, so
 * any Gson mapping reads JSON keys that match the field names exactly, including the underscore in
 * status_message.
 */
package com.zalvara.android.model.astro;

import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.ErrorData;

public class SaveHoroscopePrivacySettingModel implements WsModel
{

    private String expdt;

    private String status;

    private  SavePrivacyData data;

    public String getExpdt() {
        return expdt;
    }

    public void setExpdt(String expdt) {
        this.expdt = expdt;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public SavePrivacyData getData() {
        return data;
    }

    public void setData(SavePrivacyData data) {
        this.data = data;
    }

    /**
     * SavePrivacyData is a non-static inner class. An instance created with new therefore needs an
     * enclosing SaveHoroscopePrivacySettingModel and keeps a reference to it.
     */
    public class SavePrivacyData implements WsModel
    {
        private ErrorData error;
        private String status_message;

        public ErrorData getError() {
            return error;
        }

        public void setError(ErrorData error) {
            this.error = error;
        }

        public String getStatus_message() {
            return status_message;
        }

        public void setStatus_message(String status_message) {
            this.status_message = status_message;
        }
    }

}
