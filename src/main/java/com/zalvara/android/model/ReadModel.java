package com.zalvara.android.model;

import com.fenvatra.ws.models.WsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of one chat read poll, built by ReadDeserializer. code is the raw JSON text of the reply
 * code: "200" with new messages, "300" with none.
 */
public class ReadModel implements WsModel {

    private String expdt;
    private String code;
    private final List<MessagesModel> messages = new ArrayList<MessagesModel>();

    public String getExpdt() {
        return expdt;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<MessagesModel> getMessages() {
        return messages;
    }
}
