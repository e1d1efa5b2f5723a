// Stand-in for crazyandcoder's citypicker: a province chosen in the JDCityPicker.
package com.lljjcoder.bean;

public class ProvinceBean {
    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
