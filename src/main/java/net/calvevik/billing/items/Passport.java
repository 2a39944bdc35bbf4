/*
 * Holds one public static, mutable SKU string that starts out empty.
 */
package net.calvevik.billing.items;

public class Passport {
    public static String SKU = "";
}
