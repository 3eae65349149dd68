package com.galrono.mylibs;

/**
 * The fields are public and not final, so any code may reassign them at run time.
 */
public class ConfigLibs {

    /**
     * Store details link; the package name is appended.
     */
    public static String linkPlay = "https://play.google.com/store/apps/details?id=";

    /**
     * Base URL of the ad images. The ad server is not part of the project, so this setting points
     * at this machine until it is set to a real one.
     */
    public static String urlImage = "http://localhost:8080/";
}
