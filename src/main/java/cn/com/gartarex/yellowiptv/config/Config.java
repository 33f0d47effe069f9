/*
 * Holds process-wide settings in a lazily created singleton: the device type, the active customer
 * build in VERSION, the ModuleConfig that supplies tab modules, free-form company info, and arrays
 * of country names and codes. getInstance creates the one Config on first use and returns it
 * afterwards. The country arrays stay null until setCountrys and setCountryCodes are called with a
 * Context; both read string-array resources chosen by VERSION.
 */
package cn.com.gartarex.yellowiptv.config;

import android.content.Context;

import cn.com.gartarex.yellowiptv.R;

public class Config
{
    private static Config instance;
    /**
     * Defaults to "box", one of the two values defined in Type.
     */
    public String deviceType = Config.Type.Box;
    /********* terminal type ******/
    public class Type
    {
        public static final String Mobile = "mobile";
        public static final String Box = "box";
    }

    public String getDeviceType()
    {
        return deviceType;
    }
    /**
     * Writes to the singleton rather than to this object; the two are the same object whenever
     * callers get Config through getInstance.
     */
    public void setDeviceType(String deviceType)
    {
        Config.getInstance().deviceType = deviceType;
    }

    public class Customer
    {
        public static final int yellowiptv = 1;
        public static final int BearTV = 2;
        public static final int VideoStrong = 3;
        public static final int ATNTV= 4;
        public static final int IPTV = 5;
        public static final int GOOGLEPLAY = 6;
    }

    /**
     * Selects the customer build and drives setCountrys and setCountryCodes.
     */
    public int VERSION = Customer.GOOGLEPLAY;

    /**
     * Maps a Customer constant to a short name, and any unknown flag keeps the default
     * "yellowiptv"; for example flag 3 gives "vs" and flag 6 gives "googleplay".
     */
    public String getCustomer(int flag)
    {
        String cus = "yellowiptv";
        switch (flag)
        {
            case Customer.yellowiptv:
                cus = "yellowiptv";
                break;
            case Customer.BearTV:
                cus = "beartv";
                break;
            case Customer.VideoStrong:
                cus = "vs";
                break;
            case Customer.ATNTV:
                cus = "ATN";
                break;
            case Customer.IPTV:
                cus = "iptv";
                break;
            case Customer.GOOGLEPLAY:
                cus = "googleplay";
                break;
        }
        return cus;
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static Config getInstance()
    {
        if (instance == null)
            instance = new Config();
        return instance;
    }

    /**
     * Defaults to the yellowiptvConfig tab list; setModuleConfig replaces the provider.
     */
    private ModuleConfig moduleConfig = new yellowiptvConfig();
    private String companyInfo;

    public void setModuleConfig(ModuleConfig moduleConfig)
    {
        this.moduleConfig = moduleConfig;
    }

    public ModuleConfig getModuleConfig()
    {
        return moduleConfig;
    }

    public void setCompanyInfo(String info)
    {
        this.companyInfo = info;
    }

    public String getCompanyInfo()
    {
        return companyInfo;
    }

    private String[] countrys;
    private String[] countryCodes;

    public String[] getCountrys()
    {
        return countrys;
    }

    /**
     * BearTV reads the korea array, while yellowiptv, ATNTV, IPTV and GOOGLEPLAY all read the
     * shared countrys array; VideoStrong has no case, so under it the field keeps its previous
     * value, null if never set.
     */
    public void setCountrys(Context context)
    {
        switch (VERSION)
        {
            case Customer.yellowiptv:
                this.countrys = context.getResources().getStringArray(
                        R.array.countrys);
                break;
            case Customer.BearTV:
                countrys = context.getResources().getStringArray(
                        R.array.countrys_korea);
                break;
            case Customer.ATNTV:
                this.countrys = context.getResources().getStringArray(
                        R.array.countrys);
                break;
            case Customer.IPTV:
                this.countrys = context.getResources().getStringArray(
                        R.array.countrys);
                break;
            case Customer.GOOGLEPLAY:
                this.countrys = context.getResources().getStringArray(
                        R.array.countrys);
                break;
        }
    }

    public String[] getCountryCodes()
    {
        return countryCodes;
    }

    /**
     * Uses the same VERSION cases as setCountrys: the korea codes for BearTV, countrys_code for
     * the other listed builds, and no change under VideoStrong.
     */
    public void setCountryCodes(Context context)
    {
        switch (VERSION)
        {
            case Customer.yellowiptv:
                this.countryCodes = context.getResources().getStringArray(
                        R.array.countrys_code);
                break;
            case Customer.BearTV:
                this.countryCodes = context.getResources().getStringArray(
                        R.array.countrys_code_korea);
                break;
            case Customer.ATNTV:
                this.countryCodes = context.getResources().getStringArray(
                        R.array.countrys_code);
                break;
            case Customer.IPTV:
                this.countryCodes = context.getResources().getStringArray(
                        R.array.countrys_code);
                break;
            case Customer.GOOGLEPLAY:
                this.countryCodes = context.getResources().getStringArray(
                        R.array.countrys_code);
                break;
        }


    }


}
