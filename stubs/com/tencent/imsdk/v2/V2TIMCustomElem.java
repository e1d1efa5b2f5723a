// Stand-in for the Tencent Cloud IM SDK (com.tencent.imsdk.v2): the payload of a custom message.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMCustomElem implements Serializable {
    private final byte[] data;
    private final String description;
    private final byte[] extension;

    V2TIMCustomElem(byte[] data, String description, byte[] extension) {
        this.data = data;
        this.description = description;
        this.extension = extension;
    }

    public byte[] getData() {
        return data;
    }

    /** The summary the sender gave, shown where the message can't be drawn. */
    public String getDescription() {
        return description;
    }

    public byte[] getExtension() {
        return extension;
    }
}
