/*
 * Turns a recent-chats JSON response into a RecentChatsModel. Only status "200" or "101" is
 * parsed: the data object is re-read with org.json, an "error" key fills the error entry, and
 * every other object-valued key becomes one Members entry. Each entry is built from three helpers:
 * members for profile_data, lastMessge for last_message and setChatStatus for chat_status. Parse
 * errors are printed rather than thrown, so callers may get a partly filled model.
 */
package com.zalvara.android.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zalvara.android.data.ErrorData;
import com.zalvara.android.model.ProfileDataModel;
import com.zalvara.android.model.RecentChatsModel;

import java.lang.reflect.Type;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecentChatsDesirializer implements JsonDeserializer<RecentChatsModel> {

    public RecentChatsModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // Inner classes such as Data and Members are instantiated through l, so every nested
        // object belongs to this model.
        RecentChatsModel l = new RecentChatsModel();
        JsonObject jo = (JsonObject) json;
        RecentChatsModel.Data data = l.new Data();
        ErrorData errorData = new ErrorData();

        // The status member must exist, or getAsString is called on null. Any other status, e.g.
        // "404", skips parsing and returns a model with neither status nor data set.
        if(jo.get("status").getAsString().equals("200") | jo.get("status").getAsString().equals("101")) { //status check
            l.setStatus(jo.get("status").getAsString());
            //data parse
            try {
                // Gson's tree is turned back into text and re-parsed so the loop can use
                // JSONObject's keys iterator. A missing or non-object data member fails here with
                // an exception that the JSONException catch below does not handle.
                JSONObject dataTag = new JSONObject(jo.getAsJsonObject("data").toString());
                if(dataTag != null){
                    Iterator<?> keys = dataTag.keys();
                    while( keys.hasNext() ) {
                        String data_id = String.valueOf(keys.next());
                        if(data_id.equals("error")) {
                            try {
                                // Only status_val is copied. If it or the error object is missing,
                                // the exception is printed, the error stays unset and the loop
                                // continues.
                                errorData.setStatus_val(dataTag.getJSONObject("error").getString("status_val"));
                                data.setError(errorData);
                                l.setData(data);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        else
                        try {
                            // Only object values become members. Values of other types add
                            // nothing.
                            Object json1 = dataTag.get(data_id);
                            if(json1 instanceof JSONObject) {
                                JSONObject mTag = dataTag.getJSONObject(data_id);
                                RecentChatsModel.Members members = l.new Members();
                                // profile_data and last_message are required: a missing field
                                // makes members or lastMessge throw, the catch below drops this
                                // entry, and nothing is added because the add comes last.
                                // chat_status is optional, since setChatStatus handles its own
                                // errors.
                                members.setProfile(members(l, mTag.getJSONObject("profile_data")));
                                members.setLast_message(lastMessge(l, mTag.getJSONObject("last_message")));
                                members.setChat_status(setChatStatus(l,mTag));
                                data.getMembers().add(members);
                            }
                            else if(json1 instanceof JSONArray){

                            }
                        }
                        catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // data is attached whatever the loop did, so a matching status gives a non-null data
            // even when no key parsed. It is the same instance set in the error branch.
            l.setData(data);
        }

        return l;

    }

    /**
     * Copies 24 string fields from profile_data into a new ProfileDataModel. getString throws
     * JSONException for any absent key, and deserialize then drops the whole member.
     */
    public ProfileDataModel members  (RecentChatsModel l, JSONObject mTag) throws JSONException {
        ProfileDataModel profile = new ProfileDataModel();
        profile.setContacts_status(mTag.getString("contacts_status"));
        profile.setHoroscope_status(mTag.getString("horoscope_status"));
        profile.setContact_details_status(mTag.getString("contact_details_status"));
        profile.setPhotograph_status(mTag.getString("photograph_status"));
        profile.setImage_path(mTag.getString("image_path"));
        profile.setMemberlogin(mTag.getString("memberlogin"));
        profile.setDisplay_name(mTag.getString("display_name"));
        profile.setMembership(mTag.getString("membership"));
        profile.setProfile_premium(mTag.getString("profile_premium"));
        profile.setAge(mTag.getString("age"));
        profile.setHeight(mTag.getString("height"));
        profile.setCaste(mTag.getString("caste"));
        profile.setReligion(mTag.getString("religion"));
        profile.setSubcaste(mTag.getString("subcaste"));
        profile.setOccupation(mTag.getString("occupation"));
        profile.setOccupation_area(mTag.getString("occupation_area"));
        profile.setMaritalstatus(mTag.getString("maritalstatus"));
        profile.setGender(mTag.getString("gender"));
        profile.setLastonlinestatus(mTag.getString("lastonlinestatus"));
        profile.setEducation(mTag.getString("education"));
        profile.setMothertongue(mTag.getString("mothertongue"));
        profile.setCurrentresidence(mTag.getString("currentresidence"));
        profile.setContacts_recorddate(mTag.getString("contacts_recorddate"));
        profile.setSe(mTag.getString("se"));
        return profile;
    }

    /**
     * Reads the seven last_message fields as strings; one missing key throws and the caller
     * discards the entry.
     */
    public RecentChatsModel.LastMessage lastMessge (RecentChatsModel l, JSONObject mTag) throws JSONException {
        RecentChatsModel.LastMessage message = l.new LastMessage();
        message.setCode(mTag.getString("code"));
        message.setId(mTag.getString("id"));
        message.setMessage(mTag.getString("message"));
        message.setStatus(mTag.getString("status"));
        message.setTs(mTag.getString("ts"));
        message.setUser_from(mTag.getString("user_from"));
        message.setUser_to(mTag.getString("user_to"));
        return message;
    }

    /**
     * Builds a ChatStatus from an object whose Online, Offline and Away keys hold string arrays,
     * one wrapper per string. A JSONException is printed and whatever was filled so far is
     * returned, so a missing or non-object chat_status gives empty lists.
     */
    public RecentChatsModel.ChatStatus setChatStatus (RecentChatsModel l, JSONObject mTag)  {
        RecentChatsModel.ChatStatus chatstatus = l.new ChatStatus();
        try {
            Object json1 = mTag.get("chat_status");
            if(json1 instanceof JSONObject) {
                JSONObject chat_obj = mTag.getJSONObject("chat_status");
                if(chat_obj != null){
                    Iterator<?> keys = chat_obj.keys();
                    while( keys.hasNext() ) {
                        String chat_id = String.valueOf(keys.next());
                        // Key matching is case-sensitive and other keys are skipped. Example:
                        // {"Online":["x","y"],"Away":[]} yields two Online entries and no Away or
                        // Offline ones.
                        if(chat_id.equals("Online")) {
                            JSONArray array = chat_obj.getJSONArray("Online");
                            for(int i = 0 ; i < array.length() ; i++){
                                RecentChatsModel.Online online = l.new Online();
                                online.setStatus(array.getString(i));
                                chatstatus.getOnline().add(online);
                            }
                        }
                        else if(chat_id.equals("Offline")) {
                            JSONArray array = chat_obj.getJSONArray("Offline");
                            for(int i = 0 ; i < array.length() ; i++){
                                RecentChatsModel.Offline offline = l.new Offline();
                                offline.setStatus(array.getString(i));
                                chatstatus.getOffline().add(offline);
                            }
                        }
                        else if(chat_id.equals("Away")) {
                            JSONArray array = chat_obj.getJSONArray("Away");
                            for(int i = 0 ; i < array.length() ; i++){
                                RecentChatsModel.Away away = l.new Away();
                                away.setStatus(array.getString(i));
                                chatstatus.getAway().add(away);
                            }
                        }
                    }
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return chatstatus;
    }


}
