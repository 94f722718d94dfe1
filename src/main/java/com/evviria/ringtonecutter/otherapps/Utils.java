/*
 * Static remote JSON URLs; MoreAppUrl is the catalog that OtherApp fetches for its list.
 */
package com.evviria.ringtonecutter.otherapps;

public class Utils {

    public static String adUrl = "https://appcatalog.example/apps/ringtonecutter/ringtonecutterboth_android.json";
    public static String MoreAppUrl = "https://appcatalog.example/apps/allapps/allapps.json";

}
