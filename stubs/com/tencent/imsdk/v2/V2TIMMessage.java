// Stand-in for the Tencent Cloud IM SDK (com.tencent.imsdk.v2): a message of the in-memory chat service. It is made
// by V2TIMMessageManager and gets its sender and time when the service delivers it.
package com.tencent.imsdk.v2;

import java.io.Serializable;
import java.util.UUID;

public class V2TIMMessage implements Serializable {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_MERGER = 10;

    private final String msgID = UUID.randomUUID().toString();
    private final int elemType;
    private V2TIMTextElem textElem;
    private V2TIMCustomElem customElem;
    private V2TIMMergerElem mergerElem;
    String sender;
    long timestamp;

    V2TIMMessage(V2TIMTextElem textElem) {
        this.elemType = V2TIM_ELEM_TYPE_TEXT;
        this.textElem = textElem;
    }

    V2TIMMessage(V2TIMCustomElem customElem) {
        this.elemType = V2TIM_ELEM_TYPE_CUSTOM;
        this.customElem = customElem;
    }

    V2TIMMessage(V2TIMMergerElem mergerElem) {
        this.elemType = V2TIM_ELEM_TYPE_MERGER;
        this.mergerElem = mergerElem;
    }

    /** A new message with the elements of another one (forwarding). */
    V2TIMMessage(V2TIMMessage other) {
        this.elemType = other.elemType;
        this.textElem = other.textElem;
        this.customElem = other.customElem;
        this.mergerElem = other.mergerElem;
    }

    public String getMsgID() {
        return msgID;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMMergerElem getMergerElem() {
        return mergerElem;
    }

    /** Null until the message is sent. */
    public String getSender() {
        return sender;
    }

    /** Seconds since the epoch at delivery. */
    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
    }
}
