/*
 * Holds two string constants used as keys for ad services.
 */
package com.rensalia.advest;

public class DevKey {
    public final static String KeyMobicore = "YOUR_MOBICORE_KEY";
    public final static String KeyStartApp= "YOUR_STARTAPP_ID";
}
