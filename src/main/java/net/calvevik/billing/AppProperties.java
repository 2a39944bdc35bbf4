/*
 * Declares an empty public class with no fields or methods.
 */
package net.calvevik.billing;

public class AppProperties {

}
