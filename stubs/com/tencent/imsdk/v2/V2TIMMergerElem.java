// Stand-in for the Tencent Cloud IM SDK (com.tencent.imsdk.v2): a bundle of forwarded messages, shown by its title
// and one abstract line per message.
package com.tencent.imsdk.v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class V2TIMMergerElem implements Serializable {
    private final String title;
    private final List<String> abstractList;

    V2TIMMergerElem(String title, List<String> abstractList) {
        this.title = title;
        this.abstractList = new ArrayList<>(abstractList);
    }

    public String getTitle() {
        return title;
    }

    public List<String> getAbstractList() {
        return abstractList;
    }
}
