/*
 * Gathers the constants shared by the server list code: intent extra keys, the fallback banner
 * image, storage and store locators, small delimiter strings, Parse table and column names, and UI
 * labels. Several fields are public static but not final, so any code can reassign them at run
 * time and later readers see the new value.
 */
package io.ymm.app.svmcpe;

/**
 * Svmcpe base constants.
 */

public class YmmSvmcpeBase {

    /// public extras for intents.
    public static final String intentParamCountryPos = "countryPos";
    /**
     * Keys for intent extras carrying a selected country and version position; sender and receiver
     * must use the same strings.
     */
    public static final String intentParamVersionPos = "versionPos";


    public static String TAG = "Ymm.Svmcpe.Base";
    public static int ACTIVITY_CODE_FILTER = 2;

    /// default server banner image when none set.
    public static String PLACEHOLDER_BANNER_BACKGROUND_IMAGE_URL_ORIGINAL = "http://i.imgur.com/36JPBuA.png";
    /**
     * Starts as a copy of the original value; the list adaptor loads this when a server's image is
     * null or empty, so reassigning it changes the fallback for rows drawn afterwards.
     */
    public static String PLACEHOLDER_BANNER_BACKGROUND_IMAGE_URL = PLACEHOLDER_BANNER_BACKGROUND_IMAGE_URL_ORIGINAL;

    /// mcpe file resource locators.
    public static String SDCARD_GAME_TEXT_PATH = "/games/com.mojang/minecraftpe/external_servers.txt";
    public static String MOJANG_SERVER_PACKAGE_PATH = "com.mojang.minecraftpe";
    /**
     * A package id is appended after id= to form a store details URI.
     */
    public static String MARKET_ID_URI_ADDRESS = "market://details?id=";


    /// empty strings, spaces and delimiters.
    public static String EMPTYSTRING = "";
    /**
     * The list adaptor inserts this between the parts of its label texts.
     */
    public static String SPACESTRING = " ";
    public static String ZERONUMBERSTRING = "0";
    /**
     * The list adaptor cuts a server address at the first occurrence of this to drop the port.
     */
    public static String COLONCHARSTRING = ":";
    public static String DOTCHARSTRING = ".";
    public static String SINGLEQUOTECHARSTRING = "'";


    /************************************************************************************************
     * Parse Database definitions.
     */
        /********************************************************************************************
     * Parse Tables.
     */
    public static final String parseTableNameServer = "Server";
    /**
     * Column names of the Server table; they must match the column names stored on the backend
     * exactly.
     */
    public static final String parseTableFieldNameName = "name";
    public static final String parseTableFieldNameOnline = "online";
    public static final String parseTableFieldNameUptime = "uptime";
    public static final String parseTableFieldNameAddress = "address";
    public static final String parseTableFieldNameCountry = "country";
    public static final String parseTableFieldNameVersion = "version";

    /// field value for private servers.
    public static final String parseTableFieldNameValuePrivate = "private";


    /********************************************************************************************
     * labels.
     */
    /// server item labels.
    public static final String labelTags = "Tags";
    public static final String labelOnline = "Online";
    public static final String labelOffline = "Offline";

    /// next page labels.
    public static final String labelLoaded = "Loaded";
    /**
     * Shown with labelLoaded in the next-page row, around the count of loaded rows.
     */
    public static final String labelGetMoreBang = "Get more!";

    /// message labels.
    public static final String labelServer = "Server";
    public static final String labelSuccessfullyAddedMessage = "successfully added to MCPE";
    public static final String labelPleaseMakeSureMessage = "Please make sure";
    public static final String labelSuccessBang = "Success!";
    public static final String labelLoadingMessage = "Loading...";
    public static final String labelCantWriteSDCardMessage = "Can't write to sdcard";
    public static final String labelConnectWifiMessage = "To continue using this app, connect to a Wi-Fi or mobile network.";
    public static final String labelShowAllCountry = "Show All Countries";
    public static final String labelShowAllVersion = "Show All Versions";

    /// dialog button labels.
    public static final String buttonLabelOk = "Ok";
    public static final String buttonLabelSettings = "Settings";
    /**
     * Button captions of the add-server confirmation dialog built by the list adaptor.
     */
    public static final String labelYes = "Yes";
    public static final String labelNo = "No";
    public static final String labelExists = "exists";
    /**
     * Followed by the quoted server name and a question mark to form that dialog's message.
     */
    public static final String labelButtonWantAddServer = "Do you want to add this server";


    /**
     * Intent extra keys under which the list adaptor passes the server name and address to the add
     * activity.
     */
    public static final String dialogExtraSvName = "svName";
    public static final String dialogExtraSvAddr = "svAddr";
}
