// Stand-in for crazyandcoder's citypicker: a district chosen in the JDCityPicker.
package com.lljjcoder.bean;

public class DistrictBean {
    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
