/*
 * Represents one chat message as a list Item. Gson-annotated fields carry the message text,
 * sender, receiver, code, ts and id, while type, img_path and three read-state flags are plain
 * fields set in code. isSection always returns false, so an instance never reports itself as a
 * section.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.zalvara.android.data.ErrorData;
import com.zalvara.android.interfaces.Item;

public class MessagesModel implements Item{
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    @SerializedName("user_to")
    String user_to;
    @SerializedName("user_from")
    String user_from;
    @SerializedName("message")
    String message;
    @SerializedName("code")
    String code;
    @SerializedName("ts")
    String ts;
    @SerializedName("id")
    String id;
    @SerializedName("expdt")
    private String expdt;

    public String getExpdt() {
        return expdt;
    }
    int type;
    String img_path;

    public boolean isFromRead() {
        return isFromRead;
    }

    public void setFromRead(boolean fromRead) {
        isFromRead = fromRead;
    }

    public boolean isSingleTick() {
        return singleTick;
    }

    public void setSingleTick(boolean singleTick) {
        this.singleTick = singleTick;
    }

    boolean singleTick;

    public boolean isDoubleTick() {
        return doubleTick;
    }

    public void setDoubleTick(boolean doubleTick) {
        this.doubleTick = doubleTick;
    }

    boolean doubleTick;
    private ErrorData error;
    boolean isFromRead;


    /**
     * Starts every new message with both tick flags off and isFromRead on; these defaults hold
     * until setSingleTick, setDoubleTick or setFromRead change them.
     */
    public MessagesModel() {
        doubleTick=false;
        singleTick=false;
        isFromRead=true;
    }

    public void setError(ErrorData error)
    {
        this.error=error;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUser_to(String user_to) {
        this.user_to = user_to;
    }

    public void setUser_from(String user_from) {
        this.user_from = user_from;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public String getId() {
        return id;
    }

    public String getUser_to() {
        return user_to;
    }

    public String getUser_from() {
        return user_from;
    }

    /**
     * Only the &amp; entity is unescaped, in a single pass. "Tom &amp; Jerry" becomes "Tom &
     * Jerry", but "&amp;amp;" becomes "&amp;".
     */
    public String getMessage() {
        // message must be non-null here, since String.replace on a null reference throws
        // NullPointerException.
        return message.replace("&amp;","&");
    }

    public String getCode() {
        return code;
    }
    public String getTs() {
        return ts;
    }
    public ErrorData getError() {
        return error;
    }

    @Override
    public boolean isSection() {
        return false;
    }

    /**
     * Returns the raw message, without the &amp; unescaping that getMessage applies.
     */
    @Override
    public String toString() {
        // Yields null when no message is set, while getMessage throws in that case.
        return message;
    }
}
