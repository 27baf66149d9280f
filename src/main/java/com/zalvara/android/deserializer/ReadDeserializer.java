/*
 * Parses a read-messages response into a ReadModel keyed on its "code" value. For code 200, each
 * element of the message array is a string holding JSON. That string is parsed and, depending on
 * its own inner code, id, message and ts are copied onto a MessagesModel. For any other outer code
 * only the code is stored.
 */
package com.zalvara.android.deserializer;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zalvara.android.model.MessagesModel;
import com.zalvara.android.model.ReadModel;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadDeserializer implements JsonDeserializer<ReadModel> {

    @Override
    public ReadModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        JSONObject jsonObj = null;
        ReadModel readModel = new ReadModel();
        JsonObject jo = (JsonObject) json;

        // toString returns JSON text, so this matches only an unquoted number 200. A quoted "200"
        // becomes "\"200\"" and goes to the else branch, and the stored code keeps those quotes.
        if(jo.get("code").toString().equals("200"))
        {
            readModel.setCode(jo.get("code").toString());
            JsonArray jsonArray = jo.getAsJsonArray("message");
            // The loop walks in reverse, so the last element becomes the first message. A message
            // that failed to parse is skipped.
            for (int i = jsonArray.size()-1; i >= 0; i--) {
                MessagesModel msgs = new MessagesModel();
                try {
                    // Each element must itself be a JSON string; a non-string element makes
                    // getAsString throw an exception that the JSONException catch does not cover.
                    jsonObj = new JSONObject(jsonArray.get(i).getAsString());

                    msgs.setCode(jsonObj.getString("code"));
                    // Inner codes 200, 156 and offline read id, message and ts; 401 reads only id;
                    // 125 reads only message; any other inner code reads none of them.
                    if(jsonObj.getString("code").equals("200")){
                        msgs.setId(jsonObj.getString("id"));
                        msgs.setMessage(jsonObj.getString("message"));
                        msgs.setTs(jsonObj.getString("ts"));
                    }
                    else if(jsonObj.getString("code").equals("401")){
                        msgs.setId(jsonObj.getString("id"));
                    }
                    else if(jsonObj.getString("code").equals("125")){
                        msgs.setMessage(jsonObj.getString("message"));
                    }
                    else if(jsonObj.getString("code").equals("156")){
                        msgs.setId(jsonObj.getString("id"));
                        msgs.setMessage(jsonObj.getString("message"));
                        msgs.setTs(jsonObj.getString("ts"));
                    }
                    else if(jsonObj.getString("code").equals("offline")){
                        msgs.setId(jsonObj.getString("id"));
                        msgs.setMessage(jsonObj.getString("message"));
                        msgs.setTs(jsonObj.getString("ts"));
                    }

                    // Required for every inner code, so a message lacking either is skipped.
                    msgs.setUser_from(jsonObj.getString("user_from"));
                    msgs.setUser_to(jsonObj.getString("user_to"));

                } catch (JSONException e) {
                    System.err.print("There is Error in Read Deserializer");
                    e.printStackTrace();
                    continue;
                }

                readModel.getMessages().add(msgs);
            }
        }else{
            // Every non-200 code ends up stored the same way, and the message list is left
            // untouched.
            if(jo.get("code").toString().equals("300")){
                readModel.setCode(jo.get("code").toString());
            }
            else if(jo.get("code").toString().equals("203")){
                readModel.setCode(jo.get("code").toString());
            }
            else if(jo.get("code").toString().equals("207")){
                readModel.setCode(jo.get("code").toString());
            }
            else if(jo.get("code").toString().equals("210")){
                readModel.setCode(jo.get("code").toString());
            }else{
                readModel.setCode(jo.get("code").toString());
            }
        }

        return readModel;
    }
}
