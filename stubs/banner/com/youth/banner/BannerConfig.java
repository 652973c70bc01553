/* Stand-in for Banner (com.youth.banner): style and indicator-position constants. */
package com.youth.banner;

public class BannerConfig {
    /** Banner style: a row of circle dots. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator position: bottom center. */
    public static final int CENTER = 6;
}
