// Stand-in for crazyandcoder's citypicker: a city chosen in the JDCityPicker.
package com.lljjcoder.bean;

public class CityBean {
    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
