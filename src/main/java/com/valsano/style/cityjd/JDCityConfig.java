/*
 * Holds which picker levels to show, PRO_CITY or PRO_CITY_DIS. The setting is chosen on the nested
 * builder, and build copies it into a new config. Both default to PRO_CITY_DIS, and the config can
 * still be changed later through setShowType.
 */
package com.valsano.style.cityjd;

public class JDCityConfig {

    private ShowType showType = ShowType.PRO_CITY_DIS;

    public JDCityConfig(JDCityConfigBuilder builder) {
        this.showType = builder.showType;
    }

    public ShowType getShowType() {
        return showType;
    }

    public void setShowType(ShowType showType) {
        this.showType = showType;
    }

    public static class JDCityConfigBuilder {

        public ShowType showType = ShowType.PRO_CITY_DIS;

        public JDCityConfigBuilder() {

        }

        /**
         * This returns the builder, so calls can be chained before build.
         */
        public JDCityConfigBuilder setShowType(ShowType showType) {
            this.showType = showType;
            return this;
        }

        public JDCityConfig build() {
            return  new JDCityConfig(this);
        }
    }

    public enum ShowType {
        PRO_CITY,
        PRO_CITY_DIS
    }
}
