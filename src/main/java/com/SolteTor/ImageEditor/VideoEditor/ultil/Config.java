/*
 * Holds app-wide constants: notification ids, preference and messaging topic names, ad unit ids,
 * storage folder and file names, intent extra keys and app package ids.
 */
package com.SolteTor.ImageEditor.VideoEditor.ultil;

public class Config {

    /**
     * The two notification ids differ so a plain and a big-image notification can be shown
     * together instead of replacing each other.
     */
    public final static int NOTIFICATION_ID = 100;
    public final static int NOTIFICATION_ID_BIG_IMAGE = 101;
    public static final String SHARED_PREF = "movie_app_firebase";
    public static final String TOPIC_GLOBAL = "new_app";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String PUSH_NOTIFICATION = "pushNotification";

    public static String ADMOB_BANNER = "ca-app-pub-0000000000000000~0000000000";
    public static String ADMOB_FULL = "ca-app-pub-0000000000000000/0000000000";

    /**
     * Each folder value starts with a slash, so it can be appended straight to a parent directory
     * string without adding a separator.
     */
    public static String PATH_FOLDER = "/IMAGEVIDEOEDITOR";

    public static String PATH_IMAGE_INPUT = "/.Images";
    public static String PATH_IMAGE_INPUT_TMP = "/.ImagesTMP";
    public static String PATH_FRAME = "/.Frames";
    public static String PATH_VIDEO_TMP = "/.VideoTMP";
    public static String PATH_VIDEO_EFFECT = "/.Effects";
    public static String PATH_VIDEO = "/MyVideos";

    /**
     * File name for a concat list, the text format the FFmpeg concat commands read as input.
     */
    public static String NAME_FILE_LOOP = "in.txt";
    public static String NAME_FILE_TMP = "IMG.png";

    /**
     * Keys used to pass values between screens.
     */
    public static String SENT_PATH = "path_new";
    public static String SENT_LIST_VIDEO = "path_list_merge_video";
    public static String ISMERGE = "mergectivity";

    /**
     * Package ids of other installed apps, usable to target a share or launch at one app.
     */
    public static String FACE = "com.facebook.katana";
    public static String INSTA = "com.instagram.android";
    public static String YOUTU = "com.google.android.youtube";

}
