/*
 * Parses an inbox message-history response into an InboxModel. For status "200", every member of
 * data.message_history must be an array of message objects. All arrays are flattened, in the
 * object's member order, into one MessageHistory list, so the group keys themselves are lost. A
 * message missing a required field is logged and skipped, while any other failure is rethrown as
 * JsonParseException and fails the whole deserialization.
 */
package com.zalvara.android.deserializer;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zalvara.android.data.InboxData;
import com.zalvara.android.data.MessageHistory;
import com.zalvara.android.data.MessagesDetails;
import com.zalvara.android.model.InboxModel;
import com.zalvara.android.utils.ZalvaraUtils;

import java.lang.reflect.Type;
import java.util.Map;

public class MessageHistoryDeserializer implements JsonDeserializer<InboxModel> {

    @Override
    public InboxModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        InboxModel inboxModel = new InboxModel();

        JsonObject jo = (JsonObject) json;
        inboxModel.setStatus(jo.get("status").getAsString());

        if(jo.get("status").getAsString().equals("200")){
            try{
                InboxData data = new InboxData();
                MessageHistory messageHistory = new MessageHistory();
                // data, message_history and the two primitives read next are all required; a
                // missing one throws and is rethrown below.
                JsonObject messageHistoryObj = jo.getAsJsonObject("data").getAsJsonObject("message_history");

                // These are static fields in ZalvaraUtils, so each parsed response overwrites them
                // for every reader.
                ZalvaraUtils.inboxCommunicationImagePath = jo.getAsJsonObject("data").getAsJsonPrimitive("profile_img_path").getAsString();
                ZalvaraUtils.inboxCommunicationImagestatus = jo.getAsJsonObject("data").getAsJsonPrimitive("photograph_status").getAsString();

                for (Map.Entry<String, JsonElement> entry: messageHistoryObj.entrySet()) {
                    String key = entry.getKey();
                    // A group value that is not an array throws here, failing the whole response
                    // rather than just that group.
                    JsonArray main_key = messageHistoryObj.getAsJsonArray(key);

                    // Runs while i is at most size minus one, so an empty group adds nothing.
                    // Unlike the history and read deserializers, this keeps the response order.
                    for(int i=0; i<=main_key.size()-1;i++ ) {
                        MessagesDetails msgs = new MessagesDetails();
                        // This call sits outside the inner try, so an element that is not an
                        // object fails the whole response.
                        JsonObject jsonObj = main_key.get(i).getAsJsonObject();
                        try {
                            // recorddate, recorddate_ts and message are required, and the six
                            // fields checked with has are optional. A missing required field
                            // throws, and the half-filled msgs is dropped.
                            msgs.setRecorddate(jsonObj.get("recorddate").getAsString());
                            msgs.setRecorddate_ts(jsonObj.get("recorddate_ts").getAsString());
                            if(jsonObj.has("memberlogin")) {
                                msgs.setMemberlogin(jsonObj.get("memberlogin").getAsString());
                            }
                            if(jsonObj.has("profileid")) {
                                msgs.setProfileid(jsonObj.get("profileid").getAsString());
                            }
                            if(jsonObj.has("loggerlogin")) {
                                msgs.setLoggerlogin(jsonObj.get("loggerlogin").getAsString());
                            }
                            if(jsonObj.has("fromlogin")) {
                                msgs.setFromlogin(jsonObj.get("fromlogin").getAsString());
                            }
                            if(jsonObj.has("tologin")) {
                                msgs.setTologin(jsonObj.get("tologin").getAsString());
                            }
                            if(jsonObj.has("type")) {
                                msgs.setType(jsonObj.get("type").getAsString());
                            }
                            msgs.setMessage(jsonObj.get("message").getAsString());

                            messageHistory.getMessageDetails().add(msgs);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    // Repeated for each group with the same objects. If message_history has no
                    // members, setData never runs and the model carries only its status.
                    data.setMessage_history(messageHistory);
                    inboxModel.setData(data);
                }
            }catch (Exception e){
                throw new JsonParseException(e);
            }
        }
        return inboxModel;
    }
}
