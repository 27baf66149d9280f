/*
 * Turns a history response into a HistoryModel. The status is always copied, and only for status
 * "200" are the profile block and the message array read into a HistoryData that is attached to
 * the model. Each Gson object is turned back into JSON text and reparsed with org.json, whose
 * getString throws JSONException for a missing key. That exception is how incomplete input gets
 * skipped.
 */
package com.zalvara.android.deserializer;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zalvara.android.data.HistoryData;
import com.zalvara.android.model.HistoryModel;
import com.zalvara.android.model.MessagesModel;
import com.zalvara.android.model.ProfileDataModel;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryDeserializer implements JsonDeserializer<HistoryModel>{

    @Override
    public HistoryModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        HistoryModel readModel = new HistoryModel();
        JSONObject jsonObj = null;
        // The cast requires the response root to be a JSON object; a missing status key makes get
        // return null and the next call throw.
        JsonObject jo = (JsonObject) json;
        readModel.setStatus(jo.get("status").getAsString());

        // getAsString turns both a JSON string and a number into text, so status 200 matches
        // whether or not it is quoted.
        if(jo.get("status").getAsString().equals("200")){
            HistoryData data = new HistoryData();
            ProfileDataModel profile_data = new ProfileDataModel();

            try {
                // data and profile_data must be present: a missing one yields null here, and the
                // resulting exception is not a JSONException, so it leaves this method.
                jsonObj = new JSONObject(jo.getAsJsonObject("data").getAsJsonObject("profile_data").toString());

                profile_data.setContacts_status(jsonObj.getString("contacts_status"));
                profile_data.setHoroscope_status(jsonObj.getString("horoscope_status"));
                profile_data.setContact_details_status(jsonObj.getString("contact_details_status"));
                profile_data.setPhotograph_status(jsonObj.getString("photograph_status"));
                profile_data.setImage_path(jsonObj.getString("image_path"));
                profile_data.setMemberlogin(jsonObj.getString("memberlogin"));
                profile_data.setDisplay_name(jsonObj.getString("display_name"));
                profile_data.setMembership(jsonObj.getString("membership"));
                profile_data.setProfile_premium(jsonObj.getString("profile_premium"));
                profile_data.setAge(jsonObj.getString("age"));
                profile_data.setHeight(jsonObj.getString("height"));
                profile_data.setCaste(jsonObj.getString("caste"));
                profile_data.setReligion(jsonObj.getString("religion"));
                profile_data.setSubcaste(jsonObj.getString("subcaste"));
                profile_data.setOccupation(jsonObj.getString("occupation"));
                profile_data.setOccupation_area(jsonObj.getString("occupation_area"));
                profile_data.setMaritalstatus(jsonObj.getString("maritalstatus"));
                profile_data.setGender(jsonObj.getString("gender"));
                profile_data.setLastonlinestatus(jsonObj.getString("lastonlinestatus"));
                profile_data.setEducation(jsonObj.getString("education"));
                profile_data.setMothertongue(jsonObj.getString("mothertongue"));
                profile_data.setCurrentresidence(jsonObj.getString("currentresidence"));
                profile_data.setContacts_recorddate(jsonObj.getString("contacts_recorddate"));
                profile_data.setSe(jsonObj.getString("se"));

                // Reached only if every key above was present; otherwise the empty catch below
                // swallows the error and data never receives this profile.
                data.setProfile_data(profile_data);
            } catch (JSONException e) {

            }


            // The loop walks from last to first, so messages are stored in reverse of the response
            // order. A message whose parsing fails part-way is skipped and not added.
            JsonArray jsonArray = jo.getAsJsonObject("data").getAsJsonArray("message");
            // For three messages i takes 2, 1, 0, so the last message in the response is added
            // first.
            for (int i = jsonArray.size()-1; i >= 0; i--) {
                MessagesModel msgs = new MessagesModel();

                try {
                    // Each message needs id, user_from, user_to, message, code and ts; the first
                    // missing key jumps to the catch.
                    jsonObj = new JSONObject(jsonArray.get(i).getAsJsonObject().toString());
                    msgs.setId(jsonObj.getString("id"));
                    msgs.setUser_from(jsonObj.getString("user_from"));
                    msgs.setUser_to(jsonObj.getString("user_to"));
                    msgs.setMessage(jsonObj.getString("message"));
                    msgs.setCode(jsonObj.getString("code"));
                    msgs.setTs(jsonObj.getString("ts"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    continue;
                }

                data.getMessages().add(msgs);
            }
            // Attached only on status 200; for any other status the model carries the status
            // alone.
            readModel.setData(data);
        }
        return readModel;
    }
}
