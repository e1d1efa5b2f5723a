// Stand-in for crazyandcoder's citypicker: how the JDCityPicker shows its levels.
package com.lljjcoder.style.cityjd;

public class JDCityConfig {
    private ShowType showType = ShowType.PRO_CITY_DIS;

    public void setShowType(ShowType showType) {
        this.showType = showType;
    }

    /**
     * The library's ShowType also has PRO_CITY, for province and city only, which this stub lacks.
     */
    public enum ShowType {
        /** Province, city and district. */
        PRO_CITY_DIS
    }

    public static class Builder {
        public JDCityConfig build() {
            return new JDCityConfig();
        }
    }
}
